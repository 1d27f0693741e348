/*
 * Reads this app's version name and manifest meta-data through the PackageManager, and loads the
 * bundled build.properties asset. Subclasses supply the feature, machine name, commit hash and
 * build time. Lookup failures return an empty string or null instead of throwing.
 */
package com.fenterex.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.os.Bundle;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import lynx.remix.util.LogUtils;

public abstract class AndroidBuildInfo {
    private Context context;

    public AndroidBuildInfo(Context context) {

        this.context = context;
    }

    public abstract String getFeature();
    public abstract String getMachineName();
    public abstract String getCommitHash();
    public abstract String getBuildTime();

    public String getVersion() {
        try {
            // Flag 0 asks for no extra package details because only versionName is read. A lookup
            // failure gives "".
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return pInfo.versionName;
        } catch (PackageManager.NameNotFoundException | UnsupportedOperationException e1) {
            return "";
        }
    }

    public Bundle getMetaData() {
        try {
            // GET_META_DATA is needed, or metaData is left unfilled. It is also null when the
            // manifest declares no meta-data entries.
            ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return applicationInfo.metaData;
        } catch (PackageManager.NameNotFoundException e) {

        }
        return null;
    }

    public Properties getBuildProperties() {
        AssetManager assetManager = context.getResources().getAssets();
        Properties properties = null;

        // The Properties object is created only after the asset opens. A missing asset returns
        // null, but a failure during load returns whatever part was already read.
        try (InputStream inputStream = assetManager.open("build.properties")) {
            properties = new Properties();
            properties.load(inputStream);
        } catch (IOException e) {
            LogUtils.logException(e);
        }

        return properties;
    }
}
