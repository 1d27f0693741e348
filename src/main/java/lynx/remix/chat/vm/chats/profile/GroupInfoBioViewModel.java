/*
 * Backs the description section of a group info screen. It loads the group's profile, exposes its
 * bio text as a stream, and decides from the group_descriptions experiment and the viewer's admin
 * rights whether the bio and its add or edit buttons appear. It also sends analytics events for
 * loads, taps, expanding and collapsing. attach must run before any stream or edit method, because
 * it injects the dependencies and sets groupProfile, which they read. Every subscription is added
 * to the base class's lifecycle subscription, and each event reads one Group from groupStream to
 * tag itself.
 */
package lynx.remix.chat.vm.chats.profile;

import com.fenterex.components.CoreComponent;
import com.fenterex.core.domain.groups.model.Group;
import com.fenterex.core.network.xmpp.jid.BareJid;
import com.zenlafen.remix.Mixpanel;

import javax.inject.Inject;

import kik.core.chat.profile.GroupProfile;
import kik.core.interfaces.IAbManager;
import kik.core.xiphias.GroupProfileRepository;

import lynx.remix.R;
import lynx.remix.chat.vm.AbstractResourceViewModel;
import lynx.remix.chat.vm.IEditBioViewModel;
import lynx.remix.chat.vm.INavigator;
import lynx.remix.util.StringUtils;
import lynx.remix.widget.ExpandableTextView;

import rx.Observable;

public class GroupInfoBioViewModel extends AbstractResourceViewModel implements IGroupBioViewModel {

    @Inject
    GroupProfileRepository groupProfileRepository;

    @Inject
    IAbManager abManager;

    @Inject
    Mixpanel mixpanel;

    private final BareJid groupJid;
    /**
     * Null until attach runs, then the repository's profile stream for groupJid.
     */
    private Observable<GroupProfile> groupProfile;
    /**
     * Given by the caller; the event methods take only its first item, while the button streams
     * follow every item.
     */
    private Observable<Group> groupStream;

    public GroupInfoBioViewModel(BareJid groupJid, Observable<Group> groupStream) {
        this.groupJid = groupJid;
        this.groupStream = groupStream;
    }

    @Override
    public void attach(CoreComponent component, INavigator navigator) {
        // Must come before the repository call below, which would otherwise use a null field.
        component.inject(this);
        super.attach(component, navigator);

        groupProfile = groupProfileRepository.getGroupProfile(this.groupJid);

        // Fires the loaded event for each non-empty bio while either experiment variant is on;
        // distinctUntilChanged in bio() keeps an equal bio object from firing it twice in a row.
        getLifecycleSubscription().add(bio().subscribe(bioText -> {
            if (!StringUtils.isNullOrEmpty(bioText) && isBioEnabled()) {
                trackDescriptionLoaded();
            }
        }));
    }

    @Override
    public Observable<String> bio() {
        // Maps each profile to its bio object, drops consecutive equal ones, then yields its text,
        // with no bio giving an empty string. An error in the profile stream is replaced by one
        // empty string, and the stream then completes.
        return groupProfile.map(groupProfile1 -> groupProfile1.bio)
                .distinctUntilChanged()
                .map(bio -> {
                    if (bio == null) {
                        return "";
                    }

                    return bio.bioText;
                })
                .onErrorReturn(throwable -> "");
    }

    @Override
    public void onBioExpanded() {
        // chat_type is "public-group" when the group has a non-empty hashtag and "group"
        // otherwise; every event in this class uses this rule.
        getLifecycleSubscription().add(groupStream
                .first()
                .subscribe(group -> {
                    mixpanel.track("groupinfo_descriptionseemore_tapped")
                            .put("related_chat", groupJid.getLocalPart())
                            .put("chat_type", StringUtils.isNullOrEmpty(group.getHashtag()) ? "group" : "public-group")
                            .forwardToAugmentum()
                            .send();
                }));
    }

    @Override
    public void onBioContracted() {
        getLifecycleSubscription().add(groupStream
                .first()
                .subscribe(group -> {
                    mixpanel.track("groupinfo_descriptionseeless_tapped")
                            .put("related_chat", groupJid.getLocalPart())
                            .put("chat_type", StringUtils.isNullOrEmpty(group.getHashtag()) ? "group" : "public-group")
                            .forwardToAugmentum()
                            .send();
                }));
    }

    @Override
    public void onBioTapped() {

    }

    @Override
    public Observable<Boolean> canShowBio() {
        // The flag is read once, when this method is called, so the returned stream never changes
        // afterwards.
        return Observable.just(isBioEnabled());
    }

