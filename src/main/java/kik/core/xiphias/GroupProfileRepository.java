/*
 * Contract for reading a group's profile as a stream of updates and for changing its bio, which
 * either completes or fails.
 */
package kik.core.xiphias;

import com.fenterex.core.network.xmpp.jid.BareJid;

import kik.core.chat.profile.Bio;
import kik.core.chat.profile.GroupProfile;

import rx.Completable;
import rx.Observable;

public interface GroupProfileRepository {
  Observable<GroupProfile> getGroupProfile(BareJid groupJid);

  Completable setBio(BareJid groupJid, Bio bio);
}
