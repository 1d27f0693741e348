/*
 * Carries out group actions for the domain layer by delegating to the group manager. Most methods
 * wrap the manager's promise as a Completable that keeps only completion or failure and drops the
 * promise's value. The manager call runs when the method is called, not when the Completable is
 * subscribed. Changing a group image is handled locally through storage instead.
 */
package kik.core.profile;

import com.fenterex.core.domain.groups.GroupController;
import com.fenterex.core.domain.groups.model.Group;
import com.fenterex.core.domain.users.model.User;
import com.fenterex.core.network.xmpp.jid.BareJid;

import java.util.Set;

import kik.core.datatypes.KikGroup;
import kik.core.interfaces.IGroupManager;
import kik.core.interfaces.IStorage;
import kik.core.observable.KikObservable;

import rx.Completable;

public class GroupControllerFacade implements GroupController {

    private final IGroupManager groupManager;
    private final IStorage storage;

    public GroupControllerFacade(IGroupManager groupMan, IStorage storage) {
        this.groupManager = groupMan;
        this.storage = storage;
    }

    @Override
    public Completable createGroup(String groupName, String groupHashtag, BareJid requestingUser, Set<BareJid> users) {
        return KikObservable
                .fromPromise(groupManager.createGroup(groupName, groupHashtag, requestingUser, users))
                .toCompletable();
    }

    @Override
    public Completable joinPublicGroup(String groupName, String token, BareJid jid, String inviteCode, String permissionToken) {
        return KikObservable
                .fromPromise(groupManager.joinGroup(groupName, token, jid.toString(), permissionToken, inviteCode))
                .toCompletable();
    }

    @Override
    public Completable joinPrivateGroup(String token, BareJid jid, String permissionToken) {
        // A private join passes null for both the group name and the invite code, and relies only
        // on the token.
        return KikObservable
                .fromPromise(groupManager.joinGroup(null, token, jid.toString(), permissionToken, null))
                .toCompletable();
    }

    @Override
    public Completable leaveGroup(BareJid groupJid) {
        // The group is looked up before leaving. Whatever the lookup returns, including null, is
        // passed on to leaveGroup unchecked.
        final KikGroup group = groupManager.getGroupbyJid(groupJid.toString(), false);
        return KikObservable
                .fromPromise(groupManager.leaveGroup(group))
                .toCompletable();
    }

    @Override
    public Completable inviteToGroup(BareJid groupDomainJid, Set<BareJid> users) {
        return KikObservable
            .fromPromise(groupManager.inviteToGroup(groupDomainJid, users))
            .toCompletable();
    }

    @Override
    public Completable promoteUserToAdmin(BareJid groupJid, BareJid userJid) {
        return KikObservable
            .fromPromise(groupManager.promoteUserToAdmin(groupJid.toString(), userJid.toString()))
            .toCompletable();
    }

    @Override
    public Completable removeUserAsAdmin(BareJid groupJid, BareJid userJid) {
        return KikObservable
            .fromPromise(groupManager.removeUserAsAdmin(groupJid.toString(), userJid.toString()))
            .toCompletable();
    }

    @Override
    public Completable changeName(BareJid jid, String newName) {
        return KikObservable.fromPromise(groupManager.changeName(jid.toString(), newName))
            .toCompletable();
    }

    @Override
    public Completable changeImage(BareJid jid, byte[] data) {
        // The image is saved synchronously before returning, so the Completable either completes
        // or fails at once. A failure happens only when the group cannot be found.
        final KikGroup g = groupManager.getGroupbyJid(jid.toString(), false);
        if (g == null) {
            return Completable.error(new RuntimeException("Can't find group"));
        }
        storage.savePicForGroup(data, g);
        return Completable.complete();
    }

    @Override
    public Completable kickBanUser(User user, Group group, boolean banned) {
        return KikObservable.fromPromise(groupManager.kickBanUserFromGroup(user.getBareJid().toString(),
                group.getJid().toString(), true, banned)).toCompletable();
    }

    @Override
    public Completable setMaxGroupSize(int size, BareJid jid) {
        // Returns the manager's Completable directly, unlike most other methods here, which wrap a
        // promise.
        return this.groupManager.setGroupSize(jid.toString(), size);
    }

    @Override
    public Completable setDmDisabledStatus(BareJid jid, boolean status) {
        return this.groupManager.setDmDisabledStatus(jid, status);
    }
}
