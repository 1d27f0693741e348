/*
 * ButterKnife binder for StickerSettingsViewHolder. The constructor finds the reorder handle and
 * the optional download view in the item view and writes them into the holder's fields. unbind
 * clears those fields and its own target reference, so it can run only once.
 */
package lynx.remix.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lynx.remix.R;

public class StickerSettingsRecyclerView$StickerSettingsViewHolder_ViewBinding implements Unbinder {
  private StickerSettingsRecyclerView.StickerSettingsViewHolder target;

  @UiThread
  public StickerSettingsRecyclerView$StickerSettingsViewHolder_ViewBinding(StickerSettingsRecyclerView.StickerSettingsViewHolder target,
      View source) {
    this.target = target;

    // Either lookup may yield null, which both @Nullable fields allow. The download view is also
    // checked to be a DownloadImageView.
    target._handle = source.findViewById(R.id.pack_reorder_icon);
    target._downloadView = Utils.findOptionalViewAsType(source, R.id.download_view, "field '_downloadView'", DownloadImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StickerSettingsRecyclerView.StickerSettingsViewHolder target = this.target;
    // The first unbind cleared target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._handle = null;
    target._downloadView = null;
  }
}
