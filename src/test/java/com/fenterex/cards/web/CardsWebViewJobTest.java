package com.fenterex.cards.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Looper;
import android.webkit.WebView;

import com.android.vending.billing.IInAppBillingService;
import com.fenterex.cards.web.iap.IapUtils;
import com.fenterex.cards.web.plugin.JavascriptGlue;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import lynx.remix.chat.KikApplication;
import lynx.remix.chat.activity.FragmentWrapperActivity;
import lynx.remix.chat.activity.KActivityLauncher;

/**
 * A card opened in the in-app browser (J30) the way the app opens one: the page gets the bridge, store billing
 * answers unpaid (asked of the billing stand-in that the app bound), the Kin plugin answers, and the visit goes into
 * the web history that the page can read back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CardsWebViewJobTest.DeviceWithStore.class)
public class CardsWebViewJobTest {

    /** The app on a device whose store answers the billing intent with the billing stand-in (as Play would). */
    public static class DeviceWithStore extends KikApplication {
        @Override
        public void onCreate() {
            ResolveInfo store = new ResolveInfo();
            store.serviceInfo = new ServiceInfo();
            store.serviceInfo.applicationInfo = new ApplicationInfo();
            store.serviceInfo.packageName = store.serviceInfo.applicationInfo.packageName = "com.android.vending";
            store.serviceInfo.name = "com.android.vending.billing.InAppBillingService";
            shadowOf(getPackageManager()).addResolveInfoForIntent(
                    new Intent("com.android.vending.billing.InAppBillingService.BIND"), store);
            shadowOf(this).setComponentNameAndServiceForBindService(
                    new ComponentName(store.serviceInfo.packageName, store.serviceInfo.name), new IInAppBillingService.Unpaid());
            shadowOf(this).setUnbindServiceCallsOnServiceDisconnected(false);
            super.onCreate();
        }
    }

    private HttpServer server;
    private String url;

    @Before
    public void startPageServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/card", exchange -> {
            byte[] page = "<html><head><title>Card</title></head><body>card</body></html>".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, page.length);
            exchange.getResponseBody().write(page);
            exchange.close();
        });
        server.start();
        url = "http://127.0.0.1:" + server.getAddress().getPort() + "/card";
    }

    @After
    public void stop() {
        server.stop(0);
    }

    private Object bridge;
    private WebView webView;

    /** The page's call and the {status, data} it gets back (typed Object: JUnit reads signatures without org.json). */
    private Object invoke(String plugin, String action, String args) throws Exception {
        for (Method m : bridge.getClass().getDeclaredMethods()) {
            if (m.getName().equals("invoke")) {
                m.setAccessible(true);
                m.invoke(bridge, plugin, action, args, "cb");
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        String script = shadowOf(webView).getLastEvaluatedJavascript();
        return new JSONObject(script.substring(script.indexOf("\"cb\",") + 5, script.lastIndexOf(");")));
    }

    @Test
    public void cardPageGetsBridgeUnpaidStoreKinAndHistory() throws Exception {
        // the app bound the store's billing service as it started
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(IapUtils.inst().getBillingService() instanceof IInAppBillingService.Unpaid);
        CardsWebViewFragment.FragmentBundle bundle = new CardsWebViewFragment.FragmentBundle().setUrl(url);
        Intent intent = KActivityLauncher.makeDescriptor(bundle, RuntimeEnvironment.getApplication()).toIntent();
        FragmentWrapperActivity screen = Robolectric.buildActivity(FragmentWrapperActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        CardsWebViewFragment fragment = (CardsWebViewFragment) screen.getCurrentFragment();
        webView = fragment._webView;
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());
        bridge = shadowOf(webView).getJavascriptInterface(JavascriptGlue.INTERFACE_NAME);
        assertNotNull(bridge);

        JSONObject available = (JSONObject) invoke("InAppPurchase", "isAvailable", "{}");
        assertEquals(200, available.getInt("status"));
        assertFalse(available.getJSONObject("data").getBoolean("available"));
        assertEquals(0, ((JSONObject) invoke("InAppPurchase", "getPurchases", "{}")).getJSONObject("data").getJSONArray("purchases").length());
        assertTrue(((JSONObject) invoke("InAppPurchase", "purchase", "{\"sku\":\"coins\"}")).getInt("status") >= 400);
        assertFalse("the Kin plugin is there", invoke("Kin", "getBalance", "{}").toString().contains("No plugin"));

        shadowOf(webView).getWebViewClient().onPageFinished(webView, url);
        JSONObject history = (JSONObject) invoke("WebHistory", "getHistory", "{}");
        assertEquals(200, history.getInt("status"));
        assertTrue(history.toString(), history.getJSONObject("data").toString().contains("127.0.0.1"));
    }
}
