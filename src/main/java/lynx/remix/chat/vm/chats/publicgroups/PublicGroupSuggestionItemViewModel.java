/*
 * List row for one suggested hashtag in public group discovery; its item id is derived from the
 * hashtag object's hash code. attach must run before headerText or onItemClick, because resources
 * and metricsService stay null until component.inject fills them. A click records a
 * trending-tapped metric and then navigates to a public group search for the raw hashtag.
 */
package lynx.remix.chat.vm.chats.publicgroups;

import android.content.res.Resources;

import com.fenterex.components.CoreComponent;
import com.fenterex.metrics.events.PublicgroupdiscoverTrendingTapped;
import com.fenterex.metrics.service.MetricsService;
import com.fenterex.valkyrie.core.publicgroups.SuggestedHashtag;

import javax.inject.Inject;

import kik.core.interfaces.IAbManager;
import kik.core.util.KikGroupUtils;

import lynx.remix.R;
import lynx.remix.chat.vm.INavigator;
import lynx.remix.chat.vm.IPublicGroupSearchViewModel;

public class PublicGroupSuggestionItemViewModel extends AbstractPublicGroupItemViewModel
        implements IPublicGroupSuggestionItemViewModel {
    @Inject
    IAbManager abManager;

    @Inject
    Resources resources;

    @Inject
    MetricsService metricsService;

    private final SuggestedHashtag suggestedHashtag;

    public PublicGroupSuggestionItemViewModel(
            SuggestedHashtag suggestedHash,
            boolean isLastInSection,
            boolean firstInTheList) {
        // The row id is suggestedHash.hashCode(), so two suggestions with equal hash codes get the
        // same id; a null hashtag fails here with a NullPointerException.
        super(suggestedHash.hashCode(), isLastInSection, firstInTheList);
        suggestedHashtag = suggestedHash;
    }

    @Override
    public void attach(CoreComponent component, INavigator navigator) {
        super.attach(component, navigator);
        // Injection runs after super.attach, so the injected fields are only usable once attach
        // has returned.
        component.inject(this);
    }

    @Override
    public IPublicGroupItemViewModel.LayoutType layoutType() {
        return IPublicGroupItemViewModel.LayoutType.Suggested;
    }

    @Override
    public String hashtag() {
        // The display value is passed through KikGroupUtils.ensureHashtagAtFront, while the search
        // started in onItemClick uses the raw value without that step.
        return KikGroupUtils.ensureHashtagAtFront(this.suggestedHashtag.getRawHashtag());
    }

    @Override
    public String headerText() {
        return resources.getString(R.string.suggested_groups_header);
    }

    @Override
    public void onItemClick() {
        // The metric is sent before navigation, so it is recorded even if navigation does nothing.
        metricsService.track(PublicgroupdiscoverTrendingTapped.builder().build());
        // The anonymous search request carries the raw hashtag, a null source and no tutorial.
        getNavigator().navigateTo(new IPublicGroupSearchViewModel() {

            @Override
            public String getSearch() {
                return suggestedHashtag.getRawHashtag();
            }

            @Override
            public String getSource() {
                return null;
            }

            @Override
            public boolean shouldShowTutorial() {
                return false;
            }
        });
    }
}
