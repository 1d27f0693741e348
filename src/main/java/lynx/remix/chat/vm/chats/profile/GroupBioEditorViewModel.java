/*
 * Backs an editor for a group's description. The current text lives in bio, and a BehaviorSubject
 * holds one ErrorType that starts at NONE. validateBio sets it on construction and on each text
 * change through inputModifier, and onSave sets it when saving fails. canSaveChanges,
 * errorMessage, helperMessage and isErrored are all derived from that subject. onSave sends the
 * text to the group profile repository and sorts failures into error types. Save results and link
 * errors are tracked after looking up the group to learn whether it is public. attach must run
 * before onSave, since it supplies the repositories and the group lookup.
 */
package lynx.remix.chat.vm.chats.profile;

import android.content.res.Resources;
import android.support.annotation.NonNull;

import com.fenterex.components.CoreComponent;
import com.fenterex.core.domain.groups.GroupRepository;
import com.fenterex.core.domain.groups.model.Group;
import com.fenterex.core.network.xmpp.jid.BareJid;
import com.fenterex.util.AndroidImmediateScheduler;
import com.zenlafen.remix.Mixpanel;

import javax.annotation.Nonnull;
import javax.inject.Inject;

import kik.core.chat.profile.Bio;
import kik.core.chat.profile.IContactProfileRepository;
import kik.core.interfaces.IStorage;
import kik.core.net.StanzaException;
import kik.core.util.EmojiUtils;
import kik.core.xiphias.GroupProfileRepository;

import lynx.remix.R;
import lynx.remix.chat.view.AbstractValidateableInputView;
import lynx.remix.chat.vm.AbstractViewModel;
import lynx.remix.chat.vm.INavigator;
import lynx.remix.util.StringUtils;

import rx.Completable;
import rx.Observable;
import rx.Subscriber;
import rx.subjects.BehaviorSubject;

public class GroupBioEditorViewModel extends AbstractViewModel implements IValidateableInputEditorViewModel {

    /**
     * Shared by validateBio, inputValidator and the remaining-character count.
     */
    private static final int MAX_CHARACTERS = 1000;

    @Inject
    GroupProfileRepository profileRepository;

    @Inject
    GroupRepository groupRepository;

    @Inject
    Mixpanel mixpanel;

    @Inject
    Resources resources;

    @Inject
    IStorage storage;


    /**
     * Each subscriber receives the current error at once, then every later one.
     */
    private final BehaviorSubject<ErrorType> errorSubject = BehaviorSubject.create(ErrorType.NONE);


    private final BareJid groupJid;

    /**
     * Stored with null turned into "", so comparing it to nullToEmpty(bio) treats null and empty
     * as the same unchanged text.
     */
    @Nonnull
    private final String originalBio;
    private String bio;
    private Observable<Group> groupObservable;

    public GroupBioEditorViewModel(String bio, BareJid groupJid) {
        this.originalBio = StringUtils.nullToEmpty(bio);
        this.bio = bio;
        this.groupJid = groupJid;
        // Runs before attach, so the subject already holds the starting state; a 1001-character
        // starting bio begins as TOO_LONG.
        validateBio();
    }

    @Override
    public void attach(CoreComponent coreComponent, INavigator navigator) {
        super.attach(coreComponent, navigator);
        coreComponent.inject(this);

        // Because of distinctUntilChanged, the link error event is tracked once per change into
        // CONTAINS_LINK, not on each edit that keeps the link.
        getLifecycleSubscription().add(errorSubject.distinctUntilChanged().subscribe(error -> {
            if (error == ErrorType.CONTAINS_LINK) {
                showLinkError();
            }
        }));

        groupObservable = groupRepository.findGroupByJid(groupJid);
    }

    @Override
    public Observable<Boolean> canSaveChanges() {
        // NETWORK_ERROR leaves saving enabled for a retry. NONE enables it only when the text
        // differs from the original, so an original of null and a current "" gives false. Any
        // other error disables it. validateBio emits on every edit, so this is recomputed even
        // when the error type stays the same.
        return errorSubject.map(errorType -> {
            switch (errorType) {
                case NETWORK_ERROR:
                    return true;
                case NONE:
                    return !originalBio.equals(StringUtils.nullToEmpty(bio));
                default:
                    return false;
            }
        });
    }

    @Override
    public Completable onSave() {
        // share() lets the subscriber below and subscribers of the returned Completable attach to
        // one request while it runs.
        Observable setBioRequest = profileRepository.setBio(groupJid, new Bio(bio)).toObservable().share();
        setBioRequest.observeOn(AndroidImmediateScheduler.mainThread()).subscribe(new Subscriber<Object>() {
            @Override
            public void onCompleted() {
                trackSaveSuccess();
            }

            @Override
            public void onError(Throwable throwable) {
                ErrorType errorType;
                // A moderation rejection maps to SERVER_ERROR_BAD_WORD, a StanzaException with
                // code 101 to NETWORK_ERROR, and anything else to SERVER_ERROR_UNKNOWN.
                if (throwable instanceof IContactProfileRepository.BioModerationException) {
                    errorType = ErrorType.SERVER_ERROR_BAD_WORD;
                } else if (throwable instanceof StanzaException
                        && ((StanzaException) throwable).getErrorCode() == 101) {
                    errorType = ErrorType.NETWORK_ERROR;
                } else {
                    errorType = ErrorType.SERVER_ERROR_UNKNOWN;
                }

                // The next edit runs validateBio and replaces this error.
                errorSubject.onNext(errorType);
                trackSaveFailure(errorType);
            }

            @Override
            public void onNext(Object o) {
                //NOP
            }
        });

        return setBioRequest.toCompletable();
    }

