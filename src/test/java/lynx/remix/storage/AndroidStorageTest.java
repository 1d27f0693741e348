/*
 * Checks AndroidStorage under Robolectric by writing through one instance, tearing it down and
 * opening a new one on the same application, so checks made after reopening read only what reached
 * the files. The tests cover contacts and groups, and conversations built from stored messages
 * with shared content and mute state. They also cover an empty conversation kept by its meta info
 * alone, and the typed key-value store. The data tests call setup before any data call and
 * teardown before reopening; the key-value test uses new instances without setup.
 */
package lynx.remix.storage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.List;

import kik.core.datatypes.ChatMetaInfo;
import kik.core.datatypes.ConversationInfoHolder;
import kik.core.datatypes.ConversationStatus;
import kik.core.datatypes.Jid;
import kik.core.datatypes.KikContact;
import kik.core.datatypes.KikGroup;
import kik.core.datatypes.KikUser;
import kik.core.datatypes.MemberPermissions;
import kik.core.datatypes.Message;
import kik.core.datatypes.messageExtensions.ContentMessage;
import kik.core.datatypes.messageExtensions.MessageAttachment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * What the core keeps on the device survives a new storage over the same files: contacts with their roster and
 * block state, groups with members and admins, conversations with their messages, content and mute state.
 */
@RunWith(RobolectricTestRunner.class)
public class AndroidStorageTest {

    /**
     * The old instance is torn down before the new one opens, so the new one reads only what was
     * written. Callers reassign their variable because the old instance is finished.
     */
    private static AndroidStorage reopened(AndroidStorage storage) {
        storage.teardown();
        AndroidStorage again = new AndroidStorage(RuntimeEnvironment.getApplication());
        again.setup();
        return again;
    }

    @Test
    public void contactsAndGroupsKeepTheirStateAcrossARestart() {
        AndroidStorage storage = new AndroidStorage(RuntimeEnvironment.getApplication());
        storage.setup();
        KikUser bob = new KikUser(Jid.fromString("bob_1@talk.chat.example"), "Bob B", "bob", true);
        bob.setIsBlockedLocally(true);
        bob.setIsBot(true);
        KikGroup group = new KikGroup(Jid.fromString("1100_g@groups.chat.example"), "Friends",
                new ArrayList<>(Arrays.asList("bob_1@talk.chat.example", "carol_2@talk.chat.example")), false, true);
        // A super admin, a banned non-member, a hashtag and the current user's admin permission
        // are each set here so that each can be checked after reopening.
        group.makeSuperAdmin("bob_1@talk.chat.example");
        group.banMember("dave_3@talk.chat.example");
        group.setHashtag("#friends");
        group.setCurrentUserPermissionsType(MemberPermissions.Type.REGULAR_ADMIN);
        assertTrue(storage.addOrUpdateBatchContacts(Arrays.<KikContact>asList(bob)));
        assertTrue(storage.addOrUpdateBatchGroups(Arrays.asList(group)));

        storage = reopened(storage);
        Hashtable<String, KikContact> users = storage.getKikContacts();
        assertEquals(1, users.size());
        // Stored as "bob" and looked up as "BOB", so the username match ignores case.
        KikContact back = storage.getContactWithUsername("BOB");
        assertEquals("Bob B", back.getDisplayName());
        assertTrue(back.isBlocked());
        assertTrue(back.isInRoster());
        assertTrue(back.isBot());

        KikGroup groupBack = (KikGroup) storage.getKikGroups().get("1100_g@groups.chat.example");
        assertEquals("Friends", groupBack.getDisplayName());
        assertTrue(groupBack.hasMember("carol_2@talk.chat.example"));
        assertEquals(Arrays.asList("bob_1@talk.chat.example"), groupBack.getSuperAdmins());
        assertTrue(groupBack.isMemberBanned("dave_3@talk.chat.example"));
        assertEquals("#friends", groupBack.getHashtag());
        // The REGULAR_ADMIN permission set before saving reads back as isCurrentUserAdmin.
        assertTrue(groupBack.isCurrentUserAdmin());

        assertTrue(storage.deleteKikContact("bob_1@talk.chat.example"));
        // After the delete the update returns false, and the next lookup shows the contact stays
        // gone.
        assertFalse("only a stored contact is updated", storage.updateKikContact(bob));
        assertNull(storage.getContactWithUsername("bob"));
    }

