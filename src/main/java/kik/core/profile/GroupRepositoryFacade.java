/*
 * Exposes groups as replayed observables. By jid, it emits the current group and then a fresh
 * snapshot each time the group manager reports that group updated. By invite code, it emits the
 * group from a single lookup. In both cases a failure becomes one null item.
 */
package kik.core.profile;

import com.fenterex.core.domain.groups.GroupRepository;
import com.fenterex.core.domain.groups.model.Group;
import com.fenterex.core.domain.groups.model.ImmutableGroup;
import com.fenterex.core.network.xmpp.jid.BareJid;

import kik.core.datatypes.KikGroup;
import kik.core.interfaces.IGroupManager;
import kik.core.observable.KikObservable;

import rx.Observable;

public class GroupRepositoryFacade implements GroupRepository {

	private final IGroupManager groupManager;

	public GroupRepositoryFacade(IGroupManager groupManager) {
		this.groupManager = groupManager;
	}

	@Override
	public Observable<Group> findGroupByJid(BareJid jid) {
		// Update events carry jid strings. They are filtered to this group, and startWith makes
		// the first subscriber get the current state without waiting for an update.
		return KikObservable.fromEvent(this.groupManager.groupUpdated())
				.filter(updatedJid -> updatedJid.equals(jid.toString()))
				.startWith(jid.toString())
				.map(updatedJid -> {
					final KikGroup group = this.groupManager.getGroupbyJid(updatedJid, false);
					return ImmutableGroup.getGroupFromKikGroup(group);
				})
				.onErrorReturn(t -> null)
				.replay(1)
				.autoConnect();
	}

	@Override
	public Observable<Group> findGroupByInviteCode(String inviteCode) {
		return KikObservable.fromPromise(this.groupManager.getGroupByInviteCode(inviteCode))
			.flatMap(kikGroup -> {
				// Throwing here routes a missing group into onErrorReturn, so "not found" and
				// request failures both emit null.
				if (kikGroup == null) {
					throw new RuntimeException("Group not found");
				}
				return Observable.just (ImmutableGroup.getGroupFromKikGroup(kikGroup));
			})
			.onErrorReturn(t -> null)
			.replay(1)
			.autoConnect();
	}
}
