/*
 * Supplies the URL of the image to be viewed.
 */
package lynx.remix.gallery.vm;

public interface IViewImageViewModel {
    public String getUrl();
}
