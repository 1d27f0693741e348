/*
 * Rounded-outline image view whose inflateLayout puts the rounded_image_outline layout into this
 * view. Each constructor binds after the super constructor returns, and by then R.id.rounded_image
 * must already be in the tree, because the binding requires it. getImageView returns the bound
 * image view.
 */
package lynx.remix.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import lynx.remix.R;

public class RoundedEdgesOutlineImage extends AbstractRoundedEdgesOutlineImage {


    @BindView(R.id.rounded_image)
    ImageView _imageView;

    public RoundedEdgesOutlineImage(@NonNull Context context) {
        super(context);
        bindViews();
    }

    public RoundedEdgesOutlineImage(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        bindViews();
    }

    public RoundedEdgesOutlineImage(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        bindViews();
    }

    private void bindViews() {
        // ButterKnife.bind looks up the generated RoundedEdgesOutlineImage_ViewBinding, which
        // fills _imageView.
        ButterKnife.bind(this);
    }

    @Override
    public ImageView getImageView() {
        return _imageView;
    }

    @Override
    public void inflateLayout() {
        View.inflate(getContext(), R.layout.rounded_image_outline, this);
    }


}
