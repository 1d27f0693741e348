package kik.core.profile;

import kik.core.datatypes.KikContact;
import kik.core.datatypes.KikDisplayOnlyGroup;
import kik.core.datatypes.KikGroup;
import kik.core.datatypes.UserProfileData;
import kik.core.interfaces.IContactImageProvider;
import kik.core.interfaces.IImageRequester;
import kik.core.interfaces.IProfile;

import rx.Observable;

/**
 * Turns observables of contacts, groups and users into image requesters. Updates that leave the
 * picture unchanged are dropped, and loading is left to the injected transformers.
 */
public class ContactImageProvider<I> implements IContactImageProvider<I> {

	private final Observable.Transformer<KikContact, IImageRequester<I>> contactTransformer;
	private final Observable.Transformer<KikGroup, IImageRequester<I>> groupTransformer;
	private final Observable.Transformer<KikDisplayOnlyGroup, IImageRequester<I>> displayOnlyGroupTransformer;
	private final Observable.Transformer<UserProfileData, IImageRequester<I>> userTransformer;
	private final IProfile profile;

	public ContactImageProvider(Observable.Transformer<KikContact, IImageRequester<I>> contactTransformer,
								Observable.Transformer<KikGroup, IImageRequester<I>> groupTransformer,
								Observable.Transformer<KikDisplayOnlyGroup, IImageRequester<I>> displayOnlyGroupTransformer,
								Observable.Transformer<UserProfileData, IImageRequester<I>> userTransformer,
								IProfile profile) {
		this.contactTransformer = contactTransformer;
		this.groupTransformer = groupTransformer;
		this.displayOnlyGroupTransformer = displayOnlyGroupTransformer;
		this.userTransformer = userTransformer;
		this.profile = profile;
	}

	@Override
	public Observable<IImageRequester<I>> imageForContact(Observable<KikContact> contact) {
		// A null source yields a requester that only emits the placeholder.
		if (contact == null) {
			return Observable.just(new NullImageRequester<I>());
		}

		// The key is photo URL plus timestamp, so a new upload at the same URL still passes
		// through. All contacts without a photo share the null key. Blocked contacts and contacts
		// without a photo reach the transformer as null.
		return contact.distinctUntilChanged(c -> c.photoUrl() == null ? null : c.photoUrl() + c.photoTimeStamp())
					  .map(c -> (c == null || c.photoUrl() == null || c.isBlocked() ? null : c))
					  .compose(contactTransformer);
	}

	@Override
	public Observable<IImageRequester<I>> imageForGroup(Observable<KikGroup> group) {
		if (group == null) {
			return Observable.just(new NullImageRequester<I>());
		}

		// A group with its own photo is keyed by URL and timestamp, and a public group without one
		// gets the null key. Any other group is keyed by its members' photo URLs and timestamps,
		// so a member's new photo re-emits. Members missing from the profile are left out of the
		// key.
		return group.distinctUntilChanged(g -> {
		    if (g.photoUrl() == null) {
		        if (g.isPublic()) {
		            return null;
                } else {
                    final StringBuilder stringBuilder = new StringBuilder();
                    for (final String c : g.getMembers()) {
                        final KikContact contact = profile.getContact(c, false);
                        if (contact != null) {
                            stringBuilder.append(contact.photoUrl());
                            stringBuilder.append(contact.photoTimeStamp());
                        }
                    }
                    return stringBuilder.toString();
                }
            } else {
		        return g.photoUrl() + g.photoTimeStamp();
            }
        }).compose(groupTransformer);
	}

	@Override
	public Observable<IImageRequester<I>> imageForDisplayOnlyGroup(Observable<KikDisplayOnlyGroup> displayOnlyGroup) {
		if (displayOnlyGroup == null) {
			return Observable.just(new NullImageRequester<I>());
		}

		return displayOnlyGroup.distinctUntilChanged(KikDisplayOnlyGroup::getProfPicUrl)
				.compose(displayOnlyGroupTransformer);
	}

	@Override
	public Observable<IImageRequester<I>> imageForCurrentUser(Observable<UserProfileData> userProfileData) {
		// Unlike the other methods, a null source here is a caller error and gets no placeholder.
		if (userProfileData == null) {
			throw new IllegalArgumentException("Null Observable provided requesting image for current user");
		}

		// Users without a photo reach the transformer as null.
		return userProfileData.map(upd -> (upd == null || upd.photoUrl == null ? null : upd)).compose(userTransformer);
	}
}
