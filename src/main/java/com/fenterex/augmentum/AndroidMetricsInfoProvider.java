/*
 * Supplies the identifying values put on each metrics event. It reads platform settings and the
 * package manager through the given context, and keeps its own generated id in the given storage.
 */
package com.fenterex.augmentum;

import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;

import java.util.UUID;

import kik.core.CredentialData;
import kik.core.datatypes.Jid;
import kik.core.interfaces.IMetricsInfoProvider;
import kik.core.interfaces.IStorage;

/**
 * Who is sending metrics, from the device: its Android id, the app's version, this install's device id (made
 * once and kept in storage) and the logged-in user's jid (null while logged out).
 */
public class AndroidMetricsInfoProvider implements IMetricsInfoProvider {
    private static final String DEVICE_ID_KEY = "metrics.device_id";

    private final Context context;
    private final IStorage storage;

    public AndroidMetricsInfoProvider(Context context, IStorage storage) {
        this.context = context;
        this.storage = storage;
    }

    @Override
    public String getAndroidId() {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    @Override
    public String getClientVersion() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // An unknown package name yields null, so callers must accept a missing version.
            return null;
        }
    }

    /**
     * Synchronized so two first calls cannot each create and store a different id. The id is a
     * random UUID without its dashes (32 hex characters) and is reused for as long as the storage
     * keeps the key.
     */
    @Override
    public synchronized String getDeviceId() {
        String deviceId = storage.getString(DEVICE_ID_KEY);
        if (deviceId == null) {
            deviceId = UUID.randomUUID().toString().replace("-", "");
            storage.putString(DEVICE_ID_KEY, deviceId);
        }
        return deviceId;
    }

    @Override
    public Jid getJid() {
        CredentialData credentials = CredentialData.getPersistedCredentials(storage);
        return credentials == null ? null : credentials.getJid();
    }
}
