/*
 * Binds a tooltip model to a LinearLayout that holds an image and a text view. setModel sets bit 1
 * and requests a rebind. executeBindings clears the flags under the lock and reads five values
 * from the model: Observables for the bitmap, text color, width and text, plus a plain int text
 * size. It then converts the color Observable through BindingHelpers using the root view's context
 * and passes everything to the image and text adapters.
 */
package lynx.remix.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.fenterex.util.BindingAdapters;
import com.fenterex.util.BindingHelpers;

import lynx.remix.R;
import lynx.remix.chat.vm.ISimpleImageTooltipViewModel;
import lynx.remix.widget.RobotoTextView;

import rx.Observable;

public class SimpleToolTipBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Bit value 1 marks a model change and bit value 2 a full invalidation; executeBindings tests
     * both with the mask 3.
     */
    private long mDirtyFlags = -1L;
    private ISimpleImageTooltipViewModel model;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final ImageView tooltipImage;
    @NonNull
    public final RobotoTextView tooltipText;

    public SimpleToolTipBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots: 0 is the root layout, 1 the image and 2 the text; all three tags are
        // cleared after mapping.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tooltipImage = (ImageView) bindings[1];
        this.tooltipImage.setTag(null);
        this.tooltipText = (RobotoTextView) bindings[2];
        this.tooltipText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigning 2 replaces a pending bit 1, yet still makes the next pass bind every
            // value.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 20 is the only one accepted; other ids return false.
        if (20 == variableId) {
            setModel((ISimpleImageTooltipViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable ISimpleImageTooltipViewModel model) {
        this.model = model;
        synchronized (this) {
            // OR-ing keeps bit 2 if a full invalidation is already pending.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Nullable
    public ISimpleImageTooltipViewModel getModel() {
        return this.model;
    }

    protected void executeBindings() {
        long dirtyFlags = 0;
        Observable<Bitmap> modelImage = null;
        // Holds the converted color stream, while modelTextColor holds the raw stream taken from
        // the model.
        Observable<Integer> textColor = null;
        Observable<Integer> modelTextColor = null;
        Observable<Integer> modelWidth = null;
        Observable<String> modelText = null;
        // Stays 0 when the model is null, so the adapter then receives a size of 0.
        int modelTextSize = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Reading and clearing the flags in one locked step keeps any change made during
            // binding for the next pass.
            this.mDirtyFlags = 0;
        }
        ISimpleImageTooltipViewModel model = this.model;
        if ((dirtyFlags & 3) != 0) {
            if (model != null) {
                modelImage = model.image();
                modelTextColor = model.textColor();
                modelWidth = model.width();
                modelText = model.text();
                modelTextSize = model.textSize();
            }
            // The conversion runs on every dirty pass, even with a null model, in which case it is
            // given a null stream.
            textColor = BindingHelpers.getColorFromAttribute(getRoot().getContext(), modelTextColor);
        }
        // With a null model, the adapters still receive null streams and a size of 0 on a dirty
        // pass.
        if ((dirtyFlags & 3) != 0) {
            BindingAdapters.bindAndroidSrcBitmap(this.tooltipImage, modelImage);
            BindingAdapters.bindAndroidTextColor(this.tooltipText, textColor);
            BindingAdapters.bindAndroidTextSize(this.tooltipText, modelTextSize);
            BindingAdapters.bindWidth(this.tooltipText, modelWidth);
            BindingAdapters.bindAndroidText(this.tooltipText, modelText, false);
        }
    }

    @NonNull
    public static SimpleToolTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SimpleToolTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (SimpleToolTipBinding) DataBindingUtil.inflate(inflater, R.layout.simple_tool_tip, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static SimpleToolTipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SimpleToolTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.simple_tool_tip, null, false), bindingComponent);
    }

    @NonNull
    public static SimpleToolTipBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SimpleToolTipBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a root tagged for this layout; any other view throws with its actual tag in
        // the message.
        if ("layout/simple_tool_tip_0".equals(view.getTag())) {
            return new SimpleToolTipBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * No observable fields are tracked, so a field change never requests a rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
