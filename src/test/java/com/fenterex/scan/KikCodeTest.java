/*
 * Builds username, group and remote codes and checks the fixed-length byte layout they encode to
 * and the payload limits their constructors enforce.
 */
package com.fenterex.scan;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.junit.Test;

/** Codes encode their kind, colour and payload into the 35 bytes that the code view draws. */
public class KikCodeTest {

    @Test
    public void usernameCodeEncodesKindColourNonceAndName() {
        // Worked layout: byte 0 is the kind, byte 1 the colour 3, bytes 2 and 3 the value 0x0102
        // high byte first, byte 4 the name length 5, bytes 5 to 9 "alice", then zero padding.
        byte[] encoded = new UsernameKikCode("alice", 0x0102, 3).encode();

        assertEquals(KikCode.ENCODED_LENGTH, encoded.length);
        assertEquals(KikCode.TYPE_USERNAME, encoded[0]);
        assertEquals(3, encoded[1]);
        assertEquals(1, encoded[2]);
        assertEquals(2, encoded[3]);
        assertEquals(5, encoded[4]);
        assertArrayEquals("alice".getBytes(StandardCharsets.UTF_8), Arrays.copyOfRange(encoded, 5, 10));
        assertEquals(0, encoded[10]);
    }

    @Test
    public void recolouringKeepsThePayloadAndChangesOnlyTheColourByte() {
        GroupKikCode code = new GroupKikCode(new byte[] {9, 8, 7}, 1);
        GroupKikCode recoloured = new GroupKikCode(code.getInviteCode(), 2);

        byte[] a = code.encode();
        byte[] b = recoloured.encode();
        assertNotEquals(a[1], b[1]);
        a[1] = b[1];
        // With the colour byte copied over, the two encodings are equal, so recolouring touches
        // nothing else.
        assertArrayEquals(a, b);
        // Two codes built from separate arrays with the same contents are equal, so equality
        // compares payload contents.
        assertEquals(new RemoteKikCode(new byte[] {1}, 0), new RemoteKikCode(new byte[] {1}, 0));
    }

    @Test(expected = IllegalArgumentException.class)
    public void aPayloadLongerThanTheRingsHoldIsRefused() {
        new RemoteKikCode(new byte[KikCode.MAX_PAYLOAD_LENGTH + 1], 0);
    }

    @Test(expected = IllegalArgumentException.class)
    public void aUsernameTooLongForTheRingsIsRefused() {
        char[] name = new char[KikCode.MAX_PAYLOAD_LENGTH - 2];
        Arrays.fill(name, 'a');
        // With the two bytes after the colour and the length byte from the first test, a name of
        // MAX_PAYLOAD_LENGTH - 2 characters needs one byte more than the payload allows.
        new UsernameKikCode(new String(name), 0, 0);
    }
}
