/*
 * Collects app analytics: it builds named events, stamps timings, and keeps a shared JSON object
 * of super properties that goes with every forwarded event. Callers get a MixpanelEvent from track
 * or trackDelayed, fill its properties, and call send. ImmediateEvent hands the event to the
 * metrics tracker at once; DelayedEvent holds it on a timer so that later calls can still change
 * or cancel it. Super properties, percentile datapoints and time-bucketed distinct counts are kept
 * in SharedPreferences. Each change marks the data dirty and schedules a write one second later on
 * a single background thread. A user id and a first-account flag are stored locally and mirrored
 * into a private record while the user is signed in.
 */
package com.zenlafen.remix;

import android.content.SharedPreferences;

import com.google.common.annotations.VisibleForTesting;
import com.fenterex.augmentum.AugmentumMetricsTracker;
import com.fenterex.events.EventHub;
import com.fenterex.events.EventListener;
import com.fenterex.events.PromiseListener;
import com.fenterex.sdkutils.RealTime;
import com.fenterex.util.Base64;
import com.fenterex.xdata.model.mixpanelmetrics.XMixpanelMetrics;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import kik.core.CredentialData;
import kik.core.interfaces.IAbManager;
import kik.core.interfaces.ICommunication;
import kik.core.interfaces.IStorage;
import kik.core.interfaces.IUserProfile;
import kik.core.xdata.ISecureXDataManager;

import lynx.remix.util.LogUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * One instance holds all mutable analytics state, so it is meant to be shared. Its three persisted
 * stores each use a different lock: super properties lock on the JSONObject, datapoints on their
 * map and period data on their map. The tracked-event map is a synchronized map, and delayed
 * events are guarded by their own map's monitor.
 */
public class Mixpanel {
  private static final Logger logger = LoggerFactory.getLogger(Mixpanel.class);

  /**
   * Six hours in milliseconds: 1000 × 60 × 60 × 6 = 21,600,000. It fits in an int, so the product
   * does not overflow before it is widened to long.
   */
  public static final long SIX_HOUR_INTERVAL = 1000 * 60 * 60 * 6;

  /**
   * Used with SIX_HOUR_INTERVAL as the bucketCount of setValueInPeriod, 28 six-hour buckets span 7
   * days (4 per day × 7). Because the current bucket is kept as well, up to 29 bucket indexes can
   * be live at once.
   */
  public static final int FOUR_BUCKETS_PER_DAY = 28;

  public static final double DEFAULT_SAMPLING_RATE = 0.1D;

  /**
   * Three fixed labels per array, with indexes 0 to 2. The arrays are public and static, so every
   * holder of them shares the same elements.
   */
  public static final String[] AUTO_DOWNLOAD_VIDEOS_OPTIONS = { "Wi-Fi Only", "Wi-Fi and Cellular",
      "Never" };
  public static final String[] AUTOPLAY_VIDEOS_OPTIONS = { "Wi-Fi Only", "Wi-Fi and Cellular",
      "Never Play Videos Automatically" };

  /**
   * Set after construction through provideAbManager. While it is null, ImmediateEvent.send
   * forwards only events that asked to be forwarded.
   */
  private IAbManager abManager;
  /**
   * A single thread, so the delayed writes for super properties, datapoints and period data run
   * one at a time, in the order they come due.
   */
  private ScheduledExecutorService saveExecutor = Executors.newSingleThreadScheduledExecutor();

  /**
   * Maps a property name to its recent sample values in arrival order, oldest first.
   * updatePercentile trims from index 0, so this order has to be kept. Persisted as JSON under
   * "Mixpanel.Datapoints".
   */
  private Map<String, List<Float>> datapoints = new HashMap<String, List<Float>>();
  private SharedPreferences prefs;
  /**
   * Holds the DelayedEvent whose timer is currently pending for each event-name-plus-id key. Every
   * read and write goes through synchronized (delayedEvents), including from timer threads.
   */
  private Map<String, DelayedEvent> delayedEvents;
  /**
   * Maps event name plus unique id to the event being built, so repeated track calls with the same
   * key before send return the same object and add to the same properties. ImmediateEvent.send and
   * DelayedEvent.sendNow remove the entry.
   */
  private Map<String, MixpanelEvent> trackedEvents;
  /**
   * Sent with every event that reaches the metrics tracker. Access is guarded by locking on this
   * object, so any code that swaps in a new JSONObject changes the lock as well.
   */
  private JSONObject superProperties;
  /**
   * Maps a property name to its time buckets of value hashes for setValueInPeriod. Persisted in a
   * binary Base64 form under "Mixpanel.PeriodDataNew".
   */
  private Map<String, PeriodData> periodData;
  /**
   * The three dirty flags are set by each schedule call and cleared only after the timer-driven
   * write. Later timer runs that find the flag already cleared return without writing.
   */
  private boolean periodDataDirty;
  private boolean datapointsDirty;
  private boolean superPropertiesDirty;

  /**
   * Maps a mark key (name plus id) to its monotonic start time. It lives only in memory, and
   * clearAll replaces it.
   */
  private Map<String, Long> measurements = new HashMap<String, Long>();
  private final ISecureXDataManager secureDataManager;
  private final ICommunication communication;
  private IStorage storage;
  private final IUserProfile userProfile;
  private AugmentumMetricsTracker metricsTracker;
  private final EventHub eventHub;

  /**
   * Runs the timers of DelayedEvent. It is separate from saveExecutor, so a pending disk write
   * does not hold back an event's timer, and the reverse.
   */
  private ScheduledExecutorService eventExecutor;

  /**
   * The maps and the JSONObject are created before any load call because loadMetricsRecord can set
   * super properties straight away. The load calls then restore the stored state. The listeners
   * are attached first, so a connection or a registration that arrives during construction also
   * reloads the metrics record.
   */
  public Mixpanel(ISecureXDataManager secureDataManager, ICommunication communication,
      IStorage storage, IUserProfile userProfile, SharedPreferences prefs,
      AugmentumMetricsTracker metricsTracker) {
    this.prefs = prefs;
    this.eventExecutor = Executors.newSingleThreadScheduledExecutor();
    this.delayedEvents = new HashMap<String, DelayedEvent>();
    this.trackedEvents = Collections.synchronizedMap(new HashMap<String, MixpanelEvent>());
    this.superProperties = new JSONObject();
    this.periodData = new HashMap<String, PeriodData>();

    this.secureDataManager = secureDataManager;
    this.communication = communication;
    this.storage = storage;
    this.userProfile = userProfile;
    this.metricsTracker = metricsTracker;
    eventHub = new EventHub();

    // The connected value is ignored, so both true and false events reload the record.
    // loadMetricsRecord checks authentication itself.
    eventHub.attach(this.communication.eventConnected(),
        new EventListener<Boolean>() {
          @Override
          public void onEvent(Object sender, Boolean connected) {
            // reload the metrics record once connected
            loadMetricsRecord();
          }
        });

    // Once registration succeeds the user may now be authenticated, so the record is reloaded. On
    // that path a signed-in user's uid is fetched or written to the private record.
    this.userProfile.registrationSucceeded().add(new PromiseListener<Object>() {
      @Override
      public void succeeded() {
        loadMetricsRecord();
      }
    });

    // load immediately too
    loadMetricsRecord();
    // These reads run on the calling thread. Each falls back to an empty store when nothing is
    // stored: "{}" for super properties and datapoints, and the legacy path for period data.
    loadSuperProperties();
    loadDatapoints();
    loadPeriodData();
  }

  /**
   * Passes the URL straight to the metrics tracker; this class stores none of it.
   */
  @VisibleForTesting
  public void setUploadUrl(String url) {
    this.metricsTracker.setUploadUrl(url);
  }

  /**
   * May be called at any time. Events sent before the call see a null manager and skip the A/B
   * forwarding check.
   */
  public void provideAbManager(IAbManager abManager) {
    this.abManager = abManager;
  }

  /**
   * Authentication is read from storage on every call, not cached, so each branch below sees the
   * current sign-in state.
   */
  private boolean isAuthed() {
    return CredentialData.isAuthed(storage);
  }

  // --- Custom augmentum uid stuff --------------------------------------------

  private void loadMetricsRecord() {
    // There are three outcomes. If the user is signed in and the stored record has a uid, that uid
    // and its first-account flag replace the local ones. If no record comes back, a local uid is
    // created or reused and written to a new record. If the user is signed out, only the local uid
    // and flag are set up. A record that exists but has a null uid changes nothing.
    if (isAuthed()) {
      // The result arrives through a promise listener, so handleMetrics may run later on another
      // thread. Only the succeeded path is handled here, so a failed fetch leaves the local uid
      // untouched.
      secureDataManager.getPrivateRecord("enc_mixpanel_metrics", XMixpanelMetrics.class)
          .add(new PromiseListener<XMixpanelMetrics>() {
        @Override
        public void succeeded(XMixpanelMetrics metrics) {
          handleMetrics(metrics);
        }

        public void handleMetrics(XMixpanelMetrics metrics) {
          // A null record means none has been stored for this account yet. initUserId will then
          // write one using the local uid.
          if (metrics != null) {
            String uid = metrics.getUserId();
            // try to use the persisted uid if the record exists
            if (uid != null) {
              saveUserId(uid);

              // take over the first account flag stored in the record
              applyFirstAccount(metrics.getIsFirstAccount(), true);

              // clear superproperties for the new uid
              clearIdentityProperties(uid, true);
            }
          } else {
            // initialize the persisted uid
            initUserId();
          }
        }
      });
    } else {
      // initialize the persisted uid
      initUserId();
    }
  }

  /**
   * Sets the IS_FIRST_ACCOUNT super property and, when persist is true, stores the flag under
   * "Mixpanel.IsFirstAccount". With persist false an existing stored value wins over the argument.
   * For example, a stored false with a passed true still gives false. Every call shown in this
   * class passes persist true.
   */
  private void applyFirstAccount(boolean isFirstAccount, boolean persist) {
    boolean currentValue = prefs.getBoolean("Mixpanel.IsFirstAccount", true);
    // contains is checked because getBoolean's default of true cannot tell a stored true from a
    // missing key.
    if (prefs.contains("Mixpanel.IsFirstAccount") && !persist) {
      isFirstAccount = currentValue;
    }
    setSuperProperty(Mixpanel.Properties.IS_FIRST_ACCOUNT, isFirstAccount);

    if (persist) {
      prefs.edit().putBoolean("Mixpanel.IsFirstAccount", isFirstAccount).commit();
    }
  }

  /**
   * Returns true when the flag was never stored, the same default that applyFirstAccount reads.
   */
  private boolean isFirstAccount() {
    return prefs.getBoolean("Mixpanel.IsFirstAccount", true);
  }

  /**
   * commit() writes synchronously, so the uid is on disk before the caller goes on to build a
   * record from it.
   */
  private void saveUserId(String uid) {
    prefs.edit().putString("Mixpanel.UserId", uid).commit();
  }

  /**
   * Reuses the stored uid or creates one, and stores it before any record is built. While signed
   * in, it writes the uid and the current first-account flag into the private record. While signed
   * out, it makes sure the first-account flag exists, defaulting to true.
   */
  private void initUserId() {
    String uid = prefs.getString("Mixpanel.UserId", null);

    if (uid == null) {
      // A random UUID string has 36 characters with 4 hyphens; stripping the hyphens leaves 32 hex
      // characters, such as "3f2a…" with no separators.
      uid = UUID.randomUUID().toString().replaceAll("-", "");
      saveUserId(uid);
    }

    // isFirstAccount() here returns the stored flag, or true if none is stored, so a new record
    // takes over whatever the device already had.
    if (isAuthed()) {
      // save a record (as long as we are logged in)
      XMixpanelMetrics metrics = new XMixpanelMetrics();
      metrics.setIsFirstAccount(isFirstAccount());
      metrics.setUserId(uid);
      secureDataManager.updatePrivateRecord("enc_mixpanel_metrics", null, metrics, 5000L);

      clearIdentityProperties(uid, true);
    } else {
      // default the flag if it was never stored
      if (!prefs.contains("Mixpanel.IsFirstAccount")) {
        // Only fills in a missing flag. A stored false, for example one set by clearAll, is left
        // as it is.
        applyFirstAccount(true, true);
      }

      clearIdentityProperties(uid, false);
    }
  }

  /**
   * The first-account flag is stored as false first. Then datapoints, super properties and
   * measurements are replaced with empty collections, so the stored flag stays false while the new
   * super-property object starts empty. Period data and tracked or delayed events are not touched.
   */
  public void clearAll() {
    applyFirstAccount(false, true);

    datapoints = new HashMap<String, List<Float>>();
    superProperties = new JSONObject();
    measurements = new HashMap<String, Long>();

    // With timerCalled true both stores are written at once instead of a second later. Super
    // properties become "{}" and datapoints an empty JSON object.
    saveSuperProperties(true, true);
    saveDatapoints(true, true);
  }

  /**
   * Clears the identity super properties (username and device id).
   */
  private void clearIdentityProperties(String uid, boolean replace) {
    // Each removal schedules its own delayed save. Two calls within a second lead to one write,
    // and the second timer run finds the store clean.
    clearSuperProperty(Mixpanel.Properties.USERNAME);
    clearSuperProperty(Mixpanel.Properties.DEVICE_ID);
  }

  // --- mark/measure interval logic -------------------------------------------

  public Mixpanel mark(String from) {
    // An empty id makes the key just the name, so mark("x") and mark("x", "") share one entry.
    return mark(from, "");
  }

  public Mixpanel mark(String from, boolean overwrite) {
    return mark(from, "", overwrite);
  }

  public Mixpanel mark(String from, String id) {
    return mark(from, id, false);
  }

  /**
   * Records a start time under from + id. A second mark on the same key keeps the first time
   * unless overwrite is true. For example, mark("load") at 100 followed by mark("load") at 250
   * keeps 100, while mark("load", true) at 250 stores 250. The key is stored again in every case,
   * and the same object is returned so calls can be chained.
   */
  public Mixpanel mark(String from, String id, boolean overwrite) {
    String key = from + id;
    long now = RealTime.getMonotonicTime();
    long start = now;

    // Without overwrite, start stays the time that was already stored, so only the first mark
    // counts.
    if (measurements.containsKey(key)) {
      start = measurements.get(key);
      if (overwrite) {
        // overwrite existing measurement start time
        start = now;
      }
    }

    measurements.put(key, start);
    return this;
  }

