/*
 * Binds a group-invite message bubble layout to an IGroupInviteMessageViewModel. The constructor
 * maps the layout's views into fields and marks everything dirty. setModel stores a view model and
 * flags it, and executeBindings later reads the model's observables and hands each one to a
 * BindingAdapters helper for its view. The dirty bit mask is shared by invalidateAll, setModel,
 * hasPendingBindings and executeBindings, and each of them changes it under the binding's own
 * lock. A reusable RunnableImpl turns a tap on the clickable group into a tapped() call on the
 * current model.
 */
package lynx.remix.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import kik.core.interfaces.IImageRequester;

import lynx.remix.R;
import lynx.remix.chat.vm.IBadgeViewModel;
import lynx.remix.chat.vm.messaging.IGroupInviteMessageViewModel;
import lynx.remix.widget.BotProfileImageBadgeView;
import lynx.remix.widget.CirclePopupMenuImageView;
import lynx.remix.widget.RobotoTextView;

import rx.Observable;

public class MessageBubbleGroupInviteBinding extends ViewDataBinding {
    
    @Nullable
    private static final IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray includedViewIndices;
    static {
        includedLayouts = null;
        includedViewIndices = new SparseIntArray();
        // contact_image is reached through this id-to-slot map, landing in slot 6 of the bindings
        // array. It is the one view whose tag the constructor leaves unchanged.
        includedViewIndices.put(R.id.contact_image, 6);
    }
    @NonNull
    public final ImageView adminBadge;
    @NonNull
    public final LinearLayout clickableViewGroup;
    @NonNull
    public final RelativeLayout contactImage;
    @NonNull
    private final FrameLayout rootFrame;
    @NonNull
    private final RobotoTextView bodyText;
    @NonNull
    public final BotProfileImageBadgeView messageSenderVerifiedStar;
    @NonNull
    public final CirclePopupMenuImageView senderImage;
    @Nullable
    private IGroupInviteMessageViewModel viewModel;
    /**
     * Created lazily on the first bind that has a model, then reused; each rebind only replaces
     * the model it wraps.
     */
    private RunnableImpl clickListener;
    
