package lynx.remix.widget;

import android.content.Context;
import android.databinding.BindingAdapter;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ObjectKey;
import com.fenterex.modules.GlideApp;
import com.fenterex.util.BindingHelpers;

import kik.core.chat.profile.TimestampPhoto;
import lynx.remix.R;
import rx.Observable;

/**
 * Image view that loads its picture through Glide.
 */
public class GlideImageView extends AppCompatImageView {

    /**
     * Shows each background photo the observable emits. The photo's timestamp is part of the
     * cache key, so a new photo under the same url is fetched again. A null photo or url clears
     * the view.
     */
    @BindingAdapter("backgroundPhoto")
    public static void bindBackgroundPhoto(final GlideImageView view, Observable<TimestampPhoto> photo) {
        BindingHelpers.bindViewProperty(android.R.attr.src, view::setTimestampPhoto, view, photo);
    }

    public GlideImageView(Context context) {
        super(context);
    }

    public GlideImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GlideImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTimestampPhoto(TimestampPhoto photo) {
        if (photo == null || photo.photoUrl == null || photo.photoUrl.isEmpty()) {
            GlideApp.with(getContext()).clear(this);
            setImageDrawable(null);
            return;
        }
        GlideApp.with(getContext())
                .load(photo.photoUrl)
                .placeholder(R.color.skeleton_state_color)
                .apply(RequestOptions.signatureOf(new ObjectKey(photo.timestampMillis)))
                .into(this);
    }
}
