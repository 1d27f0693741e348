/*
 * Connects a KikConversationsFragment to the views inside a given root view, in ButterKnife style.
 * The constructor looks up each required view by resource id, stores it in the fragment's fields
 * and wires click handlers that call back into the fragment. The eight clickable views are also
 * kept in this binder's own fields so that unbind can detach their listeners. unbind must be
 * called exactly once after construction: it clears the fragment's view fields and the listeners,
 * and a second call throws.
 */
package lynx.remix.chat.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.nhaarman.supertooltips.ToolTipRelativeLayout;

import lynx.remix.R;
import lynx.remix.chat.view.SearchBarViewImpl;
import lynx.remix.widget.BadgeCover;
import lynx.remix.widget.PullToRevealView;
import lynx.remix.widget.ShownMetricFrameLayout;

/**
 * One binder serves one fragment and one view hierarchy; after unbind it holds no references and
 * cannot be reused.
 */
public class KikConversationsFragment_ViewBinding implements Unbinder {
  private KikConversationsFragment target;

  /**
   * The clickable views are kept here instead of being read back from the fragment, because three
   * of them (find people, start group, Kin marketplace) have no fragment field at all.
   */
  private View settingsButtonView;

  private View searchBackButtonView;

  private View scanCodeActionView;

  private View discoverBotsActionView;

  private View publicGroupActionView;

  private View findPeopleActionView;

  private View startGroupActionView;

  private View kinMarketplaceActionView;

