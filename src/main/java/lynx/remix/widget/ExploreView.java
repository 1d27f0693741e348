/*
 * Shows a dismissible card with a title, body text and a button that opens an in-app deep link,
 * all filled from a Bundle built with fluent setters. The constructor inflates the layout, binds
 * the views with ButterKnife and shares one click stream per button. That way the view's own
 * handlers and outside subscribers see the same clicks. Shows, explore clicks and dismiss clicks
 * are reported as the event strings held in the Bundle, so setBundle must come before those
 * streams emit. The explore handler launches the link and hides the view; the dismiss handler
 * animates the view away and records that it was dismissed.
 */
package lynx.remix.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.StringRes;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding.view.RxView;

import lynx.remix.R;
import lynx.remix.util.StringUtils;

import rx.Observable;
import rx.subjects.BehaviorSubject;

/**
 * View class that allows a user to get information or ability to navigate to the contained deep link.
 *
 */
public class ExploreView extends RelativeLayout {

    /**
     * A plain holder of the strings shown on the card and the event names reported for it. The
     * context is used only to turn string resources into text.
     */
    public static class Bundle {
        public String _title;
        public String _text;
        public String _deepLinkPath;
        public String _buttonTitle;

        public String _eventShow;
        public String _eventClick;
        public String _eventDismiss;

        private final Context context;

        public Bundle(Context context) {
            this.context = context;
        }

        public Bundle setTitle(@StringRes int titleRes) {
            return setTitle(context.getString(titleRes));
        }

        public Bundle setTitle(String title) {
            _title = title;
            return this;
        }

        public Bundle setTitle(String title, @StringRes int defaultTitleRes) {
            return setTitle(title, context.getString(defaultTitleRes));
        }

        /**
         * Falls back to defaultTitle when title is null or empty. setText and setButtonTitle
         * follow the same rule, and the resource overloads first look the default up through the
         * context.
         */
        public Bundle setTitle(String title, String defaultTitle) {
            if(StringUtils.isNullOrEmpty(title)) {
                return setTitle(defaultTitle);
            }
            return setTitle(title);
        }

        public Bundle setText(@StringRes int titleRes) {
            return setText(context.getString(titleRes));
        }

        public Bundle setText(String text) {
            _text = text;
            return this;
        }

        public Bundle setText(String text, @StringRes int defaultTextRes) {
            return setText(text, context.getString(defaultTextRes));
        }

        public Bundle setText(String text, String defaultText) {
            if(StringUtils.isNullOrEmpty(text)) {
                return setText(defaultText);
            }
            return setText(text);
        }

        public Bundle setDeepLinkPath(String deepLinkPath) {
            _deepLinkPath = deepLinkPath;
            return this;
        }

        public Bundle setButtonTitle(@StringRes int titleRes) {
            return setButtonTitle(context.getString(titleRes));
        }

        public Bundle setButtonTitle(String title) {
            _buttonTitle = title;
            return this;
        }

        public Bundle setButtonTitle(String title, @StringRes int defaultTitleRes) {
            return setButtonTitle(title, context.getString(defaultTitleRes));
        }

        public Bundle setButtonTitle(String title, String defaultTitle) {
            if(StringUtils.isNullOrEmpty(title)) {
                return setButtonTitle(defaultTitle);
            }
            return setButtonTitle(title);
        }

        /**
         * The three event names are only stored here; ExploreView maps its show and click streams
         * to them.
         */
        public Bundle withShowEvent(String showEvent) {
            _eventShow = showEvent;

            return this;
        }

        public Bundle withClickEvent(String clickEvent) {
            _eventClick = clickEvent;

            return this;
        }

        public Bundle withDismissEvent(String dismissEvent) {
            _eventDismiss = dismissEvent;

            return this;
        }
    }

    @BindView(R.id.explore_view_title)
    TextView _titleView;

    @BindView(R.id.explore_view_text)
    TextView _textView;

    @BindView(R.id.explore_view_dismiss)
    View _dismissButton;

    @BindView(R.id.explore_view_button)
    Button _exploreButton;

    /**
     * Holds the latest visibility passed to setVisibility and replays it to each new subscriber of
     * shown().
     */
    private final BehaviorSubject<Integer> visibilitySubject;

    private final Observable<Void> exploreClickObservable;
    private final Observable<Void> dismissClickObservable;

