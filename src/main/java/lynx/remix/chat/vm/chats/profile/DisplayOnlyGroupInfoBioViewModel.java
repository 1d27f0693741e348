/*
 * Backs a read-only view of a group's description. attach injects dependencies and fetches the
 * group profile stream. bio() maps that stream to the description text, turning a missing bio or a
 * stream error into an empty string and sending a load event whenever non-empty text arrives.
 * Expand and collapse taps from the text view's listener become analytics events tagged with the
 * group's local part and chat type. Edit, tap and add-description actions do nothing or stay
 * hidden. attach must run before bio(), since the profile stream is only set there.
 */
package lynx.remix.chat.vm.chats.profile;

import com.fenterex.components.CoreComponent;
import com.fenterex.core.network.xmpp.jid.BareJid;
import com.zenlafen.remix.Mixpanel;

import javax.inject.Inject;

import kik.core.chat.profile.GroupProfile;
import kik.core.interfaces.IAbManager;
import kik.core.xiphias.GroupProfileRepository;

import lynx.remix.R;
import lynx.remix.chat.vm.AbstractResourceViewModel;
import lynx.remix.chat.vm.INavigator;
import lynx.remix.util.StringUtils;
import lynx.remix.widget.ExpandableTextView;

import rx.Observable;

public class DisplayOnlyGroupInfoBioViewModel extends AbstractResourceViewModel implements IGroupBioViewModel {

    @Inject
    GroupProfileRepository profileRepository;

    @Inject
    IAbManager abManager;

    @Inject
    Mixpanel mixpanel;

    /**
     * Null until attach runs; bio() dereferences it.
     */
    private Observable<GroupProfile> groupProfileObservable;
    private final BareJid groupJid;
    private final String chatType;

    public DisplayOnlyGroupInfoBioViewModel(BareJid groupJid, boolean isPrivateGroup) {
        this.groupJid = groupJid;
        // A private group reports "group" and any other group "public-group"; every event sent
        // from this class carries this value as chat_type.
        this.chatType = isPrivateGroup ? "group" : "public-group";
    }

    @Override
    public void attach(CoreComponent coreComponent, INavigator navigator) {
        // Injection runs first so profileRepository is set before the profile lookup below.
        coreComponent.inject(this);
        super.attach(coreComponent, navigator);
        this.groupProfileObservable = profileRepository.getGroupProfile(groupJid);
    }

    @Override
    public Observable<String> bio() {
        // The load event fires inside this map, before distinctUntilChanged, so it is sent for
        // every emitted profile with non-empty text, even repeats of the same text. After an
        // error, onErrorReturn emits "" and the stream completes.
        return groupProfileObservable.map(item -> item.bio).map(bio -> {
            if (bio == null) {
                return "";
            }

            if (!StringUtils.isNullOrEmpty(bio.bioText)) {
                logBioLoaded();
            }

            return bio.bioText;
        }).onErrorReturn(error -> "").distinctUntilChanged();
    }

    @Override
    public void onBioTapped() {
        // NOP
    }

    @Override
    public void onBioExpanded() {
        mixpanel.track("groupinfo_descriptionseemore_tapped")
                .put("related_chat", groupJid.getLocalPart())
                .put("chat_type", chatType)
                .forwardToAugmentum()
                .send();
    }

    @Override
    public void onBioContracted() {
        mixpanel.track("groupinfo_descriptionseeless_tapped")
                .put("related_chat", groupJid.getLocalPart())
                .put("chat_type", chatType)
                .forwardToAugmentum()
                .send();
    }

    @Override
    public void onEditClicked() {
        // NOP
    }

    @Override
    public Observable<Boolean> canShowBio() {
        // True for either the "list" or the "inline" variant of the group_descriptions experiment;
        // both checks run once, when this method is called.
        return Observable.just(abManager.isIn("group_descriptions", "list") || abManager.isIn("group_descriptions", "inline"));
    }

    @Override
    public Observable<Boolean> isUserBlocked() {
        return Observable.just(false);
    }

    @Override
    public String ellipsisText() {
        return _resources.getString(R.string.more).toUpperCase();
    }

    @Override
    public String actionText() {
        return _resources.getString(R.string.edit_button);
    }

    @Override
    public ExpandableTextView.ExpandableTextViewListener expandableTextViewListener() {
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
        return Observable.just(false);
    }

    @Override
    public Observable<Boolean> showInlineActionButton() {
        return Observable.just(false);
    }

    @Override
    public int minLines() {
        return 2;
    }

    private void logBioLoaded() {
        // user_is_admin is sent as false for every load event from this class.
        mixpanel.track("grouppreview_description_loaded")
                .put("related_chat", groupJid.getLocalPart())
                .put("chat_type", chatType)
                .put("user_is_admin", false)
                .forwardToAugmentum()
                .send();
    }
}