  /**
   * Returns the stored time at to + toId minus the stored time at from + fromId. If either key was
   * never marked the result is 0, and nothing is removed, so the same pair can be measured again.
   * For example, "start" marked at 1,000 and "end" at 1,350 give 350, in the units of
   * RealTime.getMonotonicTime.
   */
  public long measure(String from, String fromId, String to, String toId) {
    long start = 0;
    long end = 0;

    String fromKey = from + fromId;
    String toKey = to + toId;

    Long fromVal = measurements.get(fromKey);
    Long toVal = measurements.get(toKey);

    // Marks are not checked for order, so a to-mark made before its from-mark gives a negative
    // result.
    if (fromVal != null && toVal != null) {
      start = fromVal;
      end = toVal;
      return end - start;
    }

    return 0;
  }

  public long measure(String from, String to) {
    return measure(from, "", to, "");
  }

  // --- event logic -----------------------------------------------------------

  public MixpanelEvent track(String eventName, String uniqueId) {
    // Returns the event already being built for this name and id, or stores and returns a new
    // ImmediateEvent. The object stays in trackedEvents until send removes it, so callers that
    // track the same key in between share its properties.
    String key = eventName + uniqueId;
    MixpanelEvent mixpanelEvent;

    // The lookup and the insert must happen under one lock. With only the synchronized map's
    // per-call locking, two threads could each create their own event for the same key.
    synchronized (this.trackedEvents) {
      if (this.trackedEvents.containsKey(key)) {
        mixpanelEvent = this.trackedEvents.get(key);
      } else {
        mixpanelEvent = new ImmediateEvent(eventName, uniqueId);
        this.trackedEvents.put(key, mixpanelEvent);
      }
    }

    return mixpanelEvent;
  }

  public MixpanelEvent track(String eventName) {
    return track(eventName, "");
  }

  public MixpanelEvent trackDelayed(String eventName, long delay) {
    return trackDelayed(eventName, "", delay);
  }

  /**
   * If the key already holds an immediate event, it is wrapped in a DelayedEvent that shares its
   * properties, and the wrapper replaces it in the map. If it already holds a DelayedEvent, that
   * event is returned and the new delay is ignored. If nothing is stored, a fresh ImmediateEvent
   * is wrapped. For example, trackDelayed("Chat Closed", 500) after track("Chat Closed") keeps the
   * properties set so far.
   */
  public MixpanelEvent trackDelayed(String eventName, String uniqueId, long delay) {
    String key = eventName + uniqueId;
    MixpanelEvent mixpanelEvent;

    synchronized (this.trackedEvents) {
      if (this.trackedEvents.containsKey(key)) {
        mixpanelEvent = this.trackedEvents.get(key);
        // The instanceof check stops a DelayedEvent from being wrapped again, so there is at most
        // one layer of delay.
        if (!(mixpanelEvent instanceof DelayedEvent)) {
          mixpanelEvent = new DelayedEvent(mixpanelEvent,
              delay);
        }
      } else {
        mixpanelEvent = new DelayedEvent(new ImmediateEvent(eventName, uniqueId), delay);
      }

      this.trackedEvents.put(key, mixpanelEvent);
    }

    return mixpanelEvent;
  }

  /**
   * Removes the pending delayed event for the key and stops its timer, returning true if one was
   * pending. The event stays in trackedEvents, so a later trackDelayed with the same key returns
   * this same object, and its send can start a new timer.
   */
  public boolean cancel(String eventName, String uniqueId) {
    DelayedEvent e;
    synchronized (delayedEvents) {
      e = delayedEvents.get(eventName + uniqueId);
      delayedEvents.remove(eventName + uniqueId);
    }
    // The timer is cancelled outside the lock. That is enough because sendNow rechecks its timer
    // under the lock before sending.
    if (e != null) {
      e.cancelTimer();
      return true;
    } else {
      return false;
    }
  }

  public boolean cancel(String eventName) {
    return cancel(eventName, "");
  }

  /**
   * Sends every pending delayed event right away, then asks the tracker to upload what it holds.
   * Because it runs under the delayedEvents lock, no timer callback can send one of these events
   * at the same moment.
   */
  public Mixpanel flush() {
    synchronized (delayedEvents) {
      // The values are copied to an array before the loop because each sendNow removes its own
      // entry from delayedEvents. Iterating the live view while doing so would throw
      // ConcurrentModificationException. sendNow re-enters the same monitor on this thread, which
      // Java allows.
      DelayedEvent[] events = new DelayedEvent[delayedEvents.size()];
      delayedEvents.values().toArray(events);
      for (DelayedEvent e : events) {
        e.sendNow();
      }

      // The upload is requested after every pending event has been passed to the tracker, so the
      // flushed events can be part of it.
      metricsTracker.uploadNow();
    }
    return this;
  }

  // --- super property logic --------------------------------------------------
  private void logSuperProperty(String key, Object value) {
    // Logs every setter call, including ones whose put failed with a JSONException.
    logger.info("Super Property (Unsampled) " + key + " -> " + value);
  }

  /**
   * All typed setSuperProperty overloads follow the same pattern. They put under the JSONObject
   * lock, schedule a delayed save, log, and return this. If put throws a JSONException, no save is
   * scheduled, but the value is still logged.
   */
  public Mixpanel setSuperProperty(String name, boolean bool) {
    try {
      synchronized (this.superProperties) {
        this.superProperties.put(name, bool);
      }
      scheduleSuperPropertiesSave();
    } catch (JSONException e) {
    }

    logSuperProperty(name, bool);
    return this;
  }

  /**
   * JSONObject.put(String, double) throws JSONException for NaN or infinite values. Such a value
   * is dropped without a save, but it still shows up in the log line.
   */
  public Mixpanel setSuperProperty(String name, double value) {
    try {
      synchronized (this.superProperties) {
        this.superProperties.put(name, value);
      }
      scheduleSuperPropertiesSave();
    } catch (JSONException e) {
    }

    logSuperProperty(name, value);
    return this;
  }

  public Mixpanel setSuperProperty(String name, int value) {
    try {
      synchronized (this.superProperties) {
        this.superProperties.put(name, value);
      }
      scheduleSuperPropertiesSave();
    } catch (JSONException e) {
    }

    logSuperProperty(name, value);
    return this;
  }

  public Mixpanel setSuperProperty(String name, long value) {
    try {
      synchronized (this.superProperties) {
        this.superProperties.put(name, value);
      }
      scheduleSuperPropertiesSave();
    } catch (JSONException e) {
    }

    logSuperProperty(name, value);
    return this;
  }

  /**
   * The map is handed to JSONObject.put as it is, so what gets saved is whatever
   * JSONObject.toString produces for it.
   */
  public Mixpanel setSuperProperty(String name, Map map) {
    try {
      synchronized (this.superProperties) {
        this.superProperties.put(name, map);
      }
      scheduleSuperPropertiesSave();
    } catch (JSONException e) {
    }

    logSuperProperty(name, map);
    return this;
  }

  /**
   * Also the target of setSuperPropertyDefault(String, String) and of any boxed value.
   * JSONObject's rules for Object values apply, including a null value removing the key.
   */
  public Mixpanel setSuperProperty(String name, Object object) {
    try {
      synchronized (this.superProperties) {
        this.superProperties.put(name, object);
      }
      scheduleSuperPropertiesSave();
    } catch (JSONException e) {
    }

    logSuperProperty(name, object);
    return this;
  }

  /**
   * If super property already exists, don't overwrite
   */
  public Mixpanel setSuperPropertyDefault(String name, String value) {
    // The presence check and the setSuperProperty call run while this monitor is held.
    // setSuperProperty takes the same monitor again, so another thread cannot set the name between
    // the check and the put.
    synchronized (this.superProperties) {
      if (!this.superProperties.has(name)) {
        setSuperProperty(name, value);
      }
      return this;
    }
  }

  public Mixpanel setSuperPropertyDefault(String name, long value) {
    synchronized (this.superProperties) {
      if (!this.superProperties.has(name)) {
        setSuperProperty(name, value);
      }
      return this;
    }
  }

  public Mixpanel setSuperPropertyDefault(String name, Object value) {
    synchronized (this.superProperties) {
      if (!this.superProperties.has(name)) {
        setSuperProperty(name, value);
      }
      return this;
    }
  }

  /**
   * Removing a name that is absent still marks super properties dirty and leads to a write.
   */
  public Mixpanel clearSuperProperty(String name) {
    synchronized (this.superProperties) {
      this.superProperties.remove(name);
    }
    scheduleSuperPropertiesSave();
    return this;
  }

  /**
   * Calculate a percentile of values passed to the method.
   *
   * @param property Unique property name associated with group of percentile values.
   * @param value Point to be added of values to be calculated.
   * @param percentile The percentile as a 0-1 range that needs calculated. ie. 14% = 0.14.
   * @param maxSize Maximum number of values to take percentile calc from.
   */
  public Mixpanel updatePercentile(String property,
      float value,
      float percentile,
      int maxSize) {
    List<Float> values;
    // Adds the value to the property's list, trims the oldest samples until at most maxSize
    // remain, and copies the list, all under the datapoints lock. Sorting and interpolation then
    // run on the copy outside the lock. With maxSize of at least 1 the list always holds the new
    // value.
    synchronized (datapoints) {
      values = datapoints.get(property);
      if (values == null) {
        values = new ArrayList<Float>();
      }
      // Putting the list back is needed only for a new list. The save scheduled here runs a second
      // later, after the add and the trim below have happened.
      datapoints.put(property, values);
      scheduleDatapointsSave();

      values.add(value);
      // Removing from index 0 drops the oldest value, which relies on the stored list never being
      // sorted. For example, with maxSize 3 and stored [5, 9, 2], adding 7 gives [9, 2, 7].
      while (values.size() > maxSize) {
        values.remove(0);
      }

      // copy list so we don't modify original order with calculations
      values = new ArrayList<Float>(values);
    }
    // Only the copy is sorted, so the stored list keeps its arrival order for the next trim.
    Collections.sort(values);

    // find percentile interval using linear interpolation method
    float index = Math.min(values.size() - 1, values.size() * percentile);
    // The index is size × percentile, capped at the last position. For [10, 20, 30, 40] and 0.3,
    // the index is 1.2, so lower is 1 with remainder 0.2, and the result is 0.8 × 20 + 0.2 × 30 =
    // 22. For 0.95, 3.8 is capped to 3, so the result is 40.
    int lower = (int) Math.floor(index);
    float result;
    // At the last position there is no next value to blend with, so the value there is used as it
    // is.
    if (lower == values.size() - 1) {
      result = values.get(lower);
    } else {
      float remainder = index - lower;
      result = (1 - remainder) * values.get(lower) + remainder * values.get(lower + 1);
    }

    // The percentile is stored as a super property under the same name as its datapoint list, for
    // example LAUNCH_TIME_50.
    setSuperProperty(property, result);
    return this;
  }

  /**
   * Counts distinct values seen over the last bucketCount periods. It records the hash of value in
   * the bucket for the current period, drops buckets that are too old, and sets the property to
   * the number of distinct hashes across the buckets left. Values with equal hashCode count once,
   * and a null value only ages the buckets and recounts them.
   */
  public Mixpanel setValueInPeriod(String property,
      String value,
      long timePeriod,
      int bucketCount) {
    long ts = System.currentTimeMillis();
    synchronized (periodData) {
      if (!periodData.containsKey(property)) {
        periodData.put(property, new PeriodData());
      }
      PeriodData data = periodData.get(property);
      // The bucket index is whole periods since the epoch. For example, with the six-hour period,
      // ts 1,000,000,000,000 gives 1,000,000,000,000 / 21,600,000 = 46,296.
      int bucRoot = (int) (ts / timePeriod);

      // The current bucket is fetched or created before the old ones are removed. Its index is
      // never below bucRoot − bucketCount, so it always survives the removal.
      Set<Integer> currentBucket = data.getBucket(bucRoot);

      // Keeps indexes from bucRoot − bucketCount up to bucRoot. For example, 46,296 − 28 = 46,268,
      // so the buckets 46,268 to 46,296 remain.
      data.removeBucketsBefore(bucRoot - bucketCount);
      if (value != null) {
        // Only the int hash is stored, so the saved data never holds the value itself.
        currentBucket.add(value.hashCode());
      }

      Set<Integer> union = new HashSet<Integer>();

      // count all buckets
      int allBucketsSize = 0;
      // The total is counted before the union so that the size can be logged if building the union
      // runs out of memory.
      for (Set<Integer> buc : data.getBucketSets()) {
        allBucketsSize += buc.size();
      }

      // If building the union throws OutOfMemoryError, the error is logged and the count below
      // uses whatever hashes were added before it.
      try {
        for (Set<Integer> buc : data.getBucketSets()) {
          for (Integer hash : buc) {
            union.add(hash);
          }
        }
      } catch (OutOfMemoryError e) {
        LogUtils.logToCustomLogs("Number of entries in all buckets: " + allBucketsSize);
        LogUtils.logException(e);
      }

      // Like the other setters, this schedules a super-property save; the two schedule calls after
      // the block schedule more saves.
      setSuperProperty(property, union.size());
    }
    scheduleSuperPropertiesSave();
    schedulePeriodDataSave();
    return this;
  }

  /**
   * Replaces the JSONObject made in the constructor with the stored one. If parsing fails, the
   * empty object stays and the error is logged.
   */
  private void loadSuperProperties() {
    String asString = prefs.getString("Mixpanel.SuperProperties", "{}");
    try {
      superProperties = new JSONObject(asString);
    } catch (JSONException e) {
      logger.error("Failed to load super properties for mixpanel", e);
    }
  }

  /**
   * All callers go through this path, which marks the store dirty and queues one write a second
   * later.
   */
  private void scheduleSuperPropertiesSave() {
    saveSuperProperties(false, true);
  }

  /**
   * Called with (false, true) to schedule and with (true, false) from the timer. The flag is ORed,
   * not assigned, so the timer call never clears a pending change on its own. Each schedule call
   * queues its own run. The first run writes and clears the flag, and later runs find it clean and
   * return.
   */
  private void saveSuperProperties(boolean timerCalled, boolean dirty) {
    synchronized (superProperties) {
      superPropertiesDirty |= dirty;
      if (!superPropertiesDirty) {
        return;
      }

      // The write serializes the JSON while holding its lock, so no setter can change it halfway
      // through toString.
      if (timerCalled) {
        prefs.edit().putString("Mixpanel.SuperProperties", superProperties.toString()).commit();
        superPropertiesDirty = false;
      } else {
        saveExecutor.schedule(new Runnable() {
          @Override
          public void run() {
            saveSuperProperties(true, false);
          }
        }, 1000, TimeUnit.MILLISECONDS);
      }
    }
  }

