/*
 * Shows a picker of chat themes for one conversation and reports back whether the theme changed.
 * The conversation id travels in the arguments through FragmentBundle and is read in onCreate,
 * which also injects dependencies and builds the spend-offer registrar; onResume registers offers
 * each time the screen returns. onCreateView builds and binds the list view model, tints the
 * status bar to match the selected theme, and locks portrait orientation, which onDestroyView
 * undoes. Picking a theme stores a boolean under HAS_THEME_CHANGED in the result bundle and closes
 * the fragment.
 */
package lynx.remix.chat.fragment;

import android.content.pm.ActivityInfo;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenterex.kin.IKinStellarSDKController;
import com.fenterex.kin.KikNativeSpendOfferFragmentRegistrar;
import com.fenterex.sdkutils.DeviceVersion;
import com.fenterex.ui.fragment.FragmentBase;

import javax.inject.Inject;

import kik.core.datatypes.ConvoId;
import kik.core.interfaces.IProductEventsMetricsHelper;
import kik.core.interfaces.IStorage;
import kik.core.themes.items.IStyle;
import kik.core.themes.items.StyleIdentifier;
import kik.core.util.Callback;

import lynx.remix.R;
import lynx.remix.chat.theming.ThemeMetricsDelegate;
import lynx.remix.chat.vm.ConvoThemes.ConvoThemePickerListViewModel;
import lynx.remix.chat.vm.IConvoThemeListViewModel;
import lynx.remix.databinding.FragmentConvoThemePickerBinding;
import lynx.remix.util.DeviceUtils;

import rx.android.schedulers.AndroidSchedulers;

public class ConvoThemePickerFragment extends KikIqFragmentBase {

    /**
     * Key for the boolean in this fragment's result data.
     */
    public static final String HAS_THEME_CHANGED = "HAS_THEME_CHANGED";

    @Inject
    protected IKinStellarSDKController _kinStellarSDKController;

    @Inject
    protected IProductEventsMetricsHelper _productEventsMetricsHelper;

    @Inject
    protected IStorage _storage;

    private ConvoId convoId;
    private IConvoThemeListViewModel themeListViewModel;
    private KikNativeSpendOfferFragmentRegistrar spendOfferRegistrar;

    public static class FragmentBundle extends FragmentBase.FragmentBundle {

        public ConvoThemePickerFragment.FragmentBundle setConvoId(ConvoId convoId) {
            // The key is this class's canonical name plus ".ConvoId" and is shared with
            // getConvoId, so both must stay in sync. The id round-trips as a string, so the
            // ConvoId constructor must accept whatever its toString produces.
            putString(ConvoThemePickerFragment.class.getCanonicalName() + ".ConvoId", convoId.toString());
            return this;
        }

        public ConvoId getConvoId() {
            // A missing key does not throw; the supplied default is passed to ConvoId instead.
            String convoIdString = getString(ConvoThemePickerFragment.class.getCanonicalName() + ".ConvoId", "");
            return new ConvoId(convoIdString);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs before the registrar is built below, because the registrar takes the
        // injected controller and metrics service.
        getCoreComponent().inject(this);

        FragmentBundle fragmentBundle = new FragmentBundle();
        fragmentBundle.setBundle(getArguments());
        this.convoId = fragmentBundle.getConvoId();

        spendOfferRegistrar = new KikNativeSpendOfferFragmentRegistrar(getContext(),
                DeviceUtils.kinSupportedDevice(), _kinStellarSDKController,
                _metricsService, AndroidSchedulers.mainThread());
    }

    @Override
    public void onResume() {
        super.onResume();
        spendOfferRegistrar.registerNativeSpendOffersFromFragment(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentConvoThemePickerBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_convo_theme_picker, container, false);

        View view = binding.getRoot();

        // The result is stored before finish, so it is already in place when the fragment closes.
        Callback<Boolean> onThemeSelected = hasThemeChanged -> {
            Bundle bundle = new Bundle();
            bundle.putBoolean(HAS_THEME_CHANGED, hasThemeChanged);
            setResultData(bundle);

            finish();
        };

        // Needs convoId, so it depends on onCreate having run first, which the fragment lifecycle
        // ensures.
        this.themeListViewModel = new ConvoThemePickerListViewModel(convoId, new ThemeMetricsDelegate(_metricsService, _productEventsMetricsHelper, convoId), onThemeSelected);
        attachVm(themeListViewModel);

        binding.setModel(themeListViewModel);

        // Status bar colouring is skipped below Lollipop; on those versions this code leaves the
        // bar unchanged.
        if(DeviceVersion.atLeast(Build.VERSION_CODES.LOLLIPOP)) {
            safeSubscribe(themeListViewModel.selectedTheme()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(theme -> {
                        IStyle style = theme.getStyleFor(StyleIdentifier.STATUS_BAR);
                        // Uses the theme's STATUS_BAR background when present; for example
                        // "#336699" parses to that opaque colour. A missing style or missing
                        // background falls back to the grey resource.
                        if(style != null && style.getBackgroundColor().isPresent()) {
                            setStatusBarColor(Color.parseColor(style.getBackgroundColor().get()));
                        } else {
                            setStatusBarColor(getResources().getColor(R.color.status_bar_grey_v2));
                        }
                    }, error -> {
                        // errors are ignored
                    }));
        }

        View recyclerView = view.findViewById(R.id.convo_theme_picker_recycler_view);
        recyclerView.setFocusable(false);

        // Paired with the reset to SCREEN_ORIENTATION_UNSPECIFIED in onDestroyView.
        setScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        return view;
    }

    @Override
    public void onDestroyView() {
        setScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        super.onDestroyView();
    }

    @Override
    public boolean handleBackPress() {
        // Back handling is left to the view model, and its boolean is returned unchanged.
        return themeListViewModel.onBackPressed();
    }
}
