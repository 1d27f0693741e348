package com.selrenix.ecosystem;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.selrenix.ecosystem.common.KinCallback;
import com.selrenix.ecosystem.common.NativeOfferClickEvent;
import com.selrenix.ecosystem.common.Observer;
import com.selrenix.ecosystem.common.exception.BlockchainException;
import com.selrenix.ecosystem.common.exception.ClientException;
import com.selrenix.ecosystem.common.model.Balance;
import com.selrenix.ecosystem.common.model.NativeOffer;
import com.selrenix.ecosystem.common.model.OrderConfirmation;

import org.json.JSONObject;

import java.math.BigDecimal;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * The wallet's entry point. This build has no blockchain behind it: the wallet is a local account made at
 * the first login (at the address its login JWT names, kin_address, if any), holding no Kin, and nothing credits
 * it. A spend (purchase, payment to a user) is paid only when the balance covers the amount of its offer JWT, so
 * every spend here is refused as unpaid.
 */
public final class Kin {
    private static Context appContext;
    private static String publicAddress;
    private static BigDecimal balance = BigDecimal.ZERO;
    private static final Map<String, OrderConfirmation> confirmedOrders = new LinkedHashMap<>();
    private static final List<Observer<Balance>> balanceObservers = new ArrayList<>();
    private static final Map<String, NativeOffer> nativeOffers = new LinkedHashMap<>();
    private static final List<Observer<NativeOfferClickEvent>> offerClickObservers = new ArrayList<>();
    private static boolean logsEnabled;

    private Kin() {
    }

    public static void enableLogs(boolean enable) {
        logsEnabled = enable;
    }

