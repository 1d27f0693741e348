package com.fenterex.cards.web.plugin;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * What a plugin action answers the page: an HTTP-like status (200 ok, 400 bad request, 403
 * refused, 404 no such plugin or action, 500 failure, 503 unavailable) and a JSON body.
 */
public class PluginResult {
    public static final int OK = 200;
    public static final int BAD_REQUEST = 400;
    public static final int FORBIDDEN = 403;
    public static final int NOT_FOUND = 404;
    public static final int ERROR = 500;
    public static final int UNAVAILABLE = 503;

    private final int status;
    private final JSONObject data;

    public PluginResult() {
        this(OK, null);
    }

    public PluginResult(int status) {
        this(status, null);
    }

    public PluginResult(JSONObject data) {
        this(OK, data);
    }

    public PluginResult(int status, JSONObject data) {
        this.status = status;
        this.data = data == null ? new JSONObject() : data;
    }

    /**
     * A result whose body is {"message": message}.
     */
    public static PluginResult withMessage(int status, String message) {
        JSONObject body = new JSONObject();
        try {
            body.put("message", message);
        } catch (JSONException ignored) {
            // a string value under a fixed key cannot fail
        }
        return new PluginResult(status, body);
    }

    public int getStatus() {
        return status;
    }

    public JSONObject getData() {
        return data;
    }

    /**
     * The form handed to the page: {"status": n, "data": {...}}.
     */
    public JSONObject toJson() {
        JSONObject ret = new JSONObject();
        try {
            ret.put("status", status);
            ret.put("data", data);
        } catch (JSONException ignored) {
            // fixed keys and non-null values cannot fail
        }
        return ret;
    }
}
