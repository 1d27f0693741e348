/*
 * Keeps the feature settings from the server's last feature-config response in the core storage,
 * so they hold across restarts. Each getter reads its key with a default that holds until a value
 * has been stored. updateConfig writes one response's fields, and the two interest lists are
 * converted to the core's interest type and kept as JSON text. readInterests turns that text back
 * into a list, giving an empty list when there is nothing usable.
 */
package com.fenterex.storage;

import com.fenterex.entity.model.ElementCommon;
import com.fenterex.featureconfig.rpc.FeatureConfigService;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kik.core.chat.profile.InterestItem;
import kik.core.interfaces.IGroupManager;
import kik.core.interfaces.IStorage;
import kik.core.util.StringUtils;

/**
 * The feature settings that the server sent last, kept in the storage so that they hold across restarts; until
 * the server has sent them, the defaults hold. The interest lists are kept as JSON.
 */
public class DiskBasedFeatureConfig implements com.fenterex.core.storage.FeatureConfig {

    /**
     * Storage keys, all under one "FeatureConfig." prefix.
     */
    static final String KEY_TRUSTED_BOTS_MIN_PULL_DURATION = "FeatureConfig.trusted_bots_min_pull_duration";
    static final String KEY_TRUSTED_BOTS_ENABLED = "FeatureConfig.trusted_bots_enabled";
    static final String KEY_USE_LEGACY_ROSTER_TIMESTAMP = "FeatureConfig.use_legacy_roster_timestamp";
    static final String KEY_MAX_GROUP_SIZE = "FeatureConfig.max_group_size";
    static final String KEY_MAX_USER_INTERESTS = "FeatureConfig.max_user_interests";
    static final String KEY_ALL_INTERESTS = "FeatureConfig.all_interests";
    static final String KEY_ALL_CHAT_INTERESTS = "FeatureConfig.all_chat_interests";

    /** A day between two pulls of the trusted bots. */
    static final long DEFAULT_TRUSTED_BOTS_MIN_PULL_DURATION = 24L * 60 * 60 * 1000;
    /**
     * Applies until a response with a positive user interest limit is stored.
     */
    static final int DEFAULT_MAX_USER_INTERESTS = 5;

    /**
     * A TypeToken keeps the list's element type, which erasure would lose, so Gson can build
     * InterestItem objects.
     */
    private static final Type INTEREST_LIST = new TypeToken<List<InterestItem>>() { }.getType();

    private final IStorage storage;
    private final Gson gson;

    public DiskBasedFeatureConfig(IStorage storage, Gson gson) {
        this.storage = storage;
        this.gson = gson;
    }

    @Override
    public long getTrustedBotsMinPullDuration() {
        return storage.getLong(KEY_TRUSTED_BOTS_MIN_PULL_DURATION, DEFAULT_TRUSTED_BOTS_MIN_PULL_DURATION);
    }

    @Override
    public boolean getTrustedBotsEnabled() {
        return storage.getBoolean(KEY_TRUSTED_BOTS_ENABLED, false);
    }

    @Override
    public boolean getUseLegacyRosterTimestamp() {
        return storage.getBoolean(KEY_USE_LEGACY_ROSTER_TIMESTAMP, false);
    }

    @Override
    public int getMaxGroupSize() {
        // Until the server sends a positive size, groups are limited to the core's legacy maximum.
        return storage.getInteger(KEY_MAX_GROUP_SIZE, IGroupManager.LEGACY_MAX_GROUP_SIZE);
    }

    @Override
    public int getMaxUserInterests() {
        return storage.getInteger(KEY_MAX_USER_INTERESTS, DEFAULT_MAX_USER_INTERESTS);
    }

    @Override
    public List<InterestItem> getAllInterests() {
        return readInterests(KEY_ALL_INTERESTS);
    }

    @Override
    public List<InterestItem> getAllChatInterests() {
        return readInterests(KEY_ALL_CHAT_INTERESTS);
    }

    @Override
    public void updateAllChatInterests(FeatureConfigService.GetAllChatInterestsResponse response) {
        writeInterests(KEY_ALL_CHAT_INTERESTS, response.getChatInterestsList());
    }

    /** Keeps what the server sent; a size of 0 (not sent) leaves the one kept before. */
    @Override
    public void updateConfig(FeatureConfigService.GetFeatureConfigsResponse response) {
        // The two trusted-bot fields and the roster flag are overwritten from every response,
        // unlike the two sizes below.
        storage.putLong(KEY_TRUSTED_BOTS_MIN_PULL_DURATION, response.getTrustedBotsMinPullDuration());
        storage.putBoolean(KEY_TRUSTED_BOTS_ENABLED, response.getTrustedBotsEnabled());
        storage.putBoolean(KEY_USE_LEGACY_ROSTER_TIMESTAMP, response.getUseLegacyRosterTimestamp());
        // For example, a response with a max group size of 0 keeps the stored size, or the legacy
        // default if none was stored.
        if (response.getMaxGroupSize() > 0) {
            storage.putInteger(KEY_MAX_GROUP_SIZE, response.getMaxGroupSize());
        }
        if (response.getMaxUserInterests() > 0) {
            storage.putInteger(KEY_MAX_USER_INTERESTS, response.getMaxUserInterests());
        }
        // The all-interests list is replaced on every update; an empty list from the server is
        // stored as an empty JSON array.
        writeInterests(KEY_ALL_INTERESTS, response.getAllInterestsList());
    }

    private List<InterestItem> readInterests(String key) {
        String json = storage.getString(key);
        if (json == null) {
            // No stored text gives an empty list rather than null.
            return Collections.emptyList();
        }
        try {
            List<InterestItem> items = gson.fromJson(json, INTEREST_LIST);
            // Gson gives null for empty text, which is also turned into an empty list.
            return items == null ? Collections.<InterestItem>emptyList() : items;
        }
        catch (JsonParseException e) {
            // Text that does not parse gives an empty list and stays stored until the next update
            // overwrites it.
            return Collections.emptyList();
        }
    }

    /** Items without an id or a text are left out. */
    private void writeInterests(String key, List<ElementCommon.InterestsElement.InterestItem> interests) {
        List<InterestItem> items = new ArrayList<>();
        for (ElementCommon.InterestsElement.InterestItem interest : interests) {
            // An item with a null or empty id or text is dropped, so a read list holds only items
            // with both.
            if (!StringUtils.isNullOrEmpty(interest.getId()) && !StringUtils.isNullOrEmpty(interest.getLocalizedVerbiage())) {
                items.add(new InterestItem(interest.getId(), interest.getLocalizedVerbiage()));
            }
        }
        // Stored as a JSON array of the converted items in the server's order; for example, three
        // items with one missing its text are kept as two.
        storage.putString(key, gson.toJson(items, INTEREST_LIST));
    }
}
