/*
 * Finds the five video chat views in the source view by id and stores them on the controller's
 * fields. Each lookup is required, so a missing id or a view of the wrong type fails in the
 * constructor. unbind() nulls the fields again and can run only once.
 */
package lynx.remix.videochat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lynx.remix.R;

/**
 * Looks up the video chat views of the chat screen in source and stores them on the controller, and
 * unbind nulls them again.
 */
public class VideoChatViewController_ViewBinding implements Unbinder {
  private VideoChatViewController target;

  @UiThread
  public VideoChatViewController_ViewBinding(VideoChatViewController target, View source) {
    // This is kept so unbind can reach the controller. Setting it to null on unbind marks the
    // bindings as cleared.
    this.target = target;

    target._videoChatBar = Utils.findRequiredViewAsType(source, R.id.video_chat_bar, "field '_videoChatBar'", ViewGroup.class);
    target._videoSwitchHolder = Utils.findRequiredViewAsType(source, R.id.video_switch_holder, "field '_videoSwitchHolder'", ViewGroup.class);
    target._videoSwitch = Utils.findRequiredViewAsType(source, R.id.video_switch, "field '_videoSwitch'", SwitchCompat.class);
    // Unlike the other four views, this one is bound as a plain View, without a type check.
    target._activeIconAnimationContainer = Utils.findRequiredView(source, R.id.video_active_indicator, "field '_activeIconAnimationContainer'");
    target._mediaBarView = Utils.findRequiredViewAsType(source, R.id.bottom_tray, "field '_mediaBarView'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoChatViewController target = this.target;
    // The first unbind sets target to null, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the controller's references to the views it was bound to.
    target._videoChatBar = null;
    target._videoSwitchHolder = null;
    target._videoSwitch = null;
    target._activeIconAnimationContainer = null;
    target._mediaBarView = null;
  }
}
