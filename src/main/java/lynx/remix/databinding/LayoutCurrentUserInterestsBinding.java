/*
 * Binds the current user's interests section to an IInterestsViewModel. setInterestsModel stores
 * the model and sets bit 0x1 of mDirtyFlags, and invalidateAll sets 0x2. executeBindings consumes
 * those bits and wires the model's Observables into a FlowLayout of interest items, an empty-state
 * text and a tappable container. The flag word is read and written only while synchronized on the
 * binding. Construction goes through the inflate or bind factories, which check the root view's
 * layout tag.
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
import android.widget.FrameLayout;

import com.fenterex.util.BindingAdapters;
import com.fenterex.util.BindingHelpers;
import com.fenterex.util.FlowLayoutBindingAdapters;

import java.util.List;

import kik.core.chat.profile.InterestItem;

import lynx.remix.R;
import lynx.remix.chat.vm.chats.profile.IInterestsViewModel;
import lynx.remix.widget.RobotoTextView;

import org.apmem.tools.layouts.FlowLayout;

import rx.Observable;

public class LayoutCurrentUserInterestsBinding extends ViewDataBinding {

    /**
     * Nullable; a null model leaves every stream and the click runnable null in the next pass.
     */
    private IInterestsViewModel interestsModel;

    /**
     * Lazily created and then reused, with setValue pointing it at whichever model is current.
     */
    private RunnableImpl interestsTapHandler;
    private long mDirtyFlags = -1L;

    @NonNull
    private final FrameLayout interestsContainer;

    @NonNull
    private final FlowLayout interestsList;

    @NonNull
    private final RobotoTextView emptyInterestsText;

    public LayoutCurrentUserInterestsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Maps the 3 tagged views by binding index: 0 container, 1 flow list, 2 empty text.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includedLayouts, includedViewIds);
        this.interestsContainer = (FrameLayout) bindings[0];
        this.interestsContainer.setTag(null);
        this.interestsList = (FlowLayout) bindings[1];
        this.interestsList.setTag(null);
        this.emptyInterestsText = (RobotoTextView) bindings[2];
        this.emptyInterestsText.setTag(null);
        setRootTag(root);
        // Queues the initial pass so the views are bound even if no model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with 0x2, which still matches the 0x3 mask, so a full rebind
            // follows.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // A nonzero flag word means a pass is still owed; with no included layouts, nothing
            // else is checked.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 18 is accepted; any other id returns false without touching state.
        if (18 == variableId) {
            setInterestsModel((IInterestsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setInterestsModel(@Nullable IInterestsViewModel InterestsModel) {
        this.interestsModel = InterestsModel;
        synchronized (this) {
            // Example: flags 0x2 from construction become 0x3 here, and the next executeBindings
            // resets them to 0 after reading 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Tells property listeners about id 18 before requesting the rebind.
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Nullable
    public IInterestsViewModel getInterestsModel() {
        return interestsModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, because the super call passes 0; changes flow through
        // rx streams instead.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are cleared inside the same lock that read them, so a concurrent setter's bit
        // survives for the following pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        IInterestsViewModel interestsModel = this.interestsModel;
        Observable<List<InterestItem>> ViewModelInterests = null;
        Observable<Boolean> ViewModelShouldShowInterestsBoolean = null;
        Observable<Boolean> ViewModelShouldShowInterestsIsNotVisibleBoolean = null;
        RunnableImpl viewModelInterestsTapRunnable = null;

        if ((dirtyFlags & 0x3L) != 0) {
            if(interestsModel != null) {
                // One stream drives the list's visibility, and its inverse drives the
                // empty-interests text.
                ViewModelShouldShowInterestsBoolean = interestsModel.shouldShowInterests();
                ViewModelInterests = interestsModel.interests();
                if(interestsTapHandler == null) {
                    interestsTapHandler = new RunnableImpl();
                }
                // With a non-null model, setValue returns the handler itself, which becomes the
                // container's click action.
                viewModelInterestsTapRunnable = interestsTapHandler.setValue(interestsModel);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Kept separate from the null check, so the inversion runs even when the model is
            // null.
            ViewModelShouldShowInterestsIsNotVisibleBoolean = BindingHelpers.invert(ViewModelShouldShowInterestsBoolean);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.bindAndroidOnClick(this.interestsContainer, viewModelInterestsTapRunnable);
            BindingAdapters.bindAndroidVisibility(this.interestsList, ViewModelShouldShowInterestsBoolean);
            // Hands the interest-item stream to the flow-layout adapter, which fills
            // interestsList.
            FlowLayoutBindingAdapters.bindInterestsListEditable(this.interestsList, ViewModelInterests);
            BindingAdapters.bindAndroidVisibility(this.emptyInterestsText, ViewModelShouldShowInterestsIsNotVisibleBoolean);
        }
    }

    @NonNull
    public static LayoutCurrentUserInterestsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutCurrentUserInterestsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<LayoutCurrentUserInterestsBinding>inflate(inflater, R.layout.layout_current_user_interests, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutCurrentUserInterestsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutCurrentUserInterestsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Passing a null parent means no parent layout params are applied; bind then checks the
        // tag.
        return bind(inflater.inflate(R.layout.layout_current_user_interests, null, false), bindingComponent);
    }
    @NonNull
    public static LayoutCurrentUserInterestsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutCurrentUserInterestsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view inflated from a different layout fails here with RuntimeException.
        if(!"layout/layout_current_user_interests_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutCurrentUserInterestsBinding(bindingComponent, view);
    }

    public static class RunnableImpl implements Runnable {

        private IInterestsViewModel viewModel;

        public RunnableImpl setValue(IInterestsViewModel value) {
            this.viewModel = value;
            // Null in, null out, so a missing model installs no click target.
            return value == null ? null : this;
        }

        @Override
        public void run() {
            // Relays the container tap to the model from the latest setValue.
            viewModel.onInterestsTapped();
        }
    }

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray includedViewIds = null;
}
