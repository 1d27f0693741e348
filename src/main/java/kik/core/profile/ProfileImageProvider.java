/*
 * Turns user and group streams into image requesters. It first drops emissions whose photo key
 * matches the previous one, then passes the rest to the supplied transformers. A null stream gets
 * a requester that emits no real image.
 */
package kik.core.profile;

import com.fenterex.core.domain.groups.model.Group;
import com.fenterex.core.domain.users.model.User;
import com.fenterex.core.network.xmpp.jid.BareJid;

import kik.core.datatypes.KikContact;
import kik.core.interfaces.IImageRequester;
import kik.core.interfaces.IProfile;
import kik.core.interfaces.IProfileImageProvider;
import kik.core.util.StringUtils;

import rx.Observable;

public class ProfileImageProvider<I> implements IProfileImageProvider<I> {
	private final Observable.Transformer<User, IImageRequester<I>> userTransformer;
	private final Observable.Transformer<Group, IImageRequester<I>> groupTransformer;
	private final IProfile profile;


	public ProfileImageProvider(Observable.Transformer<User, IImageRequester<I>> userTransformer,
								Observable.Transformer<Group, IImageRequester<I>> groupTransformer,
								final IProfile profile) {
		this.userTransformer = userTransformer;
		this.groupTransformer = groupTransformer;
		this.profile = profile;
	}

	@Override
	public Observable<IImageRequester<I>> imageForUser(Observable<User> user) {
		if (user == null) {
			return Observable.just(new NullImageRequester<I>());
		}

		// The key is url + "?" + timestamp, so url "p" with timestamp 5 gives "p?5". Users with no
		// photo or who are blocked all share a null key. As a result, a new image is requested
		// only when the photo or its blocked state changes.
		return user.distinctUntilChanged(u -> u.getPhotoUrl() == null || u.isBlocked() ? null : u.getPhotoUrl() + "?" + u.getPhotoTimestamp())
					.map(u -> (u == null || u.getPhotoUrl() == null || u.isBlocked() ? null : u))
					.compose(userTransformer);
	}

	@Override
	public Observable<IImageRequester<I>> imageForGroup(Observable<Group> group) {
		if (group == null) {
			return Observable.just(new NullImageRequester<I>());
		}

		return group.distinctUntilChanged(g -> {
		    if (g.getPhotoUrl() == null) {
		        // A group with a hashtag but no photo gets a null key, so only its first such
		        // emission passes through.
		        if (!StringUtils.isNullOrEmpty(g.getHashtag())) {
		            return null;
		        } else {
                    final StringBuilder stringBuilder = new StringBuilder();
                    // With no photo and no hashtag, the key joins each known member's photo URL
                    // and timestamp, skipping unknown contacts. Members ("a",1) and ("b",2) give
                    // "a1b2", so a member's photo change produces a new emission.
                    for (final BareJid c : g.getMembersList()) {
                        final KikContact kc = this.profile.getContact(c.toString(), false);
                        if (kc != null) {
                            stringBuilder.append(kc.photoUrl());
                            stringBuilder.append(kc.photoTimeStamp());
                        }
                    }
                    return stringBuilder.toString();
                }
            }
            // With a photo, url "p" and timestamp 7 give the key "p7".
            return g.getPhotoUrl() + g.getPhotoTimestamp();
        })
                .compose(groupTransformer);
	}
}
