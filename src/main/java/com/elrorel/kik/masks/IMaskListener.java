package com.elrorel.kik.masks;

/**
 * Told of the user's actions in the masks menu.
 */
public interface IMaskListener {

    void onMaskSelected(IMaskModel model);

    void onClearMask();

    void onMenuOpen();

    void onMenuClosed();
}
