/*
 * Coordinates a nav bar, a search bar and a RecyclerView that are children of this RelativeLayout
 * and are named by three required id attributes. It animates the search bar between a resting
 * position below the nav bar and a search position moved up over it. onFinishInflate finds the
 * views, inserts a background view just after the nav bar in child order and aligns everything, so
 * it must run before any search call. enterSearch and exitSearch each cancel the opposite
 * AnimatorSet, build a new set from the delegate's rules, and set searchState only when their
 * animation ends; listeners are notified as soon as the set starts. Scroll, focus, clear-button
 * and back events all feed into these two methods.
 */
package lynx.remix.chat.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.support.annotation.IdRes;
import android.support.annotation.StyleableRes;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

import com.fenterex.sdkutils.DeviceVersion;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

import lynx.remix.R;
import lynx.remix.chat.ICoreComponentProvider;

/**
 * Root view for the Search Bar transition integration.
 */
public class AnimatingSearchBarLayout extends RelativeLayout {
    /**
     * The three ids are read in initFromAttributes; if any is missing, construction throws.
     */
    @IdRes
    private int navBarId;
    @IdRes
    private int searchBarId;
    @IdRes
    private int scrollableContentId;
    private View navBarView;
    private TransitionableSearchBarViewImpl searchBar;
    private RecyclerView contentRecyclerView;
    private View searchBackgroundView;
    /**
     * The search_bar_minimum_height dimension in pixels; it is the list's resting top padding and
     * the background view's height.
     */
    private int searchBarMinHeight;

    /**
     * Each search call cancels the opposite set before building its own; both stay null until the
     * first enterSearch or exitSearch.
     */
    private AnimatorSet enterAnimator;
    private AnimatorSet exitAnimator;

    /**
     * Adjusts the search bar's elevation only while at rest, and drops the keyboard on every
     * scroll state change.
     */
    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

            // If the search state is ENTER, no need to update elevation when the RecyclerView is scrolled.
            if (searchState != SearchState.EXIT) {
                return;
            }

            // The list must use a LinearLayoutManager or this cast fails.
            LinearLayoutManager layoutManager = (LinearLayoutManager) contentRecyclerView.getLayoutManager();
            // Once the first item has scrolled out of view the bar gets full elevation; otherwise
            // elevation is set relative to the top child. An empty list leaves the elevation
            // unchanged.
            if (layoutManager.findFirstVisibleItemPosition() > 0) {
                searchBar.setElevationPercent(1f);
            } else {
                if (contentRecyclerView.getChildCount() > 0) {
                    View firstChild = contentRecyclerView.getChildAt(0);
                    searchBar.setElevationRelativeToView(firstChild);
                }
            }
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

