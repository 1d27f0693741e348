/*
 * Lets the user drag a FrameLayout vertically and then either flings it off screen or snaps it
 * back. onTouch moves the view by rewriting its top and bottom margins during a drag, while a
 * GestureDetector catches fast flings; both paths end in animateFling or animateBack. The fields
 * _startingY, _endingY and _yDelta carry the drag from ACTION_DOWN through ACTION_MOVE to
 * ACTION_UP. Subclasses supply the item size and hooks that run when the user moves or taps, when
 * the view resets, and when the fling animation starts or ends.
 */
package lynx.remix.util;

import android.animation.Animator;
import android.graphics.Point;
import android.support.v4.view.GestureDetectorCompat;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import com.fenterex.util.AnimatorListenerTerse;

import lynx.remix.chat.KikApplication;

public abstract class FlingTouchListener implements View.OnTouchListener {
  /**
   * Distance between the raw touch Y and the root's top margin at ACTION_DOWN, so the margin
   * follows the finger without jumping.
   */
  protected int _yDelta;
  protected int _startingY;
  protected int _endingY;

  protected static final int ANIMATION_DURATION = 300;

  private boolean multiTouch = false;
  private GestureDetectorCompat gestureDetector;
  /**
   * Set when animateFling rejects a gesture as too short, so onTouch falls back to its own drag
   * handling for that event.
   */
  private boolean flingIgnored = false;
  protected FrameLayout _root;

  protected abstract Point getItemSize();

  protected abstract void onUserMoved();

  protected abstract void onSingleTapUpEvent();

  protected abstract void onResetView();

  protected abstract void animationEnd();

  protected abstract void animationStart(int duration);

  private final int touchSlop = KikApplication.dipToPixels(16);
  private final int minFlingDistance = KikApplication.dipToPixels(40);

