/*
 * Pushes a user profile screen onto the conversations stack and starts it. A link with host
 * "settings" and first segment "emojistatus", in any letter case, turns on the emoji status
 * tooltip.
 */
package lynx.remix.deeplinks;

import android.content.Intent;
import android.support.v4.app.TaskStackBuilder;

import lynx.remix.chat.activity.KActivityLauncher;
import lynx.remix.chat.fragment.UserProfileFragment;
import lynx.remix.util.StringUtils;

public class UserProfileDeepLinkActivity extends DeepLinkActivity {
    @Override
    public void launchLinkedActivities(TaskStackBuilder stackBuilder) {
        final String settingValue = parseFirstPathSegment("settings", getIntent());
        // For example, host settings with path /EmojiStatus gives true; any other host yields ""
        // and therefore false.
        final boolean showEmojiStatusToolTip = !StringUtils.isNullOrEmpty(settingValue) && settingValue.equalsIgnoreCase("emojistatus");
        Intent userProfileIntent = KActivityLauncher.makeDescriptor(
                new UserProfileFragment.FragmentBundle()
                        .setShowEmojiStatusToolTip(showEmojiStatusToolTip),
                this)
                .overrideAnimations(0, 0)
                .toIntent();
        stackBuilder.addNextIntent(userProfileIntent);
        // Always started, since the profile screen does not depend on the link contents.
        stackBuilder.startActivities();
    }
}
