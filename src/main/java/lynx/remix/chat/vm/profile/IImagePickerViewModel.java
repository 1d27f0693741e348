/*
 * Exposes picked pictures as a stream that callers subscribe to.
 */
package lynx.remix.chat.vm.profile;

import lynx.remix.chat.vm.PictureResponse;

import rx.Observable;

public interface IImagePickerViewModel {

  Observable<PictureResponse> getImageResponseObservable();
}
