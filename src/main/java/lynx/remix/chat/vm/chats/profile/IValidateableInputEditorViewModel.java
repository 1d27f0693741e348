/*
 * Contract for a single-field text editor that validates input, reports its error and helper text
 * as streams, and saves or cancels through Completables.
 */
package lynx.remix.chat.vm.chats.profile;

import lynx.remix.chat.view.AbstractValidateableInputView;
import lynx.remix.chat.vm.IViewModel;

import rx.Completable;
import rx.Observable;

public interface IValidateableInputEditorViewModel extends IViewModel {
    Observable<Boolean> canSaveChanges();

    Completable onSave();

    Completable onSaveCancel();

    Observable<String> errorMessage();

    Observable<String> helperMessage();

    Observable<Boolean> isErrored();

    Observable<ErrorType> onErrorChanged();

    /**
     * Kinds of input error. Each carries a fixed metricName label, which is empty for NONE; the
     * enum holds no user-facing messages.
     */
    enum ErrorType {
        NONE(""),
        TOO_LONG("too-long"),
        CONTAINS_LINK("inline-link-error"),
        SERVER_ERROR_BAD_WORD("blacklist-error"),
        SERVER_ERROR_UNKNOWN("server-error-unknown"),
        NETWORK_ERROR("network-error");

        public final String metricName;

        ErrorType(String metricName) {
            this.metricName = metricName;
        }
    }

    Observable<Boolean> isNewLinesAllowed();

    /**
     * Both methods return the input view's own callback types, so the view can validate and
     * rewrite text without knowing the model behind it.
     */
    AbstractValidateableInputView.InputValidator inputValidator();

    AbstractValidateableInputView.InputModifier inputModifier();
}
