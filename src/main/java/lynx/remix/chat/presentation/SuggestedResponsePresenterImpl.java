/*
 * Handles taps, touches and thumbnails for suggested-response items under a host view. A tap marks
 * the suggested-responses tooltip as shown, then sends a text response, sends a picture response
 * using the bitmap already loaded in the tapped view, shows a friend picker, or reports an
 * unsupported type. The host view and the item view come from separate calls and both must be set
 * before taps are handled; detachView clears both. Friend-picker outcomes and unsupported types
 * are tracked as analytics events.
 */
package lynx.remix.chat.presentation;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.DefaultRetryPolicy;
import com.fenterex.cache.KikImageRequest;
import com.fenterex.cache.KikVolleyImageLoader;
import com.fenterex.cache.SimpleUrlRequest;
import com.fenterex.messagepath.model.Keyboards;
import com.fenterex.util.SuggestedResponseUtil;
import com.zenlafen.remix.Mixpanel;

import java.util.List;

import kik.core.interfaces.IProfile;
import kik.core.util.KikContactUtil;
import kik.core.xdata.IOneTimeUseRecordManager;

import lynx.remix.R;
import lynx.remix.chat.KikApplication;
import lynx.remix.chat.view.SuggestedResponseView;
import lynx.remix.chat.view.text.SuggestedResponseHostView;
import lynx.remix.widget.FadingBitmapDrawable;
import lynx.remix.widget.KikNetworkedImageView;

public class SuggestedResponsePresenterImpl implements DeprecatedSuggestedResponsePresenter {

    private final Mixpanel mixpanel;
    /**
     * Set by attachView and cleared by detachView; while null, taps and touches are ignored.
     */
    private SuggestedResponseHostView hostView;
    private final IProfile profile;
    private final KikVolleyImageLoader imageLoader;
    private final IOneTimeUseRecordManager oneTimeUseRecordManager;
    private SuggestedResponseView suggestedResponseView;

    public SuggestedResponsePresenterImpl(Mixpanel mixpanel,
                                          IProfile profile,
                                          KikVolleyImageLoader imageLoader,
                                          IOneTimeUseRecordManager oneTimeUseRecordManager) {
        this.mixpanel = mixpanel;
        this.profile = profile;
        this.imageLoader = imageLoader;
        this.oneTimeUseRecordManager = oneTimeUseRecordManager;
    }

    @Override
    public void attachView(SuggestedResponseHostView hostView) {
        this.hostView = hostView;
    }

    @Override
    public void setSuggestedResponseView(SuggestedResponseView suggestedResponseView) {
        this.suggestedResponseView = suggestedResponseView;
    }

    @Override
    public void detachView() {
        this.hostView = null;
        this.suggestedResponseView = null;
    }

    private boolean isViewAttached() {
        return hostView != null && suggestedResponseView != null;
    }

    @Override
    public void onFriendPickerCancelled(String botUsername) {
        mixpanel.track("SR Friend Picker Cancelled")
                .put("Bot Username", botUsername)
                .send();
    }

    @Override
    public void onFriendPickerPicked(String botUsername, List<String> pickedJids, View v, int position) {
        suggestedResponseView.updateViewForClick(v, position);
        // The event records how many friends were picked and their usernames, resolved through the
        // profile.
        mixpanel.track("SR Friends Picked")
                .put("Count", pickedJids.size())
                .put("Friends Selected", KikContactUtil.jidsToUsernames(pickedJids, profile))
                .put("Bot Username", botUsername)
                .send();
    }

    @Override
    public boolean onSRClicked(Keyboards.SuggestedResponseItem suggestedResponseItem, View v, int position) {

        if (!isViewAttached()) {
            return false;
        }

        // Set before the type is checked, so a tap whose picture fails to send, or of an
        // unsupported type, still counts as the tooltip having been seen.
        oneTimeUseRecordManager.setSuggestedResponsesTooltipShown(true);

        switch (suggestedResponseItem.getTypeCase()) {
            case PICTURE_RESPONSE:

                // Picture responses reuse the thumbnail on screen; while it is a placeholder or
                // failed to load there is nothing to send, so an error dialog shows and the tap
                // returns false without updating the view.
                Bitmap bitmap = findBitmap(v);
                if (bitmap == null) {
                    hostView.displayErrorDialog(
                            KikApplication.getStringFromResource(R.string.picture_suggested_response_error_sending),
                            KikApplication.getStringFromResource(R.string.title_error));
                    return false;
                }
                hostView.sendPictureSuggestedResponse(suggestedResponseItem, bitmap);
                suggestedResponseView.updateViewForClick(v, position);
                break;
            case TEXT_RESPONSE:

                hostView.sendTextSuggestedResponse(suggestedResponseItem);
                suggestedResponseView.updateViewForClick(v, position);
                break;
            case FRIEND_PICKER_RESPONSE:
                // No view update here; the item view only changes after a pick, in
                // onFriendPickerPicked.
                hostView.showFriendPickerFragment(suggestedResponseItem, v, position);
                break;
            default:
                mixpanel.track("Suggested Response Unsupported Type").send();
                hostView.onUnsupportedSRClicked();
                break;
        }
        // True for every handled case, unsupported types included; false only when a view is
        // missing or a picture has no bitmap.
        return true;
    }

    /**
     * Depth-first search of the tapped view tree for the first networked image view showing a
     * loaded image.
     */
    private Bitmap findBitmap(View v) {

        if (v instanceof KikNetworkedImageView) {

            KikNetworkedImageView netImageView = (KikNetworkedImageView) v;

            // Placeholder and error images are not the response's picture, so they yield null.
            if (netImageView.isShowingDefaultDrawable() || netImageView.isShowingErrorState()) {
                return null;
            }

            // Drawables of any other type fall through to null.
            Drawable netDrawable = netImageView.getDrawable();

            if (netDrawable instanceof BitmapDrawable) {
                return ((BitmapDrawable) netDrawable).getBitmap();

            } else if (netDrawable instanceof FadingBitmapDrawable) {
                return ((FadingBitmapDrawable) netDrawable).getBitmap();
            }

        } else if (v instanceof ViewGroup) {

            ViewGroup vg = (ViewGroup) v;

            // Children are searched in order and the first bitmap found wins; an empty group, or
            // one with no loaded image, yields null.
            for (int i = 0; i < vg.getChildCount(); i++) {
                Bitmap b = findBitmap(vg.getChildAt(i));
                if (b != null) {
                    return b;
                }
            }
        }

        return null;
    }

    @Override
    public boolean onSRViewHolderTouched(int motionEvent, int position) {
        return hostView != null && hostView.handleOnSRTouched(motionEvent, position);
    }

    @Override
    public void setPicture(KikNetworkedImageView pictureView, Keyboards.SuggestedResponseItem suggestedResponseItem) {
        if (!SuggestedResponseUtil.isPicture(suggestedResponseItem)) {
            return;
        }
        pictureView.setErrorResource(R.drawable.ic_exclamation_mark);

        KikImageRequest request = SimpleUrlRequest.getSimpleUrlRequest(suggestedResponseItem.getPictureResponse().getThumbnailUrl(), 300, 300);
        // Volley policy: 1500 ms timeout per attempt, up to 3 retries, and a backoff multiplier of
        // 1 so the timeout does not grow.
        request.setRetryPolicy(new DefaultRetryPolicy(1500, 3, 1));
        pictureView.setImageRequest(request, imageLoader);
    }
}
