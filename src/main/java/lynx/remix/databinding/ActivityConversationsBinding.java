/*
 * Inflated-view wrapper for the conversations screen that resolves 26 view slots, including two
 * nested layout bindings, and pushes six optional view models onto them. Each setter stores its
 * model, sets one bit in mDirtyFlags and requests a rebind. executeBindings later snapshots and
 * clears those bits, updates only the views whose bits were set, and always finishes by running
 * the two nested bindings. Bit 0x80 stands for a full refresh and is part of every test mask, so
 * after invalidateAll everything is recomputed. Instances come from the static inflate and bind
 * factories, which all end in the constructor.
 */
package lynx.remix.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.fenterex.util.BindingAdapters;
import com.fenterex.util.BindingHelpers;
import com.nhaarman.supertooltips.ToolTipRelativeLayout;

import lynx.remix.R;
import lynx.remix.chat.vm.chats.ISuggestedChatsListViewModel;
import lynx.remix.chat.vm.chats.search.IChatsSearchResultsViewModel;
import lynx.remix.chat.vm.conversations.IAnonymousMatchBarViewModel;
import lynx.remix.chat.vm.conversations.IPlusButtonItemViewModel;
import lynx.remix.chat.vm.conversations.IPlusButtonViewModel;
import lynx.remix.widget.BadgeCover;
import lynx.remix.widget.PullListView;
import lynx.remix.widget.PullToRevealView;
import lynx.remix.widget.ShownMetricFrameLayout;

import rx.Observable;

public class ActivityConversationsBinding extends ViewDataBinding {
    /**
     * Describes which included layouts sit inside which slots: slot 0 holds the anonymous match
     * bar binding at slot 10, and slot 1 holds the chat search view binding at slot 9.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to their slot in the array returned by mapBindings, so the constructor can
     * pick those views up by index.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Six view-model variables, each null until its setter runs; executeBindings reads them only
     * when their own dirty bit or the full-refresh bit is set.
     */
    @Nullable
    private IAnonymousMatchBarViewModel mAnonymousMatchBarModel;
    @Nullable
    private IPlusButtonViewModel mPlusButtonModel;
    @Nullable
    private IPlusButtonItemViewModel mKinMarketplacePlusButtonModel;
    @Nullable
    private ISuggestedChatsListViewModel mSuggestionsModel;
    @Nullable
    private IChatsSearchResultsViewModel mSearchResultsModel;
    @Nullable
    private IPlusButtonItemViewModel mPublicGroupsPlusButtonModel;
    /**
     * Pending-change bits: 0x1 chat search view changed, 0x2 match bar model, 0x4 plus button
     * model, 0x8 marketplace item model, 0x10 suggestions, 0x20 search results, 0x40 public groups
     * item, 0x80 full refresh. It starts with all bits set, and the constructor then replaces that
     * with 0x80. It is read and written under this instance's lock.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final ImageView buttonSettings;
    @Nullable
    public final ChatSearchViewBinding chatsRearView;
    @NonNull
    public final PullListView conversationList;
    @NonNull
    public final FrameLayout conversationsTopbar;
    @NonNull
    public final FloatingActionButton discoverBotsAction;
    @NonNull
    public final ShownMetricFrameLayout emptyViewContainer;
    @NonNull
    public final BadgeCover fabButtonBadge;
    @NonNull
    public final FloatingActionButton findPeopleAction;
    @NonNull
    public final FloatingActionMenu floatingActionButtonMenu;
    @NonNull
    public final FloatingActionButton kinMarketplaceAction;
    @NonNull
    public final BadgeCover kinMarketplaceBadge;
    /**
     * Binding of the included anonymous match bar layout; it receives the match bar model in
     * executeBindings.
     */
    @Nullable
    private final AnonymousMatchBarBinding mboundView10;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final FrameLayout mboundView1;
    /**
     * Plain view whose visibility follows the match bar model's shouldShow stream.
     */
    @NonNull
    private final View mboundView7;
    @NonNull
    public final FrameLayout navBarShadow;
    @Nullable
    public final View navbarUnderline;
    @NonNull
    public final BadgeCover publicGroupsBadge;
    @NonNull
    public final PullToRevealView pullToSearch;
    @NonNull
    public final FrameLayout pullToSearchHeader;
    @NonNull
    public final FloatingActionButton scanCodeAction;
    @NonNull
    public final FloatingActionButton searchPublicGroupAction;
    @NonNull
    public final BadgeCover settingsBadge;
    @NonNull
    public final FloatingActionButton startGroupAction;
    @NonNull
    public final ToolTipRelativeLayout tooltipView;
    @NonNull
    public final ImageView topbarLogo;

