/*
 * Writes the server's feature and chat-interest responses through DiskBasedFeatureConfig and reads
 * them back from a second instance over the same AndroidStorage, so the check covers what reached
 * storage and not only what the first instance holds in memory.
 */
package com.fenterex.storage;

import com.fenterex.entity.model.ElementCommon;
import com.fenterex.featureconfig.rpc.FeatureConfigService;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;

import kik.core.chat.profile.InterestItem;
import kik.core.interfaces.IGroupManager;
import lynx.remix.storage.AndroidStorage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The server's feature settings: the defaults hold until it sends them, then what it sent holds across restarts;
 * a size it leaves out (0) keeps the one before, and interests without an id or a text are dropped.
 */
@RunWith(RobolectricTestRunner.class)
public class DiskBasedFeatureConfigTest {

    /**
     * Builds the protobuf interest element that the server responses carry, from an id and its
     * displayed text.
     */
    private static ElementCommon.InterestsElement.InterestItem interest(String id, String text) {
        return ElementCommon.InterestsElement.InterestItem.newBuilder().setId(id).setLocalizedVerbiage(text).build();
    }

    @Test
    public void whatTheServerSentHoldsAcrossRestarts() {
        AndroidStorage storage = new AndroidStorage(RuntimeEnvironment.getApplication());
        storage.setup();
        DiskBasedFeatureConfig config = new DiskBasedFeatureConfig(storage, new Gson());
        // Defaults before any response: the legacy group size, trusted bots off and no interests.
        assertEquals(IGroupManager.LEGACY_MAX_GROUP_SIZE, config.getMaxGroupSize());
        assertFalse(config.getTrustedBotsEnabled());
        assertTrue(config.getAllInterests().isEmpty());

        config.updateConfig(FeatureConfigService.GetFeatureConfigsResponse.newBuilder()
                .setTrustedBotsEnabled(true).setTrustedBotsMinPullDuration(3600000L).setMaxGroupSize(100).setMaxUserInterests(8)
                .addAllInterests(interest("music", "Music")).addAllInterests(interest("", "No id")).build());
        // Chat interests arrive in their own response and are kept separately from user interests;
        // "art" has empty text and is dropped.
        config.updateAllChatInterests(FeatureConfigService.GetAllChatInterestsResponse.newBuilder()
                .addChatInterests(interest("games", "Games")).addChatInterests(interest("art", "")).build());

        // A new instance over the same storage stands for a restart, so every value below was read
        // back from storage.
        DiskBasedFeatureConfig restarted = new DiskBasedFeatureConfig(storage, new Gson());
        assertTrue(restarted.getTrustedBotsEnabled());
        assertEquals(3600000L, restarted.getTrustedBotsMinPullDuration());
        assertEquals(100, restarted.getMaxGroupSize());
        assertEquals(8, restarted.getMaxUserInterests());
        assertEquals(Collections.singletonList(new InterestItem("music", "Music")), restarted.getAllInterests());
        assertEquals(Arrays.asList(new InterestItem("games", "Games")), restarted.getAllChatInterests());

        // Unset protobuf number fields read as 0, so this response carries no sizes and both sizes
        // must stay as they were, while the boolean false is applied.
        restarted.updateConfig(FeatureConfigService.GetFeatureConfigsResponse.newBuilder().setTrustedBotsEnabled(false).build());
        assertEquals(100, restarted.getMaxGroupSize());
        assertEquals(8, restarted.getMaxUserInterests());
        assertFalse(restarted.getTrustedBotsEnabled());
    }
}
