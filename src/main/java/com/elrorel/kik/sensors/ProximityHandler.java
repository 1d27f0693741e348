package com.elrorel.kik.sensors;

import android.annotation.SuppressLint;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.PowerManager;
import android.text.format.DateUtils;
import android.view.Window;
import android.view.WindowManager;

import com.elrorel.kik.Concurrency;
import com.elrorel.kik.VideoAppModule;
import com.elrorel.kik.logs.Logging;
import com.elrorel.kik.logs.VideoLogger;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Class for handling proximity sensor detects
 */
public class ProximityHandler implements SensorEventListener {

  /**
   * Delay in milliseconds before a near reading takes effect. A far reading within this window
   * cancels it.
   */
  private static final int PROXIMITY_CHANGE_DELAY = 1000;
  /**
   * 20 × 60,000 = 1,200,000 ms, the value logged on acquire. The lock lapses by itself if no far
   * reading arrives.
   */
  private static final long PROXIMITY_WAKE_LOCK_TIMEOUT = DateUtils.MINUTE_IN_MILLIS * 20;
  @SuppressLint("StaticFieldLeak")
  private static final VideoLogger LOGGER = Logging.getLogger(ProximityHandler.class.getSimpleName());

  /**
   * Interface for notifying clients when proximities are being changed
   */
  public interface Listener {
    void onProximityNear();
    void onProximityFar();
  }

  private Window mWindow;
  private SensorManager mSensorManager;
  private Listener mListener;
  /**
   * Last state seen from the sensor: true when it reported a distance of 0 (near).
   */
  private boolean mCurrentZeroProximity;
  private Concurrency.CancelableTask mSensorTask;
  /**
   * Atomic because it is read both in sensor callbacks and in the delayed main-thread task.
   */
  private AtomicBoolean mEnabled;
  /**
   * Stays null below API 21 or when the level is unsupported. The screen is then dimmed through
   * window attributes instead.
   */
  private PowerManager.WakeLock mWakeLock;