    static {
        // 26 matches the slot count passed to mapBindings, and every index used in the constructor
        // must stay below it.
        sIncludes = new ViewDataBinding.IncludedLayouts(26);
        sIncludes.setIncludes(0, new String[]{"anonymous_match_bar"}, new int[]{10}, new int[]{R.layout.anonymous_match_bar});
        sIncludes.setIncludes(1, new String[]{"chat_search_view"}, new int[]{9}, new int[]{R.layout.chat_search_view});
        (sViewsWithIds = new SparseIntArray()).put(R.id.navbar_underline, 8);
        ActivityConversationsBinding.sViewsWithIds.put(R.id.pull_to_search, 11);
        ActivityConversationsBinding.sViewsWithIds.put(R.id.pull_to_search_header, 12);
        ActivityConversationsBinding.sViewsWithIds.put(R.id.nav_bar_shadow, 13);
        ActivityConversationsBinding.sViewsWithIds.put(R.id.empty_view_container, 14);
        ActivityConversationsBinding.sViewsWithIds.put(R.id.conversation_list, 15);
        ActivityConversationsBinding.sViewsWithIds.put(R.id.topbar_logo, 16);
        ActivityConversationsBinding.sViewsWithIds.put(R.id.button_settings, 17);
        ActivityConversationsBinding.sViewsWithIds.put(R.id.settings_badge, 18);
        ActivityConversationsBinding.sViewsWithIds.put(R.id.floating_action_button_menu, 19);
        ActivityConversationsBinding.sViewsWithIds.put(R.id.find_people_action, 20);
        ActivityConversationsBinding.sViewsWithIds.put(R.id.scan_code_action, 21);
        ActivityConversationsBinding.sViewsWithIds.put(R.id.start_group_action, 22);
        ActivityConversationsBinding.sViewsWithIds.put(R.id.search_public_group_action, 23);
        ActivityConversationsBinding.sViewsWithIds.put(R.id.discover_bots_action, 24);
        ActivityConversationsBinding.sViewsWithIds.put(R.id.tooltip_view, 25);
    }

