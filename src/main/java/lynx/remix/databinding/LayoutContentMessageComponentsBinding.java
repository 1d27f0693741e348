/*
 * Binds one content message view model onto a chat bubble's views: a preview image, title,
 * description and display URL text, cancel and retry buttons, an upload progress wheel, and a
 * nested binding for the link overlays. Setting the model or invalidating sets bits in a long
 * guarded by this object's monitor and requests a rebind. executeBindings then snapshots and
 * clears those bits, reads every value from the model once, and works out text paddings from which
 * texts are present. It then pushes all values through binding adapters and finally runs the
 * nested binding. Invalidation, pending checks and the lifecycle owner all reach the nested
 * binding as well.
 */
package lynx.remix.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.fenterex.util.BindingAdapters;

import lynx.remix.R;
import lynx.remix.chat.vm.messaging.IContentMessageViewModel;
import lynx.remix.chat.vm.messaging.ILinkContextViewModel;
import lynx.remix.widget.BubbleFramelayout;
import lynx.remix.widget.ContentPreviewImageView;
import lynx.remix.widget.EllipsizingTextView;
import lynx.remix.widget.IndependentPressImageView;
import lynx.remix.widget.KikTextView;
import lynx.remix.widget.ProgressWheel;

import rx.Observable;

public class LayoutContentMessageComponentsBinding extends ViewDataBinding {
    @Nullable private static final SparseIntArray sparseIds;
    @Nullable private static final IncludedLayouts includedLayouts;
    static {
        // There are twelve binding slots, one per tagged view plus the included overlay layout.
        // The include sits in the view at index 1, and its binding is placed in slot 11, which the
        // constructor casts to the overlay binding type.
        includedLayouts = new IncludedLayouts(12);
        includedLayouts.setIncludes(1,
            new String[] { "layout_content_message_contextual_link_overlays"},
            new int[] { 11 },
            new int[] { R.layout.layout_content_message_contextual_link_overlays });
        // With no id table, mapBindings fills only the tagged slots described above.
        sparseIds = null;
    }
    public final IndependentPressImageView cancelView;
    public final View contentFooter;
    public final FrameLayout contentImage;
    public final ContentPreviewImageView contentImageView;
    public final View contentRighter;
    public final EllipsizingTextView contentText;
    public final EllipsizingTextView contentTitle;
    public final EllipsizingTextView contentUrl;
    private final BubbleFramelayout bubbleLayout;
    private final LayoutContentMessageContextualLinkOverlaysBinding linkOverlaysBinding;
    public final ProgressWheel progressWidget;
    private final IndependentPressImageView retryView;
    /**
     * Model currently bound, which may be null. With a null model, executeBindings pushes default
     * values (null, false, 0) to every view.
     */
    private IContentMessageViewModel mModel;
    /**
     * Click runnables are created on the first pass with a non-null model and then reused; each
     * later pass only swaps the model they point at.
     */
    private RunnableImpl mModelCancelTappedAndroidViewViewOnClickListener;
    private RunnableImpl1 mModelRetryTappedAndroidViewViewOnClickListener;
    /**
     * Bit 0x1 marks a new model and bit 0x2 a full invalidation; both are tested through the 0x3
     * mask. All access is under synchronized(this). The starting -1 is replaced when the
     * constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;
    public LayoutContentMessageComponentsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View[] roots) {
        super(bindingComponent, roots[0], 0);
        // mapBindings walks the inflated views and fills the slot array from their tags. Each tag
        // is cleared below once its view has been taken, leaving the tag free.
        final Object[] bindings = mapBindings(bindingComponent, roots, 12, includedLayouts, sparseIds);
        this.cancelView = (IndependentPressImageView) bindings[3];
        this.cancelView.setTag(null);
        this.contentFooter = (View) bindings[10];
        this.contentFooter.setTag(null);
        this.contentImage = (FrameLayout) bindings[0];
        this.contentImage.setTag(null);
        this.contentImageView = (ContentPreviewImageView) bindings[2];
        this.contentImageView.setTag(null);
        this.contentRighter = (View) bindings[9];
        this.contentRighter.setTag(null);
        this.contentText = (EllipsizingTextView) bindings[7];
        this.contentText.setTag(null);
        this.contentTitle = (EllipsizingTextView) bindings[6];
        this.contentTitle.setTag(null);
        this.contentUrl = (EllipsizingTextView) bindings[8];
        this.contentUrl.setTag(null);
        this.bubbleLayout = (BubbleFramelayout) bindings[1];
        this.bubbleLayout.setTag(null);
        this.linkOverlaysBinding = (LayoutContentMessageContextualLinkOverlaysBinding) bindings[11];
        // Registers the overlay binding as a child of this one.
        setContainedBinding(this.linkOverlaysBinding);
        this.retryView = (IndependentPressImageView) bindings[4];
        this.retryView.setTag(null);
        this.progressWidget = (ProgressWheel) bindings[5];
        this.progressWidget.setTag(null);
        setRootTag(roots);
        // Starts with everything dirty, so the first rebind pushes all values, including the
        // one-time underline.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so a pending 0x1 is dropped. That is harmless
                // because 0x2 alone passes the 0x3 mask and rebinds everything.
                mDirtyFlags = 0x2L;
        }
        // The overlay binding is invalidated too, so it also rebinds fully.
        linkOverlaysBinding.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the overlay binding counts as pending for this one.
        if (linkOverlaysBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 20 is accepted; any other id returns false. A value of the wrong type
        // throws ClassCastException from the cast.
        if (20 == variableId) {
            setModel((IContentMessageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable IContentMessageViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property 20 and then schedules executeBindings, so the views are not updated
        // inside this call.
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Nullable
    public IContentMessageViewModel getModel() {
        return mModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the nested overlay binding shares the same lifecycle.
        this.linkOverlaysBinding.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen under the lock, so a setModel arriving during this pass
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelDisplayUrl = null;
        java.lang.String modelTitle = null;
        java.lang.String modelDescription = null;
        Observable<Boolean> modelShowUploadState = null;
        Observable<Boolean> modelIsTopRounded = null;
        Observable<Boolean> modelIsBottomRounded = null;
        Observable<Float> modelAttachmentDownloadAmount = null;
        ILinkContextViewModel modelLinkContextViewModel = null;
        RunnableImpl modelCancelTappedAndroidViewViewOnClickListener = null;
        Observable<Boolean> modelShouldShowRetry = null;
        Observable<Boolean> modelHasPreviewImage = null;
        ContentPreviewImageView.ContentType modelContentType = null;
        RunnableImpl1 modelRetryTappedAndroidViewViewOnClickListener = null;
        Observable<Boolean> modelShouldShowCancel = null;
        Observable<Bitmap> modelPreviewImage = null;
        Observable<Integer> modelTextColor = null;
        Observable<Integer> modelLinkColor = null;
        Observable<Integer> modelBackgroundColor = null;
        int modelTitleLineCount = 0;
        int modelDescriptionLineCount = 0;
        boolean modelHasPreviewImageWithText = false;
        boolean modelShowTitle = false;
        boolean modelShowDisplayUrl = false;
        boolean modelShowDescription = false;
        boolean modelIsOutgoing = false;
        boolean modelIsPhotoOnly = false;
        float modelPreviewImageMaximumAspectRatio = 0;
        float modelPreviewImageMinimumAspectRatio = 0;
        boolean notPhotoOnly = false;
        boolean hasDisplayUrl = false;
        boolean hasDescription = false;
        int descriptionPaddingBottom = 0;
        int titlePaddingBottom = 0;
        int displayUrlPaddingTop = 0;

        IContentMessageViewModel model = mModel;

        // Every model read happens here, once per pass. With a null model all locals keep their
        // defaults, and both listener locals stay null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (model != null) {
                modelShowUploadState = model.showUploadState();
                modelShowDisplayUrl = model.showDisplayUrl();
                modelDisplayUrl = model.displayUrl();
                modelIsOutgoing = model.isOutgoing();
                modelPreviewImageMaximumAspectRatio = model.previewImageMaximumAspectRatio();
                modelIsPhotoOnly = model.isPhotoOnly();
                modelPreviewImageMinimumAspectRatio = model.previewImageMinimumAspectRatio();
                modelDescription = model.description();
                modelBackgroundColor = model.backgroundColor();
                modelPreviewImage = model.previewImage();
                modelIsTopRounded = model.isTopRounded();
                modelTitle = model.title();
                modelIsBottomRounded = model.isBottomRounded();
                modelTextColor = model.textColor();
                modelLinkColor = model.linkColor();
                modelShowDescription = model.showDescription();
                modelAttachmentDownloadAmount = model.attachmentDownloadAmount();
                modelLinkContextViewModel = model.linkContextViewModel();
                if (mModelCancelTappedAndroidViewViewOnClickListener == null) {
                    mModelCancelTappedAndroidViewViewOnClickListener = new RunnableImpl();
                }
                // setValue returns the same runnable now pointed at this model, or null for a null
                // model.
                modelCancelTappedAndroidViewViewOnClickListener = mModelCancelTappedAndroidViewViewOnClickListener.setValue(model);
                modelShouldShowRetry = model.shouldShowRetry();
                modelTitleLineCount = model.titleLineCount();
                modelHasPreviewImage = model.hasPreviewImage();
                modelContentType = model.contentType();
                if (mModelRetryTappedAndroidViewViewOnClickListener == null) {
                    mModelRetryTappedAndroidViewViewOnClickListener = new RunnableImpl1();
                }
                modelRetryTappedAndroidViewViewOnClickListener = mModelRetryTappedAndroidViewViewOnClickListener.setValue(model);
                modelHasPreviewImageWithText = model.hasPreviewImageWithText();
                modelShouldShowCancel = model.shouldShowCancel();
                modelShowTitle = model.showTitle();
                modelDescriptionLineCount = model.descriptionLineCount();
            }

            // read model.displayUrl != null
            hasDisplayUrl = modelDisplayUrl != null;
            // read !model.isPhotoOnly
            notPhotoOnly = !modelIsPhotoOnly;
            // read model.description != null
            hasDescription = modelDescription != null;
            // Bits above 0x3 only mark branches in this pass's local copy and never reach
            // mDirtyFlags. Of these, 0x10 (no description) is read again below.
            if (hasDisplayUrl) {
                dirtyFlags |= 0x80L;
            }
            else {
                dirtyFlags |= 0x40L;
            }
            if (hasDescription) {
                dirtyFlags |= 0x20L;
                dirtyFlags |= 0x800L;
            }
            else {
                dirtyFlags |= 0x10L;
                dirtyFlags |= 0x400L;
            }
            // A display URL follows the description, so the description keeps a bottom gap of 2
            // when a URL exists, otherwise 10.
            descriptionPaddingBottom = hasDisplayUrl ? 2 : 10;
        }
        // the title is only checked when there is no description
        boolean hasTitleOrDescription = (dirtyFlags & 0x10L) != 0 && modelTitle != null;
        if ((dirtyFlags & 0x3L) != 0) {
            boolean hasDisplayUrlOrDescription = hasDisplayUrl || hasDescription;
            if (hasDisplayUrlOrDescription) {
                dirtyFlags |= 0x200L;
            }
            else {
                dirtyFlags |= 0x100L;
            }
            // The title's bottom gap is 2 when a URL or description follows it, otherwise 10.
            titlePaddingBottom = hasDisplayUrlOrDescription ? 2 : 10;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            if (hasDescription) {
                hasTitleOrDescription = true;
            }
            if (hasTitleOrDescription) {
                dirtyFlags |= 0x8L;
            }
            else {
                dirtyFlags |= 0x4L;
            }
            // Example: URL "a", title "t", no description gives description padding 2, title
            // padding 2 and URL top padding 0. With all three null, the values are 10, 10 and 6.
            displayUrlPaddingTop = hasTitleOrDescription ? 0 : 6;
        }
        // View updates share the same 0x3 condition as the reads, so views change only on a new
        // model or a full invalidation. The model's rx Observables are handed to the adapters as
        // they are.
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.bindAndroidOnClick(this.cancelView, modelCancelTappedAndroidViewViewOnClickListener);
            BindingAdapters.bindAndroidVisibilityByInt(this.cancelView, modelShouldShowCancel);
            BindingAdapters.bindAndroidVisibilityBitmap(this.contentImage, modelPreviewImage);
            ContentPreviewImageView.bindAndroidSrcBitmap(this.contentImageView, modelPreviewImage);
            BindingAdapters.bindAndroidVisibility(this.contentImageView, modelHasPreviewImage);
            ContentPreviewImageView.setContentType(this.contentImageView, modelContentType);
            this.contentImageView.setMaximumAspectRatio(modelPreviewImageMaximumAspectRatio);
            this.contentImageView.setMinimumAspectRatio(modelPreviewImageMinimumAspectRatio);
            this.contentText.setMaxLines(modelDescriptionLineCount);
            BindingAdapters.bindAndroidPaddingBottomInteger(this.contentText, descriptionPaddingBottom);
            TextViewBindingAdapter.setText(this.contentText, modelDescription);
            BindingAdapters.bindAndroidTextColor(this.contentText, modelTextColor);
            BindingAdapters.bindAndroidTextColorLink(this.contentText, modelLinkColor);
            BindingAdapters.bindAndroidVisibilityBoolean(this.contentText, modelShowDescription);
            KikTextView.bindMessageBackgroundColor(this.contentText, modelBackgroundColor);
            this.contentTitle.setMaxLines(modelTitleLineCount);
            BindingAdapters.bindAndroidPaddingBottomInteger(this.contentTitle, titlePaddingBottom);
            TextViewBindingAdapter.setText(this.contentTitle, modelTitle);
            BindingAdapters.bindAndroidTextColor(this.contentTitle, modelTextColor);
            BindingAdapters.bindAndroidTextColorLink(this.contentTitle, modelLinkColor);
            BindingAdapters.bindAndroidVisibilityBoolean(this.contentTitle, modelShowTitle);
            KikTextView.bindMessageBackgroundColor(this.contentTitle, modelBackgroundColor);
            BindingAdapters.bindAndroidPaddingTopInteger(this.contentUrl, displayUrlPaddingTop);
            TextViewBindingAdapter.setText(this.contentUrl, modelDisplayUrl);
            BindingAdapters.bindAndroidTextColor(this.contentUrl, modelLinkColor);
            BindingAdapters.bindAndroidTextColorLink(this.contentUrl, modelLinkColor);
            BindingAdapters.bindAndroidVisibilityBoolean(this.contentUrl, modelShowDisplayUrl);
            KikTextView.bindMessageBackgroundColor(this.contentUrl, modelBackgroundColor);
            // The bubble bottom is clipped for every message that is not photo-only.
            this.bubbleLayout.setIsBottomClipped(notPhotoOnly);
            BubbleFramelayout.bindBottomRounding(this.bubbleLayout, modelIsBottomRounded);
            this.bubbleLayout.setIsHidden(modelHasPreviewImageWithText);
            this.bubbleLayout.setIsOutgoing(modelIsOutgoing);
            BubbleFramelayout.bindTopRounding(this.bubbleLayout, modelIsTopRounded);
            // Handing the overlay model here marks the nested binding dirty. executeBindingsOn at
            // the end of this method then applies it in the same pass.
            this.linkOverlaysBinding.setModel(modelLinkContextViewModel);
            BindingAdapters.bindAndroidOnClick(this.retryView, modelRetryTappedAndroidViewViewOnClickListener);
            BindingAdapters.bindAndroidVisibilityByInt(this.retryView, modelShouldShowRetry);
            BindingAdapters.bindAndroidVisibilityByInt(this.progressWidget, modelShowUploadState);
            ProgressWheel.bindProgress(this.progressWidget, modelAttachmentDownloadAmount);
        }
        // The underline never varies, so it is applied only on a full invalidation (0x2), not on
        // each model change.
        if ((dirtyFlags & 0x2L) != 0) {
            this.contentUrl.setIsUnderlined(true);
        }
        executeBindingsOn(linkOverlaysBinding);
    }
    // Listener Stub Implementations
    public static class RunnableImpl1 implements Runnable{
        private lynx.remix.chat.vm.messaging.IContentMessageViewModel value;
        /**
         * Stores the model and returns this runnable. For a null model it returns null, so callers
         * receive no runnable. run calls retryTapped on the model last stored.
         */
        public RunnableImpl1 setValue(lynx.remix.chat.vm.messaging.IContentMessageViewModel value) {
            this.value = value;
            return ((value == null) ? null : this);
        }
        @Override
        public void run() {
            this.value.retryTapped();
        }
    }
    public static class RunnableImpl implements Runnable{
        private lynx.remix.chat.vm.messaging.IContentMessageViewModel value;
        /**
         * Same contract as the retry runnable, but run calls cancelTapped.
         */
        public RunnableImpl setValue(lynx.remix.chat.vm.messaging.IContentMessageViewModel value) {
            this.value = value;
            return ((value == null) ? null : this);
        }
        @Override
        public void run() {
            this.value.cancelTapped();
        }
    }
    @NonNull
    public static LayoutContentMessageComponentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutContentMessageComponentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates layout_content_message_components and constructs the binding;
        // the cast relies on that layout mapping to this class.
        return (LayoutContentMessageComponentsBinding) DataBindingUtil.inflate(inflater, R.layout.layout_content_message_components, root, attachToRoot, bindingComponent);
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
