/*
 * Looks up, by resource id, thirteen views of a KikChatFragment's layout and stores them in its
 * fields, then nulls those fields in unbind. The constructor must receive the inflated root that
 * contains every id, because each lookup is a required one. Once unbind has cleared the target, a
 * second unbind throws.
 */
package lynx.remix.chat.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nhaarman.supertooltips.ToolTipRelativeLayout;

import lynx.remix.R;
import lynx.remix.widget.BugmeBarView;
import lynx.remix.widget.MessageRecyclerView;

public class KikChatFragment_ViewBinding implements Unbinder {
  private KikChatFragment target;

  @UiThread
  public KikChatFragment_ViewBinding(KikChatFragment target, View source) {
    this.target = target;

    // Every lookup in this constructor throws if its id is missing from source. A layout without
    // any one of these ids fails to bind at all.
    target._topBar = Utils.findRequiredView(source, R.id.chat_top_bar, "field '_topBar'");
    target._chatTitleButton = Utils.findRequiredView(source, R.id.title_view, "field '_chatTitleButton'");
    // Also checks the type. A view under tooltip_view that is not a ToolTipRelativeLayout makes
    // the lookup throw, and the message uses the quoted field name.
    target._toolTipRelativeLayout = Utils.findRequiredViewAsType(source, R.id.tooltip_view, "field '_toolTipRelativeLayout'", ToolTipRelativeLayout.class);
    target._messageRecyclerView = Utils.findRequiredViewAsType(source, R.id.messages_list, "field '_messageRecyclerView'", MessageRecyclerView.class);
    target._mediaViewerFrame = Utils.findRequiredViewAsType(source, R.id.media_viewer_frame, "field '_mediaViewerFrame'", FrameLayout.class);
    target._tray = Utils.findRequiredViewAsType(source, R.id.tray, "field '_tray'", ViewGroup.class);
    // rootLayout is bound to chat_activity_frame. rootView, below, is bound to chat_screen, so the
    // two fields refer to different views.
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.chat_activity_frame, "field 'rootLayout'", ViewGroup.class);
    target._mediaBarView = Utils.findRequiredViewAsType(source, R.id.bottom_tray, "field '_mediaBarView'", ViewGroup.class);
    target._bugmeBar = Utils.findRequiredViewAsType(source, R.id.bugme_bar, "field '_bugmeBar'", BugmeBarView.class);
    target._botTooltipAnchor = Utils.findRequiredView(source, R.id.bot_tooltip_anchor, "field '_botTooltipAnchor'");
    // Bound as a ConstraintLayout even though the field name mentions a bugme bar view. The type
    // check is against ConstraintLayout.
    target._databoundBugmeBarView = Utils.findRequiredViewAsType(source, R.id.chat_dropdown_topbar, "field '_databoundBugmeBarView'", ConstraintLayout.class);
    target._tipTooltipAnchor = Utils.findRequiredView(source, R.id.tipping_tooltip_anchor, "field '_tipTooltipAnchor'");
    target.rootView = Utils.findRequiredView(source, R.id.chat_screen, "field 'rootView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    KikChatFragment target = this.target;
    // Guards against a double unbind. Because target is nulled first, a repeat call reaches this
    // check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the fragment drop its references to the old views after unbind.
    target._topBar = null;
    target._chatTitleButton = null;
    target._toolTipRelativeLayout = null;
    target._messageRecyclerView = null;
    target._mediaViewerFrame = null;
    target._tray = null;
    target.rootLayout = null;
    target._mediaBarView = null;
    target._bugmeBar = null;
    target._botTooltipAnchor = null;
    target._databoundBugmeBarView = null;
    target._tipTooltipAnchor = null;
    target.rootView = null;
  }
}
