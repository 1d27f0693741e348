/*
 * Turns parsed landing-page link parameters into app navigation: group invite links, username
 * links and in-app screen links. Every public entry point first checks the stored credentials;
 * without them it shows an intro screen and closes the current activity. Group invites and
 * usernames with no usable local contact are resolved asynchronously through the repositories,
 * taking only the first emitted result on the main thread before building a profile view model for
 * the navigator. Lookup failures show a toast and close the activity, while a successful or empty
 * lookup leaves the activity open.
 */
package lynx.remix.util;

import com.fenterex.core.domain.groups.GroupRepository;
import com.fenterex.core.domain.users.UserRepository;
import com.fenterex.events.PromiseListener;
import com.fenterex.util.AndroidImmediateScheduler;

import java.util.List;
import java.util.Map;

import kik.core.CredentialData;
import kik.core.datatypes.KikContact;
import kik.core.datatypes.KikGroup;
import kik.core.datatypes.MemberPermissions;
import kik.core.interfaces.IProfile;
import kik.core.interfaces.IStorage;
import kik.core.net.StanzaException;
import kik.core.xdata.IOneTimeUseRecordManager;

import lynx.remix.R;
import lynx.remix.chat.KikApplication;
import lynx.remix.chat.fama.FriendAttributionModels;
import lynx.remix.chat.vm.IIntroViewModel;
import lynx.remix.chat.vm.INavigator;
import lynx.remix.chat.vm.IPublicGroupSearchViewModel;
import lynx.remix.chat.vm.IUserPreferencesViewModel;
import lynx.remix.chat.vm.profile.DisplayOnlyGroupProfileViewModel;
import lynx.remix.chat.vm.profile.DisplayOnlyPrivateGroupProfileViewModel;
import lynx.remix.chat.vm.profile.IProfileViewModel;
import lynx.remix.chat.vm.profile.ProfileBuilder;

import rx.functions.Action0;

/**
 * Handles link logic for landing page kik.me links
 */
public class KikLinkHelper {

    // region kik.me
    public static void handleKikMeGroup(Map<String, String> urlParams, Map<String, List<String>> bodyParams, String source, boolean jsonFeature, IStorage storage, GroupRepository groupRepository, INavigator navigator, Action0 finishCurrentActivity) {
        // Unauthenticated users get an intro whose isGroup() returns true (the username path
        // passes false), and the link is not processed further.
        if (!CredentialData.isAuthed(storage)) {
            showIntroForAuth(true, navigator, finishCurrentActivity);
            return;
        }
        // Without an invite parameter there is nothing to resolve, so the plain intro is shown
        // and, unlike the unauthenticated case, the activity is not finished.
        final String invite = urlParams.get("invite");

        if (invite == null) {
            showIntro(navigator);
            return;
        }
        // Drops any query or fragment, e.g. "abc?ref=x#top" becomes "abc", so only the code itself
        // reaches the repository lookup.
        String cleanInvite = stripLinkSuffix(invite);

        resolveGroupInvite(cleanInvite, source, jsonFeature, groupRepository, navigator, finishCurrentActivity);
    }

    /**
     * Handles a username link: it opens user preferences for the reserved name "me", and otherwise
     * resolves the name to a profile.
     */
    public static void handleUserRequest(Map<String, String> urlParams, String source, boolean jsonFeature, boolean hasTrailingSlash, IProfile profile, INavigator navigator, UserRepository userRepository, IStorage storage, Action0 finishCurrentActivity) {
        if (!CredentialData.isAuthed(storage)) {
            showIntroForAuth(false, navigator, finishCurrentActivity);
            return;
        }
        String username = urlParams.get("username");

        if (username == null) {
            showIntro(navigator);
        } else {
            // Only a slash that ends the raw value is removed, since this runs before the suffix
            // is stripped: "bob/" becomes "bob".
            if (hasTrailingSlash && username.endsWith("/")) {
                username = username.substring(0, username.length() - 1);
            }
            username = stripLinkSuffix(username);
            // "me" in any letter case opens the current user's preferences; jsonFeature is passed
            // on as the view model's fromKik() value.
            if ("me".equalsIgnoreCase(username)) {
                final boolean skipIntroScreen = jsonFeature;
                showUserPreferences(skipIntroScreen, navigator, finishCurrentActivity);
                return;
            }

            // Any other name goes to the contact lookup, which prefers a full local contact over a
            // network query.
            resolveUsername(username, source, jsonFeature, profile, navigator, userRepository, finishCurrentActivity);
        }
    }
    // endregion

