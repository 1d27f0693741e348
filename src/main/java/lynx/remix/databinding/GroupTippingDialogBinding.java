/*
 * Connects the views of a tipping confirmation dialog to an IDialogTippingConfirmationViewModel.
 * The constructor looks up the ten views once. setTippingModel or setVariable then stores the
 * model and marks it dirty, and a later executeBindings pass reads the model's getters and pushes
 * the results into the profile picture, role icon, amount, balance and message views and the two
 * buttons. One dirtyFlags long, guarded by synchronizing on the binding, is shared: setters add
 * bits to it and executeBindings takes and clears them. The static inflate and bind methods create
 * instances, and they require the root view to carry this layout's tag.
 */
package lynx.remix.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatButton;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.fenterex.util.BindingAdapters;
import com.fenterex.util.BindingHelpers;

import kik.core.interfaces.IImageRequester;

import lynx.remix.R;
import lynx.remix.chat.vm.tipping.IDialogTippingConfirmationViewModel;
import lynx.remix.widget.CircleCroppedImageView;
import lynx.remix.widget.IconImageView;
import lynx.remix.widget.RobotoTextView;

import rx.Observable;

public class GroupTippingDialogBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        includes = null;
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.admin_image, 8);
        sparseIntArray.put(R.id.kin_icon, 9);
    }

    @NonNull
    public final RelativeLayout adminImage;
    @NonNull
    public final CircleCroppedImageView adminProfilePicHolder;
    /**
     * Bit 1 means tippingModel changed and bit 2 means everything must be rebound. The value of -1
     * only lasts until the constructor calls invalidateAll, which replaces it with 2.
     */
    private long dirtyFlags = -1;
    @NonNull
    public final IconImageView kinIcon;
    @NonNull
    private final RobotoTextView kinBalanceTextview;
    @NonNull
    private final Button cancelButton;
    @NonNull
    private final AppCompatButton confirmButton;
    @NonNull
    private final ScrollView rootScrollView;
    @NonNull
    private final ImageView roleIcon;
    @NonNull
    private final RobotoTextView tippedAmountTextview;
    @NonNull
    public final RobotoTextView tippingMessageTextview;
    @Nullable
    private IDialogTippingConfirmationViewModel tippingModel;

    public GroupTippingDialogBinding(@NonNull DataBindingComponent component, @NonNull View root) {
        super(component, root, 0);
        // The size of 10 must cover every slot index used below (0 to 9), or the casts that follow
        // would read past the array.
        Object[] bindings = mapBindings(component, root, 10, includes, viewsWithIds);
        adminImage = (RelativeLayout)bindings[8];
        adminProfilePicHolder = (CircleCroppedImageView)bindings[1];
        // Clears the lookup tag that mapBindings used to find this view. The same is done for each
        // bound view below, but not for adminImage or kinIcon, which were found by id.
        adminProfilePicHolder.setTag(null);
        kinIcon = (IconImageView)bindings[9];
        rootScrollView = (ScrollView)bindings[0];
        rootScrollView.setTag(null);
        roleIcon = (ImageView)bindings[2];
        roleIcon.setTag(null);
        tippedAmountTextview = (RobotoTextView)bindings[3];
        tippedAmountTextview.setTag(null);
        kinBalanceTextview = (RobotoTextView)bindings[5];
        kinBalanceTextview.setTag(null);
        confirmButton = (AppCompatButton)bindings[6];
        confirmButton.setTag(null);
        cancelButton = (Button)bindings[7];
        cancelButton.setTag(null);
        tippingMessageTextview = (RobotoTextView)bindings[4];
        tippingMessageTextview.setTag(null);
        setRootTag(root);
        // Ensures the first executeBindings pass runs even if no model is ever set. All views then
        // receive null values.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // This is a plain assignment, so any pending bit 1 is dropped. That is harmless
            // because executeBindings tests bit 1 and bit 2 together with mask 3.
            this.dirtyFlags = 2L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 37 is the variable id for tippingModel. Any other id leaves the binding unchanged and
        // returns false so the caller knows it was not consumed.
        if (37 == variableId) {
            this.setTippingModel((IDialogTippingConfirmationViewModel)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setTippingModel(@Nullable IDialogTippingConfirmationViewModel tippingModel) {
        this.tippingModel = tippingModel;
        synchronized(this) {
            // OR keeps bits that are already pending. For example, right after construction the
            // flags are 2, and 2 | 1 = 3, which still passes the mask 3 test.
            this.dirtyFlags |= 1L;
        }

        // Tells listeners of this binding that property 37 changed, then schedules a rebind.
        this.notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Nullable
    public IDialogTippingConfirmationViewModel getTippingModel() {
        return this.tippingModel;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false because the constructor reserves zero observed local fields, so there are
        // no field changes to react to.
        return false;
    }

    protected void executeBindings() {
        String tippingModelGetTippedAmountJavaLangString = null;
        long dirtyFlags = 0L;
        // Copies the flags and resets them inside one lock. A setter that runs during this pass
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        Observable<Drawable> roleIconAndroidAttrSrcRoleIconJa = null;
        Observable<IImageRequester<Bitmap>> tippingModelGetAdminProfilePictureJavaLangObject = null;
        Runnable tippingModelGetCancelActionJavaLangRunnable = null;
        Runnable modelGetConfirmActionJavaLangRunnable = null;
        Observable<String> modelGetKinBalanceJavaLangObject = null;
        Observable modelGetContentStringJavaLangObject = null;
        Observable<Boolean> tippingModelIsSuperJavaLangBoolean = null;
        IDialogTippingConfirmationViewModel tippingModel = this.tippingModel;
        Drawable roleIconAndroidAttrSrcRoleIconResource = null;
        Drawable roleIconAndroidAttrSrcRoleIconAndroidDrawableResource = null;
        // Mask 3 matches both the model-changed bit and the invalidate-all bit, so either one
        // reloads every value.
        if ((dirtyFlags & 3L) != 0L) {
            // With a null model every local stays null. The views are then bound to nulls, and the
            // role icon is still built from a null isSuper observable.
            if (tippingModel != null) {
                modelGetKinBalanceJavaLangObject = tippingModel.getKinBalance();
                tippingModelGetCancelActionJavaLangRunnable = tippingModel.getCancelAction();
                modelGetConfirmActionJavaLangRunnable = tippingModel.getConfirmAction();
                tippingModelGetAdminProfilePictureJavaLangObject = tippingModel.getAdminProfilePicture();
                modelGetContentStringJavaLangObject = tippingModel.getContentString();
                tippingModelIsSuperJavaLangBoolean = tippingModel.isSuper();
                tippingModelGetTippedAmountJavaLangString = tippingModel.getTippedAmount();
            }

            // Converts the markdown content stream into a spannable stream before it is handed to
            // the message text view.
            modelGetContentStringJavaLangObject = BindingHelpers.mapMarkdownStringToSpannableString(modelGetContentStringJavaLangObject);
            roleIconAndroidAttrSrcRoleIconResource = getDrawableFromResource(this.roleIcon, R.drawable.ic_admin);
            roleIconAndroidAttrSrcRoleIconAndroidDrawableResource = getDrawableFromResource(this.roleIcon, R.drawable.ic_moderator);
            // Both drawables are loaded on every pass. mapBoolean combines them with the isSuper
            // observable into one Observable<Drawable> for the role icon.
            roleIconAndroidAttrSrcRoleIconJa = BindingHelpers.mapBoolean(tippingModelIsSuperJavaLangBoolean, roleIconAndroidAttrSrcRoleIconResource, roleIconAndroidAttrSrcRoleIconAndroidDrawableResource);
        }

        if ((dirtyFlags & 3L) != 0L) {
            BindingAdapters.bindAndroidSrcBitmapRequest(this.adminProfilePicHolder, tippingModelGetAdminProfilePictureJavaLangObject);
            BindingAdapters.bindAndroidSrcDrawable(this.roleIcon, roleIconAndroidAttrSrcRoleIconJa);
            // The tipped amount is a plain String rather than an observable, so it is set once per
            // pass and only changes on the next rebind.
            TextViewBindingAdapter.setText(this.tippedAmountTextview, tippingModelGetTippedAmountJavaLangString);
            BindingAdapters.bindAndroidText(this.kinBalanceTextview, modelGetKinBalanceJavaLangObject, false);
            // The confirm and cancel runnables become click handlers. A null model passes null
            // runnables.
            BindingAdapters.bindAndroidOnClick(this.confirmButton, modelGetConfirmActionJavaLangRunnable);
            BindingAdapters.bindAndroidOnClick(this.cancelButton, tippingModelGetCancelActionJavaLangRunnable);
            BindingAdapters.bindAndroidTextWithCharSequence(this.tippingMessageTextview, modelGetContentStringJavaLangObject, false);
        }

    }

    @NonNull
    public static GroupTippingDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GroupTippingDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent or attachment and then goes through bind, so the same tag
        // check applies.
        return bind(inflater.inflate(R.layout.group_tipping_dialog, (ViewGroup)null, false), bindingComponent);
    }

    @NonNull
    public static GroupTippingDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GroupTippingDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (GroupTippingDialogBinding)DataBindingUtil.inflate(inflater, R.layout.group_tipping_dialog, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static GroupTippingDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GroupTippingDialogBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view that is not the root of group_tipping_dialog. The exception message
        // includes the tag that was actually found.
        if (!"layout/group_tipping_dialog_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new GroupTippingDialogBinding(bindingComponent, view);
        }
    }
}
