/*
 * Binds a single text view that shows how long the user has been on the service to an
 * IDaysOnKikViewModel. setDaysOnKikModel stores the model and sets dirty bit 0x1, and
 * invalidateAll sets 0x2. executeBindings clears those bits, turns the model's markdown text
 * stream into a spannable CharSequence stream, and binds visibility, style and text on that one
 * view. The dirty word is guarded by synchronizing on the binding.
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

import com.fenterex.util.BindingAdapters;
import com.fenterex.util.BindingHelpers;

import kik.core.themes.items.IStyle;

import lynx.remix.R;
import lynx.remix.chat.vm.IDaysOnKikViewModel;
import lynx.remix.widget.RobotoTextView;

import rx.Observable;

public class LayoutDaysOnKikBinding extends ViewDataBinding {

    /**
     * Nullable; a null model passes null streams to every adapter in the next pass.
     */
    private IDaysOnKikViewModel daysOnKikModel;
    private long mDirtyFlags = -1L;

    @NonNull
    private final RobotoTextView daysOnKikText;

    public LayoutDaysOnKikBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The layout has 1 tagged view, and it lands at index 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, includedLayouts, includedViewIds);
        this.daysOnKikText = (RobotoTextView) bindings[0];
        this.daysOnKikText.setTag(null);
        setRootTag(root);
        // Requests the first pass so the text view is bound before any model arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x2 instead of ORing, which still triggers a full rebind through the 0x3
            // mask.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Only this binding's own flags are checked, because it has no included layouts.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 9 maps to a setter; any other id returns false.
        if (9 == variableId) {
            setDaysOnKikModel((IDaysOnKikViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setDaysOnKikModel(@Nullable IDaysOnKikViewModel DaysOnKikModel) {
        this.daysOnKikModel = DaysOnKikModel;
        synchronized (this) {
            // Example: 0x2 after construction becomes 0x3 here, and the next pass reads 0x3 and
            // resets the flags to 0.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Nullable
    public IDaysOnKikViewModel getDaysOnKikModel() {
        return daysOnKikModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call registers 0 observable fields, so nothing arrives here; updates come from
        // the model's Observables.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Reading and zeroing in one locked block keeps a bit set by a concurrent setter for the
        // next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A local copy, so the pass uses one model throughout.
        IDaysOnKikViewModel daysOnKikModel = this.daysOnKikModel;
        Observable<Boolean> ViewModelShouldShowDaysOnKikBoolean = null;
        // Raw Observable, because the model's text stream is only consumed through the markdown
        // mapper below.
        Observable ViewModelDaysOnKik = null;
        Observable<CharSequence> ViewModelDaysOnKikCharSequence = null;
        Observable<IStyle> ViewModelStyleIStyle = null;

        if ((dirtyFlags & 0x3L) != 0) {
            if(daysOnKikModel != null) {
                ViewModelShouldShowDaysOnKikBoolean = daysOnKikModel.shouldShowDaysOnKik();
                ViewModelStyleIStyle = daysOnKikModel.style();
                ViewModelDaysOnKik = daysOnKikModel.daysOnKik();
            }

            // Runs even when the model is null, so the mapper receives a null stream in that case.
            ViewModelDaysOnKikCharSequence = BindingHelpers.mapMarkdownStringToSpannableString(ViewModelDaysOnKik);

        }
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.bindAndroidVisibility(this.daysOnKikText, ViewModelShouldShowDaysOnKikBoolean);
            // The style stream is bound before the text stream on the same view.
            BindingAdapters.bindStyleToStyleableView(this.daysOnKikText, ViewModelStyleIStyle);
            // Uses the CharSequence variant, so the mapped spannable stream is passed instead of a
            // plain string.
            BindingAdapters.bindAndroidTextWithCharSequence(this.daysOnKikText, ViewModelDaysOnKikCharSequence, false);
        }
    }

    @NonNull
    public static LayoutDaysOnKikBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutDaysOnKikBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<LayoutDaysOnKikBinding>inflate(inflater, R.layout.layout_days_on_kik, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutDaysOnKikBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutDaysOnKikBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then checks the root's tag through bind.
        return bind(inflater.inflate(R.layout.layout_days_on_kik, null, false), bindingComponent);
    }
    @NonNull
    public static LayoutDaysOnKikBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutDaysOnKikBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag must match this layout; otherwise a RuntimeException is thrown.
        if(!"layout/layout_days_on_kik_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutDaysOnKikBinding(bindingComponent, view);
    }

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray includedViewIds = null;
}
