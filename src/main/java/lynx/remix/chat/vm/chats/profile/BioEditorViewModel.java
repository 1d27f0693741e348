/*
 * Backs a single-line profile bio editor: it holds the edited text, validates it after each change
 * against a 140-character limit and a no-links rule, and publishes the result as an ErrorType
 * through one behavior subject. canSaveChanges, errorMessage, helperMessage, isErrored and
 * onErrorChanged are all views of that subject, so each validation or save failure updates them
 * together. onSave sends the bio for the persisted account and maps failures back into the
 * subject. onSaveCancel refuses to complete while the text differs from the starting bio.
 */
package lynx.remix.chat.vm.chats.profile;

import android.content.res.Resources;

import com.fenterex.components.CoreComponent;
import com.fenterex.core.network.xmpp.jid.BareJid;
import com.fenterex.util.AndroidImmediateScheduler;
import com.zenlafen.remix.Mixpanel;

import javax.annotation.Nonnull;
import javax.inject.Inject;

import kik.core.CredentialData;
import kik.core.chat.profile.Bio;
import kik.core.chat.profile.IContactProfileRepository;
import kik.core.interfaces.IStorage;
import kik.core.net.StanzaException;
import kik.core.util.EmojiUtils;

import lynx.remix.R;
import lynx.remix.chat.view.AbstractValidateableInputView;
import lynx.remix.chat.vm.AbstractViewModel;
import lynx.remix.chat.vm.INavigator;
import lynx.remix.util.StringUtils;

import rx.Completable;
import rx.Observable;
import rx.Subscriber;
import rx.subjects.BehaviorSubject;

import static lynx.remix.util.StringUtils.isNullOrEmpty;
import static lynx.remix.util.StringUtils.nullToEmpty;

public class BioEditorViewModel extends AbstractViewModel implements IValidateableInputEditorViewModel {
    @Inject
    IContactProfileRepository profileRepository;

    @Inject
    Mixpanel mixpanel;

    @Inject
    Resources resources;

    @Inject
    IStorage storage;

    /**
     * Null is stored as empty, so comparisons treat a null and an empty bio as the same.
     */
    @Nonnull
    private final String originalBio;
    /**
     * Current text; may be null until the input modifier first replaces it.
     */
    private String bio;

    /**
     * Starts as NONE and holds the latest state, so subscribers receive it immediately on
     * subscribing.
     */
    private final BehaviorSubject<ErrorType> errorTypeSubject = BehaviorSubject.create(ErrorType.NONE);

    public BioEditorViewModel(String bio) {
        this.originalBio = nullToEmpty(bio);
        this.bio = bio;

        // Initial validation
        validateBio();
    }

    @Override
    public void attach(CoreComponent component, INavigator navigator) {
        super.attach(component, navigator);
        component.inject(this);

        // distinctUntilChanged means the link error event is tracked once each time the state
        // turns into CONTAINS_LINK, not on every keystroke while it stays there.
        getLifecycleSubscription().add(
                errorTypeSubject.distinctUntilChanged().subscribe(
                        errorType -> {
                            if (errorType == ErrorType.CONTAINS_LINK) {
                                mixpanel.track("settings_bioinlinelinkerror_shown")
                                        .forwardToAugmentum()
                                        .send();
                            }
                        }
                )
        );
    }

    @Override
    public Observable<Boolean> canSaveChanges() {
        return errorTypeSubject.map(errorType -> {
            switch (errorType) {
                case NONE:
                    // only allowed if bio HAS CHANGED
                    return !originalBio.equals(nullToEmpty(bio));
                // A network failure keeps saving enabled whether or not the text differs from the
                // original; every other error disables it.
                case NETWORK_ERROR:
                    return true;
                default:
                    return false;
            }
        });
    }

