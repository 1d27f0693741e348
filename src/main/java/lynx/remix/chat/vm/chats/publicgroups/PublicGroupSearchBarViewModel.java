/*
 * Drives the public group search bar and turns typed text into a stream of search term events for
 * the list below. Two behaviour subjects hold its state: searchTermEvents carries each term with a
 * flag saying whether it should be acted on, and searchTextSubject pushes text back into the bar
 * through the binding adapter. Clearing the search sets skipEnterSearch; while it is set, empty
 * input is not forwarded and the next onEnterSearch is swallowed. Exiting resets the flag and
 * restores the initial term. Enter and exit transitions animate list padding only while the
 * initial term is still current.
 */
package lynx.remix.chat.vm.chats.publicgroups;

import android.databinding.BindingAdapter;

import com.fenterex.components.CoreComponent;
import com.fenterex.metrics.events.PublicgroupdiscoverHashtagSearched;
import com.fenterex.metrics.service.MetricsService;
import com.fenterex.util.BindingHelpers;
import com.zenlafen.remix.Mixpanel;

import java.util.EnumSet;

import javax.inject.Inject;

import lynx.remix.chat.view.AnimatingSearchBarLayout;
import lynx.remix.chat.view.SearchBarView;
import lynx.remix.chat.view.TransitionableSearchBarViewImpl;
import lynx.remix.chat.vm.AbstractViewModel;
import lynx.remix.chat.vm.INavigator;
import lynx.remix.util.StringUtils;

import rx.Observable;
import rx.subjects.BehaviorSubject;

/**
 * View model for the search bar at the top of the public group chats view.
 */
