/*
 * Opens a user profile from a deep link whose host is "u" and whose first path segment is a
 * username. The base class hands in a stack already holding the conversations list. That stack is
 * always started. Separately, the username is looked up in the user repository. A found user is
 * opened as a profile with deep-link attribution. A lookup error shows a network error dialog
 * whose OK button finishes through the navigator.
 */
package lynx.remix.deeplinks;

import android.os.Bundle;
import android.support.v4.app.TaskStackBuilder;

import lynx.remix.R;
import lynx.remix.chat.fama.FriendAttributionModels;
import lynx.remix.chat.vm.DialogViewModel;
import lynx.remix.chat.vm.KikNavigator;
import lynx.remix.chat.vm.profile.ProfileBuilder;
import lynx.remix.util.StringUtils;

public class ChatInfoDeepLinkActivity extends DeepLinkActivity {

    private KikNavigator navigator;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created after super.onCreate, where the base class runs injection; both lookup callbacks
        // depend on this navigator.
        navigator = new KikNavigator(this);
    }

    @Override
    public void launchLinkedActivities(TaskStackBuilder stackBuilder) {
        // Returns "" unless the link host is exactly "u"; for a URI with host u and path /alice
        // this yields "alice".
        final String username = parseFirstPathSegment("u", getIntent());
        if(!StringUtils.isNullOrEmpty(username)) {
            // first() takes only the first user emitted; a null user leads to no navigation and no
            // dialog.
            _userRepository.findUserByUsername(username).first().subscribe(user -> {
                        if(user != null) {
                            final String viaDeepLink = "deep-link";
                            final String referringLink = _deepLinkManager.getLatestReferringLink();
                            // Attribution records the "deep-link" channel and the manager's latest
                            // referring link; the other two slots stay null.
                            final FriendAttributionModels.ProfileAttributionModel profileAttributionModel =
                                new FriendAttributionModels.ProfileAttributionModel(viaDeepLink, null, referringLink, null);

                            navigator.navigateTo(ProfileBuilder.init(user.getBareJid())
                                .friendAttributeModel(profileAttributionModel)
                                .setIsBot(user.isBot())
                                .build()
                            );
                        }
                    },
                    throwable -> navigator.showDialog(
                        new DialogViewModel.Builder<>()
                            .title(getString(R.string.title_oops))
                            .message(getString(R.string.network_error_message))
                            .confirmAction(getString(R.string.ok), () -> navigator.finish())
                            .build()
                    )
        );
        }
        // Runs whether or not a username was parsed, and does not wait for the lookup callbacks.
        stackBuilder.startActivities();
    }
}
