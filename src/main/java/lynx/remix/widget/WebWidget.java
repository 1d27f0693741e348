package lynx.remix.widget;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenterex.interfaces.IMediaTrayFragment;
import com.fenterex.xdata.model.browser.XBrowserHistoryItem;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import kik.core.interfaces.IContentCallback;
import kik.core.web.IBrowserHistory;

import lynx.remix.chat.fragment.KikChatFragment;
import lynx.remix.chat.fragment.KikScopedDialogFragment;
import lynx.remix.chat.presentation.MediaTrayPresenter;
import lynx.remix.chat.vm.widget.WebTrayItemViewModel;
import lynx.remix.chat.vm.widget.WebTrayViewModel;
import lynx.remix.databinding.WebWidgetLayoutBinding;

/**
 * The web tab of the media tray: the web apps (the pages opened in the card screen, handed in with
 * setWebApps when the view is built), one cell each; a tap opens the app's page. The view model is
 * built with the view and dropped with it.
 */
public class WebWidget extends KikScopedDialogFragment implements IMediaTrayFragment {

    @Inject
    protected IBrowserHistory browserHistory;
    private final List<WebTrayItemViewModel> webApps = new ArrayList<>();
    private KikChatFragment.MediaTrayCallback mediaTrayCallback;
    private WebTrayViewModel viewModel;
    private WebWidgetLayoutBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        getCoreComponent().inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = WebWidgetLayoutBinding.inflate(inflater, container, false);
        setWebApps(openedPages());
        WebTrayViewModel vm = getViewModel();
        vm.setIsLandscape(getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE);
        vm.attach(getCoreComponent(), getNavigator());
        binding.setModel(vm);
        return binding.getRoot();
    }

    /** The apps are the pages opened in the card screen, newest first. */
    private List<WebTrayItemViewModel> openedPages() {
        List<WebTrayItemViewModel> apps = new ArrayList<>();
        for (XBrowserHistoryItem page : browserHistory.getPages()) {
            apps.add(new WebTrayItemViewModel(page.getTitle() == null || page.getTitle().isEmpty() ? page.getUrl() : page.getTitle(),
                    page.getUrl(), page.getFaviconUrl()));
        }
        return apps;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (viewModel != null) {
            viewModel.setIsLandscape(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE);
        }
    }

    @Override
    public void onDestroyView() {
        if (viewModel != null) {
            viewModel.detach();
            viewModel = null;
        }
        binding = null;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        destroy();
        super.onDestroy();
    }

    /** The apps to offer; takes effect when the view is next built. */
    public void setWebApps(List<WebTrayItemViewModel> apps) {
        webApps.clear();
        if (apps != null) {
            webApps.addAll(apps);
        }
    }

    public WebTrayViewModel getViewModel() {
        if (viewModel == null) {
            viewModel = new WebTrayViewModel(webApps, mediaTrayCallback);
        }
        return viewModel;
    }

    /**
     * The web apps open pages; they resolve no content into the message. Shown again, the tab lists the pages
     * opened in the card screen since its view was built.
     */
    @Override
    public void onActive(IContentCallback contentCallback) {
        if (binding != null && viewModel != null) {
            setWebApps(openedPages());
            viewModel.setApps(webApps);
            // bound again, the list lays the apps out in as many columns as there are now
            binding.setModel(viewModel);
        }
    }

    @Override
    public void destroy() {
        mediaTrayCallback = null;
    }

    @Override
    public void setMediaTrayCallback(KikChatFragment.MediaTrayCallback callback) {
        this.mediaTrayCallback = callback;
    }

    @Override
    public void notifyModeChange(MediaTrayPresenter.MediaTrayMode mode) {
    }

    /** The view model reports the opening itself when it is attached. */
    @Override
    public void trackOpened() {
    }

    @Override
    public boolean allowMultipleSend() {
        return false;
    }
}
