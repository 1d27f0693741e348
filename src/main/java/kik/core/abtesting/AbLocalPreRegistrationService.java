/*
 * Enrolls a device in pre-registration experiments by hashing its device id with a salt into a
 * value. It keeps each experiment that is active at server time and whose selection range, or
 * failing that its shared control range, contains that value. A null data source or provider
 * yields an empty list.
 */
package kik.core.abtesting;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import kik.core.interfaces.IAbDataSource;
import kik.core.interfaces.IMetricsInfoProvider;
import kik.core.util.MathUtils;
import kik.core.util.TimeUtils;

/**
 * Locally processes AB experiments for the prereg flow.
 */
public class AbLocalPreRegistrationService implements IAbPreRegistrationService
{
    private static final String preregHashSalt = "prereg_10_6";

    @Override
    public List<AbAssignment> getPreRegistrationAbEnrollment(IAbDataSource abDataSource, IMetricsInfoProvider metricsInfoProvider) {

        List<AbAssignment> assignments = new ArrayList<AbAssignment>();

        if (abDataSource == null || metricsInfoProvider == null) {
            return assignments;
        }

        // If hashing throws, -1.0 remains. Ranges reject negative bounds, so this value falls in
        // no range and the device joins nothing.
        double hashValue = -1.0;
        try
        {
            hashValue = MathUtils.verusHash(getPreregHashSalt(), metricsInfoProvider.getDeviceId());
        }
        catch (Throwable unused)
        {
            // nothing to do
        }
        Set<AbPreRegistrationExperiment> experiments = abDataSource.getPreRegistrationExperiments();
        for (AbPreRegistrationExperiment exp : experiments) {
            if (exp.getStartDateMillis() <= TimeUtils.getServerTimeMillis() && exp.getExpiryDateMillis() >= TimeUtils.getServerTimeMillis()) {
                if (exp.getSelectionRange().containsValue(hashValue)) {
                    assignments.add(exp.getAssignmentForSelectionValue(hashValue));
                }
                else if (exp.hasSharedControlGroup() && exp.getControlRange().containsValue(hashValue)) {
                    assignments.add(new AbAssignment(exp.getName(), "control"));
                }
            }
        }

        return assignments;
    }


    /**
     * Overriding the salt changes every device's hash value and therefore its bucket.
     */
    protected String getPreregHashSalt() {
        return preregHashSalt;
    }
}
