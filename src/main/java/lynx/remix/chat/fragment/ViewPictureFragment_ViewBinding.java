/*
 * Binds the views of ViewPictureFragment's layout to its fields and clears them again. The
 * constructor looks up nine views by ID in the given root view and stores each one in the target.
 * unbind nulls the same fields and forgets the target. It must be called at most once per binding.
 */
package lynx.remix.chat.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenterex.cache.ContentImageView;
import com.fenterex.cache.ProfileImageView;

import lynx.remix.R;

public class ViewPictureFragment_ViewBinding implements Unbinder {
    private ViewPictureFragment target;

    @UiThread
    public ViewPictureFragment_ViewBinding(ViewPictureFragment target, View source) {
        this.target = target;
        // Each lookup fails if the ID is missing from source or if the view found is not of the
        // requested class. The quoted field name is used in that failure message.
        target._topbar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field '_topbar'", ViewGroup.class);
        target.openButton = Utils.findRequiredViewAsType(source, R.id.open_button, "field 'openButton'", ViewGroup.class);
        target.contentImageView = Utils.findRequiredViewAsType(source, R.id.image_display_pic, "field 'contentImageView'", ContentImageView.class);
        target.profImageView = Utils.findRequiredViewAsType(source, R.id.contact_display_pic, "field 'profImageView'", ProfileImageView.class);
        target._saveButton = Utils.findRequiredViewAsType(source, R.id.save_button, "field '_saveButton'", ImageButton.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.label_chat_title, "field 'title'", TextView.class);
        target._videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field '_videoView'", VideoView.class);
        target._videoPlayIcon = Utils.findRequiredViewAsType(source, R.id.video_play_icon, "field '_videoPlayIcon'", ImageView.class);
        target._videoViewContainer = Utils.findRequiredViewAsType(source, R.id.video_view_container, "field '_videoViewContainer'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Clearing target before anything else makes a second unbind throw IllegalStateException
        // instead of nulling the fields again.
        ViewPictureFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each view field stops the fragment from referencing the view tree after unbind.
        // This list must match the fields set in the constructor.
        target._topbar = null;
        target.openButton = null;
        target.contentImageView = null;
        target.profImageView = null;
        target._saveButton = null;
        target.title = null;
        target._videoView = null;
        target._videoPlayIcon = null;
        target._videoViewContainer = null;
    }
}
