package com.elrorel.kik.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The panel that the video view scrolls to move between bubble mode and full screen. It knows the
 * scroll position of each mode and decides, from how far the user dragged, whether a release
 * changes the mode or bounces back.
 */
public class VideoModeSlidePanel extends FrameLayout {

    public enum Mode {
        ToFull,
        ToBubble
    }

    /** A drag of more than this part of the screen width changes the mode. */
    private static final float CHANGE_MODE_FRACTION = 0.3f;
    /** The hint scrolls this part of the screen width towards full screen. */
    private static final float HINT_FRACTION = 0.15f;

    private int mBubbleScrollX;
    private int mFullScrollX;
    private int mScreenWidth;
    private int mCurrentScrollX;
    private boolean mFullMode = false;
    private boolean mHinting = false;

    public VideoModeSlidePanel(Context context) {
        super(context);
    }

    public VideoModeSlidePanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoModeSlidePanel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Bubble mode shows the content at bubbleScrollX; full screen is one screen width further.
     */
    public void initPositionPoints(float bubbleScrollX, int screenWidth) {
        mBubbleScrollX = Math.round(bubbleScrollX);
        mScreenWidth = screenWidth;
        mFullScrollX = mBubbleScrollX + screenWidth;
        mCurrentScrollX = getStartScrollX();
    }

    public boolean isInFullMode() {
        return mFullMode;
    }

    /** Where the view rests in the current mode. */
    public int getStartScrollX() {
        return mFullMode ? mFullScrollX : mBubbleScrollX;
    }

    /** Where the view goes to change mode. */
    public int getToModeScrollX() {
        return mFullMode ? mBubbleScrollX : mFullScrollX;
    }

    public int getHintScrollX() {
        return mBubbleScrollX + Math.round(mScreenWidth * HINT_FRACTION);
    }

    public Mode getModeToAnimateTo() {
        return mFullMode ? Mode.ToBubble : Mode.ToFull;
    }

    public void onScrollChanged(int scrollX) {
        mCurrentScrollX = scrollX;
    }

    /** True when the last drag moved far enough from the rest position towards the other mode. */
    public boolean shouldChangeMode() {
        if (mHinting) {
            return false;
        }
        int moved = mCurrentScrollX - getStartScrollX();
        int towardsOther = mFullMode ? -moved : moved;
        return towardsOther > mScreenWidth * CHANGE_MODE_FRACTION;
    }

    /** A mode change ended: the mode is the one whose position the view is now nearest to. */
    public void onChangedMode() {
        mFullMode = Math.abs(mCurrentScrollX - mFullScrollX) < Math.abs(mCurrentScrollX - mBubbleScrollX);
        mHinting = false;
    }

    /** Forgets the drag so far, as when the mode is changed without a drag. */
    public void clearInfoData() {
        mCurrentScrollX = getStartScrollX();
        mHinting = false;
    }

    public void setHinting(boolean hinting) {
        mHinting = hinting;
    }
}
