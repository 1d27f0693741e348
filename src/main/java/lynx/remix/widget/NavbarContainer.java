/*
 * A frame layout that switches its hosting Activity's status bar between translucent and
 * system-drawn backgrounds, and pads its own top edge to match. A data-binding adapter feeds an
 * Observable of booleans into setStatusBarTranlucent. That method hands the window change to a
 * ViewOnGlobalLayoutQueue, which every constructor creates for this view. When the bar is
 * translucent, the container takes a top padding equal to the status bar height so its children
 * are not drawn under the bar. Otherwise the top padding goes back to zero.
 */
package lynx.remix.widget;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.databinding.BindingAdapter;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.fenterex.sdkutils.DeviceVersion;
import com.fenterex.util.BindingHelpers;

import lynx.remix.R;
import lynx.remix.chat.KikApplication;
import lynx.remix.util.ViewOnGlobalLayoutQueue;
import lynx.remix.util.ViewUtils;

import rx.Observable;

public class NavbarContainer extends FrameLayout {
    protected ViewOnGlobalLayoutQueue _viewOnGlobalLayoutQueue;

    @SuppressWarnings("UnusedDeclaration")
    @BindingAdapter("translucentStatusBar")
    public static void bindStatusBarTranslucency(NavbarContainer container, Observable<Boolean> observable) {
        // Binding is skipped while the view has no window token, which happens when it is not
        // attached to a window. Nothing is subscribed in that case, so the observable passed in
        // that call has no effect.
        if (container == null || container.getWindowToken() == null) {
            return;
        }

        BindingHelpers.bindViewProperty(R.attr.translucentStatusBar,
                container::setStatusBarTranlucent,
                container,
                observable,
                false);
    }

    public NavbarContainer(@NonNull Context context) {
        super(context);
        initGlobalLayoutQueue();
    }

    public NavbarContainer(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initGlobalLayoutQueue();
    }

    public NavbarContainer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initGlobalLayoutQueue();
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public void setStatusBarTranlucent(boolean set) {
        // On releases before KitKat the call does nothing, leaving the window flags and the
        // padding untouched.
        if (DeviceVersion.lessThan(Build.VERSION_CODES.KITKAT)) {
            return;
        }

        _viewOnGlobalLayoutQueue.runOrAddToQueue(() -> {
            // The context is cast to Activity, so the view must be inflated with an Activity
            // context or this throws ClassCastException.
            final Window window = ((Activity) getContext()).getWindow();
            if (window == null) {
                return;
            }

            int topPadding = 0;
            int flagsToAdd;
            int flagsToRemove;

            if (set) {
                flagsToAdd = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
                flagsToRemove = WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS;
                topPadding = KikApplication.getStatusBarHeight((Activity) getContext());
            } else {
                flagsToAdd = WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS;
                flagsToRemove = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            }

            // The two flags are swapped as a pair, so after this call exactly one of
            // translucent-status and draws-system-bar-backgrounds has been set by it.
            window.clearFlags(flagsToRemove);
            window.addFlags(flagsToAdd);

            // Only the top padding changes, and it is overwritten rather than added to. With set
            // false, any top padding given in XML is replaced by 0.
            ViewUtils.setPaddingPx(this, getPaddingLeft(), topPadding, getPaddingRight(), getPaddingBottom());
        });

    }

    private void initGlobalLayoutQueue() {
        _viewOnGlobalLayoutQueue = new ViewOnGlobalLayoutQueue(this);
    }
}
