package com.fenterex.cards.web.picker;

import com.fenterex.cards.web.browser.BrowserPlugin;
import com.fenterex.cards.web.plugin.BridgePlugin;
import com.fenterex.cards.web.plugin.PluginResult;
import com.fenterex.events.Promise;
import com.fenterex.events.Promises;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Pickers between pages: a page opened as a picker reads the request it was opened with
 * ("getRequest") and answers it ("complete"); any page can open another page as a picker and get
 * its answer ("startPicker").
 */
public class PickerPlugin extends BridgePlugin {
    private final PickerRequest request;
    private final String pageUrl;
    private final BrowserPlugin.BrowserImplementation browser;

    /**
     * The page at this url was opened as a picker with this request.
     */
    public PickerPlugin(PickerRequest request, String pageUrl, BrowserPlugin.BrowserImplementation browser) {
        super("Picker");
        this.request = request;
        this.pageUrl = pageUrl;
        this.browser = browser;
    }

    /**
     * The page was not opened as a picker; it can still open pickers as the page at this url.
     */
    public PickerPlugin(String pageUrl, BrowserPlugin.BrowserImplementation browser) {
        super("Picker");
        this.request = null;
        this.pageUrl = pageUrl;
        this.browser = browser;
    }

    /**
     * True when the page was opened as a picker.
     */
    public boolean hasRequest() {
        return request != null;
    }

    public PluginResult getRequest(JSONObject args) throws JSONException {
        if (request == null) {
            return PluginResult.withMessage(PluginResult.NOT_FOUND, "Not opened as a picker");
        }
        JSONObject ret = new JSONObject();
        ret.put("requester", request.getRequester());
        ret.put("data", request.getData() == null ? new JSONObject() : request.getData());
        return new PluginResult(ret);
    }

    public PluginResult complete(JSONObject args) {
        if (request == null || !browser.isPicker()) {
            return PluginResult.withMessage(PluginResult.BAD_REQUEST, "Not opened as a picker");
        }
        JSONObject data = args.optJSONObject("data");
        browser.resolvePickerData(data == null ? new JSONObject() : data);
        return new PluginResult();
    }

    public Promise<PluginResult> startPicker(JSONObject args) {
        String url = args.optString("url", null);
        if (url == null) {
            return Promises.resolvedPromise(PluginResult.withMessage(PluginResult.BAD_REQUEST, "url missing"));
        }
        Promise<JSONObject> answer = browser.navigateToUrl(url, new PickerRequest(pageUrl, args.optJSONObject("data")));
        if (answer == null) {
            return Promises.resolvedPromise(PluginResult.withMessage(PluginResult.UNAVAILABLE, "Pickers are not available here"));
        }
        return Promises.apply(answer, PluginResult::new);
    }
}
