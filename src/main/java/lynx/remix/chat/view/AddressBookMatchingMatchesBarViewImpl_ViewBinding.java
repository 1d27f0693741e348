/*
 * Connects AddressBookMatchingMatchesBarViewImpl to its layout. The constructor looks up nine
 * required child views, casting image and text views to their types, and stores them in the
 * target's fields. It also puts a debouncing click listener on the bar container that calls
 * onMatchesBarClicked. unbind clears those fields and the listener, and can only succeed once.
 */
package lynx.remix.chat.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenterex.cache.ContactImageView;

import lynx.remix.R;

public class AddressBookMatchingMatchesBarViewImpl_ViewBinding implements Unbinder {
  private AddressBookMatchingMatchesBarViewImpl target;

  /**
   * Held only to remove the click listener in unbind; no field of the target refers to it.
   */
  private View matchesContainer;

  @UiThread
  public AddressBookMatchingMatchesBarViewImpl_ViewBinding(AddressBookMatchingMatchesBarViewImpl target) {
    // Uses the view itself as the source, so the children are searched for inside it.
    this(target, target);
  }

  @UiThread
  public AddressBookMatchingMatchesBarViewImpl_ViewBinding(final AddressBookMatchingMatchesBarViewImpl target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type, so a
    // layout mismatch fails at bind time.
    target._matchesImage1 = Utils.findRequiredViewAsType(source, R.id.abm_matches_image_1, "field '_matchesImage1'", ContactImageView.class);
    target._matchesImage1Container = Utils.findRequiredView(source, R.id.abm_matches_image_1_container, "field '_matchesImage1Container'");
    target._matchesImage2 = Utils.findRequiredViewAsType(source, R.id.abm_matches_image_2, "field '_matchesImage2'", ContactImageView.class);
    target._matchesImage2Container = Utils.findRequiredView(source, R.id.abm_matches_image_2_container, "field '_matchesImage2Container'");
    target._matchesImage3 = Utils.findRequiredViewAsType(source, R.id.abm_matches_image_3, "field '_matchesImage3'", ContactImageView.class);
    target._matchesImage3Container = Utils.findRequiredView(source, R.id.abm_matches_image_3_container, "field '_matchesImage3Container'");
    target._matchesFoundText = Utils.findRequiredViewAsType(source, R.id.abm_matches_text_matches_found, "field '_matchesFoundText'", TextView.class);
    target._matchesNoneFoundText = Utils.findRequiredViewAsType(source, R.id.abm_matches_text_no_matches, "field '_matchesNoneFoundText'", TextView.class);
    target._matchesViewAllText = Utils.findRequiredViewAsType(source, R.id.abm_matches_view_all, "field '_matchesViewAllText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.abm_matches_container, "method 'onMatchesBarClicked'");
    matchesContainer = view;
    // DebouncingOnClickListener filters out taps that repeat in quick succession before calling
    // doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMatchesBarClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressBookMatchingMatchesBarViewImpl target = this.target;
    // Guards against a second unbind, after which target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._matchesImage1 = null;
    target._matchesImage1Container = null;
    target._matchesImage2 = null;
    target._matchesImage2Container = null;
    target._matchesImage3 = null;
    target._matchesImage3Container = null;
    target._matchesFoundText = null;
    target._matchesNoneFoundText = null;
    target._matchesViewAllText = null;

    matchesContainer.setOnClickListener(null);
    matchesContainer = null;
  }
}
