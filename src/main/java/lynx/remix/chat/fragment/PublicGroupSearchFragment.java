/*
 * Builds the public-group discovery screen, where a search bar, a result list and an empty or
 * suggestions view share one search-term stream. onCreateView creates the three view models and
 * links them: the bar model's searchTermChanged feeds the list and empty models, and the empty
 * model also watches the list's results and loading state. The search bar layout reports search
 * entry and exit to the models and to this fragment, and the fragment fades its header buttons in
 * response. A custom navigator turns navigation to a search view model into an in-place search.
 * Metrics events mark screen open and close, search focus and the create tap.
 */
package lynx.remix.chat.fragment;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputFilter;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.fenterex.metrics.events.Event;
import com.fenterex.metrics.events.PublicgroupdiscoverCreateTapped;
import com.fenterex.metrics.events.PublicgroupdiscoverScreenClosed;
import com.fenterex.metrics.events.PublicgroupdiscoverScreenOpened;
import com.fenterex.metrics.events.PublicgroupdiscoverSearchTapped;
import com.fenterex.ui.fragment.FragmentBase;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import kik.core.groups.IPublicGroupManager;

import lynx.remix.R;
import lynx.remix.analytics.DatametricalAnalytics;
import lynx.remix.chat.SuggestedPublicGroupsManager;
import lynx.remix.chat.view.AnimatingSearchBarLayout;
import lynx.remix.chat.view.SearchBarView;
import lynx.remix.chat.view.TransitionableSearchBarViewImpl;
import lynx.remix.chat.vm.INavigator;
import lynx.remix.chat.vm.IPublicGroupSearchViewModel;
import lynx.remix.chat.vm.KikNavigator;
import lynx.remix.chat.vm.SimpleStartGroupViewModel;
import lynx.remix.chat.vm.chats.publicgroups.PublicGroupEmptyViewModel;
import lynx.remix.chat.vm.chats.publicgroups.PublicGroupListViewModel;
import lynx.remix.chat.vm.chats.publicgroups.PublicGroupSearchBarViewModel;
import lynx.remix.databinding.FragmentPublicGroupSearchBinding;
import lynx.remix.sdkutils.concurrent.CancellableGroupSearchRunnable;
import lynx.remix.util.RegexInputFilter;

/**
 * Implements TransitionListener so the header buttons follow the layout's search mode through
 * onEnterSearch and onExitSearch.
 */
public class PublicGroupSearchFragment extends KikIqFragmentBase implements AnimatingSearchBarLayout.TransitionListener {

    /**
     * Used only to build the CancellableGroupSearchRunnable that supplies results to the list
     * model.
     */
    @Inject
    protected IPublicGroupManager _publicGroupManager;
    @Inject
    protected SuggestedPublicGroupsManager _suggestedPublicGroupsManager;
    /**
     * This layout is the fragment's root view. onDestroyView and handleBackPress use it, so it
     * must be set by onCreateView first.
     */
    private AnimatingSearchBarLayout searchBarLayout;
    private TransitionableSearchBarViewImpl searchBar;
    /**
     * Created lazily by getNavigator and kept for later calls.
     */
    private KikNavigator navigator;

    private View addButton;
    private View backButton;
    private View titleView;

    @Inject
    protected  DatametricalAnalytics mDatametricalAnalytics;

    private FragmentBundle bundle = new FragmentBundle();

    /**
     * Injection runs before the base onCreate so the injected managers and analytics are ready.
     * The arguments are loaded so onCreateView can read the initial search and source.
     */
    @Override
    public void onCreate(Bundle savedInstance) {
        getCoreComponent().inject(this);

        super.onCreate(savedInstance);
        bundle.setBundle(getArguments());
    }