  protected FlingTouchListener(FrameLayout root) {
    _root = root;

    gestureDetector = new GestureDetectorCompat(root.getContext(), new GestureDetector.SimpleOnGestureListener() {
      @Override
      public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        float firstY = e1.getRawY();
        float secondY = e2.getRawY();
        float firstX = e1.getRawX();
        float secondX = e2.getRawX();

        float verticalDiff = Math.abs(firstY - secondY);
        float horizontalDiff = Math.abs(firstX - secondX);

        // A gesture that moves more sideways than vertically is left to the normal touch handling.
        if (horizontalDiff > verticalDiff) {
          return false;
        }

        // Combines the velocities with a weight of 0.33 for horizontal and 0.67 for vertical.
        // Example: vx 0 and vy 3000 give about 2455.
        animateFling((int)e1.getRawY(), (int)e2.getRawY(), (int) Math.sqrt(velocityX * velocityX * .33 + velocityY * velocityY * (1 - .33)));
        return true;
      }

      @Override
      public boolean onSingleTapUp(MotionEvent motionEvent) {
        onSingleTapUpEvent();
        return true;
      }
    });
  }

  @Override
  public boolean onTouch(View v, MotionEvent event) {
    // Once a second finger is down, each event snaps the view back and is not consumed, until the
    // last finger lifts.
    if (updateMultiTouch(event)) {
      animateBack();
      return false;
    }

    // A fling the detector accepted consumes the event. A fling that was too short leaves
    // flingIgnored set, so the event falls through to the ACTION_UP logic below.
    if (gestureDetector.onTouchEvent(event) && !flingIgnored) {
      return true;
    }

    flingIgnored = false;
    final int Y = (int) event.getRawY();
    switch ((event.getAction() & MotionEvent.ACTION_MASK)) {
      case MotionEvent.ACTION_DOWN:
        FrameLayout.LayoutParams lParams = (FrameLayout.LayoutParams) _root.getLayoutParams();
        //We want to measure the point in the item, so the position of the root window is subtracted out.
        //in essence the getRaw() is the position of the touch in the item + the position of the item.
        _yDelta = Y - lParams.topMargin;
        _startingY = Y;
        _endingY = Y;
        break;
      case MotionEvent.ACTION_UP:
        // A drag longer than a third of the root's height flings on release even without velocity.
        // Example: a 900 pixel root needs more than 300 pixels.
        if (Math.abs(_startingY - _endingY) > _root.getHeight() / 3) {
          animateFling(_startingY, _endingY, 0);
        } else {
          animateBack();
        }
        break;
      case MotionEvent.ACTION_POINTER_DOWN:
        break;
      case MotionEvent.ACTION_POINTER_UP:
        break;
      case MotionEvent.ACTION_MOVE:
        final FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) _root
            .getLayoutParams();
        _endingY = Y;
        // Offsetting by touchSlop makes the view start moving from zero once the finger passes the
        // slop. Example: a touch down at 500 with margin 0 and a slop of 48, then the finger at
        // 560, gives a top margin of 12.
        if (Math.abs(_startingY - _endingY) > touchSlop) {
          if (_endingY > _startingY) {
            layoutParams.topMargin = _endingY - _yDelta - touchSlop;
          } else {
            layoutParams.topMargin = _endingY - _yDelta + touchSlop;
          }
          // Setting the bottom margin to the negated top margin keeps the view's height unchanged
          // while it shifts.
          layoutParams.bottomMargin = -layoutParams.topMargin;
          _root.setLayoutParams(layoutParams);
          _root.requestLayout();

          if (isBeyondTouchSlop(Y)) {
            onUserMoved();
          }
        }
        return true;
      case MotionEvent.ACTION_CANCEL:
        animateBack();
        break;
    }

    return false;
  }

  private void animateBack() {
    onResetView();
    // onResetView runs on every call, but the view animates only after a drag. _endingY is reset
    // so that a second call does not animate again.
    if (_endingY - _startingY != 0) {
      _root.animate().y(0).setDuration(ANIMATION_DURATION).start();
      _endingY = _startingY;
    }
  }

  private boolean updateMultiTouch(MotionEvent event) {
    switch (event.getAction() & MotionEvent.ACTION_MASK) {
      case MotionEvent.ACTION_POINTER_DOWN:
        multiTouch = true;
        break;
      case MotionEvent.ACTION_UP:
        multiTouch = false;
        break;
    }
    return multiTouch;
  }

  private boolean isBeyondTouchSlop(int Y) {
    return Math.abs(Y - _startingY) >= touchSlop;
  }

  private void animateFling(int yDown, int yUp, int speed) {
    final int disDelta = yDown - yUp;
    if(Math.abs(disDelta) < minFlingDistance){
      flingIgnored = true;
      return;
    }
    Point imageSize = getItemSize();

    // Distance needed to leave the screen: the full root height, or half the root height plus half
    // the item height when an item size is given. The part already dragged is then subtracted.
    int dis = imageSize == null ? _root.getHeight() : _root.getHeight() / 2 + imageSize.y / 2;
    int realDistance = Math.abs(dis - Math.abs(disDelta));

    final double speedFactor = 1000.0;
    final double velocityFactor = 1.5;
    final double baseSpeed = 1300;
    // Duration is 1000 times the remaining distance in dp, divided by 1300 plus 1.5 times the
    // speed in dp, capped at 300 ms. Example: 600 dp at speed 0 gives about 461, capped to 300; at
    // a speed of 2000 dp it is about 139.
    int duration = Math.min((int) (speedFactor * KikApplication.pixelsToDip(realDistance)
            / (baseSpeed + KikApplication.pixelsToDip(speed) * velocityFactor)), ANIMATION_DURATION);

    final AnimatorListenerTerse flingEndListener = new AnimatorListenerTerse() {
      @Override
      public void onAnimationEnd(Animator animation) {
        animationEnd();
      }

      @Override
      public void onAnimationStart(Animator animation) {
        animationStart(duration);
      }
    };

    // A positive delta means the finger moved up, so the view is translated upward.
    if (disDelta > 0) {
      realDistance *= -1;
    }
    _root.animate()
            .translationYBy(realDistance).setDuration(duration)
            .setListener(flingEndListener).setInterpolator(new LinearInterpolator());
  }
}
