/*
 * Builds the request descriptor for the experiment-participation call: the service name, the
 * method name, the caller's request message and the parser for the reply; sending it is left to
 * the caller.
 */
package kik.core.xiphias;

import com.fenterex.abtesting.rpc.AbService;

public class AbServiceRequests {
  public static final String AB_SERVICE = "mobile.abtesting.v1.AbTesting";

  /**
   * A new descriptor is made on each call, wrapping the request message passed in.
   */
  public static XiphiasRequest<AbService.GetExperimentsResponse> getExperiments(AbService.GetExperimentsRequest request) {
    return new XiphiasRequest<>(
            AB_SERVICE,
            "GetParticipatingExperiments",
            request,
            AbService.GetExperimentsResponse.parser()
    );
  }
}
