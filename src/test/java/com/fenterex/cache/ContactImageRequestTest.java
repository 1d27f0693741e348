/*
 * Builds image requests through their factory methods and checks the chosen url, the disk-cache
 * flag and the memory-cache tag. contact() makes an anonymous subclass of the contact type from a
 * photo url and a timestamp. request() passes that contact with every other argument null or zero,
 * varying only the size and the disk-cache flag. A null contact, a null photo url or a string with
 * no host gives no request. The profile and content-message factories are checked the same way.
 */
package com.fenterex.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.android.volley.Response;

import kik.core.datatypes.Jid;
import kik.core.datatypes.KikContact;
import kik.core.datatypes.UserProfileData;
import kik.core.datatypes.messageExtensions.ContentMessage;
import kik.core.net.IUrlConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Profile pictures are fetched from the contact's photo url (thumbnail or original), and a new
 * picture at the same url is not answered from the memory cache of the old one.
 */
@RunWith(RobolectricTestRunner.class)
public class ContactImageRequestTest {

    private static KikContact contact(String photoUrl, String timestamp) {
        // Only the photo url and the timestamp vary between tests; the other contact fields stay
        // fixed.
        return new KikContact(Jid.fromString("alice_x1@talk.example.com"), "Alice", "alice", true, false, timestamp, photoUrl) { };
    }

    private static ContactImageRequest request(KikContact contact, boolean large, boolean skipDiskCache) {
        return ContactImageRequest.getContactImageRequest(contact, null, 0, 0, null, large, skipDiskCache);
    }

    @Test
    public void thumbnailAndOriginalComeFromThePhotoUrl() {
        KikContact alice = contact("http://127.0.0.1:8080/pic/alice", "1700000000000");

        assertEquals("http://127.0.0.1:8080/pic/alice/thumb.jpg", request(alice, false, false).getUrl());
        assertEquals("http://127.0.0.1:8080/pic/alice/orig.jpg", request(alice, true, false).getUrl());
        // large picks orig.jpg instead of thumb.jpg under the same photo url, and only the
        // skipDiskCache flag turns shouldCache off.
        assertTrue(request(alice, false, false).shouldCache());
        assertFalse(request(alice, false, true).shouldCache());
    }

    @Test
    public void noRequestWithoutAPhotoUrlOrHost() {
        assertNull(request(null, false, false));
        assertNull(request(contact(null, "0"), false, false));
        // A string that does not parse as a url with a host counts as no photo url, so no request
        // is made.
        assertNull(request(contact("not a url", "0"), false, false));
        UserProfileData me = new UserProfileData();
        // A new profile has no photo url and gives null; once one is set, the thumbnail url is
        // built as for a contact.
        assertNull(MyPicImageRequest.getProfileRequest(me, null, 0, 0, null, false, false, null));
        me.photoUrl = "http://127.0.0.1:8080/pic/me";
        assertEquals("http://127.0.0.1:8080/pic/me/thumb.jpg", MyPicImageRequest.getProfileRequest(me, null, 0, 0, null, false, false, null).getUrl());
    }

    @Test
    public void aNewPictureAtTheSameUrlHasAnotherMemoryCacheKey() {
        String url = "http://127.0.0.1:8080/pic/alice";
        String before = request(contact(url, "1700000000000"), false, false).getL1CacheTag(40, 40);
        String same = request(contact(url, "1700000000000"), false, false).getL1CacheTag(40, 40);
        // The same url with a timestamp 5000 ms later must give a different tag, so a bitmap of
        // the old picture is not served from memory.
        String after = request(contact(url, "1700000005000"), false, false).getL1CacheTag(40, 40);

        assertEquals(before, same);
        assertNotEquals(before, after);
        // The requested size is part of the tag too: 80 by 80 and 40 by 40 differ for the same
        // picture.
        assertNotEquals(before, request(contact(url, "1700000000000"), false, false).getL1CacheTag(80, 80));
    }

    @Test
    public void contentImagesFallBackToTheContentServer() {
        // Only the content url matters here. A message without a file-url is fetched from that url
        // plus a slash and the message id.
        IUrlConstants urls = new IUrlConstants() {
            @Override public String getChatServerHost() { return "127.0.0.1"; }
            @Override public int getChatServerPort() { return 5222; }
            @Override public String getContentUrl() { return "http://127.0.0.1:8081/content"; }
        };
        ContentMessage uploaded = new ContentMessage("c1", "com.fenterex.ext.gallery");
        assertEquals("http://127.0.0.1:8081/content/c1", ContentImageRequest.getContentMessageRequest(uploaded, null, urls, null).getUrl());

        ContentMessage linked = new ContentMessage("c2", "com.fenterex.ext.gallery");
        // A file-url entry on the message takes the place of the content-server url.
        linked.putString("file-url", "http://127.0.0.1:8081/files/c2.jpg");
        assertEquals("http://127.0.0.1:8081/files/c2.jpg", ContentImageRequest.getContentMessageRequest(linked, null, urls, null).getUrl());
        assertNull(ContentImageRequest.getContentMessageRequest(null, null, urls, null));
    }
}