    /**
     * Gives the base class the event to report as the screen-opened metric.
     */
    @Override
    @Nullable
    protected Event screenOpenedEvent() {
        return PublicgroupdiscoverScreenOpened.builder().build();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        String initialSearch = bundle.getSearch();

        // The same initialSearch seeds the bar, the search runnable and the list model, so all
        // three start on the same term.
        PublicGroupSearchBarViewModel searchBarModel = new PublicGroupSearchBarViewModel(initialSearch);

        PublicGroupListViewModel listViewModel = new PublicGroupListViewModel(
                searchBarModel.searchTermChanged(),
                new CancellableGroupSearchRunnable(initialSearch, _publicGroupManager),
                initialSearch,
                bundle.getSource()
        );

        // The empty model is given the list model's hasResults and loadingSuggestions streams,
        // plus the list model itself, so it can choose between empty, loading and suggestion
        // states.
        PublicGroupEmptyViewModel emptyViewModel = new PublicGroupEmptyViewModel(
                searchBarModel.searchTermChanged(),
                listViewModel.hasResults(),
                listViewModel.loadingSuggestions(),
                listViewModel
        );

        // Each model is attached before the binding gets it.
        attachVm(searchBarModel);
        attachVm(listViewModel);
        attachVm(emptyViewModel);

        FragmentPublicGroupSearchBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_public_group_search, container, false);
        binding.setSearchBarModel(searchBarModel);
        binding.setSearchResultsModel(listViewModel);
        binding.setEmptyModel(emptyViewModel);
        // The empty-view container and its nested quick-suggestions view each take the empty model
        // through their own setter, separate from the top-level binding.
        binding.emptyViewContainer.setEmptyModel(emptyViewModel);
        binding.emptyViewContainer.quickSuggestionsView.setEmptyModel(emptyViewModel);

        // VM listens to search state change
        searchBarLayout = binding.publicGroupSearchRoot;
        searchBarLayout.addTransitionListener(searchBarModel);
        searchBarLayout.addTransitionListener(emptyViewModel);
        // The fragment listens too, so it can disable and fade the header buttons. The bar model
        // is also set as the layout's transition ruleset delegate.
        searchBarLayout.addTransitionListener(this);
        searchBarLayout.setTransitionRulesetDelegate(searchBarModel);

        searchBar = searchBarLayout.findViewById(R.id.floating_search_bar);
        // The RegexInputFilter is given a pattern of ASCII letters, digits, underscore and dot.
        // LengthFilter caps the text at 32 characters, so anything pasted past 32 is cut off.
        searchBar.getSearchField().setFilters(new InputFilter[] { new RegexInputFilter("^[a-zA-Z_0-9\\.]+$"), new InputFilter.LengthFilter(32) });
        // The event can be null when the IME sends an action ID, so the Enter key check tests for
        // null first. On GO, DONE or Enter the keyboard closes, focus clears and true consumes the
        // action. Any other action returns false for default handling.
        searchBar.getSearchField().setOnEditorActionListener((final TextView v, int actionId, KeyEvent event) -> {
            if (actionId == EditorInfo.IME_ACTION_GO || // on some device
                actionId == EditorInfo.IME_ACTION_DONE || // on some device
                (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER))// on some device
            {
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                v.clearFocus();
                return true;
            }
            return false;
        });
        // Only focus changes are handled. Each time the field gains focus a search-tapped event is
        // sent, so focusing it again reports again.
        searchBar.addOnSearchTextChangedHandler(new SearchBarView.OnSearchTextChangedHandler() {
            @Override
            public void onSearchTextChanged(String text) {

            }

            @Override
            public void onClearSearchButtonClicked() {

            }

            @Override
            public void onBackPressedFromSearchField() {

            }

            @Override
            public void onSearchFieldFocusChanged(boolean hasFocus) {
                if (hasFocus)
                {
                    _metricsService.track(PublicgroupdiscoverSearchTapped.builder().build());
                }
            }
        });

