/*
 * Binds a cover layout to two view models: one for the cover itself and one for a static sticker
 * list. Setters and invalidateAll record which input changed as bits in dirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits under the lock, reads only the values
 * the bits mark as stale, and pushes them to the views through BindingAdapters. Clicks on the
 * accept and delete views go through two reusable Runnable holders that forward to the cover
 * model. Instances come from the static inflate or bind factories, which require the root view to
 * carry the expected layout tag.
 */
package lynx.remix.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.fenterex.util.BindingAdapters;

import lynx.remix.R;
import lynx.remix.chat.vm.widget.IAbstractChatCoverViewModel;
import lynx.remix.chat.vm.widget.IStickerStaticListViewModel;
import lynx.remix.widget.KikTextView;
import lynx.remix.widget.RobotoTextView;
import lynx.remix.widget.StickerRecyclerView;

import rx.Observable;

public class TalktoCoverBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Gives mapBindings slots 8 and 9 for the two views found by id, after slots 0 to 7 that hold
     * the bound views; the constructor reads them back at those indices.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.bottom_bar_shadow, 8);
        viewIdMap.put(R.id.button_container, 9);
    }
    @NonNull
    public final View bottomBarShadow;
    @NonNull
    public final LinearLayout buttonContainer;
    @NonNull
    private final LinearLayout talktoCover;
    @NonNull
    private final View stickerBackground;
    @NonNull
    private final FrameLayout stickerFrame;
    @NonNull
    private final RobotoTextView stickerLabel;
    @NonNull
    private final StickerRecyclerView stickerList;
    @NonNull
    public final RobotoTextView readReceiptText;
    @NonNull
    public final KikTextView talktoAccept;
    @NonNull
    public final KikTextView talktoDelete;
    private IAbstractChatCoverViewModel model;
    private IStickerStaticListViewModel stickerModel;
    /**
     * Kept across passes so one Runnable per button is reused, with each pass pointing it at the
     * current model.
     */
    private RunnableImpl ignoreClickListener;
    private RunnableImpl1 chatClickListener;
    
    /**
     * Bit 0x1 marks the cover model as changed, 0x2 the sticker model and 0x4 a full refresh; bits
     * 0x8 to 0x40 are only ever set on the local copy inside executeBindings. The -1 start value
     * is replaced by 0x4 when the constructor calls invalidateAll.
     */
    private long dirtyFlags = -1l;
    public TalktoCoverBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Collects the 10 views of the layout into an array indexed by binding slot, so each cast
        // below depends on that slot order.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, includedLayouts, viewIdMap);
        this.bottomBarShadow = (View) bindings[8];
        this.buttonContainer = (LinearLayout) bindings[9];
        this.talktoCover = (LinearLayout) bindings[0];
        // Each bound view's tag is cleared once the view has been located.
        this.talktoCover.setTag(null);
        this.stickerBackground = (View) bindings[1];
        this.stickerBackground.setTag(null);
        this.stickerFrame = (FrameLayout) bindings[2];
        this.stickerFrame.setTag(null);
        this.stickerLabel = (RobotoTextView) bindings[3];
        this.stickerLabel.setTag(null);
        this.stickerList = (StickerRecyclerView) bindings[4];
        this.stickerList.setTag(null);
        this.readReceiptText = (RobotoTextView) bindings[5];
        this.readReceiptText.setTag(null);
        this.talktoAccept = (KikTextView) bindings[7];
        this.talktoAccept.setTag(null);
        this.talktoDelete = (KikTextView) bindings[6];
        this.talktoDelete.setTag(null);
        setRootTag(root);
        // Schedules the first pass so the views are bound to the current models, which are still
        // null at this point.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, and 0x4 alone passes every mask test in
                // executeBindings, so all views are rebound.
                dirtyFlags = 0x4l;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (20 == variableId) {
            setModel((IAbstractChatCoverViewModel) variable);
        }
        else if (31 == variableId) {
            setStickerModel((IStickerStaticListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    public void setModel(@Nullable IAbstractChatCoverViewModel Model) {
        this.model = Model;
        synchronized(this) {
            // Only the model bit is set, so the next pass skips the sticker list binding guarded
            // by 0x6.
            dirtyFlags |= 0x1l;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Nullable
    public IAbstractChatCoverViewModel getModel() {
        return model;
    }
    public void setStickerModel(@Nullable IStickerStaticListViewModel StickerModel) {
        this.stickerModel = StickerModel;
        synchronized(this) {
            // Setting 0x2 alone leaves the text, click and cover visibility bindings under mask
            // 0x5 untouched, while the sticker views and the list are refreshed.
            dirtyFlags |= 0x2l;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    @Nullable
    public IStickerStaticListViewModel getStickerModel() {
        return stickerModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a setter that runs during this pass
        // marks a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        IAbstractChatCoverViewModel model = this.model;
        IStickerStaticListViewModel stickerModel = this.stickerModel;
        String modelReadReceiptText = null;
        boolean roundBoolean = false;
        RunnableImpl modelIgnoreClickedRunnable = null;
        boolean stickerModelShowRespondSticker = false;
        boolean stickerModelShowRespondStickerNot = false;
        boolean oneTextViewDisclaimer = false;
        RunnableImpl1 modelChatClickedRunnable = null;
        Observable<Boolean> modelIsTalkToCoverVisible = null;
        boolean viewStickerBackground = false;

        if ((dirtyFlags & 0x7l) != 0) {
            // With a null model the text, the observable and both click runnables stay null, so
            // those views are bound with nulls.
            if ((dirtyFlags & 0x5l) != 0 && model != null) {
                if (ignoreClickListener == null) {
                    ignoreClickListener = new RunnableImpl();
                }
                modelIgnoreClickedRunnable = ignoreClickListener.setValue(model);
                // read model.isTalkToCoverVisible
                modelIsTalkToCoverVisible = model.isTalkToCoverVisible();
                // read model.readReceiptText
                modelReadReceiptText = model.readReceiptText();
                if (chatClickListener == null) {
                    chatClickListener = new RunnableImpl1();
                }
                modelChatClickedRunnable = chatClickListener.setValue(model);
            }
            // Read on every pass with any change, because the sticker visibility below depends on
            // it even when only the sticker model changed.
            if (model != null) {
                // read model.shouldShowReadReceiptDisclaimer
                roundBoolean = model.shouldShowReadReceiptDisclaimer();
            }
            // Records the disclaimer choice as local bits, 0x10 and 0x40 when it is shown and 0x8
            // and 0x20 otherwise, so the block below reads the sticker model only when the
            // disclaimer is on.
            if (roundBoolean) {
                    dirtyFlags |= 0x10l;
                    dirtyFlags |= 0x40l;
            }
            else {
                    dirtyFlags |= 0x8l;
                    dirtyFlags |= 0x20l;
            }
        }
        // Example: with only the sticker model set (0x2) and the disclaimer shown, the flags
        // become 0x52; if showRespondSticker returns false the negated value is true, so the frame
        // becomes visible while the background, label and list are hidden.
        if ((dirtyFlags & 0x50l) != 0) {
                if(stickerModel != null) {
                    // read stickerModel.showRespondSticker
                    stickerModelShowRespondSticker = stickerModel.showRespondSticker();
                }
                stickerModelShowRespondStickerNot = ((dirtyFlags & 0x40l) != 0) && !stickerModelShowRespondSticker;
        }
        if ((dirtyFlags & 0x7l) != 0) {
            // sticker views show only together with the disclaimer
            viewStickerBackground = roundBoolean ? stickerModelShowRespondSticker : false;
            oneTextViewDisclaimer = roundBoolean ? stickerModelShowRespondStickerNot : false;
        }
        if ((dirtyFlags & 0x5l) != 0) {
            // Cover visibility is bound to an observable; the other four bindings in this block
            // need nothing from the sticker model.
            BindingAdapters.bindAndroidVisibility(this.talktoCover, modelIsTalkToCoverVisible);
            TextViewBindingAdapter.setText(this.readReceiptText, modelReadReceiptText);
            BindingAdapters.bindAndroidVisibilityBoolean(this.readReceiptText, roundBoolean);
            BindingAdapters.bindAndroidOnClick(this.talktoAccept, modelChatClickedRunnable);
            BindingAdapters.bindAndroidOnClick(this.talktoDelete, modelIgnoreClickedRunnable);
        }
        if ((dirtyFlags & 0x7l) != 0) {
            BindingAdapters.bindAndroidVisibilityBoolean(this.stickerBackground, viewStickerBackground);
            BindingAdapters.bindAndroidVisibilityBoolean(this.stickerFrame, oneTextViewDisclaimer);
            BindingAdapters.bindAndroidVisibilityBoolean(this.stickerLabel, viewStickerBackground);
            BindingAdapters.bindAndroidVisibilityBoolean(this.stickerList, viewStickerBackground);
        }
        if ((dirtyFlags & 0x6l) != 0) {
                // The list receives the sticker model even while hidden, and is rebound only for a
                // sticker-model change or a full refresh.
                StickerRecyclerView.bindAndroidRecyclerView(this.stickerList, stickerModel);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @NonNull
    public static TalktoCoverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TalktoCoverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With a parent supplied, inflation goes through DataBindingUtil, which creates this
        // binding for the layout.
        return DataBindingUtil.<TalktoCoverBinding>inflate(inflater, R.layout.talkto_cover, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static TalktoCoverBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TalktoCoverBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then relies on bind to check the root tag.
        return bind(inflater.inflate(R.layout.talkto_cover, null, false), bindingComponent);
    }
    @NonNull
    public static TalktoCoverBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TalktoCoverBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root without this layout's tag cannot be mapped to the expected slots, so binding
        // stops with a RuntimeException that shows the actual tag.
        if (!"layout/talkto_cover_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TalktoCoverBinding(bindingComponent, view);
    }

    /**
     * Accept handler: setValue returns null for a null model so no click action is bound, and run
     * forwards to chatClicked on the stored model.
     */
    public static class RunnableImpl1 implements Runnable {
        private IAbstractChatCoverViewModel value;

        public RunnableImpl1 setValue(IAbstractChatCoverViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void run() {
            value.chatClicked();
        }
    }

    /**
     * Delete handler with the same contract as RunnableImpl1, but forwarding to ignoreClicked.
     */
    public static class RunnableImpl implements Runnable {
        private IAbstractChatCoverViewModel value;

        public RunnableImpl setValue(IAbstractChatCoverViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void run() {
            value.ignoreClicked();
        }
    }
}
