/*
 * Each share ends in share, which wraps plain text in an ACTION_SEND intent and shows it through
 * the system chooser, and then in track, which sends "Share Tapped" with a source. Profile and
 * username shares run at once. The group share first waits on a promise for the invite code; both
 * of its outcomes post their work to the UI thread before they touch the opener or start an
 * activity.
 */
package lynx.remix.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import com.fenterex.cache.KikVolleyImageLoader;
import com.fenterex.events.Promise;
import com.fenterex.events.PromiseListener;
import com.zenlafen.remix.Mixpanel;

import kik.core.datatypes.UserProfileData;
import kik.core.interfaces.IAbManager;
import kik.core.interfaces.IImageRequester;
import kik.core.net.outgoing.GetGroupKikCodeRequest;
import lynx.remix.R;
import lynx.remix.chat.fragment.KikScopedDialogFragment;
import lynx.remix.interfaces.SharePopupOpener;
import rx.Observable;

/**
 * Shares the user's profile, their username or a group's invite link with other apps, through the
 * system's share sheet. Links are made from the "profile_link_format" and "group_link_format" strings.
 */
public class ShareHelper {

    public static void showShareProfileLinkPopup(UserProfileData profileData, Context context, Mixpanel mixpanel,
                                                 Observable<IImageRequester<Bitmap>> profilePicture) {
        // Without a username nothing is shared and nothing is tracked.
        if (profileData == null || profileData.username == null) {
            return;
        }
        // The username is formatted into the profile link, and that link is then formatted into
        // the share text.
        String link = context.getString(R.string.profile_link_format, profileData.username);
        share(context, context.getString(R.string.share_profile_text, link));
        track(mixpanel, "Profile");
    }

    public static void showShareUsernameDialog(KikScopedDialogFragment fragment, String source, UserProfileData profileData,
                                               Context context, Mixpanel mixpanel, IAbManager abManager,
                                               KikVolleyImageLoader imageLoader) {
        if (profileData == null || profileData.username == null) {
            return;
        }
        // The caller's source becomes the event's Source property, where the profile share uses
        // "Profile".
        share(context, String.format(context.getString(R.string.share_kik_body), profileData.username));
        track(mixpanel, source);
    }

    /** Waits for the group's invite code (showing the opener's wait state), then shares the group's link. */
    public static void showShareGroupLinkPopup(UserProfileData profileData, final Activity activity, final Mixpanel mixpanel,
                                               IAbManager abManager, Promise<GetGroupKikCodeRequest> codePromise,
                                               final SharePopupOpener opener, final String groupName) {
        if (opener != null) {
            // The wait state is shown before the listener is added, and only the callbacks below
            // dismiss it.
            opener.showSharingProgressDialog();
        }
        codePromise.add(new PromiseListener<GetGroupKikCodeRequest>() {
            @Override
            public void succeeded(GetGroupKikCodeRequest request) {
                // A null request or a null invite code counts as a failure: the opener is
                // dismissed, share failed is shown, and nothing is shared or tracked.
                String code = request == null ? null : request.getInviteCode();
                // The listener does not rely on the thread it is called on; the dialog work and
                // startActivity are posted to the activity's UI thread.
                activity.runOnUiThread(() -> {
                    if (opener != null) {
                        opener.dismiss();
                    }
                    if (code == null) {
                        if (opener != null) {
                            opener.showShareFailed();
                        }
                        return;
                    }
                    String link = activity.getString(R.string.group_link_format, code);
                    // A null group name becomes "", so the text is still built with the name first
                    // and the link second.
                    share(activity, activity.getString(R.string.share_group_text, groupName == null ? "" : groupName, link));
                    track(mixpanel, "Group");
                });
            }

            @Override
            public void failedOrCancelled(Throwable reason) {
                // Without an opener, a failure or a cancel leaves nothing on screen and nothing is
                // tracked.
                if (opener != null) {
                    activity.runOnUiThread(() -> {
                        opener.dismiss();
                        opener.showShareFailed();
                    });
                }
            }
        });
    }

    private static void share(Context context, String text) {
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
        Intent chooser = Intent.createChooser(send, context.getString(R.string.title_share));
        if (!(context instanceof Activity)) {
            // Starting an activity from a context that is not an activity needs
            // FLAG_ACTIVITY_NEW_TASK; without it Android refuses the start.
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(chooser);
    }

    private static void track(Mixpanel mixpanel, String source) {
        // A null Mixpanel skips only the event; the share sheet has already been started by then.
        if (mixpanel != null) {
            mixpanel.track("Share Tapped").put("Source", source).forwardToAugmentum().send();
        }
    }
}
