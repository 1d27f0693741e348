/*
 * Media tray fragment for smileys. After the host supplies the tray callback and the request
 * handler, onCreateView builds and attaches the tray view model. Short clicks go straight to the
 * tray callback. Long clicks build a popup view model for the smiley's category, inflate the popup
 * chooser for it and hand that view to the request handler. popupShowing and popupViewModel hold
 * the popup state: dismissDialogs and dialogDismissed reset both, while onDestroyView only
 * detaches the model. Tray opening is tracked through the injected tracker, and the event is
 * deferred with trackPending when injection hasn't happened yet.
 */
package lynx.remix.widget;

import android.databinding.BindingAdapter;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.fenterex.interfaces.IMediaTrayFragment;
import com.fenterex.ui.fragment.FragmentBase;
import com.zenlafen.remix.Mixpanel;
import com.zenlafen.remix.smileys.Smiley;
import com.zenlafen.remix.smileys.SmileyManager;

import javax.inject.Inject;

import kik.core.interfaces.IContentCallback;

import lynx.remix.R;
import lynx.remix.chat.fragment.KikChatFragment;
import lynx.remix.chat.fragment.KikScopedDialogFragment;
import lynx.remix.chat.presentation.MediaTrayPresenter;
import lynx.remix.chat.presentation.MediaTrayPresenterImpl;
import lynx.remix.chat.vm.KikNavigator;
import lynx.remix.chat.vm.widget.ISmileyWidgetViewModel;
import lynx.remix.chat.vm.widget.SmileyPopupViewModel;
import lynx.remix.chat.vm.widget.SmileyWidgetViewModel;
import lynx.remix.databinding.PopupSmileyChooserBinding;
import lynx.remix.databinding.SmileyWidgetLayoutBinding;
import lynx.remix.interfaces.ContentRequestHandler;

import rx.functions.Func1;