    // region kik app links
    public static void handleDefault(IStorage storage, INavigator navigator, Action0 finishCurrentActivity) {
        // Both branches show the intro; only the unauthenticated branch also finishes the current
        // activity.
        if (!CredentialData.isAuthed(storage)) {
            showIntroAndRun(navigator, finishCurrentActivity);
        } else {
            showIntro(navigator);
        }
    }

    /**
     * Opens the screen named by the "screen" parameter; an unknown name does nothing and a missing
     * one shows the intro.
     */
    public static void handleOpenScreen(Map<String, String> params, IOneTimeUseRecordManager xdataManager, IStorage storage, INavigator navigator, Action0 finishCurrentActivity) {
        if (!CredentialData.isAuthed(storage)) {
            showIntroAndRun(navigator, finishCurrentActivity);
            return;
        }
        String screenName = params.get("screen");
        if (screenName != null) {
            switch (screenName) {
                case "group_search":
                    // The tutorial flag is read asynchronously, so navigation happens only once
                    // the promise completes.
                    xdataManager.getPublicGroupsTutorialShown().add(new PromiseListener<Boolean>() {
                        @Override
                        public void done(Boolean shown) {
                            navigator.navigateTo(new IPublicGroupSearchViewModel() {
                                @Override
                                public boolean shouldShowTutorial() {
                                    // The tutorial is shown only when it has not been shown
                                    // before.
                                    return !shown;
                                }

                                @Override
                                public String getSearch() {
                                    // No search text is prefilled.
                                    return null;
                                }

                                @Override
                                public String getSource() {
                                    return "Plus Menu";
                                }
                            });
                        }
                    });
                    break;
                case "chat_settings":
                    navigator.navigateToChatSettings();
                    break;
                // Unrecognised screen names are ignored without navigating or finishing the
                // activity.
                default:
            }
        } else {
            showIntro(navigator);
        }
    }
    // endregion

    private static void resolveGroupInvite(String cleanInvite, String source, boolean jsonFeature, GroupRepository groupRepository, INavigator navigator, Action0 finishCurrentActivity) {
        // first() takes only the first emission, so later repository updates do not navigate
        // again; observeOn moves the result to the main thread before the navigator is used.
        groupRepository.findGroupByInviteCode(cleanInvite).first()
                .observeOn(AndroidImmediateScheduler.mainThread())
                .subscribe(group -> {
                    // A null group produces no navigation and leaves the activity open.
                    if (group == null) {
                        return;
                    }
                    // Fixed attribution label plus the caller's source, so the profile records
                    // that it was reached from a web link.
                    final FriendAttributionModels.ProfileAttributionModel attributionModel = new FriendAttributionModels.ProfileAttributionModel("web-kik-me", null, source, null);

                    IProfileViewModel viewModel;
                    // Groups already in the roster get a full profile with the user's own
                    // permissions; others get a display-only view that carries the invite code.
                    if (group.isInRoster()) {
                        viewModel = ProfileBuilder.init(group.getJid())
                                .myMemberPermissions(group.getCurrentUserPermissions())
                                .friendAttributeModel(attributionModel)
                                .build();
                    } else if (StringUtils.isNullOrEmpty(group.getHashtag())) {
                        // private groups don't have a hashtag
                        viewModel = new DisplayOnlyPrivateGroupProfileViewModel(group.getJid(), cleanInvite);
                    } else {
                        // A hashtag marks a public group, so it is shown with its hashtag.
                        viewModel = new DisplayOnlyGroupProfileViewModel(group.getJid(), group.getHashtag(), cleanInvite, null, false);
                    }
                    navigator.navigateTo(viewModel);
                }, error -> {
                    // The toast reflects the error code before the activity is closed.
                    showGroupLinkError(error, navigator);
                    finishCurrentActivity.call();
                });
    }

    /**
     * Generic intro: isGroup() returns null, and the current activity stays open.
     */
    private static void showIntro(INavigator navigator){
        navigator.navigateTo(new IIntroViewModel() {
            @Override
            public Boolean isGroup() {
                return null;
            }
        });
    }

    /**
     * Same null-isGroup intro as showIntro, but also finishes the current activity.
     */
    private static void showIntroAndRun(INavigator navigator, Action0 finishCurrentActivity) {
        navigator.navigateTo(new IIntroViewModel() {
            @Override
            public Boolean isGroup() {
                return null;
            }
        });
        finishCurrentActivity.call();
    }

