/*
 * Maps streams of contacts, groups, display-only groups or current-user profile data to streams of
 * image requesters, generic in the image type I.
 */
package kik.core.interfaces;

import kik.core.datatypes.KikContact;
import kik.core.datatypes.KikDisplayOnlyGroup;
import kik.core.datatypes.KikGroup;
import kik.core.datatypes.UserProfileData;

import rx.Observable;

public interface IContactImageProvider<I> {

    Observable<IImageRequester<I>> imageForContact(Observable<KikContact> contacts);

    Observable<IImageRequester<I>> imageForGroup(Observable<KikGroup> group);

    Observable<IImageRequester<I>> imageForDisplayOnlyGroup(Observable<KikDisplayOnlyGroup> group);

    Observable<IImageRequester<I>> imageForCurrentUser(Observable<UserProfileData> profileData);

}