public class SmileyWidget extends KikScopedDialogFragment implements IMediaTrayFragment,
        MediaTrayPresenterImpl.SmileyClickListener {

    @Inject
    protected Mixpanel _mixpanel;
    @Inject
    protected SmileyManager _smileyManager;

    /**
     * Root view of the tray, used as the parent when inflating the smiley popup
     */
    private ViewGroup trayView;
    /**
     * Set through setMediaTrayCallback. It must be set before onCreateView, which hands it to the
     * view model, and before trackOpened, a smiley click or dismissDialogs, all of which
     * dereference it.
     */
    private KikChatFragment.MediaTrayCallback mediaTrayCallback;
    /**
     * Set through setSmileyRequestHandler. It receives the popup view on every long click.
     */
    private ContentRequestHandler smileyRequestHandler;
    private ISmileyWidgetViewModel viewModel;
    /**
     * Inflates the actual views for us.
     */
    private LayoutInflater layoutInflater;

    /**
     * Created in onCreateView and shared by the tray view model and every popup view model
     * attached later.
     */
    private KikNavigator navigator;
    /**
     * Whether the alternate smiley popup is currently showing
     */
    private boolean popupShowing = false;
    /**
     * View model of the alternate smiley popup currently attached, if any
     */
    private SmileyPopupViewModel popupViewModel;

    /**
     * Whether tracking of the tray opening has to be retried once the view is created
     */

    private boolean trackPending = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Fields are injected before super.onCreate. onResume and trackOpened then rely on
        // _smileyManager and _mixpanel being set.
        getCoreComponent().inject(this);
        super.onCreate(savedInstanceState);
    }


    @Override
    public void onResume() {
        _smileyManager.markSmileyTrayOpened();
        super.onResume();
    }

    @Override
    public void onActive(IContentCallback callback) {
        // The null check lets onActive be called before onCreate has injected the manager, without
        // failing.
        if (_smileyManager != null)
            _smileyManager.markSmileyTrayOpened();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        navigator = new KikNavigator(this);
        // Kept so that onSmileyLongClicked can inflate the popup chooser later.
        layoutInflater = inflater;
        SmileyWidgetLayoutBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.smiley_widget_layout, container, false);
        viewModel = new SmileyWidgetViewModel(this, mediaTrayCallback);
        viewModel.attach(getCoreComponent(), navigator);
        binding.setModel(viewModel);
        // Kept as the parent passed when inflating the popup, so the popup root gets layout params
        // from the tray's root type.
        trayView = (ViewGroup) binding.getRoot();

        // Replays a trackOpened call that came before injection, because at that point the tracker
        // was null and trackPending was set.
        if (trackPending) {
            trackOpened();
        }
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the tray view model, then any popup model. detachPopupModel does nothing when
        // no popup is attached.
        viewModel.detach();
        detachPopupModel();
    }

    @Override
    public void destroy() {
        // Drops the references supplied from outside. The view models are detached in
        // onDestroyView, not here.
        mediaTrayCallback = null;
        smileyRequestHandler = null;
        layoutInflater = null;
        navigator = null;
    }

    @Override
    public void setMediaTrayCallback(KikChatFragment.MediaTrayCallback callback) {
        mediaTrayCallback = callback;
    }


    @Override
    public void trackOpened() {
        // If the tracker isn't injected yet, the event isn't dropped. trackPending makes
        // onCreateView send it later. mediaTrayCallback must already be set.
        if (_mixpanel != null) {
            trackPending = false;
            _mixpanel.track("Smiley Tray Opened")
                    .put("Is Maximized", mediaTrayCallback.isAtMaxSize(0.0f))
                    .put("Is Smiley Tray Help Visible", !_smileyManager.isLongPressCompleted())
                    .forwardToAugmentum()
                    .send();
        } else {
            trackPending = true;
        }


    }

    @Override
    public void notifyModeChange(MediaTrayPresenter.MediaTrayMode mode) {

    }

    @Override
    public void onSmileyClicked(Smiley smiley) {
        // Also passes whether the alternate popup is showing, as set by onSmileyLongClicked and
        // reset by the dismiss paths.
        mediaTrayCallback.onSmileyClicked(smiley, popupShowing);
    }

    @Override
    public boolean onSmileyLongClicked(View view, Smiley smiley) {
        // Detaches any earlier popup model first, so at most one popup model is attached at a
        // time.
        detachPopupModel();
        SmileyPopupViewModel model = new SmileyPopupViewModel(smiley.getCategory(), this);
        model.attach(getCoreComponent(), navigator);
        popupViewModel = model;
        // Inflated against trayView without attaching. The root is then passed with the pressed
        // view to smileyRequestHandler, which must already be set.
        PopupSmileyChooserBinding smileyBinding = DataBindingUtil.inflate(layoutInflater, R.layout.popup_smiley_chooser, trayView, false);
        smileyBinding.setModel(model);
        smileyRequestHandler.handleSmileyLongClick(view, smileyBinding.getRoot());
        popupShowing = true;

        _mixpanel.track("Smiley Alternate Tray Opened")
                .put("Smiley Category", smiley.getCategory())
                .forwardToAugmentum()
                .send();
        return true;
    }

    @Override
    public boolean allowMultipleSend() {
        return true;
    }

    @Override
    public void dismissDialogs() {
        // Asks the tray callback to dismiss the smiley dialog, then resets the popup state the
        // same way dialogDismissed does.
        mediaTrayCallback.dismissSmileyDialog(true);
        popupShowing = false;
        detachPopupModel();
    }

    private void detachPopupModel() {
        if (popupViewModel != null) {
            popupViewModel.detach();
            popupViewModel = null;
        }
    }

    public void setSmileyRequestHandler(ContentRequestHandler smileyTray) {
        smileyRequestHandler = smileyTray;
    }

    public void dialogDismissed() {
        // viewModel is null until onCreateView has run, hence the check.
        if (viewModel != null) {
            viewModel.onDismissDialog();
        }
        popupShowing = false;
        detachPopupModel();
    }

    @BindingAdapter("onTouch")
    public static void bindOnTouch(ImageView imageView, Func1<Integer, Boolean> onTouch) {
        // A null function leaves whatever touch listener the image already had.
        if (onTouch == null) {
            return;
        }
        // Only the masked action is passed on. Whatever the function returns decides whether the
        // touch is consumed.
        imageView.setOnTouchListener((v, event) -> onTouch.call(event.getActionMasked()));
    }

    public class FragmentBundle extends FragmentBase.FragmentBundle {}
}
