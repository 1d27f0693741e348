/*
 * Checks how the pre-registration A/B service places a device into an experiment variant. Each
 * test builds a data source holding one experiment and a device that answers only its id, then
 * asks the service for the device's enrollment. The experiment helper makes an experiment that is
 * live from yesterday to tomorrow and has two variants weighted 0.5 each, so only the selection
 * range and the device id change the outcome. The second test compares the service's choices with
 * the hash of each id under the same key, which it treats as the value checked against the
 * selection range.
 */
package kik.core.abtesting;

import org.junit.Test;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import kik.core.interfaces.IAbDataSource;
import kik.core.interfaces.IMetricsInfoProvider;
import kik.core.util.MathUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * How a device is put in a pre-registration experiment's variant, and how assignments are kept.
 */
public class AbAssignmentTest {

    /**
     * Returns what the service enrolls the device in. The data source returns a new set holding
     * just this experiment each time it is asked.
     */
    private static List<AbAssignment> assign(String deviceId, AbPreRegistrationExperiment experiment) {
        IAbDataSource source = () -> new HashSet<>(Collections.singletonList(experiment));
        // The device is a dynamic proxy whose getDeviceId returns the given id. Every other method
        // returns null, which would throw if that method had a primitive return type.
        IMetricsInfoProvider device = (IMetricsInfoProvider) java.lang.reflect.Proxy.newProxyInstance(
                IMetricsInfoProvider.class.getClassLoader(), new Class<?>[]{IMetricsInfoProvider.class},
                (proxy, method, args) -> method.getName().equals("getDeviceId") ? deviceId : null);
        return new AbLocalPreRegistrationService().getPreRegistrationAbEnrollment(source, device);
    }

    private static AbPreRegistrationExperiment experiment(double lower, double upper) {
        // Starting a day back and ending a day ahead keeps the experiment live whenever the test
        // runs.
        Calendar start = Calendar.getInstance();
        start.add(Calendar.DATE, -1);
        Calendar end = Calendar.getInstance();
        end.add(Calendar.DATE, 1);
        List<IAbExperimentVariant> variants = Arrays.asList(
                new AbPreRegistrationExperimentVariant("a", 0.5), new AbPreRegistrationExperimentVariant("b", 0.5));
        return new AbPreRegistrationExperiment("exp", variants,
                new AbPreRegistrationExperiment.AbPreRegistrationSelectionRange(lower, upper), start, end);
    }

    @Test
    public void aDeviceAlwaysGetsTheSameVariantAndDevicesSpreadOverTheVariants() {
        AbPreRegistrationExperiment everyone = experiment(0.0, 1.0);
        List<AbAssignment> first = assign("device-1", everyone);
        assertEquals(1, first.size());
        // Two calls with the same id must give the same variant, so assignment depends only on the
        // id and the experiment, not on chance.
        assertEquals(first.get(0).getVariant(), assign("device-1", everyone).get(0).getVariant());

        int a = 0;
        for (int i = 0; i < 400; i++) {
            // Every hash must lie in [0, 1), the same scale the selection bounds use.
            double value = MathUtils.verusHash("prereg_10_6", "device-" + i);
            assertTrue(value >= 0.0 && value < 1.0);
            if ("a".equals(assign("device-" + i, everyone).get(0).getVariant())) {
                a++;
            }
        }
        // With 400 ids and a 0.5/0.5 split the expected count is 200, and the 150–250 window
        // leaves room for hash spread.
        assertTrue("about half get a: " + a, a > 150 && a < 250);
    }

    @Test
    public void aDeviceOutsideTheSelectionRangeJoinsNothing() {
        int joined = 0;
        for (int i = 0; i < 200; i++) {
            String id = "device-" + i;
            // A device joins only when its hash is below the upper bound 0.25. For example, a hash
            // of 0.1 gives one assignment and a hash of 0.7 gives none.
            boolean inRange = MathUtils.verusHash("prereg_10_6", id) < 0.25;
            List<AbAssignment> got = assign(id, experiment(0.0, 0.25));
            assertEquals(inRange ? 1 : 0, got.size());
            joined += got.size();
        }
        // At least one of the 200 ids must join and at least one must stay out, so both branches
        // are exercised.
        assertTrue(joined > 0 && joined < 200);
    }
}
