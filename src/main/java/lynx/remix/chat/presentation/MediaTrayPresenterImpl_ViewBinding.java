/*
 * Copies views from a laid-out view hierarchy into the presenter's fields by resource id, and
 * clears those fields again on unbind. The constructor does all lookups at once. Each "required"
 * lookup fails if its id is absent, and the string argument names the field in that error. The
 * AsType variants also cast the view to the given class. The sticker anchor is the one optional
 * lookup. The binding is single-use: after unbind it holds no target, and a second unbind throws.
 */
package lynx.remix.chat.presentation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nhaarman.supertooltips.ToolTipRelativeLayout;

import lynx.remix.R;
import lynx.remix.chat.view.InlineBotListView;
import lynx.remix.chat.view.SuggestedResponseRecyclerView;
import lynx.remix.widget.MediaBarEditText;

public class MediaTrayPresenterImpl_ViewBinding implements Unbinder {
  /**
   * The presenter that receives the views. unbind sets it to null, which is how later calls detect
   * that the bindings were already cleared.
   */
  private MediaTrayPresenterImpl target;

  /**
   * Must be built on the UI thread, because it walks the view hierarchy of source.
   */
  @UiThread
  public MediaTrayPresenterImpl_ViewBinding(MediaTrayPresenterImpl target, View source) {
    this.target = target;

    // Plain findRequiredView leaves the field typed as View. The AsType calls below cast to the
    // given class and fail if the view found there has a different type.
    target._sendButton = Utils.findRequiredView(source, R.id.button_send_message, "field '_sendButton'");
    target._newMessageBox = Utils.findRequiredViewAsType(source, R.id.txt_new_message, "field '_newMessageBox'", MediaBarEditText.class);
    target._newMessagesButton = Utils.findRequiredViewAsType(source, R.id.new_messages_button, "field '_newMessagesButton'", Button.class);
    target._topBar = Utils.findRequiredView(source, R.id.chat_top_bar, "field '_topBar'");
    target._suggestedRecyclerView = Utils.findRequiredViewAsType(source, R.id.suggested_response_list_view, "field '_suggestedRecyclerView'", SuggestedResponseRecyclerView.class);
    target._suggestedRecyclerViewBorder = Utils.findRequiredView(source, R.id.suggested_response_top_divider, "field '_suggestedRecyclerViewBorder'");
    target._inlineBotSuggestionView = Utils.findRequiredViewAsType(source, R.id.inline_bot_suggestion_list, "field '_inlineBotSuggestionView'", InlineBotListView.class);
    target._mediaItemArea = Utils.findRequiredViewAsType(source, R.id.media_item_area, "field '_mediaItemArea'", ViewPager.class);
    target._tray = Utils.findRequiredViewAsType(source, R.id.tray, "field '_tray'", ViewGroup.class);
    target._mediaBarView = Utils.findRequiredViewAsType(source, R.id.bottom_tray, "field '_mediaBarView'", ViewGroup.class);
    target._trayBarTextLayout = Utils.findRequiredViewAsType(source, R.id.text_layout, "field '_trayBarTextLayout'", ViewGroup.class);
    target._tooltipViewLayout = Utils.findRequiredViewAsType(source, R.id.tooltip_view_layout, "field '_tooltipViewLayout'", ToolTipRelativeLayout.class);
    target._showSRButton = Utils.findRequiredView(source, R.id.button_show_suggested_responses, "field '_showSRButton'");
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.chat_activity_frame, "field 'rootLayout'", ViewGroup.class);
    target._contentFrame = Utils.findRequiredViewAsType(source, R.id.chat_screen, "field '_contentFrame'", FrameLayout.class);
    target._contentAttachLayout = Utils.findRequiredViewAsType(source, R.id.content_attach_layout, "field '_contentAttachLayout'", FrameLayout.class);
    target._contentAttachScrollView = Utils.findRequiredViewAsType(source, R.id.content_attach_scroll_view, "field '_contentAttachScrollView'", HorizontalScrollView.class);
    target._linearLayoutForImages = Utils.findRequiredViewAsType(source, R.id.linear_layout_for_images, "field '_linearLayoutForImages'", LinearLayout.class);
    target._contentAttachCover = Utils.findRequiredView(source, R.id.content_attach_cover, "field '_contentAttachCover'");
    // Unlike every other lookup here, this is a bare findViewById. A layout without
    // sticker_tab_icon leaves the field null instead of failing, so code using it must handle
    // null.
    target._stickerPopupAnchor = source.findViewById(R.id.sticker_tab_icon);
  }

  @Override
  @CallSuper
  public void unbind() {
    MediaTrayPresenterImpl target = this.target;
    // Makes unbind single-use. A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Drops the binding's own reference first. The local copy is still used to null the
    // presenter's fields below.
    this.target = null;

    // Releases every view set in the constructor so the presenter no longer holds the layout. A
    // field added to the constructor needs a matching line here.
    target._sendButton = null;
    target._newMessageBox = null;
    target._newMessagesButton = null;
    target._topBar = null;
    target._suggestedRecyclerView = null;
    target._suggestedRecyclerViewBorder = null;
    target._inlineBotSuggestionView = null;
    target._mediaItemArea = null;
    target._tray = null;
    target._mediaBarView = null;
    target._trayBarTextLayout = null;
    target._tooltipViewLayout = null;
    target._showSRButton = null;
    target.rootLayout = null;
    target._contentFrame = null;
    target._contentAttachLayout = null;
    target._contentAttachScrollView = null;
    target._linearLayoutForImages = null;
    target._contentAttachCover = null;
    target._stickerPopupAnchor = null;
  }
}
