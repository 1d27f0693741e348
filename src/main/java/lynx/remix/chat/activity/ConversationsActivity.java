/*
 * Banner-wrapped fragment activity that, after normal creation, records the activity's creation in
 * ConversationBootInfo and notifies the application that an activity was created.
 */
package lynx.remix.chat.activity;

import android.os.Bundle;

import lynx.remix.chat.KikApplication;
import lynx.remix.util.ConversationBootInfo;

public class ConversationsActivity extends FragmentBannerWrapperActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ConversationBootInfo.markActivityCreate();
        KikApplication kikApplication = (KikApplication)getApplication();
        kikApplication.notifyActivityCreated();
    }

}
