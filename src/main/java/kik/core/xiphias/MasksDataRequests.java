/*
 * Builds list requests for the masks data service under a method name the caller chooses.
 */
package kik.core.xiphias;

import com.fenterex.masksdata.rpc.MasksdataService;

public class MasksDataRequests {
  public static final String MASKS_DATA_SERVICE = "mobile.masks.v1.MasksData";

  /**
   * Because the caller supplies the method name, one builder serves any method whose reply parses
   * as a ListResponse; the name is passed through without any check.
   */
  public static XiphiasRequest<MasksdataService.ListResponse> getMasksData(MasksdataService.ListRequest request, String method) {
    return new XiphiasRequest<> (
            MASKS_DATA_SERVICE,
            method,
            request,
            MasksdataService.ListResponse.parser()
    );
  }
}
