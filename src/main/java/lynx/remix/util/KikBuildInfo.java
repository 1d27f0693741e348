package lynx.remix.util;

import android.content.Context;
import android.os.Bundle;

import com.fenterex.util.AndroidBuildInfo;

/**
 * This build of the app: its version (from the package) and what the build wrote into the
 * manifest's meta-data ("build.feature", "build.machine", "build.commit", "build.time"); empty
 * where the build wrote nothing.
 */
public class KikBuildInfo extends AndroidBuildInfo {
    public KikBuildInfo(Context context) {
        super(context);
    }

    private String meta(String key) {
        Bundle metaData = getMetaData();
        String value = metaData == null ? null : metaData.getString(key);
        return value == null ? "" : value;
    }

    @Override
    public String getFeature() {
        return meta("build.feature");
    }

    @Override
    public String getMachineName() {
        return meta("build.machine");
    }

    @Override
    public String getCommitHash() {
        return meta("build.commit");
    }

    @Override
    public String getBuildTime() {
        return meta("build.time");
    }
}
