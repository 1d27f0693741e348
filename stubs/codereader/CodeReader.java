/*
 * Stand-in for the device-side code reader that finds a scan code in a camera frame (no registry serves one).
 * A plain stand-in: instead of the circular code it reads the code's 35 bytes from a strip across the middle row of
 * the frame's luminance plane (the first width * height bytes of an NV21 preview frame): the row is cut into 280
 * cells of equal width, one per bit (most significant bit of each byte first), and a dark cell (luminance below 128)
 * is a 1. It finds no code (null) when the frame is too small or the first byte is not a kind of code (1, 2 or 3).
 */
package codereader;

public final class CodeReader {
    static final int CODE_BYTES = 35;
    static final int CELLS = CODE_BYTES * 8;

    private CodeReader() {
    }

    /** The code's encoded bytes seen in the frame, or null when the frame shows none. */
    public static byte[] read(byte[] frame, int width, int height) {
        int cell = width / CELLS;
        if (frame == null || cell == 0 || height == 0 || frame.length < width * height) {
            return null;
        }
        int row = (height / 2) * width;
        byte[] code = new byte[CODE_BYTES];
        for (int bit = 0; bit < CELLS; bit++) {
            int luminance = frame[row + bit * cell + cell / 2] & 0xff;
            if (luminance < 128) {
                code[bit / 8] |= (byte) (0x80 >> (bit % 8));
            }
        }
        return code[0] >= 1 && code[0] <= 3 ? code : null;
    }
}
