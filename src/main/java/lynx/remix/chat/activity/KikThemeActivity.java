package lynx.remix.chat.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.fenterex.components.CoreComponent;

import javax.inject.Inject;

import lynx.remix.chat.preferences.UserPreferenceManager;
import lynx.remix.util.DaggerUtil;
import lynx.remix.util.ResourcesManager;

/**
 * The base of the app's activities: injected from the graph, and the app-wide resources follow the activity's
 * (themed) context while it is shown.
 */
public class KikThemeActivity extends AppCompatActivity {

    @Inject protected UserPreferenceManager mUserPreferenceManager;
    @Inject protected ResourcesManager mResourcesManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getCoreComponent().inject(this);
        super.onCreate(savedInstanceState);
        mResourcesManager.setNewContext(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mResourcesManager.setNewContext(this);
    }

    // the results of the screens this activity opened through KActivityLauncher go to their promises
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (!KActivityLauncher.onActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    public CoreComponent getCoreComponent() {
        return DaggerUtil.getCoreComponent(this);
    }
}
