/*
 * Feeds the static registration validator forms that are valid except for at most one field,
 * expecting zero for success or the string resource id of the broken rule; the Robolectric runner
 * supplies Android resource ids on the JVM.
 */
package lynx.remix.chat.fragment;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import lynx.remix.R;

/** The sign-up form is sent only when every field passes; the first failing field names the error. */
@RunWith(RobolectricTestRunner.class)
public class KikRegistrationValidationTest {

    @Test
    public void aCompleteFormPasses() {
        // Zero is the pass value; this username mixes a dot, an underscore and a digit, so those
        // characters are accepted.
        assertEquals(0, KikRegistrationFragmentAbstract.validationError("Ann", "Lee", "ann.lee_1", "ann@example.org", "secret1"));
    }

    @Test
    public void eachFieldRuleStopsTheForm() {
        // Each call below breaks one field of a passing form, so its expected id comes from that
        // field alone.
        assertEquals(R.string.registration_error_first_name_needed,
                KikRegistrationFragmentAbstract.validationError("", "Lee", "annlee", "ann@example.org", "secret1"));
        assertEquals(R.string.registration_error_last_name_needed,
                KikRegistrationFragmentAbstract.validationError("Ann", "", "annlee", "ann@example.org", "secret1"));
        assertEquals(R.string.registration_error_username_too_short,
                KikRegistrationFragmentAbstract.validationError("Ann", "Lee", "a", "ann@example.org", "secret1"));
        // This username is 21 characters long, while "a" above has one.
        assertEquals(R.string.registration_error_username_too_long,
                KikRegistrationFragmentAbstract.validationError("Ann", "Lee", "a23456789012345678901", "ann@example.org", "secret1"));
        assertEquals(R.string.registration_error_username_characters,
                KikRegistrationFragmentAbstract.validationError("Ann", "Lee", "ann lee", "ann@example.org", "secret1"));
        // The address has an at sign but no dot after the domain name.
        assertEquals(R.string.registration_error_email_invalid,
                KikRegistrationFragmentAbstract.validationError("Ann", "Lee", "annlee", "ann@example", "secret1"));
        // "12345" is five characters.
        assertEquals(R.string.registration_error_password_too_short,
                KikRegistrationFragmentAbstract.validationError("Ann", "Lee", "annlee", "ann@example.org", "12345"));
    }
}
