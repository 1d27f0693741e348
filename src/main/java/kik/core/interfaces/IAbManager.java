package kik.core.interfaces;

import com.fenterex.abtesting.rpc.AbService;

import rx.Observable;

/**
 * Holds A/B experiment assignments; isIn and getAssignedVariantForExperimentName read them, while
 * processAbExperimentsResponse updates them from a server response.
 */
public interface IAbManager {
    void doPreRegistrationSelection();

    /**
     * @param expName - Name of the experiment to subscribe to
     * @param assignment - The assigned group of the given expName
     * @return an Observable that emits when the given experiment data changes
     */
    Observable<Boolean> experimentDataChanged(String expName, String assignment);

    /**
     * Emits whenever experiment data changes.
     */
    Observable<Void> experimentDataChangedObservable();

    /**
     * @return - Whether the given assignment is assigned for the given experiment.
     */
    boolean isIn(String experimentName, String assignment);

    /**
     * Updates the experiment data from the given response
     * @param response - The experiments response to process
     */
    void processAbExperimentsResponse(AbService.GetExperimentsResponse response);

    /**
     * @param experimentName - Experiment name to get an assignment from
     * @return The assignment name as a string
     */
    String getAssignedVariantForExperimentName(String experimentName);

    void tearDown();
}
