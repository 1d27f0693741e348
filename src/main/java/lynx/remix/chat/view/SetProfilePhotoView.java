/*
 * A frame that shows a profile photo, a set-photo prompt, or both, on the themed circular button
 * background. showPhoto and showSetPhoto toggle the image and the prompt container independently,
 * so callers choose the combination. setPhoto only swaps the image and never changes visibility.
 */
package lynx.remix.chat.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import lynx.remix.R;
import lynx.remix.util.ThemeUtils;
import lynx.remix.util.ViewUtils;

public class SetProfilePhotoView extends FrameLayout {


    @BindView(R.id.imageview_profile_photo)
    ImageView _profilePhotoImageView;

    @BindView(R.id.container_set_photo_contents)
    View _setPhotoContentsContainer;

    public SetProfilePhotoView(Context context) {
        super(context);
        this.initView(context);
    }

    public SetProfilePhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initView(context);
    }

    public SetProfilePhotoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.initView(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public SetProfilePhotoView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.initView(context);
    }


    /**
     * Every constructor ends here. The layout must be inflated before ButterKnife.bind so that
     * both bound views exist. The background is whatever drawable the current theme maps to
     * circular_button_selector.
     */
    private void initView(Context context) {
        inflate(context, R.layout.set_photo_inner_view, this);
        ButterKnife.bind(this);

        setBackground(ContextCompat.getDrawable(context, ThemeUtils.getThemedResourceId(getContext(), R.attr.circular_button_selector)));
    }

    /**
     * true makes the view visible. false removes it from layout through
     * ViewUtils.setGoneAndCancelClicks rather than just making it invisible; showSetPhoto below
     * follows the same rule for the prompt container.
     */
    public void showPhoto(boolean isVisible) {
        if (isVisible) {
            ViewUtils.setVisible(_profilePhotoImageView);
        } else {
            ViewUtils.setGoneAndCancelClicks(_profilePhotoImageView);
        }
    }


    public void showSetPhoto(boolean isVisible) {
        if (isVisible) {
            ViewUtils.setVisible(_setPhotoContentsContainer);
        } else {
            ViewUtils.setGoneAndCancelClicks(_setPhotoContentsContainer);
        }
    }

    public void setPhoto(Drawable photo) {
        _profilePhotoImageView.setImageDrawable(photo);
    }

}
