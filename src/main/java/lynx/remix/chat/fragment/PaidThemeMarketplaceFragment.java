/*
 * Presents the paid theme marketplace list in the conversation theme picker layout and keeps the
 * screen in portrait while the view exists. onCreateView builds a
 * PaidThemeMarketplaceListViewModel with a metrics delegate, then attaches and binds it. On API
 * level 21 and above, it also follows the selected theme and colors the status bar from that
 * theme's status bar style. onDestroyView releases the orientation lock.
 */
package lynx.remix.chat.fragment;

import android.content.pm.ActivityInfo;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenterex.sdkutils.DeviceVersion;
import com.fenterex.ui.fragment.FragmentBase;

import javax.inject.Inject;

import kik.core.interfaces.IProductEventsMetricsHelper;
import kik.core.themes.items.IStyle;
import kik.core.themes.items.StyleIdentifier;

import lynx.remix.R;
import lynx.remix.chat.theming.ThemeMetricsDelegate;
import lynx.remix.chat.vm.IConvoThemeListViewModel;
import lynx.remix.chat.vm.PaidThemeMarketplaceListViewModel;
import lynx.remix.databinding.FragmentConvoThemePickerBinding;

import rx.android.schedulers.AndroidSchedulers;

public class PaidThemeMarketplaceFragment extends KikIqFragmentBase {
    @Inject
    protected IProductEventsMetricsHelper _productEventsMetricsHelper;

    public static class FragmentBundle extends FragmentBase.FragmentBundle {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection here runs after super.onCreate, so _productEventsMetricsHelper is null during
        // the base onCreate. It must still be set before onCreateView reads it.
        getCoreComponent().inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentConvoThemePickerBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_convo_theme_picker, container, false);
        View rootView = binding.getRoot();
        // _metricsService is filled by the base-class injection. The metrics delegate receives
        // null as its third argument.
        IConvoThemeListViewModel themeListVM = new PaidThemeMarketplaceListViewModel(new ThemeMetricsDelegate(_metricsService, _productEventsMetricsHelper, null));
        attachVm(themeListVM);
        binding.setModel(themeListVM);
        // Status bar tinting is done only on API level 21 or later. Below that level the theme
        // list still works, but the status bar keeps its color.
        if(DeviceVersion.atLeast(21)) {
            // Theme changes are observed on the Android main thread because the handler changes
            // the status bar. The subscription is handed to safeSubscribe.
            safeSubscribe(themeListVM.selectedTheme().observeOn(AndroidSchedulers.mainThread()).subscribe(theme -> {
                IStyle statusBarStyle = theme.getStyleFor(StyleIdentifier.STATUS_BAR);
                // A theme whose status bar style has a background string such as "#336699" is
                // parsed into that color. A missing style or an absent color falls back to the
                // grey resource.
                if(statusBarStyle != null && statusBarStyle.getBackgroundColor().isPresent()) {
                    setStatusBarColor(Color.parseColor(statusBarStyle.getBackgroundColor().get()));
                } else {
                    setStatusBarColor(getResources().getColor(R.color.status_bar_grey_v2));
                }
            }, e -> {
            }));
        }
        // Portrait is forced on every view creation and is reset to unspecified in onDestroyView.
        setScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // The orientation is reset before super.onDestroyView runs.
        setScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        super.onDestroyView();
    }
}
