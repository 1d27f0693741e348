/*
 * Binds a layout of a progress spinner and a text view to a username-search result model, showing
 * the outer container only through the model's searching() Observable. setModel and invalidateAll
 * each set a dirty bit and ask for a rebind. executeBindings later reads and clears those bits
 * under the object lock and passes the Observable to BindingAdapters.bindAndroidVisibility. Every
 * static inflate and bind method ends in the constructor, which maps the three views and forces a
 * first full bind.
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
import android.widget.LinearLayout;

import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.fenterex.util.BindingAdapters;

import lynx.remix.R;
import lynx.remix.chat.vm.chats.search.IUsernameSearchResultViewModel;
import lynx.remix.widget.EllipsizingTextView;

import rx.Observable;

public class ChatsSearchUsernameSearchingBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdIndices = new SparseIntArray();
    // views
    @NonNull
    public final CircularProgressView progressBar;
    @NonNull
    public final LinearLayout searchContainer;
    @NonNull
    public final EllipsizingTextView searchText;
    // variables
    @Nullable
    private IUsernameSearchResultViewModel model;

    /**
     * Bit 0x1 means the model changed and bit 0x2 means a full invalidate. Starting at -1 sets
     * every bit, so the binding counts as pending even before the constructor calls invalidateAll.
     */
    private long dirtyFlags = -1;

    static {
        viewIdIndices.put(R.id.progress_bar, 1);
        viewIdIndices.put(R.id.search_text, 2);
    }

    public ChatsSearchUsernameSearchingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots: the container at 0 and the two id-mapped views at 1 and 2. The casts below
        // depend on this table matching the layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includedLayouts, viewIdIndices);
        this.progressBar = (CircularProgressView) bindings[1];
        this.searchContainer = (LinearLayout) bindings[0];
        this.searchContainer.setTag(null);
        this.searchText = (EllipsizingTextView) bindings[2];
        setRootTag(root);
        // Setting the invalidate bit makes the first executeBindings apply the visibility binding
        // even if no model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                    // This assigns rather than ORs, but executeBindings tests with the mask 0x3,
                    // so either bit alone is enough to rebind the container.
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
        // 20 is the only variable id this binding accepts. Any other id returns false and leaves
        // the state untouched, and a wrong object type throws ClassCastException on the cast.
        if (20 == variableId) {
            setModel((IUsernameSearchResultViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Null is accepted, and the next bind then passes a null Observable for visibility.
     * requestRebind schedules executeBindings rather than running it at once.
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
            // The flags are snapshotted and reset inside the lock. A setModel arriving mid-bind
            // then sets a fresh bit for another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        IUsernameSearchResultViewModel model = this.model;
        Observable<Boolean> modelSearching = null;
        // Example: after only setModel, the flags are 0x1 and 0x1 & 0x3 = 1, so searching() is
        // read. With flags at 0, nothing is read or rebound.
        if ((dirtyFlags & 0x3L) != 0) {
            if (model != null) {
                // read model.searching
                modelSearching = model.searching();
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.bindAndroidVisibility(this.searchContainer, modelSearching);
        }
    }

    @NonNull
    public static ChatsSearchUsernameSearchingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ChatsSearchUsernameSearchingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The parent is passed through so layout params come from root even when attachToRoot is
        // false.
        return DataBindingUtil.<ChatsSearchUsernameSearchingBinding>inflate(inflater, R.layout.chats_search_username_searching, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ChatsSearchUsernameSearchingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ChatsSearchUsernameSearchingBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // This inflates with no parent and unattached, then goes through bind so the tag check
        // still applies.
        return bind(inflater.inflate(R.layout.chats_search_username_searching, null, false), bindingComponent);
    }
    @NonNull
    public static ChatsSearchUsernameSearchingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ChatsSearchUsernameSearchingBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this exact layout tag string. Any other view, including one with a
        // null tag, fails here before the casts in the constructor.
        if (!"layout/chats_search_username_searching_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ChatsSearchUsernameSearchingBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call declares zero observed fields, so there are no field changes to handle,
        // and false reports that nothing was invalidated.
        return false;
    }
}
