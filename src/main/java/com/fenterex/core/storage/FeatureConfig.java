/*
 * Interface for reading feature limits, flags and interest lists. It also takes updates from the
 * feature config service's responses for feature configs and for chat interests.
 */
package com.fenterex.core.storage;

import com.fenterex.featureconfig.rpc.FeatureConfigService;

import java.util.List;

import kik.core.chat.profile.InterestItem;

public interface FeatureConfig {
    long getTrustedBotsMinPullDuration();
    boolean getTrustedBotsEnabled();
    boolean getUseLegacyRosterTimestamp();
    int getMaxGroupSize();
    int getMaxUserInterests();
    
    List<InterestItem> getAllInterests();
    List<InterestItem> getAllChatInterests();
    void updateAllChatInterests(FeatureConfigService.GetAllChatInterestsResponse response);
    void updateConfig(FeatureConfigService.GetFeatureConfigsResponse response);
}
