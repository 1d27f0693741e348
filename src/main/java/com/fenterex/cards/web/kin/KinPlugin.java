/*
 * Exposes a "Kin" bridge plugin that reads the wallet's state from KinRepository and answers each
 * action with a one-key JSON object built by result.
 */
package com.fenterex.cards.web.kin;

import com.fenterex.cards.web.plugin.BridgePlugin;
import com.fenterex.cards.web.plugin.PluginResult;
import com.fenterex.core.domain.kin.KinController;
import com.fenterex.core.domain.kin.KinRepository;

import org.json.JSONException;
import org.json.JSONObject;

import lynx.remix.config.IConfigurations;
import rx.Single;

/**
 * The user's Kin wallet, read only: whether there is one ("isWalletAvailable"), its public
 * address ("getPublicAddress") and its balance ("getBalance").
 */
public class KinPlugin extends BridgePlugin {
    private final KinController kinController;
    private final KinRepository kinRepository;
    private final IConfigurations configurations;

    public KinPlugin(KinController kinController, KinRepository kinRepository, IConfigurations configurations) {
        super("Kin");
        this.kinController = kinController;
        this.kinRepository = kinRepository;
        this.configurations = configurations;
    }

    public Single<PluginResult> isWalletAvailable(JSONObject args) {
        // first().toSingle() takes the first value the repository emits, so the page gets the
        // current state once instead of a stream.
        return kinRepository.isWalletAvailable().first().toSingle().map(available -> result("available", available));
    }

    public Single<PluginResult> getPublicAddress(JSONObject args) {
        // An empty address answers 404 rather than a null address.
        return kinRepository.getPublicAddress().first().toSingle()
                .map(address -> address.isPresent() ? result("address", address.get())
                        : PluginResult.withMessage(PluginResult.NOT_FOUND, "No wallet"));
    }

    public Single<PluginResult> getBalance(JSONObject args) {
        // toPlainString keeps the balance out of exponent notation; for example, 1E+3 becomes
        // "1000".
        return kinRepository.getBalance().map(balance -> result("balance", balance.toPlainString()));
    }

    private static PluginResult result(String key, Object value) {
        JSONObject ret = new JSONObject();
        try {
            ret.put(key, value);
        } catch (JSONException e) {
            // Thrown inside map, so the Single fails and BridgePlugin answers 500 with this error.
            throw new IllegalStateException(e);
        }
        return new PluginResult(ret);
    }
}
