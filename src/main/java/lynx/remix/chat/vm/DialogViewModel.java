package lynx.remix.chat.vm;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

/**
 * Data for a dialog: title, message, confirm and cancel actions, an optional image, and a style.
 */
public class DialogViewModel extends AbstractResourceViewModel {

    private String titleText;
    private String messageText;
    private boolean cancellable;

    /**
     * A labelled action. A null runnable makes performAction a no-op.
     */
    public static class ActionViewModel {
        private String label;
        private Runnable action;
        private boolean defaultOnFlag = false;
        /**
         * defaultOn marks the option that starts checked in a radio dialog.
         */
        public ActionViewModel(String label, Runnable action, boolean defaultOn) {
            this.defaultOnFlag = defaultOn;
            this.label = label;
            this.action = action;
        }
        public ActionViewModel(String label, Runnable action) {
            this(label, action, false);
        }
        public String title() {
            return label;
        }
        public void performAction() {
            if(action != null) {
                action.run();
            }
        }

        public boolean defaultOn(){
            return defaultOnFlag;
        }

    }
    private ActionViewModel confirmActionModel;
    private ActionViewModel cancelActionModel;
    private ActionViewModel onCancelActionModel;
    private Drawable image;

    private List<ActionViewModel> actionList = new ArrayList<>();
    private DialogStyle style = DialogStyle.PLAIN;

    /**
     * Stays at -1 unless set elsewhere.
     */
    private int defaultItemIndex = -1;

    /**
     * The confirm action has a null title and null runnable, so tapping it only dismisses.
     */
    public static DialogViewModel alert(String title, String message) {
        return new Builder<>()
                .title(title).message(message)
                .confirmAction(null, null).build();
    }

    public static DialogViewModel alert(String title, String message, String confirmTitle, Runnable confirm) {
         return new Builder<>()
                 .title(title).message(message)
                 .confirmAction(confirmTitle, confirm).build();
    }

    /**
     * Defaults to not cancellable and no onCancel action.
     */
    public static DialogViewModel confirm(String title, String message,
                                           String confirmTitle, Runnable confirm,
                                           String cancelTitle, Runnable cancel) {
        return confirm(title, message, confirmTitle, confirm, cancelTitle, cancel, false);
    }

    public static DialogViewModel confirm(String title, String message,
                                    String confirmTitle, Runnable confirm,
                                    String cancelTitle, Runnable cancel,
                                    boolean cancellable) {
        return confirm(title, message, confirmTitle, confirm, cancelTitle, cancel, cancellable, null);
    }

    public static DialogViewModel confirm(String title, String message,
                                    String confirmTitle, Runnable confirm,
                                    String cancelTitle, Runnable cancel,
                                    boolean cancellable, Runnable onCancel) {
        return new Builder<>()
                .title(title)
                .message(message)
                .confirmAction(confirmTitle, confirm)
                .cancelAction(cancelTitle, cancel)
                .isCancellable(cancellable)
                .onCancelAction(onCancel).build();
    }

    /**
     * Here the default choice is the cancel action.
     */
    public static DialogViewModel callToAction( String title, String message,
                                                String CTATitle, Runnable CTAAction,
                                                String defaultTitle, Runnable defaultAction,
                                                Drawable image){
        return new Builder<>()
                .title(title)
                .message(message)
                .confirmAction(CTATitle, CTAAction)
                .cancelAction(defaultTitle, defaultAction)
                .style(DialogStyle.CALL_TO_ACTION)
                .image(image)
                .build();
    }

    public enum DialogStyle {
        PLAIN,
        CALL_TO_ACTION,
        SINGLE_SELECT_RADIO,
        IMAGE
    }

    /**
     * The self-type parameter lets subclass builders keep their own type through chained calls.
     * The casts are unchecked.
     */
    public static class Builder<T extends Builder> {

        /**
         * Each builder owns one instance. build() returns that same object, so setters called
         * after build() still change it.
         */
        protected DialogViewModel _viewModel = new DialogViewModel();

        public DialogViewModel build() {
            return _viewModel;
        }

        public T style(DialogStyle style){
            _viewModel.style = style;
            return (T)this;
        }

        public T image(Drawable image){
            _viewModel.image = image;
            return (T)this;
        }

        public T title(String title) {
            _viewModel.titleText = title;
            return (T)this;
        }

        public T message(String message) {
            _viewModel.messageText = message;
            return (T)this;
        }

        public T isCancellable(boolean cancellable) {
            _viewModel.cancellable = cancellable;
            return (T)this;
        }

        /**
         * Calling this again replaces the earlier confirm action.
         */
        public T confirmAction(String title, Runnable action) {
            _viewModel.confirmActionModel = new ActionViewModel(title, action);
            return (T)this;
        }

        public T cancelAction(String title, Runnable action) {
            _viewModel.cancelActionModel = new ActionViewModel(title, action);
            return (T)this;
        }

        /**
         * A null action leaves onCancelAction() returning null rather than a no-op action.
         */
        public T onCancelAction(Runnable action) {
            if (action != null) {
                _viewModel.onCancelActionModel = new ActionViewModel("", action);
            }
            return (T)this;
        }


        public T action(String title, Runnable action) {
            return action(title, action, false);
        }

        /**
         * Actions keep their insertion order, which is the order they are listed.
         */
        public T action(String title, Runnable action, boolean defaultOn) {
            _viewModel.actionList.add(new ActionViewModel(title, action, defaultOn));
            return (T)this;
        }

    }

    public String title() {
        return titleText;
    }

    public String message() {
        return messageText;
    }

    public boolean isCancellable() {
        return cancellable;
    }

    public ActionViewModel confirmAction() {
        return confirmActionModel;
    }

    public ActionViewModel cancelAction() {
        return cancelActionModel;
    }

    public ActionViewModel onCancelAction(){ return onCancelActionModel; }

    public List<ActionViewModel> actions(){
        return actionList;
    }

    public DialogStyle style(){
        return style;
    }

    public Drawable image(){
        return image;
    }

    public int defaultItem(){
        return defaultItemIndex;
    }
}
