/*
 * View holder for a picture suggested response. It inflates the photo layout, binds its image view
 * with ButterKnife and leaves picture loading to the shared presenter. As a DownstateToggle it
 * tints the loaded drawable while pressed and clears the tint when released.
 */
package lynx.remix.chat.fragment;

import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenterex.messagepath.model.Keyboards;

import lynx.remix.R;
import lynx.remix.chat.presentation.SuggestedResponsePresenter;
import lynx.remix.widget.KikNetworkedImageView;

public class PictureSuggestedResponseViewHolder extends SuggestedResponseViewHolder implements DownstateToggle {

    public static View inflateItemView(ViewGroup viewGroup) {
        // The view is inflated with the parent only for its layout parameters and is not attached,
        // so the owner adds it later.
        return LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_sr_photo, viewGroup, false);
    }

    @BindView(R.id.photo_sr_iv) KikNetworkedImageView _imageView;

    private final SuggestedResponsePresenter presenter;

    /**
     * Initialize the view holder and bind its views.
     *
     * @param itemView  A view having a layout {@link #inflateItemView(ViewGroup)}
     * @param presenter Presenter that loads the picture into the view
     */
    public PictureSuggestedResponseViewHolder(View itemView, SuggestedResponsePresenter presenter) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.presenter = presenter;
    }

    @Override
    public void setDownstate(boolean downstate) {
        // Before a picture has loaded there is no drawable, so pressed-state changes do nothing.
        if (_imageView == null || _imageView.getDrawable() == null) return;
        if (downstate) {
            // The fixed color is drawn with SRC_ATOP, so only the drawable's non-transparent
            // pixels are tinted.
            _imageView.getDrawable().setColorFilter(1660944384, PorterDuff.Mode.SRC_ATOP);
        } else {
            _imageView.getDrawable().clearColorFilter();

        }
    }

    @Override
    public void setData(Keyboards.SuggestedResponseItem suggestedResponse) {
        // The presenter loads the item's picture into the bound image view.
        presenter.setPicture(_imageView, suggestedResponse);
    }
}