    /**
     * Bit 0x1 marks a new model and 0x2 marks a full invalidation; executeBindings tests both at
     * once through the mask 0x3. The constructor's invalidateAll replaces the -1 start value.
     */
    private long dirtyFlags = -1;
    public MessageBubbleGroupInviteBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Seven slots: 0 to 5 hold the tagged views and 6 holds the view found by id. The casts
        // below depend on this slot order.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, includedLayouts, includedViewIndices);
        this.adminBadge = (ImageView) bindings[3];
        this.adminBadge.setTag(null);
        this.clickableViewGroup = (LinearLayout) bindings[1];
        this.clickableViewGroup.setTag(null);
        this.contactImage = (RelativeLayout) bindings[6];
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.bodyText = (RobotoTextView) bindings[5];
        this.bodyText.setTag(null);
        this.messageSenderVerifiedStar = (BotProfileImageBadgeView) bindings[4];
        this.messageSenderVerifiedStar.setTag(null);
        this.senderImage = (CirclePopupMenuImageView) bindings[2];
        this.senderImage.setTag(null);
        setRootTag(root);
        // A fresh binding is dirty before setModel is ever called, so its first pass runs with a
        // null model and pushes null to every view.
        invalidateAll();
    }
    
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending 0x1 is dropped. That causes no harm,
                // because 0x2 alone still passes the 0x3 test and the model field is read again on
                // every pass.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }
    
    /**
     * True from an invalidateAll or setModel until the next executeBindings clears the mask.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    /**
     * Only variable id 20 is accepted and routed to setModel, where the cast throws
     * ClassCastException for a non-null object of another type. Any other id returns false and
     * leaves all state unchanged.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (20 == variableId) {
            setModel((IGroupInviteMessageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    
    /**
     * Null is accepted: the next pass then skips every model read and gives null to each adapter
     * and setter. notifyPropertyChanged reports the same id 20 that setVariable checks.
     */
    public void setModel(@Nullable IGroupInviteMessageViewModel _viewModel) {
        this.viewModel = _viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Nullable
    public IGroupInviteMessageViewModel getModel() {
        return viewModel;
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared in one locked step. A setModel that arrives while
        // binding is in progress therefore sets a fresh bit and causes another pass instead of
        // being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once into a local, so every call below uses the same model even if setModel runs in
        // between.
        final IGroupInviteMessageViewModel viewModel = this.viewModel;
        Observable<IImageRequester<Bitmap>> profilePic = null;
        Observable<Boolean> isProfilePicShowing = null;
        Observable<String> body = null;
        Observable<Boolean> isVerifiedBadgeShowing = null;
        Observable<Integer> adminIcon = null;
        RunnableImpl clickListener = null;
        Observable<Boolean> shouldShowAdminIcon = null;
        IBadgeViewModel botBadgeViewModel = null;

        // Both a dirty bit and a non-null model are needed here; with a null model every local
        // below stays null.
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            // read viewModel.isVerifiedBadgeShowing()
            isVerifiedBadgeShowing = viewModel.isVerifiedBadgeShowing();
            // read viewModel.isProfilePicShowing()
            isProfilePicShowing = viewModel.isProfilePicShowing();
            // read viewModel.body()
            body = viewModel.body();
            // read viewModel.botBadgeViewModel()
            botBadgeViewModel = viewModel.botBadgeViewModel();
            // read viewModel.profilePic()
            profilePic = viewModel.profilePic();
            // read viewModel.adminIcon()
            adminIcon = viewModel.adminIcon();
        
            if (this.clickListener == null) {
                this.clickListener = new RunnableImpl();
            }
            // setValue returns the listener itself here because the model is known to be non-null
            // in this branch.
            clickListener = this.clickListener.setValue(viewModel);
            // read viewModel.shouldShowAdminIcon()
            shouldShowAdminIcon = viewModel.shouldShowAdminIcon();
        }
        // Tests the flags alone, so a null model still reaches the views as null values.
        if ((dirtyFlags & 0x3L) != 0) {
            com.fenterex.util.BindingAdapters.bindAndroidSrcResource(this.adminBadge, adminIcon);
            com.fenterex.util.BindingAdapters.bindAndroidVisibility(this.adminBadge, shouldShowAdminIcon);
            com.fenterex.util.BindingAdapters.bindAndroidOnClick(this.clickableViewGroup, clickListener);
            com.fenterex.util.BindingAdapters.bindAndroidText(this.bodyText, body, false);
            com.fenterex.util.BindingAdapters.bindAndroidVisibility(this.messageSenderVerifiedStar, isVerifiedBadgeShowing);
            this.messageSenderVerifiedStar.setModel(botBadgeViewModel);
            com.fenterex.util.BindingAdapters.bindAndroidSrcBitmapRequest(this.senderImage, profilePic);
            com.fenterex.util.BindingAdapters.bindAndroidVisibility(this.senderImage, isProfilePicShowing);
            // Receives the model object itself rather than one of its observables, and it may be
            // null.
            CirclePopupMenuImageView.bindMessageViewModel(this.senderImage, viewModel);
        }
    }
    @NonNull
    public static MessageBubbleGroupInviteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MessageBubbleGroupInviteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<MessageBubbleGroupInviteBinding>inflate(inflater, lynx.remix.R.layout.message_bubble_group_invite, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static MessageBubbleGroupInviteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MessageBubbleGroupInviteBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then passes the root through bind for the tag
        // check.
        return bind(inflater.inflate(lynx.remix.R.layout.message_bubble_group_invite, null, false), bindingComponent);
    }
    @NonNull
    public static MessageBubbleGroupInviteBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MessageBubbleGroupInviteBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. Any other view, including one with a null tag,
        // throws RuntimeException before a binding is built.
        if (!"layout/message_bubble_group_invite_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MessageBubbleGroupInviteBinding(bindingComponent, view);
    }
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers no observable fields (a count of 0), so no field change can
        // ever need a rebind.
        return false;
    }

    /**
     * Adapts Runnable to the model's tapped(). The binding keeps one instance and points it at the
     * current model on each rebind.
     */
    public static class RunnableImpl implements Runnable {
        private IGroupInviteMessageViewModel value;
        public RunnableImpl setValue(IGroupInviteMessageViewModel value) {
            this.value = value;
            // Returning null for a null model lets the caller clear the click binding in the same
            // expression.
            return value == null ? null : this;
        }
        public void run() {
            this.value.tapped();
        }
    }
}
