/*
 * Shows a tipping progress circle: a spinner from the inflated layout with an icon laid over it,
 * both driven by a bound state stream. Each emitted state picks a tint and an icon, turns the
 * spinner indeterminate and hides the icon only for IN_PROGRESS, and makes the view clickable only
 * for ERROR. The child views are looked up in every constructor, so they exist before any state
 * arrives.
 */
package lynx.remix.widget;

import android.content.Context;
import android.databinding.BindingAdapter;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.fenterex.sdkutils.DeviceVersion;
import com.fenterex.util.BindingHelpers;

import lynx.remix.R;
import lynx.remix.chat.vm.IGroupTippingProgressViewModel;

import rx.Observable;

public class KinTippingProgressBar extends FrameLayout {

    /**
     * Applies tint, icon, progress mode and clickability in that order for every non-null state;
     * null states change nothing.
     */
    @BindingAdapter("progressState")
    public static void bindProgressState(KinTippingProgressBar progressBar, Observable<IGroupTippingProgressViewModel.ProgressState> obsState) {
        BindingHelpers.bindViewProperty(0,
                state -> {
                    if (state != null) {
                        progressBar.tintProgress(getColorRes(state));
                        progressBar.setIconResource(getIconRes(state));
                        progressBar.setInProgress(state == IGroupTippingProgressViewModel.ProgressState.IN_PROGRESS);
                        progressBar.setClickable(state == IGroupTippingProgressViewModel.ProgressState.ERROR);
                    }
                }, progressBar, obsState);
    }

    /**
     * COMPLETE gets the checkmark; every other state, including IN_PROGRESS where the icon is
     * hidden anyway, gets the error icon.
     */
    private static int getIconRes(IGroupTippingProgressViewModel.ProgressState state) {
        switch (state) {
            case COMPLETE:
                return R.drawable.icn_checkmark;
            default:
                return R.drawable.icn_error;
        }
    }

    /**
     * Returns a colour resource id, not a colour: COMPLETE is blue and all other states red.
     */
    private static int getColorRes(IGroupTippingProgressViewModel.ProgressState state) {
        switch (state) {
            case COMPLETE:
                return R.color.kik_blue;
            default:
                return R.color.warning_red;
        }
    }

    private ImageView icon;
    private ProgressBar progressBar;

    public KinTippingProgressBar(@NonNull Context context) {
        super(context);
        initViews(context);
    }

    public KinTippingProgressBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public KinTippingProgressBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * Inflates with this frame as the root, so the layout's views become its children and the
     * returned view is this frame, which the lookups then search.
     */
    private void initViews(Context context) {
        View mainView = LayoutInflater.from(context).inflate(R.layout.layout_tipping_progress_circle, this);
        icon = (ImageView) mainView.findViewById(R.id.tipping_loading_icon);
        progressBar = (ProgressBar) mainView.findViewById(R.id.tipping_progress_bar);
    }

    /**
     * True spins the bar without a fixed value and hides the icon; false stops the spin and shows
     * the icon again.
     */
    private void setInProgress(boolean state) {
        progressBar.setIndeterminate(state);
        icon.setVisibility(state ? View.GONE : View.VISIBLE);
    }

    private void setIconResource(int res) {
        icon.setImageResource(res);
    }

    /**
     * Takes a colour resource id and resolves it through the context on both branches.
     */
    private void tintProgress(int color) {
        // Before Lollipop the drawable is wrapped, tinted through the compat helper and set back,
        // since the wrapper is what carries the tint; later versions filter the existing drawable
        // in place with SRC_IN, so the colour replaces its pixels while keeping their alpha.
        if (DeviceVersion.lessThan(Build.VERSION_CODES.LOLLIPOP)) {
            Drawable drawable = progressBar.getProgressDrawable();
            drawable = DrawableCompat.wrap(drawable);
            DrawableCompat.setTint(drawable, ContextCompat.getColor(getContext(), color));
            progressBar.setProgressDrawable(drawable);
        } else {
            progressBar.getProgressDrawable().setColorFilter(ContextCompat.getColor(getContext(), color), PorterDuff.Mode.SRC_IN );
        }
    }
}
