/*
 * Answers a page's request for the user's profile. getUserData first needs a url with a host and a
 * profile, then reads the stored PROFILE choice for that site from PagePermissionsManager. ALLOWED
 * resolves at once with the profile as JSON, and DECLINED fails. Any other state shows a dialog on
 * the UI thread, whose answer is stored and then resolves or fails the same promise. The promise
 * is created before the lookup, so the caller gets it at once and waits on it.
 */
package lynx.remix.apps;

import android.app.Activity;
import android.app.AlertDialog;

import com.fenterex.cards.web.BrowserUrlProvider;
import com.fenterex.cards.web.StackTypeProvider;
import com.fenterex.cards.web.UrlTools;
import com.fenterex.cards.web.WebViewBrowserMetadataPlugin;
import com.fenterex.cards.web.userdata.UserDataPluginImpl;
import com.fenterex.events.Promise;
import com.fenterex.events.PromiseListener;
import com.fenterex.xdata.model.cards.XCardPermission.XCardPermissionName;
import com.fenterex.xdata.model.cards.XCardPermission.XCardPermissionState;

import org.json.JSONException;
import org.json.JSONObject;

import kik.core.datatypes.UserProfileData;
import lynx.remix.R;

/**
 * Hands the user's profile to a page whose site the user allowed; the first time a site asks, the
 * user is asked and the answer is kept.
 */
public class KikUserDataImpl implements UserDataPluginImpl {
    private final Activity activity;
    private final BrowserUrlProvider urlProvider;
    private final StackTypeProvider stackTypeProvider;
    private final PagePermissionsManager permissions;
    private final WebViewBrowserMetadataPlugin metadata;
    private final UserProfileData profileData;

    public KikUserDataImpl(Activity activity, BrowserUrlProvider urlProvider, StackTypeProvider stackTypeProvider,
                           PagePermissionsManager permissions, WebViewBrowserMetadataPlugin metadata, UserProfileData profileData) {
        this.activity = activity;
        this.urlProvider = urlProvider;
        this.stackTypeProvider = stackTypeProvider;
        this.permissions = permissions;
        this.metadata = metadata;
        this.profileData = profileData;
    }

    @Override
    public Promise<JSONObject> getUserData() {
        final Promise<JSONObject> ret = new Promise<>();
        final String url = urlProvider.getUrl();
        // The permission is keyed by the url's host and port, so a url without a host could not be
        // matched to a stored choice. Checking the profile here also keeps resolveWithData from
        // reading a null profile.
        if (UrlTools.getHostAndPort(url) == null || profileData == null) {
            ret.fail(new IllegalStateException("No site or no profile"));
            return ret;
        }
        permissions.getPermission(url, XCardPermissionName.PROFILE).add(new PromiseListener<XCardPermissionState>() {
            @Override
            public void succeeded(XCardPermissionState state) {
                if (state == XCardPermissionState.ALLOWED) {
                    resolveWithData(ret);
                } else if (state == XCardPermissionState.DECLINED) {
                    ret.fail(new SecurityException("Declined"));
                } else {
                    // The thread this listener runs on is not fixed here, and an AlertDialog must
                    // be shown from the UI thread.
                    activity.runOnUiThread(() -> ask(url, ret));
                }
            }

            @Override
            public void failedOrCancelled(Throwable e) {
                // A lookup that fails also fails the request, so no dialog is shown when the
                // stored choice can't be read.
                ret.fail(e);
            }
        });
        return ret;
    }

    private void ask(final String url, final Promise<JSONObject> ret) {
        // The site is named by the page title when the metadata has one, else by the url's host; a
        // page titled Quiz shows Quiz in the message.
        String site = metadata != null && metadata.getTitle() != null ? metadata.getTitle() : UrlTools.getHost(url);
        // Cancelling the dialog stores nothing, so the same site is asked again on its next
        // request.
        new AlertDialog.Builder(activity)
                .setTitle(R.string.cards_user_data_permission_title)
                .setMessage(activity.getString(R.string.cards_user_data_permission_message, site))
                .setPositiveButton(R.string.cards_permission_allow, (dialog, which) -> {
                    // The store's promise is not awaited, so this request resolves whether or not
                    // the write succeeds.
                    permissions.setPermission(url, XCardPermissionName.PROFILE, XCardPermissionState.ALLOWED);
                    resolveWithData(ret);
                })
                .setNegativeButton(R.string.cards_permission_decline, (dialog, which) -> {
                    permissions.setPermission(url, XCardPermissionName.PROFILE, XCardPermissionState.DECLINED);
                    ret.fail(new SecurityException("Declined"));
                })
                .setOnCancelListener(dialog -> ret.fail(new SecurityException("Not answered")))
                .show();
    }

    private void resolveWithData(Promise<JSONObject> ret) {
        // These keys are the names the page reads. A null profile field leaves its key out, since
        // JSONObject.put with a null value removes the name.
        JSONObject data = new JSONObject();
        try {
            data.put("username", profileData.username);
            data.put("firstName", profileData.firstName);
            data.put("lastName", profileData.lastName);
            data.put("pic", profileData.photoUrl);
        } catch (JSONException e) {
            ret.fail(e);
            return;
        }
        ret.resolve(data);
    }
}
