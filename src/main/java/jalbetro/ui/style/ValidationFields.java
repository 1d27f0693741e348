/*
 * Collects the validateable input fields of the login or register layout by id. It passes them as
 * one array to ThemeHelper.styleInputViews, with -1 as the first argument.
 */
package jalbetro.ui.style;

import android.view.View;

import jalbetro.core.theme.ThemeHelper;

import lynx.remix.R;
import lynx.remix.chat.view.AutoCompleteValidateableInputView;
import lynx.remix.chat.view.ValidateableInputView;

public class ValidationFields {

  /**
   * Any id missing from container yields a null entry, which goes into the array unchanged.
   */
  public static void forLogin(View container) {
    ThemeHelper.styleInputViews(
      -1,
      new ValidateableInputView[]{
        (ValidateableInputView) container.findViewById(R.id.password_field),
        (ValidateableInputView) container.findViewById(R.id.username_or_email_field)
      }
    );
  }

  /**
   * The register form lists seven fields. The email field is cast to its auto-complete subtype,
   * which still fits the ValidateableInputView array.
   */
  public static void forRegister(View container) {
    ThemeHelper.styleInputViews(
      -1,
      new ValidateableInputView[]{
        (ValidateableInputView) container.findViewById(R.id.register_birthday),
        (AutoCompleteValidateableInputView) container.findViewById(R.id.register_email),
        (ValidateableInputView) container.findViewById(R.id.register_first_name),
        (ValidateableInputView) container.findViewById(R.id.register_last_name),
        (ValidateableInputView) container.findViewById(R.id.register_password),
        (ValidateableInputView) container.findViewById(R.id.register_phone),
        (ValidateableInputView) container.findViewById(R.id.register_username)
      }
    );
  }
}
