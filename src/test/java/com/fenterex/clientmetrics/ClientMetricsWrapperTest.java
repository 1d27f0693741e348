/*
 * Checks how the client metrics wrapper keeps an anonymous id in device storage and in xdata,
 * using real SQLite-backed stores under Robolectric. Calling setup(xData) makes an id when none
 * exists, writes it to both places, and lets a value already in xdata replace the device's. Each
 * test starts from fresh storage and xdata built in setUp, and a third test checks the JSON form
 * of experiment details.
 */
package com.fenterex.clientmetrics;

import com.fenterex.xdata.model.clientmetrics.XMetricsAnonymousId;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import kik.core.xdata.SQLiteXDataStore;
import kik.core.xdata.XDataManager;
import lynx.remix.storage.AndroidStorage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/**
 * The anonymous id of the client metrics: made once and kept on the device and in the user's xdata, where an id
 * that is already there (from another device) wins.
 */
@RunWith(RobolectricTestRunner.class)
public class ClientMetricsWrapperTest {

    private AndroidStorage storage;
    private XDataManager xData;

    @Before
    public void setUp() {
        // Storage needs setup before use; xdata is backed by the file xdata-test.db, with null as
        // its second setup argument.
        storage = new AndroidStorage(RuntimeEnvironment.getApplication());
        storage.setup();
        xData = new XDataManager();
        xData.setup(new SQLiteXDataStore(RuntimeEnvironment.getApplication(), "xdata-test.db"), null);
    }

    private String idInXData() {
        // The result is read without waiting; no record gives null.
        XMetricsAnonymousId record = xData.getRecord(ClientMetricsWrapper.XDATA_ANONYMOUS_ID_KEY, XMetricsAnonymousId.class).getResult();
        return record == null ? null : record.getAnonymousId();
    }

    @Test
    public void theIdIsMadeOnceAndKeptOnTheDeviceAndInXData() {
        // A second wrapper over the same storage must find the existing id and keep it rather than
        // make a new one.
        new ClientMetricsWrapper(storage).setup(xData);
        String id = storage.getString(ClientMetricsWrapper.ANONYMOUS_ID_KEY);
        assertNotNull(id);
        assertEquals(id, idInXData());

        new ClientMetricsWrapper(storage).setup(xData);
        assertEquals(id, storage.getString(ClientMetricsWrapper.ANONYMOUS_ID_KEY));
        assertEquals(id, idInXData());
    }

    @Test
    public void anIdAlreadyInTheUsersXDataWins() {
        // Seeds different ids on the device and in xdata to see which one setup keeps.
        storage.putString(ClientMetricsWrapper.ANONYMOUS_ID_KEY, "this-device");
        xData.updateRecord(ClientMetricsWrapper.XDATA_ANONYMOUS_ID_KEY, null, new XMetricsAnonymousId().setAnonymousId("first-device"));

        new ClientMetricsWrapper(storage).setup(xData);
        assertEquals("first-device", storage.getString(ClientMetricsWrapper.ANONYMOUS_ID_KEY));
        assertEquals("first-device", idInXData());
    }

    @Test
    public void theExperimentsGoOutAsAJsonObjectOfObjects() throws Exception {
        // Linked maps keep the experiments in insertion order; the empty inner map checks that an
        // experiment with no details still comes out as an empty object.
        Map<String, Map<String, String>> experiments = new LinkedHashMap<>();
        Map<String, String> details = new LinkedHashMap<>();
        details.put("variant", "show");
        details.put("experiment_id", "42");
        experiments.put("hide_video_chat_android", details);
        experiments.put("empty", Collections.<String, String>emptyMap());

        JSONObject json = new JSONObject(new ClientMetricsWrapper(storage).getJsonString(experiments));
        assertEquals("show", json.getJSONObject("hide_video_chat_android").getString("variant"));
        assertEquals("42", json.getJSONObject("hide_video_chat_android").getString("experiment_id"));
        assertEquals(0, json.getJSONObject("empty").length());
    }
}
