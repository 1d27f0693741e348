/*
 * Base class for rows of the public-group list. It holds a fixed row id and the row's
 * first-in-section and last-in-section flags. Its group repository is injected when the row is
 * attached. It also keeps the row position and result count that the list sets for analytics.
 * Subclasses can call navigateToGroup on a click, which looks the group up once and opens either a
 * full profile or a display-only one.
 */
package lynx.remix.chat.vm.chats.publicgroups;

import com.fenterex.components.CoreComponent;
import com.fenterex.core.domain.groups.GroupRepository;
import com.fenterex.core.domain.groups.model.DisplayOnlyGroup;

import javax.inject.Inject;

import lynx.remix.chat.vm.AbstractViewModel;
import lynx.remix.chat.vm.INavigator;
import lynx.remix.chat.vm.profile.DisplayOnlyGroupProfileViewModel;
import lynx.remix.chat.vm.profile.IProfileViewModel;
import lynx.remix.chat.vm.profile.ProfileBuilder;

public abstract class AbstractPublicGroupItemViewModel extends AbstractViewModel implements IPublicGroupItemViewModel {
  /**
   * Filled by cmp.inject in attach, so it is null until attach has run; navigateToGroup depends on
   * it.
   */
  @Inject GroupRepository groupRepository;
  private final long itemId;
  private final boolean firstInSection;
  private final boolean lastInSection;

  private int mixpanelIndex;
  private int mixpanelTotalResults;

  public AbstractPublicGroupItemViewModel(long itemId,
                                          boolean firstInSection,
                                          boolean lastInSection) {
    this.itemId = itemId;
    this.firstInSection = firstInSection;
    this.lastInSection = lastInSection;
  }

  @Override
  public void attach(CoreComponent cmp, INavigator navigator) {
    super.attach(cmp, navigator);
    cmp.inject(this);
  }

  @Override
  public long getId() {
    return itemId;
  }

  @Override
  public boolean isLastInSection() {
    return lastInSection;
  }

  @Override
  public boolean isFirstInSection() {
    return firstInSection;
  }

  /**
   * The list calls this when it builds the item: index is the row position and totalResults is the
   * list size at that moment, for example row 3 of 7.
   */
  protected void setMixpanelProperties(int index, int totalResults) {
    mixpanelIndex = index;
    mixpanelTotalResults = totalResults;
  }

  protected int getIndex() {
    return mixpanelIndex;
  }

  protected int getTotalResults() {
    return mixpanelTotalResults;
  }

  protected void navigateToGroup(DisplayOnlyGroup displayOnlyGroup) {
    // Only the first emission of the lookup is used, and the subscription is added to the
    // lifecycle subscription, so each call navigates at most once.
    getLifecycleSubscription().add(groupRepository
            .findGroupByJid(displayOnlyGroup.getJid())
            .first()
            .subscribe(group -> {
              IProfileViewModel viewModel;
              // A group that is unknown locally, not in the roster, or one the current user was
              // removed from gets the display-only profile; only a roster group the user still
              // belongs to gets the full profile with the user's permissions.
              if(group == null || !group.isInRoster() || group.isCurrentUserRemoved()) {
                viewModel = new DisplayOnlyGroupProfileViewModel(displayOnlyGroup, true);
              } else {
                viewModel = ProfileBuilder.init(group.getJid())
                                .myMemberPermissions(group.getCurrentUserPermissions())
                                .showOpenChat(true)
                                .build();
              }

              getNavigator().navigateTo(viewModel);
            }, err -> {

            }));
  }
}
