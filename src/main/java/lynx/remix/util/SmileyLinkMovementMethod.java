package lynx.remix.util;

import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;

/**
 * The movement method of texts with links and clickable smileys: a tap on a link or a smiley
 * runs its click.
 */
public class SmileyLinkMovementMethod extends LinkMovementMethod {
    private static SmileyLinkMovementMethod instance;

    public static MovementMethod getInstance() {
        if (instance == null) {
            instance = new SmileyLinkMovementMethod();
        }
        return instance;
    }
}
