/*
 * Compound view that plays a short install sequence: the download icon is replaced by a spinner,
 * then by a checkmark, and then the icon comes back. Data binding drives it through two adapters,
 * one storing the Runnable run when the sequence finishes and one feeding an Observable<Boolean>
 * into startInstalling. The view is unclickable while the sequence runs, which also stops a second
 * true value from restarting it. The three child views come from download_image_layout and are
 * bound by ButterKnife in the constructor.
 */
package lynx.remix.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.databinding.BindingAdapter;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenterex.util.BindingHelpers;

import lynx.remix.R;

import rx.Observable;

public class DownloadImageView extends FrameLayout {

    @BindView(R.id.download_icon)
    protected View _iconView;
    @BindView(R.id.download_spinner)
    protected View _spinnerView;
    @BindView(R.id.download_checkmark)
    protected View _checkmarkView;

    /**
     * Run at the end of the checkmark stage, just before the icon is restored.
     */
    private Runnable onClickLogic;
    private ObjectAnimator spinnerAnimator;
    private ObjectAnimator checkmarkAnimator;

    @BindingAdapter("onClickLogic")
    public static void bindDownloadImageViewOnClick(DownloadImageView downloadImageView, Runnable clickLogic) {
        downloadImageView.setOnClickLogic(clickLogic);
    }

    @BindingAdapter("isInstalling")
    public static void bindDownloadImageViewInstalling(DownloadImageView downloadImageView, Observable<Boolean> isInstalling) {
        // Hands the observable to BindingHelpers with startInstalling as the receiver of each
        // boolean value.
        BindingHelpers.bindBooleanViewProperty(R.attr.isInstalling, downloadImageView::startInstalling, downloadImageView, isInstalling);
    }

    public DownloadImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DownloadImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.download_image_layout, this);
        ButterKnife.bind(this);
    }

    /**
     * Only a true value on a clickable view starts the sequence; a false value never stops one
     * that is running.
     */
    public void startInstalling(boolean isInstalling) {
        if (!isInstalling || !isClickable()) {
            return;
        }
        setClickable(false);
        beginSpinner();
    }

    private void beginSpinner() {
        _iconView.setVisibility(GONE);
        _checkmarkView.setVisibility(GONE);
        _spinnerView.setVisibility(VISIBLE);

        // Alpha goes from 1 to 1, so nothing visibly changes; the animator only keeps the spinner
        // on screen for 750 ms before its end listener moves to the checkmark.
        spinnerAnimator = ObjectAnimator.ofFloat(_spinnerView, View.ALPHA, 1, 1);
        spinnerAnimator.setDuration(750);
        spinnerAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                showCheckmark();
                super.onAnimationEnd(animation);
            }
        });

        spinnerAnimator.start();
    }

    private void showCheckmark() {
        _iconView.setVisibility(GONE);
        _spinnerView.setVisibility(GONE);
        _checkmarkView.setVisibility(VISIBLE);

        checkmarkAnimator = ObjectAnimator.ofFloat(_checkmarkView, View.ALPHA, 1, 1);
        checkmarkAnimator.setDuration(750);
        checkmarkAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The stored logic runs before the icon and clickability are restored.
                onClickLogic.run();
                showIcon();
            }
        });

        checkmarkAnimator.start();
    }

    private void showIcon() {
        _iconView.setVisibility(VISIBLE);
        _spinnerView.setVisibility(GONE);
        _checkmarkView.setVisibility(GONE);
        setClickable(true);
    }

    /**
     * Cancelling an Animator also calls its onAnimationEnd, so cancelling a running spinner starts
     * the checkmark stage, which the second check then cancels, running onClickLogic and restoring
     * the icon at once.
     */
    public void onRebind() {
        if (spinnerAnimator != null && (spinnerAnimator.isRunning() || spinnerAnimator.isStarted())) {
            spinnerAnimator.cancel();
        }
        if (checkmarkAnimator != null && (checkmarkAnimator.isRunning() || checkmarkAnimator.isStarted())) {
            checkmarkAnimator.cancel();
        }
    }

    public void setOnClickLogic(Runnable onClickLogic) {
        this.onClickLogic = onClickLogic;
    }
}
