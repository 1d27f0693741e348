/*
 * Crop screen contract giving a title and a width value for the crop ratio.
 */
package lynx.remix.chat.vm;

public interface ICropPhotoViewModel extends IViewModel {
    String title();
    int ratioWidth();
}
