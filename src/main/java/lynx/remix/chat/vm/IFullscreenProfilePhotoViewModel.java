/*
 * Gives an identifier and a photo URL for a full-screen profile photo.
 */
package lynx.remix.chat.vm;

public interface IFullscreenProfilePhotoViewModel {
    String getIdentifier();
    String getPhotoUrl();
}
