package kik.core.interfaces;

import com.fenterex.events.Event;

import java.util.List;

import kik.core.abtesting.AbAssignment;

/**
 * Persists A/B assignments, overridden assignments and fetch times. Every time value here is Unix
 * milliseconds, including the upgrade fetch time and the last fetched time.
 */
public interface IAbStorage {
    /**
     * Fires with the previous major version when an upgrade is detected
     */
    Event<Integer> onVersionUpgraded();

    /**
     * Return next time to do the next fetch upon upgrade
     */
    long generateNextUpgradeFetchTimeMillis(long currentTimeMillis);

    /**
     * @return The next Unix millisecond time to fetch experiments upon upgrade
     */
    long getUpgradeFetchTimeMillis();

    /**
     * Update the fetch time for upgrade fetch.
     * @param upgradeFetchTimeMillis The value to to update the upgrade time to.
     */
    void setUpgradeFetchTimeMillis(long upgradeFetchTimeMillis);

    /**
     * @return Refetch interval, in milliseconds
     */
    long getServiceRefetchInterval();

    /**
     * @return List of AB assignments from storage
     */
    List<AbAssignment> getAssignedExperiments();

    /**
     * Sets current experiment assignments to storage
     * @param assignmentList List of AB assignments
     * @return True, if operation was successful
     */
    boolean setAssignedExperiments(List<AbAssignment> assignmentList);

    /**
     * @return List of AB assignments for overridden experiments
     */
    List<AbAssignment> getOverriddenExperiments();

    /**
     * Sets overridden experiment assignments to storage
     * @param assignmentList List of AB assignments to override previous assignments
     * @return True, if operation was successful
     */
    boolean setOverriddenExperiments(List<AbAssignment> assignmentList);

    /**
     * Clear any existing overridden experiments
     */
    void clearOverriddenExperiments();

    /**
     * @return Last fetch time (Unix milliseconds) for the assignments
     */
    long getLastFetchedTimeMillis();

    /**
     * Update current fetch time.
     * @param lastFetchTimeMillis Current Unix millisecond time to update the value to.
     */
    void setLastFetchedTimeMillis(long lastFetchTimeMillis);

    /**
     * Reset the stored values.
     */
    void resetAll();
}
