package lynx.remix.chat.vm;

import android.graphics.drawable.Drawable;

/**
 * A dialog with a title, an image, two messages (each may carry the Kin symbol) and a confirm and a cancel
 * button; getUseNoConfirmLayout gives the single-button form.
 */
public interface ITwoMessageDialogViewModel extends IViewModel {
    String getTitle();

    Drawable getImage();

    CharSequence getFirstMessage();

    float getFirstMessageKinDrawableSize();

    CharSequence getSecondMessage();

    float getSecondMessageKinDrawableSize();

    String getConfirmText();

    String getCancelText();

    Runnable getConfirmAction();

    Runnable getCancelAction();

    boolean getUseNoConfirmLayout();
}
