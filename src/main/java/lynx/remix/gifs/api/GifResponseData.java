package lynx.remix.gifs.api;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.EnumMap;
import java.util.Map;

/** One GIF found by the GIF API: its id, its renditions by media type, and whether the user keeps it as a favourite. */
public class GifResponseData {

    /** The renditions the app asks for; key is the name of the rendition in the API's answers. */
    public enum MediaType {
        TinyWebM("tinywebm"),
        NanoWebM("nanowebm"),
        TinyMP4("tinymp4");

        private final String key;

        MediaType(String key) {
            this.key = key;
        }

        public String getKey() {
            return key;
        }
    }

    private final String id;
    private final boolean sponsored;
    private final Map<MediaType, GifData> media;
    private boolean favourite;

    public GifResponseData(String id, boolean sponsored, Map<MediaType, GifData> media) {
        this.id = id;
        this.sponsored = sponsored;
        this.media = media;
    }

    public String getId() {
        return id;
    }

    public boolean isSponsored() {
        return sponsored;
    }

    /** The rendition of the type, or null when the API gave none of it. */
    public GifData getGifDataOfType(MediaType type) {
        return media.get(type);
    }

    public boolean isFavourite() {
        return favourite;
    }

    public void setFavourite(boolean favourite) {
        this.favourite = favourite;
    }

    public void toggleFavouriteState() {
        favourite = !favourite;
    }

    /** Reads a GIF of the API's answer; null when it has no id. */
    public static GifResponseData fromJson(JSONObject json) {
        String id = json.optString("id", null);
        if (id == null) {
            return null;
        }
        Map<MediaType, GifData> media = new EnumMap<>(MediaType.class);
        JSONObject mediaJson = json.optJSONObject("media");
        if (mediaJson != null) {
            for (MediaType type : MediaType.values()) {
                JSONObject rendition = mediaJson.optJSONObject(type.getKey());
                GifData data = rendition == null ? null : GifData.fromJson(rendition);
                if (data != null) {
                    media.put(type, data);
                }
            }
        }
        return new GifResponseData(id, json.optBoolean("sponsored"), media);
    }

    public JSONObject toJson() throws JSONException {
        JSONObject mediaJson = new JSONObject();
        for (Map.Entry<MediaType, GifData> entry : media.entrySet()) {
            mediaJson.put(entry.getKey().getKey(), entry.getValue().toJson());
        }
        return new JSONObject().put("id", id).put("sponsored", sponsored).put("media", mediaJson);
    }
}