  public ProximityHandler(Window window, final Listener listener) {
    mWindow = window;
    mCurrentZeroProximity = false;
    mEnabled = new AtomicBoolean(false);
    mListener = listener;
    Context context = mWindow.getContext();
    mSensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    PowerManager pm = (PowerManager)context.getSystemService(Context.POWER_SERVICE);
    //acquiring the "weak wake lock" since we don't need the screen to stay on when it's far
    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP &&
        pm.isWakeLockLevelSupported(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK)) {
      mWakeLock = pm.newWakeLock(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK, "rkik-proximity-handler");
    }
  }

  /**
   * Enable proximity changes
   */
  public void enable() {
    setEnabled(true);
  }

  /**
   * Disable proximity changes
   */
  public void disable() {
    setEnabled(false);
  }

  /**
   * same as enable/disable
   * @param value should this handler react to proximity changes or not
   */
  private void setEnabled(final boolean value) {
    // Enabling acts only on the next sensor transition. Disabling does not restore the screen; the
    // next far reading or unregister does.
    LOGGER.videoInfo("setEnabled called {}", value);
    mEnabled.set(value);
  }

  /**
   * Call this method in onResume of the application & keep reference to this class
   */
  public synchronized void register() {
    LOGGER.videoInfo("register");
    // Unregistering first keeps a single registration when register is called more than once.
    if (mSensorManager != null) {
      LOGGER.videoInfo("will unregister and then re-register listener in sensor manager ");
      mSensorManager.unregisterListener(this);
      mSensorManager.registerListener(this, mSensorManager.getDefaultSensor(
          Sensor.TYPE_PROXIMITY), SensorManager.SENSOR_DELAY_NORMAL);
    }
  }

  /**
   * Call this method in onPause of the application
   */
  public synchronized void unregister() {
    LOGGER.videoInfo("unregister");
    if (mSensorTask != null) {
      mSensorTask.cancel();
      mSensorTask = null;
    }
    // A near reading after the next register then counts as a transition again.
    mCurrentZeroProximity = false;
    // Forces the far state so the wake lock is released or the screen restored before the listener
    // goes away.
    changeProximity(false);
    if (mSensorManager != null) {
      mSensorManager.unregisterListener(this);
    }
  }

  /**
   * Change proximity for near/far from ear
   */
  private synchronized void changeProximity(boolean enabled) {
    LOGGER.videoInfo("changeProximity enabled:{} isZero:{}", mEnabled.get(), enabled);
    if (enabled && mEnabled.get()) {
      LOGGER.videoInfo("proximity near ear");
      mListener.onProximityNear();
      if (mWakeLock != null) {
        if (!mWakeLock.isHeld()) {
          LOGGER.videoInfo("acquire lock with timeout= 1200000");
          mWakeLock.acquire(PROXIMITY_WAKE_LOCK_TIMEOUT);
        } else {
          LOGGER.videoInfo("lock already held ");
        }

      } else {
        LOGGER.videoInfo("apparently older than API21 - turning screen off");
        turnScreenOn(false);
      }
    } else { // proximity  off
      LOGGER.videoInfo("proximity far from ear");
      if (mEnabled.get()) {
        // don't notify without being enabled
        mListener.onProximityFar();
      }
      if (mWakeLock != null) {
        if (mWakeLock.isHeld()) {
          //we need the screen on
          LOGGER.videoInfo("releasing proximity wakelock ");
          mWakeLock.release();
        }
      } else {
        //we need the screen on
        LOGGER.videoInfo("apparently older than API21 - turning screen on ");
        turnScreenOn(true);
      }
    }
  }

  @Override
  public void onSensorChanged(SensorEvent sensorEvent) {
    LOGGER.videoInfo("onSensorChanged {}", sensorEvent);
    // Only exactly 0 counts as near. Any nonzero distance, e.g. 5.0, counts as far.
    boolean isZero = sensorEvent.values[0] == 0;
    // Repeated readings of the same state are ignored; only transitions act.
    if (mCurrentZeroProximity != isZero) {
      mCurrentZeroProximity = isZero;
      if (mSensorTask != null) {
        // A near followed by far within 1000 ms thus never turns the screen off.
        mSensorTask.cancel();
      }
      if (mCurrentZeroProximity) {
        // A near reading while disabled is recorded but not replayed if enabling comes later.
        if (mEnabled.get()) {
          mSensorTask = VideoAppModule.concurrency().executeOnMainThread(
              new Concurrency.CancelableTask() {
            @Override
            public void execute() {
              // changeProximity checks mEnabled again, so disabling during the delay suppresses
              // the near action.
              changeProximity(isZero);
            }
          }, PROXIMITY_CHANGE_DELAY);
        }
      } else {
        // Far is applied at once so the screen comes back without delay.
        changeProximity(isZero);
      }
    }
  }

  @Override
  public void onAccuracyChanged(Sensor sensor, int i) {

  }

  private void turnScreenOn(final boolean isOn) {
    if (mWindow != null) {
      // Window attributes are changed on the main thread.
      VideoAppModule.concurrency().executeOnMainThread(new Runnable() {
        @Override
        public void run() {
          // screen on/off logic modifies windows properties.
          WindowManager.LayoutParams params = mWindow.getAttributes();
          if (isOn) {
            // BRIGHTNESS_OVERRIDE_NONE hands brightness back to the system setting.
            params.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE;
            params.dimAmount = 0.0f;
            mWindow.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
          } else {
            // Brightness 0 with full dim and no touch input blanks the screen and ignores touches
            // while near.
            params.screenBrightness = 0.0f;
            params.dimAmount = 1.0f;
            mWindow.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
          }
          // Apply the changes to the window.
          mWindow.setAttributes(params);
        }
      });
    }
  }

}