    /**
     * The flag becomes the intro's isGroup() value, letting the intro tell a group link from a
     * user link.
     */
    private static void showIntroForAuth(boolean shouldRunPostAuth, INavigator navigator, Action0 finishCurrentActivity) {
        navigator.navigateTo(new IIntroViewModel() {
            @Override
            public Boolean isGroup() {
                return shouldRunPostAuth;
            }
        });
        finishCurrentActivity.call();
    }

    /**
     * Cuts at the first '?' and then at the first '#', e.g. "bob#x?y" keeps only "bob"; null
     * passes through as null.
     */
    private static String stripLinkSuffix(String param) {
        if (param == null) {
            return null;
        }
        int queryStart = param.indexOf('?');
        if (queryStart > -1) {
            param = param.substring(0, queryStart);
        }
        int tagStart = param.indexOf('#');
        if (tagStart > -1) {
            param = param.substring(0, tagStart);
        }
        return param;
    }

    /**
     * StanzaException code 201 shows the group-not-found message and 202 the link-expired message;
     * any other code or exception type shows the connection error.
     */
    public static void showGroupLinkError(Throwable error, INavigator navigator) {
        if ((error instanceof StanzaException) && ((StanzaException) error).getErrorCode() == 201) {
            navigator.showToast(KikApplication.getStringFromResource(R.string.group_link_handling_group_not_found_error));
        } else if ((error instanceof StanzaException) && ((StanzaException) error).getErrorCode() == 202) {
            navigator.showToast(KikApplication.getStringFromResource(R.string.group_link_handling_link_expired));
        } else {
            navigator.showToast(KikApplication.getStringFromResource(R.string.group_link_handling_connection_error));
        }
    }

    /**
     * The flag is exposed as fromKik() on the preferences view model, and the activity is closed
     * after navigating.
     */
    private static void showUserPreferences(boolean shouldRunPostAuth, INavigator navigator, Action0 finishCurrentActivity) {
        navigator.navigateTo(new IUserPreferencesViewModel() {
            @Override
            public boolean fromKik() {
                return shouldRunPostAuth;
            }
        });
        finishCurrentActivity.call();
    }

    private static void resolveUsername(String username, String source, boolean jsonFeature, IProfile profile, INavigator navigator, UserRepository userRepository, Action0 finishCurrentActivity) {
        // An empty or null name skips the local lookup, so it always goes to the network query.
        final KikContact contact = !StringUtils.isNullOrEmpty(username) ? profile.getContactByUsername(username) : null;

        // A stub contact is not treated as known, so it is fetched from the server instead of
        // opened.
        if (contact == null || contact.isStub()) {
            resolveUserByUsername(username, source, jsonFeature, userRepository, navigator, finishCurrentActivity);
        } else {
            openContactProfile(contact, source, jsonFeature, navigator, finishCurrentActivity);
        }
    }

    private static void openContactProfile(KikContact contact, String source, boolean jsonFeature, INavigator navigator, Action0 finishCurrentActivity) {
        // Only group contacts carry the user's member permissions; for plain users the builder
        // gets null.
        final MemberPermissions myMemberPermissions = contact.isGroup() ? ((KikGroup) contact).getCurrentUserPermissions() : null;
        final FriendAttributionModels.ProfileAttributionModel attributionModel = new FriendAttributionModels.ProfileAttributionModel("web-kik-me", null, source, null);

        // This local-contact path is the only one that enables the open-chat action on the
        // profile.
        navigator.navigateTo(ProfileBuilder.init(contact.getBareJid())
                .myMemberPermissions(myMemberPermissions)
                .friendAttributeModel(attributionModel)
                .showOpenChat(true)
                .setIsBot(contact.isBot())
                .build());
        finishCurrentActivity.call();
    }

    private static void resolveUserByUsername(String username, String source, boolean jsonFeature, UserRepository userRepository, INavigator navigator, Action0 finishCurrentActivity) {
        // Network lookup used when no full local contact exists; only the first result is handled,
        // on the main thread.
        userRepository.findUserByUsername(username)
                .first()
                .observeOn(AndroidImmediateScheduler.mainThread())
                .subscribe(user -> {
                    // A null user gives no navigation and leaves the activity open.
                    if (user != null) {
                        final FriendAttributionModels.ProfileAttributionModel attributionModel = new FriendAttributionModels.ProfileAttributionModel("web-kik-me", null, source, null);
                        navigator.navigateTo(ProfileBuilder.init(user.getBareJid())
                                .friendAttributeModel(attributionModel)
                                .setIsBot(user.isBot())
                                .build());
                    }
                }, error -> {
                    // Any failure shows the generic network-error toast and closes the activity.
                    navigator.showToast(KikApplication.getStringFromResource(R.string.network_error));
                    finishCurrentActivity.call();
                });
    }

}
