/*
 * Connects UserProfileFragment's views when the fragment binds: the constructor assigns two view
 * fields on the target and gives seven container views click listeners that call the target's tap
 * methods. Every lookup is required, so a missing view or one of the wrong type throws at once
 * instead of leaving a null field. Each click view is also kept in a field of this binder, so
 * unbind can remove its listener later. unbind clears the target's fields and this binder's views
 * and may run only once; a second call throws.
 */
package lynx.remix.chat.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nhaarman.supertooltips.ToolTipRelativeLayout;

import lynx.remix.R;
import lynx.remix.widget.EmojiStatusCircleView;

/**
 * The binder that ButterKnife.bind finds for UserProfileFragment (its @BindView fields and @OnClick rows), in the
 * form the annotation processor generates. Required views throw if absent.
 */
public class UserProfileFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null here marks the bindings as already cleared.
   */
  private UserProfileFragment target;

  private View accountContainer;

  private View kikCodeContainer;

  private View startPage;

  private View notificationsContainer;

  private View chatContainer;

  private View privacyContainer;

  private View helpContainer;

  @UiThread
  public UserProfileFragment_ViewBinding(final UserProfileFragment target, View source) {
    this.target = target;

    View view;
    // The quoted description names the member in the exception message when the view is absent or
    // of another type.
    target._toolTipParentView = Utils.findRequiredViewAsType(source, R.id.tooltip_view_layout, "field '_toolTipParentView'", ToolTipRelativeLayout.class);
    target._emojiStatusCircleView = Utils.findRequiredViewAsType(source, R.id.emoji_status_circle_view, "field '_emojiStatusCircleView'", EmojiStatusCircleView.class);
    // For click-only views the description names the method to call, since no field on the target
    // receives the view.
    view = Utils.findRequiredView(source, R.id.account_container, "method 'onAccountTapped'");
    accountContainer = view;
    // ButterKnife's debouncing listener ignores further clicks until the current one has been
    // handled and the main thread has moved on, so a quick double tap calls the method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAccountTapped();
      }
    });
    view = Utils.findRequiredView(source, R.id.kik_code_container, "method 'onKikCodeTapped'");
    kikCodeContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onKikCodeTapped();
      }
    });
    view = Utils.findRequiredView(source, R.id.start_page, "method 'onWebHistoryTapped'");
    startPage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWebHistoryTapped();
      }
    });
    view = Utils.findRequiredView(source, R.id.notifications_container, "method 'onNotificationsTapped'");
    notificationsContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNotificationsTapped();
      }
    });
    view = Utils.findRequiredView(source, R.id.chat_container, "method 'onChatTapped'");
    chatContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onChatTapped();
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy_container, "method 'onPrivacyTapped'");
    privacyContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPrivacyTapped();
      }
    });
    view = Utils.findRequiredView(source, R.id.help_container, "method 'onHelpTapped'");
    helpContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onHelpTapped();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is read into a local and nulled before the work, so a second unbind meets null and
    // throws.
    UserProfileFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The target's fields are cleared so the fragment no longer holds views once they are unbound.
    target._toolTipParentView = null;
    target._emojiStatusCircleView = null;

    // Listeners are removed because each one refers to the target fragment.
    accountContainer.setOnClickListener(null);
    accountContainer = null;
    kikCodeContainer.setOnClickListener(null);
    kikCodeContainer = null;
    startPage.setOnClickListener(null);
    startPage = null;
    notificationsContainer.setOnClickListener(null);
    notificationsContainer = null;
    chatContainer.setOnClickListener(null);
    chatContainer = null;
    privacyContainer.setOnClickListener(null);
    privacyContainer = null;
    helpContainer.setOnClickListener(null);
    helpContainer = null;
  }
}
