/*
 * Turns streams of users or groups into streams of image requesters of type I, which callers then
 * fetch at the size they need.
 */
package kik.core.interfaces;

import com.fenterex.core.domain.groups.model.Group;
import com.fenterex.core.domain.users.model.User;

import rx.Observable;

public interface IProfileImageProvider<I> {
    Observable<IImageRequester<I>> imageForUser(Observable<User> user);
    Observable<IImageRequester<I>> imageForGroup(Observable<Group> group);
}