        addButton = searchBarLayout.findViewById(R.id.add_button);
        backButton = searchBarLayout.findViewById(R.id.back_button);
        titleView = searchBarLayout.findViewById(R.id.title_view);
        // Opens the start-group flow with a SimpleStartGroupViewModel created with true, then
        // records the create tap.
        addButton.setOnClickListener(view -> {
            getNavigator().navigateTo(new SimpleStartGroupViewModel(true));
            _metricsService.track(PublicgroupdiscoverCreateTapped.builder().build());
        });

        // Sent each time the view is created, not once per fragment.
        mDatametricalAnalytics.trackFirebaseEvent("pg_suggestions");

        return searchBarLayout;
    }

    /**
     * Listeners and the delegate are cleared so the layout holds no references to the discarded
     * view models or to this fragment. The screen-closed event is sent once per view destruction.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        searchBarLayout.removeTransitionListeners();
        searchBarLayout.setTransitionRulesetDelegate(null);

        _metricsService.track(PublicgroupdiscoverScreenClosed.builder().build());
    }

    /**
     * The search bar layout gets first refusal, for example to leave search mode. The base class
     * handles back only when the layout returns false.
     */
    @Override
    public boolean handleBackPress() {
        return searchBarLayout.onBackPressed() || super.handleBackPress();
    }

    /**
     * Overrides navigateTo for IPublicGroupSearchViewModel so that a search request runs in place
     * through startSearch instead of opening a new screen.
     */
    @Override
    public INavigator getNavigator() {
        if (navigator == null)
        {
            navigator = new KikNavigator(this) {
                @Override
                public void navigateTo(IPublicGroupSearchViewModel nextVm) {
                    startSearch(nextVm.getSearch());
                }
            };
        }
        return navigator;
    }

    /**
     * Enters search mode, drops focus from the field, then fills in the term, so the results show
     * without the field being active for editing.
     */
    private void startSearch(String search) {
        searchBarLayout.enterSearch();
        searchBar.clearSearchFocus();
        searchBar.setSearchText(search);

        // don't show keyboard
        hideKeyboard();
    }

    /**
     * The buttons are disabled as well as faded, because a view at alpha 0 still takes clicks.
     */
    @Override
    public void onEnterSearch() {
        addButton.setEnabled(false);
        backButton.setEnabled(false);
        hideButtons();
    }

    @Override
    public void onExitSearch(String lastSearchText) {
        addButton.setEnabled(true);
        backButton.setEnabled(true);
        showButtons();
    }

    private void hideButtons() {
        animateButtons(1.f, 0.f);
    }

    private void showButtons() {
        animateButtons(0.f, 1.f);
    }

    /**
     * All three header views animate together over 200 ms from fromAlpha to toAlpha. For example,
     * hiding runs 1 to 0. Each start sets the views to fromAlpha, so a reversal mid-fade jumps
     * before it animates.
     */
    private void animateButtons(float fromAlpha, float toAlpha) {
        List<Animator> animators = new ArrayList<>();
        animators.add(ObjectAnimator.ofFloat(backButton, View.ALPHA, fromAlpha, toAlpha));
        animators.add(ObjectAnimator.ofFloat(titleView, View.ALPHA, fromAlpha, toAlpha));
        animators.add(ObjectAnimator.ofFloat(addButton, View.ALPHA, fromAlpha, toAlpha));

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animators);
        animatorSet.setDuration(200);
        animatorSet.start();
    }

    @Override
    protected int getTitleResource() {
        return R.string.public_groups_title;
    }

    /**
     * Stores the initial search under "hashtagSearch" and the entry source under "introSource".
     * The setters chain, and the private getters are read only by the enclosing fragment.
     */
    public static class FragmentBundle extends FragmentBase.FragmentBundle {
        public FragmentBundle setSearch(String search) {
            putString("hashtagSearch", search);

            return this;
        }

        private String getSearch() {
            return getString("hashtagSearch");
        }

        public FragmentBundle setSource(String source) {
            putString("introSource", source);

            return this;
        }

        private String getSource() {
            return getString("introSource");
        }
    }
}