    @Test
    public void conversationsComeBackWithTheirMessagesInOrderAndGoAway() {
        AndroidStorage storage = new AndroidStorage(RuntimeEnvironment.getApplication());
        storage.setup();
        String bin = "bob_1@talk.chat.example";
        // Added out of timestamp order, 2000 before 1000, so the reopened dialogue must be ordered
        // by timestamp rather than by insertion.
        Message later = Message.incomingTextMessage("second", bin, bin, "m2", 2000L);
        Message earlier = Message.incomingTextMessage("first", bin, bin, "m1", 1000L);
        // An outgoing message at 3000, in the connecting state, that carries a content attachment
        // with a title string and a file-name extra.
        Message withContent = new Message(bin, bin, true, "m3", 3000L, Message.MESSAGE_STATE_CONNECTING);
        ContentMessage content = new ContentMessage("c1", "com.example.gallery");
        content.putString("title", "A picture");
        content.putExtra("file-name", "p.jpg");
        withContent.addAttachment(content);
        storage.addMessages(Arrays.asList(later, earlier, withContent));
        // The conversation later holds exactly three messages, so the repeated m1 was not stored
        // twice.
        assertFalse("a message is added once", storage.addMessage(earlier));
        storage.addOrUpdateConversationStatus(new ConversationStatus(bin, true, -1L));

        withContent.incrementRetryCount();
        // The retry count is raised after insertion, so only updateMessageStates can make it come
        // back as 1.
        assertTrue(storage.updateMessageStates(Arrays.asList(withContent)));

        storage = reopened(storage);
        ConversationInfoHolder convo = storage.getConversations().get(bin);
        List<Message> dialogue = convo.getDialogue();
        assertEquals(3, dialogue.size());
        assertEquals("first", dialogue.get(0).getString());
        assertEquals("second", dialogue.get(1).getString());
        assertEquals(1, dialogue.get(2).getRetryCount());
        ContentMessage contentBack = MessageAttachment.getAttachment(dialogue.get(2), ContentMessage.class);
        assertNotNull(contentBack);
        assertEquals("A picture", contentBack.getTitle());
        assertEquals("p.jpg", contentBack.getExtra("file-name"));
        assertTrue(convo.isMuted());
        // Exactly one content message is stored: the one attached to m3.
        assertEquals(1L, storage.getContentMessageCount());

        storage.deleteMessages(Arrays.asList(dialogue.get(2)));
        assertNull("the content goes with its last message", storage.getContent("c1", ""));
        // Deleting the conversation removes its two remaining messages, leaving the message count
        // at zero.
        assertTrue(storage.deleteConversation(convo));
        assertTrue(storage.getConversations().isEmpty());
        assertEquals(0L, storage.getMessageCount());
    }

    @Test
    public void aDeletedConversationLeavesTheContentThatAnotherConversationShows() {
        AndroidStorage storage = new AndroidStorage(RuntimeEnvironment.getApplication());
        storage.setup();
        // the same card sent to bob and to carol
        ContentMessage card = new ContentMessage("c1", "com.example.gallery");
        card.putString("title", "A picture");
        Message toBob = new Message("bob_1@talk.chat.example", "bob_1@talk.chat.example", true, "m1", 1000L, Message.MESSAGE_STATE_CONNECTING);
        toBob.addAttachment(card);
        Message toCarol = new Message("carol_2@talk.chat.example", "carol_2@talk.chat.example", true, "m2", 2000L, Message.MESSAGE_STATE_CONNECTING);
        toCarol.addAttachment(card);
        // Both messages carry content c1, so the same content belongs to two conversations.
        storage.addMessages(Arrays.asList(toBob, toCarol));

        // Deleting bob's conversation must keep c1 while carol's message still refers to it, and
        // reading after reopening shows it survived on disk.
        assertTrue(storage.deleteConversation(storage.getConversations().get("bob_1@talk.chat.example")));
        List<Message> carols = reopened(storage).getConversations().get("carol_2@talk.chat.example").getDialogue();
        ContentMessage cardBack = MessageAttachment.getAttachment(carols.get(0), ContentMessage.class);
        assertNotNull(cardBack);
        assertEquals("A picture", cardBack.getTitle());
    }

    @Test
    public void anEmptyConversationIsKeptByItsMetaInfo() {
        AndroidStorage storage = new AndroidStorage(RuntimeEnvironment.getApplication());
        storage.setup();
        // await blocks until the asynchronous write ends, so the reopened storage sees it.
        storage.addOrUpdateChatMetaInfoAsync(new ChatMetaInfo.Builder("anon_9@talk.chat.example", 55L)
                .showWhenEmpty(true).anonymouslyMatched(true).build()).await();
        ConversationInfoHolder convo = reopened(storage).getConversations().get("anon_9@talk.chat.example");
        // No messages were ever added; the conversation exists only because its meta info asks to
        // be shown when empty.
        assertTrue(convo.getDialogue().isEmpty());
        assertTrue(convo.getMetaInfo().shouldShowWhenEmpty());
        assertTrue(convo.getMetaInfo().isAnonymouslyMatched());
        // The sort order given to the builder comes back unchanged.
        assertEquals(55L, convo.getMetaInfo().getSortOrder());
    }

    @Test
    public void valuesOfTheKeyValueStoreKeepTheirTypes() {
        // setup is never called here; the key-value calls work without it.
        AndroidStorage storage = new AndroidStorage(RuntimeEnvironment.getApplication());
        // The first increment of a missing key stores 1 and the second stores 2.
        assertTrue(storage.putIncrementedInt("opened"));
        assertTrue(storage.putIncrementedInt("opened"));
        assertEquals(Integer.valueOf(2), storage.getInteger("opened"));
        // Values keep their stored type: a key holding an int returns null when read as a long.
        assertNull("an int is not read as a long", storage.getLong("opened"));
        storage.putString("name", "x");
        // Putting null removes the key rather than storing null.
        storage.putString("name", null);
        assertFalse(storage.contains("name"));
        String id = storage.getCoreId();
        // The core id is kept across instances, so a brand-new storage returns the same one.
        assertEquals(id, new AndroidStorage(RuntimeEnvironment.getApplication()).getCoreId());
    }
}
