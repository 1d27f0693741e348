/*
 * Builds a search row for a username lookup, driven by a Promise of the contact. The constructor
 * reads the promise state once: a finished promise is applied at once; otherwise the row enters
 * the searching state and listens for the result. Results are pushed into BehaviorSubjects, so
 * views that subscribe later still get the current found, not-found, timed-out, searching and bot
 * values. A found contact creates a bot badge, which attach attaches; detach drops the badge and
 * stops listening. Tapping a found contact checks through the user repository whether it is a bot,
 * then opens its profile.
 */
package lynx.remix.chat.vm.chats.search;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.text.Html;

import com.fenterex.components.CoreComponent;
import com.fenterex.core.domain.users.UserRepository;
import com.fenterex.core.network.xmpp.jid.BareJid;
import com.fenterex.events.Promise;
import com.fenterex.events.PromiseListener;

import javax.inject.Inject;

import kik.core.datatypes.KikContact;
import kik.core.interfaces.IContactImageProvider;
import kik.core.interfaces.IImageRequester;
import kik.core.net.StanzaException;

import lynx.remix.R;
import lynx.remix.chat.fama.FriendAttributionModels;
import lynx.remix.chat.vm.IBadgeViewModel;
import lynx.remix.chat.vm.INavigator;
import lynx.remix.chat.vm.profile.BotBadgeViewModel;
import lynx.remix.chat.vm.profile.ProfileBuilder;
import lynx.remix.util.StringUtils;

import rx.Observable;
import rx.subjects.BehaviorSubject;

public class UsernameSearchResultViewModel extends AbstractChatsSearchResultViewModel implements IUsernameSearchResultViewModel {
    /**
     * Never null; drives the not-found text and the row id.
     */
    private final String searchTerm;
    @Inject protected IContactImageProvider<Bitmap> _contactImageProvider;
    @Inject protected Resources _resources;
    @Inject protected UserRepository _userRepository;

    /**
     * Each flag starts false and replays its latest value to new subscribers.
     */
    private final BehaviorSubject<Boolean> contactFoundSubject = BehaviorSubject.create(false);
    private final BehaviorSubject<Boolean> contactNotFoundSubject = BehaviorSubject.create(false);
    private final BehaviorSubject<Boolean> searchingSubject = BehaviorSubject.create(false);
    private final BehaviorSubject<Boolean> searchTimedOutSubject = BehaviorSubject.create(false);
    /**
     * Has no initial value, so image, displayName and username emit nothing until a contact is
     * found.
     */
    private final BehaviorSubject<KikContact> contactSubject = BehaviorSubject.create();
    private final BehaviorSubject<Boolean> botSubject = BehaviorSubject.create(false);
    private final Promise<KikContact> contactPromise;
    /**
     * Forwards the promise's outcome; detach removes it, so a late result no longer changes this
     * row.
     */
    private final PromiseListener<KikContact> contactPromiseListener = new PromiseListener<KikContact>() {
        @Override
        public void succeeded(KikContact contact) {
            onContactFound(contact);
        }

        @Override
        public void failed(Throwable e) {
            onSearchFailed(e);
        }
    };
    /**
     * Set when a contact is found and cleared by detachBadge.
     */
    private IBadgeViewModel badgeViewModel;

    protected UsernameSearchResultViewModel(Promise<KikContact> contactPromise, String userName) {
        // This row always counts as last in its section.
        super(true);

        this.searchTerm = StringUtils.nullToEmpty(userName);
        this.contactPromise = contactPromise;
        
        // Exactly one branch runs, depending on whether the promise has already succeeded, already
        // failed, or is still pending.
        if (contactPromise.isSuccess()) {
            onContactFound(contactPromise.getResult());
        } else if (contactPromise.isFailed()) {
            onSearchFailed(contactPromise.getFailureReason());
        } else {
            // Searching is set before the listener is registered, so a result delivered on
            // registration leaves searching false.
            startSearch();
            contactPromise.add(contactPromiseListener);
        }
    }

    @Override
    public void attach(CoreComponent component, INavigator navigator) {
        component.inject(this);
        super.attach(component, navigator);

        // The badge exists here only if a contact was found earlier, such as a promise that had
        // already succeeded at construction.
        if (badgeViewModel != null) {
            badgeViewModel.attach(component, navigator);
        }
    }

    @Override
    public void detach() {
        detachBadge();
        // After this, promise callbacks no longer reach this row's subjects.
        contactPromise.remove(contactPromiseListener);
        super.detach();
    }

