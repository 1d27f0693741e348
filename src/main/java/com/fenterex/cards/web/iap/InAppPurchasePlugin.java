package com.fenterex.cards.web.iap;

import android.content.Context;

import com.android.vending.billing.IInAppBillingService;
import com.fenterex.cards.web.config.ConfigurationProvider;
import com.fenterex.cards.web.plugin.BridgePlugin;
import com.fenterex.cards.web.plugin.PluginResult;

import org.json.JSONException;
import org.json.JSONObject;

import kik.core.interfaces.IIAPManager;

/**
 * Purchases in cards. Store billing is not part of this build: billing answers unavailable, no
 * product can be bought, and nothing is ever reported as paid.
 */
public class InAppPurchasePlugin extends BridgePlugin {
    /**
     * The products whose prices are fetched from the store; none, as billing is unavailable.
     */
    public static final String[] BILLING_AVAILABLE_SKUS = {};

    private final Context context;
    private final String packageName;
    private final IntentSenderInterface intentSender;
    private final TransactionSigner signer;
    private final IInAppBillingService billingService;
    private final ConfigurationProvider configurationProvider;
    private final IIAPManager iapManager;

    public InAppPurchasePlugin(Context context, String packageName, IntentSenderInterface intentSender,
                               TransactionSigner signer, IInAppBillingService billingService,
                               ConfigurationProvider configurationProvider, IIAPManager iapManager) {
        super("InAppPurchase");
        this.context = context;
        this.packageName = packageName;
        this.intentSender = intentSender;
        this.signer = signer;
        this.billingService = billingService;
        this.configurationProvider = configurationProvider;
        this.iapManager = iapManager;
    }

    public PluginResult isAvailable(JSONObject args) throws JSONException {
        JSONObject ret = new JSONObject();
        ret.put("available", false);
        return new PluginResult(ret);
    }

    public PluginResult purchase(JSONObject args) {
        return PluginResult.withMessage(PluginResult.UNAVAILABLE, "Billing is unavailable");
    }

    public PluginResult getPurchases(JSONObject args) throws JSONException {
        JSONObject ret = new JSONObject();
        ret.put("purchases", new org.json.JSONArray());
        return new PluginResult(ret);
    }
}
