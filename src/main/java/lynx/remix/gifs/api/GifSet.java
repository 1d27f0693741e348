/*
 * A featured GIF set, read from one JSON object of the GIF API. Its five fields are fixed when it
 * is built, and the getters only return them. The set's cover is a whole GifResponseData, so it
 * carries its own renditions.
 */
package lynx.remix.gifs.api;

import org.json.JSONObject;

/** A featured set of GIFs: a name, the search that lists it, and the GIF shown for it. */
public class GifSet {
    private final String id;
    private final String name;
    private final String searchTerm;
    private final boolean sponsored;
    private final GifResponseData coverGif;

    public GifSet(String id, String name, String searchTerm, boolean sponsored, GifResponseData coverGif) {
        this.id = id;
        this.name = name;
        this.searchTerm = searchTerm;
        this.sponsored = sponsored;
        this.coverGif = coverGif;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSearchTerm() {
        return searchTerm;
    }

    public boolean isSponsored() {
        return sponsored;
    }

    public GifResponseData getCoverGif() {
        return coverGif;
    }

    /**
     * An absent "id", "name" or "search_term" becomes null, and an absent "sponsored" becomes
     * false. The cover is null when there is no "cover" object, and also when that object has no
     * "id", because GifResponseData.fromJson then returns null.
     */
    static GifSet fromJson(JSONObject json) {
        JSONObject cover = json.optJSONObject("cover");
        return new GifSet(json.optString("id", null), json.optString("name", null),
                json.optString("search_term", null), json.optBoolean("sponsored"),
                cover == null ? null : GifResponseData.fromJson(cover));
    }
}
