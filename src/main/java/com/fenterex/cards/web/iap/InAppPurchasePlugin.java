package com.fenterex.cards.web.iap;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.os.RemoteException;

import com.android.vending.billing.IInAppBillingService;
import com.fenterex.cards.web.config.ConfigurationProvider;
import com.fenterex.cards.web.plugin.BridgePlugin;
import com.fenterex.cards.web.plugin.PluginResult;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

import kik.core.interfaces.IIAPManager;
import lynx.remix.util.LogUtils;

/**
 * Purchases in cards, asked of the store's billing service (version 3, in-app products) that IapUtils
 * bound: whether billing is available, what the user owns, and a product's purchase. Without a bound
 * service, billing is unavailable and nothing is owned.
 */
public class InAppPurchasePlugin extends BridgePlugin {
    /**
     * The products whose prices are fetched from the store; none, as billing is unavailable.
     */
    public static final String[] BILLING_AVAILABLE_SKUS = {};

    static final int BILLING_API_VERSION = 3;
    static final String ITEM_TYPE = "inapp";
    static final int PURCHASE_REQUEST_CODE = 1001;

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
        boolean available = false;
        try {
            available = billingService != null
                    && billingService.isBillingSupported(BILLING_API_VERSION, packageName, ITEM_TYPE) == 0;
        } catch (RemoteException e) {
            LogUtils.logDebug(e);
        }
        JSONObject ret = new JSONObject();
        ret.put("available", available);
        return new PluginResult(ret);
    }

    public PluginResult purchase(JSONObject args) {
        Bundle buy = null;
        try {
            buy = billingService == null ? null : billingService.getBuyIntent(BILLING_API_VERSION, packageName,
                    args.optString("sku"), ITEM_TYPE, args.optString("payload", null));
        } catch (RemoteException e) {
            LogUtils.logDebug(e);
        }
        PendingIntent flow = buy == null || buy.getInt("RESPONSE_CODE") != 0 ? null : buy.getParcelable("BUY_INTENT");
        if (flow == null || !(context instanceof Activity)) {
            return PluginResult.withMessage(PluginResult.UNAVAILABLE, "Billing is unavailable");
        }
        try {
            // the store's own screen takes the purchase from here
            ((Activity) context).startIntentSenderForResult(flow.getIntentSender(), PURCHASE_REQUEST_CODE, new Intent(), 0, 0, 0);
        } catch (IntentSender.SendIntentException e) {
            return PluginResult.withMessage(PluginResult.ERROR, "The store's purchase screen did not open");
        }
        return new PluginResult(PluginResult.OK);
    }

    public PluginResult getPurchases(JSONObject args) throws JSONException {
        JSONArray purchases = new JSONArray();
        try {
            Bundle owned = billingService == null ? null
                    : billingService.getPurchases(BILLING_API_VERSION, packageName, ITEM_TYPE, null);
            ArrayList<String> data = owned == null || owned.getInt("RESPONSE_CODE") != 0 ? null
                    : owned.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
            ArrayList<String> signatures = owned == null ? null : owned.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
            for (int i = 0; data != null && i < data.size(); i++) {
                JSONObject purchase = new JSONObject(data.get(i));
                purchase.put("signature", signatures != null && i < signatures.size() ? signatures.get(i) : null);
                purchases.put(purchase);
            }
        } catch (RemoteException e) {
            LogUtils.logDebug(e);
        }
        JSONObject ret = new JSONObject();
        ret.put("purchases", purchases);
        return new PluginResult(ret);
    }
}
