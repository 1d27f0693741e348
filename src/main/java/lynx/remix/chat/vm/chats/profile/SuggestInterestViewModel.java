/*
 * Drives a single-line editor in which a user suggests a new interest of at most 25 characters.
 * The input modifier strips newlines, stores the text and recomputes the error state, which
 * errorSubject publishes. The save, error, helper and errored streams are all derived from that
 * subject. Saving only sends a metrics event with the text and then completes, while cancelling
 * fails whenever unsaved text remains. attach must run before onSave, because it injects the
 * metrics service.
 */
package lynx.remix.chat.vm.chats.profile;

import com.fenterex.components.CoreComponent;
import com.fenterex.metrics.events.SettingsInterestSuggested;
import com.fenterex.metrics.service.MetricsService;

import javax.inject.Inject;

import lynx.remix.chat.view.AbstractValidateableInputView;
import lynx.remix.chat.vm.AbstractViewModel;
import lynx.remix.chat.vm.INavigator;
import lynx.remix.util.StringUtils;

import rx.Completable;
import rx.Observable;
import rx.subjects.BehaviorSubject;

public class SuggestInterestViewModel extends AbstractViewModel implements IValidateableInputEditorViewModel {

    @Inject
    MetricsService metricsService;

    /**
     * Starts at NONE, and as a BehaviorSubject it replays the latest state to each new subscriber.
     */
    private final BehaviorSubject<ErrorType> errorSubject = BehaviorSubject.create(ErrorType.NONE);
    private String interestText;

    public SuggestInterestViewModel() {
        // interestText is still null here, so this only emits NONE again.
        updateErrorState();
    }

    @Override
    public void attach(CoreComponent component, INavigator navigator) {
        super.attach(component, navigator);

        component.inject(this);
    }

    @Override
    public Observable<Boolean> canSaveChanges() {
        // Recomputed on each error state. With no error, saving still needs non-empty text, so the
        // initial empty state gives false.
        return errorSubject.map(errorType -> {
            switch (errorType) {
                case NONE:
                    return !StringUtils.isNullOrEmpty(interestText);
                default:
                    return false;
            }
        });
    }

    @Override
    public Completable onSave() {
        metricsService.track(SettingsInterestSuggested
                .builder()
                .setSuggestion(new SettingsInterestSuggested.Suggestion(interestText))
                .build()
        );

        return Completable.complete();
    }

    @Override
    public Completable onSaveCancel() {
        // Null or empty text lets cancel complete at once.
        if (StringUtils.isNullOrEmpty(interestText)) {
            return Completable.complete();
        }

        // Unsaved suggestion text is reported as an error.
        return Completable.error(new IllegalStateException("Unsaved interest suggestion!"));
    }

    @Override
    public Observable<String> errorMessage() {
        return errorSubject
                .filter(errorType -> errorType != ErrorType.NONE)
                .map(errorType -> {
                    switch (errorType) {
                        case TOO_LONG:
                            // The remaining count is negative when the text is too long; for
                            // example, 28 characters give "-3".
                            return Integer.toString(remainingCharacters());
                        default:
                            return "";
                    }
                });
    }

    @Override
    public Observable<String> helperMessage() {
        // Emits the remaining count while the text is valid, for example "25" for empty text or
        // "20" for five characters.
        return errorSubject.filter(errorType -> errorType == ErrorType.NONE)
                .map(errorType -> Integer.toString(remainingCharacters()));
    }

    @Override
    public Observable<Boolean> isErrored() {
        return errorSubject.map(errorType -> errorType != ErrorType.NONE);
    }

    @Override
    public Observable<Boolean> isNewLinesAllowed() {
        return Observable.just(false);
    }

    @Override
    public Observable<ErrorType> onErrorChanged() {
        return errorSubject.distinctUntilChanged();
    }

    @Override
    public AbstractValidateableInputView.InputValidator inputValidator() {
        // Accepts lengths from 1 to 25 inclusive.
        return s -> Observable.just(s.length() <= 25 && s.length() > 0);
    }

    @Override
    public AbstractValidateableInputView.InputModifier inputModifier() {
        return text -> {
            // Acts only when the text differs from the stored one, treating two nulls as equal.
            // Unchanged text is returned as given, so no state update fires.
            if ((text != null || interestText != null) && (text == null || !text.equals(interestText))) {
                // Null becomes empty and every newline is removed, so "a\nb" is stored and
                // returned as "ab".
                interestText = StringUtils.nullToEmpty(text).replaceAll("\n", "");
                updateErrorState();
                return interestText;
            }
            return text;
        };
    }

    private void updateErrorState() {
        if (StringUtils.isNullOrEmpty(interestText)) {
            errorSubject.onNext(ErrorType.NONE);
            return;
        }

        // More than 25 characters is TOO_LONG; exactly 25 leaves 0 remaining and counts as NONE.
        if (25 - interestText.length() < 0) {
            errorSubject.onNext(ErrorType.TOO_LONG);
            return;
        }

        errorSubject.onNext(ErrorType.NONE);
    }


    private int remainingCharacters() {
        // Null or empty text counts as the full 25 remaining.
        if (StringUtils.isNullOrEmpty(interestText)) {
            return 25;
        }

        return 25 - interestText.length();
    }
}
