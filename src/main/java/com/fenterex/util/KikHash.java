package com.fenterex.util;

import java.nio.charset.Charset;
import java.util.Arrays;

/**
 * Perceptual hash of an image ("blockhash"): the image is cut into bits x bits blocks, each block's
 * brightness (r+g+b summed over its pixels; transparent pixels count as white) is compared with the
 * median of its quarter of the blocks, giving one bit per block. Similar images give hashes that
 * differ in few bits. Pixels are RGBA, 4 bytes each (as Bitmap.copyPixelsToBuffer writes
 * ARGB_8888).
 */
public final class KikHash {

    private KikHash() {
    }

    public static final class BlockhashResult {
        /** The hash as lower-case hex digits (ASCII), bits * bits / 4 of them. */
        public final byte[] data;

        BlockhashResult(byte[] data) {
            this.data = data;
        }
    }

    /**
     * Returns null when the pixel data does not hold width * height RGBA pixels, or bits is not a
     * positive multiple of 2.
     */
    public static BlockhashResult blockhashInHex(int bits, byte[] pixels, int width, int height) {
        if (bits <= 0 || bits % 2 != 0 || width <= 0 || height <= 0 || pixels == null
                || pixels.length < (long) width * height * 4) {
            return null;
        }
        final double[] blocks = blockValues(bits, pixels, width, height);
        final double blockWidth = (double) width / bits;
        final double blockHeight = (double) height / bits;
        final boolean[] hash = toBits(blocks, blockWidth * blockHeight);
        return new BlockhashResult(toHex(hash).getBytes(Charset.forName("US-ASCII")));
    }

    private static int value(byte[] pixels, int width, int x, int y) {
        final int i = (y * width + x) * 4;
        if ((pixels[i + 3] & 0xff) == 0) {
            return 765;
        }
        return (pixels[i] & 0xff) + (pixels[i + 1] & 0xff) + (pixels[i + 2] & 0xff);
    }

    static double[] blockValues(int bits, byte[] pixels, int width, int height) {
        final double[] blocks = new double[bits * bits];
        final boolean evenX = width % bits == 0;
        final boolean evenY = height % bits == 0;
        final double blockWidth = (double) width / bits;
        final double blockHeight = (double) height / bits;

        for (int y = 0; y < height; y++) {
            int blockTop, blockBottom;
            double weightTop, weightBottom;
            if (evenY) {
                blockTop = blockBottom = (int) (y / blockHeight);
                weightTop = 1;
                weightBottom = 0;
            } else {
                final double yMod = (y + 1) % blockHeight;
                final double yFrac = yMod - Math.floor(yMod);
                final double yInt = Math.floor(yMod);
                weightTop = 1 - yFrac;
                weightBottom = yFrac;
                if (yInt > 0 || y + 1 == height) {
                    blockTop = blockBottom = (int) Math.floor(y / blockHeight);
                } else {
                    blockTop = (int) Math.floor(y / blockHeight);
                    blockBottom = (int) Math.ceil(y / blockHeight);
                }
            }
            for (int x = 0; x < width; x++) {
                int blockLeft, blockRight;
                double weightLeft, weightRight;
                if (evenX) {
                    blockLeft = blockRight = (int) (x / blockWidth);
                    weightLeft = 1;
                    weightRight = 0;
                } else {
                    final double xMod = (x + 1) % blockWidth;
                    final double xFrac = xMod - Math.floor(xMod);
                    final double xInt = Math.floor(xMod);
                    weightLeft = 1 - xFrac;
                    weightRight = xFrac;
                    if (xInt > 0 || x + 1 == width) {
                        blockLeft = blockRight = (int) Math.floor(x / blockWidth);
                    } else {
                        blockLeft = (int) Math.floor(x / blockWidth);
                        blockRight = (int) Math.ceil(x / blockWidth);
                    }
                }
                final int v = value(pixels, width, x, y);
                blocks[blockTop * bits + blockLeft] += v * weightTop * weightLeft;
                if (blockRight < bits) {
                    blocks[blockTop * bits + blockRight] += v * weightTop * weightRight;
                }
                if (blockBottom < bits) {
                    blocks[blockBottom * bits + blockLeft] += v * weightBottom * weightLeft;
                    if (blockRight < bits) {
                        blocks[blockBottom * bits + blockRight] += v * weightBottom * weightRight;
                    }
                }
            }
        }
        return blocks;
    }

    private static double median(double[] values, int from, int to) {
        final double[] band = Arrays.copyOfRange(values, from, to);
        Arrays.sort(band);
        final int n = band.length;
        return n % 2 == 0 ? (band[n / 2 - 1] + band[n / 2]) / 2 : band[n / 2];
    }

    /**
     * One bit per block: brighter than its band's median. A block equal to the median counts as
     * brighter only when the median is above half brightness.
     */
    static boolean[] toBits(double[] blocks, double pixelsPerBlock) {
        final double halfBlockValue = pixelsPerBlock * 256 * 3 / 2;
        final int bandSize = blocks.length / 4;
        final boolean[] result = new boolean[blocks.length];
        for (int band = 0; band < 4; band++) {
            final int from = band * bandSize;
            final int to = band == 3 ? blocks.length : from + bandSize;
            final double m = median(blocks, from, to);
            for (int j = from; j < to; j++) {
                final double v = blocks[j];
                result[j] = v > m || (Math.abs(v - m) < 1 && m > halfBlockValue);
            }
        }
        return result;
    }

    static String toHex(boolean[] bits) {
        final StringBuilder hex = new StringBuilder(bits.length / 4);
        for (int i = 0; i + 4 <= bits.length; i += 4) {
            int digit = 0;
            for (int j = 0; j < 4; j++) {
                digit = (digit << 1) | (bits[i + j] ? 1 : 0);
            }
            hex.append(Character.forDigit(digit, 16));
        }
        return hex.toString();
    }
}
