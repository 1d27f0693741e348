/*
 * Binds the fragment_emoji_status_picker layout. Its RelativeLayout root contains a navbar with an
 * included back button, a text view whose click runs onSaveTapped, a profile image, an emoji
 * status circle and a flow layout filled from the model. One view model variable feeds all of
 * them. setModel marks a dirty bit and schedules a rebind; executeBindings then reads the model's
 * observables and hands them to static binding adapters, together with a reusable Runnable that
 * forwards clicks to the model. The back button's binding is invalidated, checked and given the
 * lifecycle owner alongside this one, and static inflate and bind factories create instances after
 * checking the root's layout tag.
 */
package lynx.remix.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenterex.util.BindingAdapters;

import kik.core.chat.profile.EmojiStatus;
import kik.core.interfaces.IImageRequester;

import lynx.remix.chat.vm.EmojiStatusPickerListViewModel;
import lynx.remix.chat.vm.chats.profile.IEmojiStatusPickerListViewModel;

import rx.Observable;

public class FragmentEmojiStatusPickerBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten slots in all. Slots 0 to 5 are views that take part in binding, slot 6 is the
        // included back button registered under slot 1 (the navbar), and slots 7 to 9 are views
        // found only by id.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1,
            new String[] {"kik_back_button"},
            new int[] {6},
            new int[] {lynx.remix.R.layout.kik_back_button});
        // These three ids map to slots 7 to 9. They receive no bound values, so the constructor
        // leaves their tags untouched.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(lynx.remix.R.id.emoji_status_header, 7);
        sViewsWithIds.put(lynx.remix.R.id.profile_pic_container, 8);
        sViewsWithIds.put(lynx.remix.R.id.robotoTextView, 9);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout emojiStatusHeader;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final lynx.remix.widget.KikTextView mboundView2;
    @NonNull
    private final lynx.remix.widget.EmojiStatusCircleView mboundView4;
    @NonNull
    private final org.apmem.tools.layouts.FlowLayout mboundView5;
    @NonNull
    public final android.widget.LinearLayout navbar;
    @NonNull
    public final lynx.remix.widget.CircleCroppedImageView profilePic;
    @NonNull
    public final android.widget.FrameLayout profilePicContainer;
    @NonNull
    public final lynx.remix.widget.RobotoTextView robotoTextView;
    // variables
    @Nullable
    private IEmojiStatusPickerListViewModel mModel;
    // listeners
    private RunnableImpl mModelOnSaveTappedAndroidViewViewOnClickListener;

    public FragmentEmojiStatusPickerBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // One pass over the view tree fills the slot array; every cast below depends on the slot
        // numbers from the static block.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.emojiStatusHeader = (android.widget.LinearLayout) bindings[7];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 6 holds the included layout's binding object, not a View.
        this.mContainedBinding1 = (lynx.remix.databinding.KikBackButtonBinding) bindings[6];
        setContainedBinding(this.mContainedBinding1);
        this.mboundView2 = (lynx.remix.widget.KikTextView) bindings[2];
        // Views that receive bound values have their tags reset to null after mapping.
        this.mboundView2.setTag(null);
        this.mboundView4 = (lynx.remix.widget.EmojiStatusCircleView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (org.apmem.tools.layouts.FlowLayout) bindings[5];
        this.mboundView5.setTag(null);
        // navbar is slot 1, the view the include was registered under.
        this.navbar = (android.widget.LinearLayout) bindings[1];
        this.navbar.setTag(null);
        this.profilePic = (lynx.remix.widget.CircleCroppedImageView) bindings[3];
        this.profilePic.setTag(null);
        this.profilePicContainer = (android.widget.FrameLayout) bindings[8];
        this.robotoTextView = (lynx.remix.widget.RobotoTextView) bindings[9];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means "rebind everything". Assigning it replaces the all-ones start
                // value during construction.
                mDirtyFlags = 0x2L;
        }
        // Only one included binding exists here, so only the back button is invalidated alongside
        // this level.
        mContainedBinding1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means this level still has a rebind queued; otherwise the back button's
            // own state decides.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mContainedBinding1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 20 (model) is accepted; other ids return false.
        if (20 == variableId) {
            setModel((IEmojiStatusPickerListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable IEmojiStatusPickerListViewModel Model) {
        // Stores the model and sets bit 0x1 under the lock, then notifies property 20 and
        // schedules a rebind. Nothing on screen changes until executeBindings runs.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Nullable
    public IEmojiStatusPickerListViewModel getModel() {
        return mModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mContainedBinding1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the dirty bits under the lock, so a setModel made during the
            // pass sets new bits for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        IEmojiStatusPickerListViewModel model = mModel;
        RunnableImpl modelOnSaveTappedAndroidViewViewOnClickListener = null;
        Observable<EmojiStatus> modelCurrentlySelected = null;
        Observable<IImageRequester<Bitmap>> modelProfilePicture = null;
        Observable<Boolean> modelHasChanges = null;

        // Every bound value here comes from the model, so one mask, 0x3 (the model bit or the
        // invalidate-all bit), gates both the reads and the view updates. With a null model all
        // the locals stay null, and each adapter below is called with null.
        if ((dirtyFlags & 0x3L) != 0) {

                // Each accessor is called again on every pass that gets here. The click listener
                // is the RunnableImpl kept in a field: it is created on first use and then
                // re-pointed at the current model, so a rebind does not allocate a new listener.
                if (model != null) {
                    // read model.hasChanges()
                    modelHasChanges = model.hasChanges();
                    // read model.currentlySelected()
                    modelCurrentlySelected = model.currentlySelected();
                    // read model::onSaveTapped
                    modelOnSaveTappedAndroidViewViewOnClickListener = (((mModelOnSaveTappedAndroidViewViewOnClickListener == null) ? (mModelOnSaveTappedAndroidViewViewOnClickListener = new RunnableImpl()) : mModelOnSaveTappedAndroidViewViewOnClickListener).setValue(model));
                    // read model.profilePicture()
                    modelProfilePicture = model.profilePicture();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // mboundView2 is enabled by the hasChanges observable, and its click is bound to the
            // listener that calls onSaveTapped.
            BindingAdapters.bindAndroidEnabled(this.mboundView2, modelHasChanges);
            BindingAdapters.bindAndroidOnClick(this.mboundView2, modelOnSaveTappedAndroidViewViewOnClickListener);
            // The circle view takes the currently selected status, the flow layout is filled by
            // EmojiStatusPickerListViewModel.bindEmojiList from the whole model, and the profile
            // image takes the picture requester observable.
            lynx.remix.widget.EmojiStatusCircleView.bindEmojiDrawable(this.mboundView4, modelCurrentlySelected);
            EmojiStatusPickerListViewModel.bindEmojiList(this.mboundView5, model);
            BindingAdapters.bindAndroidSrcBitmapRequest(this.profilePic, modelProfilePicture);
        }
        // The back button's own bindings run last, in the same pass.
        executeBindingsOn(mContainedBinding1);
    }
    // Listener Stub Implementations
    public static class RunnableImpl implements Runnable {
        /**
         * The model that run forwards to; setValue replaces it on each rebind.
         */
        private IEmojiStatusPickerListViewModel value;
        public RunnableImpl setValue(IEmojiStatusPickerListViewModel value) {
            this.value = value;
            // A null model yields a null listener, so the adapter receives no handler rather than
            // one pointing at a null model.
            return value == null ? null : this;
        }
        @Override
        public void run()  {
            // Calls onSaveTapped on whichever model was last passed to setValue.
            this.value.onSaveTapped();
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
    @Nullable
    private final lynx.remix.databinding.KikBackButtonBinding mContainedBinding1;
    @NonNull
    public static FragmentEmojiStatusPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Factories that take no component use DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentEmojiStatusPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<FragmentEmojiStatusPickerBinding>inflate(inflater, lynx.remix.R.layout.fragment_emoji_status_picker, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentEmojiStatusPickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentEmojiStatusPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent or attachment, then goes through bind so the tag check
        // applies.
        return bind(inflater.inflate(lynx.remix.R.layout.fragment_emoji_status_picker, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentEmojiStatusPickerBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentEmojiStatusPickerBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The layout's root carries this tag; any other view, or one with a null tag, is rejected
        // before the constructor casts its children.
        if (!"layout/fragment_emoji_status_picker_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentEmojiStatusPickerBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers zero observable fields, so no field change can trigger a
        // rebind here.
        return false;
    }
}
