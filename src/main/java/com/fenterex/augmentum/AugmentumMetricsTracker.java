/*
 * Converts each tracked analytics event into an AugmentumEvent and stores its bytes on disk, where
 * the uploader picks them up for sending through the HTTP service. Storage and uploader share one
 * time provider and the same storage instance, so what track stores is what a flush sends. The
 * JSON property objects are turned into nested structs value by value. Nulls, booleans, numbers,
 * objects and arrays keep their own kinds, and anything else becomes text.
 */
package com.fenterex.augmentum;

import com.google.protobuf.Timestamp;
import com.fenterex.augmentum.model.AugListValue;
import com.fenterex.augmentum.model.AugNullValue;
import com.fenterex.augmentum.model.AugStruct;
import com.fenterex.augmentum.model.AugValue;
import com.fenterex.augmentum.model.AugmentumEvent;
import com.fenterex.metrics.augmentum.AugmentumDiskStorage;
import com.fenterex.metrics.augmentum.AugmentumHttpService;
import com.fenterex.metrics.augmentum.AugmentumStorage;
import com.fenterex.metrics.augmentum.AugmentumUploader;
import com.fenterex.metrics.augmentum.TimeProvider;
import com.fenterex.performance.metrics.Overlord;
import com.fenterex.sdkutils.RealTime;
import com.zenlafen.remix.Mixpanel;

import org.json.JSONArray;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.io.File;
import java.util.Iterator;

import kik.core.datatypes.Jid;
import kik.core.interfaces.IMetricsInfoProvider;
import kik.core.util.TimeUtils;

/**
 * Sends the analytics events of Mixpanel to the metrics collector. Each event is stored in the tracker's own
 * directory as an AugmentumEvent (its properties as event data, the super properties as common data); the
 * stored events are uploaded together when an immediate event is tracked or uploadNow is called.
 */
public class AugmentumMetricsTracker {
    private static final Logger logger = LoggerFactory.getLogger("AugmentumMetricsTracker");
    private static final String ORIGIN = "mobile";

    private final IMetricsInfoProvider infoProvider;
    private final Overlord overlord;
    private final AugmentumHttpService httpService = new AugmentumHttpService();
    private final AugmentumStorage storage;
    private final AugmentumUploader uploader;
    /**
     * Gives server-corrected wall time for event timestamps and monotonic uptime; storage and
     * uploader are both built with this one instance.
     */
    private final TimeProvider timeProvider = new TimeProvider() {
        @Override
        public long getServerTimestamp() {
            return TimeUtils.getServerTimeMillis();
        }

        @Override
        public long getCurrentSystemUptime() {
            return RealTime.getMonotonicTime();
        }
    };

    /**
     * Storage is made first because the uploader is given that same store.
     */
    public AugmentumMetricsTracker(IMetricsInfoProvider infoProvider, File directory, Overlord overlord) {
        this.infoProvider = infoProvider;
        this.overlord = overlord;
        this.storage = new AugmentumDiskStorage(timeProvider, logger, directory);
        this.uploader = new AugmentumUploader(timeProvider, logger, storage, httpService);
    }

    public void setUploadUrl(String url) {
        httpService.setUploadUrl(url);
    }

    public void track(Mixpanel.MixpanelEvent event, JSONObject superProperties, boolean immediate) {
        // Splits milliseconds into seconds and nanos for the Timestamp; e.g. 1500123 ms gives 1500
        // s and 123000000 ns.
        long millis = timeProvider.getServerTimestamp();
        AugmentumEvent.Builder builder = AugmentumEvent.newBuilder()
                .setTimestamp(Timestamp.newBuilder().setSeconds(millis / 1000).setNanos((int) (millis % 1000) * 1000000))
                .setEvent(AugmentumEvent.EventId.newBuilder().setOrigin(ORIGIN).setName(event.getEventName()))
                .setEventData(toStruct(event.getProperties()))
                .setCommonData(toStruct(superProperties));
        // Username, device id and client version are each set only when known, so an event tracked
        // while logged out carries no username.
        Jid jid = infoProvider.getJid();
        if (jid != null && jid.getNode() != null) {
            builder.setUsername(jid.getNode());
        }
        if (infoProvider.getDeviceId() != null) {
            builder.setDeviceId(infoProvider.getDeviceId());
        }
        if (infoProvider.getClientVersion() != null) {
            builder.setClientVersion(infoProvider.getClientVersion());
        }
        // The event is stored before any upload, so an immediate event is part of the batch
        // flushed right after.
        storage.storeEvent(builder.build().toByteArray());
        if (immediate) {
            uploader.flush();
        }
    }

    public void uploadNow() {
        uploader.flush();
    }

    /**
     * A null object becomes an empty struct; otherwise each key is copied with its value converted
     * by toValue.
     */
    private static AugStruct toStruct(JSONObject object) {
        AugStruct.Builder struct = AugStruct.newBuilder();
        if (object != null) {
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                struct.putFields(key, toValue(object.opt(key)));
            }
        }
        return struct.build();
    }

    /**
     * The null test comes before the type tests, so both null and JSONObject.NULL become the null
     * value. Every Number becomes a double, which is exact only up to 2^53. Objects and arrays
     * recurse; e.g. [1, "x", null] gives a list of number 1.0, string "x" and null.
     */
    private static AugValue toValue(Object value) {
        AugValue.Builder augValue = AugValue.newBuilder();
        if (value == null || value == JSONObject.NULL) {
            augValue.setNullValue(AugNullValue.NULL_VALUE);
        } else if (value instanceof Boolean) {
            augValue.setBoolValue((Boolean) value);
        } else if (value instanceof Number) {
            augValue.setNumberValue(((Number) value).doubleValue());
        } else if (value instanceof JSONObject) {
            augValue.setStructValue(toStruct((JSONObject) value));
        } else if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            AugListValue.Builder list = AugListValue.newBuilder();
            for (int i = 0; i < array.length(); i++) {
                list.addValues(toValue(array.opt(i)));
            }
            augValue.setListValue(list);
        } else {
            augValue.setStringValue(value.toString());
        }
        return augValue.build();
    }
}
