/*
 * Static helpers for showing groups and members by name. Two comparators order users by display
 * name and put null users last; the User version also puts users without a display name last. Both
 * getDisplayableGroupName overloads choose a group title in the same order: a non-empty display
 * name, then a non-empty hashtag, then a comma-separated list of member first names. The Group
 * overload builds that list asynchronously through a UserRepository, while the DisplayOnlyGroup
 * overload builds it from members the group already carries.
 */
package lynx.remix.chat.vm.profile;

import com.fenterex.core.domain.groups.model.DisplayOnlyGroup;
import com.fenterex.core.domain.groups.model.DisplayOnlyUser;
import com.fenterex.core.domain.groups.model.Group;
import com.fenterex.core.domain.users.UserRepository;
import com.fenterex.core.domain.users.model.User;
import com.fenterex.core.network.xmpp.jid.BareJid;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import lynx.remix.util.StringUtils;

import rx.Observable;
import rx.functions.Func2;

public class GroupUtils {

  /**
   * A Func2 sort function rather than a Comparator, usable wherever RxJava expects one, such as
   * toSortedList. Example: a user named "Bo" compared with a user without a name returns -1, so
   * the named user sorts first.
   */
  public static final Func2<User, User, Integer> DISPLAY_NAME_COMPARATOR_FUNC = (lhs, rhs) -> {
    if (lhs == rhs) {
      return 0;
    }
    if (lhs == null || lhs.getDisplayName() == null) {
      // When both sides lack a name they count as equal; when only lhs lacks one, it sorts after
      // rhs.
      return (rhs == null || rhs.getDisplayName() == null) ? 0 : 1;
    }
    if (rhs == null || rhs.getDisplayName() == null) {
      return -1;
    }
    return lhs.getDisplayName().compareTo(rhs.getDisplayName());
  };

  /**
   * Unlike the Func2 version, only a null user is sorted last; display names are compared
   * directly.
   */
  public static final Comparator<DisplayOnlyUser> DISPLAY_NAME_COMPARATOR = (lhs, rhs) -> {
    if (lhs == rhs) {
      return 0;
    }
    if (lhs == null) {
      return 1;
    }
    if (rhs == null) {
      return -1;
    }
    return lhs.getDisplayName().compareTo(rhs.getDisplayName());
  };

  /**
   * The name and hashtag cases return a one-item Observable at once; the member case emits only
   * after every member lookup has produced a user.
   */
  public static Observable<String> getDisplayableGroupName(Group group, UserRepository userRepository) {
    if (!StringUtils.isNullOrEmpty(group.getDisplayName())) {
      return Observable.just(group.getDisplayName());
    } else if (!StringUtils.isNullOrEmpty(group.getHashtag())) {
      return Observable.just(group.getHashtag());
    } else {
      // Look up the group's members, sorted by local part, and join their first names.
      final List<BareJid> groupMembers = new ArrayList<>(group.getMembersList());
      // Sorting a copy leaves the group's own member list untouched and fixes the name order:
      // members with local parts c, a, b are joined as a, b, c.
      Collections.sort(groupMembers, (b1, b2) -> b1.getLocalPart().compareTo(b2.getLocalPart()));
      List<Observable<User>> groupMemberUsers = new ArrayList<>();
      for (BareJid jid : groupMembers) {
        // first() limits each lookup to a single User, so the zipped result emits once and then
        // completes.
        groupMemberUsers.add(userRepository.findUserById(jid).first());
      }
      // zip over no sources would emit nothing, so a group without members gets an empty name
      // directly.
      if (groupMemberUsers.isEmpty()) {
        return Observable.just("");
      }
      return Observable.zip(groupMemberUsers, list -> {
        StringBuilder groupName = new StringBuilder();
        for (int i = 0; i < list.length; i++) {
          // zip hands over an Object[], and the instanceof check also skips null entries. With
          // first names A and B, the builder holds "A, B, " before the trailing separator is cut.
          if (list[i] instanceof User) {
            groupName.append(StringUtils.getFirstName(((User) list[i]).getDisplayName()));
            groupName.append(", ");
          }
        }
        // Last index of the string buffer is a ", " at this point. Exclude the comma and white space in the final
        // result.
        return groupName.subSequence(0, groupName.length() - 2).toString();
      });
    }
  }

  /**
   * Uses the same fallback order, but the members are already resolved on the DisplayOnlyGroup, so
   * the name is computed synchronously and members are sorted by display name rather than by JID.
   */
  public static String getDisplayableGroupName(DisplayOnlyGroup group) {
    if (!StringUtils.isNullOrEmpty(group.getDisplayName())) {
      return group.getDisplayName();
    } else if (!StringUtils.isNullOrEmpty(group.getHashtag())) {
      return group.getHashtag();
    } else {
      final List<DisplayOnlyUser> groupMembers = new ArrayList<>(group.getGroupMembers());
      Collections.sort(groupMembers, (b1, b2) -> b1.getDisplayName().compareTo(b2.getDisplayName()));
      StringBuilder groupName = new StringBuilder();
      for (DisplayOnlyUser user : groupMembers) {
        groupName.append(StringUtils.getFirstName(user.getDisplayName()));
        groupName.append(", ");
      }
      // With no members the builder is empty, so its text is returned as is instead of being cut
      // by two characters.
      if (groupName.length() < 2) {
        return groupName.toString();
      }
      return groupName.subSequence(0, groupName.length() - 2).toString();
    }
  }
}
