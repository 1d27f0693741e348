/*
 * Attaches the fragment's three buttons and its conversation list: it looks up each view in the
 * inflated root, stores the buttons in the fragment's fields and wires clicks to the fragment's
 * handlers. unbind later clears those fields and listeners.
 */
package lynx.remix.chat.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lynx.remix.R;

public class MissedConversationsFragment_ViewBinding implements Unbinder {
  private MissedConversationsFragment target;

  private View clearButtonView;

  private View muteButtonView;

  private View unmuteButtonView;

  private View conversationListView;

  /**
   * Each findRequiredView throws if the id is missing from the layout, naming the field and method
   * in its message. DebouncingOnClickListener drops repeat clicks that arrive in quick succession.
   */
  @UiThread
  public MissedConversationsFragment_ViewBinding(final MissedConversationsFragment target,
      View source) {
    this.target = target;

    View view;
    target._clearButton = Utils.findRequiredView(source, R.id.button_clear, "field '_clearButton' and method 'onClearButtonClicked'");
    view = target._clearButton;
    clearButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClearButtonClicked();
      }
    });
    target._muteButton = Utils.findRequiredView(source, R.id.button_mute, "field '_muteButton' and method 'onMuteButtonClicked'");
    view = target._muteButton;
    muteButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onMuteButtonClicked();
      }
    });
    target._unmuteButton = Utils.findRequiredView(source, R.id.button_unmute, "field '_unmuteButton' and method 'onUnMuteButtonClicked'");
    view = target._unmuteButton;
    unmuteButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onUnMuteButtonClicked();
      }
    });
    // The list gets no field on the fragment; it is kept here only so unbind can remove its item
    // click listener. The raw position is passed on, header rows included.
    view = Utils.findRequiredView(source, R.id.conversation_list, "method 'onConversationListClicked'");
    conversationListView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        target.onConversationListClicked(position);
      }
    });
  }

  /**
   * A second call throws, because target is cleared on the first; the fragment calls this only
   * when its unbinder is non-null.
   */
  @Override
  @CallSuper
  public void unbind() {
    MissedConversationsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._clearButton = null;
    target._muteButton = null;
    target._unmuteButton = null;

    clearButtonView.setOnClickListener(null);
    clearButtonView = null;
    muteButtonView.setOnClickListener(null);
    muteButtonView = null;
    unmuteButtonView.setOnClickListener(null);
    unmuteButtonView = null;
    ((AdapterView<?>) conversationListView).setOnItemClickListener(null);
    conversationListView = null;
  }
}
