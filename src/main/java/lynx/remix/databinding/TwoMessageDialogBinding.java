/*
 * Binds a two-message dialog layout to an ITwoMessageDialogViewModel. The constructor locates
 * eight views, setModel stores the model and schedules a rebind, and executeBindings later pushes
 * the model's image, title, two messages, drawable sizes, button texts, click actions and layout
 * choice into those views. A long of dirty bits is shared between the setters and executeBindings,
 * and every access to it synchronizes on this binding. The model is read once per binding pass, so
 * a change inside the model is not seen until setModel or invalidateAll marks the binding dirty
 * again. The static inflate and bind methods are the entry points that create instances.
 */
package lynx.remix.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatButton;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;

import com.fenterex.util.BindingAdapters;

import lynx.remix.R;
import lynx.remix.chat.vm.ITwoMessageDialogViewModel;
import lynx.remix.widget.KinRobotoTextView;
import lynx.remix.widget.RobotoTextView;

public class TwoMessageDialogBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIndexMap;
    /**
     * Dirty bits: 1 means the model reference changed and 2 means everything must be rebound;
     * executeBindings treats either bit (mask 3) as a reason to rebind every view.
     */
    private long mDirtyFlags;
    @Nullable
    private ITwoMessageDialogViewModel viewModel;
    @NonNull
    private final ScrollView mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final RobotoTextView mboundView2;
    @NonNull
    private final KinRobotoTextView mboundView3;
    @NonNull
    private final KinRobotoTextView mboundView4;
    @NonNull
    private final AppCompatButton mboundView5;
    @NonNull
    private final Button mboundView6;
    @NonNull
    private final Button mboundView7;

    public TwoMessageDialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Both static maps are null, so every one of the 8 slots is filled from the layout's
        // binding tags, and slot i is assigned to mboundViewi below.
        Object[] bindings = mapBindings(bindingComponent, root, 8, includedLayouts, viewIndexMap);
        this.mboundView0 = (ScrollView)bindings[0];
        // Each bound view's lookup tag is cleared once the view is held in a field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView)bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (RobotoTextView)bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (KinRobotoTextView)bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (KinRobotoTextView)bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (AppCompatButton)bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (Button)bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (Button)bindings[7];
        this.mboundView7.setTag(null);
        this.setRootTag(root);
        // Marks everything dirty so the first pass fills every view even before a model is set;
        // with no model, the views are bound with null, zero or false values.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites rather than ORs, but nothing is lost because executeBindings treats bits
            // 1 and 2 alike.
            this.mDirtyFlags = 2;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a pass is queued but has not run yet; the check takes the same
            // lock that executeBindings uses to clear the bits.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled;
        // 20 is the binding id of the "model" variable
        switch (variableId) {
            case 20:
                this.setModel((ITwoMessageDialogViewModel)variable);
                handled = true;
                break;
            default:
                handled = false;
        }

        return handled;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a change the model notifies by itself never marks
        // this binding dirty.
        return false;
    }

    public void setModel(@Nullable ITwoMessageDialogViewModel model) {
        this.viewModel = model;
        synchronized(this) {
            // Sets bit 1 under the lock, then notifies listeners of variable 20 and requests a
            // batched rebind, so several calls before the next pass collapse into one pass that
            // reads the last model.
            this.mDirtyFlags |= 1;
        }
        this.notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Nullable
    public ITwoMessageDialogViewModel getModel() {
        return this.viewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        ITwoMessageDialogViewModel model;
        Drawable viewModelImage = null;
        CharSequence viewModelFirstMessage = null;
        Runnable viewModelCancelAction = null;
        String viewModelConfirmText = null;
        Runnable viewModelConfirmAction = null;
        CharSequence viewModelSecondMessage = null;
        String viewModelCancelText = null;
        String viewModelTitle = null;
        float viewModelFirstMessageKinDrawableSize = 0.0F;
        float viewModelSecondMessageKinDrawableSize = 0.0F;
        boolean viewModelUseNoConfirmLayout = false;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setModel racing with this pass sets the bits
            // again and schedules a further pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        model = this.viewModel;
        // Starts true so that, with no model set, buttons 5 and 6 are bound with true and button 7
        // with false.
        boolean useConfirmLayout = true;

        if ((dirtyFlags & 3) != 0L) {
            // With a null model every local keeps its default: null image, texts and actions,
            // drawable sizes of 0 and the no-confirm flag false.
            if (model != null) {
                viewModelCancelAction = model.getCancelAction();
                viewModelImage = model.getImage();
                viewModelConfirmText = model.getConfirmText();
                viewModelConfirmAction = model.getConfirmAction();
                viewModelSecondMessage = model.getSecondMessage();
                viewModelCancelText = model.getCancelText();
                viewModelTitle = model.getTitle();
                viewModelFirstMessageKinDrawableSize = model.getFirstMessageKinDrawableSize();
                viewModelSecondMessageKinDrawableSize = model.getSecondMessageKinDrawableSize();
                viewModelFirstMessage = model.getFirstMessage();
                viewModelUseNoConfirmLayout = model.getUseNoConfirmLayout();
            }

            // Example: getUseNoConfirmLayout() returning true gives useConfirmLayout false, so
            // buttons 5 and 6 get false and button 7 gets true.
            useConfirmLayout = !viewModelUseNoConfirmLayout;
        }

        if ((dirtyFlags & 3) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.mboundView1, viewModelImage);
            TextViewBindingAdapter.setText(this.mboundView2, viewModelTitle);
            KinRobotoTextView.bindText(this.mboundView3, viewModelFirstMessage);
            // The drawable heights come straight from the model; with no model they are 0.0F.
            this.mboundView3.setKinDrawableHeight(viewModelFirstMessageKinDrawableSize);
            KinRobotoTextView.bindText(this.mboundView4, viewModelSecondMessage);
            this.mboundView4.setKinDrawableHeight(viewModelSecondMessageKinDrawableSize);
            BindingAdapters.bindAndroidOnClick(this.mboundView5, viewModelConfirmAction);
            TextViewBindingAdapter.setText(this.mboundView5, viewModelConfirmText);

            // Buttons 5 and 6 form the confirm and cancel pair and share useConfirmLayout, while
            // button 7 receives the opposite flag.
            BindingAdapters.bindAndroidVisibilityBoolean(this.mboundView5, useConfirmLayout);

            BindingAdapters.bindAndroidOnClick(this.mboundView6, viewModelCancelAction);
            TextViewBindingAdapter.setText(this.mboundView6, viewModelCancelText);

            BindingAdapters.bindAndroidVisibilityBoolean(this.mboundView6, useConfirmLayout);

            // Button 7 shares the cancel action and text with button 6, so both layout variants
            // cancel the same way.
            BindingAdapters.bindAndroidOnClick(this.mboundView7, viewModelCancelAction);
            TextViewBindingAdapter.setText(this.mboundView7, viewModelCancelText);

            BindingAdapters.bindAndroidVisibilityBoolean(this.mboundView7, viewModelUseNoConfirmLayout);
        }
    }

    @NonNull
    public static TwoMessageDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent; the four-argument overload lets a caller supply
        // its own component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TwoMessageDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, optionally attaching it to root, and returns the
        // binding it creates for that layout.
        return (TwoMessageDialogBinding)DataBindingUtil.inflate(inflater, R.layout.two_message_dialog, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static TwoMessageDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TwoMessageDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and unattached, then goes through bind so the root tag is
        // checked.
        return bind(inflater.inflate(R.layout.two_message_dialog, null, false), bindingComponent);
    }

    @NonNull
    public static TwoMessageDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TwoMessageDialogBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of two_message_dialog carries this tag; any other view, including one with
        // no tag, makes bind throw a RuntimeException that shows the tag it found.
        if (!"layout/two_message_dialog_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new TwoMessageDialogBinding(bindingComponent, view);
        }
    }

    static {
        // No included layouts and no views found only by id, so mapBindings relies on binding tags
        // alone.
        includedLayouts = null;
        viewIndexMap = null;
    }
}
