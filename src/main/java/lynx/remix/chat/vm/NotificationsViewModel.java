/*
 * Backs one chat's notification settings screen. attach reads the sound and vibrate flags from the
 * default shared preferences into two subjects, loads the conversation for jid, and reloads it
 * whenever the conversation reports a mute change for this jid. That way isMuted and
 * notificationsInfo follow any change in mute state. The switch callbacks store the preference
 * first and then emit, so the shown state matches what was written.
 */
package lynx.remix.chat.vm;

import android.content.SharedPreferences;

import com.fenterex.components.CoreComponent;
import kik.core.observable.KikObservable;

import java.text.DateFormat;
import java.util.Date;

import javax.inject.Inject;

import kik.core.chat.profile.ConversationManager.MuteTimeOptions;
import kik.core.datatypes.ConversationInfoHolder;
import kik.core.interfaces.IConversation;

import lynx.remix.R;
import lynx.remix.util.ISharedPrefProvider;
import lynx.remix.util.Preferences;

import rx.Observable;
import rx.functions.Action1;
import rx.subjects.BehaviorSubject;

/**
 * The notification settings of one chat: the sound and vibrate switches (stored with the app's
 * notification settings) and the chat's mute state, read live from the conversation.
 */
public class NotificationsViewModel extends AbstractResourceViewModel implements INotificationsViewModel {

    @Inject
    protected IConversation _conversation;
    @Inject
    protected ISharedPrefProvider _sharedPrefProvider;

    private final String jid;
    private final BehaviorSubject<Boolean> soundOn = BehaviorSubject.create();
    private final BehaviorSubject<Boolean> vibrateOn = BehaviorSubject.create();
    /**
     * Has no initial value, so isMuted and notificationsInfo emit nothing until a conversation has
     * been found for jid.
     */
    private final BehaviorSubject<ConversationInfoHolder> conversationSubject = BehaviorSubject.create();

    public NotificationsViewModel(String jid) {
        this.jid = jid;
    }

    @Override
    public void attach(CoreComponent coreComponent, INavigator navigator) {
        coreComponent.inject(this);
        super.attach(coreComponent, navigator);
        SharedPreferences prefs = _sharedPrefProvider.getDefaultSharedPrefs();
        // Both flags default to true when no preference has been stored yet.
        soundOn.onNext(prefs.getBoolean(Preferences.KEY_SOUND, true));
        vibrateOn.onNext(prefs.getBoolean(Preferences.KEY_VIBRATE, true));
        // Loaded once here because the subscription below fires only on later mute changes.
        updateConversation();
        // Drops mute events for other chats; an event carrying a null jid is dropped too, never
        // compared.
        getLifecycleSubscription().add(KikObservable.fromEvent(_conversation.muteStatusChanged())
                .filter(changedJid -> changedJid != null && changedJid.equals(jid))
                .subscribe(__ -> updateConversation()));
    }

    private void updateConversation() {
        ConversationInfoHolder convo = jid == null ? null : _conversation.getConversation(jid);
        // A missing conversation is skipped, so the subject keeps its last value rather than
        // emitting null.
        if (convo != null) {
            conversationSubject.onNext(convo);
        }
    }

    @Override
    public void openNotificationDialog() {
        // Takes the latest conversation snapshot. Before one has loaded this is null, and the
        // dialog then offers the mute options.
        ConversationInfoHolder convo = conversationSubject.getValue();
        DialogViewModel.Builder builder = new DialogViewModel.Builder<>().title(getString(R.string.title_notifications));
        // A muted chat gets only the unmute action, and an unmuted one gets the three mute
        // durations. These actions call the conversation but never touch conversationSubject,
        // which changes only through updateConversation.
        if (convo != null && convo.isMuted()) {
            builder.action(getString(R.string.notifications_unmute), () -> _conversation.unmuteConversation(jid));
        } else {
            builder.action(getString(R.string.notifications_mute_one_hour), () -> _conversation.muteConversation(jid, MuteTimeOptions.ONE_HOUR))
                    .action(getString(R.string.notifications_mute_until_8_am), () -> _conversation.muteConversation(jid, MuteTimeOptions.UNTIL_8_AM))
                    .action(getString(R.string.notifications_mute_forever), () -> _conversation.muteConversation(jid, MuteTimeOptions.FOREVER));
        }
        getNavigator().showDialog(builder.isCancellable(true).build());
    }

    @Override
    public Observable<Boolean> vibrateOn() {
        return vibrateOn.asObservable();
    }

    @Override
    public Observable<Boolean> soundOn() {
        return soundOn.asObservable();
    }

    @Override
    public Action1<Boolean> onVibrateChange() {
        return on -> {
            // apply writes asynchronously, so the subject is updated without waiting for the disk
            // write.
            _sharedPrefProvider.getDefaultSharedPrefs().edit().putBoolean(Preferences.KEY_VIBRATE, on).apply();
            vibrateOn.onNext(on);
        };
    }

    @Override
    public Action1<Boolean> onSoundChange() {
        return on -> {
            _sharedPrefProvider.getDefaultSharedPrefs().edit().putBoolean(Preferences.KEY_SOUND, on).apply();
            soundOn.onNext(on);
        };
    }

    @Override
    public Observable<Boolean> isMuted() {
        return conversationSubject.map(ConversationInfoHolder::isMuted).distinctUntilChanged();
    }

    @Override
    public Observable<String> notificationsInfo() {
        return conversationSubject.map(convo -> {
            if (!convo.isMuted()) {
                return "";
            }
            // A timestamp of -1 marks a mute with no end.
            long until = convo.getUnmuteTimestamp();
            if (until == -1) {
                return getString(R.string.notifications_muted_forever);
            }
            // Formats the end time as a medium date and a short time in the default locale and
            // time zone.
            return getString(R.string.notifications_muted_until, DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT).format(new Date(until)));
        });
    }

    @Override
    public String title() {
        return getString(R.string.title_notifications);
    }

    @Override
    public Observable<String> subtitle() {
        return Observable.just("");
    }

    @Override
    public Observable<Boolean> isTransparent() {
        return Observable.just(false);
    }

    @Override
    public void onBackClick() {
        getNavigator().navigateBack();
    }

    @Override
    public Observable<Boolean> shouldShowShareIcon() {
        return Observable.just(false);
    }

    @Override
    public Observable<Boolean> shouldShowSettingsIcon() {
        return Observable.just(false);
    }

    @Override
    public Observable<Boolean> isStatusBarTranslucent() {
        return Observable.just(false);
    }

    @Override
    public void onShareClicked() {
    }

    @Override
    public void onSettingsClicked() {
    }
}
