package com.fenterex.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.nio.charset.StandardCharsets;

import org.junit.Test;

/** The blockhash of a picture, as sent with forwarded content: one bit per block, bright above its band's median. */
public class KikHashTest {

    /** RGBA pixels; pixels for which bright is true are white, the others black. */
    private static byte[] image(int width, int height, java.util.function.BiPredicate<Integer, Integer> bright) {
        byte[] pixels = new byte[width * height * 4];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int i = (y * width + x) * 4;
                byte v = (byte) (bright.test(x, y) ? 255 : 0);
                pixels[i] = v;
                pixels[i + 1] = v;
                pixels[i + 2] = v;
                pixels[i + 3] = (byte) 255;
            }
        }
        return pixels;
    }

    private static String hash(byte[] pixels, int width, int height) {
        return new String(KikHash.blockhashInHex(16, pixels, width, height).data, StandardCharsets.US_ASCII);
    }

    @Test
    public void rightHalfWhiteSetsTheRightHalfOfEveryRow() {
        // 16x16 blocks of 2x2 pixels; each row of blocks is 8 dark then 8 bright: "00ff" per row
        String h = hash(image(32, 32, (x, y) -> x >= 16), 32, 32);

        assertEquals(64, h.length());
        StringBuilder expected = new StringBuilder();
        for (int row = 0; row < 16; row++) {
            expected.append("00ff");
        }
        assertEquals(expected.toString(), h);
    }

    @Test
    public void sizesThatDoNotDivideIntoBlocksGiveTheSameHashAsTheEvenCase() {
        // 24 pixels into 16 blocks: blocks straddle pixels, weighted by their share
        assertEquals(hash(image(32, 32, (x, y) -> x >= 16), 32, 32), hash(image(24, 24, (x, y) -> x >= 12), 24, 24));
    }

    @Test
    public void transparentPixelsCountAsWhite() {
        byte[] pixels = image(32, 32, (x, y) -> false);
        for (int y = 0; y < 32; y++) {
            for (int x = 16; x < 32; x++) {
                pixels[(y * 32 + x) * 4 + 3] = 0;
            }
        }
        assertEquals(hash(image(32, 32, (x, y) -> x >= 16), 32, 32), hash(pixels, 32, 32));
    }

    @Test
    public void tooFewPixelsGiveNoHash() {
        assertNull(KikHash.blockhashInHex(16, new byte[10], 32, 32));
    }
}
