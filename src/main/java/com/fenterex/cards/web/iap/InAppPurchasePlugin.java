/*
 * Connects card pages to the store's billing service. isAvailable and getPurchases call the
 * service directly and fall back to unavailable or an empty list when the service is null or
 * throws RemoteException. purchase gets a buy intent, starts it through intentSender and, when the
 * store's screen returns, builds the page's answer from the returned extras. That answer adds the
 * price known to iapManager and a signature from the signer over the user's name and the page's
 * url. Each error path of purchase resolves with a result rather than failing the promise.
 */
package com.fenterex.cards.web.iap;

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
import com.fenterex.events.Promise;
import com.fenterex.events.PromiseListener;
import com.fenterex.events.Promises;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

import kik.core.datatypes.Item;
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

    /**
     * The billing API version that every service call names.
     */
    static final int BILLING_API_VERSION = 3;
    /**
     * The product type passed to every call: one-time in-app products, not subscriptions.
     */
    static final String ITEM_TYPE = "inapp";
    /**
     * Identifies this purchase's result when the purchase screen returns.
     */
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

    /**
     * Opens the store's purchase screen for the product and answers once that screen returns: a bought product (the
     * store's purchase data with its signature and the price kept for the product) signed for the card's site by the
     * user, a refused or cancelled one as refused.
     */
    public Promise<PluginResult> purchase(JSONObject args) {
        Bundle buy = null;
        try {
            // The optional "payload" is sent to the store as the developer payload.
            buy = billingService == null ? null : billingService.getBuyIntent(BILLING_API_VERSION, packageName,
                    args.optString("sku"), ITEM_TYPE, args.optString("payload", null));
        } catch (RemoteException e) {
            LogUtils.logDebug(e);
        }
        // There is no purchase flow when the service is missing, the call failed remotely, or the
        // bundle's RESPONSE_CODE is not 0.
        PendingIntent flow = buy == null || buy.getInt("RESPONSE_CODE") != 0 ? null : buy.getParcelable("BUY_INTENT");
        if (flow == null || intentSender == null) {
            return Promises.resolvedPromise(PluginResult.withMessage(PluginResult.UNAVAILABLE, "Billing is unavailable"));
        }
        Promise<Intent> bought;
        try {
            // the store's own screen takes the purchase from here
            bought = intentSender.startIntentSenderForResult(flow.getIntentSender(), PURCHASE_REQUEST_CODE);
        } catch (IntentSender.SendIntentException e) {
            return Promises.resolvedPromise(PluginResult.withMessage(PluginResult.ERROR, "The store's purchase screen did not open"));
        }
        final Promise<PluginResult> ret = new Promise<>();
        bought.add(new PromiseListener<Intent>() {
            @Override
            public void succeeded(Intent data) {
                // A null result counts as -1, which is a refusal. A result without RESPONSE_CODE
                // counts as 0, which is success.
                int code = data == null ? -1 : data.getIntExtra("RESPONSE_CODE", 0);
                if (code != 0) {
                    ret.resolve(PluginResult.withMessage(PluginResult.FORBIDDEN, "The store refused the purchase (" + code + ")"));
                    return;
                }
                try {
                    // The purchase is parsed from the store's JSON text. A missing extra or
                    // invalid JSON ends in the ERROR answer below.
                    JSONObject purchase = new JSONObject(data.getStringExtra("INAPP_PURCHASE_DATA"));
                    purchase.put("signature", data.getStringExtra("INAPP_DATA_SIGNATURE"));
                    // The price is added only when the IAP manager knows the SKU taken from the
                    // purchase's "productId".
                    Item item = iapManager == null ? null : iapManager.getItemWithSku(purchase.optString("productId"));
                    if (item != null) {
                        purchase.put("price", item.getPrice());
                    }
                    JSONObject result = new JSONObject();
                    result.put("purchase", purchase);
                    // The content that is signed is the purchase including the store's signature
                    // and the price, so both are inside what gets signed.
                    result.put("signedPurchase", signer.signContent(purchase, intentSender.getUsername(), intentSender.getUrl()));
                    ret.resolve(new PluginResult(result));
                } catch (Exception e) {
                    ret.resolve(PluginResult.withMessage(PluginResult.ERROR, "The purchase could not be read: " + e));
                }
            }

            @Override
            public void failedOrCancelled(Throwable error) {
                // Any failure or cancellation of the screen's promise, including a non-OK return
                // as the interface describes, is reported as a cancelled purchase.
                ret.resolve(PluginResult.withMessage(PluginResult.FORBIDDEN, "The purchase was cancelled"));
            }
        });
        return ret;
    }

    public PluginResult getPurchases(JSONObject args) throws JSONException {
        JSONArray purchases = new JSONArray();
        try {
            Bundle owned = billingService == null ? null
                    : billingService.getPurchases(BILLING_API_VERSION, packageName, ITEM_TYPE, null);
            // Purchase data is taken only when RESPONSE_CODE is 0; otherwise the list stays empty.
            ArrayList<String> data = owned == null || owned.getInt("RESPONSE_CODE") != 0 ? null
                    : owned.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
            ArrayList<String> signatures = owned == null ? null : owned.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
            for (int i = 0; data != null && i < data.size(); i++) {
                JSONObject purchase = new JSONObject(data.get(i));
                // Data and signatures are paired by index. When no signature exists at that index,
                // putting null removes the key, so that purchase has no "signature".
                purchase.put("signature", signatures != null && i < signatures.size() ? signatures.get(i) : null);
                purchases.put(purchase);
            }
        } catch (RemoteException e) {
            // A RemoteException from the service is logged, and the answer is an empty purchase
            // list.
            LogUtils.logDebug(e);
        }
        JSONObject ret = new JSONObject();
        ret.put("purchases", purchases);
        return new PluginResult(ret);
    }
}
