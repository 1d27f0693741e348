package lynx.remix.chat.vm;

import com.fenterex.components.CoreComponent;

import javax.annotation.Nullable;
import javax.inject.Inject;

import kik.core.datatypes.ConversationInfoHolder;
import kik.core.datatypes.KikContact;
import kik.core.interfaces.IGroupManager;
import kik.core.interfaces.IProfile;
import kik.core.util.TimeUtils;

import lynx.remix.chat.vm.profile.BotBadgeViewModel;

import rx.Observable;
import rx.subjects.BehaviorSubject;

/**
 * One row of the conversation list: an optional anonymous-chat countdown and a bot badge.
 */
public class ConversationListItemViewModel extends AbstractResourceViewModel implements IConversationListItemViewModel {
    @Inject protected IGroupManager _groupManager;
    @Inject protected IProfile _profile;
    private final ConversationInfoHolder convoInfoHolder;
    /**
     * 1000 * 60 = 60000 ms, so the warning fires once under a minute remains.
     */
    private final long timeoutMillis = 1000 * 60;
    private BotBadgeViewModel badgeViewModel;
    private BehaviorSubject<Long> timerSubject = BehaviorSubject.create();
    private BehaviorSubject<Boolean> timerWarningSubject = BehaviorSubject.create();
    private BehaviorSubject<Boolean> showTimerSubject = BehaviorSubject.create();
    private Long timerDuration = 0L;

    public ConversationListItemViewModel(ConversationInfoHolder convoInfoHolder) {
        this.convoInfoHolder = convoInfoHolder;
    }

    @Override
    public void attach(CoreComponent component, INavigator navigator) {
        super.attach(component, navigator);
        // Must run before the managers below are used, since they are field-injected here.
        component.inject(this);

        // Looks the identifier up as a group first, then falls back to a profile contact.
        KikContact contact = _groupManager.getGroupbyJid(convoInfoHolder.getIdentifier(), false);
        if (contact == null){
            contact = _profile.getContact(convoInfoHolder.getIdentifier(), true);
        }

        // Shows the countdown only for an anonymous match whose end time is still ahead of server
        // time. Example: end time 90000 ms past now gives timerDuration 90000.
        if(convoInfoHolder.getMetaInfo().isAnonymouslyMatched()
                && convoInfoHolder.getMetaInfo().getChatEndTime() - TimeUtils.getServerTimeMillis() > 0){
            showTimerSubject.onNext(true);
            timerDuration = convoInfoHolder.getMetaInfo().getChatEndTime() - TimeUtils.getServerTimeMillis();
        }else{
            showTimerSubject.onNext(false);
        }

        // The timer values come from outside through the timer() subject. A value under 60000
        // raises the warning, and exactly 0 hides the timer.
        getLifecycleSubscription().add(timer().subscribe(time -> {
            if(time < timeoutMillis){
                timerWarningSubject.onNext(true);
            }
            if(time == 0){
                showTimerSubject.onNext(false);
            }
        }));

        // Stub contacts also get the bot badge.
        boolean isBot = contact.isBot() || contact.isStub();
        if (isBot) {
            badgeViewModel = new BotBadgeViewModel(contact.getBareJid(), IBadgeViewModel.BadgeSize.BADGE_SIZE_SMALL);
            badgeViewModel.attach(component, navigator);
        }
    }

    /**
     * The badge was attached by this view model, so it is detached here before the base detach.
     */
    @Override
    public void detach() {
        if (badgeViewModel != null) {
            badgeViewModel.detach();
        }
        super.detach();
    }


    @Override
    public long getId() {
        // Derived from the identifier's hash, so the same conversation keeps the same id across
        // rebuilds.
        return convoInfoHolder.getIdentifier().hashCode();
    }

    @Override
    public ConversationInfoHolder getConvoInfoHolder() {
        return convoInfoHolder;
    }

    @Override
    public BehaviorSubject<Long> timer(){
        return timerSubject;
    }

    @Override
    public Observable<Boolean> timerWarning(){
        // Emits the warning state for the starting duration first, then any later values.
        return timerWarningSubject.startWith(timerDuration < timeoutMillis);
    }

    @Override
    public Observable<Boolean> showTimer(){
        return showTimerSubject;
    }

    @Override
    public Long timerDuration(){
        return timerDuration;
    }

    @Override
    @Nullable
    public IBadgeViewModel botBadgeViewModel() {
        return badgeViewModel;
    }
}
