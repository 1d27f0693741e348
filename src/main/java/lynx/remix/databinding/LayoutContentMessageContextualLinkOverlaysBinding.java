/*
 * Binds a link-context view model onto a content message's overlay views: an action row holding a
 * text action and a play icon, an overlay frame, and overlay text. It follows the same dirty-bit
 * cycle as the content message binding that hands it its model. setModel or invalidateAll sets
 * bits and requests a rebind. executeBindings then snapshots the bits, reads the model once, and
 * sets each view's text and visibility.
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
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.fenterex.util.BindingAdapters;

import lynx.remix.R;
import lynx.remix.chat.vm.messaging.ILinkContextViewModel;
import lynx.remix.widget.RobotoTextView;

public class LayoutContentMessageContextualLinkOverlaysBinding extends ViewDataBinding {
    @Nullable private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable private static final SparseIntArray sparseIds;
    static {
        // With no includes and no id table, mapBindings fills only the five tagged slots.
        includedLayouts = null;
        sparseIds = null;
    }
    private final LinearLayout actionsLayout;
    private final RobotoTextView actionTextView;
    private final FrameLayout contentFrame;
    private final RobotoTextView overlayTextView;
    private final ImageView playIcon;
    private ILinkContextViewModel mModel;
    /**
     * Bit 0x1 marks a new model and 0x2 a full invalidation. The starting -1 is replaced when the
     * constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;
    public LayoutContentMessageContextualLinkOverlaysBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View[] roots) {
        super(bindingComponent, roots[0], 0);
        final Object[] bindings = mapBindings(bindingComponent, roots, 5, includedLayouts, sparseIds);
        this.actionsLayout = (LinearLayout) bindings[1];
        this.actionsLayout.setTag(null);
        this.actionTextView = (RobotoTextView) bindings[4];
        this.actionTextView.setTag(null);
        this.contentFrame = (FrameLayout) bindings[0];
        this.contentFrame.setTag(null);
        this.overlayTextView = (RobotoTextView) bindings[2];
        this.overlayTextView.setTag(null);
        this.playIcon = (ImageView) bindings[3];
        this.playIcon.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR; 0x2 alone passes the 0x3 mask, so a dropped
                // 0x1 loses nothing.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 20 is accepted; any other id returns false. A value of another type
        // throws ClassCastException from the cast.
        if (20 == variableId) {
            setModel((ILinkContextViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable ILinkContextViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property 20 and then schedules executeBindings, so the views update later, not
        // inside this call.
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Nullable
    public ILinkContextViewModel getModel() {
        return mModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen under the lock, so a model set during this pass leaves
            // fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelActionText = null;
        boolean modelIsOverlayLayout = false;
        boolean modelShowOverlayText = false;
        boolean modelShowTextAction = false;
        boolean modelShowPlayAction = false;
        java.lang.String modelOverlayText = null;
        boolean modelHasContextualLinkActions = false;

        ILinkContextViewModel model = mModel;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null model every flag stays false and both texts stay null.
            if (model != null) {
                modelShowPlayAction = model.showPlayAction();
                modelHasContextualLinkActions = model.hasContextualLinkActions();
                modelActionText = model.actionText();
                modelIsOverlayLayout = model.isOverlayLayout();
                modelShowOverlayText = model.showOverlayText();
                modelOverlayText = model.overlayText();
                modelShowTextAction = model.showTextAction();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Views change only on a new model or a full invalidation. Each visibility comes from
            // a boolean, so a null model passes false for all five views.
            BindingAdapters.bindAndroidVisibilityBoolean(this.actionsLayout, modelHasContextualLinkActions);
            TextViewBindingAdapter.setText(this.actionTextView, modelActionText);
            BindingAdapters.bindAndroidVisibilityBoolean(this.actionTextView, modelShowTextAction);
            BindingAdapters.bindAndroidVisibilityBoolean(this.contentFrame, modelIsOverlayLayout);
            TextViewBindingAdapter.setText(this.overlayTextView, modelOverlayText);
            BindingAdapters.bindAndroidVisibilityBoolean(this.overlayTextView, modelShowOverlayText);
            BindingAdapters.bindAndroidVisibilityBoolean(this.playIcon, modelShowPlayAction);
        }
    }
    @NonNull
    public static LayoutContentMessageContextualLinkOverlaysBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutContentMessageContextualLinkOverlaysBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (LayoutContentMessageContextualLinkOverlaysBinding) DataBindingUtil.inflate(inflater, R.layout.layout_content_message_contextual_link_overlays, root, attachToRoot, bindingComponent);
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
