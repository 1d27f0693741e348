package com.fenterex.cards.usermedia;

import android.app.Activity;

import com.fenterex.cards.web.DialogDelegate;
import com.fenterex.events.Promise;

import lynx.remix.R;
import lynx.remix.chat.fragment.KikDialogFragment;

/**
 * Asks the user where a photo should come from: the camera or the gallery.
 */
public class DialogSourceSelectorDelegate {
    public enum Source { CAMERA, GALLERY }

    private final DialogDelegate dialogDelegate;
    private final Activity activity;

    public DialogSourceSelectorDelegate(DialogDelegate dialogDelegate, Activity activity) {
        this.dialogDelegate = dialogDelegate;
        this.activity = activity;
    }

    /**
     * Resolves with the source chosen; cancelled when the user dismisses the dialog.
     */
    public Promise<Source> selectSource() {
        final Promise<Source> ret = new Promise<>();
        CharSequence[] items = {activity.getString(R.string.cards_photo_source_camera),
                activity.getString(R.string.cards_photo_source_gallery)};
        KikDialogFragment dialog = new KikDialogFragment.Builder()
                .setTitle(activity.getString(R.string.cards_photo_source_title))
                .setItems(items, (d, which) -> ret.resolve(which == 0 ? Source.CAMERA : Source.GALLERY))
                .setOnCancelListener(d -> ret.cancel())
                .build();
        dialogDelegate.replaceDialog(dialog);
        return ret;
    }
}
