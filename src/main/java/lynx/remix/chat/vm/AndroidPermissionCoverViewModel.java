/*
 * Drives an inline cover that asks for Android permissions. requestPermissions hands a
 * PermissionViewModel to the navigator and records the returned state, and that view model's
 * callbacks push states too. Each update feeds two BehaviorSubjects, from which the button label
 * and hasPermission are derived. The cover button either retries the request or opens app
 * settings.
 */
package lynx.remix.chat.vm;

import android.support.annotation.StringRes;

import com.fenterex.components.CoreComponent;

import javax.annotation.Nonnull;

import kik.core.datatypes.PermissionState;

import lynx.remix.R;
import lynx.remix.chat.vm.widget.ICustomPermissionStateViewModel;
import lynx.remix.chat.vm.widget.PermissionViewModel;

import rx.Observable;
import rx.subjects.BehaviorSubject;

/**
 * View model for an in-line permission cover that asks user for android permissions.
 * Also navigates around the permission dialogs.
 */
public class AndroidPermissionCoverViewModel extends AbstractResourceViewModel implements ICustomPermissionStateViewModel {

    @Nonnull
    private final PermissionViewModel permissionViewModel;
    @Nonnull
    private final String[] permissions;
    /**
     * Holds the latest can-request flag; empty until the first state update.
     */
    @Nonnull
    private final BehaviorSubject<Boolean> canRequestSubject;
    @Nonnull
    private final BehaviorSubject<Boolean> permissionGrantedSubject;

    /**
     * Blocks repeat navigation until the cover button is tapped.
     */
    private boolean requested = false;
    private final int titleRes;
    private final int bodyRes;

    public AndroidPermissionCoverViewModel(@StringRes int titleRes, @StringRes int bodyRes, @Nonnull String [] permissions) {
        this.titleRes = titleRes;
        this.bodyRes = bodyRes;
        this.permissions = permissions;
        canRequestSubject = BehaviorSubject.create();
        permissionGrantedSubject = BehaviorSubject.create();
        permissionViewModel = createPermissionViewModel();
    }

    @Override
    public void attach(CoreComponent coreComponent, INavigator navigator) {
        coreComponent.inject(this);
        super.attach(coreComponent,navigator);
    }


    @Override
    public void requestPermissions() {
        if (!requested) {
            requested = true;

            // navigateTo returns a state right away, and that state is recorded at once.
            PermissionState permissionState  = getNavigator().navigateTo(permissionViewModel);
            updatePermissionState(permissionState.permissionGranted(), permissionState.canRequestPermission());
        }
    }


    @Override
    public void onPermissionCoverButtonTapped() {
        // Cleared so the retry path can navigate again.
        requested = false;

        // Uses the latest can-request flag. True re-requests; false, as after never-ask-again,
        // sends the user to app settings.
        if (canRequestSubject.getValue()) {
            requestPermissions();
        }
        else {
            getNavigator().navigateToAppSettings();
        }
    }

    @Override
    public Observable<String> permissionActionButtonText() {
        // The BehaviorSubject replays the latest flag to new subscribers, and distinctUntilChanged
        // drops repeats. For example, two denials in a row yield one retry label.
        return canRequestSubject.map((canRequest)-> {
            if(canRequest) {
                return getString(R.string.permission_retry_button) ;
            }
            else {
                return getString(R.string.open_settings_button);
            }
        }).distinctUntilChanged();
    }

    @Override
    public String title() {
        return getString(titleRes);
    }

    @Override
    public String body() {
        return getString(bodyRes);
    }

    @Override
    public Observable<Boolean> hasPermission() {
        return permissionGrantedSubject;
    }

    private PermissionViewModel createPermissionViewModel() {
        return new PermissionViewModel() {
            @Override
            public String[] getPermissions() {
                return permissions;
            }

            @Override
            public void onPermissionGranted() {
                // Granted, so no further request is possible or needed.
                updatePermissionState(true, false);
            }

            @Override
            public void onNeverAskAgain() {
                // Never-ask-again: the system will not show the dialog again, so the button
                // switches to open settings.
                updatePermissionState(false, false);
            }

            @Override
            public void onDenied() {
                // Denied but still askable, so the button offers a retry.
                updatePermissionState(false, true);
            }
        };
    }

    private void updatePermissionState(boolean hasPermission, boolean canRequest) {
        // can-request is pushed first, so a hasPermission subscriber already sees the matching
        // button state.
        canRequestSubject.onNext(canRequest);
        permissionGrantedSubject.onNext(hasPermission);
    }
    
}
