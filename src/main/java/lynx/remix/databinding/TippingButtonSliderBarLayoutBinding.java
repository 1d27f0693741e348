/*
 * Binds a slider bar holding a single tip button to an ITippingConfirmButtonBarViewModel. The
 * factories verify the root's layout tag and build the binding, which maps the bar and the button
 * once. setModel or setVariable marks a dirty bit and requests a rebind. executeBindings then
 * takes and clears the bits under the binding's lock, binds the button's enabled state to
 * isConfirmButtonEnabled, and routes clicks through a reused runnable to the model's tapped
 * method.
 */
package lynx.remix.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.fenterex.util.BindingAdapters;

import lynx.remix.R;
import lynx.remix.chat.vm.tipping.ITippingConfirmButtonBarViewModel;

import rx.Observable;

public class TippingButtonSliderBarLayoutBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view needs an id-only mapping: both views hold binding expressions.
     */
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final Button tipButton;
    /**
     * A single runnable is created lazily and reused across rebinds; setValue swaps its model.
     */
    private RunnableImpl tapListener;
    /**
     * Bit value 1 marks a model change and bit value 2 a full rebind; mask 3 tests either.
     */
    private long dirtyFlags;
    @Nullable
    private ITippingConfirmButtonBarViewModel model;
    @NonNull
    private final LinearLayout sliderBar;

    public TippingButtonSliderBarLayoutBinding(DataBindingComponent component, View view) {

        super(component, view, 0);
        dirtyFlags = -1L;
        // Slot 0 is the bar root and slot 1 the button.
        Object[] boundViews  = mapBindings(component, view, 2, sIncludes, sViewsWithIds);
        sliderBar = (LinearLayout) boundViews[0];
        sliderBar.setTag(null);
        tipButton = (Button) boundViews[1];
        tipButton.setTag(null);
        setRootTag(view);
        // Narrows the all-bits start value to 2 and schedules the first bind.
        invalidateAll();
    }

    @NonNull
    public static TippingButtonSliderBarLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TippingButtonSliderBarLayoutBinding bind(View view, DataBindingComponent component) {
        // Any other tag, including null, throws below.
        if ("layout/tipping_button_slider_bar_layout_0".equals(view.getTag())) {
            return new TippingButtonSliderBarLayoutBinding(component, view);
        }
        throw new RuntimeException((new StringBuilder()).append("view tag isn't correct on view:").append(view.getTag()).toString());
    }

    @NonNull
    public static TippingButtonSliderBarLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TippingButtonSliderBarLayoutBinding inflate(LayoutInflater inflater, DataBindingComponent component) {
        return bind(inflater.inflate(R.layout.tipping_button_slider_bar_layout, null, false), component);
    }

    @NonNull
    public static TippingButtonSliderBarLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TippingButtonSliderBarLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, DataBindingComponent component) {
        return (TippingButtonSliderBarLayoutBinding) DataBindingUtil.inflate(inflater, R.layout.tipping_button_slider_bar_layout, parent, attachToParent, component);
    }

    @Nullable
    public ITippingConfirmButtonBarViewModel getModel() {
        return model;
    }

    public void setModel(@Nullable ITippingConfirmButtonBarViewModel viewModel) {
        model = viewModel;
        synchronized (this) {
            // OR keeps a pending full rebind.
            dirtyFlags = 1L | dirtyFlags;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags = 0L;

        synchronized (this) {

            flags = dirtyFlags;
            // Clearing while holding the lock means a model set mid-bind schedules another pass
            // instead of being dropped.
            dirtyFlags = 0L;
        }

        ITippingConfirmButtonBarViewModel viewModel = model;
        // Both locals stay null when there is no model, so the button receives null for its
        // enabled state and its click.
        Observable<Boolean> confirmEnabled = null;
        RunnableImpl tapRunnable = null;
        if ((flags & 3L) != 0L) {

            if (viewModel != null) {
                confirmEnabled = viewModel.isConfirmButtonEnabled();

                if (tapListener == null) {
                    tapRunnable = new RunnableImpl();
                    tapListener = tapRunnable;

                } else {
                    tapRunnable = tapListener;
                }
                // The model is non-null here, so the runnable itself comes back.
                tapRunnable = tapRunnable.setValue(viewModel);
            }
        }
        // With no dirty bits, the button is left untouched.
        if ((flags & 3L) != 0) {

            BindingAdapters.bindAndroidEnabled(tipButton, confirmEnabled);
            BindingAdapters.bindAndroidOnClick(tipButton, tapRunnable);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any bits, since bit 2 alone forces every binding.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 nothing is observed, so field changes never request a
        // rebind.
        return false;
    }

    @Override
    public boolean setVariable(int index, Object variable) {
        switch (index) {
            case 20:
                setModel((ITippingConfirmButtonBarViewModel) variable);
                return true;
        }
        // Ids other than 20 are not variables of this layout.
        return false;
    }

    public static class RunnableImpl
            implements Runnable {

        private ITippingConfirmButtonBarViewModel model;

        @Override
        public void run() {
            model.tapped();
        }

        public RunnableImpl setValue(ITippingConfirmButtonBarViewModel viewModel) {
            model = viewModel;
            // A null model yields no runnable, so no click handler is passed on.
            return viewModel != null ? this : null;
        }
    }

}
