/*
 * Binds a conversation list row to an IConversationListItemViewModel. The inflate and bind
 * factories build it, and the constructor pulls nineteen views out of the hierarchy with
 * mapBindings. setModel or invalidateAll marks mDirtyFlags and requests a rebind. executeBindings
 * then reads five values from the model and applies them to two views: the bot badge, and
 * timerPill's visibility and countdown. Name, date, last message, receipt, mute icon and the other
 * views are only exposed as fields and are not set by this class.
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

import com.fenterex.util.BindingAdapters;

import lynx.remix.R;
import lynx.remix.widget.BotProfileImageBadgeView;
import lynx.remix.widget.RobotoTextView;

public class ListEntryConversationsBinding extends ViewDataBinding   {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives slots 3 to 18 by view id. Slots 0, 1 and 2 (list item, badge and timer pill) have no
     * entry and are found through binding tags, so those three are the views whose tags the
     * constructor clears.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.conversation_divider_short, 3);
        sViewsWithIds.put(R.id.conversation_divider_long, 4);
        sViewsWithIds.put(R.id.conversation_contact_img, 5);
        sViewsWithIds.put(R.id.new_message_dot, 6);
        sViewsWithIds.put(R.id.emoji_status_circle_view, 7);
        sViewsWithIds.put(R.id.conversation_name_holder, 8);
        sViewsWithIds.put(R.id.conversation_name, 9);
        sViewsWithIds.put(R.id.conversation_is_typing, 10);
        sViewsWithIds.put(R.id.conversation_date, 11);
        sViewsWithIds.put(R.id.conversation_mute_icon, 12);
        sViewsWithIds.put(R.id.conversation_receipt_img, 13);
        sViewsWithIds.put(R.id.conversation_app_icon, 14);
        sViewsWithIds.put(R.id.conversation_last_msg_empty, 15);
        sViewsWithIds.put(R.id.conversation_last_msg, 16);
        sViewsWithIds.put(R.id.barrier_2, 17);
        sViewsWithIds.put(R.id.barrier, 18);
    }
    // views
    @NonNull
    public final android.support.constraint.Barrier barrier;
    @NonNull
    public final android.support.constraint.Barrier barrier2;
    @NonNull
    public final lynx.remix.widget.IconImageView conversationAppIcon;
    @NonNull
    public final com.fenterex.cache.ContactImageView conversationContactImg;
    @NonNull
    public final BotProfileImageBadgeView conversationContactVerifiedStar;
    @NonNull
    public final RobotoTextView conversationDate;
    @Nullable
    public final android.view.View conversationDividerLong;
    @Nullable
    public final android.view.View conversationDividerShort;
    @NonNull
    public final RobotoTextView conversationIsTyping;
    @NonNull
    public final RobotoTextView conversationLastMsg;
    @NonNull
    public final RobotoTextView conversationLastMsgEmpty;
    @NonNull
    public final android.widget.RelativeLayout conversationListItem;
    @NonNull
    public final android.widget.ImageView conversationMuteIcon;
    @NonNull
    public final RobotoTextView conversationName;
    @NonNull
    public final android.widget.LinearLayout conversationNameHolder;
    @NonNull
    public final android.widget.ImageView conversationReceiptImg;
    @NonNull
    public final lynx.remix.widget.EmojiStatusCircleView emojiStatusCircleView;
    @NonNull
    public final android.widget.ImageView newMessageDot;
    /**
     * Held in slot 2. It is the only view whose visibility and content both come from the model.
     */
    @NonNull
    public final lynx.remix.widget.CountDownTimerView timerPill;
    // variables
    @Nullable
    private lynx.remix.chat.vm.IConversationListItemViewModel mModel;

    public ListEntryConversationsBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 19 slots cover indexes 0 to 18. Every cast below assumes that exact view type at that
        // index; anything else throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        this.barrier = (android.support.constraint.Barrier) bindings[18];
        this.barrier2 = (android.support.constraint.Barrier) bindings[17];
        this.conversationAppIcon = (lynx.remix.widget.IconImageView) bindings[14];
        this.conversationContactImg = (com.fenterex.cache.ContactImageView) bindings[5];
        this.conversationContactVerifiedStar = (BotProfileImageBadgeView) bindings[1];
        this.conversationContactVerifiedStar.setTag(null);
        this.conversationDate = (lynx.remix.widget.RobotoTextView) bindings[11];
        this.conversationDividerLong = (android.view.View) bindings[4];
        this.conversationDividerShort = (android.view.View) bindings[3];
        this.conversationIsTyping = (lynx.remix.widget.RobotoTextView) bindings[10];
        this.conversationLastMsg = (lynx.remix.widget.RobotoTextView) bindings[16];
        this.conversationLastMsgEmpty = (lynx.remix.widget.RobotoTextView) bindings[15];
        this.conversationListItem = (android.widget.RelativeLayout) bindings[0];
        this.conversationListItem.setTag(null);
        this.conversationMuteIcon = (android.widget.ImageView) bindings[12];
        this.conversationName = (lynx.remix.widget.RobotoTextView) bindings[9];
        this.conversationNameHolder = (android.widget.LinearLayout) bindings[8];
        this.conversationReceiptImg = (android.widget.ImageView) bindings[13];
        this.emojiStatusCircleView = (lynx.remix.widget.EmojiStatusCircleView) bindings[7];
        this.newMessageDot = (android.widget.ImageView) bindings[6];
        this.timerPill = (lynx.remix.widget.CountDownTimerView) bindings[2];
        this.timerPill.setTag(null);
        // Associates this binding with the root, then queues the first bind, which runs with a
        // null model if setModel has not been called yet.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with bit 1 only. executeBindings checks 0x3,
                // and 0x2 & 0x3 = 2, so every model-derived value is reapplied.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work from construction on, since the flags start with every bit set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only id 20 is accepted. Any other id returns false and leaves mModel as it was, and a
        // value that is not an IConversationListItemViewModel fails the cast.
        boolean variableSet = true;
        // 20 is the variable id of "model"
        if (20 == variableId) {
            setModel((lynx.remix.chat.vm.IConversationListItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable lynx.remix.chat.vm.IConversationListItemViewModel Model) {
        // Stored outside the lock, which guards only the dirty bit. Null is allowed.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of variable 20 first. The views change only when the scheduled
        // executeBindings runs.
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Nullable
    public lynx.remix.chat.vm.IConversationListItemViewModel getModel() {
        return mModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset happen together, so a setModel that arrives while binding sets a
            // new bit and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        lynx.remix.chat.vm.IConversationListItemViewModel model = mModel;
        rx.Observable<Boolean> modelShowTimer = null;
        rx.subjects.BehaviorSubject<Long> modelTimer = null;
        lynx.remix.chat.vm.IBadgeViewModel modelBotBadgeViewModel = null;
        rx.Observable<Boolean> modelTimerWarning = null;
        // Boxed, so it stays null when there is no model. The primitive copy below is what
        // bindTimer receives.
        Long modelTimerDuration = null;
        long modelTimerDurationUnboxed = 0L;



        // Example: after setModel the flags are 0x1, and 0x1 & 0x3 = 1; after invalidateAll they
        // are 0x2, giving 2. Both reread all five values.
        if ((dirtyFlags & 0x3L) != 0) {

                    // With a null model, the badge, showTimer, timer and timerWarning stay null,
                    // and the duration becomes 0L.
                    if (model != null) {
                        // read model.botBadgeViewModel
                        modelBotBadgeViewModel = model.botBadgeViewModel();
                        // read model.showTimer
                        modelShowTimer = model.showTimer();
                        // read model.timerWarning
                        modelTimerWarning = model.timerWarning();
                        // read model.timer
                        modelTimer = model.timer();
                        // read model.timerDuration
                        modelTimerDuration = model.timerDuration();
                    }


                // a missing duration becomes 0
                modelTimerDurationUnboxed = ViewDataBinding.safeUnbox(modelTimerDuration);
        }
        // Same mask as the read block, so the badge, the visibility and the timer are all updated
        // in the same pass.
        if ((dirtyFlags & 0x3L) != 0) {

                this.conversationContactVerifiedStar.setModel(modelBotBadgeViewModel);
                // Visibility is applied before the countdown is bound.
                BindingAdapters.bindAndroidVisibility(this.timerPill, modelShowTimer);
                // Receives the timer subject, the warning stream and the unboxed duration. With no
                // model, these are null, null and 0L.
                lynx.remix.widget.CountDownTimerViewKt.bindTimer(this.timerPill, modelTimer, modelTimerWarning, modelTimerDurationUnboxed);
        }
    }

    @NonNull
    public static ListEntryConversationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListEntryConversationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil picks the binding class for this layout resource. The cast relies on
        // that layout mapping to this class.
        return (ListEntryConversationsBinding) DataBindingUtil.inflate(inflater, R.layout.list_entry_conversations,
                root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ListEntryConversationsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListEntryConversationsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached, with no parent, then passes the view through bind so the root tag is
        // checked.
        return bind(inflater.inflate(R.layout.list_entry_conversations, null, false), bindingComponent);
    }

    @NonNull
    public static ListEntryConversationsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListEntryConversationsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view not tagged as this layout's root, including an untagged one, throws here. The
        // message includes the tag that was found.
        if (!"layout/list_entry_conversations_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ListEntryConversationsBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no fields were registered for observation (0 in the super call).
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
