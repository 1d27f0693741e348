/*
 * Backs the emoji status picker screen: a fixed list of every known emoji status, the user's
 * current pick, and saving that pick to the server. The pick lives in selectedStatus and is
 * mirrored into a BehaviorSubject that every item view model and hasChanges observe. A tap
 * therefore goes from an item through onEmojiSelected into the subject and back out to all items.
 * attach must run before items are created or observed, because it injects the dependencies and
 * creates the subject. Back asks for confirmation only when the pick differs from the initial
 * status.
 */
package lynx.remix.chat.vm;

import android.content.res.Resources;
import android.databinding.BindingAdapter;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.ViewTreeObserver;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.Iterators;
import com.fenterex.components.CoreComponent;
import com.fenterex.core.domain.users.UserController;
import com.fenterex.core.network.xmpp.jid.BareJid;
import com.fenterex.sdkutils.DeviceVersion;
import com.zenlafen.remix.Mixpanel;

import java.util.List;

import javax.inject.Inject;

import kik.core.chat.profile.EmojiStatus;
import kik.core.datatypes.Jid;
import kik.core.datatypes.UserProfileData;
import kik.core.interfaces.IContactImageProvider;
import kik.core.interfaces.IImageRequester;
import kik.core.interfaces.IStorage;
import kik.core.interfaces.IUserProfile;
import kik.core.observable.KikObservable;
import kik.core.util.KikContactUtil;
import kik.core.util.ListUtils;

import lynx.remix.R;
import lynx.remix.chat.vm.chats.profile.IEmojiStatusPickerListItemViewModel;
import lynx.remix.chat.vm.chats.profile.IEmojiStatusPickerListViewModel;
import lynx.remix.databinding.EmojiStatusPickerListItemBinding;
import lynx.remix.util.ViewUtils;

import org.apmem.tools.layouts.FlowLayout;

import rx.Observable;
import rx.subjects.BehaviorSubject;

public class EmojiStatusPickerListViewModel extends AbstractListViewModel<IEmojiStatusPickerListItemViewModel> implements EmojiStatusPickerListItemViewModel.EmojiSelectionListener, IEmojiStatusPickerListViewModel {
    /**
     * Built once when the class loads. It holds every EmojiStatus.Name except UNKNOWN, in enum
     * declaration order, each wrapped with a second argument of 0L. The list is immutable, so an
     * index always maps to the same status and size never changes at runtime.
     */
    private static final List<EmojiStatus> allEmojiStatuses =
            ImmutableList.copyOf(
                    Iterators.transform(
                            Iterators.filter(
                                    Iterators.forArray(EmojiStatus.Name.values()),
                                    name -> name != EmojiStatus.Name.UNKNOWN),
                            name -> new EmojiStatus(name, 0L)));

