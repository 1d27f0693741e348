/*
 * Keeps the dialog's content in plain fields that only the nested Builder writes, because the
 * class has no setters and only a default constructor; views read the fields through the getters.
 * The Builder creates one instance up front and each setter writes straight into it, so build()
 * returns that same object. getUseNoConfirmLayout is the only value that is worked out from the
 * fields rather than stored.
 */
package lynx.remix.chat.vm;

import android.graphics.drawable.Drawable;

/**
 * A dialog with an image, a title, two messages and a confirm and a cancel button, built with its Builder
 * and shown through INavigator.showTwoMessageDialog. Without a confirm action it takes the single-button
 * layout. Messages may carry the inline Kin symbol; its height defaults to that of KinRobotoTextView.
 */
public class TwoMessageDialogViewModel extends AbstractResourceViewModel implements ITwoMessageDialogViewModel {
    /**
     * Both Kin symbol sizes start at this value and keep it unless the Builder sets them.
     */
    static final float DEFAULT_KIN_DRAWABLE_SIZE = 10f;

    private String title;
    private Drawable image;
    private CharSequence firstMessage;
    private CharSequence secondMessage;
    private float firstMessageKinDrawableSize = DEFAULT_KIN_DRAWABLE_SIZE;
    private float secondMessageKinDrawableSize = DEFAULT_KIN_DRAWABLE_SIZE;
    private String confirmText;
    private Runnable confirmAction;
    private String cancelText;
    private Runnable cancelAction;

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public Drawable getImage() {
        return image;
    }

    @Override
    public CharSequence getFirstMessage() {
        return firstMessage;
    }

    @Override
    public float getFirstMessageKinDrawableSize() {
        return firstMessageKinDrawableSize;
    }

    @Override
    public CharSequence getSecondMessage() {
        return secondMessage;
    }

    @Override
    public float getSecondMessageKinDrawableSize() {
        return secondMessageKinDrawableSize;
    }

    @Override
    public String getConfirmText() {
        return confirmText;
    }

    @Override
    public String getCancelText() {
        return cancelText;
    }

    @Override
    public Runnable getConfirmAction() {
        return confirmAction;
    }

    @Override
    public Runnable getCancelAction() {
        return cancelAction;
    }

    @Override
    public boolean getUseNoConfirmLayout() {
        // The one-button layout is used only when both the confirm text and the confirm action are
        // missing. For example, confirmAction("OK", null) still gives the confirm layout, because
        // the text alone is enough.
        return confirmText == null && confirmAction == null;
    }

    public static class Builder {
        /**
         * This is the single instance the Builder fills, changed in place by every setter. A
         * setter called after build() therefore changes the dialog already built, and two calls to
         * build() return the same object.
         */
        private final TwoMessageDialogViewModel building = new TwoMessageDialogViewModel();

        public Builder title(String title) {
            building.title = title;
            return this;
        }

        public Builder image(Drawable image) {
            building.image = image;
            return this;
        }

        public Builder firstMessage(CharSequence message) {
            building.firstMessage = message;
            return this;
        }

        public Builder secondMessage(CharSequence message) {
            building.secondMessage = message;
            return this;
        }

        public Builder firstMessageKinDrawableSize(float size) {
            building.firstMessageKinDrawableSize = size;
            return this;
        }

        public Builder secondMessageKinDrawableSize(float size) {
            building.secondMessageKinDrawableSize = size;
            return this;
        }

        /**
         * Text and action are always set together, so passing null for both puts the dialog back
         * on the no-confirm layout.
         */
        public Builder confirmAction(String text, Runnable action) {
            building.confirmText = text;
            building.confirmAction = action;
            return this;
        }

        /**
         * Unlike the confirm pair, the cancel pair has no effect on which layout is used.
         */
        public Builder cancelAction(String text, Runnable action) {
            building.cancelText = text;
            building.cancelAction = action;
            return this;
        }

        public TwoMessageDialogViewModel build() {
            return building;
        }
    }
}
