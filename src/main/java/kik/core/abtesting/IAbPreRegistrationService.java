package kik.core.abtesting;

import java.util.List;

import kik.core.interfaces.IAbDataSource;
import kik.core.interfaces.IMetricsInfoProvider;

/**
 * Interface used to define interactions with AB testing for the pre-registration flow.
 */
public interface IAbPreRegistrationService {
    /**
     * Retrieves any active pre-registration experiments for this device, as defined by the provided data source. A list of {@link AbAssignment}
     * describing the assigned experiment and variant will be returned.
     *
     * @param ab source of AB testing experiment data
     * @param metricsInfoProvider provides metrics and stats about the user/device
     * @return a list of conducted experiments and their corresponding variant for the current device. If no experiments are active, or no experiments are conducted on this device, the list should be empty.
     */
    List<AbAssignment> getPreRegistrationAbEnrollment(IAbDataSource ab, IMetricsInfoProvider metricsInfoProvider);
}