    /**
     * Data binding adapter for the emojiList attribute. It inflates one item layout per index of
     * the view model, binds it and appends it to the flow layout. Existing children of the
     * container are left in place.
     */
    @BindingAdapter("emojiList")
    public static void bindEmojiList(final FlowLayout layoutContainer, final IEmojiStatusPickerListViewModel vm) {
        final LayoutInflater inflater = LayoutInflater.from(layoutContainer.getContext());
        for (int i = 0; i < vm.size(); i++) {
            final IEmojiStatusPickerListItemViewModel itemModel = vm.getItemViewModel(i);
            final EmojiStatusPickerListItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.emoji_status_picker_list_item, layoutContainer, false);
            binding.setModel(itemModel);
            // Applies the model now instead of on the next frame, so the view is filled before it
            // is added and laid out.
            binding.executePendingBindings();
            layoutContainer.addView(binding.getRoot());

            final ViewTreeObserver vto = binding.getRoot().getViewTreeObserver();
            // this is to make sure that future layout passes don't trigger the animations
            if (DeviceVersion.is(Build.VERSION_CODES.M)) {
                // On M the animator goes on each cell 100 ms after its first
                // layout. The listener removes itself so this runs only once per cell.
                vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        binding.getRoot().postDelayed(() ->
                                ViewUtils.safeSetStateListAnimator(binding.getRoot(), R.animator.emoji_status_picker_button_press), 100L);
                        binding.getRoot().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                });
            } else if (DeviceVersion.atLeast(Build.VERSION_CODES.LOLLIPOP)) {
                // On versions other than M, from Lollipop upward, the press animator is set at
                // once with no delay. Below Lollipop no animator is set at all.
                ViewUtils.safeSetStateListAnimator(binding.getRoot(), R.animator.emoji_status_picker_button_press);
            }
        }
    }

    @Inject protected Mixpanel _mixpanel;
    @Inject protected Resources _resources;
    @Inject protected UserController _userController;
    @Inject protected IStorage _storage;
    @Inject protected IContactImageProvider<Bitmap> _imageProvider;
    @Inject protected IUserProfile _userProfile;
    /**
     * Created in attach with selectedStatus as its first value, so each new subscriber gets the
     * current pick immediately. It is null until attach has run.
     */
    private BehaviorSubject<EmojiStatus> selectionSubject;
    /**
     * Baseline for isUnchanged; it is only set in the constructor.
     */
    private EmojiStatus initialStatus;
    /**
     * Written only by the constructor and onEmojiSelected. Each change made in onEmojiSelected is
     * also pushed into selectionSubject.
     */
    private EmojiStatus selectedStatus;

    public EmojiStatusPickerListViewModel(final EmojiStatus initialStatus) {
        this.initialStatus = initialStatus;
        this.selectedStatus = this.initialStatus;
    }

    @Override
    public void attach(CoreComponent component, INavigator nav) {
        super.attach(component, nav);
        component.inject(this);
        // Created after injection. createItemViewModel, currentlySelected and hasChanges all read
        // this subject, so none of them may be used before attach.
        this.selectionSubject = BehaviorSubject.create(selectedStatus);
    }

    @Override
    public int size() {
        return ListUtils.size(allEmojiStatuses);
    }

    @Override
    protected IEmojiStatusPickerListItemViewModel createItemViewModel(int ix) {
        // Every item shares this view model as its listener and the same subject, so one selection
        // updates isSelected on all items.
        return new EmojiStatusPickerListItemViewModel(allEmojiStatuses.get(ix), this, selectionSubject);
    }

    @Override
    protected String getUniqueIdentifierForIndex(int ix) {
        // Items are identified by the emoji name's key rather than by their index.
        return allEmojiStatuses.get(ix).emojiName.key;
    }

    @Override
    public Observable<EmojiStatus> currentlySelected() {
        return selectionSubject;
    }

    @Override
    public Observable<IImageRequester<Bitmap>> profilePicture() {
        // The startWith seed uses the same string the filter is built from. Each value that passes
        // is replaced by the current profile data, so the image provider receives profile data and
        // never the raw event.
        return _imageProvider.imageForCurrentUser(KikObservable.fromEvent(_userProfile.profileDataUpdated())
                .startWith("Profile Picture")
                .filter(StringEqualityFilter.create("Profile Picture"))
                .map(ignore -> currentProfileData()));
    }

    @Override
    public void onEmojiSelected(final EmojiStatus status) {
        // Tapping the emoji that is already selected does nothing, so the subject never re-emits
        // the same pick. status must not be null, because equals is called on it.
        if (status.equals(selectedStatus)) {
            return;
        }

        this.selectedStatus = status;
        selectionSubject.onNext(selectedStatus);
    }

    @Override
    public Observable<Boolean> hasChanges() {
        // Emits once on subscribe with the current pick, since the subject replays its latest
        // value, and then again on each new selection.
        return selectionSubject.map(status -> !isUnchanged(status));
    }

    @Override
    public void onSaveTapped() {
        // The user's own jid is read from storage each time save is tapped.
        Jid myJid = KikContactUtil.getMyJid(_storage);
        // The spinner is shown before the request starts and is hidden on both the success path
        // and the failure path.
        getNavigator().showProgressSpinner(_resources.getString(R.string.updating_));
        getLifecycleSubscription().add(
                _userController.setEmojiStatus(BareJid.fromJid(myJid), selectedStatus).subscribe(
                        () -> {
                            // the emoji status picked by the user
                            trackStatusSet(selectedStatus);
                            // The status is tracked first; then the spinner is hidden and the
                            // screen closes.
                            getNavigator().hideLoadingSpinner();
                            getNavigator().finish();
                        },
                        throwable -> {
                            // On failure the screen stays open with the pick intact, so the user
                            // can tap save again after dismissing the dialog.
                            getNavigator().hideLoadingSpinner();
                            getNavigator().showDialog(new DialogViewModel.Builder<>()
                                    .title(_resources.getString(R.string.title_oops))
                                    .message(_resources.getString(R.string.something_went_wrong_try_again))
                                    .confirmAction(_resources.getString(R.string.ok), null)
                                    .build());
                        }
                ));
    }

    @Override
    public void onBackTapped() {
        // When the pick still matches the initial status there is nothing to lose, so the screen
        // closes without asking.
        if (isUnchanged(selectedStatus)) {
            getNavigator().finish();
            return;
        }

        // Otherwise a cancellable confirmation dialog is shown. Only the discard action closes the
        // screen; cancel leaves the pick as it is.
        getNavigator().showDialog(new DialogViewModel.Builder<>()
                .title(_resources.getString(R.string.title_are_you_sure))
                .message(_resources.getString(R.string.emoji_status_back_dialog_description))
                .cancelAction(_resources.getString(R.string.title_cancel), null)
                .confirmAction(_resources.getString(R.string.title_discard), () -> getNavigator().finish())
                .isCancellable(true)
                .build());
    }

    private boolean isUnchanged(EmojiStatus status) {
        // The identity check comes first, so two nulls count as unchanged; otherwise a non-null
        // status is compared with equals. For example, initial null and status null gives true,
        // while initial null and status X gives false.
        return status == initialStatus
                || (status != null && status.equals(initialStatus));
    }

    private UserProfileData currentProfileData() {
        return _userProfile.getProfileData();
    }

    private void trackStatusSet(EmojiStatus status) {
        // Logs an emoji_status_set event carrying the chosen emoji's unicode character under
        // emoji_name.
        _mixpanel.track("emoji_status_set")
                .put("emoji_name", status.toUnicodeChar())
                .forwardToAugmentum()
                .send();
    }
}
