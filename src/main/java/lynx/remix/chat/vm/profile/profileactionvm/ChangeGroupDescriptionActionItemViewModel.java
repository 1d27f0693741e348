/*
 * Row in a group's info screen that lets the user edit the group description. attach injects the
 * profile repository and the mixpanel instance, then opens a stream of the group's profile by jid.
 * tapped must run after attach. It starts two independent one-shot subscriptions tied to the
 * lifecycle: one records a tap event, and the other reads the current bio and opens the bio editor
 * for that group.
 */
package lynx.remix.chat.vm.profile.profileactionvm;

import com.fenterex.components.CoreComponent;
import com.fenterex.core.domain.groups.model.Group;
import com.fenterex.core.network.xmpp.jid.BareJid;
import com.zenlafen.remix.Mixpanel;

import javax.inject.Inject;

import kik.core.chat.profile.Bio;
import kik.core.chat.profile.GroupProfile;
import kik.core.xiphias.GroupProfileRepository;

import lynx.remix.R;
import lynx.remix.chat.vm.IEditBioViewModel;
import lynx.remix.chat.vm.INavigator;
import lynx.remix.chat.vm.profile.AbstractActionItemViewModel;
import lynx.remix.util.StringUtils;

import rx.Observable;

public class ChangeGroupDescriptionActionItemViewModel extends AbstractActionItemViewModel {

    @Inject
    GroupProfileRepository groupProfileRepository;

    @Inject
    Mixpanel mixpanel;

    private final BareJid groupJid;
    /**
     * Null until attach runs.
     */
    private Observable<GroupProfile> groupProfileObservable;
    private Observable<Group> groupObservable;

    public ChangeGroupDescriptionActionItemViewModel(BareJid groupJid, Observable<Group> group) {
        this.groupJid = groupJid;
        this.groupObservable = group;
    }

    @Override
    public void attach(CoreComponent component, INavigator navigator) {
        // Injection comes before super.attach and before the repository call below, both of which
        // need injected members.
        component.inject(this);
        super.attach(component, navigator);
        this.groupProfileObservable = groupProfileRepository.getGroupProfile(groupJid);
    }

    @Override
    public Observable<String> title() {
        return Observable.just(getString(R.string.change_group_description));
    }

    @Override
    public void tapped() {
        // first() takes only the first group emission. The chat_type is "group" when the hashtag
        // is null or empty and "public-group" otherwise; for example, a hashtag of "#cats" gives
        // "public-group".
        getLifecycleSubscription().add(groupObservable.first().subscribe(group -> {
            mixpanel
                .track("groupinfo_editdescription_tapped")
                .put("related_chat", groupJid.getLocalPart())
                .put("chat_type", StringUtils.isNullOrEmpty(group.getHashtag()) ? "group" : "public-group")
                .forwardToAugmentum()
                .send();
        }));
        // Any error from the profile stream becomes an empty Bio, so the editor still opens. In
        // RxJava 1 that includes first() finding no profile.
        getLifecycleSubscription().add(groupProfileObservable.first()
                .map(p -> p.bio)
                .onErrorReturn(t -> new Bio(""))
                .subscribe(bio -> {
            getNavigator().navigateTo(new IEditBioViewModel() {
                @Override
                public String currentBio() {
                    // A null bio or blank text both become "", so the editor never receives null.
                    return bio == null || StringUtils.isNullOrEmpty(bio.bioText) ? "" : bio.bioText;
                }

                @Override
                public BareJid bioJid() {
                    return groupJid;
                }

                @Override
                public boolean isGroupBio() { return true; }
            });
        }));
    }
}
