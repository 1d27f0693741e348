package lynx.remix.widget;

import android.content.Context;
import android.databinding.BindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.fenterex.modules.GlideApp;
import com.fenterex.util.BindingHelpers;

import lynx.remix.R;
import rx.Observable;

/**
 * A rounded outline layout whose content is one image; subclasses inflate the layout that holds
 * it and return it from getImageView.
 */
public abstract class AbstractRoundedEdgesOutlineImage extends RoundedEdgesOutlineLayout {

    /**
     * Loads each image url the observable emits into the image view, with the skeleton colour
     * shown until it arrives. A null or empty url clears the image.
     */
    @BindingAdapter("src")
    public static void bindSrc(final AbstractRoundedEdgesOutlineImage view, Observable<String> imageUrl) {
        BindingHelpers.bindViewProperty(android.R.attr.src, view::setImageUrl, view, imageUrl);
    }

    public AbstractRoundedEdgesOutlineImage(@NonNull Context context) {
        super(context);
    }

    public AbstractRoundedEdgesOutlineImage(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AbstractRoundedEdgesOutlineImage(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * @return the image view clipped by this layout's mask
     */
    public abstract ImageView getImageView();

    public void setImageUrl(String url) {
        ImageView imageView = getImageView();
        if (imageView == null) {
            return;
        }
        if (url == null || url.isEmpty()) {
            imageView.setImageDrawable(null);
            return;
        }
        GlideApp.with(getContext())
                .load(url)
                .placeholder(R.color.skeleton_state_color)
                .into(imageView);
    }
}
