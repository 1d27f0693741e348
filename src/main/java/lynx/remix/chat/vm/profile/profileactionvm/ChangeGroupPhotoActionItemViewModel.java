/*
 * Provides the "change group photo" action item. A tap opens an image picker dialog. A successful
 * pick starts an upload task, which reports back through this class's ProfilePicUploader
 * callbacks. A finished upload sends the bytes to the group and tracks an event. Two flags set
 * earlier are read only in pictureUploaded: wasEmpty, set from attach, and fromGallery, set at
 * pick time. attach must run before tapped, because it fills the injected fields and attaches the
 * picker.
 */
package lynx.remix.chat.vm.profile.profileactionvm;

import com.fenterex.components.CoreComponent;
import com.fenterex.core.domain.groups.GroupController;
import com.fenterex.core.domain.groups.GroupRepository;
import com.fenterex.core.network.xmpp.jid.BareJid;
import com.fenterex.metrics.events.ChangegrouppicScreenOpened;
import com.fenterex.metrics.events.PublicgroupprofileChangegrouppicTapped;
import com.fenterex.metrics.service.MetricsService;
import com.zenlafen.remix.Mixpanel;

import javax.inject.Inject;

import kik.core.interfaces.IImageManager;
import kik.core.interfaces.IProfile;
import kik.core.interfaces.IStorage;
import kik.core.interfaces.IUserProfile;
import kik.core.net.IUrlConstants;

import lynx.remix.R;
import lynx.remix.chat.vm.DialogViewModel;
import lynx.remix.chat.vm.INavigator;
import lynx.remix.chat.vm.profile.AbstractActionItemViewModel;
import lynx.remix.chat.vm.profile.ErrorHelpers;
import lynx.remix.chat.vm.profile.ImagePickerViewModel;
import lynx.remix.interfaces.ProfilePicUploader;
import lynx.remix.util.AndroidProfPicHelper;
import lynx.remix.util.StringUtils;

import rx.Observable;

public class ChangeGroupPhotoActionItemViewModel extends AbstractActionItemViewModel implements ProfilePicUploader {

    @Inject
    ErrorHelpers errorHelpers;

    @Inject
    IUrlConstants urlConstants;

    @Inject
    IImageManager imageManager;

    @Inject
    IUserProfile userProfile;

    @Inject
    IProfile profile;

    @Inject
    IStorage storage;

    @Inject
    GroupRepository groupRepository;

    @Inject
    GroupController groupController;
    @Inject
    Mixpanel mixpanel;
    @Inject
    MetricsService metricsService;

    /**
     * Owned by this item: it is attached and detached together with it, and shown as a dialog on
     * each tap.
     */
    private ImagePickerViewModel imagePicker = new ImagePickerViewModel();
    private final BareJid groupJid;
    /**
     * Set asynchronously from the group's photo URL in attach. It stays false until the repository
     * emits, so an upload that finishes before then reports Was Empty as false.
     */
    private boolean wasEmpty;
    /**
     * Taken from each successful pick and inverted into From Camera when the upload completes.
     */
    private boolean fromGallery;
    private boolean publicGroup;

    public ChangeGroupPhotoActionItemViewModel(BareJid groupJid, boolean publicGroup) {
        this.groupJid = groupJid;
        this.publicGroup = publicGroup;
    }


    @Override
    public void attach(final CoreComponent component, final INavigator navigator) {
        // The @Inject fields stay null until this runs, so it must come before groupRepository is
        // read below.
        component.inject(this);
        super.attach(component, navigator);
        imagePicker.attach(component, navigator);

        // A null or empty photo URL counts as the group having no photo yet.
        groupRepository.findGroupByJid(groupJid).subscribe(group -> wasEmpty = StringUtils.isNullOrEmpty(group.getPhotoUrl()));
    }

    @Override
    public void detach() {
        super.detach();
        imagePicker.detach();
    }

    @Override
    public Observable<String> title() {
        return Observable.just(getString(R.string.group_change_photo));
    }

    @Override
    public void tapped() {
        // Only a success or error code -4 gets handled. Any other failed response is dropped
        // without a dialog.
        this.getLifecycleSubscription().add(imagePicker.getImageResponseObservable().subscribe(response -> {
            if (response.isSuccess()) {
                fromGallery = response.isGallery();
                startUpload();
            } else if (-4 == response.getErrorCode()) {
                DialogViewModel dialog = new DialogViewModel.Builder<>()
                        .title(errorHelpers.randomErrorTitle())
                        .message(errorHelpers.getDefaultErrorMessage(-4))
                        .isCancellable(true)
                        .cancelAction(getString(R.string.ok), null).build();
                this.getNavigator().showDialog(dialog);
            }
        }));
        this.getNavigator().showDialog(imagePicker);

        // The screen-opened event is tracked on every tap. The public-group event is tracked only
        // when the constructor flag was true.
        metricsService.track(ChangegrouppicScreenOpened.builder().build());
        if(publicGroup) {
            metricsService.track(PublicgroupprofileChangegrouppicTapped.builder().build());
        }
    }

    /**
     * Passes this as the uploader, so the task's outcome comes back through the callback methods
     * below. The retry button in uploadFailed re-enters here.
     */
    public void startUpload() {
        new AndroidProfPicHelper.UploadTask(groupJid.toString(), urlConstants, imageManager, userProfile, storage).executeWithThreadPool(this);
    }

    /**
     * No work is done before an upload starts.
     */
    @Override
    public void prePicUpload() {

    }

    @Override
    public void pictureUploaded(final byte[] picture) {
        // The group image is changed first, and then the profile is asked to send its update
        // requests.
        groupController.changeImage(groupJid, picture);
        profile.sendUpdateRequests();
        // Example: a gallery pick on a group whose photo URL was empty sends Was Empty true and
        // From Camera false.
        mixpanel.track("Group Photo Changed")
                .put("Was Empty", wasEmpty)
                .put("From Camera", !fromGallery)
                .forwardToAugmentum()
                .send();
    }

    /**
     * The errorCode argument is never read. When no uploadable picture remains, the failure
     * produces no dialog at all.
     */
    @Override
    public void uploadFailed(final int errorCode) {
        // If a picture is still waiting to be uploaded, offer to retry or discard it.
        if (AndroidProfPicHelper.inst().uploadablePicExists()) {
            DialogViewModel dialog = new DialogViewModel.Builder<>()
                    .title(StringUtils.randomErrorTitle())
                    .message(getString(R.string.problem_uploading_profpic_message))
                    .isCancellable(true)
                    .confirmAction(getString(R.string.title_retry), this::startUpload)
                    .cancelAction(getString(R.string.title_cancel), () -> AndroidProfPicHelper.inst().clearPictures())
                    .build();
            this.getNavigator().showDialog(dialog);
        }
    }

}
