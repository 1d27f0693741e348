/*
 * Binds a status message bubble layout to an IStatusMessageViewModel. The constructor maps the
 * views into fields and invalidates; setModel stores a model and sets a dirty bit. executeBindings
 * then reads the model's observables and listeners and applies them to the admin badge, verified
 * badge, sender image and the linkified body text. The dirty mask is shared by invalidateAll,
 * setModel, hasPendingBindings and executeBindings, and each changes it under the binding's lock.
 * Link taps in the body go through a reusable LinkClickListenerImpl to linkTapped on the current
 * model, while hashtag taps use a listener supplied by the model itself.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import kik.core.interfaces.IImageRequester;
import kik.core.themes.items.IStyle;

import lynx.remix.R;
import lynx.remix.chat.vm.IBadgeViewModel;
import lynx.remix.chat.vm.messaging.IStatusMessageViewModel;
import lynx.remix.widget.BotProfileImageBadgeView;
import lynx.remix.widget.CirclePopupMenuImageView;
import lynx.remix.widget.KikTextView;
import lynx.remix.widget.LinkifiedTextView;

import rx.Observable;

public class MessageBubbleStatusBinding extends ViewDataBinding {
    
    @Nullable
    private static final IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray includedViewIndices;
    static {
        includedLayouts = null;
        includedViewIndices = new SparseIntArray();
        // contact_image is found by id and stored in slot 5; unlike the tagged views, its tag is
        // never cleared.
        includedViewIndices.put(R.id.contact_image, 5);
    }
    @NonNull
    public final ImageView adminBadge;
    @NonNull
    public final RelativeLayout contactImage;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final LinkifiedTextView bodyText;
    @NonNull
    public final BotProfileImageBadgeView messageSenderVerifiedStar;
    @NonNull
    public final CirclePopupMenuImageView senderImage;
    @Nullable
    private IStatusMessageViewModel viewModel;
    /**
     * Created on the first bind that has a model and then reused; rebinding only swaps the model
     * it forwards to.
     */
    private LinkClickListenerImpl linkListener;
    
    /**
     * 0x1 means a new model and 0x2 means a full invalidation; both are tested through the mask
     * 0x3. The constructor's invalidateAll overwrites the -1 start value.
     */
    private long dirtyFlags = -1;
    public MessageBubbleStatusBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Six slots: 0 to 4 hold the tagged views and 5 holds the view located by id, matching the
        // casts below.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, includedLayouts, includedViewIndices);
        this.adminBadge = (ImageView) bindings[2];
        this.adminBadge.setTag(null);
        this.contactImage = (RelativeLayout) bindings[5];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.bodyText = (LinkifiedTextView) bindings[4];
        this.bodyText.setTag(null);
        this.messageSenderVerifiedStar = (BotProfileImageBadgeView) bindings[3];
        this.messageSenderVerifiedStar.setTag(null);
        this.senderImage = (CirclePopupMenuImageView) bindings[1];
        this.senderImage.setTag(null);
        setRootTag(root);
        // Marks the binding dirty at once, so the first pass runs even before a model is set and
        // sends null to every view.
        invalidateAll();
    }
    
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 drops any pending 0x1, which is harmless because the 0x3 test
                // still passes and the model is read fresh.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }
    
    /**
     * Stays true until executeBindings clears the mask.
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
     * Only id 20 maps to setModel, and a non-null object of the wrong type fails the cast with
     * ClassCastException. Any other id is refused with false and changes nothing.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (20 == variableId) {
            setModel((IStatusMessageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    
    /**
     * A null model is allowed; on the next pass each binding below receives null. The change is
     * announced under the same id 20.
     */
    public void setModel(@Nullable IStatusMessageViewModel _viewModel) {
        this.viewModel = _viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Nullable
    public IStatusMessageViewModel getModel() {
        return viewModel;
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags in one locked step means a setModel that runs during
        // binding leaves a new bit and another pass is requested.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read into a local once, so every read below uses a single model even if setModel runs
        // concurrently.
        final IStatusMessageViewModel viewModel = this.viewModel;
        Observable<String> body = null;
        Observable<Boolean> shouldShowAdminIcon = null;
        Observable<Boolean> isVerifiedBadgeShowing = null;
        IBadgeViewModel botBadgeViewModel = null;
        Observable<Boolean> shouldLinkify = null;
        Observable<IStyle> backgroundStyle = null;
        Observable<Integer> adminIcon = null;
        KikTextView.LinkClickListener hashtagLinkClickListener = null;
        Observable<Boolean> isProfilePicShowing = null;
        Observable<IImageRequester<Bitmap>> profilePic = null;
        LinkClickListenerImpl linkListener = null;

        // All reads require both a dirty bit and a non-null model; otherwise every local stays
        // null.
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
            // read viewModel.backgroundStyle()
            backgroundStyle = viewModel.backgroundStyle();
        
            if (this.linkListener == null) {
                this.linkListener = new LinkClickListenerImpl();
            }
            // Within this branch the model is non-null, so setValue returns the shared listener
            // instead of null.
            linkListener = this.linkListener.setValue(viewModel);
            // read viewModel.shouldLinkify()
            shouldLinkify = viewModel.shouldLinkify();
            // read viewModel.shouldShowAdminIcon()
            shouldShowAdminIcon = viewModel.shouldShowAdminIcon();
            // read viewModel.getHashtagLinkClickListener()
            hashtagLinkClickListener = viewModel.getHashtagLinkClickListener();
        }
        // Guarded by the flags alone, so a null model still pushes nulls to every view.
        if ((dirtyFlags & 0x3L) != 0) {
            com.fenterex.util.BindingAdapters.bindAndroidSrcResource(this.adminBadge, adminIcon);
            com.fenterex.util.BindingAdapters.bindAndroidVisibility(this.adminBadge, shouldShowAdminIcon);
            // Both click listeners, the style and the linkify flag are applied to bodyText before
            // its text is bound.
            this.bodyText.setHashtagOnLinkClickListener(hashtagLinkClickListener);
            this.bodyText.setOnLinkClickListener(linkListener);
            com.fenterex.util.BindingAdapters.bindStyleToStyleableView(this.bodyText, backgroundStyle);
            LinkifiedTextView.bindShouldLinkify(this.bodyText, shouldLinkify);
            com.fenterex.util.BindingAdapters.bindAndroidText(this.bodyText, body, false);
            com.fenterex.util.BindingAdapters.bindAndroidVisibility(this.messageSenderVerifiedStar, isVerifiedBadgeShowing);
            this.messageSenderVerifiedStar.setModel(botBadgeViewModel);
            com.fenterex.util.BindingAdapters.bindAndroidSrcBitmapRequest(this.senderImage, profilePic);
            com.fenterex.util.BindingAdapters.bindAndroidVisibility(this.senderImage, isProfilePicShowing);
            // Receives the possibly null model itself rather than an observable.
            CirclePopupMenuImageView.bindStatusViewModel(this.senderImage, viewModel);
        }
    }
    @NonNull
    public static MessageBubbleStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MessageBubbleStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<MessageBubbleStatusBinding>inflate(inflater, lynx.remix.R.layout.message_bubble_status, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static MessageBubbleStatusBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MessageBubbleStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then routes the root through bind for the tag
        // check.
        return bind(inflater.inflate(lynx.remix.R.layout.message_bubble_status, null, false), bindingComponent);
    }
    @NonNull
    public static MessageBubbleStatusBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MessageBubbleStatusBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root without this layout's tag, including a null tag, makes the factory throw
        // RuntimeException.
        if (!"layout/message_bubble_status_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MessageBubbleStatusBinding(bindingComponent, view);
    }
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor declares no observable fields (count 0), so there is nothing to react to
        // here.
        return false;
    }

    /**
     * Adapts link clicks to linkTapped on the current model, passing the clicked string unchanged.
     */
    public static class LinkClickListenerImpl implements KikTextView.LinkClickListener {
        private IStatusMessageViewModel value;
        public LinkClickListenerImpl setValue(IStatusMessageViewModel value) {
            this.value = value;
            // Returns null for a null model so the caller can clear the body's link listener in
            // the same call.
            return value == null ? null : this;
        }
        public void onLinkClicked(String s) {
            this.value.linkTapped(s);
        }
    }
}
