package lynx.remix.widget;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenterex.interfaces.IMediaTrayFragment;
import com.zenlafen.remix.Mixpanel;

import javax.inject.Inject;

import kik.core.interfaces.IContentCallback;

import lynx.remix.chat.KikApplication;
import lynx.remix.chat.fragment.KikChatFragment;
import lynx.remix.chat.fragment.KikScopedDialogFragment;
import lynx.remix.chat.presentation.MediaTrayPresenter;
import lynx.remix.databinding.GalleryWidgetBinding;
import lynx.remix.gallery.GalleryCursorLoader;
import lynx.remix.gallery.IGalleryCursorLoader;
import lynx.remix.gallery.IMultipleSelectionHandler;
import lynx.remix.gallery.MultipleSelectionHandler;
import lynx.remix.gallery.vm.GalleryWidgetViewModel;
import lynx.remix.util.NativeGalleryPickerPlatformUtils;

import rx.functions.Action1;

/**
 * The gallery tab of the media tray: a grid of the device's photos and videos (read from
 * MediaStore by a GalleryCursorLoader), of which several can be picked and sent together, and a
 * button that opens the system's picker instead. The view model is built with the view and
 * dropped with it.
 */
public class GalleryWidget extends KikScopedDialogFragment implements IMediaTrayFragment {

    /** The id of the gallery's cursor loader in this fragment's LoaderManager. */
    static final int GALLERY_LOADER_ID = 1;

    @Inject
    protected Mixpanel _mixpanel;

    private KikChatFragment.MediaTrayCallback mediaTrayCallback;
    private IGalleryCursorLoader cursorLoader;
    private IMultipleSelectionHandler selectionHandler;
    private GalleryWidgetViewModel viewModel;
    private IContentCallback contentCallback;
    private boolean trackOpenedPending;
    private Action1<String> selectionRemovedListener;

    private final IMultipleSelectionHandler.SelectionCallback selectionCallback = new IMultipleSelectionHandler.SelectionCallback() {
        @Override
        public void onSelectionRemoved(String key) {
            rebindGrid();
            if (selectionRemovedListener != null) {
                selectionRemovedListener.call(key);
            }
        }

        @Override
        public void onSelectionChanged() {
            rebindGrid();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        getCoreComponent().inject(this);
        super.onCreate(savedInstanceState);
        selectionHandler = new MultipleSelectionHandler(selectionCallback, allowMultipleSend());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        GalleryWidgetBinding binding = GalleryWidgetBinding.inflate(inflater, container, false);
        GalleryWidgetViewModel vm = getViewModel();
        vm.attach(getCoreComponent(), getNavigator());
        if (contentCallback != null) {
            vm.onActive(contentCallback);
        }
        binding.setModel(vm);
        if (trackOpenedPending) {
            trackOpened();
        }
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        if (viewModel != null) {
            viewModel.deactivate();
            viewModel.detach();
            viewModel = null;
        }
        if (cursorLoader != null) {
            cursorLoader.teardown();
            cursorLoader = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        destroy();
        super.onDestroy();
    }

    private void rebindGrid() {
        if (cursorLoader != null) {
            cursorLoader.forceRebind();
        }
    }

    /** Told the selection id (ContentMessage.getUniqueSelectionId) of each pick the user undoes. */
    public void setSelectionRemovedListener(Action1<String> listener) {
        selectionRemovedListener = listener;
    }

    /** Undoes the pick with that selection id as a second tap on it does; false when the grid holds no such pick. */
    public boolean deselect(String selectionId) {
        if (selectionHandler == null || !selectionHandler.isSelected(selectionId)) {
            return false;
        }
        selectionHandler.deselect(selectionId);
        return true;
    }

    public GalleryWidgetViewModel getViewModel() {
        if (viewModel == null) {
            if (cursorLoader == null) {
                cursorLoader = new GalleryCursorLoader(GALLERY_LOADER_ID, getContext(), getLoaderManager());
            }
            viewModel = new GalleryWidgetViewModel(cursorLoader, mediaTrayCallback, selectionHandler);
        }
        return viewModel;
    }

    /**
     * The system picker (opened by the view model through the navigator, with request code 1 below
     * API 19 and 2 above) answers here; the picked item is sent like a tapped one.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if ((requestCode == NativeGalleryPickerPlatformUtils.SELECT_CONTENT_PRE_KITKAT
                || requestCode == NativeGalleryPickerPlatformUtils.SELECT_CONTENT_POST_KITKAT)) {
            if (resultCode == Activity.RESULT_OK && data != null && data.getData() != null && viewModel != null) {
                viewModel.handleNativePickerResult(data, requestCode);
            }
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onActive(IContentCallback contentCallback) {
        this.contentCallback = contentCallback;
        if (viewModel != null) {
            viewModel.onActive(contentCallback);
        }
    }

    /** Leaves the tab: selections that were not sent are dropped. */
    @Override
    public void destroy() {
        if (selectionHandler != null) {
            selectionHandler.refreshItems();
        }
        mediaTrayCallback = null;
        contentCallback = null;
    }

    @Override
    public void setMediaTrayCallback(KikChatFragment.MediaTrayCallback callback) {
        this.mediaTrayCallback = callback;
    }

    @Override
    public void notifyModeChange(MediaTrayPresenter.MediaTrayMode mode) {
        // The grid looks the same in every tray mode.
    }

    @Override
    public void trackOpened() {
        if (_mixpanel != null) {
            trackOpenedPending = false;
            _mixpanel.track("Gallery Tray Opened")
                    .put("Is Landscape", KikApplication.inLandscapeOrientation())
                    .forwardToAugmentum()
                    .send();
        } else {
            trackOpenedPending = true;
        }
    }

    @Override
    public boolean allowMultipleSend() {
        return true;
    }
}