    @Override
    public Completable onSave() {
        // The account comes from the persisted credentials in storage; share() lets the tracking
        // subscriber below and the returned Completable use one upstream subscription while both
        // are subscribed.
        Observable<Object> observable = this.profileRepository.setBio(BareJid.fromJid(
                CredentialData.getPersistedCredentials(storage).getJid()),
                new Bio(this.bio)).toObservable().share();
        // Computed from the bio as it is at save time, for the success and failure events.
        final EmojiUtils.EmojiData emojiData = EmojiUtils.getUnicodeEmojiData(bio);
        // Subscribing here starts the request even if the caller never subscribes to the returned
        // Completable.
        observable.observeOn(AndroidImmediateScheduler.mainThread())
                .subscribe(
                        new Subscriber<Object>() {
                            @Override
                            public void onCompleted() {
                                mixpanel.track("settings_biosave_success")
                                        .put("bio_set", !isNullOrEmpty(bio))
                                        .put("contains_emoji", !emojiData.getEmojis().isEmpty())
                                        .forwardToAugmentum()
                                        .send();
                            }

                            @Override
                            public void onError(Throwable throwable) {
                                final ErrorType errorType;
                                // Moderation rejections become SERVER_ERROR_BAD_WORD, a
                                // StanzaException with code 101 becomes NETWORK_ERROR, and any
                                // other failure becomes SERVER_ERROR_UNKNOWN.
                                if (throwable instanceof IContactProfileRepository.BioModerationException) {
                                    errorType = ErrorType.SERVER_ERROR_BAD_WORD;
                                } else if (throwable instanceof StanzaException && ((StanzaException) throwable).getErrorCode() == 101) {
                                    errorType = ErrorType.NETWORK_ERROR;
                                } else {
                                    errorType = ErrorType.SERVER_ERROR_UNKNOWN;
                                }

                                // Publishing the error refreshes the error message, the errored
                                // flag and the save state at once.
                                errorTypeSubject.onNext(errorType);

                                mixpanel.track("settings_biosave_failed")
                                        .put("error_reason", errorType.metricName)
                                        .put("bio_set", !isNullOrEmpty(bio))
                                        .put("contains_emoji", !emojiData.getEmojis().isEmpty())
                                        .forwardToAugmentum()
                                        .send();
                            }

                            @Override
                            public void onNext(Object stanza) {

                            }
                        }
                );
        return observable.toCompletable();
    }

    @Override
    public Completable onSaveCancel() {
        // Null and empty compare equal here; any real change makes cancel fail with
        // IllegalStateException so the caller can react to unsaved text.
        if (originalBio.equals(nullToEmpty(bio))) {
            return Completable.complete();
        } else {
            return Completable.error(new IllegalStateException("Unsaved bio!"));
        }
    }

    @Override
    public Observable<String> errorMessage() {
        return errorTypeSubject.filter(errorType -> errorType != ErrorType.NONE).map(
                errorType -> {
                    switch (errorType) {
                        case TOO_LONG:
                            // Too-long text shows the remaining count, which is negative: 150
                            // characters give "-10".
                            return Integer.toString(remainingCharacters());
                        case CONTAINS_LINK:
                            return resources.getString(R.string.profile_bio_error_no_links);
                        case SERVER_ERROR_BAD_WORD:
                            return resources.getString(R.string.profile_bio_error_restricted_words);
                        case SERVER_ERROR_UNKNOWN:
                            return resources.getString(R.string.something_went_wrong_try_again);
                        case NETWORK_ERROR:
                            return resources.getString(R.string.network_error_message);
                    }
                    // Reached only for a type without a case above.
                    return "";
                }
        );
    }

    @Override
    public Observable<String> helperMessage() {
        // Emits only while there is no error; 100 characters give "40" and an empty bio gives
        // "140".
        return errorTypeSubject.filter(errorType -> errorType == ErrorType.NONE).map(
                errorType -> Integer.toString(remainingCharacters())
        );
    }

    @Override
    public Observable<Boolean> isErrored() {
        return errorTypeSubject.map(errorType -> errorType != ErrorType.NONE);
    }

    @Override
    public Observable<Boolean> isNewLinesAllowed() {
        return Observable.just(false);
    }

    @Override
    public Observable<ErrorType> onErrorChanged() {
        return errorTypeSubject.distinctUntilChanged();
    }

    @Override
    public AbstractValidateableInputView.InputValidator inputValidator() {
        // Same two rules as validateBio, applied to the raw input: accepted when at most 140
        // characters long and free of links.
        return charSequence -> Observable.just(charSequence.length() <= 140 &&
                !StringUtils.containsLinks(charSequence));
    }

    @Override
    public AbstractValidateableInputView.InputModifier inputModifier() {
        return input -> {
            // Unchanged input, or null while the bio is null, is returned as-is without
            // revalidating.
            if (input == null && bio == null || input != null && input.equals(bio)) {
                return input;
            }

            // The bio is single-line, so newlines are stripped
            this.bio = nullToEmpty(input).replaceAll("\n", "");

            // Example: "hi\nthere" is stored as "hithere" and then validated; a null input becomes
            // empty.
            validateBio();

            return this.bio;
        };
    }

    private void validateBio() {
        // Length is checked before links, so a 150-character bio containing a link reports
        // TOO_LONG.
        if (isNullOrEmpty(bio)) {
            errorTypeSubject.onNext(ErrorType.NONE);
        } else if (140 - bio.length() < 0) {
            errorTypeSubject.onNext(ErrorType.TOO_LONG);
        } else if (StringUtils.containsLinks(bio)) {
            errorTypeSubject.onNext(ErrorType.CONTAINS_LINK);
        } else {
            // Set status message helper
            errorTypeSubject.onNext(ErrorType.NONE);
        }
    }

    private int remainingCharacters() {
        // Null and empty both give the full 140.
        return isNullOrEmpty(bio) ? 140 : (140 - bio.length());
    }
}
