// Stand-in for kin.sdk.core.KinClient of the Kin SDK (kin-sdk-core), which no registry serves. A plain stand-in:
// the wallet lives on this device only (its address and passphrase in the app's preferences); no blockchain node
// is reached, so it holds no Kin.
package kin.sdk.core;

import android.content.Context;
import android.content.SharedPreferences;

import java.security.SecureRandom;

import kin.sdk.core.exception.CreateAccountException;
import kin.sdk.core.exception.EthereumClientException;

public class KinClient {
    private static final String PREFS = "kin.sdk.core.wallet";
    private static final String KEY_ADDRESS = "address";
    private static final String KEY_PASSPHRASE = "passphrase";

    private final SharedPreferences prefs;
    private final ServiceProvider provider;

    public KinClient(Context context, ServiceProvider provider) throws EthereumClientException {
        if (context == null || provider == null) {
            throw new EthereumClientException("a context and a service provider are needed");
        }
        this.prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        this.provider = provider;
    }

    public boolean hasAccount() {
        return prefs.contains(KEY_ADDRESS);
    }

    /** The wallet's account, or null when none was created. */
    public KinAccount getAccount() {
        String address = prefs.getString(KEY_ADDRESS, null);
        return address == null ? null : new KinAccount(address, prefs.getString(KEY_PASSPHRASE, null));
    }

    /** Creates the wallet's account, locked with passphrase. */
    public KinAccount createAccount(String passphrase) throws CreateAccountException {
        if (hasAccount()) {
            throw new CreateAccountException("an account exists already");
        }
        if (passphrase == null || passphrase.isEmpty()) {
            throw new CreateAccountException("a passphrase is needed");
        }
        byte[] key = new byte[20];
        new SecureRandom().nextBytes(key);
        StringBuilder address = new StringBuilder("0x");
        for (byte b : key) {
            address.append(String.format("%02x", b));
        }
        prefs.edit().putString(KEY_ADDRESS, address.toString()).putString(KEY_PASSPHRASE, passphrase).commit();
        return getAccount();
    }

    /** Deletes the wallet's account. */
    public void wipeoutAccount() throws EthereumClientException {
        prefs.edit().clear().commit();
    }
}
