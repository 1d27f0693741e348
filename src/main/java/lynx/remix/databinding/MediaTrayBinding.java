/*
 * Binds the media tray layout, which embeds the media bar as a nested MediaBarInnerViewBinding, to
 * a tab bar model, a style model and a chat cover model. The model and style are only forwarded to
 * the nested binding. The cover's isCoverVisible observable is inverted and drives a bottom
 * translate visibility on the tray's root. invalidateAll, hasPendingBindings and setLifecycleOwner
 * all reach the nested binding as well. executeBindings ends by running the nested binding's
 * pending work in the same pass, after any new variables are pushed into it.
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
import android.widget.LinearLayout;

import com.fenterex.util.BindingAdapters;
import com.fenterex.util.BindingHelpers;

import lynx.remix.R;
import lynx.remix.chat.view.SuggestedResponseRecyclerView;
import lynx.remix.chat.vm.IConvoStyleViewModel;
import lynx.remix.chat.vm.IMediaTabBarViewModel;
import lynx.remix.chat.vm.widget.IAbstractChatCoverViewModel;
import lynx.remix.widget.NonSwipeableViewPager;

import rx.Observable;

public class MediaTrayBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includes;

    static {
        // There are seven binding slots. Slot 0 (the root) includes media_bar_inner_view into slot
        // 1, so mapBindings returns a MediaBarInnerViewBinding at bindings[1].
        includes = new ViewDataBinding.IncludedLayouts(7);
        includes.setIncludes(0, new String[]{"media_bar_inner_view"}, new int[]{1}, new int[]{R.layout.media_bar_inner_view});
    }
    private static final SparseIntArray viewsWithIds;

    static {
        // Slots 2 to 6 are plain views located by id, and together with slots 0 and 1 they fill
        // the size 7 passed to mapBindings.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.chat_bugme_top_shadow, 2);
        viewsWithIds.put(R.id.media_item_area, 3);
        viewsWithIds.put(R.id.suggested_response_top_divider, 4);
        viewsWithIds.put(R.id.suggested_response_list_view, 5);
        viewsWithIds.put(R.id.empty_media_item_area, 6);
    }

    // views
    @Nullable
    public final MediaBarInnerViewBinding bottomTray;
    @NonNull
    public final FrameLayout chatBugmeTopShadow;
    @NonNull
    public final FrameLayout emptyMediaItemArea;
    @NonNull
    public final NonSwipeableViewPager mediaItemArea;
    @NonNull
    public final SuggestedResponseRecyclerView suggestedResponseListView;
    @NonNull
    public final View suggestedResponseTopDivider;
    @NonNull
    private final LinearLayout rootLayout;
    // variables
    @Nullable
    private IAbstractChatCoverViewModel mCoverViewModel;
    @Nullable
    private IMediaTabBarViewModel mModel;
    @Nullable
    private IConvoStyleViewModel mStyleViewModel;
    // dirty flags: 0x1 bottom tray, 0x2 model, 0x4 style view model, 0x8 cover view model, 0x10 invalidate all
    private long mDirtyFlags = -1L;

    public MediaTrayBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Passes 1 local field id, the nested bottomTray binding as field 0, which onFieldChange
        // handles.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, includes, viewsWithIds);
        this.bottomTray = (MediaBarInnerViewBinding) bindings[1];
        // Registers bottomTray as contained, so its change notifications come back here through
        // onFieldChange with localFieldId 0.
        setContainedBinding(this.bottomTray);
        this.chatBugmeTopShadow = (FrameLayout) bindings[2];
        this.emptyMediaItemArea = (FrameLayout) bindings[6];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mediaItemArea = (NonSwipeableViewPager) bindings[3];
        this.suggestedResponseListView = (SuggestedResponseRecyclerView) bindings[5];
        this.suggestedResponseTopDivider = (View) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is in every mask executeBindings tests (0x18, 0x14, 0x12), so a full invalidate
            // re-forwards model and style and rebinds the cover animation.
            mDirtyFlags = 0x10L;
        }
        // The nested binding keeps its own flags. Without this call its views would only rebind
        // when a variable was pushed into it.
        bottomTray.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work still pending in the nested binding counts as pending here too.
        if (bottomTray.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Uses the same ids 20 and 32 as the nested binding for model and style, plus id 8 for the
        // cover model.
        if (20 == variableId) {
            setModel((IMediaTabBarViewModel) variable);
        } else if (32 == variableId) {
            setStyleViewModel((IConvoStyleViewModel) variable);
        } else if (8 == variableId) {
            setCoverViewModel((IAbstractChatCoverViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable IMediaTabBarViewModel Model) {
        this.mModel = Model;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Nullable
    public IMediaTabBarViewModel getModel() {
        return mModel;
    }

    public void setStyleViewModel(@Nullable IConvoStyleViewModel StyleViewModel) {
        this.mStyleViewModel = StyleViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Nullable
    public IConvoStyleViewModel getStyleViewModel() {
        return mStyleViewModel;
    }

    public void setCoverViewModel(@Nullable IAbstractChatCoverViewModel CoverViewModel) {
        this.mCoverViewModel = CoverViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Nullable
    public IAbstractChatCoverViewModel getCoverViewModel() {
        return mCoverViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the nested binding the same lifecycle owner as this one.
        bottomTray.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is bottomTray. No other field was registered, so every other id returns
        // false.
        switch (localFieldId) {
            case 0:
                return onChangeBottomTray((MediaBarInnerViewBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeBottomTray(MediaBarInnerViewBinding BottomTray, int fieldId) {
        // Field id 0 is treated as a whole-object change: bit 0x1 is set, and returning true tells
        // the base class a rebind is needed.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        Observable<Boolean> coverViewModelIsCoverVisible = null;
        final IMediaTabBarViewModel model = mModel;
        Observable<Boolean> coverViewModelIsCoverVisibleJavaLangObjectNull = null;
        final IAbstractChatCoverViewModel coverViewModel = mCoverViewModel;
        final IConvoStyleViewModel styleViewModel = mStyleViewModel;
        // 0x18 selects the cover bit 0x8 or invalidate-all 0x10. With no cover model, null is
        // passed to BindingHelpers.invert.
        if ((dirtyFlags & 0x18L) != 0) {
            if (coverViewModel != null) {
                // read coverViewModel.isCoverVisible
                coverViewModelIsCoverVisible = coverViewModel.isCoverVisible();
            }

            // the tray is shown while the cover is not
            coverViewModelIsCoverVisibleJavaLangObjectNull =
                    BindingHelpers.invert(coverViewModelIsCoverVisible);
        }

        // 0x14 selects the style bit 0x4 or 0x10. The nested setter sets its own bit and requests
        // its own rebind.
        if ((dirtyFlags & 0x14L) != 0) {
            this.bottomTray.setStyleViewModel(styleViewModel);
        }
        // 0x12 selects the model bit 0x2 or 0x10. It is forwarded the same way, so the nested
        // binding rewires its click runnables.
        if ((dirtyFlags & 0x12L) != 0) {
            this.bottomTray.setModel(model);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // Binds the root layout's bottom translate visibility to the inverted cover
            // observable, so the tray is tied to the opposite of the cover's visibility.
            BindingAdapters.bindBottomTranslateVisibility(this.rootLayout, coverViewModelIsCoverVisibleJavaLangObjectNull, 200, 0);
        }
        // Runs the nested binding's pending bindings now, after the model and style are forwarded,
        // so they are applied in this same pass.
        executeBindingsOn(bottomTray);
    }

    @NonNull
    public static MediaTrayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MediaTrayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<MediaTrayBinding>inflate(inflater, R.layout.media_tray, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static MediaTrayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MediaTrayBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.media_tray, null, false), bindingComponent);
    }

    @NonNull
    public static MediaTrayBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MediaTrayBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root view of the media_tray layout carries this tag. Any other view causes a
        // RuntimeException that shows the tag found.
        if (!"layout/media_tray_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MediaTrayBinding(bindingComponent, view);
    }

}
