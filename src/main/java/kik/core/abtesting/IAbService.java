package kik.core.abtesting;

import com.fenterex.abtesting.rpc.AbService;
import com.fenterex.events.Event;
import com.fenterex.events.Promise;

import java.util.List;

/**
 * This class provides all of the A/B testing services. You can use it to get a callback notification
 * that the system is connected, to fetch a new configuration from the server and to get the server time.
 */
public interface IAbService {

    /**
     * Event which is called when the network connects. You can use this event
     * to decide whether or not to attempt to connect.
     */
    Event<Boolean> networkConnected();

    /**
     * returns the server time in milliseconds.
     */
    long getServerTime();

    /**
     * Checks to see if the system is in a state that will be able to fetch new data
     */
    boolean canFetch();

    /**
     * Requests experiment data for the given assignments. The promise resolves with the server
     * response, or fails when the request fails or is cancelled.
     */
    Promise<AbService.GetExperimentsResponse> fetchAbData(List<AbAssignment> assignments);
}