    @Override
    public Completable onSaveCancel() {
        // Cancelling succeeds only for unchanged text; otherwise the Completable fails with
        // IllegalStateException, which tells the caller there are unsaved edits.
        if (originalBio.equals(StringUtils.nullToEmpty(bio))) {
            return Completable.complete();
        }

        return Completable.error(new IllegalStateException("Unsaved bio!"));
    }

    @Override
    public Observable<String> errorMessage() {
        // NONE emits nothing here. TOO_LONG shows the remaining count, which is then negative, so
        // 1003 characters gives "-3".
        return errorSubject
                .filter(errorType -> errorType != ErrorType.NONE)
                .map(errorType -> {
                    switch (errorType) {
                        case TOO_LONG:
                            return Integer.toString(getRemainingCharacters());
                        case CONTAINS_LINK:
                            return resources.getString(R.string.edit_group_description_error_link);
                        case SERVER_ERROR_BAD_WORD:
                            return resources.getString(R.string.edit_group_description_error_blacklist);
                        case SERVER_ERROR_UNKNOWN:
                            return resources.getString(R.string.something_went_wrong_try_again);
                        case NETWORK_ERROR:
                            return resources.getString(R.string.edit_group_description_error_network);
                        default:
                            return "";
                    }
                });
    }

    @Override
    public Observable<String> helperMessage() {
        // Only NONE produces a helper message: 250 characters gives "750", and null or empty text
        // gives "1000".
        return errorSubject
                .filter(errorType -> errorType == ErrorType.NONE)
                .map(errorMessage -> Integer.toString(getRemainingCharacters()));

    }

    @Override
    public Observable<Boolean> isErrored() {
        return errorSubject.map(errorType -> errorType != ErrorType.NONE);
    }

    @Override
    public Observable<Boolean> isNewLinesAllowed() {
        return Observable.just(true);
    }

    @Override
    public Observable<ErrorType> onErrorChanged() {
        return errorSubject.distinctUntilChanged();
    }

    @Override
    public AbstractValidateableInputView.InputValidator inputValidator() {
        // Judges each given sequence on its own, without touching bio or the error subject.
        return sequence -> Observable.just(sequence.length() <= MAX_CHARACTERS && !StringUtils.containsLinks(sequence));
    }

    @Override
    public AbstractValidateableInputView.InputModifier inputModifier() {
        return bio -> {
            // Unchanged text (both null, or equal) skips validation, so no extra error emission
            // follows.
            if ((bio == null && this.bio == null) || (bio != null && bio.equals(this.bio))) {
                return bio;
            }

            this.bio = bio;
            validateBio();
            return bio;
        };
    }

    private void validateBio() {
        // Empty or null text is valid. Length is checked before links, so an over-long text with a
        // link reports TOO_LONG.
        if (StringUtils.isNullOrEmpty(this.bio)) {
            errorSubject.onNext(ErrorType.NONE);
        } else if ((MAX_CHARACTERS - this.bio.length()) < 0) {
            errorSubject.onNext(ErrorType.TOO_LONG);
        } else if (StringUtils.containsLinks(bio)) {
            errorSubject.onNext(ErrorType.CONTAINS_LINK);
        } else {
            errorSubject.onNext(ErrorType.NONE);
        }
    }

    private int getRemainingCharacters() {
        return StringUtils.isNullOrEmpty(bio) ? MAX_CHARACTERS : MAX_CHARACTERS - bio.length();
    }

    private void showLinkError() {
        // Only the first emitted group is used; if the lookup fails, the event is dropped.
        getLifecycleSubscription().add(groupObservable.first().subscribe(group -> {
            mixpanel.track("groupinfo_descriptioninlinelinkerror_shown")
                    .put("related_chat", groupJid.getLocalPart())
                    .put("chat_type", getChatType(group))
                    .forwardToAugmentum()
                    .send();
        }, error -> {
            //NOP
        }));
    }

    private void trackSaveFailure(ErrorType cause) {
        // Emoji data is taken from bio when the failure arrives, before the group lookup finishes.
        EmojiUtils.EmojiData emojiData = EmojiUtils.getUnicodeEmojiData(bio);

        getLifecycleSubscription().add(groupObservable.first().subscribe(group -> {
            mixpanel.track("groupinfo_descriptionsave_failure")
                    .put("error_reason", cause.metricName)
                    .put("description_set", !StringUtils.isNullOrEmpty(bio))
                    .put("contains_emoji", !emojiData.getEmojis().isEmpty())
                    .put("chat_type", getChatType(group))
                    .put("related_chat", groupJid.getLocalPart())
                    .forwardToAugmentum()
                    .send();
        }, error -> {
            //NOP
        }));
    }

    private void trackSaveSuccess() {
        EmojiUtils.EmojiData emojiData = EmojiUtils.getUnicodeEmojiData(bio);

        getLifecycleSubscription().add(groupObservable.first().subscribe(group -> {
            mixpanel.track("groupinfo_descriptionsave_success")
                    .put("description_set", !StringUtils.isNullOrEmpty(bio))
                    .put("contains_emoji", !emojiData.getEmojis().isEmpty())
                    .put("related_chat", groupJid.getLocalPart())
                    .put("chat_type", getChatType(group))
                    .put("description_length", kik.core.util.StringUtils.safeLength(bio))
                    .forwardToAugmentum()
                    .send();
        }, error -> {
            //NOP
        }));
    }

    @NonNull
    private String getChatType(Group group) {
        // No hashtag means "group", and any hashtag means "public-group".
        return StringUtils.isNullOrEmpty(group.getHashtag()) ? "group" : "public-group";
    }
}
