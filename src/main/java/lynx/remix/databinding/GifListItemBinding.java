/*
 * Connects a single ResultListGifView item to an IGifListItemViewModel. setModel and invalidateAll
 * set dirty bits under the instance lock and request a rebind. executeBindings then reads the
 * model's gif Observable, its aspect ratio, its first-frame drawable and a click Runnable, and
 * passes them to static adapters on BindingAdapters, GifView and ResultListGifView. Every inflate
 * and bind overload ends in the constructor, which captures the one view and schedules an initial
 * full bind.
 */
package lynx.remix.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenterex.util.BindingAdapters;

import lynx.remix.R;
import lynx.remix.gifs.view.GifDrawable;
import lynx.remix.gifs.view.GifView;
import lynx.remix.gifs.view.ResultListGifView;
import lynx.remix.gifs.vm.IGifListItemViewModel;

import rx.Observable;

public class GifListItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Click Runnable reused across binds and pointed at whichever model is current.
     */
    private RunnableImpl mVmOnClickKotlinFunction;
    @NonNull
    public final ResultListGifView gifItem;
    @Nullable
    private IGifListItemViewModel mModel;
    // bit 0: model changed, bit 1: full rebind requested
    private long mDirtyFlags = -1L;

    public GifListItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Only one slot comes back; the root itself is the ResultListGifView.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.gifItem = (ResultListGifView) bindings[0];
        this.gifItem.setTag(null);
        setRootTag(root);
        // Schedules the first bind, which with no model yet sends null to all four adapters.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough here, because bit 1 on its own passes the 0x3 test in
                // executeBindings.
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
        // Accepts only variable id 20 and returns false for any other id. A value of the wrong
        // type under id 20 fails the cast.
        if (20 == variableId) {
            setModel((IGifListItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable IGifListItemViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners are told about variable 20 before the rebind is requested.
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Nullable
    public IGifListItemViewModel getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are snapshot and cleared under the lock so that updates made during binding
        // set new bits rather than vanishing.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Point modelAspectRatio = null;
        IGifListItemViewModel model = mModel;
        RunnableImpl vmOnClickKotlinFunction = null;
        Drawable modelFirstFrameDrawable = null;
        Observable<GifDrawable> modelGif = null;

        // All four model reads happen only when a bit is set and a model exists. Otherwise the
        // null defaults above are what the adapters receive.
        if ((dirtyFlags & 0x3L) != 0 && model != null) {
            modelGif = model.gif();
            modelAspectRatio = model.aspectRatio();
            modelFirstFrameDrawable = model.firstFrameDrawable();
            if (mVmOnClickKotlinFunction == null) {
                mVmOnClickKotlinFunction = new RunnableImpl();
            }
            // setValue returns the cached runnable here, because the model is known to be
            // non-null.
            vmOnClickKotlinFunction = mVmOnClickKotlinFunction.setValue(model);
        }
        if ((dirtyFlags & 0x3L) != 0) {
                BindingAdapters.bindAndroidOnClick(this.gifItem, vmOnClickKotlinFunction);
                // The first-frame drawable and aspect ratio are applied before the gif Observable
                // in this order of calls. Any dependence between them lies in those adapters.
                GifView.bindGifFirstFrameDrawable(this.gifItem, modelFirstFrameDrawable);
                ResultListGifView.bindAspectRatio(this.gifItem, modelAspectRatio);
                GifView.bindGifViewGifDrawable(this.gifItem, modelGif);
        }
    }
    @NonNull
    public static GifListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static GifListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (GifListItemBinding)DataBindingUtil.inflate(inflater, R.layout.gif_list_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static GifListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static GifListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and without attaching, then validates the view through bind.
        return bind(inflater.inflate(R.layout.gif_list_item, null, false), bindingComponent);
    }
    @NonNull
    public static GifListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static GifListItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws RuntimeException unless the view's tag equals this layout's marker string.
        if (!"layout/gif_list_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GifListItemBinding(bindingComponent, view);
    }
    public static class RunnableImpl implements Runnable {
        private IGifListItemViewModel value;
        /**
         * Gives null for a null model so the click adapter receives no handler.
         */
        public RunnableImpl setValue(IGifListItemViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void run() {
                // Uses the model from the latest setValue call.
                this.value.onClick();
        }
    }
}
