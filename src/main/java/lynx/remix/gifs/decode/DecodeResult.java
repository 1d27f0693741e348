package lynx.remix.gifs.decode;

import java.util.List;

/** The frames of a decoded animation, in order. */
public class DecodeResult {
    public final List<DecodeFrame> frames;

    public DecodeResult(List<DecodeFrame> frames) {
        this.frames = frames;
    }
}
