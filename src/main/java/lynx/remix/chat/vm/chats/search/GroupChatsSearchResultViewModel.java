/*
 * Builds a chats-search row for one group, identified by its jid and the search term that produced
 * it. Subclasses supply the layout type and the display name. This class supplies the group image,
 * a subtitle made from roster members whose usernames match the term, click navigation into the
 * chat, and a stable row id. Dependencies are injected in attach, so any method that reads the
 * group manager, profile or resources must run after attach.
 */
package lynx.remix.chat.vm.chats.search;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import com.fenterex.components.CoreComponent;
import com.zenlafen.remix.Mixpanel;

import java.util.List;

import javax.inject.Inject;

import kik.core.datatypes.KikContact;
import kik.core.datatypes.KikGroup;
import kik.core.interfaces.IContactImageProvider;
import kik.core.interfaces.IGroupManager;
import kik.core.interfaces.IImageRequester;
import kik.core.interfaces.IProfile;
import kik.core.util.KikGroupUtils;

import lynx.remix.R;
import lynx.remix.chat.vm.DummyChatViewModel;
import lynx.remix.chat.vm.INavigator;
import lynx.remix.util.StringUtils;

import rx.Observable;

public abstract class GroupChatsSearchResultViewModel extends AbstractChatsSearchResultViewModel {
    /**
     * Key for every group lookup and the sole input to getId.
     */
    protected final String _groupJid;
    
    /**
     * Matched case-insensitively as a username prefix when the subtitle is built.
     */
    protected final String _searchTerm;

    @Inject
    protected IContactImageProvider<Bitmap> _contactImageProvider;
    @Inject IProfile profile;
    @Inject IGroupManager groupManager;
    @Inject Resources resources;
    @Inject Mixpanel mixpanel2;

    public GroupChatsSearchResultViewModel(String groupJid, String searchTerm, boolean isLastInSection) {
        super(isLastInSection);
        _groupJid = groupJid;
        _searchTerm = searchTerm;
    }

    @Override
    public void attach(CoreComponent component, INavigator navigator) {
        // Injection runs before super.attach, so the fields are already set when the base attach
        // runs.
        component.inject(this);
        super.attach(component, navigator);
    }

    @Override
    public Observable<IImageRequester<Bitmap>> image() {
        // The group is looked up on each call; an unknown jid is passed on as a null item.
        return _contactImageProvider.imageForGroup(Observable.just(groupManager.getGroupbyJid(_groupJid, false)));
    }

    @Override
    public Observable<String> username() {
        return Observable.just(getUsernamesForGroup(_groupJid));
    }

    @Override
    public void onItemClick() {
        fireSearchResultTappedMetric();
        // Groups always pass true in the place where the one-to-one row passes the contact's
        // roster flag.
        getNavigator().navigateTo(new DummyChatViewModel(_groupJid, chatOpenSourceType(), true));
    }

    @Override
    public long getId() {
        // The id comes only from the jid's hashCode, so the same group keeps the same id whatever
        // the search term.
        return _groupJid.hashCode();
    }
    
    @NonNull
    protected String getUsernamesForGroup(String groupJid) {
        // An unknown group gives an empty subtitle rather than a label.
        KikGroup group = groupManager.getGroupbyJid(groupJid, false);
        if (group == null) {
            return "";
        }

        StringBuilder usernameBuilder = new StringBuilder();
        List<String> members = group.getMembers();

        int numUsernamesMatchingSearchTerm = 0;
        
        // Keeps, in member-list order and comma-separated, each member whose contact is known, in
        // the roster, and whose username starts with the term.
        for (int i = 0; i < members.size(); i++) {
            String memberJid = members.get(i);

            KikContact contact = profile.getContact(memberJid, false);
            if (contact != null && contact.isInRoster() && StringUtils.caseInsensitivePrefixMatch(contact.getUserName(), _searchTerm)) {
                if (usernameBuilder.length() > 0) {
                    usernameBuilder.append(", ");
                }
                usernameBuilder.append(contact.getUserName());
                
                ++numUsernamesMatchingSearchTerm;
            }
        }

        // With no match, a public group shows its hashtag; a private group shows a member count
        // that adds one to members.size(), e.g. 4 members gives 5.
        if (numUsernamesMatchingSearchTerm == 0) {
            if (group.isPublic()) {
                return KikGroupUtils.ensureHashtagAtFront(group.getHashtag());
            }
            if (members.size() == 0) {
                return resources.getString(R.string.chats_search_private_group_no_member_matches_just_you);
            } else {
                return resources.getString(R.string.chats_search_private_group_no_member_matches, members.size() + 1);
            }
        } else if (numUsernamesMatchingSearchTerm == members.size()) {
            return resources.getString(R.string.chats_search_private_group_member_matches_all_plus_you, usernameBuilder.toString());
        } else {
            // Some members matched: with 3 members and 2 matches, the remaining count passed is 3
            // - 2 + 1 = 2.
            return resources.getString(R.string.chats_search_private_group_member_matches_multiple_others, usernameBuilder.toString(), members.size() - numUsernamesMatchingSearchTerm + 1);
        }
    }


}
