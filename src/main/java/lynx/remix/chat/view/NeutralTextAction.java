/*
 * Turns an AbstractValidateableInputView into an Action1 that casts each emitted value to String
 * and sets it as neutral text, so a stream can drive it.
 */
package lynx.remix.chat.view;

import rx.functions.Action1;

final class NeutralTextAction implements Action1 {

    private final AbstractValidateableInputView view;

    private NeutralTextAction(AbstractValidateableInputView view) {
        this.view = view;
    }

    static Action1 create(AbstractValidateableInputView view) {
        return new NeutralTextAction(view);
    }

    @Override
    public void call(Object o) {
        view.setNeutralText((String)o);
    }

}