    public static synchronized void initialize(Context context) throws ClientException {
        if (context == null) {
            throw new ClientException("A context is needed to initialize the wallet", null);
        }
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /**
     * Logs in with the user's JWT; the first login makes the wallet's account.
     */
    public static void login(String jwt, KinCallback<Void> callback) throws ClientException {
        synchronized (Kin.class) {
            checkInitialized();
            if (jwt == null || jwt.isEmpty()) {
                throw new ClientException("Login needs the user's JWT", null);
            }
            publicAddress = claims(jwt).optString("kin_address", publicAddress != null ? publicAddress
                    : UUID.randomUUID().toString().replace("-", "").toUpperCase());
        }
        if (callback != null) {
            callback.onResponse(null);
        }
    }

    public static synchronized void logout() throws ClientException {
        checkInitialized();
        publicAddress = null;
    }

    public static synchronized String getPublicAddress() throws ClientException {
        checkLoggedIn();
        return publicAddress;
    }

    /**
     * Opens the marketplace screens of the wallet.
     */
    public static void launchEcosystem(Activity activity, int experience) throws ClientException {
        checkLoggedIn();
        Intent intent = new Intent();
        intent.setClassName(activity, "com.selrenix.ecosystem.splash.view.SplashViewActivity");
        activity.startActivity(intent);
    }

    public static void purchase(String offerJwt, KinCallback<OrderConfirmation> callback) throws ClientException {
        spend(offerJwt, false, callback);
    }

    /**
     * Pays the user at the address that the JWT's recipient names; one that is not an account's is a ClientException.
     */
    public static void payToUser(String offerJwt, KinCallback<OrderConfirmation> callback) throws ClientException {
        spend(offerJwt, true, callback);
    }

    /**
     * Earning needs the marketplace server, which this build does not have: the request is refused.
     */
    public static void requestPayment(String offerJwt, KinCallback<OrderConfirmation> callback) throws ClientException {
        checkLoggedIn();
        if (callback != null) {
            callback.onFailure(new ClientException("Payment requests are not available", null));
        }
    }

    public static void getOrderConfirmation(String orderId, KinCallback<OrderConfirmation> callback) throws ClientException {
        OrderConfirmation confirmation;
        synchronized (Kin.class) {
            checkLoggedIn();
            confirmation = confirmedOrders.get(orderId);
        }
        if (confirmation != null) {
            callback.onResponse(confirmation);
        } else {
            callback.onFailure(new ClientException("No paid order " + orderId, null));
        }
    }

    public static void getBalance(KinCallback<Balance> callback) throws ClientException {
        callback.onResponse(getCachedBalance());
    }

    public static synchronized Balance getCachedBalance() throws ClientException {
        checkLoggedIn();
        return new Balance(balance);
    }

    /**
     * The observer is told the current balance at once, then every change.
     */
    public static void addBalanceObserver(Observer<Balance> observer) throws ClientException {
        Balance current;
        synchronized (Kin.class) {
            checkLoggedIn();
            balanceObservers.add(observer);
            current = new Balance(balance);
        }
        observer.onChanged(current);
    }

    public static synchronized void removeBalanceObserver(Observer<Balance> observer) throws ClientException {
        checkInitialized();
        balanceObservers.remove(observer);
    }

    /**
     * Whether the address is an account's: the wallet's own, or one of the form that logins make (accounts are made
     * at their wallet's first login, and with no chain to ask, an address of that form is taken as made).
     */
    public static void hasAccount(String accountId, KinCallback<Boolean> callback) throws ClientException {
        boolean known;
        synchronized (Kin.class) {
            checkLoggedIn();
            known = accountId != null && (accountId.equals(publicAddress) || isAccountAddress(accountId));
        }
        callback.onResponse(known);
    }

    public static synchronized void addNativeOffer(NativeOffer offer, boolean dismissOnTap) throws ClientException {
        checkInitialized();
        nativeOffers.put(offer.getId(), offer);
    }

    public static synchronized void removeNativeOffer(NativeOffer offer) throws ClientException {
        checkInitialized();
        nativeOffers.remove(offer.getId());
    }

    public static synchronized void addNativeOfferClickedObserver(Observer<NativeOfferClickEvent> observer) throws ClientException {
        checkInitialized();
        offerClickObservers.add(observer);
    }

    public static synchronized void removeNativeOfferClickedObserver(Observer<NativeOfferClickEvent> observer) throws ClientException {
        checkInitialized();
        offerClickObservers.remove(observer);
    }

    /**
     * Pays the amount of the offer JWT from the balance (to its recipient's address when toUser). Refused as a
     * BlockchainException when the balance is too low; a JWT without an offer id and amount (or recipient) is a
     * ClientException.
     */
    private static void spend(String offerJwt, boolean toUser, KinCallback<OrderConfirmation> callback) throws ClientException {
        String orderId;
        BigDecimal amount;
        try {
            JSONObject offer = claims(offerJwt).getJSONObject("offer");
            orderId = offer.getString("id");
            amount = new BigDecimal(offer.get("amount").toString());
            if (toUser && !isAccountAddress(claims(offerJwt).getJSONObject("recipient").getString("address"))) {
                throw new IllegalArgumentException("The recipient has no account");
            }
        } catch (Exception e) {
            throw new ClientException("Not an offer JWT", e);
        }
        OrderConfirmation confirmation = null;
        Balance changed = null;
        List<Observer<Balance>> observers;
        synchronized (Kin.class) {
            checkLoggedIn();
            if (balance.compareTo(amount) >= 0) {
                balance = balance.subtract(amount);
                confirmation = new OrderConfirmation(orderId + "." + publicAddress + "." + UUID.randomUUID());
                confirmedOrders.put(orderId, confirmation);
                changed = new Balance(balance);
            }
            observers = new ArrayList<>(balanceObservers);
        }
        if (confirmation == null) {
            if (callback != null) {
                callback.onFailure(new BlockchainException("Insufficient balance for order " + orderId, null));
            }
            return;
        }
        for (Observer<Balance> observer : observers) {
            observer.onChanged(changed);
        }
        if (callback != null) {
            callback.onResponse(confirmation);
        }
    }

    /**
     * The app's offers shown in the marketplace, in the order they were added.
     */
    public static synchronized List<NativeOffer> getNativeOffers() {
        return new ArrayList<>(nativeOffers.values());
    }

    /**
     * Tells the observers that the user tapped one of the app's offers in the marketplace.
     */
    public static void notifyNativeOfferClicked(NativeOffer offer) {
        List<Observer<NativeOfferClickEvent>> observers;
        synchronized (Kin.class) {
            observers = new ArrayList<>(offerClickObservers);
        }
        final NativeOfferClickEvent event = new NativeOfferClickEvent(offer);
        for (Observer<NativeOfferClickEvent> observer : observers) {
            observer.onChanged(event);
        }
    }

    /** Whether the address has the form that logins make accounts at (with no chain to ask, such an address is one). */
    private static boolean isAccountAddress(String address) {
        return address.matches("[0-9A-F]{32}");
    }

    /** The claims of the JWT; none when it is not one. */
    private static JSONObject claims(String jwt) {
        try {
            return new JSONObject(new String(base64UrlDecode(jwt.split("\\.")[1]), Charset.forName("UTF-8")));
        } catch (Exception e) {
            return new JSONObject();
        }
    }

    private static byte[] base64UrlDecode(String s) {
        return java.util.Base64.getUrlDecoder().decode(s.replace('+', '-').replace('/', '_').replace("=", ""));
    }

    private static void checkInitialized() throws ClientException {
        if (appContext == null) {
            throw new ClientException("The wallet is not initialized", null);
        }
    }

    private static void checkLoggedIn() throws ClientException {
        checkInitialized();
        if (publicAddress == null) {
            throw new ClientException("Not logged in", null);
        }
    }
}
