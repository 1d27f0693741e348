/*
 * Contract for conversation entity lookups and theme changes, each returning a single reply.
 * EditPermissions translates between the app's two lock states and the wire types: to a lock
 * action when sending, and from a lock status when reading.
 */
package kik.core.xiphias;

import com.fenterex.entity.mobile.EntityService;
import com.fenterex.entity.model.ElementCommon;
import com.fenterex.profile.ProfileCommon;

import java.util.UUID;

import javax.annotation.Nonnull;

import kik.core.datatypes.ConvoId;

import rx.Single;

public interface IConvoEntityService extends IEntityService<ConvoId, EntityService.GetConvosResponse> {
    @Nonnull
    Single<EntityService.GetConvosResponse> getConvoProfile(@Nonnull ConvoId convoId);

    @Nonnull
    Single<com.fenterex.profile.ProfileService.SetConvoProfileResponse> setConvoTheme(@Nonnull ConvoId convoId, @Nonnull UUID theme);

    @Nonnull
    Single<com.fenterex.profile.ProfileService.SetConvoProfileResponse> removeConvoTheme(@Nonnull ConvoId convoId);

    @Nonnull
    Single<com.fenterex.profile.ProfileService.SetConvoProfileResponse> setConvoThemePermissions(@Nonnull ConvoId convoId, @Nonnull EditPermissions permissions);

    enum EditPermissions {
        UNLOCKED, ADMIN_LOCKED;


        /**
         * ADMIN_LOCKED maps to the SET lock action; UNLOCKED falls to the default branch and maps
         * to UNSET, as would every other constant.
         */
        public ProfileCommon.ChatThemeLockAction.Type toXiphiasPermission() {
            switch (this) {
                case ADMIN_LOCKED:
                    return ProfileCommon.ChatThemeLockAction.Type.SET;
                default:
                    return ProfileCommon.ChatThemeLockAction.Type.UNSET;
            }
        }

        /**
         * Only an ADMIN_LOCKED status maps to ADMIN_LOCKED; every other status, including
         * unrecognised ones, maps to UNLOCKED, and a null status throws NullPointerException at
         * the switch.
         */
        public static EditPermissions fromXiphiasValue(ElementCommon.ChatThemeLockElement.LockStatus status) {
            switch (status) {
                case ADMIN_LOCKED:
                    return EditPermissions.ADMIN_LOCKED;
                default:
                    return EditPermissions.UNLOCKED;
            }
        }
    }
}
