/*
 * Binds one profile action row to an IActionItemViewModel and an icon Drawable. The constructor
 * captures five tagged views. Each setter stores its variable and raises a dirty bit.
 * executeBindings later reads and clears those bits and pushes only the affected values into the
 * views. The model supplies title, subtitle, text color, visibility, enabled state and the tap
 * handler as Observables handed to BindingAdapters, while the icon goes straight to the ImageView.
 * The dirty bits are shared state guarded by synchronizing on the binding, and the static inflate
 * and bind methods are the ways to obtain an instance for the profile_action_item layout.
 */
package lynx.remix.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.fenterex.util.BindingAdapters;
import com.fenterex.util.BindingHelpers;

import lynx.remix.chat.vm.profile.IActionItemViewModel;
import lynx.remix.widget.RobotoTextView;

import rx.Observable;

@SuppressWarnings("unchecked")
public class ProfileActionItemBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds = null;
    @NonNull
    public final ImageView chatInfoButtonIcon;
    @NonNull
    public final RobotoTextView chatInfoButtonText;
    @NonNull
    public final LinearLayout chatInfoCell;
    @NonNull
    private final FrameLayout paddedCell;
    @NonNull
    private final RobotoTextView subtitleView;
    /**
     * Pending-change bits, following the flag mapping below: 0x1 model, 0x2 icon, 0x4 rebind
     * everything. It starts at -1 (every bit set), and the constructor's invalidateAll call
     * narrows it to 0x4.
     */
    private long mDirtyFlags = -1;
    @Nullable
    private IActionItemViewModel model;
    @Nullable
    private Drawable icon;
    /**
     * One tap handler reused across model changes: it is created for the first non-null model, and
     * afterwards only its target is swapped.
     */
    private RunnableImpl clickListener;

    public ProfileActionItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Collects the five tagged views of the inflated layout into an array indexed by their
        // binding index, and the casts below depend on that index order.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewIds);
        this.chatInfoButtonIcon = ((ImageView) bindings[2]);
        // Each lookup tag is cleared once its view has been captured in a field.
        this.chatInfoButtonIcon.setTag(null);
        this.chatInfoButtonText = ((RobotoTextView) bindings[3]);
        this.chatInfoButtonText.setTag(null);
        this.chatInfoCell = ((LinearLayout) bindings[1]);
        this.chatInfoCell.setTag(null);
        this.paddedCell = ((FrameLayout) bindings[0]);
        this.paddedCell.setTag(null);
        this.subtitleView = ((RobotoTextView) bindings[4]);
        this.subtitleView.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view even if neither
        // setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The 0x4 bit alone is enough, because both masks tested in executeBindings (0x5 and
            // 0x6) include it, so every view group is rebound.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the constructor's invalidate bit, counts as pending until
            // executeBindings zeroes the field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Lets generic code set variables by id, and returns false for an id this layout does not
        // declare so the caller knows nothing was stored.
        boolean variableSet = true;
        // 20: model, 17: icon
        if (20 == variableId) {
            setModel((IActionItemViewModel) variable);
        } else if (17 == variableId) {
            setIcon((Drawable) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable IActionItemViewModel model) {
        // requestRebind schedules the update instead of running it, so several setter calls in a
        // row collapse into a single executeBindings pass.
        this.model = model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Nullable
    public IActionItemViewModel getModel() {
        return model;
    }

    public void setIcon(@Nullable Drawable icon) {
        // Only bit 0x2 is raised, so the next pass refreshes the icon and leaves text, padding,
        // visibility and click state untouched.
        this.icon = icon;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Nullable
    public Drawable getIcon() {
        return icon;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step, so a setter that runs during the pass
        // raises its bit again and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final IActionItemViewModel model = this.model;
        final Drawable icon = this.icon;
        final Observable<Float> enabledAlpha;
        final Observable<Boolean> modelEnabled;
        final Observable<Integer> subtitleTopPadding;
        final Observable<String> modelTitle;
        final Observable<Integer> subtitleBottomPadding;
        final Observable<String> modelSubtitle;
        final RunnableImpl modelClick;
        final Observable<Integer> modelTextColor;
        final Observable<Boolean> modelVisibility;
        // 0x5 is the model bit or the invalidate-all bit. For example, after only setIcon the
        // flags are 0x2, and 0x2 & 0x5 is 0, so this block is skipped. Meanwhile 0x2 & 0x6 is 0x2,
        // so the icon is still rebound below.
        if ((dirtyFlags & 0x5L) != 0) {
            if (model != null) {
                modelTitle = model.title();
                modelSubtitle = model.subtitle();
                modelTextColor = model.textColor();
                modelVisibility = model.visibility();
                modelEnabled = model.isEnabled();
                if (clickListener == null) {
                    clickListener = new RunnableImpl();
                }
                // For a non-null model, setValue returns the shared listener itself, now pointing
                // at the current model.
                modelClick = clickListener.setValue(model);
            } else {
                // With a null model every stream is null and is passed on as null to the helpers
                // and adapters below.
                modelEnabled = null;
                modelTitle = null;
                modelSubtitle = null;
                modelClick = null;
                modelTextColor = null;
                modelVisibility = null;
            }
            // Derived once from the subtitle stream and then reused for both the bottom and top
            // padding of the outer cell.
            final Observable<Boolean> modelHasSubtitle = BindingHelpers.stringToBoolean(modelSubtitle);
            // The same alpha stream, choosing between 1.0 and 0.6, is applied to both the icon and
            // the title text.
            enabledAlpha = BindingHelpers.mapBoolean(modelEnabled, 1.0f, 0.6f);
            // extra padding only while a subtitle is shown
            subtitleBottomPadding = BindingHelpers.mapBoolean(modelHasSubtitle, 15, 0);
            subtitleTopPadding = BindingHelpers.mapBoolean(modelHasSubtitle, 13, 0);
        } else {
            // Final locals must be definitely assigned. These nulls are never read, because the
            // apply block below tests the same 0x5 mask.
            enabledAlpha = null;
            modelEnabled = null;
            subtitleTopPadding = null;
            modelTitle = null;
            subtitleBottomPadding = null;
            modelSubtitle = null;
            modelClick = null;
            modelTextColor = null;
            modelVisibility = null;
        }

        if ((dirtyFlags & 0x5L) != 0) {
            BindingAdapters.bindAndroidAlphaFloat(this.chatInfoButtonIcon, enabledAlpha);
            BindingAdapters.bindAndroidAlphaFloat(this.chatInfoButtonText, enabledAlpha);
            BindingAdapters.bindAndroidTextColor(this.chatInfoButtonText, modelTextColor);
            BindingAdapters.bindAndroidText(this.chatInfoButtonText, modelTitle, false);
            // Clickable, enabled and the click handler all go on the inner chatInfoCell, while the
            // outer paddedCell carries only padding and visibility.
            BindingAdapters.bindAndroidClickable(this.chatInfoCell, modelEnabled);
            BindingAdapters.bindAndroidEnabled(this.chatInfoCell, modelEnabled);
            BindingAdapters.bindAndroidOnClick(this.chatInfoCell, modelClick);
            BindingAdapters.bindAndroidPaddingBottomInteger(this.paddedCell, subtitleBottomPadding);
            BindingAdapters.bindAndroidVisibility(this.paddedCell, modelVisibility);
            BindingAdapters.bindAndroidPaddingTopInteger(this.paddedCell, subtitleTopPadding, (java.lang.Integer) null);
            // The subtitle view takes both its visibility and its text from the same subtitle
            // stream.
            BindingAdapters.bindAndroidVisibilityString(this.subtitleView, modelSubtitle);
            BindingAdapters.bindAndroidText(this.subtitleView, modelSubtitle, false);
        }
        // 0x6 is the icon bit or the invalidate-all bit, so a new model alone (0x1) does not reset
        // the drawable.
        if ((dirtyFlags & 0x6L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.chatInfoButtonIcon, icon);
        }
    }

    // Listener Stub Implementations
    public static class RunnableImpl implements Runnable {
        /**
         * Model that taps are forwarded to; it is replaced on every pass that sees a non-null
         * model.
         */
        private IActionItemViewModel value;

        public RunnableImpl setValue(IActionItemViewModel value) {
            this.value = value;
            // Returning null for a null model means the row gets no click handler at all.
            return value == null ? null : this;
        }

        @Override
        public void run() {
            // Forwards the tap to whichever model setValue stored most recently.
            this.value.tapped();
        }
    }

    @NonNull
    public static ProfileActionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Overloads without a component use DataBindingUtil's default component. This one inflates
        // through DataBindingUtil, with root and attachToRoot treated as in LayoutInflater.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ProfileActionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return ((DataBindingUtil.<ProfileActionItemBinding>inflate(inflater, lynx.remix.R.layout.profile_action_item, root, attachToRoot, bindingComponent)));
    }

    @NonNull
    public static ProfileActionItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ProfileActionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then hands the view to bind for the tag
        // check and construction.
        return bind(inflater.inflate(lynx.remix.R.layout.profile_action_item, null, false), bindingComponent);
    }

    @NonNull
    public static ProfileActionItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ProfileActionItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root's tag names the layout it came from. A view from any other layout is rejected
        // with a RuntimeException that quotes the tag it actually had.
        if (!"layout/profile_action_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ProfileActionItemBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): icon
        flag 2 (0x4L): null
    flag mapping end*/

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers zero observable fields, so field-change callbacks never mark
        // anything dirty here.
        return false;
    }

}
