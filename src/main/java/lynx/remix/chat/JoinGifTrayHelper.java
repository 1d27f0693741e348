package lynx.remix.chat;

import android.text.TextUtils;

import java.util.HashSet;
import java.util.Set;

import kik.core.datatypes.KikGroup;
import kik.core.interfaces.IAbManager;

public class JoinGifTrayHelper {

    private final IAbManager abManager;
    /**
     * Ids are held only in memory for this instance. An id leaves the set once its gif is
     * displayed, so each join shows at most one gif.
     */
    private final Set<String> joinedGroupIds = new HashSet<>();

    public JoinGifTrayHelper(final IAbManager abManager) {
        this.abManager = abManager;
    }

    /**
     * Notify this helper that a group has been successfully joined.
     *
     * This returns early if the group is null.
     */
    public void onPublicGroupJoined(final KikGroup joinedGroup) {
        if (joinedGroup == null) {
            return;
        }
        // Joining the same group twice keeps a single entry.
        joinedGroupIds.add(joinedGroup.getIdentifier());
    }

    /**
     * Invoke this method when a join gif is displayed.
     *
     * This is so that there is only one join gif shown,
     * even if there are multiple public groups to a conversation list.
     * And so that the display mechanism is only controlled from a single place,
     * the {@link #getJoinGifVariant(String)} method.
     */
    public void onJoinGifDisplayed(final String joinedGroupId) {
        joinedGroupIds.remove(joinedGroupId);
    }

    /**
     * Retrieve the gif variant for a joined public group.
     *
     * The public group is required to have joined via the {@link #onPublicGroupJoined(KikGroup)} method,
     * for this to return a meaningful value.
     */
    public JoinGifVariant getJoinGifVariant(final String publicGroupId) {
        if (TextUtils.isEmpty(publicGroupId)) {
            return JoinGifVariant.NONE;
        }

        // Returns NONE for a group not joined through this helper, or one whose gif was already
        // displayed.
        if (!joinedGroupIds.contains(publicGroupId)) {
            return JoinGifVariant.NONE;
        }

        // Read on every call. A missing or unrecognised variant gives NONE.
        final String assignedVariant = abManager.getAssignedVariantForExperimentName("join_gif_tray_release");

        if (assignedVariant == null) {
            return JoinGifVariant.NONE;
        }

        switch(assignedVariant) {
            case "tray_open":
                return JoinGifVariant.TRAY_OPEN;
            case "gif_button":
                return JoinGifVariant.GIF_BUTTON;
            case "gif_button_trending":
                return JoinGifVariant.GIF_BUTTON_TRENDING;
            default:
                return JoinGifVariant.NONE;
        }
    }

    public enum JoinGifVariant {
        NONE,
        TRAY_OPEN,
        GIF_BUTTON,
        GIF_BUTTON_TRENDING

    }
}
