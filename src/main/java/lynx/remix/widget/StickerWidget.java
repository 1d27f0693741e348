/*
 * A dialog fragment that serves as the sticker page of the media tray: it inflates a data-bound
 * layout around a lazily built StickerWidgetViewModel and passes tray events such as activation
 * and pause on to it. The content callback, tray callback and contact identifier reach the view
 * model only through its constructor, so their setters must run before the view model is first
 * built. Dependencies, `_mixpanel` among them, are injected in onCreate. A trackOpened call that
 * arrives before injection is remembered and replayed when the view is created, and destroy clears
 * the stored callbacks and identifier.
 */
package lynx.remix.widget;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.fenterex.interfaces.IMediaTrayFragment;
import com.zenlafen.remix.Mixpanel;

import javax.inject.Inject;

import kik.core.interfaces.IContentCallback;

import lynx.remix.R;
import lynx.remix.chat.KikApplication;
import lynx.remix.chat.fragment.KikChatFragment;
import lynx.remix.chat.fragment.KikScopedDialogFragment;
import lynx.remix.chat.fragment.PopUpResultCallback;
import lynx.remix.chat.presentation.MediaTrayPresenter;
import lynx.remix.chat.vm.widget.StickerWidgetViewModel;

public class StickerWidget extends KikScopedDialogFragment implements IMediaTrayFragment{

    @Inject
    protected Mixpanel _mixpanel;
    /**
     * These pixel sizes are read from dimension resources once, when the class is loaded.
     */
    public final static int STICKER_LENGTH = KikApplication.getPixelSizeFromDimen(R.dimen.sticker_cell_length);
    public final static int TAB_CELL_WIDTH = KikApplication.getPixelSizeFromDimen(R.dimen.sticker_tab_length);
    public final static int TAB_CELL_HEIGHT = KikApplication.getPixelSizeFromDimen(R.dimen.sticker_tab_bar_height);
    private String contactIdentifier;
    protected StickerWidgetViewModel _stickerWidgetViewModel;
    private PopUpResultCallback contentMessageCallback;
    private KikChatFragment.MediaTrayCallback mediaTrayCallback;
    /**
     * Set when trackOpened runs before `_mixpanel` has been injected, so that onCreateView can
     * send the event later.
     */
    private boolean trackOpenedPending = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection comes before super.onCreate, so the injected fields, `_mixpanel` included, are
        // already in place for every later lifecycle step.
        getCoreComponent().inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        ViewDataBinding binding =
                DataBindingUtil.inflate(inflater, R.layout.sticker_widget, container, false);
        // getViewModel builds the view model here if none exists yet, using whatever callbacks and
        // identifier have been set at this point.
        getViewModel().attach(getCoreComponent(), getNavigator());
        binding.setVariable(20, getViewModel());
        binding.setVariable(35, getViewModel().getTabModel());
        // This replays an open event that was deferred because `_mixpanel` was still null when
        // trackOpened was called.
        if(trackOpenedPending) {
            trackOpened();
        }
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // The view model is detached and dropped, so the next onCreateView builds a fresh one from
        // the current field values.
        _stickerWidgetViewModel.detach();
        _stickerWidgetViewModel = null;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        destroy();
        super.onDestroy();
    }

    @Override
    protected void displayErrorDialog(String s, String s1) {
        // Only the second string reaches the user, shown as a long toast; the first argument is
        // ignored.
        Toast.makeText(getContext(), s1, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onActive(IContentCallback contentCallback){
        getViewModel().onActive(contentCallback);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pending recent stickers are sent on every pause, after the base class has run its own
        // pause handling.
        getViewModel().sendPendingRecents();
    }

    @Override
    public void destroy(){
        // Once these fields are cleared, any view model built afterwards by getViewModel receives
        // nulls.
        contentMessageCallback = null;
        mediaTrayCallback = null;
        contactIdentifier = null;
    }

    @Override
    public void setMediaTrayCallback(KikChatFragment.MediaTrayCallback callback){
        this.mediaTrayCallback = callback;
    }

    @Override
    public boolean allowMultipleSend(){
        return true;
    }

    @Override
    public void trackOpened(){
        // With no tracker injected yet the event is deferred; the pending flag is cleared only
        // when an event is actually sent.
        if(_mixpanel != null) {
            trackOpenedPending = false;
            _mixpanel.track("Stickers Tab Opened")
                    .put("Is Landscape", KikApplication.inLandscapeOrientation())
                    .forwardToAugmentum()
                    .send();
        } else {
            trackOpenedPending = true;
        }
    }

    @Override
    public void notifyModeChange(MediaTrayPresenter.MediaTrayMode mediaTrayMode) {
        // Nothing for now
    }

    public void setContentMessageCallback(PopUpResultCallback callback){
        this.contentMessageCallback = callback;
    }

    public void setContactIdentifier(String contactIdentifier) {
        this.contactIdentifier = contactIdentifier;
    }

    /**
     * The view model is built on first use from the field values as they stand at that moment;
     * later setter calls do not reach a view model that already exists.
     */
    public StickerWidgetViewModel getViewModel() {
        if (_stickerWidgetViewModel == null) {
            _stickerWidgetViewModel = new StickerWidgetViewModel(contentMessageCallback, mediaTrayCallback, contactIdentifier);
        }
        return _stickerWidgetViewModel;
    }
}
