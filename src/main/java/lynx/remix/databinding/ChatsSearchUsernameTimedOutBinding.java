/*
 * Binds a layout of a retry icon and a timed-out message to a username-search result model,
 * showing the outer container only through the model's searchTimedOut() Observable. Setting the
 * model or invalidating marks a dirty bit and requests a rebind. executeBindings then takes and
 * clears the bits under the object lock and hands the Observable to
 * BindingAdapters.bindAndroidVisibility. The static inflate and bind paths all finish in the
 * constructor, which maps views and triggers the first bind.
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
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.fenterex.util.BindingAdapters;

import lynx.remix.R;
import lynx.remix.chat.vm.chats.search.IUsernameSearchResultViewModel;
import lynx.remix.widget.EllipsizingTextView;

import rx.Observable;

public class ChatsSearchUsernameTimedOutBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdIndices = new SparseIntArray();
    // views
    @NonNull
    public final LinearLayout contactNotFoundContainer;
    @NonNull
    public final ImageView retryIcon;
    @NonNull
    public final EllipsizingTextView searchTimedOutText;
    // variables
    @Nullable
    private IUsernameSearchResultViewModel model;

    /**
     * 0x1 marks a model change and 0x2 an invalidate. The initial -1 has all bits set, so
     * hasPendingBindings is true from construction.
     */
    private long dirtyFlags = -1;

    static {
        viewIdIndices.put(R.id.retry_icon, 1);
        viewIdIndices.put(R.id.search_timed_out_text, 2);
    }

    public ChatsSearchUsernameTimedOutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The array has three entries, container at 0, icon at 1 and text at 2, matching both this
        // table and the casts that follow.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includedLayouts, viewIdIndices);
        this.contactNotFoundContainer = (LinearLayout) bindings[0];
        this.contactNotFoundContainer.setTag(null);
        this.retryIcon = (ImageView) bindings[1];
        this.searchTimedOutText = (EllipsizingTextView) bindings[2];
        setRootTag(root);
        // Forces one full bind, so the container's visibility is set even if setModel is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                    // Plain assignment is enough here, because executeBindings only checks whether
                    // any bit in 0x3 is set.
                    dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 20 is handled, and the method returns false for every other id. Passing an
        // object that is not an IUsernameSearchResultViewModel fails on the cast.
        if (20 == variableId) {
            setModel((IUsernameSearchResultViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * A null model is stored as is, so the next bind passes a null Observable for visibility. The
     * rebind is requested, not run on this call.
     */
    public void setModel(@Nullable IUsernameSearchResultViewModel model) {
        this.model = model;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Nullable
    public IUsernameSearchResultViewModel getModel() {
        return model;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed in one locked step. A model set during binding then
            // leaves its own bit behind and causes another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Observable<Boolean> modelSearchTimedOut = null;
        IUsernameSearchResultViewModel model = this.model;
        // Example: after invalidateAll the flags are 0x2, and 0x2 & 0x3 = 2 is non-zero, so
        // searchTimedOut() is read. If the flags are 0, both blocks are skipped.
        if ((dirtyFlags & 0x3L) != 0) {
            if (model != null) {
                // read model.searchTimedOut
                modelSearchTimedOut = model.searchTimedOut();
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.bindAndroidVisibility(this.contactNotFoundContainer, modelSearchTimedOut);
        }
    }

    @NonNull
    public static ChatsSearchUsernameTimedOutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ChatsSearchUsernameTimedOutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The root is handed on so it can supply layout params even when the view is not attached
        // to it.
        return DataBindingUtil.<ChatsSearchUsernameTimedOutBinding>inflate(inflater, R.layout.chats_search_username_timed_out, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ChatsSearchUsernameTimedOutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ChatsSearchUsernameTimedOutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The view is inflated detached with no parent, then goes through bind so the tag check
        // still runs.
        return bind(inflater.inflate(R.layout.chats_search_username_timed_out, null, false), bindingComponent);
    }
    @NonNull
    public static ChatsSearchUsernameTimedOutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ChatsSearchUsernameTimedOutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view without this exact layout tag, null included, is rejected with a RuntimeException
        // rather than being cast to the wrong types.
        if (!"layout/chats_search_username_timed_out_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ChatsSearchUsernameTimedOutBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered with the super call, so false is always returned
        // and nothing is invalidated.
        return false;
    }
}
