/*
 * Holds the views of the one-to-one matching screen and keeps them in step with an
 * IOneToOneMatchingViewModel. The constructor picks each view out of the inflated tree by a fixed
 * slot index and then asks for a first rebind. setModel marks the model bit dirty and asks for a
 * rebind. executeBindings then reads the model's rx Observables and passes them, along with click
 * Runnables that call back into the model, to the shared binding adapters. A dirty bit mask,
 * guarded by synchronizing on the binding, records which state changed since the last pass.
 */
package lynx.remix.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import lynx.remix.R;

public class FragmentOneToOneMatchingBinding extends android.databinding.ViewDataBinding {

    /**
     * No included layouts, so mapBindings gets null here and every view comes from this one
     * layout.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps view ids that have no binding expressions to their slots in the bindings array (9
        // to 14). This lets mapBindings find them by id rather than by tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_text, 9);
        sViewsWithIds.put(R.id.description_text, 10);
        sViewsWithIds.put(R.id.animation_top, 11);
        sViewsWithIds.put(R.id.connecting_animation, 12);
        sViewsWithIds.put(R.id.animation_bottom, 13);
        sViewsWithIds.put(R.id.stop_searching_spacer, 14);
    }
    // views
    @NonNull
    public final android.support.constraint.Barrier animationBottom;
    @NonNull
    public final android.support.constraint.Barrier animationTop;
    @NonNull
    public final android.view.View buttonTouchArea;
    @NonNull
    public final android.widget.FrameLayout chatByInterestButton;
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView connectingAnimation;
    @NonNull
    public final lynx.remix.widget.RobotoTextView descriptionText;
    @NonNull
    public final android.widget.Button startQuickChatSearchButton;
    @NonNull
    public final android.widget.FrameLayout stopSearchingButton;
    @NonNull
    public final android.widget.Space stopSearchingSpacer;
    @NonNull
    public final lynx.remix.widget.KikTextView quickChatTip;
    @NonNull
    public final lynx.remix.widget.RobotoTextView titleText;
    @NonNull
    public final android.widget.FrameLayout topBar;
    @NonNull
    private final lynx.remix.widget.PulsingButtonView pulsingButton;
    @NonNull
    private final lynx.remix.widget.RobotoTextView actionText;
    @NonNull
    private final lynx.remix.widget.FadeInUpAndOutDownTextView chatsRemainingText;
    // variables
    @Nullable
    private lynx.remix.chat.vm.conversations.IOneToOneMatchingViewModel model;
    // listeners
    private RunnableImpl openInterestPickerRunnable;
    /**
     * Each click listener is created lazily on the first rebind with a non-null model. The same
     * object is reused afterwards, with only its model reference swapped.
     */
    private RunnableImpl1 cancelButtonRunnable;
    private RunnableImpl2 backClickRunnable;
    private RunnableImpl3 startQuickMatchRunnable;
    private RunnableImpl4 quickMatchButtonRunnable;
    // state
    private long mDirtyFlags = -1L;

    public FragmentOneToOneMatchingBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Walks the root's tree into an array of 15 slots. Slots 0 to 8 are views carrying binding
        // tags, and 9 to 14 are the id-only views listed in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.animationBottom = (android.support.constraint.Barrier) bindings[13];
        this.animationTop = (android.support.constraint.Barrier) bindings[11];
        this.buttonTouchArea = (android.view.View) bindings[2];
        // Clears the binding tag once the view has been captured, so the tag no longer marks it as
        // a bound view.
        this.buttonTouchArea.setTag(null);
        this.chatByInterestButton = (android.widget.FrameLayout) bindings[6];
        this.chatByInterestButton.setTag(null);
        this.connectingAnimation = (com.airbnb.lottie.LottieAnimationView) bindings[12];
        this.descriptionText = (lynx.remix.widget.RobotoTextView) bindings[10];
        this.pulsingButton = (lynx.remix.widget.PulsingButtonView) bindings[0];
        this.pulsingButton.setTag(null);
        this.actionText = (lynx.remix.widget.RobotoTextView) bindings[3];
        this.actionText.setTag(null);
        this.chatsRemainingText = (lynx.remix.widget.FadeInUpAndOutDownTextView) bindings[4];
        this.chatsRemainingText.setTag(null);
        this.quickChatTip = (lynx.remix.widget.KikTextView) bindings[5];
        this.quickChatTip.setTag(null);
        this.startQuickChatSearchButton = (android.widget.Button) bindings[8];
        this.startQuickChatSearchButton.setTag(null);
        this.stopSearchingButton = (android.widget.FrameLayout) bindings[7];
        this.stopSearchingButton.setTag(null);
        this.stopSearchingSpacer = (android.widget.Space) bindings[14];
        this.titleText = (lynx.remix.widget.RobotoTextView) bindings[9];
        this.topBar = (android.widget.FrameLayout) bindings[1];
        this.topBar.setTag(null);
        setRootTag(root);
        // Forces the first executeBindings to run even if setModel is never called. With a null
        // model, that pass hands null observables and null click listeners to the adapters.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs. Bit 0x2 is the "rebind everything" bit, and together
                // with the model bit 0x1 it forms the 0x3 mask checked in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial all-ones value, means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only variable id 20 is recognised, and it is the same id passed to
            // notifyPropertyChanged in setModel. Any other id leaves the model untouched and
            // returns false so the caller knows it was not applied. A non-matching object under id
            // 20 fails the cast with a ClassCastException.
            if (20 == variableId) {
                setModel((lynx.remix.chat.vm.conversations.IOneToOneMatchingViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    /**
     * Stores the model before setting the dirty bit, so a rebind triggered by requestRebind sees
     * the new reference. Passing null is allowed and detaches all click handlers on the next pass.
     */
    public void setModel(@Nullable lynx.remix.chat.vm.conversations.IOneToOneMatchingViewModel Model) {
        this.model = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Nullable
    public lynx.remix.chat.vm.conversations.IOneToOneMatchingViewModel getModel() {
        return model;
    }

    /**
     * The model is held as a plain variable, not an observable field, so there are no field-change
     * callbacks to handle. Updates arrive through the rx Observables the adapters subscribe to.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock. A setModel arriving during the pass sets
        // a fresh bit and schedules another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        rx.Observable<java.lang.Boolean> modelCanCancelSearch = null;
        rx.Observable<java.lang.String> modelButtonText = null;
        rx.Observable<java.lang.Boolean> modelConnectingToBooleanNot = null;
        lynx.remix.chat.vm.conversations.IOneToOneMatchingViewModel model = this.model;
        rx.Observable<java.lang.Boolean> modelConnecting = null;
        rx.Observable<java.lang.Boolean> modelCanQuickSearch = null;
        rx.Observable<java.lang.String> modelTotalChatsRemaining = null;
        rx.Observable<java.lang.Boolean> modelShouldShowTotalChatsRemaining = null;

        // Both invalidateAll (0x2) and setModel (0x1) lead here. For example, flags of 0x1 AND 0x3
        // give 0x1, which is non-zero, so every observable is re-read from the current model.
        if ((dirtyFlags & 0x3L) != 0) {

                if (model != null) {
                    // read model.canCancelSearch
                    modelCanCancelSearch = model.canCancelSearch();
                    // read model.canQuickSearch
                    modelCanQuickSearch = model.canQuickSearch();
                    // read model.buttonText
                    modelButtonText = model.buttonText();
                    // read model.shouldShowTotalChatsRemaining
                    modelShouldShowTotalChatsRemaining = model.shouldShowTotalChatsRemaining();
                    // read model.connecting
                    modelConnecting = model.isConnecting();
                    // read model.totalChatsRemaining
                    modelTotalChatsRemaining = model.totalChatsRemaining();
                }

                // inverse of model.connecting
                modelConnectingToBooleanNot = com.fenterex.util.BindingHelpers.invert(modelConnecting);
        }
        // Every binding below depends only on the model, so one mask check covers all of them.
        // Each adapter receives either the model's observable or null when the model is null.
        if ((dirtyFlags & 0x3L) != 0) {

                // The ternary gives the adapter null when there is no model. Otherwise it gives
                // the cached Runnable re-pointed at the current model via setValue.
                com.fenterex.util.BindingAdapters.bindAndroidOnClick(this.buttonTouchArea, model != null ? (startQuickMatchRunnable == null ? (startQuickMatchRunnable = new RunnableImpl3()) : startQuickMatchRunnable).setValue(model) : null);
                com.fenterex.util.BindingAdapters.bindAndroidOnClick(this.chatByInterestButton, model != null ? (openInterestPickerRunnable == null ? (openInterestPickerRunnable = new RunnableImpl()) : openInterestPickerRunnable).setValue(model) : null);
                // The interest button is shown from the inverted connecting stream, so it is
                // visible while not connecting. The pulsing button on the next line animates on
                // the uninverted stream.
                com.fenterex.util.BindingAdapters.bindAndroidVisibility(this.chatByInterestButton, modelConnectingToBooleanNot);
                lynx.remix.widget.PulsingButtonViewKt.bindAnimationPlaying(this.pulsingButton, modelConnecting);
                com.fenterex.util.BindingAdapters.bindAndroidText(this.actionText, modelButtonText, false);
                com.fenterex.util.BindingAdapters.bindAndroidVisibility(this.chatsRemainingText, modelShouldShowTotalChatsRemaining);
                com.fenterex.util.BindingAdapters.bindAndroidText(this.chatsRemainingText, modelTotalChatsRemaining, false);
                // The tip and the start button both follow canQuickSearch with 500 passed as the
                // duration. The tip additionally takes a 0 offset argument.
                com.fenterex.util.BindingAdapters.bindBottomFadeAndTranslateVisibility(this.quickChatTip, modelCanQuickSearch, 500, 0);
                com.fenterex.util.BindingAdapters.bindAndroidOnClick(this.startQuickChatSearchButton, model != null ? (quickMatchButtonRunnable == null ? (quickMatchButtonRunnable = new RunnableImpl4()) : quickMatchButtonRunnable).setValue(model) : null);
                com.fenterex.util.BindingAdapters.bindFadeVisibility(this.startQuickChatSearchButton, modelCanQuickSearch, 500);
                com.fenterex.util.BindingAdapters.bindAndroidOnClick(this.stopSearchingButton, model != null ? (cancelButtonRunnable == null ? (cancelButtonRunnable = new RunnableImpl1()) : cancelButtonRunnable).setValue(model) : null);
                // Stop searching is shown or hidden from canCancelSearch. Its click handler, set
                // just above, calls cancelButtonTapped on the model.
                com.fenterex.util.BindingAdapters.bindAndroidVisibility(this.stopSearchingButton, modelCanCancelSearch);
                com.fenterex.util.BindingAdapters.bindAndroidOnClick(this.topBar, model != null ? (backClickRunnable == null ? (backClickRunnable = new RunnableImpl2()) : backClickRunnable).setValue(model) : null);
        }
    }
    // Listener Stub Implementations
    public static class RunnableImpl implements Runnable {
        private lynx.remix.chat.vm.conversations.IOneToOneMatchingViewModel value;
        /**
         * Returns itself only for a non-null model, and null otherwise. Callers can hand the
         * result straight to the click adapter, and a null model clears the click handler instead
         * of installing one.
         */
        public RunnableImpl setValue(lynx.remix.chat.vm.conversations.IOneToOneMatchingViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void run() {
            // Relies on setValue having stored a non-null model, because the binding only installs
            // this Runnable when the model is non-null.
            this.value.openInterestPicker();
        }
    }
    public static class RunnableImpl1 implements Runnable {
        private lynx.remix.chat.vm.conversations.IOneToOneMatchingViewModel value;
        public RunnableImpl1 setValue(lynx.remix.chat.vm.conversations.IOneToOneMatchingViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void run() {
            // Dispatches a stop-searching tap to the model.
            this.value.cancelButtonTapped();
        }
    }
    public static class RunnableImpl2 implements Runnable {
        private lynx.remix.chat.vm.conversations.IOneToOneMatchingViewModel value;
        public RunnableImpl2 setValue(lynx.remix.chat.vm.conversations.IOneToOneMatchingViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void run() {
            // Dispatches a tap on the top bar to the model's back handling.
            this.value.onBackClick();
        }
    }
    public static class RunnableImpl3 implements Runnable {
        private lynx.remix.chat.vm.conversations.IOneToOneMatchingViewModel value;
        public RunnableImpl3 setValue(lynx.remix.chat.vm.conversations.IOneToOneMatchingViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void run() {
            // Fired by the large touch area over the pulsing button.
            this.value.startQuickMatch();
        }
    }
    public static class RunnableImpl4 implements Runnable {
        private lynx.remix.chat.vm.conversations.IOneToOneMatchingViewModel value;
        public RunnableImpl4 setValue(lynx.remix.chat.vm.conversations.IOneToOneMatchingViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void run() {
            // Fired by the start quick chat search button, which is distinct from the touch area
            // that calls startQuickMatch.
            this.value.quickMatchButtonTapped();
        }
    }
    @NonNull
    public static FragmentOneToOneMatchingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent when the caller does not supply one.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentOneToOneMatchingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Lets DataBindingUtil inflate the layout and attach it to root when asked. The library
        // then constructs this binding for the inflated view.
        return android.databinding.DataBindingUtil.<FragmentOneToOneMatchingBinding>inflate(inflater, lynx.remix.R.layout.fragment_one_to_one_matching, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentOneToOneMatchingBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentOneToOneMatchingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then binds the result. The caller must
        // add binding.getRoot() to a view hierarchy itself.
        return bind(inflater.inflate(lynx.remix.R.layout.fragment_one_to_one_matching, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentOneToOneMatchingBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentOneToOneMatchingBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root view must carry this layout's tag, which the constructor's setRootTag path
        // depends on. Binding any other view, or one with no tag, fails fast with a
        // RuntimeException naming the tag that was found.
        if (!"layout/fragment_one_to_one_matching_0".equals(view.getTag())) { throw new RuntimeException("view tag isn't correct on view:" + view.getTag()); }
        return new FragmentOneToOneMatchingBinding(bindingComponent, view);
    }
}
