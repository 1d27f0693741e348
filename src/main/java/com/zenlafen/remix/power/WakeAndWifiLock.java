/*
 * Holds a CPU wake lock and a Wi-Fi lock while this shared resource is taken and the screen is
 * off. doTake registers a receiver for screen on and off broadcasts and applies the locks for the
 * current screen state, and doRelease unregisters it and drops the locks. updateLocks is the one
 * place the locks change: the held flag makes it act only on transitions, and a static counter
 * tracks how many instances currently hold locks. takeTicket with a timeout schedules a release of
 * the ticket on a shared single-thread scheduler.
 */
package com.zenlafen.remix.power;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.PowerManager;

import com.fenterex.events.SharedResource;
import com.fenterex.events.SyncTicket;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Provides a SharedResource interface to acquire and release a CPU wake lock
 * and a Wi-Fi lock.
 *
 */
public class WakeAndWifiLock extends SharedResource {
    /**
     * One thread, shared by every instance, runs all timed ticket releases.
     */
    private static ScheduledExecutorService scheduler = Executors.newScheduledThreadPool(1);
    private PowerManager.WakeLock cpuWakeLock;
    private WifiManager.WifiLock wifiLock;
    private final ConnectivityManager connectivityManager;
    private final String tag;
    private Context context;
    private PowerManager powerManager;
    /**
     * Whether this instance currently holds its locks; read and set in one atomic step in
     * updateLocks.
     */
    private final AtomicBoolean held = new AtomicBoolean(false);

    private static final Logger logger = LoggerFactory.getLogger("KikWakeLock");

    // Tracks screen state; the locks are only held while the screen is off
    private final BroadcastReceiver screenReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(final Context context, final Intent intent) {
            // While the resource stays taken, screen on releases the locks and screen off takes
            // them again.
            if (Intent.ACTION_SCREEN_ON.equals(intent.getAction())) {
                logger.trace("Screen on");
                updateLocks(true, true);
            } else if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
                logger.trace("Screen off");
                updateLocks(true, false);
            }
        }
    };
    /**
     * Counts instances across the process that now hold locks; used here only for the log lines.
     */
    private static AtomicInteger lockCount = new AtomicInteger();

    public WakeAndWifiLock(final Context context, final String tag) {
        this(context, tag, PowerManager.PARTIAL_WAKE_LOCK, WifiManager.WIFI_MODE_FULL_HIGH_PERF);
    }

    /**
     * Passing -1 for the wake lock level or the Wi-Fi mode skips creating that lock.
     */
    public WakeAndWifiLock(final Context context, final String tag, int cpuWakeLockLevel, int wifiLockMode) {
        this.tag = tag;
        this.context = context;
        this.powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);

        if (cpuWakeLockLevel != -1) {
            cpuWakeLock = powerManager.newWakeLock(cpuWakeLockLevel, tag);
            if (cpuWakeLock != null) {
                // Not reference counted, so one release frees the lock however many acquires came
                // before it.
                cpuWakeLock.setReferenceCounted(false);
            }
        }

        if (wifiLockMode != -1) {
            wifiLock = ((WifiManager) context.getSystemService(Context.WIFI_SERVICE)).createWifiLock(wifiLockMode, tag);
            if (wifiLock != null) {
                wifiLock.setReferenceCounted(false);
            }
        }

        connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }


    /**
     * Explicitly grabs a ticket with a timeout, in milliseconds.
     */
    public SyncTicket takeTicket(long timeoutMS) {
        // The ticket is released when the timeout elapses, whether or not the caller has released
        // it already.
        final SyncTicket ticket = takeTicket();
        scheduler.schedule(new Runnable() {
            @Override
            public void run() {
                ticket.release();
            }
        }, timeoutMS, TimeUnit.MILLISECONDS);

        return ticket;
    }

    @Override
    protected void doTake() {
        IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        // Registered on the application context, the same one doRelease uses to unregister.
        context.getApplicationContext().registerReceiver(screenReceiver, filter);

        // Takes the locks now if the screen is already off, since no broadcast arrives for the
        // state the screen is already in.
        updateLocks(true, powerManager.isScreenOn());
        super.doTake();
    }

    @Override
    protected void doRelease() {
        super.doRelease();

        context.getApplicationContext().unregisterReceiver(screenReceiver);
        // Passing false makes needsLock false, so any held locks are released whatever the screen
        // state.
        updateLocks(false, powerManager.isScreenOn());
    }

    private void updateLocks(boolean communicationRequested, boolean isScreenOn) {
        // Example: taken with the screen off gives true; a later screen-on broadcast gives false
        // and releases.
        final boolean needsLock = communicationRequested && !isScreenOn;

        // getAndSet returns the previous value, so changed is true only when the needed state
        // differs from the held one; repeated calls with the same state do nothing.
        final boolean changed = this.held.getAndSet(needsLock) != needsLock;

        if (changed && needsLock) {
            int current = lockCount.incrementAndGet();
            logger.info("Getting lock for {}, {} total", tag, current);

            // The Wi-Fi lock is taken only if Wi-Fi is the active connection at this moment;
            // connecting to Wi-Fi later does not take it until the next transition.
            if (this.wifiLock != null && isWifiConnected()) {
                logger.trace("take wifi");
                this.wifiLock.acquire();
            }

            if (this.cpuWakeLock != null) {
                logger.trace("take cpu");
                this.cpuWakeLock.acquire();
            }
        } else if (changed) {
            int current = lockCount.decrementAndGet();
            logger.info("Releasing lock for {}, {} remain", tag, current);

            // The isHeld checks let release skip a lock that was never taken, such as a Wi-Fi lock
            // skipped for lack of a Wi-Fi connection.
            if (this.wifiLock != null && this.wifiLock.isHeld()) {
                logger.trace("release wifi");
                this.wifiLock.release();
            }

            if (this.cpuWakeLock != null && this.cpuWakeLock.isHeld()) {
                logger.trace("release cpu");
                this.cpuWakeLock.release();
            }
        }
    }

    /**
     * Are we connected via WIFI
     */
    private boolean isWifiConnected() {
        if (this.connectivityManager == null) {
            return false;
        }

        NetworkInfo info = this.connectivityManager.getActiveNetworkInfo();
        // True only when an active network exists, is connected and is of Wi-Fi type.
        return info != null && info.isConnected() && info.getType() == android.net.ConnectivityManager.TYPE_WIFI;
    }
}
