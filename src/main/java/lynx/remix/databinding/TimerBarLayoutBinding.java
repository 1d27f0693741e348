/*
 * Binds a timer bar layout, made of a container, a time label and an add-friend button, to a
 * single timer view model. setModel and invalidateAll set bits in dirtyFlags and request a rebind;
 * executeBindings then reads every model observable at once and hands them to BindingAdapters for
 * click, visibility, enablement, sliding, alignment, icon, color and text. Because both bits fall
 * under one mask, any change rebinds every view. Two reusable Runnable holders forward clicks on
 * the bar and the button to the model.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenterex.util.BindingAdapters;
import com.fenterex.util.BindingHelpers;

import lynx.remix.R;
import lynx.remix.chat.vm.widget.IAnonMatchingTimerViewModel;
import lynx.remix.widget.KikTextView;

import rx.Observable;

public class TimerBarLayoutBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * No views are looked up by id alone, so mapBindings uses only the three tagged views.
     */
    private static final SparseIntArray viewIdMap = null;
    @NonNull
    private final RelativeLayout barContainer;
    @NonNull
    public final TextView time;
    @NonNull
    private final KikTextView addFriendButton;
    private IAnonMatchingTimerViewModel model;
    /**
     * Created on the first pass that has a model and reused afterwards, each time pointed at the
     * current model.
     */
    private RunnableImpl addFriendClickListener;
    private RunnableImpl1 barClickListener;
    
    /**
     * Bit 0x1 marks a model change and 0x2 a full refresh; the -1 start value is overwritten by
     * the constructor's invalidateAll.
     */
    private long dirtyFlags = -1l;
    public TimerBarLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Slot 0 holds the container, slot 1 the time label and slot 2 the button, and the casts
        // below follow that order.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap);
        this.barContainer = (RelativeLayout) bindings[0];
        this.barContainer.setTag(null);
        this.addFriendButton = (KikTextView) bindings[2];
        this.addFriendButton.setTag(null);
        this.time = (TextView) bindings[1];
        this.time.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x2, which passes the 0x3 test in
                // executeBindings.
                dirtyFlags = 0x2l;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only id 20 is accepted; any other id returns false without changing state.
        boolean variableSet = true;
        if (20 == variableId) {
            setModel((IAnonMatchingTimerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    public void setModel(@Nullable IAnonMatchingTimerViewModel Model) {
        this.model = Model;
        synchronized(this) {
            dirtyFlags |= 0x1l;
        }
        // Notifies listeners of this binding with the same id that setVariable accepts.
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Nullable
    public IAnonMatchingTimerViewModel getModel() {
        return model;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a model set during this pass marks a new bit and
        // schedules another pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        IAnonMatchingTimerViewModel model = this.model;
        RunnableImpl1 modelBarClickedRunnable = null;
        Observable<Boolean> modelIsInactive = null;
        Observable<Boolean> barInvertInactive = null;
        Observable<Boolean> modelIsTimerSliding = null;
        RunnableImpl modelAddFriendClickedRunnable = null;
        Observable<Boolean> modelIsAddFriendEnabled = null;
        Observable<Boolean> modelIsAddFriendButtonSliding = null;
        Observable<Boolean> modelStartWithWarning = null;
        Observable<Integer> modelColor = null;
        Observable<Integer> modelIcon = null;
        Observable<String> modelTime = null;
        int modelTranslateDuration = 0;
        if ((dirtyFlags & 0x3l) != 0) {
            // With a null model every observable and both runnables stay null and the duration
            // stays 0, so each view is bound with those defaults.
            if (model != null) {
                if (addFriendClickListener == null) {
                    addFriendClickListener = new RunnableImpl();
                }
                modelAddFriendClickedRunnable = addFriendClickListener.setValue(model);
                modelIsAddFriendButtonSliding = model.isAddFriendButtonSliding();
                modelTime = model.time();
                if (barClickListener == null) {
                    barClickListener = new RunnableImpl1();
                }
                modelBarClickedRunnable = barClickListener.setValue(model);
                modelTranslateDuration = model.translateDuration();
                modelColor = model.color();
                modelIsTimerSliding = model.isTimerSliding();
                modelIcon = model.icon();
                // read model.startWithWarning
                modelStartWithWarning = model.startWithWarning();
                modelIsInactive = model.isInactive();
                modelIsAddFriendEnabled = model.isAddFriendEnabled();
            }
            // Computed even when the model is null, in which case invert receives null; the
            // container's visibility is bound to this inverse of isInactive rather than to
            // isInactive itself.
            barInvertInactive = BindingHelpers.invert(modelIsInactive);
        }
        if ((dirtyFlags & 0x3l) != 0) {
            BindingAdapters.bindAndroidOnClick(this.barContainer, modelBarClickedRunnable);
            BindingAdapters.bindAndroidVisibility(this.barContainer, barInvertInactive);
            BindingAdapters.bindAndroidOnClick(this.addFriendButton, modelAddFriendClickedRunnable);
            BindingAdapters.bindAndroidEnabled(this.addFriendButton, modelIsAddFriendEnabled);
            // The button and the time label both receive the same translateDuration value for
            // their slide bindings.
            BindingAdapters.bindRightTranslateVisibility(this.addFriendButton, modelIsAddFriendButtonSliding, modelTranslateDuration);
            BindingAdapters.bindAndroidLayoutAlignParentLeft(this.time, modelStartWithWarning);
            BindingAdapters.bindDrawableLeft(this.time, modelIcon);
            BindingAdapters.bindAndroidTextColor(this.time, modelColor);
            BindingAdapters.bindRightToLeftTranslateVisibility(this.time, modelIsTimerSliding, modelTranslateDuration);
            BindingAdapters.bindAndroidText(this.time, modelTime, false);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @NonNull
    public static TimerBarLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TimerBarLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With a parent supplied, inflation goes through DataBindingUtil, which creates this
        // binding for the layout.
        return DataBindingUtil.<TimerBarLayoutBinding>inflate(inflater, R.layout.timer_bar_layout, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static TimerBarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TimerBarLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then relies on bind to check the root tag.
        return bind(inflater.inflate(R.layout.timer_bar_layout, null, false), bindingComponent);
    }
    @NonNull
    public static TimerBarLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TimerBarLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root without this layout's tag cannot be mapped to the three slots, so binding stops
        // with a RuntimeException that shows the actual tag.
        if (!"layout/timer_bar_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TimerBarLayoutBinding(bindingComponent, view);
    }

    /**
     * Bar handler: setValue returns null for a null model so no click action is bound, and run
     * forwards to onBarClicked on the stored model.
     */
    public static class RunnableImpl1 implements Runnable {
        private IAnonMatchingTimerViewModel value;

        public RunnableImpl1 setValue(IAnonMatchingTimerViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void run() {
            value.onBarClicked();
        }
    }

    /**
     * Add-friend handler with the same contract as RunnableImpl1, forwarding to
     * onAddFriendClicked.
     */
    public static class RunnableImpl implements Runnable {
        private IAnonMatchingTimerViewModel value;

        public RunnableImpl setValue(IAnonMatchingTimerViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void run() {
            value.onAddFriendClicked();
        }
    }
}