    @Override
    public LayoutType layoutType() {
        return LayoutType.UsernameSearch;
    }

    @Override
    public Observable<IImageRequester<Bitmap>> image() {
        return _contactImageProvider.imageForContact(contactSubject);
    }

    @Override
    public Observable<String> displayName() {
        // Only a null contact is mapped to ""; a contact's own display name is passed as it is.
        return contactSubject.flatMap(contact -> Observable.just(contact == null ? "" : contact.getDisplayName()));
    }

    @Override
    public Observable<String> username() {
        return contactSubject.flatMap(contact -> Observable.just(contact == null ? "" : contact.getUserName()));
    }
    
    @Override
    public Observable<Boolean> contactFound() {
        return contactFoundSubject;
    }

    @Override
    public Observable<Boolean> searching() {
        return searchingSubject;
    }
    
    @Override
    public Observable<Boolean> searchTimedOut() {
        return searchTimedOutSubject;
    }

    @Override
    public Observable<Boolean> contactNotFound() {
        return contactNotFoundSubject;
    }

    @Override
    public Observable<Boolean> isBot() {
        return botSubject;
    }

    @Override
    public IBadgeViewModel botBadgeViewModel() {
        // Hands out the badge only while it reports being attached, otherwise null.
        return (badgeViewModel != null && badgeViewModel.isAttached()) ? badgeViewModel : null;
    }

    @Override
    public CharSequence contactNotFoundDescription() {
        // The term is HTML-escaped before it goes into the format string, so markup the user typed
        // shows as text after Html.fromHtml.
        return Html.fromHtml(String.format(_resources.getString(R.string.format_user_not_found), StringUtils.escapeHtml(searchTerm)));
    }

    @Override
    public void onItemClick() {
        // Taps do nothing until the promise holds a contact.
        if (contactPromise.getResult() != null) {
            fireSearchResultTappedMetric();
            FriendAttributionModels.ProfileAttributionModel fa = null;
            // The attribution model is built only when attribution exists, with its other three
            // fields left null.
            if (friendAttribution() != null) {
                fa = new FriendAttributionModels.ProfileAttributionModel(
                        friendAttribution(),
                        null,
                        null,
                        null
                );
            }
            BareJid user = contactPromise.getResult().getBareJid();

            final FriendAttributionModels.ProfileAttributionModel faFinal = fa;
            // Takes the first user emitted; an error or an empty stream becomes null, and a null
            // user counts as not a bot, so the profile still opens.
            _userRepository.findUserById(user)
                    .first()
                    .toSingle()
                    .onErrorReturn(throwable -> null)
                    .map(user1 -> user1 != null && user1.isBot())
                    .subscribe(aBoolean -> {
                        // Opens the profile with the open-chat option and the bot flag found
                        // above.
                        getNavigator()
                                .navigateTo(ProfileBuilder.init(user)
                                        .friendAttributeModel(faFinal)
                                        .setIsBot(aBoolean)
                                        .showOpenChat(true)
                                        .build());
                    });
        }
    }

    @Override
    public long getId() {
        // The id comes from the search term, since the row exists before any contact is known.
        return searchTerm.hashCode();
    }

    /**
     * Sets found to true before searching to false, then emits the contact and its bot flag.
     */
    private void onContactFound(KikContact contact) {
        badgeViewModel = new BotBadgeViewModel(contact.getBareJid(), IBadgeViewModel.BadgeSize.BADGE_SIZE_SMALL);
        contactFoundSubject.onNext(true);
        searchingSubject.onNext(false);
        contactSubject.onNext(contact);
        botSubject.onNext(contact.isBot());
    }

    private void onSearchFailed(Throwable e) {
        // A StanzaException with code 101 sets the timed-out flag; any other failure, of any type,
        // sets not-found.
        if (e instanceof StanzaException && ((StanzaException) e).getErrorCode() == 101) {
            searchTimedOutSubject.onNext(true);
        } else {
            contactNotFoundSubject.onNext(true);
        }
        // Searching is switched off after either kind of failure.
        searchingSubject.onNext(false);
    }

    private void startSearch() {
        // Drops any existing badge before entering the searching state.
        detachBadge();
        searchingSubject.onNext(true);
    }

    private void detachBadge() {
        if (badgeViewModel != null) {
            // Detached before being nulled, so the badge is released and not just forgotten.
            badgeViewModel.detach();
            badgeViewModel = null;
        }
    }
}
