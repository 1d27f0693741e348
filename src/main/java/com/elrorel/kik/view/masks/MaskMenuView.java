package com.elrorel.kik.view.masks;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnticipateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;

import com.elrorel.kik.R;
import com.elrorel.kik.VideoAppModule;
import com.elrorel.kik.analytics.Reporter;
import com.elrorel.kik.analytics.group.conference.ConferenceEvents;
import com.elrorel.kik.masks.IMaskListener;
import com.elrorel.kik.masks.IMaskModel;
import com.elrorel.kik.utils.DeviceUtils;

import java.util.List;

/**
 * Slide-up mask picker. A close icon and an open icon swap places over a horizontal list that
 * slides between a hidden and a shown Y position.
 */
public class MaskMenuView extends FrameLayout {

	private final long SHORT_ANIMATION = 150;
	private final long CLOSE_ANIM_DURATION = 550;
	private final long OPEN_ANIM_DURATION = 500;

	private final Interpolator SHOW_LIST_INTRPL = new OvershootInterpolator(1.3f);
	private final Interpolator MENU_MOVE_INTRPL = new OvershootInterpolator(2.5f);
	private final Interpolator SPEED_UP_INTRPL = new AccelerateInterpolator(1.5f);
	private final Interpolator SPEED_DOWN_INTRPL = new DecelerateInterpolator(1.5f);
	private final Interpolator CLOSE_INTRPL = new AnticipateInterpolator(2.5f);
	private final long CLOSE_ANIM_LIST_DURATION = 467;
	private final long SHORT_OPEN_ANIM_DURATION = 350;
	private final long SHORT_CLOSE_ANIM_DURATION = 385;
	private final long SHORTER_CLOSE_ANIM_DURATION = 165;

	private MaskAdapter mMaskAdapter;
	private RecyclerView mList;
	private boolean mIsOpen;
	private boolean mMenuIsAnimating;
	private float mCloseMenuY;
	private float mOpenMenuY;
	private float mListHideY;
	private float mListShowY;
	private float mMenuIconAnimDelta;
	private View mMenuClose;
	private View mMenuCloseCircle;
	private View mMenuCloseArrow;
	private View mMenuOpen;
	private int mCurrentWidth;
	private View mView;
	private boolean mIsEnabled = false;
	private IMaskListener mMaskListener;


