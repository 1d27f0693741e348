/*
 * Immutable value for a conversation's profile: its id, its chat theme id and its theme edit
 * permissions. Instances come from emptyProfile (default theme, unlocked), from Builder (which
 * copies a profile and lets theme and permissions be replaced), or from fromXiphiasEntry (which
 * reads the theme and lock elements of a network entity). The constructor maps a null theme to the
 * default theme id, so convoThemeId is never null.
 */
package kik.core.chat.profile;

import com.fenterex.entity.model.EntityCommon;

import java.util.UUID;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import kik.core.datatypes.ConvoId;
import kik.core.themes.items.Theme;
import kik.core.xiphias.IConvoEntityService;
import kik.core.xiphias.XiphiasUtils;

public final class ConvoProfile {

    public final ConvoId convoId;
    private final IConvoEntityService.EditPermissions editPermissions;

    @Nonnull
    public final UUID convoThemeId;

    public static ConvoProfile emptyProfile(ConvoId convoid) {
        return new ConvoProfile(convoid, Theme.DEFAULT_THEME_ID, IConvoEntityService.EditPermissions.UNLOCKED);
    }

    private ConvoProfile(
            ConvoId convoId,
            @Nullable UUID convoThemeId,
            IConvoEntityService.EditPermissions editPermissions) {
        this.convoId = convoId;
        this.editPermissions = editPermissions;
        // Turning null into the default id keeps the @Nonnull contract and lets equals and
        // hashCode use convoThemeId without a null check. As a result, Builder.setTheme(null)
        // resets the theme to the default.
        this.convoThemeId = convoThemeId == null ? Theme.DEFAULT_THEME_ID : convoThemeId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ConvoProfile)) return false;

        ConvoProfile that = (ConvoProfile) o;

        // All three fields take part, so the same convo with the same theme but a different lock
        // state counts as unequal.
        if (convoId != null ? !convoId.equals(that.convoId) : that.convoId != null) return false;
        if (!convoThemeId.equals(that.convoThemeId)) return false;
        return editPermissions == that.editPermissions;
    }

    @Override
    public int hashCode() {
        int result = convoId != null ? convoId.hashCode() : 0;
        result = 31 * result + convoThemeId.hashCode();
        result = 31 * result + (editPermissions != null ? editPermissions.hashCode() : 0);
        return result;
    }

    /**
     * Only ADMIN_LOCKED reports true; UNLOCKED and every other permission value report false.
     */
    public boolean isAdminLocked() {
        return editPermissions == IConvoEntityService.EditPermissions.ADMIN_LOCKED;
    }

    public static final class Builder {
        private final ConvoId convoId;
        private @Nullable UUID convoThemeId;
        /**
         * Both constructors overwrite this default, because the id-only constructor goes through
         * the copy constructor with an UNLOCKED empty profile.
         */
        private IConvoEntityService.EditPermissions editPermissions = IConvoEntityService.EditPermissions.UNLOCKED;

        public Builder(@Nonnull ConvoProfile convoProfile) {
            this.convoId = convoProfile.convoId;
            this.convoThemeId = convoProfile.convoThemeId;
            this.editPermissions = convoProfile.editPermissions;
        }

        public Builder(ConvoId convoId) {
            // Starts from emptyProfile, so the builder begins with the default theme and UNLOCKED
            // permissions.
            this(emptyProfile(convoId));
        }

        public Builder setTheme(@Nullable UUID themeId) {
            this.convoThemeId = themeId;
            return this;
        }

        public Builder setEditPermissions(IConvoEntityService.EditPermissions editPermissions) {
            this.editPermissions = editPermissions;
            return this;
        }

        public ConvoProfile build() {
            return new ConvoProfile(
                    convoId,
                    convoThemeId,
                    editPermissions);
        }
    }

    /**
     * A missing theme element gives null, which the constructor turns into the default theme. A
     * missing lock element leaves the permissions UNLOCKED.
     */
    public static ConvoProfile fromXiphiasEntry(EntityCommon.EntityConvo entityConvo) {
        ConvoId convoId = ConvoId.fromXiphiasConvoId(entityConvo.getId());

        IConvoEntityService.EditPermissions lockState = IConvoEntityService.EditPermissions.UNLOCKED;

        UUID themeId = entityConvo.hasChatThemeElement() ?
                XiphiasUtils.getUUIDFromXiUUID(entityConvo.getChatThemeElement().getProductId()) :
                null;

        if (entityConvo.hasChatThemeLockElement()) {

            lockState = IConvoEntityService.EditPermissions.fromXiphiasValue(
                    entityConvo.getChatThemeLockElement().getLockStatus());
        }

        return new Builder(convoId)
                .setTheme(themeId)
                .setEditPermissions(lockState)
                .build();
    }
}
