/*
 * Finds the toggle's star ImageView by id in a source view and assigns it to the toggle's field;
 * unbind clears both that field and the stored toggle.
 */
package lynx.remix.gifs.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lynx.remix.R;

public class GifFavouriteToggle_ViewBinding implements Unbinder {
    private GifFavouriteToggle toggle;

    @UiThread
    public GifFavouriteToggle_ViewBinding(GifFavouriteToggle toggle) {
        this(toggle, toggle);
    }

    @UiThread
    public GifFavouriteToggle_ViewBinding(GifFavouriteToggle toggle, View source) {
        this.toggle = toggle;

        // Throws if no view has that id or the view is not an ImageView; the quoted text names the
        // field in that error.
        toggle._starImageView = Utils.findRequiredViewAsType(source, R.id.gif_favourite_star_image_view, "field '_starImageView'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GifFavouriteToggle toggle = this.toggle;
        // A second unbind throws, since the first one nulled the stored toggle.
        if (toggle == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.toggle = null;

        toggle._starImageView = null;
    }
}
