/*
 * Checks group rules without a server: a SuperAdmin's permissions against each member type,
 * KikGroupUtils hashtag normalisation, and whether an object or jid counts as a group. Every check
 * is a pure call on a small object, so each assertion stands alone.
 */
package kik.core.datatypes;

import org.junit.Test;

import java.util.Arrays;

import kik.core.util.KikGroupUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The group rules: what the owner may do to each kind of member, hashtags, and which jids are
 * groups.
 */
public class GroupStateTest {

    @Test
    public void theOwnerMayActOnEveryoneButAnotherOwner() {
        // The owner may ban or remove basic members and regular admins but not another super
        // admin. The owner may promote only basic members and demote only regular admins.
        MemberPermissions owner = new SuperAdmin();
        assertEquals(MemberPermissions.Type.SUPER_ADMIN, owner.getPermissionType());
        assertTrue(owner.canBan(MemberPermissions.Type.REGULAR_ADMIN));
        assertTrue(owner.canRemove(MemberPermissions.Type.BASIC));
        assertFalse(owner.canBan(MemberPermissions.Type.SUPER_ADMIN));
        assertFalse(owner.canRemove(MemberPermissions.Type.SUPER_ADMIN));
        assertTrue(owner.canPromote(MemberPermissions.Type.BASIC));
        assertFalse(owner.canPromote(MemberPermissions.Type.REGULAR_ADMIN));
        assertTrue("only the owner demotes admins", owner.canDemote(MemberPermissions.Type.REGULAR_ADMIN));
        // A regular admin cannot demote another admin.
        assertFalse(new RegularAdmin().canDemote(MemberPermissions.Type.REGULAR_ADMIN));
        assertFalse(owner.canDemote(MemberPermissions.Type.BASIC));
        assertTrue(owner.isAdmin() && owner.canUnban() && owner.canChangeName() && owner.canChangePicture());
    }

    @Test
    public void hashtagsGetExactlyOneLeadingHash() {
        assertEquals("#cats", KikGroupUtils.ensureHashtagAtFront("cats"));
        // Any number of leading hashes collapses to one.
        assertEquals("#cats", KikGroupUtils.ensureHashtagAtFront("##cats"));
        assertEquals("cats", KikGroupUtils.ensureNoHashtagAtFront("#cats"));
        // A lone hash becomes an empty string, not null.
        assertEquals("", KikGroupUtils.ensureNoHashtagAtFront("#"));
        // null passes through as null.
        assertNull(KikGroupUtils.ensureHashtagAtFront(null));
    }

    @Test
    public void onlyAGroupWithAGroupJidIsActuallyAGroup() {
        // isGroupJid decides from the jid alone, and a null jid is simply not a group.
        Jid groupJid = Jid.fromString("1100_g@groups.chat.example");
        Jid userJid = Jid.fromString("someone@talk.chat.example");
        assertTrue(KikGroupUtils.isGroupJid(groupJid));
        assertFalse(KikGroupUtils.isGroupJid(userJid));
        assertFalse(KikGroupUtils.isGroupJid(null));

        // isActuallyAGroup needs both a KikGroup object and a group jid. As the next two cases
        // show, either one alone is not enough.
        assertTrue(KikGroupUtils.isActuallyAGroup(new KikGroup(groupJid, "g", Arrays.asList("a"), false, true)));
        assertFalse("a group object made with a user's jid",
                KikGroupUtils.isActuallyAGroup(new KikGroup(userJid, "g", Arrays.asList("a"), false, true)));
        // A user object built with a group jid is still not a group.
        assertFalse(KikGroupUtils.isActuallyAGroup(new KikUser(groupJid, "c", "c", true)));
    }
}