    public ActivityConversationsBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // The 1 reserves one observed-field slot, which onFieldChange treats as the chat search
        // view binding.
        super(bindingComponent, root, 1);
        // mapBindings walks the root once and returns views and included bindings indexed by slot;
        // each cast below depends on that slot's view type in the layout.
        final Object[] mapBindings = mapBindings(bindingComponent, root, 26, ActivityConversationsBinding.sIncludes, ActivityConversationsBinding.sViewsWithIds);
        this.buttonSettings = (ImageView)mapBindings[17];
        this.chatsRearView = (ChatSearchViewBinding)mapBindings[9];
        // Marks the included binding as contained by this one, so its rebind requests are routed
        // through this parent.
        this.setContainedBinding(this.chatsRearView);
        this.conversationList = (PullListView)mapBindings[15];
        this.conversationsTopbar = (FrameLayout)mapBindings[2];
        // Clears the layout tag that was used to locate this bound view, leaving the view's tag
        // free for app code; the same is done for each view in slots 0 to 7.
        this.conversationsTopbar.setTag((Object)null);
        this.discoverBotsAction = (FloatingActionButton)mapBindings[24];
        this.emptyViewContainer = (ShownMetricFrameLayout)mapBindings[14];
        this.fabButtonBadge = (BadgeCover)mapBindings[4];
        this.fabButtonBadge.setTag((Object)null);
        this.findPeopleAction = (FloatingActionButton)mapBindings[20];
        this.floatingActionButtonMenu = (FloatingActionMenu)mapBindings[19];
        this.kinMarketplaceAction = (FloatingActionButton)mapBindings[3];
        this.kinMarketplaceAction.setTag((Object)null);
        this.kinMarketplaceBadge = (BadgeCover)mapBindings[6];
        this.kinMarketplaceBadge.setTag((Object)null);
        this.mboundView0 = (LinearLayout)mapBindings[0];
        this.mboundView0.setTag((Object)null);
        this.mboundView10 = (AnonymousMatchBarBinding)mapBindings[10];
        this.setContainedBinding(this.mboundView10);
        this.mboundView1 = (FrameLayout)mapBindings[1];
        this.mboundView1.setTag((Object)null);
        this.mboundView7 = (View)mapBindings[7];
        this.mboundView7.setTag((Object)null);
        this.navBarShadow = (FrameLayout)mapBindings[13];
        this.navbarUnderline = (View)mapBindings[8];
        this.publicGroupsBadge = (BadgeCover)mapBindings[5];
        this.publicGroupsBadge.setTag((Object)null);
        this.pullToSearch = (PullToRevealView)mapBindings[11];
        this.pullToSearchHeader = (FrameLayout)mapBindings[12];
        this.scanCodeAction = (FloatingActionButton)mapBindings[21];
        this.searchPublicGroupAction = (FloatingActionButton)mapBindings[23];
        this.settingsBadge = (BadgeCover)mapBindings[18];
        this.startGroupAction = (FloatingActionButton)mapBindings[22];
        this.tooltipView = (ToolTipRelativeLayout)mapBindings[25];
        this.topbarLogo = (ImageView)mapBindings[16];
        // Tags the root with this binding so it can be found again from the view.
        this.setRootTag(root);
        // Schedules the first pass, so every bound view gets its initial value even before any
        // model is set.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x80 lies in every mask that executeBindings tests, so the next pass rebinds all
            // views no matter which models changed.
            this.mDirtyFlags = 128L;
        }
        // The nested bindings are invalidated too, so their own views are fully refreshed in the
        // same pass.
        this.chatsRearView.invalidateAll();
        this.mboundView10.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.chatsRearView.hasPendingBindings()) {
            return true;
        }
        if (this.mboundView10.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(final int n, @Nullable final Object o) {
        if (3 == n) {
            this.setAnonymousMatchBarModel((IAnonymousMatchBarViewModel)o);
        }
        else if (24 == n) {
            this.setPlusButtonModel((IPlusButtonViewModel)o);
        }
        else if (19 == n) {
            this.setKinMarketplacePlusButtonModel((IPlusButtonItemViewModel)o);
        }
        else if (33 == n) {
            this.setSuggestionsModel((ISuggestedChatsListViewModel)o);
        }
        else if (29 == n) {
            this.setSearchResultsModel((IChatsSearchResultsViewModel)o);
        }
        else {
            if (27 != n) {
                return false;
            }
            this.setPublicGroupsPlusButtonModel((IPlusButtonItemViewModel)o);
        }
        return true;
    }

    public void setAnonymousMatchBarModel(@Nullable final IAnonymousMatchBarViewModel mAnonymousMatchBarModel) {
        // Each setter runs in the same order: store the model, set its bit under the lock, notify
        // listeners of the variable id, then request a rebind. For example, passing null here
        // still sets 0x2, and the next pass hands null to the match bar binding and a null stream
        // to slot 7's visibility adapter.
        this.mAnonymousMatchBarModel = mAnonymousMatchBarModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Nullable
    public IAnonymousMatchBarViewModel getAnonymousMatchBarModel() {
        return this.mAnonymousMatchBarModel;
    }

    public void setPlusButtonModel(@Nullable final IPlusButtonViewModel mPlusButtonModel) {
        // Bit 0x4 drives only the fab button badge's visibility.
        this.mPlusButtonModel = mPlusButtonModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Nullable
    public IPlusButtonViewModel getPlusButtonModel() {
        return this.mPlusButtonModel;
    }

    public void setKinMarketplacePlusButtonModel(@Nullable final IPlusButtonItemViewModel mKinMarketplacePlusButtonModel) {
        // Bit 0x8 drives both the marketplace action's visibility and its badge.
        this.mKinMarketplacePlusButtonModel = mKinMarketplacePlusButtonModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x8L;
        }
        this.notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Nullable
    public IPlusButtonItemViewModel getKinMarketplacePlusButtonModel() {
        return this.mKinMarketplacePlusButtonModel;
    }

    public void setSuggestionsModel(@Nullable final ISuggestedChatsListViewModel mSuggestionsModel) {
        // Bit 0x10 only forwards the suggestions model to the chat search view binding.
        this.mSuggestionsModel = mSuggestionsModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x10L;
        }
        this.notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Nullable
    public ISuggestedChatsListViewModel getSuggestionsModel() {
        return this.mSuggestionsModel;
    }

    public void setSearchResultsModel(@Nullable final IChatsSearchResultsViewModel mSearchResultsModel) {
        // Bit 0x20 only forwards the search results model to the chat search view binding.
        this.mSearchResultsModel = mSearchResultsModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x20L;
        }
        this.notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Nullable
    public IChatsSearchResultsViewModel getSearchResultsModel() {
        return this.mSearchResultsModel;
    }

    public void setPublicGroupsPlusButtonModel(@Nullable final IPlusButtonItemViewModel mPublicGroupsPlusButtonModel) {
        // Bit 0x40 drives only the public groups badge's visibility.
        this.mPublicGroupsPlusButtonModel = mPublicGroupsPlusButtonModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x40L;
        }
        this.notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Nullable
    public IPlusButtonItemViewModel getPublicGroupsPlusButtonModel() {
        return this.mPublicGroupsPlusButtonModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.chatsRearView.setLifecycleOwner(lifecycleOwner);
        this.mboundView10.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        return n == 0 && this.onChatSearchViewChanged((ChatSearchViewBinding)o, n2);
    }

    private boolean onChatSearchViewChanged(final ChatSearchViewBinding chatSearchViewBinding, final int n) {
        // Only property id 0 sets bit 0x1, and other ids are ignored. No mask in executeBindings
        // includes 0x1, so this bit leads only to the nested bindings being run at the end of the
        // pass.
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        final long mDirtyFlags;
        // Snapshot and clear under the lock: a setter called during the pass sets fresh bits that
        // survive for the next pass instead of being lost.
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // The models are read into locals once, so the whole pass uses one consistent set even if
        // a setter runs meanwhile.
        final IAnonymousMatchBarViewModel mAnonymousMatchBarModel = this.mAnonymousMatchBarModel;
        final IPlusButtonViewModel mPlusButtonModel = this.mPlusButtonModel;
        final IPlusButtonItemViewModel mKinMarketplacePlusButtonModel = this.mKinMarketplacePlusButtonModel;
        final ISuggestedChatsListViewModel mSuggestionsModel = this.mSuggestionsModel;
        final IChatsSearchResultsViewModel mSearchResultsModel = this.mSearchResultsModel;
        final IPlusButtonItemViewModel mPublicGroupsPlusButtonModel = this.mPublicGroupsPlusButtonModel;
        Observable<Boolean> shouldShow = null;
        // Each mask pairs one model bit with the full-refresh bit 0x80. For example, after
        // setAnonymousMatchBarModel the flags hold 0x2, and 0x2 & 0x82 = 0x2, so this branch runs.
        // With a null model, shouldShow stays null.
        final long n = mDirtyFlags & 0x82L;
        if (n != 0L && mAnonymousMatchBarModel != null) {
            shouldShow = mAnonymousMatchBarModel.shouldShow();
        }
        Observable<Boolean> shouldShowBadge = null;
        final long n2 = mDirtyFlags & 0x84L;
        if (n2 != 0L) {
            Observable<Boolean> shouldShowBadge2;
            if (mPlusButtonModel != null) {
                shouldShowBadge2 = mPlusButtonModel.shouldShowBadge();
            }
            else {
                shouldShowBadge2 = null;
            }
            // A null model yields a null stream here, which is then given to
            // BindingHelpers.defaultBoolean with false.
            shouldShowBadge = BindingHelpers.defaultBoolean(shouldShowBadge2, false);
        }
        Observable<Boolean> shouldShowBadge3 = null;
        Observable<Boolean> shouldShowFab = null;
        final long n3 = mDirtyFlags & 0x88L;
        if (n3 != 0L) {
            if (mKinMarketplacePlusButtonModel != null) {
                // Both streams come from the same model. When the model is null, shouldShowFab
                // stays null and only the badge stream gets the false default.
                shouldShowBadge3 = mKinMarketplacePlusButtonModel.shouldShowBadge();
                shouldShowFab = mKinMarketplacePlusButtonModel.shouldShowFab();
            }
            shouldShowBadge3 = BindingHelpers.defaultBoolean(shouldShowBadge3, false);
        }
        // Suggestions and search results need no derived values; their masks only gate the
        // forwarding calls below.
        final long n4 = mDirtyFlags & 0x90L;
        final long n5 = mDirtyFlags & 0xA0L;
        final long n6 = mDirtyFlags & 0xC0L;
        Observable<Boolean> shouldShowBadge4 = null;
        if (n6 != 0L) {
            if (mPublicGroupsPlusButtonModel != null) {
                shouldShowBadge4 = mPublicGroupsPlusButtonModel.shouldShowBadge();
            }
            shouldShowBadge4 = BindingHelpers.defaultBoolean(shouldShowBadge4, false);
        }
        // The models are handed to the nested search view first, and it applies them when
        // executeBindingsOn runs at the end.
        if (n5 != 0L) {
            this.chatsRearView.setSearchResultsModel(mSearchResultsModel);
        }
        if (n4 != 0L) {
            this.chatsRearView.setSuggestionsModel(mSuggestionsModel);
        }
        if (n2 != 0L) {
            BindingAdapters.bindAndroidVisibility((View)this.fabButtonBadge, shouldShowBadge);
        }
        if (n3 != 0L) {
            BindingAdapters.bindPlusButtonVisibility(this.kinMarketplaceAction, shouldShowFab);
            BindingAdapters.bindAndroidVisibility((View)this.kinMarketplaceBadge, shouldShowBadge3);
        }
        // The same bit both hands the model to the included match bar and binds slot 7's
        // visibility to its shouldShow stream.
        if (n != 0L) {
            this.mboundView10.setModel(mAnonymousMatchBarModel);
            BindingAdapters.bindAndroidVisibility(this.mboundView7, shouldShow);
        }
        if (n6 != 0L) {
            BindingAdapters.bindAndroidVisibility((View)this.publicGroupsBadge, shouldShowBadge4);
        }
        // Runs after all forwarding, so the nested bindings see the models set in this pass.
        this.executeBindingsOn(this.chatsRearView);
        this.executeBindingsOn(this.mboundView10);
    }

    @NonNull
    public static ActivityConversationsBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b) {
        // Uses the default component; b says whether the inflated root is attached to viewGroup.
        return inflate(layoutInflater, viewGroup, b, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityConversationsBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b, @Nullable final DataBindingComponent dataBindingComponent) {
        return DataBindingUtil.<ActivityConversationsBinding>inflate(layoutInflater, R.layout.activity_conversations, viewGroup, b, dataBindingComponent);
    }

    @NonNull
    public static ActivityConversationsBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityConversationsBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final DataBindingComponent dataBindingComponent) {
        // Inflates without a parent and then binds the result, so the caller must add the root
        // view to a hierarchy.
        return bind(layoutInflater.inflate(R.layout.activity_conversations, (ViewGroup)null, false), dataBindingComponent);
    }

    @NonNull
    public static ActivityConversationsBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityConversationsBinding bind(@NonNull final View view, @Nullable final DataBindingComponent dataBindingComponent) {
        // Accepts only a root carrying this layout's tag; any other view, including one with no
        // tag, throws.
        if ("layout/activity_conversations_0".equals(view.getTag())) {
            return new ActivityConversationsBinding(dataBindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
