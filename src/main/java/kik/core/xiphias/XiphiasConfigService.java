/*
 * Fetches feature configuration and the chat-interest list by building fixed requests and passing
 * them to the base class's send helpers. Both configuration methods send the same request and
 * differ only in the helper used: getLatestConfiguration uses sendRequest, while the no-retry
 * variant and getAllChatInterests use sendRequestOnce.
 */
package kik.core.xiphias;

import com.fenterex.featureconfig.rpc.FeatureConfigService;

import kik.core.interfaces.ICommunication;

import rx.Single;

public class XiphiasConfigService extends XiphiasService implements ConfigService {
  public static final String CONFIG_SERVICE = "mobile.config.v1.FeatureConfig";
  public static final String CONFIG_SERVICE_GET_FEATURE_CONFIGS_METHOD_NAME = "GetFeatureConfigs";
  public static final String CONFIG_SERVICE_GET_ALL_CHAT_INTERESTS_METHOD_NAME = "GetAllChatInterests";


  /**
   * The communication layer is passed to the base class.
   */
  public XiphiasConfigService(ICommunication communication) {
    super(communication);
  }

  @Override
  public Single<FeatureConfigService.GetFeatureConfigsResponse> getLatestConfiguration() {
    return sendRequest(buildGetFeatureConfigsRequest());
  }

  @Override
  public Single<FeatureConfigService.GetFeatureConfigsResponse> getLatestConfigurationNoRetryOnFail() {
    return sendRequestOnce(buildGetFeatureConfigsRequest());
  }

  @Override
  public Single<FeatureConfigService.GetAllChatInterestsResponse> getAllChatInterests() {
    return sendRequestOnce(buildGetAllChatInterestsRequest());
  }

  /**
   * Builds a fresh, empty request on every call; since no fields are set, every fetch asks for the
   * same thing.
   */
  private XiphiasRequest<FeatureConfigService.GetFeatureConfigsResponse> buildGetFeatureConfigsRequest() {
    return new XiphiasRequest<>(
            CONFIG_SERVICE,
            CONFIG_SERVICE_GET_FEATURE_CONFIGS_METHOD_NAME,
            FeatureConfigService.GetFeatureConfigsRequest.newBuilder().build(),
            FeatureConfigService.GetFeatureConfigsResponse.parser()
    );
  }

  private XiphiasRequest<FeatureConfigService.GetAllChatInterestsResponse> buildGetAllChatInterestsRequest() {
    return new XiphiasRequest<>(
            CONFIG_SERVICE,
            CONFIG_SERVICE_GET_ALL_CHAT_INTERESTS_METHOD_NAME,
            FeatureConfigService.GetAllChatInterestsRequest.newBuilder().build(),
            FeatureConfigService.GetAllChatInterestsResponse.parser()
    );
  }
}
