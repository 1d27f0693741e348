/*
 * Binds a blocked-chat cover, which can have several top-level root views, to an
 * IAbstractChatCoverViewModel. The cover's linear layout follows the model's visibility
 * observable. Its title text takes the model's title and title colour, and a click on it calls
 * blockedActionClicked. setModel sets bit 0x1 and invalidateAll sets bit 0x2 in a dirty mask,
 * which executeBindings reads and clears under the instance lock. Instances are created through
 * the two inflate overloads, which call DataBindingUtil.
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

import com.fenterex.util.BindingAdapters;

import lynx.remix.R;
import lynx.remix.chat.vm.widget.IAbstractChatCoverViewModel;
import lynx.remix.widget.KikTextView;

import rx.Observable;

public class BlockedRetainedCoverBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final View bottomBarShadow;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final KikTextView titleText;
    @Nullable
    private IAbstractChatCoverViewModel mModel;
    /**
     * Reused across rebinds; setValue only swaps the model it calls.
     */
    private RunnableImpl mModelBlockedActionClickedAndroidViewViewOnClick;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The bottom bar shadow is found by id at slot 2. It is exposed publicly and no binding in
        // this class writes to it.
        sViewsWithIds.put(R.id.bottom_bar_shadow, 2);
    }
    private long mDirtyFlags = -1L;

    /**
     * Takes an array of roots. The first one is the binding's root, and the whole array is passed
     * to mapBindings and setRootTag.
     */
    public BlockedRetainedCoverBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View[] roots) {
        super(bindingComponent, roots[0], 0);
        final Object[] bindings = mapBindings(bindingComponent, roots, 3, sIncludes, sViewsWithIds);
        this.bottomBarShadow = (View) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (KikTextView) bindings[1];
        this.titleText.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

    @NonNull
    public static BlockedRetainedCoverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BlockedRetainedCoverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<BlockedRetainedCoverBinding>inflate(inflater, lynx.remix.R.layout.blocked_retained_cover, root, attachToRoot, bindingComponent);
    }

    public void invalidateAll() {
        synchronized (this) {
                // Assigns bit 0x2 alone; because executeBindings tests 0x3, every binding still
                // reruns.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (20 == variableId) {
            setModel((IAbstractChatCoverViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable IAbstractChatCoverViewModel Model) {
        // Writes the field, flags bit 0x1 under the lock, notifies id 20 and schedules
        // executeBindings.
        this.mModel = Model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Nullable
    public IAbstractChatCoverViewModel getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing in one locked step means a model set during this pass raises a
            // bit for the next pass instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        IAbstractChatCoverViewModel model = mModel;
        Observable<Boolean> modelIsBlockedCoverVisible = null;
        Observable<Integer> modelTitleColor = null;
        RunnableImpl modelBlockedActionClickedAndroidViewViewOnClick = null;
        Observable<String> modelTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null model, the visibility, colour, text and click bindings all receive
                // null.
                if (model != null) {
                    // read model::blockedActionClicked
                    modelBlockedActionClickedAndroidViewViewOnClick = ((mModelBlockedActionClickedAndroidViewViewOnClick == null) ? (mModelBlockedActionClickedAndroidViewViewOnClick = new RunnableImpl()) : mModelBlockedActionClickedAndroidViewViewOnClick).setValue(model);
                    // read model.isBlockedCoverVisible()
                    modelIsBlockedCoverVisible = model.isBlockedCoverVisible();
                    // read model.title()
                    modelTitle = model.title();
                    // read model.titleColor()
                    modelTitleColor = model.titleColor();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
                BindingAdapters.bindAndroidVisibility(this.rootLayout, modelIsBlockedCoverVisible);
                // The click handler is set on the title text rather than on the root layout, so
                // only taps on the title reach blockedActionClicked.
                BindingAdapters.bindAndroidOnClick(this.titleText, modelBlockedActionClickedAndroidViewViewOnClick);
                BindingAdapters.bindAndroidTextColor(this.titleText, modelTitleColor);
                BindingAdapters.bindAndroidText(this.titleText, modelTitle, false);
        }
    }

    public static class RunnableImpl implements Runnable {
        private IAbstractChatCoverViewModel value;
        public RunnableImpl setValue(IAbstractChatCoverViewModel value) {
            this.value = value;
            // Returns null for a null model, so the title gets no click handler instead of one
            // that would fail inside run.
            return value == null ? null : this;
        }
        @Override
        public void run() {
            this.value.blockedActionClicked();
        }
    }
}
