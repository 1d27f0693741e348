package lynx.remix.interfaces;

import android.os.Bundle;

/** Told of taps on a smiley in a text. */
public interface SmileyClickHandler {
    void handleSmileyClick(String emojiTag, String text, String code, Bundle renderParams);

    void handleSmileyLongClick();
}
