/*
 * Central persistence contract that extends a key-value store and item lookup, and adds storage
 * for contacts, groups, messages, conversations, conversation statuses, images and files. Most
 * writes return a boolean or a Completable, and setup, coreSetupComplete and teardown bracket its
 * lifetime. Many image methods repeat the signatures of IImageManager, although IStorage does not
 * extend that interface. Event accessors sit beside notify methods that take the same payload
 * type.
 */
package kik.core.interfaces;

import com.fenterex.events.Event;
import com.fenterex.valkyrie.core.storage.IKeyValueStore;

import java.io.File;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.Vector;

import kik.core.datatypes.ChatMetaInfo;
import kik.core.datatypes.ConversationInfoHolder;
import kik.core.datatypes.ConversationStatus;
import kik.core.datatypes.Item;
import kik.core.datatypes.KikContact;
import kik.core.datatypes.KikDisplayOnlyContact;
import kik.core.datatypes.KikGroup;
import kik.core.datatypes.Message;
import kik.core.datatypes.UserProfileData;
import kik.core.datatypes.messageExtensions.ContentMessage;

import rx.Completable;

public interface IStorage extends IKeyValueStore, IIAPManager {
    void setup();
    void teardown();

    IContentHandler getContentHandler();

    void coreSetupComplete();

    void clearAll(UserProfileData profileData);

    /**
     * The second parameter is named staticColorOverride here but minSize in IImageManager's same
     * signature; Java matches these methods by parameter types only.
     */
    Object getImageForContact(String alias, int staticColorOverride);

    File getLinkModerationCacheFile();

    /**
     * Temporary method for singlestore support. Will refactor out as soon as possible
     */
    Hashtable<String, KikContact> getAllKikContacts();

    /**
     * Groups are returned typed as KikContact, in a Hashtable keyed by String.
     */
    Hashtable<String, KikContact> getKikGroups();

    File getDefaultCacheDir();

    File getDirectoryForName(String name);

    Hashtable<String, KikContact> getKikContacts();

    Event<KikDisplayOnlyContact> displayOnlyProfilePicUpdated();

    void notifyDisplayOnlyProfilePicUpdated(KikDisplayOnlyContact contact);

    /**
     * The batch methods return a single boolean for the whole list, not a result per element.
     */
    boolean addOrUpdateBatchContacts(List<KikContact> contacts);

    boolean addOrUpdateBatchGroups(List<KikGroup> groups);

    boolean addKikContact(KikContact contact);

    boolean updateKikContact(KikContact contact);

    boolean deleteKikContact(String jid);

    KikContact getContactWithUsername(String username);

    long getMessageCount();

    boolean updateMessage(Message message);

    boolean addMessage(Message message);

    void addMessages(List<Message> message);

    boolean deleteMessage(Message message);

    /**
     * This is the Completable form; the boolean deleteMessages below is deprecated.
     */
    Completable deleteMessagesAsync(List<Message> messages);

    @Deprecated
    boolean deleteMessages(List<Message> message);

    Hashtable<String, ConversationInfoHolder> getConversations();

    boolean deleteConversation(ConversationInfoHolder convo);

    /**
     * This pairs with commitPulledConversationStatus further down to record whether conversation
     * statuses have been pulled.
     */
    boolean hasPulledConversationStatus();

    Hashtable<String, ConversationStatus> getConversationStatuses();

    boolean addOrUpdateConversationStatus(ConversationStatus status);

    boolean deleteConversationStatus(String jid);

    boolean addOrUpdateBatchConversationStatuses(ArrayList<ConversationStatus> updatedStatuses);

    boolean removeValue(String key);

    /**
     * The registration time is passed as a boxed Long, so null is possible, while the getter
     * returns a primitive long.
     */
    boolean putRegistrationTime(Long regTime);

    long getRegistrationTime();

    String getCoreId();

    boolean updateMessageStates(List<Message> changed);