	public MaskMenuView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}

	public MaskMenuView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public MaskMenuView(Context context) {
		super(context);
		init();
	}

	@Override
	public int getMinimumWidth() {
		return mCurrentWidth;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// Whatever width the parent offers, the measured width is replaced by the value taken from
		// DeviceUtils in init(). That keeps the menu's width fixed across layouts.
		setMeasuredDimension(mCurrentWidth, getMeasuredHeight());
	}

	@Override
	protected int getSuggestedMinimumWidth() {
		return mCurrentWidth;
	}

	private void init() {
		mCurrentWidth = DeviceUtils.getScreenSmallestWidth(getContext());
		mView = inflate(getContext(), R.layout.mask_menu_view, this);
		mList = (RecyclerView) findViewById(R.id.list);
		mList.setHasFixedSize(true);

		// specify linear layout as the layout manager
		LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
		mList.setLayoutManager(layoutManager);

		mMenuOpen = findViewById(R.id.menu_open);
		mMenuOpen.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				openMenu();
			}
		});
		mMenuClose = findViewById(R.id.menu_close);
		mMenuCloseCircle = findViewById(R.id.menu_close_circle);
		mMenuCloseArrow = findViewById(R.id.menu_close_arrow);
		mMenuClose.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				closeMenu();
			}
		});
		mMenuClose.setVisibility(View.VISIBLE);

		// Calculate the Y positions for the close/open buttons and reset views
		mView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {

				// Positions are only known once the view has been laid out
				if (mView.getHeight() != 0 && mCloseMenuY == 0) {
					mCloseMenuY = mMenuClose.getY();
					mOpenMenuY = mMenuOpen.getY();
					// The icons travel by this delta in both directions. Example: open icon at y
					// 300 and close icon at y 200 give a delta of 100. Opening moves both icons up
					// by 100 and closing moves them back down by 100.
					mMenuIconAnimDelta = mMenuOpen.getY() - mMenuClose.getY();
					// The listener is removed after the first real layout, so later layouts never
					// overwrite the captured rest positions.
					mView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

					// Set the width of the list view to match its containing view
					FrameLayout.LayoutParams lp = (LayoutParams) mList.getLayoutParams();
					// The list takes the host view's width, which is the width forced in
					// onMeasure.
					lp.width = mView.getWidth();
					mList.setLayoutParams(lp);
					mListShowY = mList.getY();
					// The hidden position is one full view height below the shown one. For
					// example, a shown Y of 40 and a height of 200 give 240.
					mListHideY = mList.getY() + mView.getHeight();
					initMenuClosed();
				}
			}
		});
	}

	public void closeMenu() {

		// should not click during animations
		if (mMenuIsAnimating) {
			return;
		}
		mMenuIsAnimating = true;

		// reset menu open to close position, will be hidden anyway
		mMenuOpen.setY(mCloseMenuY);
		// animate mList offscreen
		ObjectAnimator closeAnimatorList = ObjectAnimator.ofFloat(mList, "y",
		    mListHideY).setDuration(CLOSE_ANIM_LIST_DURATION);
		closeAnimatorList.setInterpolator(new AccelerateInterpolator());
		// The 280 ms delay lets the circle shrink and the icons move before the list leaves. The
		// list finishes 747 ms after the call (280 + 467).
		closeAnimatorList.setStartDelay(280);
		// The closed state is applied only when the list animation ends, not when the icon
		// animations end.
		closeAnimatorList.addListener(mOnMenuClosedListener);
		closeAnimatorList.start();
		// animate the circle to a smaller one
		mMenuCloseCircle.animate().scaleX(0).scaleY(0).setDuration(458)
		    .setInterpolator(CLOSE_INTRPL);
		// hide the arrow
		mMenuClose.animate().alpha(0).setDuration(SHORT_CLOSE_ANIM_DURATION).setInterpolator(SPEED_UP_INTRPL)
		    .setStartDelay(SHORTER_CLOSE_ANIM_DURATION);
		// show the open menu item by resetting alpha
		mMenuOpen.animate().alpha(1).setDuration(SHORT_CLOSE_ANIM_DURATION).setInterpolator(SPEED_UP_INTRPL)
		    .setStartDelay(SHORTER_CLOSE_ANIM_DURATION);
		// move both icons back down by the icon delta
		mMenuClose.animate().translationYBy(mMenuIconAnimDelta).setDuration(440)
		    .setInterpolator(CLOSE_INTRPL);
		mMenuOpen.animate().translationYBy(mMenuIconAnimDelta).setDuration(440)
		    .setInterpolator(CLOSE_INTRPL);
	}

	private Animator.AnimatorListener mOnMenuClosedListener = new Animator.AnimatorListener() {
		@Override
		public void onAnimationStart(Animator animation) {
			// disable the close icon immediately
			mMenuClose.setClickable(false);
		}

		@Override
		public void onAnimationRepeat(Animator animation) {

		}

		@Override
		public void onAnimationEnd(Animator animation) {
			// make the mask list reusable
			mMenuIsAnimating = false;
			// The open icon becomes clickable again only once the close has fully finished.
			mMenuOpen.setClickable(true);
			mIsOpen = false;

			// report mask menu is closed, and notify the listener
			Reporter.report(VideoAppModule.context(), ConferenceEvents.VIDEOCHAT_MASKS_HIDEMENU_TAP.builder());
			if (mMaskListener != null) {
				mMaskListener.onMenuClosed();
			}
		}

		@Override
		public void onAnimationCancel(Animator animation) {
		}
	};

	private void openMenu() {

		// should not click during animations
		if (mMenuIsAnimating) {
			return;
		}
		mMenuIsAnimating = true;

		// reset all scales, alphas are taken care of in the previous close animations
		mMenuCloseCircle.setScaleX(1);
		mMenuCloseCircle.setScaleY(1);
		mMenuCloseArrow.setScaleX(1);
		mMenuCloseArrow.setScaleY(1);

		// reset close icon to open position
		mMenuClose.setY(mOpenMenuY);

		// reset open & close icon alphas, NOTE: open = 0, close = 1
		mMenuOpen.animate().alpha(0).setDuration(SHORT_OPEN_ANIM_DURATION).setInterpolator(SPEED_DOWN_INTRPL).setStartDelay(0);
		mMenuClose.animate().alpha(1).setDuration(SHORT_OPEN_ANIM_DURATION).setInterpolator(SPEED_DOWN_INTRPL).setStartDelay(0);

		// slide the mList into view
		ObjectAnimator openAnimatorList = ObjectAnimator.ofFloat(mList, "y",
		    mListShowY).setDuration(OPEN_ANIM_DURATION);
		openAnimatorList.setInterpolator(SHOW_LIST_INTRPL);
		openAnimatorList.setStartDelay(0);
		openAnimatorList.addListener(mOnMenuOpenedListener);
		openAnimatorList.start();

		// animate the icons as well
		mMenuOpen.animate().translationYBy(-mMenuIconAnimDelta).setDuration(OPEN_ANIM_DURATION + 100).setInterpolator(MENU_MOVE_INTRPL);
		mMenuClose.animate().translationYBy(-mMenuIconAnimDelta).setDuration(OPEN_ANIM_DURATION + 100).setInterpolator(MENU_MOVE_INTRPL);
	}

	private Animator.AnimatorListener mOnMenuOpenedListener = new Animator.AnimatorListener() {
		@Override
		public void onAnimationStart(Animator animation) {
			// disable the open icon immediately
			mMenuOpen.setClickable(false);
			// The open flag is set as soon as opening starts but cleared only when closing ends.
			// As a result, isOpen() reports true during both animations.
			mIsOpen = true;
		}

		@Override
		public void onAnimationRepeat(Animator animation) {

		}

		@Override
		public void onAnimationEnd(Animator animation) {
			// re-enable clicking/toggling the list
			mMenuIsAnimating = false;
			mMenuClose.setClickable(true);

			// report mask menu is open, and notify the listener
			Reporter.report(VideoAppModule.context(), ConferenceEvents.VIDEOCHAT_MASKS_SHOWMENU_TAP.builder());
			if (mMaskListener != null) {
				mMaskListener.onMenuOpen();
			}
		}

		@Override
		public void onAnimationCancel(Animator animation) {
		}
	};

	public void animateShow() {
		// This does nothing before setMasksData has been called.
		if (mIsEnabled) {
			setAlpha(0);
			setVisibility(VISIBLE);
			animate().alpha(1).setDuration(SHORT_ANIMATION);
		}
	}

	public void animateHide() {
		// Only the alpha fades here; the visibility is left unchanged.
		animate().alpha(0).setDuration(SHORT_ANIMATION);
	}

	public boolean isOpen() {
		// This always returns false until setMasksData has been called, whatever the animation
		// state.
		return mIsEnabled && mIsOpen;
	}

	/**
	 * Sets the masks data that will be displayed in the list
	 *
	 * @param data the list of masks data
	 * @param maskListener a listener for mask selection
	 */
	public void setMasksData(List<IMaskModel> data, IMaskListener maskListener) {
		mMaskListener = maskListener;
		mIsEnabled = true;
		// Each call replaces the adapter. The same listener also receives the menu open and closed
		// callbacks.
		mMaskAdapter = new MaskAdapter(data, maskListener);
		mList.setAdapter(mMaskAdapter);
	}

	private void initMenuClosed() {
		// Initial state: the list sits below view, and the close icon is transparent, collapsed
		// and not clickable.
		mList.setY(mListHideY);
		mMenuClose.setAlpha(0);
		mMenuCloseCircle.setScaleX(0);
		mMenuCloseCircle.setScaleY(0);
		mMenuClose.setClickable(false);
	}
}
