package com.fenterex.clientmetrics;

import com.fenterex.events.PromiseListener;
import com.fenterex.xdata.model.clientmetrics.XMetricsAnonymousId;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;
import java.util.UUID;

import kik.core.interfaces.IClientMetricsWrapper;
import kik.core.interfaces.IStorage;
import kik.core.xdata.IXDataManager;

/**
 * The client metrics of this device: the tracker that records the user's events, and the anonymous id those
 * metrics go under. The id is kept in the storage and in the user's xdata, so that it stays the same across
 * devices and re-installs; the one in xdata wins once it is there.
 */
public class ClientMetricsWrapper implements IClientMetricsWrapper {

    static final String ANONYMOUS_ID_KEY = "ClientMetricsWrapper.anonymous_id";
    static final String XDATA_ANONYMOUS_ID_KEY = "metrics_anonymous_id";

    private final IStorage storage;
    private final Tracker tracker = new Tracker();
    private IXDataManager xDataManager;
    private String anonymousId;

    public ClientMetricsWrapper(IStorage storage) {
        this.storage = storage;
    }

    /** The stored id, or a new one (then stored) on the first run. */
    @Override
    public void loadAnonymousId() {
        String stored = storage.getString(ANONYMOUS_ID_KEY);
        if (stored == null || stored.isEmpty()) {
            anonymousId = UUID.randomUUID().toString();
            storage.putString(ANONYMOUS_ID_KEY, anonymousId);
        }
        else {
            anonymousId = stored;
        }
    }

    @Override
    public Tracker getTracker() {
        return tracker;
    }

    /** The map as a JSON object of objects: {"name": {"key": "value", ...}, ...}; null when it can't be written. */
    @Override
    public String getJsonString(Map<String, Map<String, String>> metricValuesMap) {
        if (metricValuesMap == null) {
            return null;
        }
        JSONObject json = new JSONObject();
        try {
            for (Map.Entry<String, Map<String, String>> entry : metricValuesMap.entrySet()) {
                JSONObject values = new JSONObject();
                if (entry.getValue() != null) {
                    for (Map.Entry<String, String> value : entry.getValue().entrySet()) {
                        values.put(value.getKey(), value.getValue());
                    }
                }
                json.put(entry.getKey(), values);
            }
        }
        catch (JSONException e) {
            return null;
        }
        return json.toString();
    }

    /**
     * Takes the id that the user's xdata holds; when it holds none, the device's id is saved there.
     */
    @Override
    public void loadAnonymousIdFromXData() {
        final IXDataManager manager = xDataManager;
        if (manager == null) {
            return;
        }
        manager.getRecord(XDATA_ANONYMOUS_ID_KEY, XMetricsAnonymousId.class).add(new PromiseListener<XMetricsAnonymousId>() {
            @Override
            public void succeeded(XMetricsAnonymousId record) {
                String remote = record == null ? null : record.getAnonymousId();
                if (remote == null || remote.isEmpty()) {
                    saveAnonymousId();
                }
                else if (!remote.equals(anonymousId)) {
                    anonymousId = remote;
                    storage.putString(ANONYMOUS_ID_KEY, remote);
                }
            }
        });
    }

    @Override
    public void setup(IXDataManager xDataManager) {
        this.xDataManager = xDataManager;
        loadAnonymousId();
        loadAnonymousIdFromXData();
    }

    /** Keeps the current id in the storage and in the user's xdata. */
    @Override
    public void saveAnonymousId() {
        if (anonymousId == null) {
            loadAnonymousId();
        }
        storage.putString(ANONYMOUS_ID_KEY, anonymousId);
        if (xDataManager != null) {
            xDataManager.updateRecord(XDATA_ANONYMOUS_ID_KEY, null, new XMetricsAnonymousId().setAnonymousId(anonymousId));
        }
    }

    @Override
    public void teardown() {
        xDataManager = null;
    }
}
