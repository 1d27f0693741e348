/*
 * Contract for fetching feature configuration, in a regular and a no-retry form, and for fetching
 * the chat-interest list, each as a single asynchronous reply.
 */
package kik.core.xiphias;

import com.fenterex.featureconfig.rpc.FeatureConfigService;

import rx.Single;

public interface ConfigService {
    Single<FeatureConfigService.GetFeatureConfigsResponse> getLatestConfiguration();

    Single<FeatureConfigService.GetFeatureConfigsResponse> getLatestConfigurationNoRetryOnFail();

    Single<FeatureConfigService.GetAllChatInterestsResponse> getAllChatInterests();
}
