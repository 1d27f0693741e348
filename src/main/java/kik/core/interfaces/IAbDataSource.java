package kik.core.interfaces;

import java.util.Set;

import kik.core.abtesting.AbPreRegistrationExperiment;

/**
 * An AB testing data source providing experiment assignments
 */
public interface IAbDataSource {
    /**
     * Retrieves a set of all AB assignments provided by pre-registration experiments.
     *
     * @return A set of all AB assignments
     */
    Set<AbPreRegistrationExperiment> getPreRegistrationExperiments();
}