            //Dropping keyboard if scrolling
            searchBar.clearFocus();
            hideSoftKeyboard();
        }
    };
    private final SearchBarView.OnSearchTextChangedHandler searchTextChangedHandler = new SearchBarView.OnSearchTextChangedHandler() {
        @Override
        public void onSearchTextChanged(String text) {

        }

        @Override
        public void onBackPressedFromSearchField() {
            onBackPressed();
        }

        @Override
        public void onClearSearchButtonClicked() {
            // Posted so the steps run after the current click is handled: enter search, show the
            // keyboard, empty the text, then refocus the field.
            searchBar.post(() -> {
                enterSearch();
                showSoftKeyboard();
                searchBar.setSearchText("");
                searchBar.getSearchField().requestFocus();
            });
        }

        @Override
        public void onSearchFieldFocusChanged(boolean focused) {
            // Only gaining focus triggers enterSearch; losing focus leaves the state alone, so
            // exiting goes through back or the icon.
            if (focused) {
                enterSearch();
            }
        }
    };

    /**
     * Starts at EXIT and changes only in the animator end listeners.
     */
    private SearchState searchState = SearchState.EXIT;

    public AnimatingSearchBarLayout(Context context) {
        super(context);
        initFromAttributes(context, null);
    }

    public AnimatingSearchBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initFromAttributes(context, attrs);
    }

    public AnimatingSearchBarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initFromAttributes(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public AnimatingSearchBarLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initFromAttributes(context, attrs);
    }

    /**
     * @return true if back button was handled
     */
    public boolean onBackPressed() {
        // Three cases. If the field was focused, focus and keyboard are dropped but search stays
        // entered, and it returns true. If unfocused in ENTER, search exits and it returns true.
        // Otherwise nothing changes and it returns false.
        boolean hadFocus = searchBar.getSearchField().isFocused();
        boolean wasInSearchState = hadFocus || searchState == SearchState.ENTER;

        searchBar.clearFocus();
        hideSoftKeyboard();

        if (!hadFocus) {
            if (searchState == SearchState.ENTER) {
                exitSearch("Hardware Back");
            }
        }

        return wasInSearchState;
    }

    public void setTransitionRulesetDelegate(TransitionRulesetDelegate transitionRulesetDelegate) {
        this.transitionRulesetDelegate = transitionRulesetDelegate;
    }

    public void addTransitionListener(TransitionListener listener) {
        transitionListeners.add(listener);
    }

    public boolean removeTransitionListener(TransitionListener listener) {
        return transitionListeners.remove(listener);
    }

    public void removeTransitionListeners() {
        transitionListeners.clear();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // navBarView must be set before createBackgroundView, which takes its insert index from
        // it.
        navBarView = findViewById(navBarId);
        searchBar = (TransitionableSearchBarViewImpl) findViewById(searchBarId);
        searchBar.addOnSearchTextChangedHandler(searchTextChangedHandler);
        // Starts with the resting bar look, matching the initial EXIT state.
        searchBar.switchToOriginalSearchBar();

        searchBackgroundView = createBackgroundView();

        contentRecyclerView = (RecyclerView) this.findViewById(scrollableContentId);
        // With clipping off, children can draw into the top padding region instead of being cut at
        // its edge.
        contentRecyclerView.setClipToPadding(false);
        contentRecyclerView.addOnScrollListener(scrollListener);
        // This top padding reserves room for the resting bar; exitSearch and the exit padding
        // animator bring the list back to this same value.
        contentRecyclerView.setPadding(0, searchBarMinHeight, 0, 0);

        alignViews();
    }

    private void initFromAttributes(Context context, AttributeSet attrs) {

        // The application object must implement ICoreComponentProvider or this cast throws;
        // injection runs before any attribute is read.
        ICoreComponentProvider providerHost = (ICoreComponentProvider) context.getApplicationContext();
        providerHost.getCoreComponent().inject(this);

        searchBarMinHeight = context.getResources().getDimensionPixelSize(R.dimen.search_bar_minimum_height);

        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.AnimatingSearchBarLayout);

        try {
            // Indices 0, 2 and 1 of the styleable array give the nav bar, search bar and
            // scrollable content ids.
            navBarId = getRequiredResourceId(a, 0, "No id set for nav bar");
            searchBarId = getRequiredResourceId(a, 2, "No id set for search bar");
            scrollableContentId = getRequiredResourceId(a, 1, "No id set for scrollable content");
        } finally {
            // Recycled in finally, so the TypedArray is returned even when a required id is
            // missing and an exception is thrown.
            a.recycle();
        }
    }

    private int getRequiredResourceId(TypedArray ta, @StyleableRes int index, String message) {
        // -1 is the default when the attribute is absent, so it marks an unset id.
        int resourceId = ta.getResourceId(index, -1);
        if (resourceId == -1) {
            throw new RuntimeException(message);
        }

        return resourceId;
    }

    private View createBackgroundView() {
        View view = new View(getContext());
        view.setBackgroundResource(R.drawable.floating_search_background);
        view.setVisibility(View.VISIBLE);
        // Same height as the resting search bar and placed below the nav bar, so it covers the
        // spot where the bar rests.
        RelativeLayout.LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, searchBarMinHeight);
        layoutParams.addRule(RelativeLayout.BELOW, navBarId);
        // Inserted right after the nav bar in child order, so it draws over the nav bar and under
        // any children that come later.
        this.addView(view, this.indexOfChild(navBarView) + 1, layoutParams);

        // Hide the first background layer on pre-Lollipop devices.
        if (DeviceVersion.lessThan(Build.VERSION_CODES.LOLLIPOP)) {
            Drawable d = view.getBackground();
            if (d != null && d instanceof LayerDrawable) {
                Drawable border = ((LayerDrawable) d).getDrawable(0);
                border.setAlpha(0);
            }
        }

        return view;
    }

    /**
     * The list and the search bar are both placed below the nav bar, so the bar overlays the
     * list's top padding.
     */
    private void alignViews() {
        RelativeLayout.LayoutParams navBarLayoutParams = (RelativeLayout.LayoutParams) navBarView.getLayoutParams();
        navBarLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        navBarView.setLayoutParams(navBarLayoutParams);

        RelativeLayout.LayoutParams recyclerParams = (RelativeLayout.LayoutParams) contentRecyclerView.getLayoutParams();
        recyclerParams.addRule(RelativeLayout.BELOW, navBarId);
        contentRecyclerView.setLayoutParams(recyclerParams);

        RelativeLayout.LayoutParams searchBarHeaderParams = (RelativeLayout.LayoutParams) searchBar.getLayoutParams();
        searchBarHeaderParams.addRule(RelativeLayout.BELOW, navBarId);
        searchBar.setLayoutParams(searchBarHeaderParams);
    }

    protected enum SearchState {ENTER, EXIT}

    public enum TransitionRules {
        ANIMATE_LIST_PADDING
    }

    /**
     * Notified when search is entered or exited.
     */
    public interface TransitionListener {
        void onEnterSearch();
        void onExitSearch(String exitTrigger);
    }

    /**
     * Set the rules that the search bar transition should imply.
     */
    public interface TransitionRulesetDelegate {
        EnumSet<TransitionRules> enterTransitionRules();
        EnumSet<TransitionRules> exitTransitionRules();
    }

    private TransitionRulesetDelegate transitionRulesetDelegate;

    private List<TransitionListener> transitionListeners = new ArrayList<>();

    /**
     * Search bar will enter search state.
     *
     * The transitions involved with search bar will be animated. The state will be set to ENTER.
     * The current rule set for transitions will be honored.
     *
     * If the enter animation is running, or already in ENTER state this method does nothing
     * beyond cancelling the exit animation.
     */
    public void enterSearch() {
        // Cancelling a started exit set also runs its end listener, which sets EXIT and hides the
        // background, so an enter requested mid-exit passes the check below.
        if (exitAnimator != null) {
            exitAnimator.cancel();
        }

        if (searchState == SearchState.ENTER ||
                (enterAnimator != null && enterAnimator.isRunning())) {
            return;
        }

        searchBar.switchToTransparentSearchBar();
        searchBar.getSearchIconView().setImageResource(R.drawable.ic_search_searchbar);

        searchBackgroundView.setVisibility(View.VISIBLE);

        // A null delegate and a null rule set both mean no rules.
        EnumSet<TransitionRules> transitionRules = (transitionRulesetDelegate == null) ?
                EnumSet.noneOf(TransitionRules.class) : transitionRulesetDelegate.enterTransitionRules();
        if (transitionRules == null) {
            transitionRules = EnumSet.noneOf(TransitionRules.class);
        }

        enterAnimator = new AnimatorSet();
        enterAnimator.playTogether(createEnterAnimators(transitionRules));
        enterAnimator.setInterpolator(new AccelerateDecelerateInterpolator());

        enterAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // ENTER is set only after the animation, so until then a repeat enterSearch is
                // stopped by the isRunning check instead.
                searchState = SearchState.ENTER;
                // The search icon becomes a back button that leaves search with trigger "Software
                // Back"; exitSearch's end listener makes it unclickable again.
                searchBar.getSearchIconView().setOnClickListener(view -> {
                    searchBar.clearFocus();
                    hideSoftKeyboard();
                    exitSearch("Software Back");
                });
            }
        });

        Animators.runAnimatorIfNotRunning(enterAnimator);
        // Listeners hear about the entry when the animation starts, before searchState changes.
        notifyEnterSearch();
    }

    /**
     * Search bar will exit search state.
     *
     * The transitions involved with search bar will be animated. The state will be set to EXIT.
     * The current rule set for transitions will be honored.
     *
     * If the exit animation is running, or already in EXIT state this method does nothing
     * beyond cancelling the enter animation.
     */
    public void exitSearch(String exitTrigger) {
        // Cancelling a started enter set runs its end listener, which sets ENTER, so an exit
        // requested mid-enter passes the check below.
        if (enterAnimator != null) {
            enterAnimator.cancel();
        }

        if (searchState == SearchState.EXIT ||
                (exitAnimator != null && exitAnimator.isRunning())) {
            return;
        }

        searchBar.getSearchIconView().setImageResource(R.drawable.ic_back);
        EnumSet<TransitionRules> transitionRules = (transitionRulesetDelegate == null) ?
                EnumSet.noneOf(TransitionRules.class) : transitionRulesetDelegate.exitTransitionRules();
        if (transitionRules == null) {
            transitionRules = EnumSet.noneOf(TransitionRules.class);
        }

        // Example: with a searchBarMinHeight of 48 px and no padding animation, the top padding
        // jumps to 48 at once, and 50 ms later the list scrolls by -48. The exit padding animator
        // then runs from 48 to 48 and changes nothing.
        if (!transitionRules.contains(TransitionRules.ANIMATE_LIST_PADDING)) {
            int padding = searchBarMinHeight;
            contentRecyclerView.setPadding(0, padding, 0, 0);

            // Scroll the list by the same amount of padding so the items stay in place.
            contentRecyclerView.postDelayed(() -> {
                contentRecyclerView.scrollBy(0, -padding);
            }, 50);
        }

        exitAnimator = new AnimatorSet();
        exitAnimator.playTogether(createExitAnimators(transitionRules));
        exitAnimator.setInterpolator(new AccelerateDecelerateInterpolator());

        exitAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The EXIT state, the unclickable icon, the original bar look and the hidden
                // background all apply only once the exit set ends or is cancelled.
                searchState = SearchState.EXIT;
                searchBar.getSearchIconView().setClickable(false);
                searchBar.switchToOriginalSearchBar();
                searchBackgroundView.setVisibility(View.GONE);
            }
        });

        Animators.runAnimatorIfNotRunning(exitAnimator);
        notifyExitSearch(exitTrigger);
    }

    private Animator[] createEnterAnimators(EnumSet<TransitionRules> rules) {
        float widthPercent;

        // All values come from measured sizes in pixels, so the views must already be laid out.
        float searchBarContentScaleY = searchBar.getMeasuredHeight() - getSearchBarPaddingTotal();
        float navBarContentScaleY = navBarView.getMeasuredHeight();
        float searchBarRefWidth = searchBar.getMeasuredWidth() - getSearchBarPaddingTotal();

        // Difference between the navigation bar width and the search bar content width.
        float navBarRefWidth = navBarView.getMeasuredWidth() - searchBarRefWidth;
        // The screen dimension in use is unknown due to rotation, so pick the smallest.
        float searchBackgroundBaseDesiredWidth = Math.min(getMeasuredWidth(), getMeasuredHeight());
        // Example: a 1080 px wide layout, a 1080 px nav bar, a 1000 px search bar and 16 px
        // padding give searchBarRefWidth 968 and navBarRefWidth 112. With a 2 px border the
        // background scales by (1080 + 8) / 968, about 1.12.
        widthPercent = (searchBackgroundBaseDesiredWidth + getResources().getDimensionPixelSize(R.dimen.search_bar_border_width) * 4)
                / (searchBackgroundBaseDesiredWidth - navBarRefWidth);

        // Example: a 168 px nav bar and a 144 px search bar with 16 px padding give 168 / (144 -
        // 32) = 1.5.
        float searchHeightPercent = navBarContentScaleY / searchBarContentScaleY;
        // Reduces to -navBarRefWidth / 2, so the icon shifts left by half the width difference:
        // -56 px in the example above.
        float searchIconOffsetX = -(searchBackgroundBaseDesiredWidth - (searchBackgroundBaseDesiredWidth - navBarRefWidth)) / 2;

        float testHeight = (getResources().getDimensionPixelSize(R.dimen.search_bar_padding));
        // Continuing the example: (168 - 112) / 2 - (168 + 16) = -156, so the bar and the
        // background move up by 156 px.
        float vOff = (navBarContentScaleY - searchBarContentScaleY) / 2
                - (navBarContentScaleY + testHeight);

        // With ANIMATE_LIST_PADDING the list's top padding shrinks from its current value to 0.
        // Without it the animator runs from 0 to 0, so the padding is set to 0 on its updates.
        return new Animator[]{Animators.animateRecyclerTopPadding(contentRecyclerView, rules.contains(TransitionRules.ANIMATE_LIST_PADDING) ? contentRecyclerView.getPaddingTop() : 0, 0),
                Animators.animateDrawable(searchBar.getSearchIconView(), R.drawable.ic_back),
                Animators.translateX(searchBar.getSearchIconView(), 0, searchIconOffsetX),
                Animators.translateY(searchBar, 0, vOff),
                Animators.translateY(searchBackgroundView, 0, vOff),
                Animators.scaleX(searchBackgroundView, 1, widthPercent),
                Animators.scaleY(searchBackgroundView, 1, searchHeightPercent)};
    }

    private Animator[] createExitAnimators(EnumSet<TransitionRules> rules) {
        // Returns each animated property to its resting value. With ANIMATE_LIST_PADDING the
        // padding grows from 0 to searchBarMinHeight; otherwise it holds searchBarMinHeight, which
        // exitSearch already applied.
        return new Animator[]{Animators.animateRecyclerTopPadding(contentRecyclerView, rules.contains(TransitionRules.ANIMATE_LIST_PADDING) ? 0 : searchBarMinHeight, searchBarMinHeight),
                Animators.animateDrawable(searchBar.getSearchIconView(), R.drawable.ic_search_searchbar),
                Animators.translateX(searchBar.getSearchIconView(), 0),
                Animators.translateY(searchBar, 0),
                Animators.translateY(searchBackgroundView, 0),
                Animators.scaleX(searchBackgroundView, 1),
                Animators.scaleY(searchBackgroundView, 1)};
    }

    private float getSearchBarPaddingTotal() {
        // Search bar padding counted on both sides; it is subtracted from measured sizes to get
        // the bar's content size.
        return getResources().getDimensionPixelSize(R.dimen.search_bar_padding) * 2;
    }

    private void showSoftKeyboard() {
        // Only an Activity context can supply the focused view, so any other context does nothing,
        // and with no focused view there is nothing to show the keyboard for.
        if (!(AnimatingSearchBarLayout.this.getContext() instanceof Activity)) {
            return;
        }

        Activity activity = (Activity) AnimatingSearchBarLayout.this.getContext();
        if (activity == null || activity.getCurrentFocus() == null) {
            return;
        }

        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(activity.getCurrentFocus(), 0);
    }

    private void hideSoftKeyboard() {
        if (!(AnimatingSearchBarLayout.this.getContext() instanceof Activity)) {
            return;
        }

        Activity activity = (Activity) AnimatingSearchBarLayout.this.getContext();
        if (activity == null || activity.getCurrentFocus() == null) {
            return;
        }

        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The focused view's window token tells the input method which window to hide the keyboard
        // from.
        imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
    }

    private void notifyEnterSearch() {
        notifyListeners(SearchState.ENTER, null);
    }

    private void notifyExitSearch(String exitTrigger) {
        notifyListeners(SearchState.EXIT, exitTrigger);
    }

    /**
     * Listeners are called in the order they were added; the exit trigger is null for ENTER
     * notifications.
     */
    private void notifyListeners(SearchState state, String exitTrigger) {
        for (TransitionListener listener : transitionListeners) {
            switch (state) {
                case ENTER:
                    listener.onEnterSearch();
                    break;
                case EXIT:
                    listener.onExitSearch(exitTrigger);
                    break;
            }
        }
    }
}
