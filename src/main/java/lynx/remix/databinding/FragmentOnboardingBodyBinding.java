/*
 * Binds an IOnboardingBodyViewModel to a layout with a graphic, a title and a description.
 * Construction collects the four tagged views. setModel sets a dirty bit and requests a rebind,
 * and executeBindings then reads the modal title and description observables and the graphic
 * resource id from the model. It passes those values to the binding adapters and binds no click
 * handlers. Dirty bits in a long, guarded by the binding's lock, are the only state the setters
 * and the binding pass share.
 */
package lynx.remix.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.fenterex.util.BindingAdapters;

import lynx.remix.R;
import lynx.remix.chat.vm.conversations.IOnboardingBodyViewModel;
import lynx.remix.widget.RobotoTextView;

import rx.Observable;

public class FragmentOnboardingBodyBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Every view in this layout is tagged, so no id lookup table is needed.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final RobotoTextView descriptionText;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    public final ImageView modalGraphic;
    @NonNull
    public final RobotoTextView titleText;
    // variables
    @Nullable
    private IOnboardingBodyViewModel mModel;
    /**
     * Bit 0x1 marks a new model and bit 0x2 a full rebind. The starting value of -1 keeps all bits
     * set until the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public FragmentOnboardingBodyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Fills a 4-slot array: the root at 0, the graphic at 1, the title at 2 and the
        // description at 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.descriptionText = (RobotoTextView) bindings[3];
        // Clears the tag that mapBindings used to locate this view, leaving the view's tag free
        // for other use.
        this.descriptionText.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.modalGraphic = (ImageView) bindings[1];
        this.modalGraphic.setTag(null);
        this.titleText = (RobotoTextView) bindings[2];
        this.titleText.setTag(null);
        setRootTag(root);
        // Requests the first pass so the views are set even before a model arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any model bit; that is harmless because 0x2 alone already triggers a
                // full pass.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any setter call until executeBindings swaps the flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 20 is handled, and any other id reports false.
        if (20 == variableId) {
            setModel((IOnboardingBodyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable IOnboardingBodyViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // OR-ed so that an outstanding 0x2 is kept. From clean flags the value becomes 0x1,
            // which still passes the 0x3 test below.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Nullable
    public IOnboardingBodyViewModel getModel() {
        return mModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Swapped out under the lock, so a concurrent setModel re-marks the binding and gets
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        IOnboardingBodyViewModel model = mModel;
        // Stays 0 when the model is null, and that 0 is the value that reaches the image adapter.
        int modelModalGraphicResourceGetValue = 0;
        Observable<String> modelTitleGetValue = null;
        Observable<String> modelModalDescriptionGetValue = null;

        // Either bit in 0x3 causes all three values to be read again; there is no finer-grained
        // update.
        if ((dirtyFlags & 0x3L) != 0) {

                if (model != null) {
                    // read model.modalDescription
                    modelModalDescriptionGetValue = model.getModalDescription();
                    // read model.modalGraphicResource
                    modelModalGraphicResourceGetValue = model.getModalGraphicResource();
                    // read model.modalTitle
                    modelTitleGetValue = model.getModalTitle();
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // All three adapters run on every pass that has a dirty bit, with null observables
            // when no model is set.
            BindingAdapters.bindAndroidText(this.descriptionText, modelModalDescriptionGetValue, false);
            BindingAdapters.bindAndroidSrcDrawableResource(this.modalGraphic, modelModalGraphicResourceGetValue);
            BindingAdapters.bindAndroidText(this.titleText, modelTitleGetValue, false);
        }
    }

    @NonNull
    public static FragmentOnboardingBodyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentOnboardingBodyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Goes through DataBindingUtil so that root and attachToRoot behave as in a normal
        // inflate.
        return DataBindingUtil.<FragmentOnboardingBodyBinding>inflate(inflater, R.layout.fragment_onboarding_body, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentOnboardingBodyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentOnboardingBodyBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached, with no parent, then binds the result.
        return bind(inflater.inflate(R.layout.fragment_onboarding_body, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentOnboardingBodyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentOnboardingBodyBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects, with a RuntimeException, any view whose tag is not this layout's root tag,
        // including a null tag.
        if (!"layout/fragment_onboarding_body_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentOnboardingBodyBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given zero observed fields, so there is never a field change to react
        // to.
        return false;
    }
 }
