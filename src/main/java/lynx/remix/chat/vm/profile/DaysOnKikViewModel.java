/*
 * Produces the days-on-Kik text, a flag saying whether to show it, and a background style for a
 * contact whose bare JID arrives on a stream. The repositories are injected in attach, so the
 * Observables must be subscribed after attach. Each Observable flat-maps the JID stream onto a
 * repository lookup.
 */
package lynx.remix.chat.vm.profile;

import com.fenterex.components.CoreComponent;
import com.fenterex.content.IThemeDefaults;
import com.fenterex.core.domain.users.UserRepository;
import com.fenterex.core.domain.users.model.User;
import com.fenterex.core.network.xmpp.jid.BareJid;

import javax.inject.Inject;

import kik.core.chat.profile.IContactProfileRepository;
import kik.core.interfaces.IProfile;
import kik.core.themes.items.IStyle;
import kik.core.themes.items.StyleIdentifier;

import lynx.remix.R;
import lynx.remix.chat.vm.AbstractResourceViewModel;
import lynx.remix.chat.vm.IDaysOnKikViewModel;
import lynx.remix.chat.vm.INavigator;

import rx.Observable;

public class DaysOnKikViewModel extends AbstractResourceViewModel implements
        IDaysOnKikViewModel {
    @Inject
    protected IContactProfileRepository _profileRepository;
    @Inject
    protected IProfile _users;
    @Inject
    protected UserRepository _userRepository;
    @Inject
    protected IThemeDefaults _themeDefaults;

    private final Observable<BareJid> jidStream;
    /**
     * Stays null when the one-argument constructor is used, which makes style() fall back to the
     * theme's default background.
     */
    private Observable<IStyle> styleOverride;

    public DaysOnKikViewModel(Observable<BareJid> jidStream) {
        this.jidStream = jidStream;
    }

    public DaysOnKikViewModel(Observable<BareJid> jidStream, Observable<IStyle> styleOverride) {
        this(jidStream);
        this.styleOverride = styleOverride;
    }

    @Override
    public void attach(CoreComponent component, INavigator nav) {
        super.attach(component, nav);
        // Injection runs after super.attach, so the four @Inject fields are null until this line.
        component.inject(this);
    }

    /**
     * @return -1L if the days cannot be loaded
     */
    private Observable<Long> loadDaysSinceRegistration() {
        // Adding one counts the registration day itself, so 0 days since registration gives 1 and
        // the singular text. The initial -1 and the -1 returned on error both mean unknown, which
        // formats to null.
        return jidStream.flatMap(_profileRepository::profileForJid)
                .map(p -> p.daysSinceRegistration() + 1L)
                .onErrorReturn(e -> -1L)
                .startWith(-1L);
    }

    /**
     * @return null if days < 1 or cannot be loaded
     */
    private String formatDaysText(long days) {
        if (days <= 0) {
            return null;
        }
        int formatKey = days == 1 ?
                R.string.days_on_kik_format_singular :
                R.string.days_on_kik_format;
        // Wraps the number in double asterisks before formatting; with 5 days and a resource of
        // "%d days", the result is "**5** days".
        String format = getString(formatKey).replace("%d", "**%d**");
        return String.format(format, days);
    }

    /**
     * Emits a string describing how many days this contact has been on Kik, or null if the
     * string cannot be loaded.
     */
    @Override
    public Observable<String> daysOnKik() {
        return loadDaysSinceRegistration().map(this::formatDaysText);
    }

    @Override
    public Observable<Boolean> shouldShowDaysOnKik() {
        Observable<Long> days = loadDaysSinceRegistration();
        Observable<Boolean> removed = loadUserRemoved();
        Observable<User> user = jidStream.flatMap(_userRepository::findUserById);
        // combineLatest emits only after days, removed and user have each emitted; since days
        // starts with -1, the flag is false until the real count arrives.
        return Observable.combineLatest(
                days, removed, user,
                (d, r, u) -> d > 0 && !r && !u.isBot()
        );
    }

    @Override
    public Observable<IStyle> style() {
        if(styleOverride == null)
            return Observable.just(_themeDefaults.getDefaultStyles().get(StyleIdentifier.BACKGROUND));
        else
            return styleOverride;
    }

    private Observable<Boolean> loadUserRemoved() {
        return jidStream.flatMap(_userRepository::isUserRemoved);
    }
}
