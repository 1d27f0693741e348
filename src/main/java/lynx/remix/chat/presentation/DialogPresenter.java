package lynx.remix.chat.presentation;

import lynx.remix.chat.fragment.KikDialogFragment;

/**
 * A screen that can put a dialog in front of itself, replacing the one it shows; the video chat manager
 * shows its dialogs through the current screen when that screen is one.
 */
public interface DialogPresenter {
    void replaceDialog(KikDialogFragment dialog);
}
