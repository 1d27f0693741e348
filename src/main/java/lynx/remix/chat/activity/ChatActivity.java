/*
 * Fragment-hosting activity whose base context is first wrapped by an audio service leak helper
 * before the superclass attaches it.
 */
package lynx.remix.chat.activity;

import android.content.Context;

import com.fenterex.util.AudioServiceActivityLeak;

public class ChatActivity extends FragmentWrapperActivity{

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(AudioServiceActivityLeak.preventLeakOf(newBase));
    }

}