    Message prepMessageForStorage(Message message);

    void markUserPicAsDirty(KikContact contact);

    long getSmileyTrayLastOpened();

    long getSmileyCategoryLastOpened(String key);

    void commitPulledConversationStatus();

    /**
     * The last-seen methods below are all keyed by a ConversationInfoHolder: one persists a
     * message, one clears it, and one reads back a timestamp.
     */
    void persistMessageAsLastSeen(ConversationInfoHolder conversationInfo,
            Message sentMessage);

    void clearPersistedLastSeenMessage(ConversationInfoHolder conversationInfo);

    long getLastSeenTimestampForConvo(ConversationInfoHolder conversationInfo);

    boolean hasUserProfilePicture();

    void saveMyProfilePicLarge(byte[] imgLarge, UserProfileData profileData);

    void saveMyProfilePic(byte[] imgBytesLarge, UserProfileData profileData);

    boolean contains(String key);

    @Deprecated
    boolean addOrUpdateChatMetaInfo(ChatMetaInfo deMetaInfo);

    /**
     * This is the asynchronous counterpart of the deprecated boolean addOrUpdateChatMetaInfo.
     */
    Completable addOrUpdateChatMetaInfoAsync(ChatMetaInfo deMetaInfo);

    /**
     * This redeclares IIAPManager's signature, so one implementation satisfies both interfaces.
     */
    Item getItemWithSku(String sku);

    ArrayList<Item> getItems();

    boolean updateItem(Item item);

    /**
     * Takes a raw Vector, so element types are not checked at compile time.
     */
    boolean addOrUpdateBatchItems(Vector items);

    void savePicForGroup(byte[] int_byte, KikGroup currentGroup);

    boolean isFileSavedExternally(File file);

    boolean isPicSavedExternal(String alias);

    boolean addorUpdateImgForJid(String jid, Object bytes, final String source);

    //region Msg types related stuff

    Object getChatImageByUUID(String imageUuid, boolean cleanFileStage);

    byte[] getBytesByUUID(String imageUuid, boolean cleanFileStage);

    File getFileByUUID(String imageUuid, boolean cleanFileStage);

    ContentMessage getContent(String contentId, String senderJid);

    File addorUpdateChatImgUuid(String srcUuid, Object img, boolean disposeImage, boolean doRecompress, boolean isForDisplay);

    int[] getDimensionsForChatImage(String uuid, boolean deleteIfFound);

    File copyChatImageByUuid(String srcUuid, String destUuid);

    File copyChatImageByFile(File srcFile, String destUuid);

    boolean copyChatImgToExternal(String imageUuid);

    boolean copyFileToExternal(File source, String destUuid);

    boolean isChatImageAvailable(String uuid, boolean checkExternal);

    boolean isChatImageCached(String uuid, boolean deleteIfFound);

    void removeImageFromStage(String uuid, boolean alsoDeleteFromDisk);

    void writeToExternal(File tmp);

    /**
     * This overload takes an alias and bytes; IImageManager declares the same pair of parameters
     * as copyToExternal.
     */
    void writeToExternal(String alias, byte[] bytes);

    File getGlobalAccessibleFile(String fileName);

    void writeToGallery(UUID uuid, File dest);

    void updateFileProgress(String uuid, int pct);

    void clearTempVids();

    /**
     * The Event carries an Integer version, the same type that notifyVersionUpgraded accepts.
     */
    Event<Integer> onVersionUpgraded();

    void notifyVersionUpgraded(Integer newVersion);


    /**
     * The callback is typed as Object, so its expected type is not checked by the compiler.
     */
    void makeSponsoredUsersRequest(Object callback);

    Set<String> getStringSet(String key);

    boolean putIncrementedInt(String key);

    long getContentMessageCount();

    Event<KikContact> profilePicUpdated();

    boolean putStringSet(String key, Set<String> values);

    void notifyProfilePicUpdated(KikContact contact);

    //end region
}
