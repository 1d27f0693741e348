/*
 * Hosts the GIF view model in the media tray. The tray sets the callback and contact identifier
 * before the view is created. getViewModel then builds the model lazily from those values and a
 * GIF API provider that is kept for the fragment's life. Each onCreateView attaches the model and
 * binds it with its child models, and each onDestroyView detaches and drops it, so the next view
 * gets a new model. onActive and trackOpened calls that arrive with no model are stored and
 * replayed when the view is created.
 */
package lynx.remix.widget;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenterex.interfaces.IMediaTrayFragment;
import com.zenlafen.remix.Mixpanel;

import javax.inject.Inject;

import kik.core.interfaces.IContentCallback;
import lynx.remix.chat.fragment.KikChatFragment;
import lynx.remix.chat.fragment.KikScopedDialogFragment;
import lynx.remix.chat.presentation.MediaTrayPresenter;
import lynx.remix.config.KikConfigurations;
import lynx.remix.databinding.GifWidgetBinding;
import lynx.remix.gifs.api.GifApiProvider;
import lynx.remix.gifs.vm.GifWidgetViewModel;
import lynx.remix.util.ISharedPrefProvider;
import lynx.remix.util.ViewModelKeyboardManipulator;

/**
 * The GIF tab of the media tray: search, trending, featured sets, emoji and favourites, with a
 * preview before sending. The GIFs come from the GIF API (GifApiProvider); the view model is built
 * lazily from the tray callback and the chat's jid, and again after each view destruction.
 */
public class GifWidget extends KikScopedDialogFragment implements IMediaTrayFragment, ViewModelKeyboardManipulator {

    /**
     * Injected in onCreate, and null before it.
     */
    @Inject
    protected Mixpanel _mixpanel;
    @Inject
    protected ISharedPrefProvider _sharedPrefProvider;

    /**
     * Read only when a view model is built, so changing it later does not reach an existing model.
     */
    private KikChatFragment.MediaTrayCallback mediaTrayCallback;
    private String contactIdentifier;
    private GifApiProvider apiProvider;
    private GifWidgetViewModel viewModel;
    private GifWidgetBinding binding;
    private IContentCallback pendingContentCallback;
    private boolean trackOpenedPending;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection comes first so the fields are set before the superclass and the views use
        // them.
        getCoreComponent().inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = GifWidgetBinding.inflate(inflater, container, false);
        // Builds the model here if none exists, with the callback and contact identifier the
        // fragment holds now.
        GifWidgetViewModel vm = getViewModel();
        vm.attach(getCoreComponent(), getNavigator());
        binding.setModel(vm);
        binding.setSearchBarModel(vm.getSearchBarModel());
        binding.setSearchResultsModel(vm.getSearchResultsViewModel());
        binding.setFeaturedModel(vm.getFeaturedResultsViewModel());
        binding.setEmojiModel(vm.getEmojiListViewModel());
        binding.setFavouritesModel(vm.getFavouriteListViewModel());
        binding.setTabBarModel(vm.getTabBarModel());
        binding.setGifPreviewModel(vm.getPreviewViewModel());
        // A callback held back by onActive is handed over once, then cleared.
        if (pendingContentCallback != null) {
            vm.onActive(pendingContentCallback);
            pendingContentCallback = null;
        }
        // Replays a trackOpened call that came in before the model existed.
        if (trackOpenedPending) {
            trackOpened();
        }
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        if (viewModel != null) {
            // The next onCreateView builds a new model because this reference is dropped.
            viewModel.detach();
            viewModel = null;
        }
        // Cleared so the keyboard methods see no root once the view is gone.
        binding = null;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Clears the tray's callback, contact identifier and pending callback.
        destroy();
        super.onDestroy();
    }

    public void setContactIdentifier(String contactIdentifier) {
        this.contactIdentifier = contactIdentifier;
    }

    private GifApiProvider getApiProvider() {
        if (apiProvider == null) {
            // Built once and reused by every model this fragment creates.
            apiProvider = new GifApiProvider(_sharedPrefProvider, KikConfigurations.getInstance());
        }
        return apiProvider;
    }

    public GifWidgetViewModel getViewModel() {
        if (viewModel == null) {
            // The fragment itself is passed as the keyboard manipulator.
            viewModel = new GifWidgetViewModel(getApiProvider(), mediaTrayCallback, this, contactIdentifier);
        }
        return viewModel;
    }

    @Override
    public void onActive(IContentCallback contentCallback) {
        if (viewModel != null) {
            viewModel.onActive(contentCallback);
        } else {
            // Stored only until onCreateView. A second call before then replaces the first
            // callback.
            pendingContentCallback = contentCallback;
        }
    }

    @Override
    public void destroy() {
        mediaTrayCallback = null;
        // The view model is left alone, so a model that already exists keeps its own callback and
        // identifier.
        contactIdentifier = null;
        pendingContentCallback = null;
    }

    @Override
    public void setMediaTrayCallback(KikChatFragment.MediaTrayCallback callback) {
        this.mediaTrayCallback = callback;
    }

    @Override
    public void notifyModeChange(MediaTrayPresenter.MediaTrayMode mode) {
    }

    @Override
    public boolean allowMultipleSend() {
        // The GIF tray sends one item at a time.
        return false;
    }

    @Override
    public void trackOpened() {
        if (viewModel != null) {
            trackOpenedPending = false;
            viewModel.trackOpened();
        } else {
            // Deferred until a view model exists, because the model does the tracking.
            trackOpenedPending = true;
        }
    }

    // ---- ViewModelKeyboardManipulator: the search field's keyboard ----

    @Override
    public void showKeyboard() {
        // Prefers the focused view inside the root and falls back to the root itself. Both are
        // null when there is no view.
        View root = binding == null ? null : binding.getRoot();
        View focus = root == null ? null : root.findFocus();
        showKeyBoard(focus != null ? focus : root, true);
    }

    @Override
    public void hideKeyboard() {
        // Passes null once the view is gone.
        hideKeyBoard(binding == null ? null : binding.getRoot());
    }
}
