/*
 * Group version of the convo theme action. It publishes whether theme changes are blocked through
 * a BehaviorSubject, and both subtitle and isEnabled are derived from it. Admins are never
 * blocked. For other members, the value follows the conversation profile's isAdminLocked flag.
 */
package lynx.remix.chat.vm.profile.profileactionvm;

import com.fenterex.components.CoreComponent;

import javax.annotation.Nonnull;
import javax.inject.Inject;

import kik.core.chat.profile.IConvoProfileRepository;
import kik.core.datatypes.ConvoId;
import kik.core.datatypes.MemberPermissions;

import lynx.remix.R;
import lynx.remix.chat.vm.INavigator;

import rx.Observable;
import rx.subjects.BehaviorSubject;

public class GroupChangeConvoThemeActionItemViewModel extends ChangeConvoThemeActionItemViewModel {

    @Inject
    IConvoProfileRepository convoProfileRepository;

    /**
     * The value true means blocked. It holds no value until attach emits one, so subscribers see
     * nothing before that.
     */
    private BehaviorSubject<Boolean> enabledSubject = BehaviorSubject.create();
    private boolean isAdmin;

    public GroupChangeConvoThemeActionItemViewModel(@Nonnull ConvoId id, MemberPermissions permissions) {
        super(id);
        isAdmin = permissions.isAdmin();
    }

    @Override
    public void attach(CoreComponent component, INavigator navigator) {
        component.inject(this);
        super.attach(component, navigator);

        // Example: a non-admin in a group whose profile is admin-locked gets true, which yields
        // the invalid-theme subtitle and isEnabled false.
        if (isAdmin) {
            enabledSubject.onNext(false);
        } else {
            // Errors are swallowed. If the profile lookup fails, the subject never emits and
            // subtitle and isEnabled emit nothing.
            getLifecycleSubscription().add(convoProfileRepository.profileForConvoId(_convoId)
                    .subscribe(profile -> enabledSubject.onNext(profile.isAdminLocked()),
                            throwable -> { }));
        }
    }

    @Override
    public Observable<String> subtitle() {
        // An empty string is emitted while changes are allowed.
        return enabledSubject.map(enabled -> enabled ? getString(R.string.subtitle_change_theme_invalid) : "");
    }

    @Override
    public Observable<Boolean> isEnabled() {
        return enabledSubject.map(b -> !b);
    }
}
