/*
 * Extends Emoji with a picture address and a sponsored flag, and reports itself as custom.
 */
package lynx.remix.gifs.api;

import org.json.JSONException;
import org.json.JSONObject;

/** An emoji drawn from a picture rather than a character; it may be sponsored. */
public class CustomEmoji extends Emoji {
    private final String image;
    private final boolean sponsored;

    public CustomEmoji(String name, String character, String searchTerm, String image, boolean sponsored) {
        super(name, character, searchTerm);
        this.image = image;
        this.sponsored = sponsored;
    }

    /** The picture's address. */
    public String getImage() {
        return image;
    }

    @Override
    public boolean isCustom() {
        return true;
    }

    @Override
    public boolean isSponsored() {
        return sponsored;
    }

    @Override
    public JSONObject toJSONObject() {
        JSONObject json = super.toJSONObject();
        // If the base object could not be written, there is nothing to extend, so null is passed
        // through.
        if (json == null) {
            return null;
        }
        try {
            // Adds the two keys that the emoji parser in GifApiProvider looks for, so an object
            // carrying image-url reads back as a CustomEmoji.
            return json.put("image-url", image).put("kik-sponsored", sponsored);
        } catch (JSONException e) {
            return null;
        }
    }
}
