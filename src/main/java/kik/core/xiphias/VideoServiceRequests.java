/*
 * Builds video-service requests: a batched conversation-state read, and join and leave calls that
 * also carry the caller's request id. xiRequestIdfromString turns that id from UUID text into the
 * wire request-id message. Both join and leave depend on it, so a malformed id fails while the
 * request is built, before anything is sent.
 */
package kik.core.xiphias;

import com.google.common.collect.Lists;
import com.google.protobuf.AbstractMessage;
import com.fenterex.video.mobile.KikVideoService;
import com.fenterex.ximodel.XiUuid;
import com.fenterex.xiphias.rpc.VoidResponse;
import com.fenterex.xiphias.rpc.XiRequestId;

import java.util.UUID;

public class VideoServiceRequests {
  public static final String VIDEO_SERVICE = "mobile.video.v1.KikVideo";

  public static XiphiasRequest<KikVideoService.BatchedGetConvoStateResponse> getConvoStateBatch(KikVideoService.BatchedGetConvoStateRequest request) {
    return new XiphiasRequest<>(VIDEO_SERVICE, "BatchedGetConvoState", request, KikVideoService.BatchedGetConvoStateResponse.parser());
  }

  /**
   * Uses the constructor form that takes a list of extra messages; here the list holds one
   * element, the request id, passed ahead of the request itself.
   */
  public static XiphiasRequest<KikVideoService.JoinConvoConferenceResponse> joinConference(KikVideoService.JoinConvoConferenceRequest request, String requestId) {
    return new XiphiasRequest<>(
            VIDEO_SERVICE,
            "JoinConvoConference",
            Lists.newArrayList(new AbstractMessage[]{xiRequestIdfromString(requestId)}),
            request,
            KikVideoService.JoinConvoConferenceResponse.parser()
    );
  }

  /**
   * The reply carries no data, so the empty VoidResponse parser is used.
   */
  public static XiphiasRequest<VoidResponse> leaveConference(KikVideoService.LeaveConvoConferenceNotification request, String requestId) {
    return new XiphiasRequest<>(
            VIDEO_SERVICE,
            "OnLeaveConvoConference",
            Lists.newArrayList(new AbstractMessage[]{xiRequestIdfromString(requestId)}),
            request,
            VoidResponse.parser()
    );
  }

  /**
   * Splits the UUID into its two 64-bit halves: "00000000-0000-0001-0000-000000000002" gives msb 1
   * and lsb 2. UUID.fromString throws IllegalArgumentException on malformed text and
   * NullPointerException on null.
   */
  public static XiRequestId xiRequestIdfromString(String uuidString) {
    UUID uuid = UUID.fromString(uuidString);
    XiUuid xiUuid = XiUuid.newBuilder()
            .setLsb(uuid.getLeastSignificantBits())
            .setMsb(uuid.getMostSignificantBits())
            .build();

    return XiRequestId.newBuilder()
            .setId(xiUuid)
            .build();
  }
}
