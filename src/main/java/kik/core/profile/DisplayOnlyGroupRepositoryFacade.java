/*
 * Serves display-only group lookups by hashtag or invite code. It validates the input first, then
 * wraps the group manager's promise as a Single and converts the returned group into the immutable
 * domain model. Member roles are sorted into admin sets during that conversion.
 */
package kik.core.profile;

import com.fenterex.core.domain.groups.DisplayOnlyGroupRepository;
import com.fenterex.core.domain.groups.model.DisplayOnlyGroup;
import com.fenterex.core.domain.groups.model.DisplayOnlyUser;
import com.fenterex.core.domain.groups.model.ImmutableDisplayOnlyGroup;
import com.fenterex.core.domain.groups.model.ImmutableDisplayOnlyUser;

import java.util.HashSet;
import java.util.Set;

import kik.core.datatypes.KikDisplayOnlyContact;
import kik.core.datatypes.KikDisplayOnlyGroup;
import kik.core.datatypes.MemberPermissions;
import kik.core.interfaces.IGroupManager;
import kik.core.observable.KikObservable;
import kik.core.util.KikGroupUtils;
import kik.core.util.StringUtils;

import rx.Single;

public class DisplayOnlyGroupRepositoryFacade implements DisplayOnlyGroupRepository {

    private final IGroupManager groupManager;

    public DisplayOnlyGroupRepositoryFacade(IGroupManager groupManager) {
        this.groupManager = groupManager;
    }

    @Override
    public Single<DisplayOnlyGroup> findDisplayOnlyGroupByHashtag(String hashtag) {
        // An empty string fails here with an index exception before any validation, and null fails
        // with a null-pointer exception.
        if (hashtag.charAt(0) != '#') {
            hashtag = KikGroupUtils.ensureHashtagAtFront(hashtag);
        }

        // Requires '#' followed by 2 to 32 letters, digits, underscores or dots: "#ab" passes,
        // while "#a" and "#a-b" throw. The exception is thrown synchronously rather than delivered
        // through the Single.
        if (!hashtag.matches("#[A-Za-z0-9_.]{2,32}")) {
            throw new IllegalArgumentException("The hashtag " + hashtag + " is invalid");
        }

        // toSingle turns a promise that finishes without a value into an error on the Single.
        return KikObservable.fromPromise(this.groupManager.getGroupByHashtag(hashtag))
            .map(g -> this.toDisplayOnlyGroup(g))
            .toSingle();
    }

    @Override
    public Single<DisplayOnlyGroup> findDisplayOnlyGroupByInviteCode(String inviteCode) {
        if (StringUtils.isNullOrEmpty(inviteCode)) {
            throw new IllegalArgumentException("You have not provided a valid invite code");
        }

        return KikObservable.fromPromise(this.groupManager.getDisplayOnlyGroupByInviteCode(inviteCode, 5000))
            .map(kikDisplayOnlyGroup -> this.toDisplayOnlyGroup(kikDisplayOnlyGroup))
            .toSingle();
    }

    /**
     * Every member goes into allMem. Regular and super admins also go into their own role set, and
     * members with any other permission type appear only in allMem. Identical users collapse
     * because the sets are hash sets.
     */
    private DisplayOnlyGroup toDisplayOnlyGroup(KikDisplayOnlyGroup kikDisplayOnlyGroup) {
        final Set<DisplayOnlyUser> regularAdmins = new HashSet<>();
        final Set<DisplayOnlyUser> superAdmins = new HashSet<>();
        final Set<DisplayOnlyUser> allMem = new HashSet<>();

        for (final KikDisplayOnlyContact kikDisplayOnlyContact : kikDisplayOnlyGroup.getMembers()) {
            final MemberPermissions.Type memPerms = kikDisplayOnlyContact.getMemberPermsType();

            final ImmutableDisplayOnlyUser user = new ImmutableDisplayOnlyUser(
                kikDisplayOnlyContact.getFirstName(),
                kikDisplayOnlyContact.getProfPicUrl(),
                kikDisplayOnlyContact.getGroupJid());

            if (MemberPermissions.Type.REGULAR_ADMIN.equals(memPerms)) {
                regularAdmins.add(user);
            } else if (MemberPermissions.Type.SUPER_ADMIN.equals(memPerms)) {
                superAdmins.add(user);
            }

            allMem.add(user);
        }

        return ImmutableDisplayOnlyGroup.Builder
            .init(kikDisplayOnlyGroup, allMem, regularAdmins, superAdmins)
            .build();
    }

}
