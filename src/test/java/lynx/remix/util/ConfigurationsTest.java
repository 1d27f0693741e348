/*
 * Checks two things: a LongConfiguration keeps its value in TestPrefs shared preferences, where a
 * second instance with the same name reads it back; and KikConfigurations keeps the first object
 * added under a name.
 */
package lynx.remix.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicInteger;

import lynx.remix.config.KikConfigurations;
import lynx.remix.config.LongConfiguration;
import lynx.remix.config.StringConfiguration;

/** Settings: a persisted value outlives the setting object, the change callback runs, and the first registration wins. */
@RunWith(RobolectricTestRunner.class)
public class ConfigurationsTest {

    @Test
    public void persistedValueIsReadBackAndChangesAreAnnounced() {
        AtomicInteger changes = new AtomicInteger();
        // The callback counts calls and the last argument is a fresh TestPrefs, so the value is
        // persisted to the test application's preferences.
        LongConfiguration interval = new LongConfiguration("interval", 10L, new Long[]{10L, 20L}, changes::incrementAndGet, true, new TestPrefs());
        interval.setValue(20L);
        assertEquals(1, changes.get());

        // A new TestPrefs reaches the same application preferences, so 20 is found even though the
        // default given is 10.
        LongConfiguration reread = new LongConfiguration("interval", 10L, new Long[]{10L, 20L}, null, true, new TestPrefs());
        assertEquals(Long.valueOf(20L), reread.getValue());
    }

    @Test
    public void firstRegistrationUnderANameIsKept() {
        KikConfigurations configurations = new KikConfigurations();
        StringConfiguration first = new StringConfiguration("animation-type", "regular", null, null, false, null);
        configurations.addConfiguration(first);
        // A second setting with the same name but a different default does not replace the first.
        configurations.addConfiguration(new StringConfiguration("animation-type", "slide", null, null, false, null));
        assertSame(first, configurations.getConfiguration("animation-type"));
    }
}