  /**
   * Every lookup goes through Utils.findRequiredView or findRequiredViewAsType, which throw if the
   * id is missing from source or the view has the wrong type, so the layout must contain all these
   * ids. The string argument only names the field or method in that error message.
   */
  @UiThread
  public KikConversationsFragment_ViewBinding(final KikConversationsFragment target, View source) {
    this.target = target;

    // Scratch variable, reused for each view that needs both a field and a click listener.
    View view;
    target._conversationsTopbar = Utils.findRequiredView(source, R.id.conversations_topbar, "field '_conversationsTopbar'");
    target._navbarUnderline = Utils.findRequiredView(source, R.id.navbar_underline, "field '_navbarUnderline'");
    target._topbarLogo = Utils.findRequiredView(source, R.id.topbar_logo, "field '_topbarLogo'");
    view = Utils.findRequiredView(source, R.id.button_settings, "field '_settingsButton' and method 'openNewSettings'");
    target._settingsButton = view;
    settingsButtonView = view;
    // DebouncingOnClickListener ignores a click that follows another one too closely, so a quick
    // double tap calls openNewSettings only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openNewSettings();
      }
    });
    target._rearView = Utils.findRequiredView(source, R.id.chats_rear_view, "field '_rearView'");
    view = Utils.findRequiredView(source, R.id.chat_search_back_button, "field '_searchBackButton' and method 'onSearchBackPress'");
    target._searchBackButton = view;
    searchBackButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSearchBackPress();
      }
    });
    target._searchBarView = Utils.findRequiredViewAsType(source, R.id.chat_search_bar, "field '_searchBarView'", SearchBarViewImpl.class);
    target._searchBarContainer = Utils.findRequiredView(source, R.id.chat_search_bar_container, "field '_searchBarContainer'");
    target._searchResults = Utils.findRequiredViewAsType(source, R.id.chat_search_results, "field '_searchResults'", RecyclerView.class);
    target._searchBarBackIcon = Utils.findRequiredViewAsType(source, R.id.chat_search_back_button_image, "field '_searchBarBackIcon'", ImageView.class);
    target._searchBarSearchIcon = Utils.findRequiredViewAsType(source, R.id.chat_search_search_icon_image, "field '_searchBarSearchIcon'", ImageView.class);
    target._suggestedChatsView = Utils.findRequiredView(source, R.id.chat_search_suggested, "field '_suggestedChatsView'");
    target._pullToSearchHeader = Utils.findRequiredView(source, R.id.pull_to_search_header, "field '_pullToSearchHeader'");
    target._pullToSearch = Utils.findRequiredViewAsType(source, R.id.pull_to_search, "field '_pullToSearch'", PullToRevealView.class);
    target._emptyViewContainer = Utils.findRequiredViewAsType(source, R.id.empty_view_container, "field '_emptyViewContainer'", ShownMetricFrameLayout.class);
    target._floatingActionMenu = Utils.findRequiredViewAsType(source, R.id.floating_action_button_menu, "field '_floatingActionMenu'", FloatingActionMenu.class);
    view = Utils.findRequiredView(source, R.id.scan_code_action, "field '_scanCodeFloatingActionButton' and method 'openScanCodeScreen'");
    // castView checks the view already found against FloatingActionButton, so the same object
    // serves as the typed fragment field and as the listener holder scanCodeActionView.
    target._scanCodeFloatingActionButton = Utils.castView(view, R.id.scan_code_action, "field '_scanCodeFloatingActionButton'", FloatingActionButton.class);
    scanCodeActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openScanCodeScreen();
      }
    });
    view = Utils.findRequiredView(source, R.id.discover_bots_action, "field '_botsFloatingActionButton' and method 'openBotShopScreen'");
    target._botsFloatingActionButton = Utils.castView(view, R.id.discover_bots_action, "field '_botsFloatingActionButton'", FloatingActionButton.class);
    discoverBotsActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openBotShopScreen();
      }
    });
    target._fabButtonBadge = Utils.findRequiredViewAsType(source, R.id.fab_button_badge, "field '_fabButtonBadge'", BadgeCover.class);
    view = Utils.findRequiredView(source, R.id.search_public_group_action, "field '_publicGroupFloatingActionButton' and method 'openPublicGroupSearchScreen'");
    target._publicGroupFloatingActionButton = Utils.castView(view, R.id.search_public_group_action, "field '_publicGroupFloatingActionButton'", FloatingActionButton.class);
    publicGroupActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openPublicGroupSearchScreen();
      }
    });
    target._tooltipParentView = Utils.findRequiredViewAsType(source, R.id.tooltip_view, "field '_tooltipParentView'", ToolTipRelativeLayout.class);
    target._publicGroupsBadge = Utils.findRequiredViewAsType(source, R.id.public_groups_badge, "field '_publicGroupsBadge'", BadgeCover.class);
    target._settingsBadge = Utils.findRequiredViewAsType(source, R.id.settings_badge, "field '_settingsBadge'", BadgeCover.class);
    // This view gets only a click handler; the fragment keeps no field for it, so the binder
    // reaches it only through findPeopleActionView.
    view = Utils.findRequiredView(source, R.id.find_people_action, "method 'openComposeScreen'");
    findPeopleActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openComposeScreen();
      }
    });
    view = Utils.findRequiredView(source, R.id.start_group_action, "method 'openStartGroupScreen'");
    startGroupActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openStartGroupScreen();
      }
    });
    view = Utils.findRequiredView(source, R.id.kin_marketplace_action, "method 'openKinMarketplaceScreen'");
    kinMarketplaceActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openKinMarketplaceScreen();
      }
    });
  }

  /**
   * Clears target first and throws IllegalStateException if it was already null, so a second
   * unbind fails at once without touching any fields.
   */
  @Override
  @CallSuper
  public void unbind() {
    KikConversationsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all 23 fragment fields the constructor set, so the fragment no longer holds the views
    // of this hierarchy.
    target._conversationsTopbar = null;
    target._navbarUnderline = null;
    target._topbarLogo = null;
    target._settingsButton = null;
    target._rearView = null;
    target._searchBackButton = null;
    target._searchBarView = null;
    target._searchBarContainer = null;
    target._searchResults = null;
    target._searchBarBackIcon = null;
    target._searchBarSearchIcon = null;
    target._suggestedChatsView = null;
    target._pullToSearchHeader = null;
    target._pullToSearch = null;
    target._emptyViewContainer = null;
    target._floatingActionMenu = null;
    target._scanCodeFloatingActionButton = null;
    target._botsFloatingActionButton = null;
    target._fabButtonBadge = null;
    target._publicGroupFloatingActionButton = null;
    target._tooltipParentView = null;
    target._publicGroupsBadge = null;
    target._settingsBadge = null;

    // Listeners are removed before the references are dropped, because each anonymous listener
    // captures target and would otherwise keep the fragment reachable from the views.
    settingsButtonView.setOnClickListener(null);
    settingsButtonView = null;
    searchBackButtonView.setOnClickListener(null);
    searchBackButtonView = null;
    scanCodeActionView.setOnClickListener(null);
    scanCodeActionView = null;
    discoverBotsActionView.setOnClickListener(null);
    discoverBotsActionView = null;
    publicGroupActionView.setOnClickListener(null);
    publicGroupActionView = null;
    findPeopleActionView.setOnClickListener(null);
    findPeopleActionView = null;
    startGroupActionView.setOnClickListener(null);
    startGroupActionView = null;
    kinMarketplaceActionView.setOnClickListener(null);
    kinMarketplaceActionView = null;
  }
}
