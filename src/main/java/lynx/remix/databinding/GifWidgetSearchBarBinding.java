/*
 * Binds the gif_widget_search_bar layout to one optional search-bar model, driving a cancel image,
 * an edit text and their FrameLayout container. setSearchBarModel marks bit 0x1 and invalidateAll
 * marks 0x2; executeBindings consumes either through mask 0x3. It pulls the text, focus, hint,
 * query and selection Observables from the model and hands them to view adapters. A cancel click
 * goes through a single reused RunnableImpl that calls the model's cancelSearch.
 */
package lynx.remix.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.fenterex.util.BindingAdapters;

import lynx.remix.gifs.vm.IGifSearchBarViewModel;
import lynx.remix.widget.GifSearchImeEditText;

import rx.Observable;

public class GifWidgetSearchBarBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final android.util.SparseIntArray viewIdMap;
    static {
        // No included layouts and no id-only views; the three views are all reached through their
        // binding tags.
        includedLayouts = null;
        viewIdMap = null;
    }
    @Nullable
    private IGifSearchBarViewModel mSearchBarModel;
    // views
    @NonNull
    public final ImageView gifSearchCancel;
    @NonNull
    public final GifSearchImeEditText gifSearchEditText;
    @NonNull
    public final FrameLayout gifSearchbar;
    /**
     * Starts with every bit set; the constructor's invalidateAll then sets it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public GifWidgetSearchBarBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots: 0 is the root FrameLayout, 1 the edit text and 2 the cancel image. Tags are
        // cleared after lookup, and setRootTag runs afterwards.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap);
        this.gifSearchCancel = (android.widget.ImageView) bindings[2];
        this.gifSearchCancel.setTag(null);
        this.gifSearchEditText = (lynx.remix.widget.GifSearchImeEditText) bindings[1];
        this.gifSearchEditText.setTag(null);
        this.gifSearchbar = (android.widget.FrameLayout) bindings[0];
        this.gifSearchbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            if (28 == variableId) {
                setSearchBarModel((IGifSearchBarViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setSearchBarModel(@Nullable IGifSearchBarViewModel SearchBarModel) {
        // Null is accepted; the next pass then passes a null click runnable and null Observables
        // to every adapter.
        this.mSearchBarModel = SearchBarModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Nullable
    public IGifSearchBarViewModel getSearchBarModel() {
        return mSearchBarModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        IGifSearchBarViewModel searchBarModel = mSearchBarModel;

        Observable<String> searchBarModelSearchText = null;
        Observable<Boolean> searchBarModelFocus = null;
        Observable<String> searchBarModelHintText = null;
        Observable<String> searchBarModelCurrentQuery = null;
        Observable<Integer> searchBarModelSelection = null;
        lynx.remix.databinding.GifWidgetSearchBarBinding.RunnableImpl searchBarModelCancelSearchAndroidViewViewOnClickAndroidOnClickRunnableJavaLangObjectRunnableNull = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // The runnable is created the first time a non-null model arrives. setValue then
            // repoints that same instance at the current model and returns it, so switching models
            // never creates a second runnable.
            if(searchBarModel != null) {
                // reuse one cancel runnable, pointed at the current model
                searchBarModelCancelSearchAndroidViewViewOnClickAndroidOnClickRunnableJavaLangObjectRunnableNull = (((mSearchBarModelCancelSearchAndroidViewViewOnClickAndroidOnClickRunnable == null) ? (mSearchBarModelCancelSearchAndroidViewViewOnClickAndroidOnClickRunnable = new lynx.remix.databinding.GifWidgetSearchBarBinding.RunnableImpl()) : mSearchBarModelCancelSearchAndroidViewViewOnClickAndroidOnClickRunnable).setValue(searchBarModel));
                // read searchBarModel.searchText
                searchBarModelSearchText = searchBarModel.searchText();
                // read searchBarModel.focus
                searchBarModelFocus = searchBarModel.focus();
                // read searchBarModel.hintText
                searchBarModelHintText = searchBarModel.hintText();
                // read searchBarModel.currentQuery
                searchBarModelCurrentQuery = searchBarModel.currentQuery();
                // read searchBarModel.selection
                searchBarModelSelection = searchBarModel.selection();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null model, the click runnable and every Observable here are null, and
                // the edit text's own adapter receives the null model object as well.
                BindingAdapters.bindAndroidOnClick(this.gifSearchCancel, searchBarModelCancelSearchAndroidViewViewOnClickAndroidOnClickRunnableJavaLangObjectRunnableNull);
                BindingAdapters.bindAndroidVisibilityString(this.gifSearchCancel, searchBarModelCurrentQuery);
                GifSearchImeEditText.bindImeAwareEditText(this.gifSearchEditText, searchBarModel);
                BindingAdapters.bindAndroidHint(this.gifSearchEditText, searchBarModelHintText);
                lynx.remix.widget.RobotoEditText.bindRobotoEditTextFocus(this.gifSearchEditText, searchBarModelFocus);
                lynx.remix.widget.RobotoEditText.bindRobotoEditTextSelection(this.gifSearchEditText, searchBarModelSelection);
                BindingAdapters.bindAndroidText(this.gifSearchEditText, searchBarModelSearchText, false);
        }
    }

    /**
     * Created lazily in executeBindings and then kept for as long as this binding exists.
     */
    private RunnableImpl mSearchBarModelCancelSearchAndroidViewViewOnClickAndroidOnClickRunnable;

    /**
     * Holds the current search-bar model and forwards run() to its cancelSearch. setValue returns
     * null when given null, so executeBindings hands a view this runnable only together with a
     * model.
     */
    public static class RunnableImpl implements Runnable {
        private IGifSearchBarViewModel value;
        public RunnableImpl setValue(IGifSearchBarViewModel value) {
            this.value = value;
            return ((value) == (null)) ? (null) : (this);
        }
        @Override
        public void run() {
            value.cancelSearch();
        }
    }

    @NonNull
    public static GifWidgetSearchBarBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static GifWidgetSearchBarBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<GifWidgetSearchBarBinding>inflate(inflater, lynx.remix.R.layout.gif_widget_search_bar, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static GifWidgetSearchBarBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static GifWidgetSearchBarBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(lynx.remix.R.layout.gif_widget_search_bar, null, false), bindingComponent);
    }
    @NonNull
    public static GifWidgetSearchBarBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static GifWidgetSearchBarBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/gif_widget_search_bar_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GifWidgetSearchBarBinding(bindingComponent, view);
    }
}
