/*
 * Drives the card web screen under Robolectric from a launcher intent to the page's replies. A
 * loopback HTTP server serves a one-line page, and openCard builds the screen and captures its
 * WebView and JavaScript bridge. call and invoke reach the bridge's invoke method by reflection,
 * then parse the reply script the bridge evaluated back into the WebView. The application
 * subclasses register a billing service for the store's bind intent before the app starts, so the
 * app binds it while it starts. Tests that sign in start a chat server and an executor and close
 * both in finally.
 */
package com.fenterex.cards.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Bundle;
import android.os.Looper;
import android.webkit.WebView;

import com.android.vending.billing.IInAppBillingService;
import com.fenterex.cards.web.iap.IapUtils;
import com.fenterex.cards.web.picker.PickerRequest;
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
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import chatserver.ChatServer;
import lynx.remix.chat.SignedInUser;

import lynx.remix.chat.KikApplication;
import lynx.remix.chat.activity.FragmentWrapperActivity;
import lynx.remix.chat.activity.KActivityLauncher;

/**
 * A card opened in the in-app browser the way the app opens one: the page gets the bridge, store billing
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
            // Builds the resolve entry of the store's billing service; both package names are set
            // to one value so the component bound below matches the resolved service.
            ResolveInfo store = new ResolveInfo();
            store.serviceInfo = new ServiceInfo();
            store.serviceInfo.applicationInfo = new ApplicationInfo();
            store.serviceInfo.packageName = store.serviceInfo.applicationInfo.packageName = "com.android.vending";
            store.serviceInfo.name = "com.android.vending.billing.InAppBillingService";
            // Without this entry, resolving the bind action would find no service.
            shadowOf(getPackageManager()).addResolveInfoForIntent(
                    new Intent("com.android.vending.billing.InAppBillingService.BIND"), store);
            // Binding to that component hands the app whatever billing() returns, which lets a
            // subclass change the billing answers without touching onCreate.
            shadowOf(this).setComponentNameAndServiceForBindService(
                    new ComponentName(store.serviceInfo.packageName, store.serviceInfo.name), billing());
            // Unbinding then does not report a disconnect to the app's connection.
            shadowOf(this).setUnbindServiceCallsOnServiceDisconnected(false);
            // Runs last because the app binds the billing service during its own startup, which
            // needs the registrations above in place.
            super.onCreate();
        }

        /**
         * Called once, from onCreate; DeviceWithPaidStore overrides it.
         */
        IInAppBillingService.Stub billing() {
            return new IInAppBillingService.Unpaid();
        }
    }

    /** The same device whose store sells: a product's purchase opens the store's screen (the test's own billing). */
    public static class DeviceWithPaidStore extends DeviceWithStore {
        @Override
        IInAppBillingService.Stub billing() {
            // Reports billing supported (0) with empty SKU details and no owned purchases, so only
            // a buy request reaches the purchase screen.
            return new IInAppBillingService.Stub() {
                @Override public int isBillingSupported(int v, String p, String t) { return 0; }
                @Override public Bundle getSkuDetails(int v, String p, String t, Bundle skus) { return new Bundle(); }
                @Override public Bundle getPurchases(int v, String p, String t, String c) { return new Bundle(); }
                @Override public int consumePurchase(int v, String p, String token) { return 0; }
                // The buy bundle holds a pending intent under BUY_INTENT for a "store.purchase"
                // action carrying the SKU; the card starts it as an intent sender, which the paid
                // test reads back through getLastIntentSenderRequest.
                @Override public Bundle getBuyIntent(int v, String p, String sku, String t, String payload) {
                    Bundle buy = new Bundle();
                    buy.putParcelable("BUY_INTENT", PendingIntent.getActivity(DeviceWithPaidStore.this, 0,
                            new Intent("store.purchase").putExtra("sku", sku), PendingIntent.FLAG_IMMUTABLE));
                    return buy;
                }
            };
        }
    }

    /**
     * A new server per test, started in startPageServer and stopped in stop.
     */
    private HttpServer server;
    private String url;

    @Before
    public void startPageServer() throws Exception {
        // Port 0 lets the system choose a free port, and a backlog of 0 leaves the queue length to
        // the system.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/card", exchange -> {
            byte[] page = "<html><head><title>Card</title></head><body>card</body></html>".getBytes(StandardCharsets.UTF_8);
            // The declared length equals the byte count, so the response goes out with a fixed
            // length rather than chunked.
            exchange.sendResponseHeaders(200, page.length);
            exchange.getResponseBody().write(page);
            exchange.close();
        });
        server.start();
        url = "http://127.0.0.1:" + server.getAddress().getPort() + "/card";
    }

    @After
    public void stop() {
        // A delay of 0 stops the server at once without waiting for open exchanges.
        server.stop(0);
    }

    /**
     * Set by openCard, so call, invoke and answer work only after a card is open.
     */
    private Object bridge;
    private WebView webView;

    /** The page's call and the {status, data} it gets back (typed Object: JUnit reads signatures without org.json). */
    private Object invoke(String plugin, String action, String args) throws Exception {
        // The reply is taken from a script of the form ...("cb",{...}); the JSON starts 5
        // characters after "cb", (the length of that marker) and ends before the last ");". For
        // ...("cb",{"status":200}); that yields {"status":200}.
        call(plugin, action, args);
        String script = shadowOf(webView).getLastEvaluatedJavascript();
        return new JSONObject(script.substring(script.indexOf("\"cb\",") + 5, script.lastIndexOf(");")));
    }

    private void call(String plugin, String action, String args) throws Exception {
        // Every declared method named invoke gets the plugin, action, JSON arguments and the
        // callback id "cb"; setAccessible lets this work whether or not the method is public.
        for (Method m : bridge.getClass().getDeclaredMethods()) {
            if (m.getName().equals("invoke")) {
                m.setAccessible(true);
                m.invoke(bridge, plugin, action, args, "cb");
            }
        }
        // Runs the work posted to the main looper, including the reply evaluation, so the reply is
        // there to read on return.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The answer the page got since it was last asked (null: none). */
    private Object answer() throws Exception {
        // Evaluating an empty script afterwards makes the shadow's last script empty, so the next
        // answer() returns null unless a new reply arrived in between.
        String script = shadowOf(webView).getLastEvaluatedJavascript();
        webView.evaluateJavascript("", null);
        return script == null || script.isEmpty() ? null : new JSONObject(script.substring(script.indexOf("\"cb\",") + 5, script.lastIndexOf(");")));
    }

    /** Opens the card as the app opens one; the page gets the bridge. */
    private FragmentWrapperActivity openCard() {
        // The same descriptor path the app uses turns the bundle into the intent of a
        // FragmentWrapperActivity.
        CardsWebViewFragment.FragmentBundle bundle = new CardsWebViewFragment.FragmentBundle().setUrl(url);
        return openCard(KActivityLauncher.makeDescriptor(bundle, RuntimeEnvironment.getApplication()).toIntent(), url);
    }

    /** Opens the screen of this intent, whose page is at pageUrl. */
    private FragmentWrapperActivity openCard(Intent intent, String pageUrl) {
        // setup takes the activity through create, start and resume; the idle then flushes work
        // the fragment posted.
        FragmentWrapperActivity screen = Robolectric.buildActivity(FragmentWrapperActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        CardsWebViewFragment fragment = (CardsWebViewFragment) screen.getCurrentFragment();
        webView = fragment._webView;
        // Confirms that the fragment loaded exactly the page it was given before the bridge is
        // looked up.
        assertEquals(pageUrl, shadowOf(webView).getLastLoadedUrl());
        bridge = shadowOf(webView).getJavascriptInterface(JavascriptGlue.INTERFACE_NAME);
        assertNotNull(bridge);
        return screen;
    }

    @Test
    public void cardPageGetsBridgeUnpaidStoreKinAndHistory() throws Exception {
        // the app bound the store's billing service as it started
        shadowOf(Looper.getMainLooper()).idle();
        // The billing service bound while the app started is the unpaid one from DeviceWithStore.
        assertTrue(IapUtils.inst().getBillingService() instanceof IInAppBillingService.Unpaid);
        openCard();

        // With the unpaid store, isAvailable still answers 200 but reports false, purchases come
        // back empty and a purchase is refused with a status of 400 or above.
        JSONObject available = (JSONObject) invoke("InAppPurchase", "isAvailable", "{}");
        assertEquals(200, available.getInt("status"));
        assertFalse(available.getJSONObject("data").getBoolean("available"));
        assertEquals(0, ((JSONObject) invoke("InAppPurchase", "getPurchases", "{}")).getJSONObject("data").getJSONArray("purchases").length());
        assertTrue(((JSONObject) invoke("InAppPurchase", "purchase", "{\"sku\":\"coins\"}")).getInt("status") >= 400);
        // Only checks that the plugin exists, not what balance it returns.
        assertFalse("the Kin plugin is there", invoke("Kin", "getBalance", "{}").toString().contains("No plugin"));

        // Robolectric does not fetch the page, so the finished-load callback is called by hand;
        // that is what puts the visit into the history read next.
        shadowOf(webView).getWebViewClient().onPageFinished(webView, url);
        JSONObject history = (JSONObject) invoke("WebHistory", "getHistory", "{}");
        assertEquals(200, history.getInt("status"));
        assertTrue(history.toString(), history.getJSONObject("data").toString().contains("127.0.0.1"));
    }

    /** A card page asks to sign the user in: once the user allows its site, it gets a request signed for ann and the site. */
    @Test
    public void cardPageSignInIsSignedOnceTheUserAllowsItsSite() throws Exception {
        // A chat server and a signed-in user must exist before the card opens, since the sign-in
        // request is signed for that user.
        ChatServer chat = SignedInUser.startServer();
        ExecutorService executor = Executors.newCachedThreadPool();
        try {
            SignedInUser.signIn(chat, executor, "ann", "ann@example.com", "secret123");
            openCard();
            call("Auth", "signIn", "{\"nonce\":\"n1\"}");
            // The request waits on a dialog asking the user to allow the site, so no answer exists
            // until Allow is tapped.
            SignedInUser.waitFor("asked to allow the site", () -> SignedInUser.latestDialog() != null);
            assertNull(answer());
            SignedInUser.tap(SignedInUser.latestDialog().getWindow().getDecorView(), "Allow");
            JSONObject signed = (JSONObject) answer();
            assertEquals(signed.toString(), 200, signed.getInt("status"));
            // The signed request is dot-separated; its second part is base64url JSON claims
            // holding the user name under anon, the page's host and port under sub, and under
            // body-sha256 the unpadded base64url SHA-256 of the exact argument string sent.
            String[] token = signed.getJSONObject("data").getString("signedRequest").split("\\.");
            JSONObject claims = new JSONObject(new String(Base64.getUrlDecoder().decode(token[1]), StandardCharsets.UTF_8));
            assertEquals("ann", claims.getString("anon"));
            assertEquals("127.0.0.1:" + server.getAddress().getPort(), claims.getString("sub"));
            assertEquals(Base64.getUrlEncoder().withoutPadding().encodeToString(java.security.MessageDigest.getInstance("SHA-256")
                    .digest("{\"nonce\":\"n1\"}".getBytes(StandardCharsets.UTF_8))), claims.getString("body-sha256"));
        } finally {
            chat.close();
            executor.shutdownNow();
        }
    }

    /** A card opened as a picker opens another page as a picker: that page is told the card asks, not who asked the card. */
    @Test
    public void aPickerCardThatOpensAPickerIsNamedAsItsRequester() throws Exception {
        // The first card is opened as a picker for conversations, so its own request names some
        // other requester.
        CardsWebViewFragment.FragmentBundle bundle = new CardsWebViewFragment.FragmentBundle().setUrl(url)
                .setPickerRequest(new PickerRequest("conversations", new JSONObject()));
        FragmentWrapperActivity screen = openCard(KActivityLauncher.makeDescriptor(bundle, RuntimeEnvironment.getApplication()).toIntent(), url);
        // The started picker page is the same server page with a ?pick query, which keeps the two
        // screens' URLs apart.
        call("Picker", "startPicker", "{\"url\":\"" + url + "?pick\"}");

        // The intent the first screen started opens the second screen, which must load url?pick.
        openCard(shadowOf(screen).getNextStartedActivity(), url + "?pick");
        JSONObject request = (JSONObject) invoke("Picker", "getRequest", "{}");
        // The requester is the first card's URL, not anything from the first card's own picker
        // request.
        assertEquals(request.toString(), url, request.getJSONObject("data").getString("requester"));
    }

    /**
     * DeviceWithPaidStore makes a purchase open the store's screen instead of failing at once.
     */
    @Test
    @Config(application = DeviceWithPaidStore.class)
    public void cardPurchaseIsAnsweredWhenTheStoresScreenReturnsItSignedIfBought() throws Exception {
        ChatServer chat = SignedInUser.startServer();
        ExecutorService executor = Executors.newCachedThreadPool();
        try {
            SignedInUser.signIn(chat, executor, "ann", "ann@example.com", "secret123");
            FragmentWrapperActivity screen = openCard();
            // the store's screen opens for the product; the card hears nothing until it returns
            call("InAppPurchase", "purchase", "{\"sku\":\"coins\"}");
            // The purchase launched the BUY_INTENT as an intent sender; its request code is what
            // the result below must carry to reach the card.
            ShadowActivity.IntentSenderRequest store = shadowOf(screen).getLastIntentSenderRequest();
            assertNotNull(store);
            assertNull(answer());
            // left without buying: refused
            shadowOf(screen).callOnActivityResult(store.requestCode, Activity.RESULT_CANCELED, null);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(403, ((JSONObject) answer()).getInt("status"));
            // bought: the store's purchase, signed for the card's site by ann
            call("InAppPurchase", "purchase", "{\"sku\":\"coins\"}");
            assertNull(answer());
            // A successful result carries RESPONSE_CODE 0, the store signature and the purchase
            // JSON; the card then answers 200 with the purchase and its signature passed through
            // unchanged.
            shadowOf(screen).callOnActivityResult(shadowOf(screen).getLastIntentSenderRequest().requestCode, Activity.RESULT_OK,
                    new Intent().putExtra("RESPONSE_CODE", 0).putExtra("INAPP_DATA_SIGNATURE", "store-signature")
                            .putExtra("INAPP_PURCHASE_DATA", "{\"productId\":\"coins\",\"purchaseToken\":\"t1\"}"));
            shadowOf(Looper.getMainLooper()).idle();
            JSONObject bought = (JSONObject) answer();
            assertEquals(bought.toString(), 200, bought.getInt("status"));
            JSONObject purchase = bought.getJSONObject("data").getJSONObject("purchase");
            assertEquals("store-signature", purchase.getString("signature"));
            // The signed purchase has claims with the signed-in user as sub, the page's host and
            // port as aud, and the store's purchase JSON as a string under data, whose
            // purchaseToken is t1.
            String[] token = bought.getJSONObject("data").getString("signedPurchase").split("\\.");
            JSONObject claims = new JSONObject(new String(Base64.getUrlDecoder().decode(token[1]), StandardCharsets.UTF_8));
            assertEquals("ann", claims.getString("sub"));
            assertEquals("127.0.0.1:" + server.getAddress().getPort(), claims.getString("aud"));
            assertEquals("t1", new JSONObject(claims.getString("data")).getString("purchaseToken"));
        } finally {
            // Closed in finally so a failed assertion does not leave the server or threads
            // running.
            chat.close();
            executor.shutdownNow();
        }
    }
}
