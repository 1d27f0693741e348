/*
 * Builds the text shown when a friend attribution is added. getGroupMembers looks up at most the
 * first three members of a group as User objects. getFamaMessageDisplayString turns a group and
 * such a user list into a sentence, preferring the group's display name, then its hashtag, then
 * the members' first names.
 */
package lynx.remix.util;

import android.content.res.Resources;

import com.fenterex.core.domain.groups.model.Group;
import com.fenterex.core.domain.users.UserRepository;
import com.fenterex.core.domain.users.model.User;
import com.fenterex.core.network.xmpp.jid.BareJid;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import lynx.remix.R;
import lynx.remix.chat.fama.FriendAttributionModels;

import rx.Observable;

public class FamaMessageUtils {

    public static Observable<List<User>> getGroupMembers(final Group group,
            UserRepository userRepository) {
        if (group == null) {
            return Observable.just(new ArrayList<>());
        }

        Iterator<BareJid> memberJids = group.getMembersList().iterator();

        List<Observable<User>> userObservables = new ArrayList<>();

        int i = 0;
        // At most three lookups start, and the display string never names more than three members.
        while(memberJids.hasNext() && i < 3) {
            BareJid memberJid = memberJids.next();
            // first() takes a single emission from each lookup, so each one finishes and zip can
            // complete.
            userObservables.add(userRepository.findUserById(memberJid).first());
            i++;
        }

        // With no members, zip would have nothing to combine, so an empty list is returned
        // directly.
        if (userObservables.isEmpty()) {
            return Observable.just(new ArrayList<>());
        }

        // zip emits one list after every lookup has produced its user, and fails if any lookup
        // fails; null or non-User values are skipped.
        return Observable.zip(userObservables, objects -> {
            List<User> members = new ArrayList<>();
            for (int j = 0; j < objects.length; j++) {
                if (objects[j] != null && objects[j] instanceof User) {
                    members.add((User) objects[j]);
                }
            }
            return members;
        });

    }

    public static String getFamaMessageDisplayString(FriendAttributionModels.FriendAttributionMessageDisplay displays, Resources res, String quotedName) {
        final String self = StringUtils.getFirstName(quotedName);

        // Without display data, only the caller's first name goes into the message.
        if (displays == null) {
            return res.getString(R.string.you_added_attribution_message, self);
        }

        Group group = displays.getGroup();

        List<User> members = displays.getUsers();

        String displayString;

        // A group display name takes precedence over the hashtag, and either one takes precedence
        // over member names.
        if (group.getDisplayName() != null) {
            displayString = group.getDisplayName();
            return res.getString(R.string.attribution_group_info_add_group_name,
                    self, displayString);
        }

        if (group.getHashtag() != null) {
            displayString = group.getHashtag();
            return res.getString(R.string.attribution_group_info_add_group_name,
                    self, displayString);
        }

        switch (members.size()) {
            case 1:
                displayString = StringUtils.getFirstName(members.get(0).getDisplayName());
                break;
            case 2:
                displayString = res.getString(R.string.attribution_group_info_add_others_two,
                        StringUtils.getFirstName(members.get(0).getDisplayName()),
                        StringUtils.getFirstName(members.get(1).getDisplayName()));
                break;
            case 3:
                int memberCount = group.getMembersList().size();
                // When three users are loaded but the group has more members, two names are shown
                // and the rest are counted. Example: a five-member group shows the first two names
                // and 3.
                if (memberCount > 3) {
                    displayString = res.getString(R.string.attribution_group_info_add_others_max,
                            StringUtils.getFirstName(members.get(0).getDisplayName()),
                            StringUtils.getFirstName(members.get(1).getDisplayName()),
                            String.valueOf(memberCount - 2));
                } else {
                    displayString = res.getString(R.string.attribution_group_info_add_others_three,
                            StringUtils.getFirstName(members.get(0).getDisplayName()),
                            StringUtils.getFirstName(members.get(1).getDisplayName()),
                            StringUtils.getFirstName(members.get(2).getDisplayName()));
                }
                break;
            // Zero users, or more than three, fall back to the plain "you added" message.
            default:
                return res.getString(R.string.you_added_attribution_message, self);
        }

        return res.getString(R.string.attribution_group_info_add, self, displayString);
    }
}