  /**
   * Parses each key's JSON array into floats, narrowing the stored doubles. If a JSONException
   * occurs partway, the keys read before the bad one stay loaded.
   */
  private void loadDatapoints() {
    try {
      String asString = prefs.getString("Mixpanel.Datapoints", "{}");
      JSONObject obj = new JSONObject(asString);
      for (Iterator<String> iterator = obj.keys(); iterator.hasNext();) {
        String next = iterator.next();
        JSONArray arr = obj.getJSONArray(next);
        List<Float> inner = new ArrayList<Float>();
        for (int i = 0; i < arr.length(); i++) {
          inner.add((float) arr.getDouble(i));
        }
        datapoints.put(next, inner);
      }
    } catch (JSONException e) {
      logger.error("Failed to load datapoints for mixpanel", e);
    }
  }

  /**
   * Same debounce pattern as scheduleSuperPropertiesSave, but on the periodData lock and flag.
   */
  private void schedulePeriodDataSave() {
    savePeriodData(false, true);
  }

  /**
   * Writes, for each property, its key and its buckets, and each bucket's index and hashes, as
   * big-endian ints. The bytes are Base64-encoded into "Mixpanel.PeriodDataNew". If encoding runs
   * out of memory, the error is logged and the dirty flag is still cleared.
   */
  private void savePeriodData(boolean timerCalled, boolean dirty) {
    synchronized (periodData) {
      periodDataDirty |= dirty;
      if (!periodDataDirty) {
        return;
      }

      if (timerCalled) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        DataOutputStream dos;
        try {
          dos = new DataOutputStream(bos);
          // The layout is: an int property count, then per property a writeUTF key, an int bucket
          // count, and per bucket an int index, an int hash count and the hashes. For example, key
          // "A" with one bucket of two hashes takes 4 + 3 + 4 + 4 + 4 + 8 = 27 bytes.
          dos.writeInt(periodData.size());
          for (String key : periodData.keySet()) {
            PeriodData data = periodData.get(key);
            dos.writeUTF(key);
            dos.writeInt(data.buckets.size());
            for (PeriodBucket buc : data.buckets) {
              dos.writeInt(buc.bucketIndex);
              dos.writeInt(buc.hashes.size());
              for (Integer hash : buc.hashes) {
                dos.writeInt(hash);
              }
            }
          }
          dos.flush();
        } catch (IOException e1) {
          e1.printStackTrace();
        }

        // Base64 text is needed because SharedPreferences stores strings, not byte arrays.
        try {
          String string = Base64.encodeBytes(bos.toByteArray());
          prefs.edit().putString("Mixpanel.PeriodDataNew", string.toString()).commit();
        } catch (OutOfMemoryError e) {
          LogUtils.logException(e);
        }

        // The flag is cleared even if the stream or the encoding failed, so that data is not
        // retried until the next change.
        periodDataDirty = false;
      } else {
        saveExecutor.schedule(new Runnable() {
          @Override
          public void run() {
            savePeriodData(true, false);
          }
        }, 1000, TimeUnit.MILLISECONDS);
      }
    }
  }

  /**
   * Reads the layout written by savePeriodData in exactly the same field order. If the new key is
   * absent it falls back to the legacy key. A truncated or corrupt stream stops on IOException,
   * keeping the properties completely read before it and a partial one.
   */
  private void loadPeriodData() {
    String asString = prefs.getString("Mixpanel.PeriodDataNew", null);
    if (asString != null) {
      synchronized (periodData) {
        // A fresh map is built, so properties left over from the constructor's empty map are
        // discarded.
        periodData = new HashMap<String, PeriodData>();
        try {
          byte[] decode = Base64.decode(asString);
          ByteArrayInputStream bis = new ByteArrayInputStream(decode);
          DataInputStream dis = new DataInputStream(bis);
          int size = dis.readInt();
          for (int i = 0; i < size; i++) {
            String key = dis.readUTF();
            PeriodData data = new PeriodData();
            int bucSize = dis.readInt();
            for (int j = 0; j < bucSize; j++) {
              int index = dis.readInt();
              PeriodBucket buc = new PeriodBucket(index);
              int setSize = dis.readInt();
              for (int k = 0; k < setSize; k++) {
                int hash = dis.readInt();
                buc.hashes.add(hash);
              }
              data.buckets.add(buc);
            }
            periodData.put(key, data);
          }
        } catch (IOException e1) {
          e1.printStackTrace();
        }
      }
    } else {
      // try load from old location
      loadLegacyPeriodData();
    }
  }

  /**
   * Converts the older ObjectInputStream form, where each property was a serialized
   * PeriodDataSnapshot holding the string values themselves. Each string is reduced to its
   * hashCode, the same value setValueInPeriod stores, so counts continue across the migration.
   */
  private void loadLegacyPeriodData() {
    String asString = prefs.getString("Mixpanel.PeriodData", null);
    if (asString != null) {
      synchronized (periodData) {
        periodData = new HashMap<String, PeriodData>();
        try {
          byte[] decode = Base64.decode(asString);
          ByteArrayInputStream bis = new ByteArrayInputStream(decode);
          ObjectInputStream ois = new ObjectInputStream(bis);

          int size = ois.readInt();
          for (int i = 0; i < size; i++) {
            String key = ois.readUTF();
            // readObject needs the PeriodDataSnapshot and PeriodBucketSnapshot classes to stay
            // Serializable with compatible fields, or the cast and the deserialization fail with
            // the exceptions caught below.
            PeriodDataSnapshot obj = (PeriodDataSnapshot) ois.readObject();
            PeriodData data = new PeriodData();
            for (PeriodBucketSnapshot bucketSnapshot : obj.getBuckets()) {
              PeriodBucket buc = new PeriodBucket(bucketSnapshot.bucketIndex);
              for (String value : bucketSnapshot.keys) {
                // Two strings with the same hashCode collapse into one entry here, exactly as they
                // would in setValueInPeriod.
                buc.hashes.add(value.hashCode());
              }
              data.addBucket(buc);
            }
            periodData.put(key, data);
          }
        } catch (IOException e) {
          e.printStackTrace();
        } catch (ClassNotFoundException e) {
          e.printStackTrace();
        }
      }
    }

    // schedule a save, then remove the old value
    schedulePeriodDataSave();
    // This runs whether or not legacy data existed. The scheduled save writes the new key a second
    // later, even for an empty map, so the next launch takes the new-format path. The legacy key
    // is removed right away.
    prefs.edit().remove("Mixpanel.PeriodData").commit();
  }

  private void scheduleDatapointsSave() {
    saveDatapoints(false, true);
  }

  /**
   * Same debounce pattern as the other saves, on the datapoints lock. Each list becomes a JSON
   * array, in stored order, under its property name.
   */
  private void saveDatapoints(boolean timerCalled, boolean dirty) {
    synchronized (datapoints) {
      datapointsDirty |= dirty;
      if (!datapointsDirty) {
        return;
      }

      if (timerCalled) {
        try {
          JSONObject obj = new JSONObject();
          for (Map.Entry<String, List<Float>> e : datapoints.entrySet()) {
            // The list is turned into a JSONArray while the lock is held, so updatePercentile
            // cannot change it during the conversion.
            obj.put(e.getKey(), new JSONArray(e.getValue()));
          }
          prefs.edit().putString("Mixpanel.Datapoints", obj.toString()).commit();
        } catch (JSONException e) {
          logger.error("Failed to save datapoints for mixpanel", e);
        }
        datapointsDirty = false;
      } else {
        saveExecutor.schedule(new Runnable() {
          @Override
          public void run() {
            saveDatapoints(true, false);
          }
        }, 1000, TimeUnit.MILLISECONDS);
      }
    }
  }

  /**
   * A mutable, chainable bag of event properties. Every put method swallows JSONException and
   * returns this, so a failed put leaves the property unchanged without stopping the chain.
   * Subclasses decide what send does.
   */
  public static abstract class MixpanelEvent {
    protected String _eventName;
    protected String _uniqueId;
    /**
     * Shared by reference with a wrapping DelayedEvent. Changes made through either object show up
     * in both until setProperties replaces it.
     */
    protected JSONObject _properties;
    /**
     * These two flags are read only by ImmediateEvent.send. _isImmediate is passed to the tracker,
     * and _forwardToAugmentum forces forwarding.
     */
    protected boolean _isImmediate = false;
    protected boolean _forwardToAugmentum;

    protected MixpanelEvent(String eventName, String uniqueId) {
      _eventName = eventName;
      _uniqueId = uniqueId;
      _properties = new JSONObject();
    }

    public String getEventName() {
      return _eventName;
    }

    public String getUniqueId() {
      return _uniqueId;
    }

    public JSONObject getProperties() {
      return _properties;
    }

    /**
     * optInt returns 0 for a missing key, so the first call stores 1 and a third call stores 3.
     */
    public MixpanelEvent increment(String key) {
      try {
        int val = _properties.optInt(key, 0);
        _properties.put(key, val + 1);
      } catch (JSONException e) {
      }
      return this;
    }

    public MixpanelEvent put(String key, boolean value) {
      try {
        _properties.put(key, value);
      } catch (JSONException e) {
      }
      return this;
    }

    /**
     * map.get returns an Object here, so every entry goes through put(String, Object), whatever
     * its runtime type.
     */
    public MixpanelEvent putAll(Map<String, ?> map) {
      for (String key : map.keySet()) {
        put(key, map.get(key));
      }

      return this;
    }

    public MixpanelEvent put(String key, double value) {
      try {
        _properties.put(key, value);
      } catch (JSONException e) {
      }
      return this;
    }

    public MixpanelEvent put(String key, long value) {
      try {
        _properties.put(key, value);
      } catch (JSONException e) {
      }
      return this;
    }

    /**
     * Elements are added in array order, so index i of the array becomes index i of the JSON
     * array.
     */
    public MixpanelEvent putArray(String key, Object[] values) {
      JSONArray arr = new JSONArray();
      for (Object obj : values) {
        arr.put(obj);
      }

      try {
        _properties.put(key, arr);
      } catch (JSONException e) {
      }
      return this;
    }

    public MixpanelEvent put(String key, Map map) {
      try {
        _properties.put(key, map);
      } catch (JSONException e) {
      }
      return this;
    }

    public MixpanelEvent put(String key, Object object) {
      try {
        _properties.put(key, object);
      } catch (JSONException e) {
      }
      return this;
    }

    /**
     * Each putDefault overload writes only when the key is absent, so an earlier put or putDefault
     * keeps its value.
     */
    public MixpanelEvent putDefault(String key, boolean value) {
      try {
        if (!_properties.has(key)) {
          _properties.put(key, value);
        }
      } catch (JSONException e) {
      }
      return this;
    }

    public MixpanelEvent putDefault(String key, double value) {
      try {
        if (!_properties.has(key)) {
          _properties.put(key, value);
        }
      } catch (JSONException e) {
      }
      return this;
    }

    public MixpanelEvent putDefault(String key, long value) {
      try {
        if (!_properties.has(key)) {
          _properties.put(key, value);
        }
      } catch (JSONException e) {
      }
      return this;
    }

    public MixpanelEvent putDefault(String key, Map value) {
      try {
        if (!_properties.has(key)) {
          _properties.put(key, value);
        }
      } catch (JSONException e) {
      }
      return this;
    }

    public MixpanelEvent putDefault(String key, Object object) {
      try {
        if (!_properties.has(key)) {
          _properties.put(key, object);
        }
      } catch (JSONException e) {
      }
      return this;
    }

    /**
     * Implementations must remove the event from trackedEvents themselves; no code here does it
     * for them.
     */
    public abstract void send();

    /**
     * Forwarding also happens without this flag when the A/B manager's check passes.
     */
    public MixpanelEvent forwardToAugmentum() {
      _forwardToAugmentum = true;
      return this;
    }

    /**
     * Sets the same forwarding flag and also asks the tracker to treat the event as immediate.
     */
    public MixpanelEvent asImmediateAugmentum() {
      _forwardToAugmentum = true;
      _isImmediate = true;
      return this;
    }

    @Override
    public String toString() {
      return this.getEventName() + " -> " + this._properties.toString();
    }

    /**
     * Used by DelayedEvent.sendNow to hand its properties to the wrapped event just before
     * sending.
     */
    protected void setProperties(JSONObject properties) {
      _properties = properties;
    }
  }

  /**
   * Wraps another event and sends it only when its timer fires or flush runs. The wrapper collects
   * properties into the same JSONObject as the wrapped event. Its first send starts the timer, and
   * sendNow delivers the wrapped event at most once.
   */
  private class DelayedEvent extends MixpanelEvent {
    private ScheduledFuture<?> timer;
    private final long delayMillis;
    private MixpanelEvent event;
    /**
     * Once true it is never reset, which makes sendNow deliver at most once even when the timer
     * and flush race.
     */
    private boolean sent;

    protected DelayedEvent(MixpanelEvent event, long delayMillis) {
      super(event.getEventName(), event.getUniqueId());
      // The properties object is shared, not copied, so values put on the wrapped event before
      // wrapping are kept.
      this._properties = event._properties;
      this.event = event;
      this.delayMillis = delayMillis;
    }

    /**
     * Called by the timer and by flush. It removes the tracked entry, then, under the lock, sends
     * only if a timer is pending and nothing was sent. A cancelled event has a null timer, so a
     * stray timer callback does nothing.
     */
    public void sendNow() {
      String key = getEventName() + getUniqueId();
      // remove the tracked event
      Mixpanel.this.trackedEvents.remove(getEventName() + getUniqueId());
      synchronized (Mixpanel.this.delayedEvents) {
        // prevent duplicate calls (thread conditions and timer callbacks)
        if (this.timer != null && !this.sent) {
          this.sent = true;
          delayedEvents.remove(key);
          // The wrapped event's send removes the same trackedEvents key again and decides whether
          // to forward.
          event.setProperties(this.getProperties());
          event.send();
          this.timer.cancel(false);
          this.timer = null;
        }
      }
    }

    @Override
    public void send() {
      // only set next timer if we haven't sent the event
      if (this.timer == null) {
        // A second send while a timer is pending is ignored, so the delay counts from the first
        // send, not the latest.
        final String key = getEventName() + getUniqueId();

        DelayedEvent existing;
        synchronized (delayedEvents) {
          // The timer is created and the event registered under one lock, so flush or cancel never
          // see a registered event without its timer.
          this.timer = Mixpanel.this.eventExecutor.schedule(new Runnable() {
            @Override
            public void run() {
              sendNow();
            }
          }, delayMillis, TimeUnit.MILLISECONDS);
          existing = delayedEvents.get(key);
          delayedEvents.put(key, this);
        }

        // Replacing another DelayedEvent for the same key cancels that event's timer, so only the
        // newest wrapper sends.
        if (existing != null && existing != this) {
          existing.cancelTimer();
        }
      }
    }

    /**
     * Cancelling with false lets a send that has already started finish.
     */
    public void cancelTimer() {
      if (this.timer != null) {
        timer.cancel(false);
        timer = null;
      }
    }
  }

  /**
   * Sends as soon as send is called. It logs, removes itself from trackedEvents so the next track
   * creates a fresh event, and passes itself to the tracker only when forwarding applies.
   */
  private class ImmediateEvent extends MixpanelEvent {
    protected ImmediateEvent(String eventName, String uniqueId) {
      super(eventName, uniqueId);
    }

    @Override
    public void send() {
      logger.info("Event (Unsampled) " + this.toString());

      // remove the tracked event
      Mixpanel.this.trackedEvents.remove(getEventName() + getUniqueId());

      // The event goes to the tracker if it asked to be forwarded, or if an A/B manager is set and
      // its isIn check passes. Otherwise it is only logged.
      if (this._forwardToAugmentum || (abManager != null && abManager.isIn("send_to_augmentum",
          "all"))) {
        // The super-property lock is held while the tracker reads the properties, so no setter
        // changes them during the call.
        synchronized (Mixpanel.this.superProperties) {
          metricsTracker.track(this, Mixpanel.this.superProperties, _isImmediate);
        }
      }
    }
  }

  /**
   * Time bucketed sets of value hashes for a single property.
   */
  private static class PeriodData {
    /**
     * Buckets are kept in insertion order, not sorted by index. Each lookup scans the list, which
     * stays short because old buckets are removed.
     */
    List<PeriodBucket> buckets = new ArrayList<PeriodBucket>();

    public PeriodData() {
    }

    /**
     * Returns the live hash set for the index, creating and appending an empty bucket if none
     * exists. Adds to the set change the stored bucket directly.
     */
    public Set<Integer> getBucket(int bucketIndex) {
      for (PeriodBucket bucket : buckets) {
        if (bucket.bucketIndex == bucketIndex) {
          return bucket.hashes;
        }
      }
      PeriodBucket bucket = new PeriodBucket(bucketIndex);
      buckets.add(bucket);
      return bucket.hashes;
    }

    /**
     * Expired buckets are gathered first and removed afterwards, because removing while iterating
     * would throw ConcurrentModificationException.
     */
    public void removeBucketsBefore(int bucketIndex) {
      List<PeriodBucket> expired = new ArrayList<PeriodBucket>();
      for (PeriodBucket bucket : buckets) {
        if (bucket.bucketIndex < bucketIndex) {
          expired.add(bucket);
        }
      }
      for (PeriodBucket bucket : expired) {
        buckets.remove(bucket);
      }
    }

    /**
     * Returns the live sets, not copies. Only the list itself is new.
     */
    public List<Set<Integer>> getBucketSets() {
      List<Set<Integer>> sets = new ArrayList<Set<Integer>>();
      for (PeriodBucket bucket : buckets) {
        sets.add(bucket.hashes);
      }
      return sets;
    }

    public void addBucket(PeriodBucket bucket) {
      buckets.add(bucket);
    }
  }

  /**
   * The index is whole periods since the epoch, as computed in setValueInPeriod, and the set holds
   * hashCodes of the values recorded in that period.
   */
  private static class PeriodBucket {
    int bucketIndex;
    Set<Integer> hashes;

    public PeriodBucket(int bucketIndex) {
      this.bucketIndex = bucketIndex;
      this.hashes = new HashSet<Integer>();
    }
  }

  /**
   * Legacy serialized form of period data, only read for migration.
   */
  private static class PeriodDataSnapshot implements Serializable {
    /**
     * Read only by loadLegacyPeriodData. The field layout must keep matching the stored serialized
     * form for readObject to succeed.
     */
    private List<PeriodBucketSnapshot> buckets = new ArrayList<PeriodBucketSnapshot>();

    public PeriodDataSnapshot() {
    }

    public List<PeriodBucketSnapshot> getBuckets() {
      return buckets;
    }
  }

  /**
   * Unlike PeriodBucket it holds the value strings themselves; the migration hashes them.
   */
  private static class PeriodBucketSnapshot implements Serializable {
    Set<String> keys;
    int bucketIndex;
  }

  /**
   * Plain string constants. The nested annotation has SOURCE retention, so it is discarded by the
   * compiler and nothing of it is present at run time.
   */
  public static final class MediaBlurReasons {
    public static final String NEW_CHAT = "New Chat";
    public static final String PG_MEDIA_BLUR = "PG Media Blur";

    @Retention(RetentionPolicy.SOURCE)
    public static @interface MediaBlurReason {

    }
  }

  /**
   * Fields declared in annotation types are implicitly public static final, so these act as
   * namespaced string constants. SOURCE retention keeps the annotation itself out of the class
   * files.
   */
  @Retention(RetentionPolicy.SOURCE)
  public @interface GroupBios {
    /**
     * Event name constants in lowercase underscore form, unlike the title-case names in Events.
     */
    public static @interface Events {
      public static final String ADD_DESCRIPTION_TAPPED = "groupinfo_adddescription_tapped";
      public static final String EDIT_DESCRIPTION_TAPPED = "groupinfo_editdescription_tapped";

      public static final String DESCRIPTION_LOADED = "groupinfo_description_loaded";
      public static final String SEE_MORE_TAPPED = "groupinfo_descriptionseemore_tapped";
      public static final String SEE_LESS_TAPPED = "groupinfo_descriptionseeless_tapped";

      public static final String INLINE_LINK_ERROR_SHOWN
          = "groupinfo_descriptioninlinelinkerror_shown";

      public static final String SAVE_SUCCESS = "groupinfo_descriptionsave_success";

      public static final String SAVE_FAILURE = "groupinfo_descriptionsave_failure";

      public static final String CANCEL_ABORT = "groupinfo_descriptioncancel_abort";

      public static final String CANCEL_CONFIRM = "groupinfo_descriptioncancel_confirmed";

      public static final String PREVIEW_DESCRIPTION_LOADED
          = "grouppreview_description_loaded";
    }

    /**
     * RELATED_CHAT_NODE has the same value, "related_chat", as Properties.RELATED_CHAT and
     * ChatBotTutorial.Attributes.RELATED_CHAT_NODE, so all three write the same property key.
     */
    public static @interface Attributes {
      public static final String DESCRIPTION_LENGTH = "description_length";
      public static final String DESCRIPTION_SET = "description_set";

      public static final String USER_IS_ADMIN = "user_is_admin";
      public static final String CONTAINS_EMOJI = "contains_emoji";

      public static final String ERROR_REASON = "error_reason";

      public static final String CHAT_TYPE = "chat_type";

      public static final String RELATED_CHAT_NODE = "related_chat";

    }

  }

  /**
   * Same annotation-as-namespace layout as GroupBios, with event names and one attribute key.
   */
  @Retention(RetentionPolicy.SOURCE)
  public @interface ChatBotTutorial {
    public static @interface Events {
      public static final String SHOWN = "chat_bottutorial_shown";

      public static final String TAPPED = "chat_bottutorial_tapped";

      public static final String FINISHED = "chat_bottutorial_finished";

    }

    public static @interface Attributes {
      public static final String RELATED_CHAT_NODE = "related_chat";

    }
  }

  /**
   * Here the constants sit directly on the outer annotation, and the nested Event and Attribute
   * annotations have no elements.
   */
  @Retention(RetentionPolicy.SOURCE)
  public @interface ChatJoinGifTray {
    public static final String RELATED_CHAT_NODE = "related_chat";
    public static final String TRAY_SHOWN = "chat_joingiftray_shown";

    public static final String BUTTON_SHOWN = "chat_joingifbutton_shown";

    public static final String GIF_SELECTED = "chat_joingiftray_selected";

    public static final String GIF_ID = "gif_id";

    public static final String SENT_ON_GROUP_JOIN = "sent_on_group_join";

    public static @interface Event {

    }

    public static @interface Attribute {

    }
  }

  /**
   * The source-label holders from here on are final classes or SOURCE-retention annotations
   * holding only string constants, so they add no run-time state.
   */
  public static final class ScanReasonTypes {
    public static final String CANCEL = "Cancel";
    public static final String TOGGLE = "Toggle";
    public static final String SUCCESS = "Success";

  }

  public static final class CameraFlashTypes {
    public static final String AUTO = "Auto";
    public static final String ON = "On";
    public static final String OFF = "Off";
  }

  public static final class BrowserOpenSources {
    public static final String BRAND_CHAT = "Brand Chat";
    public static final String SPONSORED_GIF = "Sponsored GIF";
    public static final String CONTENT_MESSAGE = "Content Message";
    public static final String SETTINGS = "Settings";
    public static final String MEDIA_TRAY = "Media Tray";
    public static final String LINK = "Link";
    public static final String NAVIGATION = "Navigation";

  }

  public static final class ContentAttachSources {
    public static final String MEDIA_TRAY = "Media Tray";
    public static final String OTHER = "Other";

  }

  /**
   * CHAT_TYPE has the same value as Properties.CHAT_TYPE and GroupBios.Attributes.CHAT_TYPE, so
   * any of them names the same key.
   */
  public static final class ChatTypes {
    public static final String CHAT_TYPE = "chat_type";

    public static final String GROUP = "group";
    public static final String ONE_ON_ONE = "one-on-one";
    public static final String PUBLIC_GROUP = "public-group";

    @Retention(RetentionPolicy.SOURCE)
    public @interface ChatTypeValues {

    }
  }

  public static final class GroupInviteMessageStyles {
    public static final String STATUS = "Status";
    public static final String BUBBLE = "Bubble";

    @Retention(RetentionPolicy.SOURCE)
    public @interface GroupInviteMessageStyle {

    }
  }

  public static final class PublicGroupOpenSourceTypes {
    public static final String HELPER_CELL = "Helper Cell";
    public static final String EMPTY_CHAT_LIST = "Empty Chat List";
    public static final String PLUS_MENU = "Plus Menu";
    public static final String TAG_LINK = "Tag Link";

    @Retention(RetentionPolicy.SOURCE)
    public @interface PublicGroupOpenSourceType {

    }
  }

  public static final class ChatSearchSourceTypes {
    public static final String PULL_TO_SEARCH = "Pull to Search";
    public static final String SEND_TO = "Send To";

    @Retention(RetentionPolicy.SOURCE)
    public @interface ChatSearchSourceType {

    }
  }

  public static final class ChatOpenSourceTypes {
    public static final String PULL_TO_SEARCH = "Pull to Search";
    public static final String SEND_TO = "Send To";
    public static final String SUGGESTED_CHATS = "Suggested Chats";

    @Retention(RetentionPolicy.SOURCE)
    public @interface ChatOpenSourceType {

    }
  }

  public static final class InviteFriendSourceTypes {
    public static final String PHONE = "Phone";
    public static final String EMAIL = "Email";

    @Retention(RetentionPolicy.SOURCE)
    public @interface InviteFriendSourceType {

    }
  }

  /**
   * These reason strings are property values, separate from the property names in Properties.
   */
  public static final class PhoneVerificationErrorReason {
    public static final String WRONG_CODE = "Wrong Code";
    public static final String INVALID_CODE = "Invalid Code";
    public static final String UNSUPPORTED_COUNTRY = "Unsupported Country";
    public static final String INVALID_PHONE = "Invalid Phone";
    public static final String SERVER_DOWN = "Server Down";
    public static final String UNKNOWN = "Unknown";
  }

  /**
   * Shares "Unsupported Country" and "Server Down" with PhoneVerificationErrorReason, so equal
   * strings can appear under different meanings.
   */
  public static final class PhoneVerificationSkipSource {
    public static final String VERIFY_CODE = "Verify Code";
    public static final String VERIFY_PHONE = "Verify Phone";
    public static final String UNSUPPORTED_COUNTRY = "Unsupported Country";
    public static final String SERVER_DOWN = "Server Down";
  }

  public static final class SuggestedReplyTypes {
    public static final String SUGGESTED_TEXT_TYPE = "Suggested Text";
    public static final String SUGGESTED_PICTURE_TYPE = "Suggested Picture";
    public static final String SUGGESTED_FRIEND_PICKER_TYPE = "Friend Picker";
    public static final String SUGGESTED_PAYMENT_TYPE = "Payment";
  }

  /**
   * Values are case-sensitive display strings; for example, "Log In" and "Login" would be reported
   * as different values.
   */
  public static final class AddressbookMatchingSource {
    public static final String REGISTRATION = "Registration";
    public static final String UPGRADE = "Upgrade";
    public static final String LOGIN = "Log In";
    public static final String CHAT_LIST = "Chat List";
    public static final String THIRTY_DAY = "30 Day";
    public static final String DIFFERENTIAL = "Differential";
    public static final String REMINDER = "Reminder";
    public static final String TALK_TO = "Talk To";
  }

  public static final class UsernameMentionDestinations {
    public static final String CONVERSATION = "Conversation";
    public static final String INVALID = "Invalid";
    public static final String PROFILE = "Profile";
  }

  public static final class BotShopViewSources {
    public static final String INLINE_MENU = "Inline Menu";
    public static final String PLUS_BUTTON = "Plus";
    public static final String TALK_TO_BOT_SEARCH = "Talk To Bot Search";
  }

  public static final class SuggestedResponseSources {
    public static final String CHAT_OPENED = "Chat Opened";
    public static final String MEDIA_TRAY = "Media Tray";
    public static final String MENU = "Inline Bot Menu";
    public static final String REPLY_BUTTON = "Reply Button";
    public static final String SR_BUTTON = "SR Button";
    public static final String TYPED = "Typed";
  }

  public static final class MuteNewChatsSource {
    public static final String NEW_CHATS = "New Chats";
    public static final String NOTIFICATION_SETTINGS = "Notification Settings";
  }

  public static final class MuteConversationProperties {
    public static final String SOURCE_CHAT_LIST = "Chat List";
    public static final String SOURCE_CHAT_INFO = "Chat Info";
    public static final String DURATION_LIMITED = "Limited Time Duration";
    public static final String DURATION_FOREVER = "Forever";
  }

  /**
   * Another annotation used only as a namespace. Its fields are implicitly public static final
   * even without the modifiers.
   */
  @Retention(RetentionPolicy.SOURCE)
  public @interface ReportScreenTypes {
    public static final String NEW_CHAT_FLAG = "New Chat Flag";
    public static final String NEW_CHAT_IGNORE = "New Chat Ignore";
    public static final String CONVERSATION_LIST_SCREEN = "Conversation List";
    public static final String GROUP_INFO_USER = "Group Info User";
    public static final String GROUP_INFO_OPTIONS = "Group Info Options";
    public static final String CHAT_INFO_SCREEN = "Chat Info";
    public static final String GROUP_PREVIEW_SCREEN = "Group Preview";
    public static final String CHAT_MESSAGE = "Chat Message";
    public static final String CHAT_USER_OPTION_MENU = "Chat User Option Menu";
    public static final String ANON_CHAT = "Anonymous Chat";
    public static final String NEW_PEOPLE_SCREEN = "New People";
    public static final String GROUP_MEMBERS_LIST_SCREEN = "Group Members List";
  }

  @Retention(RetentionPolicy.SOURCE)
  public @interface SearchCancelSources {
    public static final String HARDWARE_BACK = "Hardware Back";
    public static final String SOFTWARE_BACK = "Software Back";
  }

  @Retention(RetentionPolicy.SOURCE)
  public @interface ContactPopupProperties {

    public static final String CLICKED_BY_ADMIN = "Clicked By Admin";
    public static final String TARGET_IS_MEMBER = "Target Is Member";

  }

  @Retention(RetentionPolicy.SOURCE)
  public @interface StickerProperties {

    public static final String POSITION = "Position";

  }

  /**
   * These values are lowercase with spaces, unlike the title case of most other value holders.
   */
  public static final class DisconnectionReason {
    public static final String SETUP = "setup";
    public static final String AUTH_REVOKED = "auth revoked";
    public static final String PING_FAILED = "ping failed";
  }

  public static final class ProfileFailureReasonTypes {
    public static final String NETWORK = "Network";
    public static final String EXPIRED = "Expired";
    public static final String INVALID_USERNAME = "Invalid Username";
    public static final String GROUP_FULL = "Full";
    public static final String INVALID_GROUP = "Invalid Group";
    public static final String BANNED = "Banned";

  }

  /**
   * Event name strings passed to track and trackDelayed. The mixed naming styles, title case and
   * lowercase underscores, are sent exactly as written, so changing a value changes the event name
   * that gets reported.
   */
  public static class Events {
    public static final String AUGMENTUM_UPLOADER_TEST = "augmentum_uploader_test";

    public static final String LOGIN_SHOWN = "Login Shown";
    public static final String LOGGED_IN = "Logged In";
    public static final String OPENED_FROM_DEEP_LINK = "Opened from Deep Link";
    public static final String INTRO_SHOWN = "Intro Shown";
    public static final String LAUNCHED_FROM_URI = "Launched From URI";
    public static final String REGISTER_SHOWN = "Register Shown";
    public static final String TERMS_DIALOG_SHOWN = "Terms Dialog Shown";
    public static final String TERMS_ACCEPTED = "Terms Accepted";
    public static final String ON_DEMAND_PRECAPTCHA_SHOWN = "On Demand Pre Captcha Dialog Shown";
    public static final String CAPTCHA_SHOWN = "Captcha Shown";
    public static final String CAPTCHA_COMPLETE = "Captcha Complete";
    public static final String CAPTCHA_INCOMPLETE = "Captcha Incomplete";
    public static final String TERMS_DENIED_APP_QUIT = "Terms Denied App Quit";
    public static final String TERMS_DENIED_DIALOG_SHOWN = "Terms Denied Dialog Shown";
    public static final String TERMS_DENIED_DIALOG_ACCEPTED = "Terms Denied Dialog Accepted";

    public static final String SET_PICTURE_PROMPT_SHOWN = "Set Picture Prompt Shown";

    public static final String PHOTO_SELECTED = "Photo Selected";

    public static final String PHOTO_TAKEN = "Photo Taken";

    public static final String FIND_BY_USERNAME_TAPPED = "Find by Username Tapped";

    public static final String LOG_OUT_PROMPT_SHOWN = "Log Out Prompt Shown";

    public static final String LOG_OUT_CANCELLED = "Log Out Cancelled";

    public static final String LOG_OUT_CONFIRMED = "Log Out Confirmed";

    public static final String LOG_OUT_CHAT_LIST_SAVE_FAILED = "Log Out Chat List Save Failed";
    public static final String TEMP_BAN_FORCE_QUIT = "Temp Ban Force Quit";

    public static final String TEMP_BAN_ACK = "Temp Ban Ack";

    public static final String REPORT_STARTED = "Report Started";

    public static final String REPORT_CLOSED = "Report Closed";

    public static final String PHOTO_PREVIEW_OPENED = "Photo Preview Opened";

    public static final String PHOTO_PREVIEW_CLOSED = "Photo Preview Closed";

    public static final String REPORT_CANCELLED = "Report Cancelled";

    public static final String NEW_MESSAGES_TAPPED = "New Messages Tapped";

    public static final String UNREAD_MESSAGES_TAPPED = "Unread Messages Tapped";

    public static final String MESSAGE_TIMESTAMP_SHOWN = "Message Timestamp Shown";

    public static final String MESSAGE_SENT = "Message Sent";

    public static final String REPORT_SUBMITTED = "Report Submitted";

    public static final String REPORT_ERROR = "Report Error";

    public static final String REPORT_TYPE_SELECTED = "Report Type Selected";

    public static final String REPORT_WITH_HISTORY_SELECTED = "Report With History Selected";

    public static final String NETWORK_IS_DISCONNECTED = "Network Is Disconnected";

    public static final String AT_SIGN_TYPED = "At Sign Typed";

    public static final String CHAT_OPENED = "Chat Opened";

    public static final String INVITE_FRIEND_TAPPED = "Invite Friend Tapped";

    public static final String INVITE_FRIEND_FAILED = "Invite Friend Failed";

    public static final String TAG_CLICKED = "Tag Clicked";

    public static final String UPDATE_REQUIRED_DIALOG_SHOWN = "Update Required Dialog Shown";

    public static final String UPDATE_REQUIRED_UPDATE_TAPPED = "Update Required Update Tapped";

    public static final String LOGIN_COMPLETE = "Login Complete";

    public static final String LOGIN_ERROR = "Login Error";

    public static final String REGISTER_COMPLETE = "Register Complete";

    public static final String REGISTER_ERROR = "Register Error";

    public static final String PV_ENTER_NUMBER_SHOWN = "Phone Verification Shown";

    public static final String PV_ENTER_NUMBER_ERROR = "Phone Verification Error";

    public static final String PV_ENTER_CODE_SHOWN = "Phone Verification Code Screen Shown";

    public static final String PV_MORE_INFO_SHOWN = "Phone Verification More Information Shown";

    public static final String PV_CODE_RE_REQUESTED = "Phone Verification Code Re-requested";

    public static final String PV_CODE_ERROR = "Phone Verification Code Error";

    public static final String PV_COMPLETE = "Phone Verification Complete";

    public static final String PV_COUNTRY_CODE_SHOWN = "Country Code Selection Screen Shown";

    public static final String PV_COUNTRY_CODE_SELECTED = "Country Code Selected";

    public static final String PV_SKIP_SHOWN = "Phone Verification Skip Shown";

    public static final String PV_SKIP_CONFIRMED = "Phone Verification Skip Confirmed";

    public static final String PV_SKIP_CANCELLED = "Phone Verification Skip Cancelled";

    public static final String SCAN_CODE_RESOLVED = "Code Resolved";

    public static final String SCAN_CODE_OPENED = "Code View Opened";

    public static final String SCAN_CODE_CLOSED = "Code View Closed";

    public static final String SCAN_STOPPED = "Scan Stopped";

    public static final String SCAN_VIEW_STARTED = "Scan Started";

    public static final String STICKER_RESPONSE_SHOWN = "Sticker Response Shown";

    public static final String GROUP_CODE_SCANNED = "Group Code Scanned";

    public static final String GROUP_NAME_CHANGED = "Group Name Changed";

    public static final String GROUP_NAME_CHANGE_ERROR = "Group Name Change Error";

    public static final String GROUP_PHOTO_CHANGED = "Group Photo Changed";

    public static final String GROUP_PHOTO_CHANGE_ERROR = "Group Photo Change Error";

    public static final String GROUP_ALREADY_EXISTS_PROMPT = "Group Already Exists Prompt";

    public static final String START_GROUP_CANCELLED = "Start a Group Cancelled";

    public static final String DEMOTE_ADMIN_PROMPT_CANCELED = "Demote Admin Prompt Canceled";

    public static final String DEMOTE_ADMIN_PROMPT_CONFIRMED = "Demote Admin Prompt Confirmed";

    public static final String DEMOTE_ADMIN_PROMPT_SHOWN = "Demote Admin Prompt Shown";

    public static final String INLINE_BOT_CHOSEN = "Inline Bot Chosen";

    public static final String GROUP_OPTION_MENU_SHOWN = "Group Options Menu Shown";

    public static final String USER_OPTION_MENU_SHOWN = "User Option Menu Shown";

    public static final String USER_OPTION_CHAT_CLICKED = "User Option Chat Clicked";

    public static final String USER_OPTION_PROFILE_CLICKED = "User Option Profile Clicked";

    public static final String USER_OPTION_REMOVE_CLICKED = "User Option Remove Clicked";

    public static final String USER_OPTION_BLOCK_CLICKED = "User Option Block Clicked";

    public static final String USER_OPTION_BANNED_CLICKED = "User Option Ban Clicked";

    public static final String USER_OPTION_PROMOTE_CLICKED = "User Option Promote Clicked";

    public static final String USER_OPTION_DEMOTE_CLICKED = "User Option Demote Clicked";

    public static final String REGISTER_INCOMPLETE = "Register Incomplete";

    public static final String INLINE_BOT_MENU_SHOWN = "Inline Bot Menu Shown";

    public static final String BOT_SEARCH_SHOWN = "Bot Search Shown";

    public static final String BOT_SHOP_VIEW = "Bot Shop View";
    public static final String BOT_SEARCH_CLICKED = "Bot Search Clicked";

    public static final String BOT_MENTION_SENT = "Bot Mention Sent";

    public static final String NO_INLINE_RESULTS = "No Inline Results";

    public static final String SMILEY_TYPED = "Smiley Typed";

    public static final String SCAN_SHOW_CODE_TAPPED = "Show Code Tapped";
    public static final String SCAN_SHOW_SCANNER_TAPPED = "Show Scanner Tapped";
    public static final String SCAN_SHARE_CODE_TAPPED = "Share Code Tapped";
    public static final String SCAN_SHARE_CODE_COMPLETED = "Share Code Completed";

    public static final String SMILEY_CLICKED = "Smiley Clicked";

    public static final String SMILEY_INSERTED_FROM_STORE = "Smiley Inserted From Store";

    public static final String SMILEY_STORE_OPENED = "Smiley Store Opened";

    public static final String STICKER_SETTINGS_OPENED = "Sticker Settings Opened";

    public static final String SHARE_USERNAME_TAPPED = "Share Username Tapped";

    public static final String SHARE_USERNAME_COPIED = "Share Username Copied";

    public static final String SMILEY_ALTERNATE_TRAY_OPENED = "Smiley Alternate Tray Opened";

    public static final String SMILEY_TAPPED_IN_CONVERSATION = "Smiley Tapped in Conversation";

    public static final String WIDGET_TAPPED = "Widget Tapped";

    public static final String WIDGET_LOAD_FAILED = "Widget Load Failed";

    public static final String SMILEY_TRAY_OPENED = "Smiley Tray Opened";

    public static final String STICKER_SENT = "Sticker Sent";
    public static final String STICKERS_TAB_OPENED = "Stickers Tab Opened";
    public static final String STICKERS_TOOLTIP_DISMISSED = "Stickers Tooltip Dismissed";

    public static final String STICKER_STORE_OPENED = "Sticker Store Opened";

    public static final String CONTENT_DOWNLOADED = "Content Downloaded";
    public static final String CONTENT_UPLOADED = "Content Uploaded";
    public static final String CONTENT_UPLOAD_CANCELLED = "Content Upload Cancelled";

    public static final String CONTENT_UPLOAD_RETRY = "Content Upload Retry";
    public static final String CONTENT_SLIDESHOW_MESSAGE_VIEW = "Content Slideshow Message View";
    public static final String CONTENT_MESSAGE_OPENED = "Content Message Opened";
    public static final String CONTENT_BLURRED = "Content Blurred";
    public static final String CONTENT_BLUR_TOGGLED = "Content Blur Toggled";

    public static final String CONTENT_SAVE_FAILED = "Content Save Failed";

    public static final String STICKER_PACK_DELETED = "Sticker Pack Deleted";

    public static final String STICKER_PACK_MOVED = "Sticker Pack Moved";

    public static final String STICKER_PACK_REINSTALLED = "Sticker Pack Re-installed";

    public static final String STICKER_PACK_REMOVED = "Sticker Pack Removed";

    public static final String RETAINED_CHAT_UNBLOCKED = "Retained Chat Unblocked";

    public static final String USER_REMOVED = "User Removed";

    public static final String FORWARD_COMPLETE = "Forward Complete";

    public static final String BLOCK_LIST_OPENED = "Block List Opened";

    public static final String VIDEO_SELECTED = "Video Selected";

    public static final String VIDEO_TRIMMER_OPENED = "Video Trimmer Opened";

    public static final String VIDEO_REENCODED = "Video Re-encoded";

    public static final String VIDEO_REENCODING_FAILED = "Video Re-encoding Failed";
    public static final String USER_BANNED = "User Banned";

    public static final String USER_UNBANNED = "User Unbanned";

    public static final String FORWARD_TAPPED = "Forward Tapped";

    public static final String SUGGESTED_CHATS_HIDE_DIALOG_SHOWN = "Hide Suggested Chat Shown";

    public static final String SUGGESTED_CHATS_HIDE_DIALOG_CONFIRMED
        = "Hide Suggested Chat Confirmed";

    public static final String SUGGESTED_CHATS_LEADERBOARD_COMPUTED
        = "Suggested Chats Leaderboard Computed";

    public static final String VIDEO_RECORDED = "Video Recorded";

    public static final String MUTE_NEW_CHATS_TAPPED = "Mute New Chats Tapped";

    public static final String MUTE_NEW_CHATS_CONFIRMED = "Mute New Chats Confirmed";

    public static final String MUTE_NEW_CHATS_TIMED_OUT = "Mute New Chats Timed Out";

    public static final String MUTE_NEW_CHATS_CANCELLED = "Mute New Chats Cancelled";

    public static final String BROWSER_SCREEN_OPENED = "Browser Screen Opened";

    public static final String BROWSER_SCREEN_CLOSED = "Browser Screen Closed";
    public static final String BROWSER_LOAD_FAILED = "Browser Load Failed";

    public static final String BROWSER_PAGE_LOADED = "Browser Page Loaded";

    public static final String BROWSER_BUTTON_TAPPED = "Browser Button Tapped";

    public static final String BROWSER_RELOAD_TAPPED = "Browser Reload Tapped";

    public static final String BROWSER_SHARE_TAPPED = "Browser Share Tapped";

    public static final String BROWSER_OPTIONS_TAPPED = "Browser Options Button Tapped";

    public static final String BROWSER_COPY_LINK_URL_TAPPED = "Copy Link URL Tapped";

    public static final String BROWSER_OPEN_IN_BROWSER_TAPPED = "Open In Browser Tapped";

    public static final String ATTACHMENT_OVERWRITTEN = "Attachment Overwritten";

    public static final String VIDEO_PLAYBACK_BEGIN = "Video Playback Begin";

    public static final String ATTACHMENT_DELETED = "Attachment Deleted";

    public static final String SHARE_PROFILE_CLICKED = "Share Profile Clicked";

    public static final String SHARE_PROFILE_COMPLETED = "Share Profile Completed";

    public static final String PAYMENT_CONFIRMATION_DIALOG_CLOSED
        = "Payment Confirmation Dialog Closed";

    public static final String STRIPE_TOKEN_GENERATED = "Stripe Token Generated";

    public static final String PAYMENT_SUCCEEDED = "Payment Succeeded";

    public static final String PAYMENT_FAILED = "Payment Failed";

    public static final String GIF_TRAY_OPENED = "GIF Tray Opened";

    public static final String GIF_TAB_OPENED = "GIF Tab Opened";

    public static final String GIF_FAVOURITED = "GIF Favorite";

    public static final String GIF_SET_OPENED = "GIF Set Opened";

    public static final String GIF_SEARCH_FAILED = "GIF Search Failed";

    public static final String GIF_PREVIEWED = "GIF Previewed";

    public static final String GIF_SENT = "GIF Sent";

    public static final String CAMERA_TRAY_OPENED = "Camera Tray Opened";

    public static final String CAMERA_PHOTO_SENT = "Camera Photo Sent";

    public static final String VIDEO_DOWNLOAD_FAILED_ALERT = "Video Download Failed Alert";

    public static final String CAMERA_VIDEO_SENT = "Camera Video Sent";

    public static final String GALLERY_TRAY_OPENED = "Gallery Tray Opened";

    public static final String PLATFORM_PHOTO_PICKER_OPENED = "Platform Photo Picker Opened";

    public static final String WEB_TRAY_OPENED = "Web Tray Opened";

    public static final String PREMIUM_CHAT_CLICKED = "Premium Promoted Chat Click";

    public static final String PREMIUM_CHAT_ADDED = "Premium Promoted Chat Add";

    public static final String PREMIUM_CHAT_MESSAGED = "Premium Promoted Chat Message";

    public static final String PREMIUM_CHAT_VIEWED = "Premium Promoted Chat View";

    public static final String PROMOTED_CHAT_ADDED = "Promoted Chat Add";

    public static final String PROMOTED_CHAT_MESSAGED = "Promoted Chat Message";

    public static final String ADMIN_PROMOTED = "Admin Promoted";

    public static final String USER_SEARCH_COMPLETE = "User Search Complete";

    public static final String MEDIA_TRAY_ITEM_CLICKED = "Media Tray Item Clicked";

    public static final String SPONSORED_CHAT_VIEW = "Sponsored Chat View";

    public static final String CAMERA_SWITCHED = "Camera Switched";

    public static final String DELETE_TAPPED = "Message Delete Tapped";
    public static final String DELETE_CONFIRM_TAPPED = "Message Delete Confirm Tapped";
    public static final String DELETE_CANCEL_TAPPED = "Message Delete Cancel Tapped";

    public static final String NEW_CHATS_OPENED = "New Chats Opened";
    public static final String CHAT_CLOSED = "Chat Closed";

    public static final String MESSAGE_STANZA_SENT = "Message Stanza Sent";
    public static final String EMOJI_STATUS_NOPROFILE = "emoji_status_noprofile";
    public static final String EMOJI_STATUS_SET = "emoji_status_set";
    public static final String EMOJI_STATUS_TAPPED = "emoji_status_tapped";
    public static final String PRIVACY_SETTINGS_OPENED = "Privacy Settings Opened";
    public static final String CHAT_BUBBLE_COLOUR_CHANGED = "Chat Bubble Colour Changed";
    public static final String SUGGESTED_RESPONSES_SHOWN = "Suggested Responses Shown";
    public static final String SUGGESTED_RESPONSES_HIDDEN = "Suggested Responses Hidden";
    public static final String SUGGESTED_RESPONSE_SENT = "Suggested Response Sent";
    public static final String SUGGESTED_RESPONSE_UNSUPPORTED_TYPE
        = "Suggested Response Unsupported Type";
    public static final String SR_FRIEND_PICKER_CANCELLED = "SR Friend Picker Cancelled";
    public static final String SR_FRIENDS_PICKED = "SR Friends Picked";
    public static final String PAYMENT_SR_TAPPED = "Payment SR Tapped";
    public static final String NOTIFY_FOR_NEW_PEOPLE_CHANGED = "Notify For New People Changed";

    public static final String CLEAR_NEW_PEOPLE_TAPPED = "Clear New People Tapped";

    public static final String CLEAR_NEW_PEOPLE_CONFIRMED = "Clear New People Confirmed";

    public static final String CLEAR_NEW_PEOPLE_CANCELLED = "Clear New People Cancelled";

    public static final String CHAT_INFO_SELECT_TAPPED = "Chat Info Select Tapped";
    public static final String CHAT_INFO_MUTE_TAPPED = "Chat Info Mute Tapped";
    public static final String CHAT_INFO_BLOCK_TAPPED = "Chat Info Block Tapped";
    public static final String CHAT_INFO_UNBLOCK_TAPPED = "Chat Info Unblock Tapped";
    public static final String CHAT_INFO_GROUP_MEMBER_TAPPED = "Chat Info Group Member Tapped";
    public static final String CHAT_INFO_START_CHATTING_TAPPED
        = "Chat Info Start Chatting Tapped";
    public static final String CHAT_INFO_OPEN_CHAT_TAPPED = "Chat Info Open Chat Tapped";
    public static final String CHAT_INFO_LEAVE_CHAT_TAPPED = "Chat Info Leave Chat Tapped";
    public static final String CHAT_INFO_DELETE_CHAT_TAPPED = "Chat Info Delete Chat Tapped";
    public static final String CHAT_INFO_SEND_TO_TAPPED = "Chat Info Send To Tapped";
    public static final String CHAT_INFO_START_GROUP_TAPPED = "Chat Info Start Group Tapped";
    public static final String CHAT_INFO_ADD_GROUP_MEMBER_TAPPED
        = "Chat Info Add Group Member Tapped";
    public static final String CHAT_INFO_SHOWN = "Chat Info Shown";

    public static final String CHAT_BUBBLE_COLOUR_TAPPED = "Chat Bubble Colour Tapped";

    public static final String CHAT_NOTIFICATION_SOUND_CHANGED
        = "Chat Notification Sound Changed";

    public static final String CHAT_NOTIFICATION_VIBRATE_CHANGED
        = "Chat Notification Vibrate Changed";

    public static final String MUTED = "Muted";

    public static final String UNMUTED = "Unmuted";

    public static final String CHAT_SCREEN_IGNORE_CLICKED = "Chat Screen Ignore Clicked";

    public static final String CHAT_SCREEN_BLOCK_CLICKED = "Chat Screen Block Clicked";

    public static final String CHAT_SCREEN_CHAT_CLICKED = "Chat Screen Chat Clicked";

    public static final String CHAT_SCREEN_DELETE_CLICKED = "Chat Screen Delete Clicked";

    public static final String MENTION_TAPPED = "Mention Tapped";

    public static final String BLURRED_CONTENT_TAPPED = "Blurred Content Tapped";

    public static final String TALK_TO_OPENED = "Talk To Opened";
    public static final String TALK_TO_INLINE_SEARCH_USER_RETURNED
        = "Talk To Inline Search User Returned";

    public static final String GROUP_LEFT = "Group Left";
    public static final String GROUP_CREATED = "Group Created";
    public static final String GROUP_CREATE_FAILED = "Group Create Failed";
    public static final String PUBLIC_GROUP_SEARCH_CLEARED = "Public Group Search Cleared";
    public static final String PUBLIC_GROUP_SEARCH_EXACT_MATCH_TAPPED
        = "Public Group Search Exact Match Tapped";
    public static final String PUBLIC_GROUP_SEARCH_DISMISSED = "Public Group Search Dismissed";
    public static final String PUBLIC_GROUP_DEFERRED_DEEP_LINK_SHOWN
        = "Public Group Search Deferred Deep Link Shown";
    public static final String PUBLIC_GROUP_DEFERRED_DEEP_LINK_DISMISSED
        = "Public Group Search Deferred Deep Link Dismissed";
    public static final String PUBLIC_GROUP_DEFERRED_DEEP_LINK_TAPPED
        = "Public Group Search Deferred Deep Link Tapped";
    public static final String USER_PROFILE_DEFERRED_DEEP_LINK_SHOWN
        = "User Profile Deferred Deep Link Shown";
    public static final String USER_PROFILE_DEFERRED_DEEP_LINK_DISMISSED
        = "User Profile Deferred Deep Link Dismissed";
    public static final String USER_PROFILE_DEFERRED_DEEP_LINK_TAPPED
        = "User Profile Deferred Deep Link Tapped";
    public static final String PUBLIC_GROUP_QUICK_SEARCH_TAPPED
        = "Public Group Quick Search Tapped";
    public static final String JOINED_PUBLIC_GROUP = "Joined Public Group";
    public static final String OPENED_PUBLIC_GROUP_PROFILE = "Opened Public Group Profile";
    public static final String CHAT_SESSION_STARTED = "Chat Session Started";
    public static final String CHAT_SESSION_ENDED = "Chat Session Ended";
    public static final String APP_SESSION_STARTED = "App Session Started";
    public static final String APP_SESSION_ENDED = "App Session Ended";
    public static final String APP_OPENED = "App Opened";
    public static final String APP_CLOSED = "App Closed";

    public static final String PROFILE_DISCOVERBOTS_TAPPED = "profile_discoverbots_tapped";
    public static final String PROFILE_HEADER_BIO_EXPANDED = "chat_bioseemore_tapped";
    public static final String CHAT_INFO_BIO_EXPANDED = "profile_bioseemore_tapped";

    public static final String NEWCHATS_REPORTBUBBLE_TAPPED = "newchats_reportbubble_tapped";

    public static final String NOTIFICATION_TAPPED = "notification_tapped";
    public static final String CHAT_CONTENTMESSAGE_TAPPED = "chat_contentmessage_tapped";

    public static final String PROFILE_HEADER_PHOTO_TAPPED = "Profile Header Photo Tapped";

    public static final String GROUP_INVITE_MESSAGE_CLICKED
        = "Group Invite Message Clicked";

    public static final String SUGGESTED_CHATS_CHAT_TAPPED
        = "Suggested Chat Tapped";

    public static final String SETTINGS_BUTTON_TAPPED = "settings_button_tapped";
    public static final String SETTINGS_BIO_BUTTON_TAPPED = "settings_biobutton_tapped";
    public static final String SETTINGS_BIO_INLINE_LINK_ERROR_SHOWN
        = "settings_bioinlinelinkerror_shown";
    public static final String SETTINGS_BIO_SAVE_SUCCEEDED = "settings_biosave_success";
    public static final String SETTINGS_BIO_SAVE_FAILED = "settings_biosave_failed";
    public static final String SETTINGS_BIO_SAVE_CANCEL_CANCELLED
        = "settings_biocancel_cancelled";
    public static final String SETTINGS_BIO_SAVE_CANCEL_CONFIRMED
        = "settings_biocancel_confirmed";


    public static final String PROFILE_LINK_FAILED = "Profile Link Failed";
    public static final String PROFILE_LINK_LOADED = "Profile Link Loaded";
    public static final String GROUP_LINK_FAILED = "Group Link Failed";
    public static final String GROUP_LINK_LOADED = "Group Link Loaded";
    public static final String GROUP_LINK_JOIN_FAILED = "Group Link Join Failed";
    public static final String GROUP_LINK_JOIN_SUCCESS = "Group Link Join Success";
    public static final String SHARE_GROUP_LINK_TAPPED = "Share Group Link Tapped";
    public static final String SHARE_GROUP_LINK_COMPLETED = "Share Group Link Completed";
    public static final String SHARE_GROUP_LINK_FAILED = "Share Group Link Failed";
    public static final String PROFILE_PIC_UPLOAD_FAILED = "Profile Pic Upload Failed";

    public static final String PUBLIC_GROUP_EMPTY_LIST_HELPER_SHOWN
        = "Public Groups Empty List Helper Shown";
    public static final String PUBLIC_GROUP_EMPTY_LIST_HELPER_TAPPED
        = "Public Groups Empty List Helper Tapped";
    public static final String PUBLIC_GROUP_HELPER_SHOWN = "Public Groups Helper Shown";
    public static final String PUBLIC_GROUP_HELPER_TAPPED = "Public Groups Helper Tapped";
    public static final String PUBLIC_GROUP_HELPER_DISMISSED = "Public Groups Helper Dismissed";
    public static final String PUBLIC_GROUP_INTRO_SHOWN = "Public Group Intro Shown";
    public static final String PUBLIC_GROUP_INTRO_ACK = "Public Group Intro Ack";
    public static final String PUBLIC_GROUP_CONTENT_RESTRICTION_SHOWN
        = "Public Group Content Restriction Tutorial Shown";

    public static final String CHAT_INFO_GROUP_MEMBER_ADDED = "Group Member Added";
    public static final String ABM_OPT_IN_HELPER_DISMISSED = "ABM Opt In Helper Dismissed";
    public static final String ABM_OPT_IN_HELPER_SHOWN = "ABM Opt In Helper Shown";
    public static final String ABM_OPT_IN_HELPER_TAPPED = "ABM Opt In Helper Tapped";
    public static final String ABM_OPT_IN_SHOWN = "ABM Opt In Shown";
    public static final String ABM_OPT_IN_CONFIRMED = "ABM Opt In Confirmed";
    public static final String ABM_ALREADY_OPTED_IN_SHOWN = "ABM Already Opted In Shown";
    public static final String ABM_OPT_OUT_SHOWN = "ABM Opt Out Shown";
    public static final String ABM_OPT_OUT_OPTIONS_SHOWN = "ABM Opt Out Options Shown";
    public static final String ABM_OPT_OUT_OPTIONS_CHANGED = "ABM Opt Out Options Changed";
    public static final String ABM_OPT_OUT_CONFIRMED = "ABM Opt Out Confirmed";
    public static final String ABM_OPT_OUT_CANCELLED = "ABM Opt Out Cancelled";
    public static final String ABM_BAD_ACTOR_OPT_IN_SHOWN = "ABM Bad Actor Opt In Shown";
    public static final String ABM_BAD_ACTOR_OPT_IN_CANCELLED = "ABM Bad Actor Opt In Cancelled";
    public static final String ABM_EMPTY_LIST_HELPER_SHOWN = "ABM Empty List Helper Shown";
    public static final String ABM_EMPTY_LIST_HELPER_TAPPED = "ABM Empty List Helper Tapped";
    public static final String START_GROUP_SCREEN_VISITED = "Start A Group Screen Visited";
    public static final String USE_PHONE_CONTACTS_TAPPED = "Use Phone Contacts Tapped";
    public static final String CONTENT_CRYPTOGRAPHIC_HASH_MISMATCH
        = "Content Cryptographic Hash Mismatch";
    public static final String ON_DEMAND_CAPTCHA_LOAD_FAILED = "On Demand Captcha Load Failed";
    public static final String ON_DEMAND_CAPTCHA_RETRY_TAPPED
        = "On Demand Captcha Failed to Load Retry Tapped";
    public static final String XDATA_CHAT_LIST_RESTORE_COMPLETE = "XData Chat Restore Complete";

    public static final String ADDING_NEW_CARD_CANCELLED = "Adding New Card View Cancelled";
    public static final String AUTOPLAY_VIDEOS_SET = "AutoPlay Videos Set";
    public static final String AUTO_DOWNLOAD_VIDEOS_SET = "Auto Download Videos Set";
    public static final String BOT_SEARCH_ERROR = "Bot Search Error";
    public static final String BOT_SEARCH_NO_RESULTS = "Bot Search No Results";
    public static final String COMMUNITY_GUIDELINES_PREFERENCE_CLICKED = "Settings Standards Clicked";
    public static final String CONTENT_SAVED = "Content Saved";
    public static final String FORGOT_PASSWORD_CLICKED = "Forgot Password Clicked";
    public static final String GIF_BEGIN_SEARCH = "GIF Begin Search";
    public static final String GIF_EMOJI_SEARCH = "GIF Emoji Search";
    public static final String GIF_END_SEARCH = "GIF End Search";
    public static final String GROUP_CREATE_ATTEMPT = "Group Create Attempt";
    public static final String MEDIA_TRAY_CARD_CLOSED = "Media Tray Card Closed";
    public static final String PLUS_BUTTON_OPENED = "Plus Button Opened";
    public static final String RESPONSE_STICKER_SENT = "Response Sticker Sent";
    public static final String SETTINGS_PROFILE_PICTURE_UPLOADED = "settings_profilepicture_uploaded";
    public static final String SUGGESTED_CHAT_ADDED = "Suggested Chat Add";
    public static final String SUGGESTED_CHAT_MESSAGED = "Suggested Chat Message";
    public static final String USER_SEARCH_ERROR = "User Search Error";

    /**
     * The private constructor means this class only holds constants and is never instantiated.
     */
    private Events() {
    }
  }

  /**
   * Property name keys for events and super properties. Several constants share a value, for
   * example COUNT and FRIEND_PICKER_COUNT ("Count"), or WEB and FROM_WEB ("Web"). Putting both on
   * one event makes the later put overwrite the earlier.
   */
  public static class Properties {
    private Properties() {
    }

    public static final String USERNAME_TOO_LONG = "Username Too Long";
    public static final String USERNAME_TOO_SHORT = "Username Too Short";
    public static final String TOTAL_RESULTS = "Total Results";
    public static final String USERNAME_INVALID = "Username Invalid";
    public static final String FRIEND_PICKER_COUNT = "Count";

    public static final String NAME = "Name";
    public static final String MATCHING_INTEREST = "matching_interest";
    public static final String VERSION = "Version";

    public static final String URL_EXTENSION = "URL Extension";

    public static final String BAN_REMAINING = "Ban Remaining";

    public static final String TAPPED_POSITION = "Tapped Position";
    public static final String FIND_BY_USERNAME = "Find By Username";
    public static final String FIND_PEOPLE = "Find People";

    public static final String TAPPED_TO_FOCUS_DURING_PREVIEW = "Tapped To Focus During Preview";
    public static final String TAPPED_TO_FOCUS_DURING_RECORDING
        = "Tapped To Focus During Recording";

    public static final String IS_MAXIMIZED = "Is Maximized";

    public static final String ZOOMED_DURING_PREVIEW = "Zoomed During Preview";
    public static final String ZOOMED_DURING_RECORDING = "Zoomed During Recording";

    public static final String GROUP_ALREADY_CREATED = "Group Already Created";

    public static final String REAR = "Rear";

    /**
     * SUGGESTED_CHAT_POSITION and SUGGESTED_GROUP_POSITION both equal "Position", as does
     * StickerProperties.POSITION.
     */
    public static final String SUGGESTED_CHAT_POSITION = "Position";

    public static final String FLASH_MODE = "Flash Mode";

    public static final String APPLICATION_ID = "Application ID";

    public static final String HAS_FRONT_FACING = "Has Front Facing";

    public static final String ENCODE_DURATION = "Encode Duration";

    public static final String ORIGINAL_VIDEO_LENGTH = "Original Video Length";

    public static final String PRIVACY_SETTINGS = "Privacy Settings";

    public static final String ALBUM_NAME = "Album Name";
    public static final String USERNAME_UNAVAILABLE = "Username Unavailable";

    public static final String INDEX = "Index";

    public static final String ID = "ID";

    public static final String ICON = "Icon";

    public static final String IS_NEW_CHAT = "Is New Chat";

    public static final String SMILEY_COUNT = "Smiley Count";

    public static final String FRONT = "Front";

    public static final String HAS_PERMISSION = "Has Permission";

    public static final String IS_GROUP = "Is Group";

    public static final String IS_EMPTY = "Is Empty";

    public static final String HAS_FLASH = "Has Flash";

    public static final String PHYSICAL_SHUTTER = "Physical Shutter";

    public static final String WAS_EMPTY = "Was Empty";

    public static final String CHAT = "Chat";

    public static final String MESSAGE_TYPE = "Message Type";

    public static final String STICKER = "Sticker";

    public static final String PACK_ID = "Pack ID";

    public static final String GALLERY_VIDEOS_RECEIVED_IN_LAST_7_DAYS
        = "Gallery Videos Received In Last 7 Days";
    public static final String MESSAGES_RECEIVED_IN_LAST_7_DAYS
        = "Messages Received in Last 7 Days";
    public static final String GALLERY_PICS_RECEIVED_IN_LAST_7_DAYS
        = "Gallery Pics Received in Last 7 Days";
    public static final String CARDS_RECEIVED_IN_LAST_7_DAYS
        = "Cards Received in Last 7 Days";
    public static final String STICKERS_RECEIVED_IN_LAST_7_DAYS
        = "Stickers Received in Last 7 Days";
    public static final String NATIVE_SDK_CONTENT_RECEIVED_IN_LAST_7_DAYS
        = "Native Sdk Content Received in Last 7 Days";
    public static final String MESSAGING_PARTNERS_IN_LAST_7_DAYS
        = "Messaging Partners in Last 7 Days";
    public static final String WEB_PAGES_RECEIVED_IN_LAST_7_DAYS
        = "Web Pages Received in Last 7 Days";
    public static final String CAMERA_PICTURES_RECEIVED_IN_LAST_7_DAYS
        = "Camera Pictures Received in Last 7 Days";
    public static final String CAMERA_VIDEOS_RECEIVED_IN_LAST_7_DAYS
        = "Camera Videos Received In Last 7 Days";
    public static final String RECEIVED_NEW_PEOPLE_IN_LAST_7_DAYS
        = "Received New People in Last 7 Days";

    public static final String LAUNCH_TIME_50 = "50% Launch Time";

    public static final String BUG_ME_BAR_TAPPED = "Set Profile Picture Banner Tapped";

    public static final String MESSAGE_SEND_TIME_50 = "50% Message Send Time";

    public static final String CORE_SETUP_TIME_50 = "50% Core Setup Time";

    public static final String HAS_PROFILE_PIC = "Has Profile Pic";

    public static final String LAUNCH_TIME_95 = "95% Launch Time";

    public static final String MESSAGE_SEND_TIME_95 = "95% Message Send Time";

    public static final String CORE_SETUP_TIME_95 = "95% Core Setup Time";

    public static final String SELECTED = "Selected";

    public static final String COLD_START = "Cold Start";

    public static final String WAS_CACHED = "Was Cached";

    public static final String REMINDER_VARIANT = "Reminder Variant";
    public static final String URL_DOMAIN = "URL Domain";
    public static final String LENGTH = "Length";
    public static final String ORIGINAL_WIDTH = "Original Width";
    public static final String ORIGINAL_BITRATE = "Original Bitrate";
    public static final String RELATIVE_INDEX = "Relative Index";
    public static final String EMAIL_INVALID = "Invalid Email Format";
    public static final String CALL_TO_ACTION_TYPE = "call_to_action_type";
    public static final String LINK = "Link";
    public static final String MESSAGES_SENT = "Messages Sent";
    public static final String SOURCE_URL = "Source URL";

    public static final String DOMAIN = "Domain";

    public static final String LAYOUT_STYLE = "Layout Style";
    public static final String ORIGINAL_VIDEO_SIZE = "Original Video Size";

    public static final String IS_LANDSCAPE = "Is Landscape";

    public static final String GALLERY = "Gallery";
    public static final String CONTENT_SIZE = "Content Size";
    public static final String PASSWORD_SET = "Password Set";
    public static final String VIDEO_CAMERA = "Video Camera";
    public static final String CAMERA = "Camera";
    public static final String WORD_COUNT = "Word Count";

    public static final String SMILEY_CATEGORY = "Smiley Category";
    public static final String GIF = "GIF";
    public static final String GIF_TAB = "GIF Tab";
    public static final String GIF_SET_NAME = "Set Name";
    public static final String LOGINS_SINCE_INSTALL = "Logins Since Install";
    public static final String TOS = "TOS";
    public static final String LOOPING = "Looping";
    public static final String LETTER_COUNT = "Letter Count";

    public static final String USED_SHARE_API = "Used Share API";
    public static final String MUSIC_PLAYING = "Music Playing";
    public static final String SMILEY_IDS = "Smiley Ids";
    public static final String SOURCE_HOSTNAME = "Source Hostname";

    public static final String STYLE = "Style";

    public static final String BYLINE_VARIANT = "Byline Variant";

    public static final String WEB = "Web";

    public static final String TOTAL_PHOTOS_COUNT = "Total Photos Count";

    public static final String PARTICIPANTS_COUNT = "Participants Count";

    public static final String FORCED = "Forced";

    public static final String REASON_CLOSED = "Closed";

    public static final String SMILEY_IDENTIFIER = "Smiley Identifier";

    public static final String PUBLIC_GROUP_JID = "Public Group JID";

    public static final String IS_PUBLIC_GROUP = "Is Public Group";
    public static final String APP_TYPE = "App Type";
    public static final String SHARED_VIA = "Shared Via";
    public static final String IS_CONTACT = "Is Contact";
    public static final String REASON = "Reason";
    public static final String SMILEY = "Smiley";
    public static final String TAG = "Tag";
    /**
     * DEVICE_ID and USERNAME are the two super properties that clearIdentityProperties removes
     * whenever the uid is set up or replaced.
     */
    public static final String DEVICE_ID = "Device ID";
    public static final String USERNAME = "Username";
    public static final String FROM_WEB = "Web";
    public static final String SOURCE = "Source";
    public static final String TYPE = "Type";

    public static final String TEXT = "Text";
    public static final String TEXT_MESSAGE_ATTACHED = "Text Message Attached";

    public static final String MESSAGES_RECEIVED = "Messages Received";
    public static final String SEARCH_QUERY = "Search Query";

    public static final String IS_CUSTOM_EMOJI = "Is Custom Emoji";
    public static final String SEARCH_TERM = "Search Term";
    public static final String CONTENT_TYPE = "Content Type";
    public static final String HAS_UNSEEN_NEW_CHAT = "Has Unseen New Chat";
    public static final String DID_FAVOURITE = "Did Favorite";
    public static final String AUTOPLAY = "Autoplay";

    public static final String LOGIN = "Login";

    public static final String GROUP_NAME_LENGTH = "Name Length";

    public static final String SIZE = "Size";

    public static final String SUGGESTED_GROUP_POSITION = "Position";

    public static final String TOTAL_TIME = "Total Time";

    public static final String HAS_SAVED_CARD = "Has Saved Card";

    public static final String WITH_HISTORY = "With History";

    public static final String KEEP_CHAT = "Keep Chat";
    public static final String HAS_SET_GROUP_PROF_PIC = "Has Picture";

    public static final String VIDEO_ORIGINAL_LENGTH = "Video Orginal Length";

    public static final String IS_FRONT_FACING = "Is Front Facing";

    public static final String PROCESSING_TIME = "Processing Time";

    public static final String REASON_NETWORK = "Network";
    public static final String IS_FAVOURITE = "Is Favorite";
    public static final String OPENED_FROM = "Opened From";

    public static final String IS_INCOMING = "Is Incoming";

    public static final String RECEIVER_HASH = "Receiver Hash";

    public static final String SENDER_HASH = "Sender Hash";

    public static final String USER_FOUND = "User Found";

    public static final String HAS_REPLY_BUTTON = "Reply Button Shown";
    public static final String REASON_EXPLICIT = "Explicit";
    public static final String REASON_IMPLICIT = "Implicit";
    public static final String REASON_ATTACHED = "Attached";
    public static final String WAS_DOUBLE_TAP = "Was Double Tap";
    public static final String FROM_LONG_PRESS = "Long Press";
    public static final String SEND_CANCELLED = "Send Cancelled";

    public static final String BITRATE = "Bitrate";

    public static final String IS_ONLY_URL = "Is Only URL";
    public static final String BOT_USERNAME = "Bot Username";
    public static final String WAS_SUGGESTED = "Was Suggested";

    public static final String COUNT = "Count";

    public static final String FIRST_NAME_SET = "First Name Set";

    public static final String LAST_NAME_SET = "Last Name Set";

    public static final String EMOJI_COUNT = "Emoji Count";

    public static final String LAST_NAME = "Last Name";

    public static final String PHOTO_SET = "Photo Set";

    public static final String FIRST_NAME = "First Name";

    public static final String NEW_MESSAGES_COUNT = "New Messages";

    public static final String BUBBLE_COLOUR = "Bubble Colour";

    public static final String TRANSACTION_ID = "Transaction ID";

    public static final String HAS_PROFILE_PICTURE = "Has Profile Picture";

    public static final String RESULT_COUNT = "Result Count";

    public static final String CONVO = "Convo";

    public static final String WAS_INLINE = "Was Inline";

    public static final String FRIEND_TYPE = "Friend Type";

    public static final String EMAIL_SET = "Email Set";

    public static final String PASSWORD = "Password";

    public static final String UNKNOWN = "Unknown";

    public static final String EMAIL = "Email";

    public static final String RESULT = "Result";

    public static final String URI = "URI";

    public static final String EMOJI_IDS = "Emoji Ids";

    public static final String IS_RECENT = "Is Recent";

    public static final String IS_USER_NEW = "Is User New";

    public static final String NUMBER_OF_PAY_SUGGESTED_RESPONSES = "Number of Pay";
    public static final String NUMBER_OF_TEXT_SUGGESTED_RESPONSES = "Number of Text";
    public static final String NUMBER_OF_FP_SUGGESTED_RESPONSES = "Number of Friend Picker";
    public static final String NUMBER_OF_PICTURE_SUGGESTED_RESPONSES = "Number of Photo";
    public static final String CHAT_TYPE = "chat_type";

    public static final String CHAT_ID = "Chat Id";

    public static final String BLOCK_LIST_SIZE = "Block List Size";

    public static final String IS_MEMBER = "Is Member";

    public static final String OS_DETECTED_PHONE_NUMBER = "OS Detected Phone Number";

    public static final String CONTENT_LAYOUT_TYPE = "content_layout_type";
    public static final String RELATED_USER_JID = "related_user_jid";

    public static final String PLATFORM_SPECIFIC_PROPERTIES = "platform_specific_properties";
    public static final String FROM_CODEGEN = "from_codegen";
    public static final String EMOJI_NAME = "emoji_name";
    public static final String STICKER_ID = "Sticker id";
    public static final String PARTICIPANT_COUNT = "participant_count";
    public static final String SENDER_JID = "sender_jid";
    public static final String DECRYPTION_TIME = "Decryption Time";
    public static final String ENDS_WITH_NEWLINE = "Ends With Newline";
    public static final String IS_USING_LARGE_TEXT = "Is Using Large Text";
    public static final String RELATED_CHAT = "related_chat";
    public static final String CUSTOM_EMAIL = "Custom";
    public static final String IS_ALTERNATE_SMILEY_TRAY = "Is Alternate Smiley Tray";

    public static final String VIDEO_LENGTH = "Video Length";
    public static final String SELECTED_COUNTRY = "Selected Country";
    public static final String INVITE_CODE = "Invite Code";
    public static final String SCAN_TIME_SINCE_OPEN = "Time Since Open";
    public static final String FULL_NAME_RESTRICTED = "Full Name Restricted";
    public static final String IS_LOADED = "Is Loaded";
    /**
     * Written by applyFirstAccount as a boolean super property, mirrored in preferences under
     * "Mixpanel.IsFirstAccount".
     */
    public static final String IS_FIRST_ACCOUNT = "Is First Account";
    public static final String TIMESTAMP_IS_MOST_RECENT_MESSAGE = "Is Most Recent Message";
    public static final String SMILEY_TRAY_HELP_VISIBLE = "Is Smiley Tray Help Visible";
    public static final String ROW = "Row";
    public static final String LOOKUP_ERROR = "Lookup Error";
    public static final String UNSEEN_MESSAGES = "Unseen Messages";
    public static final String ON_DEMAND = "On Demand";
    public static final String BAN_END_ELAPSED = "Ban End Elapsed";
    public static final String REASON_INVALID_NAME = "Invalid Name";
    public static final String SUCCESS = "Success";
    public static final String TIME_SINCE_LAST_MESSAGE_RECEIVED = "Time Since Last Message Received";
    public static final String LOADING_DURATION = "Loading Duration";
    public static final String EMOJI_ONLY = "Emoji Only";
    public static final String TIME_SINCE_REGISTRATION = "Time Since Registration";
    public static final String CHAT_SEARCH_RESULT_POSITION = "Chat Position";
    public static final String CM_AB_SELECTION = "CM_AB_SELECTION";
    public static final String CONTENT_URL = "Content URL";
    public static final String CONTENT_HOSTNAME = "Content Hostname";
    public static final String URL_SCHEME = "URL Scheme";
    public static final String REGISTRATION_LAST_ERROR_PROPERTY = "Last Error";
    public static final String CONVO_ID = "Convo id";
    public static final String IS_KIK_TEAM = "Is Kik Team";
    public static final String HAS_TAG = "Has Tag";
    public static final String FAILED_USERNAME_LOOKUP_ATTEMPTS = "Failed Username Lookup Attempts";
    public static final String TAG_LENGTH = "Tag Length";
    public static final String TAG_LOOKUP_ATTEMPTS = "Tag Lookup Attempts";
    public static final String MUTED = "Muted";
    public static final String MUTE_DURATION = "Mute Duration";
    public static final String MUTE_NEW_CHATS = "Mute New Chats";
    public static final String SCREEN = "Screen";
    public static final String REGISTRATION = "Registration";
    public static final String DESTINATION = "Destination";
    public static final String FETCH_FAILED = "Fetch Failed";
    public static final String AUTO_DOWNLOAD_VIDEOS_SETTING = "Auto Download Videos Setting";
    public static final String AUTOPLAY_VIDEOS_SETTING = "AutoPlay Videos Setting";
    public static final String HAS_PHONE_NUMBER = "Already Has Phone Number";
    public static final String PHONE_NUMBER_SET = "Phone Number Set";
    public static final String PHONE_NUMBER_MANUALLY_SET = "Number Manually Set";
    public static final String IS_CONTENT = "Is Content";
    public static final String IS_SPONSORED = "Is Sponsored";
    public static final String CHAT_SEARCH_RESULT_TOTAL_COUNT = "Total Search Results";
    public static final String IS_FIRST_MESSAGE_IN_CHAT = "Is First Message in Chat";

    public static final String IS_ADMIN = "Is Admin";

    public static final String CONTAINS_EMOJI = "contains_emoji";

    public static final String DURATION = "Duration";

    public static final String DID_AUTOPLAY = "Did Autoplay";
    public static final String VIDEO_GALLERY = "Video Gallery";

    public static final String CONTAINS_MENTION = "Contains Mention";

    public static final String ENABLED = "Enabled";

    public static final String IS_VERIFIED = "Is Verified";

    public static final String DID_OPEN_TAB = "Did Open Tab";
    public static final String CHAT_LIST_SIZE = "Chat List Size";
    public static final String CONTACT_LIST_SIZE = "Contact List Size";
    public static final String NEW_CHAT_LIST_SIZE = "New Chat List Size";
    public static final String IS_BLOCKED = "Is Blocked";
    /**
     * ERROR_REASON_SHARED_METRICS ("error_reason") and ERROR_REASON ("Error Reason") are different
     * keys, so the same reason is reported under two names depending on which constant is used.
     */
    public static final String ERROR_REASON_SHARED_METRICS = "error_reason";
    public static final String IN_ROSTER = "In Roster";
    public static final String IN_ROSTER_SHARED_METRICS = "in_roster";
    public static final String CONTACT_INFO_UPLOADED = "Contact Info Upload";
    public static final String IS_CHAT_OPEN = "Is Chat Open";
    public static final String REGISTRATIONS_SINCE_INSTALL = "Registrations Since Install";
    public static final String IP = "ip";
    public static final String IS_FROM_INTENT = "Is From Intent";
    public static final String ERROR_REASON = "Error Reason";
    public static final String QUERY_LENGTH = "Query Length";
    public static final String IS_ENCRYPTED = "Is Encrypted";
    public static final String SCAN_COLOUR = "Colour";
    public static final String SCAN_COLOUR_CHANGE_COUNT = "Colour Change Count";
    public static final String SCAN_FROM_SWIPE = "From Swipe";
    public static final String SCAN_Y = "Y";
    public static final String SCAN_X = "X";
    public static final String IS_MUTED = "Is Muted";
    public static final String FROM_STICKER = "From Sticker";
    public static final String FROM_TRIMMER = "From Trimmer";
    public static final String PRE_LOADED_EMAIL = "Preloaded";
    public static final String PRE_LOADED_EMAIL_COUNT = "Preloaded Email Count";
    public static final String SUGGESTED_EMAIL = "Suggested";
    public static final String PRE_LOADED_EMAIL_INDEX = "Preloaded Email Index";
    public static final String PRE_LOADED_EMAIL_SOURCE = "Preloaded Email Source";
    public static final String FROM_PREVIEW = "From Preview";
    public static final String USERNAME_SET = "Username Set";
    public static final String FROM_MEDIA_TRAY = "From Media Tray";
    public static final String IS_ENCRYPTION_FAILURE = "Is Encryption Failure";

    public static final String IS_INLINE = "Is Inline";
    public static final String IS_BOT = "is_bot";
    public static final String IS_DECRYPTION_FAILURE = "Is Decryption Failure";
    public static final String FROM_CAMERA = "From Camera";
    public static final String IS_WEAR_INSTALLED = "Is Wear Installed";
    public static final String ORIGINAL_HEIGHT = "Original Height";
    public static final String HEIGHT = "Height";
    public static final String OS_ARCHITECTURE = "OS Architecture";
    public static final String ALREADY_RATED = "already_rated";
    public static final String BIO_SET = "bio_set";
    public static final String BIO_ALREADY_SET = "bio_already_set";
    public static final String INTERESTS_SET = "interests_set";
    public static final String INTERESTS_SELECTED = "interests_selected";
    public static final String CARD = "Card";
    public static final String DAY = "Day";
    public static final String APP_ID = "App ID";
    public static final String CONTAINS_SPACES = "Contains Spaces";
    public static final String CONTAINS_URL = "Contains URL";
    public static final String DISABLED = "Disabled";
    public static final String AB_WAS_SUCCESS = "Was Success";
    public static final String AB_PREREGISTRATION_SELECTED = "AB PreRegistration Selected";
    public static final String AB_FETCH_REQUEST_FAILED = "Fetch request failed";
    public static final String AB_FETCH_REQUEST_TIMED_OUT = "Fetch request timed out";
    public static final String AB_FETCH_COMPLETED = "AB Fetch Completed";
    public static final String AB_FETCH_LOGIN_REG_TIMED_OUT = "Reg or Login timeout timed out";
    public static final String BEFORE_REGISTRATION = "Before Registration";
    public static final String ADMIN_COUNT = "Admin Count";
    public static final String BANNED_COUNT = "Banned Count";

    public static final String ABM_OPT_IN = "ABM Opt In";
    public static final String ATTEMPTS = "Attempts";
    public static final String BOTS = "Bots";
    public static final String BOT_JID_LOWERCASE = "bot_jid";
    public static final String BY_USERNAME = "By Username";
    public static final String CARD_URL = "Card URL";
    public static final String CHAT_OPENS = "Chat Opens";
    public static final String CHAT_RATING_WITH_HISTORY = "with_history";
    public static final String CHAT_SEARCH_RESULT_TAPPED = "Chat Search Result Tapped";
    public static final String CHAT_SEARCH_STARTED = "Search Started";
    public static final String CONTENT_ATTACHED = "Content Attached";
    public static final String CURRENT_USER_PROFILE = "Current User Profile";
    public static final String DEPTH = "Depth";
    public static final String DISALLOW_SAVE = "Disallow Save";
    public static final String ERROR_CODE = "Error Code";
    /**
     * FALSE and TRUE are string values, not booleans. A property put with them holds the text
     * "false" or "true", which differs from put(key, boolean) in the JSON output.
     */
    public static final String FALSE = "false";
    public static final String FILTER = "Filter";
    public static final String FRIENDS_SELECTED = "Friends Selected";
    public static final String FROM_CONTEXT_MENU = "From Context Menu";
    public static final String FROM_NEW_MESSAGE = "From New Message";
    public static final String HAS_PHOTO = "has_photo";
    public static final String INLINE_ERROR_SHOWN = "Inline Error Shown";
    public static final String INLINE_ERROR_SHOWN_SHARED_METRICS = "inline_error_shown";
    public static final String INSTALL_DATE = "Install Date";
    public static final String INSTALL_REFERRER = "Install Referrer";
    public static final String IS_CONTENT_ENCRYPTION_REUPLOAD = "Is Content Encryption Reupload";
    public static final String IS_DELETED_USER = "Is Deleted User";
    public static final String IS_NATIVE = "Is Native";
    public static final String IS_UPLOAD_CONTENT_EXPIRED = "Is Upload Content Expired";
    public static final String NETWORK_ERROR = "Network Error";
    public static final String NETWORK_IS_CONNECTED = "Network Is Connected";
    public static final String NEW_LINE_COUNT = "New Line Count";
    public static final String NEW_STICKER_PACK_COUNT = "New Pack Count";
    public static final String NOTIFY_FOR_NEW_PEOPLE = "Notify For New People";
    public static final String NUMBER_OF_1_TO_1_CHATS_RESTORED = "Number of 1 to 1 Chats Restored";
    public static final String NUMBER_OF_GROUPS_RESTORED = "Number of Groups Restored";
    public static final String PULL_TO_SEARCH_CLOSED = "Pull to Search Closed";
    public static final String PULL_TO_SEARCH_OPENED = "Pull to Search Opened";
    public static final String RATING = "rating";
    public static final String RATING_VARIANT = "rating_variant";
    public static final String SCREEN_NAME = "Screen";
    public static final String SHARE_ICON_VARIANT = "Share Icon Variant";
    public static final String SKIPPED_NEW_PEOPLE = "Skipped New People";
    public static final String START_GROUP_SOURCE_CHAT_INFO = "Chat Info";
    public static final String START_GROUP_SOURCE_PLUS = "Plus";
    public static final String TARGET = "Target";
    public static final String TIMED_OUT = "Timed Out";
    public static final String TO_CAMERA = "To Camera";
    public static final String TRUE = "true";
    public static final String UNSUPPORTED_CLIENT_VERSION = "Unsupported Client Version";
    public static final String URL = "URL";
    public static final String VIDEO_IS_PLAYING_INLINE = "Video Is Playing Inline";
    public static final String WIDTH = "Width";

  }
}