public class PublicGroupSearchBarViewModel extends AbstractViewModel implements
        AnimatingSearchBarLayout.TransitionListener,
        AnimatingSearchBarLayout.TransitionRulesetDelegate,
        IPublicGroupSearchBarViewModel
{

    @Inject
    MetricsService metricsService;

    @Inject
    Mixpanel mixpanel;

    /**
     * Seeded with the initial term when one is given, so new subscribers and
     * computeTransitionRules see it before any typing; otherwise it stays empty until the first
     * event.
     */
    private final BehaviorSubject<SearchTermChangeEvent> searchTermEvents;
    private final BehaviorSubject<String> searchTextSubject;
    /**
     * Set by a clear, and reset by the next onEnterSearch or by onExitSearch.
     */
    private boolean skipEnterSearch;
    private final String initialTerm;

    @BindingAdapter("model")
    public static void bindSearchBar(TransitionableSearchBarViewImpl v, final IPublicGroupSearchBarViewModel model)
    {
        // Binds the override stream to the view's setSearchText. The handler below routes text
        // changes and clear clicks back to the model and ignores focus and back-press callbacks.
        BindingHelpers.bindViewProperty(0, v::setSearchText, v, model.searchOverride());
        v.addOnSearchTextChangedHandler ( new SearchBarView.OnSearchTextChangedHandler()
        {
            @Override
            public void onSearchTextChanged(String searchText)
            {
                model.onUserInputChanged(searchText);
            }

            @Override
            public void onSearchFieldFocusChanged(boolean hasFocus)
            {

            }

            @Override
            public void onBackPressedFromSearchField()
            {

            }

            @Override
            public void onClearSearchButtonClicked()
            {
                model.onUserClearedSearch();
            }
        });
    }

    public PublicGroupSearchBarViewModel()
    {
        // With no initial term, both subjects start empty and computeTransitionRules never returns
        // a rule.
        this(null);
    }

    /**
     *
     * @param searchTextDigest If not null or empty, the initial text of the search bar
     */
    public PublicGroupSearchBarViewModel(String searchTextDigest)
    {
        // A null digest becomes "", so initialTerm is never null.
        this.initialTerm = StringUtils.nullToEmpty(searchTextDigest);
        // The seeded event has its forward flag false.
        this.searchTermEvents = StringUtils.isNullOrEmpty(searchTextDigest) ?
                BehaviorSubject.create() :
                BehaviorSubject.create(new SearchTermChangeEvent(initialTerm, false)) ;
        this.searchTextSubject = StringUtils.isNullOrEmpty(searchTextDigest) ? BehaviorSubject.create() : BehaviorSubject.create(initialTerm);
    }

    @Override
    public void attach(CoreComponent component, INavigator navigator)
    {
        component.inject(this);
        super.attach(component, navigator);
    }

    @Override
    public Observable<String> searchOverride()
    {
        return searchTextSubject;
    }

    @Override
    public Observable<SearchTermChangeEvent> searchTermChanged()
    {
        // An event whose term equals the previous one is dropped even if its flag differs. For
        // example, exiting with no initial term after the text was already empty emits nothing.
        return searchTermEvents.distinctUntilChanged(event -> {
            return event.searchTerm;
        });
    }

    @Override
    public void onUserInputChanged(String newSearchTerm)
    {
        // After a clear, an empty string gives shouldForward false while "a" gives true; without a
        // prior clear, every input is forwarded.
        boolean shouldForward = !skipEnterSearch || !StringUtils.isNullOrEmpty(newSearchTerm);
        searchTermEvents.onNext(new SearchTermChangeEvent(newSearchTerm, shouldForward));

        // Every text change is also tracked as a searched event carrying the raw term.
        metricsService.track(PublicgroupdiscoverHashtagSearched.builder()
                .setSearchTerm(new PublicgroupdiscoverHashtagSearched.SearchTerm(newSearchTerm))
                .build());
    }

    @Override
    public void onUserClearedSearch()
    {
        mixpanel.track("Public Group Search Cleared")
                .forwardToAugmentum()
                .send();

        skipEnterSearch = true;
    }

    @Override
    public void onEnterSearch()
    {
        // The first enter after a clear is consumed here and reports nothing.
        if (skipEnterSearch)
        {
            skipEnterSearch = false;
            return;
        }

        // Reports the initial term, not the text currently in the bar.
        metricsService.track(PublicgroupdiscoverHashtagSearched.builder()
                .setSearchTerm(new PublicgroupdiscoverHashtagSearched.SearchTerm(initialTerm))
                .build());
    }

    @Override
    public void onExitSearch(String source)
    {
        skipEnterSearch = false;
        mixpanel.track("Public Group Search Dismissed")
                .put("Source", source)
                .forwardToAugmentum()
                .send();

        // Restores both the term stream and the bar text to the initial term, or to empty when
        // there is none, with forwarding off.
        if (StringUtils.isNullOrEmpty(initialTerm))
        {
            searchTermEvents.onNext(new SearchTermChangeEvent("", false));
            searchTextSubject.onNext("");
        }
        else
        {
            searchTermEvents.onNext(new SearchTermChangeEvent(initialTerm, false));
            searchTextSubject.onNext(initialTerm);
        }
    }

    @Override
    public EnumSet<AnimatingSearchBarLayout.TransitionRules> enterTransitionRules()
    {
        return computeTransitionRules();
    }

    @Override
    public EnumSet<AnimatingSearchBarLayout.TransitionRules> exitTransitionRules()
    {
        return computeTransitionRules();
    }

    private EnumSet<AnimatingSearchBarLayout.TransitionRules> computeTransitionRules()
    {
        // The value is null only before any event reaches a subject created without a seed.
        SearchTermChangeEvent event = searchTermEvents.getValue();
        // For initial term "music", a current term of "music" gives ANIMATE_LIST_PADDING. A
        // current term of "mus", or no initial term at all, gives no rules.
        if (StringUtils.isNullOrEmpty(initialTerm) || event == null)
        {
            return EnumSet.noneOf(AnimatingSearchBarLayout.TransitionRules.class);
        }
        else if (initialTerm.equals(event.searchTerm))
        {
            // the initial search term is still shown
            return EnumSet.of(AnimatingSearchBarLayout.TransitionRules.ANIMATE_LIST_PADDING);
        }
        else
        {
            return EnumSet.noneOf(AnimatingSearchBarLayout.TransitionRules.class);
        }
    }
}
