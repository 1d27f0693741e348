/*
 * Shows a contact's background photo full screen and lets the signed-in user remove their own.
 * attach subscribes to the contact's profile and pushes its background photo into a
 * BehaviorSubject, replacing a missing photo or a failed load with an empty placeholder. attach
 * also compares the viewed jid with the stored credentials to set ownProfile, which gates the
 * settings icon and removal. Removal goes settings dialog, then confirmation, then a spinner while
 * the repository call runs. Success closes the screen; failure offers a retry that repeats the
 * same call.
 */
package lynx.remix.chat.vm.chats.profile;

import android.support.annotation.NonNull;

import com.fenterex.components.CoreComponent;
import com.fenterex.core.network.xmpp.jid.BareJid;
import com.fenterex.metrics.events.SettingsBackgroundphotoremoveFailed;
import com.fenterex.metrics.events.SettingsBackgroundphotoremoveSuccess;
import com.fenterex.metrics.service.MetricsService;
import com.fenterex.util.AndroidImmediateScheduler;

import javax.inject.Inject;

import kik.core.CredentialData;
import kik.core.chat.profile.IContactProfileRepository;
import kik.core.chat.profile.TimestampPhoto;
import kik.core.interfaces.IStorage;

import lynx.remix.R;
import lynx.remix.chat.vm.AbstractResourceViewModel;
import lynx.remix.chat.vm.DialogViewModel;
import lynx.remix.chat.vm.IFullScreenTimestampPhotoViewModel;
import lynx.remix.chat.vm.INavigator;

import rx.Observable;
import rx.subjects.BehaviorSubject;

public class FullScreenBackgroundPhotoViewModel extends AbstractResourceViewModel
        implements IFullScreenTimestampPhotoViewModel {

    @Inject
    IContactProfileRepository contactProfileRepository;

    @Inject
    MetricsService metricsService;

    @Inject
    IStorage storage;

    /**
     * Replays the latest photo to each new subscriber of timestampPhoto(); it emits nothing until
     * the profile stream first delivers.
     */
    private BehaviorSubject<TimestampPhoto> photoSubject = BehaviorSubject.create();
    private boolean ownProfile;
    private TimestampPhoto currentPhoto;
    private BareJid jid;

    public FullScreenBackgroundPhotoViewModel(@NonNull BareJid jid) {
        this.jid = jid;
    }

    @Override
    public void attach(CoreComponent coreComponent, INavigator iNavigator) {
        coreComponent.inject(this);
        super.attach(coreComponent, iNavigator);
        // Stored credentials supply the signed-in user's jid, which is compared with the viewed
        // jid below.
        CredentialData credentialData = CredentialData.getPersistedCredentials(storage);
        getLifecycleSubscription().add(contactProfileRepository.profileForJid(jid)
                .map(it -> it.backgroundPhoto)
                .map(it -> {
                    if (it == null) {
                        // A missing background photo becomes a placeholder with a null URL and
                        // timestamp 0, so subscribers still get a value and hasTimestampPhoto()
                        // reports false.
                        currentPhoto = new TimestampPhoto(null, 0L);
                    } else {
                        currentPhoto = it;
                    }

                    return currentPhoto;
                } )
                .onErrorReturn(e -> {
                    currentPhoto = new TimestampPhoto(null, 0L);
                    return currentPhoto;
                })
                .subscribe(it -> photoSubject.onNext(it)));
        // ownProfile stays false until this line runs, which hides the settings icon and blocks
        // removal.
        ownProfile = jid.equals(BareJid.fromJid(credentialData.getJid()));
    }

    @Override
    public Observable<TimestampPhoto> timestampPhoto() {
        return photoSubject;
    }

    @Override
    public Observable<Boolean> hasTimestampPhoto() {
        return timestampPhoto().map(it -> it != null && it.photoUrl != null);
    }

    @Override
    public String title() {
        return getString(R.string.background_photo_title);
    }

    @Override
    public void onSettingsClicked() {
        // The single action opens a confirmation dialog rather than removing the photo at once.
        DialogViewModel removeDialog = new DialogViewModel.Builder<>()
                .action(getString(R.string.background_photo_remove_title), () -> showRemoveConfirmation())
                .isCancellable(true)
                .build();
        getNavigator().showDialog(removeDialog);
    }

    @Override
    public boolean shouldShowSettingsIcon() {
        return ownProfile;
    }

    @Override
    public boolean canRemove() {
        return ownProfile;
    }

    @Override
    public boolean canSave() {
        return false;
    }

    private void showRemoveConfirmation() {
        getNavigator().showDialog(
            new DialogViewModel.Builder<>()
                .title(getString(R.string.background_photo_remove_title))
                .message(getString(R.string.background_photo_remove_description))
                .cancelAction(getString(R.string.title_cancel), () -> {
                    // NOP
                })
                .confirmAction(getString(R.string.title_remove), () -> {
                    removeBackgroundPhoto();
                })
                .build());
    }

    private void removeBackgroundPhoto() {
        // The spinner shown here is hidden on both success and failure.
        getNavigator().showLoadingSpinner();
        contactProfileRepository.removeBackgroundPhoto(jid)
                .observeOn(AndroidImmediateScheduler.mainThread())
                .subscribe(() -> {
                    metricsService.track(SettingsBackgroundphotoremoveSuccess.builder().build());
                    getNavigator().hideLoadingSpinner();
                    getNavigator().finish();
                }, e -> {
                    metricsService.track(SettingsBackgroundphotoremoveFailed.builder().build());
                    getNavigator().hideLoadingSpinner();
                    // Retrying calls removeBackgroundPhoto again, showing the spinner and tracking
                    // the outcome once more; the number of retries is not limited.
                    showRemoveRetryDialog();
                });
    }

    private void showRemoveRetryDialog() {
        getNavigator().showDialog(
                new DialogViewModel.Builder<>()
                        .title(getString(R.string.network_error))
                        .message(getString(R.string.something_went_wrong_image_upload))
                        .cancelAction(getString(R.string.title_cancel), () -> {
                            // NOP
                        })
                        .confirmAction(getString(R.string.title_retry), () -> {
                            removeBackgroundPhoto();
                        })
                        .build());
    }



}
