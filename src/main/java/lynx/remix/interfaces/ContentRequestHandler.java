package lynx.remix.interfaces;

import android.view.View;

/** Handles a request made from a content tray item. */
public interface ContentRequestHandler {
    /** A long press on a smiley: view is the smiley pressed, root the tray item it sits in. */
    void handleSmileyLongClick(View view, View root);
}
