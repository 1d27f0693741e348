package lynx.remix.gifs.api;

import android.graphics.Point;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** One rendition of a GIF (one media type): where to fetch it and how big it is. */
public class GifData {
    private final String url;
    private final Point expectedSize;

    public GifData(String url, Point expectedSize) {
        this.url = url;
        this.expectedSize = expectedSize;
    }

    public String getUrl() {
        return url;
    }

    /** Width and height in pixels, or null when the API gave none. */
    public Point getExpectedSize() {
        return expectedSize;
    }

    static GifData fromJson(JSONObject json) {
        String url = json.optString("url", null);
        if (url == null) {
            return null;
        }
        Point size = null;
        JSONArray dims = json.optJSONArray("dims");
        if (dims != null && dims.length() == 2) {
            size = new Point(dims.optInt(0), dims.optInt(1));
        }
        return new GifData(url, size);
    }

    JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject().put("url", url);
        if (expectedSize != null) {
            json.put("dims", new JSONArray().put(expectedSize.x).put(expectedSize.y));
        }
        return json;
    }
}