    @Override
    public Observable<Boolean> isUserBlocked() {
        // Groups are never reported as blocked.
        return Observable.just(false);
    }

    @Override
    public void onEditClicked() {
        // Uses only the first profile: the current text picks the add or edit event, then the
        // editor opens with that text, this group's JID and the group flag. The empty error
        // handler swallows failures, so nothing opens in that case.
        getLifecycleSubscription().add(groupProfile.first()
                .map(groupProfile1 -> groupProfile1.bio)
                .subscribe(bio -> {
                    // A group without a description has no bio object
                    String currentBio = bio == null ? "" : bio.bioText;
                    if (StringUtils.isNullOrEmpty(currentBio)) {
                        trackAddDescriptionTapped();
                    } else {
                        trackEditDescriptionTapped();
                    }
                    getNavigator().navigateTo(new IEditBioViewModel() {
                        @Override
                        public String currentBio() {
                            return currentBio;
                        }

                        @Override
                        public BareJid bioJid() {
                            return groupJid;
                        }

                        @Override
                        public boolean isGroupBio() {
                            return true;
                        }
                    });
                }, error -> {

                }));
    }

    @Override
    public int minLines() {
        return 2;
    }

    @Override
    public String ellipsisText() {
        // The expand prompt is the resource string in upper case.
        return _resources.getString(R.string.more).toUpperCase();
    }

    @Override
    public String actionText() {
        return _resources.getString(R.string.edit_button);
    }

    @Override
    public ExpandableTextView.ExpandableTextViewListener expandableTextViewListener() {
        // Passes the widget's expand and collapse callbacks to the matching analytics methods.
        return new ExpandableTextView.ExpandableTextViewListener() {
            @Override
            public void onExpanded() {
                onBioExpanded();
            }

            @Override
            public void onContracted() {
                onBioContracted();
            }
        };
    }

    @Override
    public Observable<Boolean> showAddDescriptionButton() {
        // Only the "inline" variant can show buttons; "list" still enables the bio but leaves both
        // button streams false. combineLatest waits for both a group and a bio, then re-evaluates
        // on each new item from either.
        if (abManager.isIn("group_descriptions", "inline")) {
            // Example: an admin with an empty bio gets true here and false from
            // showInlineActionButton; a non-admin gets false from both.
            return Observable.combineLatest(groupStream, bio(), (group, bio) -> StringUtils.isNullOrEmpty(bio) && group.getCurrentUserPermissions().isAdmin());
        }

        return Observable.just(false);
    }

    @Override
    public Observable<Boolean> showInlineActionButton() {
        if (abManager.isIn("group_descriptions", "inline")) {
            // The inverse of the add button: shown to admins only when a bio exists.
            return Observable.combineLatest(groupStream, bio(), (group, bio) -> !StringUtils.isNullOrEmpty(bio) && group.getCurrentUserPermissions().isAdmin());
        }

        return Observable.just(false);
    }

    private void trackDescriptionLoaded() {
        // Unlike the tap events, this one also records whether the viewer is an admin.
        getLifecycleSubscription().add(groupStream
                .first()
                .subscribe(group -> {
                    mixpanel.track("groupinfo_description_loaded")
                            .put("user_is_admin", group.getCurrentUserPermissions().isAdmin())
                            .put("related_chat", groupJid.getLocalPart())
                            .put("chat_type", StringUtils.isNullOrEmpty(group.getHashtag()) ? "group" : "public-group")
                            .forwardToAugmentum()
                            .send();
                }));
    }

    private void trackEditDescriptionTapped() {
        getLifecycleSubscription().add(groupStream
                .first()
                .subscribe(group -> {
                    mixpanel.track("groupinfo_editdescription_tapped")
                            .put("related_chat", groupJid.getLocalPart())
                            .put("chat_type", StringUtils.isNullOrEmpty(group.getHashtag()) ? "group" : "public-group")
                            .forwardToAugmentum()
                            .send();
                }));
    }

    private void trackAddDescriptionTapped() {
        getLifecycleSubscription().add(groupStream
                .first()
                .subscribe(group -> {
                    mixpanel.track("groupinfo_adddescription_tapped")
                            .put("related_chat", groupJid.getLocalPart())
                            .put("chat_type", StringUtils.isNullOrEmpty(group.getHashtag()) ? "group" : "public-group")
                            .forwardToAugmentum()
                            .send();
                }));
    }

    private boolean isBioEnabled() {
        // True for either variant of the group_descriptions experiment, so the bio can be enabled
        // while the buttons stay hidden.
        return abManager.isIn("group_descriptions", "inline") || abManager.isIn("group_descriptions", "list");

    }
}