    private boolean dismissed = false;
    private Bundle bundle;

    public ExploreView(final Context context) {
        this(context, null);
    }

    public ExploreView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExploreView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        inflate(context, R.layout.explore_view, this);
        ButterKnife.bind(this);

        visibilitySubject = BehaviorSubject.create();

        // share() keeps a single upstream subscription, so this handler and any subscriber of
        // exploreClicks() receive the same clicks through one listener.
        exploreClickObservable = RxView.clicks(_exploreButton).share();
        exploreClickObservable.subscribe(this::onExploreClicked);

        dismissClickObservable = RxView.clicks(_dismissButton).share();
        dismissClickObservable.subscribe(this::onDismissClicked);
    }

    /**
     * Copies the title, text and button title into the views. The Bundle itself is kept for the
     * event streams and the deep link.
     */
    public void setBundle(Bundle explore) {
        bundle = explore;

        setTitle(bundle._title);
        setText(bundle._text);
        setButtonTitle(bundle._buttonTitle);
    }

    public void setTitle(CharSequence title) {
        _titleView.setText(title);
    }

    public void setText(CharSequence text) {
        _textView.setText(text);
    }

    public void setButtonTitle(CharSequence text) {
        _exploreButton.setText(text);
    }

    public Observable<String> shown() {
        // distinctUntilChanged means repeated VISIBLE calls emit once until the visibility
        // changes. Each emission reads bundle._eventShow at that moment, so a Bundle must be set
        // by then.
        return visibilitySubject
                .distinctUntilChanged()
                .filter(visibility -> visibility == View.VISIBLE).map(i -> bundle._eventShow);
    }

    public Observable<String> exploreClicks() {
        return exploreClickObservable.map(aVoid -> bundle._eventClick);
    }

    public Observable<String> dismissClicks() {
        return dismissClickObservable.map(aVoid -> bundle._eventDismiss);
    }

    @Override
    public void setVisibility(final int visibility) {
        super.setVisibility(visibility);

        // Every call is pushed to the subject, including the GONE set by the click handlers.
        visibilitySubject.onNext(visibility);
    }

    public boolean isDismissed() {
        return dismissed;
    }

    private void onExploreClicked(Void aVoid) {
        // Does nothing when there is no Bundle or the deep link path is empty.
        if (bundle == null || StringUtils.isNullOrEmpty(bundle._deepLinkPath)) {
            return;
        }

        final Intent intent = new Intent();
        // Restricting the intent to this app's package means only this app's activities can
        // receive the link.
        intent.setPackage(getContext().getPackageName());

        intent.setData(Uri.parse(bundle._deepLinkPath));
        intent.putExtra("is_deferred_relaunch", true);

        getContext().startActivity(intent);

        // Hides the view half a second after launching, without the dismiss animation and without
        // setting dismissed.
        postDelayed(() -> setVisibility(View.GONE), 500L);
    }

    private void onDismissClicked(Void aVoid) {
        // Recorded even when the view is not visible; in that case no animation runs.
        dismissed = true;

        if (getVisibility() != View.VISIBLE) {
            return;
        }

        final ObjectAnimator fadeOutAnim = ObjectAnimator.ofFloat(this, View.ALPHA, 0.0f);
        fadeOutAnim.setDuration(250);

        // Height shrinks from its current value to 0, starting 100 ms after the fade begins, so
        // the whole set takes 350 ms. The layout height and alpha are left at 0 afterwards.
        final ValueAnimator heightAnim = ValueAnimator.ofInt(getHeight(), 0);
        heightAnim.setDuration(250);
        heightAnim.setStartDelay(100);
        heightAnim.addUpdateListener(animation -> {
            ViewGroup.LayoutParams layoutParams = getLayoutParams();
            layoutParams.height = (Integer) animation.getAnimatedValue();
            setLayoutParams(layoutParams);
        });

        final AnimatorSet animSet = new AnimatorSet();
        animSet.playTogether(fadeOutAnim, heightAnim);
        animSet.setInterpolator(new AccelerateDecelerateInterpolator());
        animSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(final Animator animation) {
                // Going GONE also emits to visibilitySubject through the setVisibility override.
                setVisibility(View.GONE);
            }
        });

        animSet.start();
    }

}
