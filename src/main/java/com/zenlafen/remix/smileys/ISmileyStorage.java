package com.zenlafen.remix.smileys;

import com.fenterex.events.Promise;

import java.util.List;
import java.util.Map;

/**
 * Where the user's smileys, the chosen smiley of each category and the smiley tray's state are kept.
 */
public interface ISmileyStorage {
    List<Smiley> getList();

    Smiley getSmileyForId(String smileyId);

    void clearAllSmileys();

    void clearAllAlternates();

    void saveSmileys(List<Smiley> smileys);

    AlternateSmileys getAlternateWithId(String smileyId);

    void deleteSmileyForId(String smileyId);

    void deleteAlternateSmiley(AlternateSmileys alternate);

    long getSmileyCategoryLastOpen(Smiley smiley);

    void markSmileyCategoryOpened(Smiley smiley);

    long getSmileyTrayLastOpen();

    void markSmileyTrayOpened();

    boolean preloadSmileysInstalled();

    void markPreloadSmileysInstalled();

    boolean isLongPressCompleted();

    void markLongPressCompleted();

    void saveActiveAlternateSmiley(AlternateSmileys alternate);

    /**
     * The chosen smiley of each category, by category.
     */
    Map<String, AlternateSmileys> getAlternateSmileys();

    /**
     * Brings back smileys saved elsewhere (the user's account data); true if anything was restored.
     */
    Promise<Boolean> restoreList();
}
