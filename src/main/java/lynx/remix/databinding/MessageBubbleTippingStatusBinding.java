/*
 * Binds a tipping-status message bubble to an ITippingStatusViewModel, showing the sender's and
 * receiver's names, pictures and badges and the tipped amount text. The constructor captures the
 * inflated views from the mapped binding array. setModel stores the model and marks it dirty.
 * executeBindings later reads the model's observables and passes each one to a BindingAdapters
 * helper for its view. The dirtyFlags field links these steps: it is read and written only inside
 * synchronized blocks, and executeBindings snapshots and clears it, so a change made during a pass
 * schedules another pass. Static inflate and bind factories build the binding from a
 * LayoutInflater or from an already inflated view.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenterex.util.BindingAdapters;

import kik.core.interfaces.IImageRequester;

import lynx.remix.R;
import lynx.remix.chat.vm.IBadgeViewModel;
import lynx.remix.chat.vm.messaging.ITippingStatusViewModel;
import lynx.remix.widget.BotProfileImageBadgeView;
import lynx.remix.widget.CircleCroppedImageView;
import lynx.remix.widget.RobotoTextView;

import rx.Observable;

public class MessageBubbleTippingStatusBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIndexMap;
    /**
     * Bit 0x1 is set by setModel and bit 0x2 by invalidateAll. executeBindings rebinds whenever
     * either of these two low bits is set and treats them the same way.
     */
    private long dirtyFlags;
    @NonNull
    public final ImageView adminBadge;
    @NonNull
    public final RelativeLayout contactImage;
    @NonNull
    public final RobotoTextView kinAmountText;
    @NonNull
    public final ImageView kinLogo;
    @NonNull
    private final FrameLayout rootFrame;
    @Nullable
    private ITippingStatusViewModel model;
    @NonNull
    public final BotProfileImageBadgeView messageSenderVerifiedStar;
    @NonNull
    public final ImageView receiverAdminBadge;
    @NonNull
    public final RelativeLayout receiverContactImage;
    @NonNull
    public final CircleCroppedImageView receiverImage;
    @NonNull
    public final RobotoTextView receiverText;
    @NonNull
    public final CircleCroppedImageView senderImage;
    @NonNull
    public final RobotoTextView senderText;
    @NonNull
    public final RobotoTextView tippedText;
    @NonNull
    public final TextView triangle;
    
    static {
        includedLayouts = null;
        (viewIndexMap = new SparseIntArray()).put(R.id.contact_image, 9);
        MessageBubbleTippingStatusBinding.viewIndexMap.put(R.id.triangle, 10);
        MessageBubbleTippingStatusBinding.viewIndexMap.put(R.id.receiver_contact_image, 11);
        MessageBubbleTippingStatusBinding.viewIndexMap.put(R.id.tipped_text, 12);
        MessageBubbleTippingStatusBinding.viewIndexMap.put(R.id.kin_logo, 13);
    }
    
    public MessageBubbleTippingStatusBinding(@NonNull final DataBindingComponent dataBindingComponent, @NonNull final View view) {
        super(dataBindingComponent, view, 0);
        // Starts at -1, and invalidateAll at the end of the constructor narrows it to 2, so a new
        // binding always reports pending bindings and its first pass binds every view, even with
        // no model.
        this.dirtyFlags = -1L;
        // Fills 14 slots: slot 0 is the root frame, slots 1 to 8 are the bound views whose tags
        // are cleared below, and slots 9 to 13 come from viewIndexMap.
        final Object[] mapBindings = mapBindings(dataBindingComponent, view, 14, MessageBubbleTippingStatusBinding.includedLayouts, MessageBubbleTippingStatusBinding.viewIndexMap);
        this.adminBadge = (ImageView)mapBindings[2];
        this.adminBadge.setTag((Object)null);
        this.contactImage = (RelativeLayout)mapBindings[9];
        this.kinAmountText = (RobotoTextView)mapBindings[8];
        this.kinAmountText.setTag((Object)null);
        this.kinLogo = (ImageView)mapBindings[13];
        this.rootFrame = (FrameLayout)mapBindings[0];
        this.rootFrame.setTag((Object)null);
        this.messageSenderVerifiedStar = (BotProfileImageBadgeView)mapBindings[3];
        this.messageSenderVerifiedStar.setTag((Object)null);
        this.receiverAdminBadge = (ImageView)mapBindings[5];
        this.receiverAdminBadge.setTag((Object)null);
        this.receiverContactImage = (RelativeLayout)mapBindings[11];
        this.receiverImage = (CircleCroppedImageView)mapBindings[4];
        this.receiverImage.setTag((Object)null);
        this.receiverText = (RobotoTextView)mapBindings[7];
        this.receiverText.setTag((Object)null);
        this.senderImage = (CircleCroppedImageView)mapBindings[1];
        this.senderImage.setTag((Object)null);
        this.senderText = (RobotoTextView)mapBindings[6];
        this.senderText.setTag((Object)null);
        this.tippedText = (RobotoTextView)mapBindings[12];
        this.triangle = (TextView)mapBindings[10];
        // Attaches this binding to the root view so the binding can later be found from the view.
        this.setRootTag(view);
        this.invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags instead of OR-ing them; a pending 0x1 bit is dropped, but no
            // binding is lost because 0x2 triggers the same full pass.
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts, so the result is true from construction until the next
            // executeBindings clears the flags.
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }
    
    @Override
    public boolean setVariable(final int n, @Nullable final Object o) {
        boolean b = true;
        // Only variable id 20 is accepted; the object is cast to ITippingStatusViewModel, so a
        // value of another type throws ClassCastException. Any other id returns false so the
        // caller knows it was not handled.
        if (20 == n) {
            this.setModel((ITippingStatusViewModel)o);
            return b;
        }
        b = false;
        return b;
    }
    
    public void setModel(@Nullable final ITippingStatusViewModel model) {
        // The field is assigned outside the lock; only the flag update is synchronized.
        this.model = model;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        // Notifies listeners under the same id 20 that setVariable accepts, then asks for a rebind
        // that will run executeBindings.
        this.notifyPropertyChanged(20);
        super.requestRebind();
    }
    
    @Nullable
    public ITippingStatusViewModel getModel() {
        return this.model;
    }
    
    @Override
    protected void executeBindings() {
        final long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear happen in one locked step, so a setModel call that arrives during
            // the pass sets a fresh bit and causes another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final ITippingStatusViewModel model = this.model;
        Observable<IImageRequester<Bitmap>> senderImage = null;
        Observable<String> senderDisplayName = null;
        Observable<Integer> adminIcon = null;
        Observable<String> amountTippedText = null;
        Observable<Boolean> shouldShowAdminIcon = null;
        Observable<IImageRequester<Bitmap>> receiverImage = null;
        Observable<Boolean> isVerifiedBadgeShowing = null;
        Observable<String> receiverDisplayName = null;
        Observable<Boolean> isProfilePicShowing = null;
        IBadgeViewModel botBadgeViewModel = null;
        // Example: after setModel alone the flags are 1, and 1 & 3 = 1, so the views are rebound;
        // flags of 0 mean nothing changed and no adapter is called.
        final long n = dirtyFlags & 0x3L;
        // If the flags are dirty but the model is null, every local stays null, and those nulls
        // are still passed to the adapters below.
        if (n != 0L && model != null) {
            senderImage = model.senderImage();
            senderDisplayName = model.senderDisplayName();
            isVerifiedBadgeShowing = model.isVerifiedBadgeShowing();
            isProfilePicShowing = model.isProfilePicShowing();
            receiverImage = model.receiverImage();
            botBadgeViewModel = model.botBadgeViewModel();
            adminIcon = model.adminIcon();
            receiverDisplayName = model.receiverDisplayName();
            shouldShowAdminIcon = model.shouldShowAdminIcon();
            amountTippedText = model.amountTippedText();
        }
        if (n != 0L) {
            // Both admin badges, sender and receiver, take the same adminIcon and
            // shouldShowAdminIcon observables, and both profile images share isProfilePicShowing,
            // so each pair always changes together.
            BindingAdapters.bindAndroidSrcResource(this.adminBadge, adminIcon);
            BindingAdapters.bindAndroidVisibility(this.adminBadge, shouldShowAdminIcon);
            BindingAdapters.bindAndroidText(this.kinAmountText, amountTippedText, false);
            BindingAdapters.bindAndroidVisibility(this.messageSenderVerifiedStar, isVerifiedBadgeShowing);
            // The badge view takes its own model object directly instead of going through a
            // BindingAdapters helper.
            this.messageSenderVerifiedStar.setModel(botBadgeViewModel);
            BindingAdapters.bindAndroidSrcResource(this.receiverAdminBadge, adminIcon);
            BindingAdapters.bindAndroidVisibility(this.receiverAdminBadge, shouldShowAdminIcon);
            BindingAdapters.bindAndroidSrcBitmapRequest(this.receiverImage, receiverImage);
            BindingAdapters.bindAndroidVisibility(this.receiverImage, isProfilePicShowing);
            BindingAdapters.bindAndroidText(this.receiverText, receiverDisplayName, false);
            BindingAdapters.bindAndroidSrcBitmapRequest(this.senderImage, senderImage);
            BindingAdapters.bindAndroidVisibility(this.senderImage, isProfilePicShowing);
            BindingAdapters.bindAndroidText(this.senderText, senderDisplayName, false);
        }
    }
    
    @NonNull
    public static MessageBubbleTippingStatusBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b) {
        // Uses DataBindingUtil's default component when the caller supplies none.
        return inflate(layoutInflater, viewGroup, b, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static MessageBubbleTippingStatusBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b, @Nullable final DataBindingComponent dataBindingComponent) {
        return DataBindingUtil.<MessageBubbleTippingStatusBinding>inflate(layoutInflater, R.layout.message_bubble_tipping_status, viewGroup, b, dataBindingComponent);
    }
    
    @NonNull
    public static MessageBubbleTippingStatusBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static MessageBubbleTippingStatusBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final DataBindingComponent dataBindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind, so the root tag
        // check below still applies.
        return bind(layoutInflater.inflate(R.layout.message_bubble_tipping_status, (ViewGroup)null, false), dataBindingComponent);
    }
    
    @NonNull
    public static MessageBubbleTippingStatusBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static MessageBubbleTippingStatusBinding bind(@NonNull final View view, @Nullable final DataBindingComponent dataBindingComponent) {
        // The root view must carry this layout's tag; a view inflated from any other layout is
        // rejected with a RuntimeException that shows the tag it actually had.
        if ("layout/message_bubble_tipping_status_0".equals(view.getTag())) {
            return new MessageBubbleTippingStatusBinding(dataBindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    
    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        // The constructor declared zero observed fields, so there is never a field change to
        // handle.
        return false;
    }
}
