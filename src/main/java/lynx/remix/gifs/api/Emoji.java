package lynx.remix.gifs.api;

import org.json.JSONException;
import org.json.JSONObject;

/** An emoji that searches GIFs: its name, the character shown, and the search it runs. */
public class Emoji {
    private final String name;
    private final String character;
    private final String searchTerm;

    public Emoji(String name, String character, String searchTerm) {
        this.name = name;
        this.character = character;
        this.searchTerm = searchTerm;
    }

    public String getName() {
        return name;
    }

    public String getCharacter() {
        return character;
    }

    public String getSearchTerm() {
        return searchTerm;
    }

    public boolean isCustom() {
        return false;
    }

    public boolean isSponsored() {
        return false;
    }

    /** The emoji in the form the emoji list is read from (key, value, search-term); null if it cannot be written. */
    public JSONObject toJSONObject() {
        try {
            return new JSONObject().put("key", name).put("value", character).put("search-term", searchTerm);
        } catch (JSONException e) {
            return null;
        }
    }
}
