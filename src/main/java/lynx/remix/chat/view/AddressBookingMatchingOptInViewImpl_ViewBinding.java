/*
 * Connects the opt-in view's annotated fields to child views found under a source view, and
 * attaches the sync button's click handler. Each lookup is required, so a missing id or a view of
 * the wrong class fails during construction. unbind undoes the wiring exactly once: it nulls every
 * bound field, detaches the click listener and drops the target.
 */
package lynx.remix.chat.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lynx.remix.R;

public class AddressBookingMatchingOptInViewImpl_ViewBinding implements Unbinder {
  private AddressBookingMatchingOptInViewImpl target;

  private View syncButtonView;

  @UiThread
  public AddressBookingMatchingOptInViewImpl_ViewBinding(AddressBookingMatchingOptInViewImpl target) {
    // Uses the target view itself as the root to search for the bound ids.
    this(target, target);
  }

  @UiThread
  public AddressBookingMatchingOptInViewImpl_ViewBinding(final AddressBookingMatchingOptInViewImpl target,
      View source) {
    this.target = target;

    View view;
    target._optedOutBigImage = Utils.findRequiredViewAsType(source, R.id.opted_out_big_image, "field '_optedOutBigImage'", ImageView.class);
    target._optedOutTitle = Utils.findRequiredViewAsType(source, R.id.abm_opted_out_title, "field '_optedOutTitle'", TextView.class);
    target._optedOutHint = Utils.findRequiredViewAsType(source, R.id.abm_opted_out_hint, "field '_optedOutHint'", TextView.class);
    // The button is looked up once as a plain View, so the same reference can be cast into the
    // field and kept in syncButtonView for unbind to detach.
    view = Utils.findRequiredView(source, R.id.sync_contacts_button, "field '_syncButton' and method 'syncButtonListener'");
    target._syncButton = Utils.castView(view, R.id.sync_contacts_button, "field '_syncButton'", Button.class);
    syncButtonView = view;
    // ButterKnife's debouncing listener ignores rapid repeat clicks, then calls syncButtonListener
    // on the target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.syncButtonListener();
      }
    });
    target._phoneNumberField = Utils.findRequiredViewAsType(source, R.id.abm_phone_number, "field '_phoneNumberField'", ValidateableInputView.class);
    target._progressContainer = Utils.findRequiredView(source, R.id.abm_progress_container, "field '_progressContainer'");
    target._optedInContainer = Utils.findRequiredView(source, R.id.opted_in_container, "field '_optedInContainer'");
    target._bigDevicePhoneNumberImage = Utils.findRequiredViewAsType(source, R.id.abm_opted_out_big_device_phone_number_image, "field '_bigDevicePhoneNumberImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressBookingMatchingOptInViewImpl target = this.target;
    // A second unbind throws, since the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._optedOutBigImage = null;
    target._optedOutTitle = null;
    target._optedOutHint = null;
    target._syncButton = null;
    target._phoneNumberField = null;
    target._progressContainer = null;
    target._optedInContainer = null;
    target._bigDevicePhoneNumberImage = null;

    // Clearing the listener stops the button's callback from holding the target after unbind.
    syncButtonView.setOnClickListener(null);
    syncButtonView = null;
  }
}
