/*
 * Wraps one mask record of the masks data service as an IMaskModel, reading each field from that
 * record on every call. The index is whatever position the caller passes in. URLs are parsed anew
 * on each call, and the rectangle comes back as a live view over the record's rectangle.
 */
package lynx.remix.masks;

import com.elrorel.kik.masks.IMaskModel;
import com.elrorel.kik.masks.IRectangle;
import com.fenterex.masksdata.rpc.MasksdataService;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

/**
 * A mask of the masks data service as the video module takes it. A URL that does not parse is
 * null.
 */
final class MaskModel implements IMaskModel {

    private final MasksdataService.Mask mask;
    /**
     * Position given by the caller, returned as is by getIndex; it is not read from the record.
     */
    private final int index;

    MaskModel(MasksdataService.Mask mask, int index) {
        this.mask = mask;
        this.index = index;
    }

    @Override
    public String getId() {
        return mask.getId();
    }

    @Override
    public URL getThumbnailUrl() {
        return toUrl(mask.getThumbnailUrl());
    }

    @Override
    public URL getSequenceZipUrl() {
        return toUrl(mask.getSequenceZipUrl());
    }

    @Override
    public IRectangle getRectangle() {
        // The rectangle is fetched once here, and the returned view reads its four values from it
        // on each call.
        final MasksdataService.Rectangle rectangle = mask.getRectangle();
        return new IRectangle() {
            @Override
            public int getX() {
                return rectangle.getX();
            }

            @Override
            public int getY() {
                return rectangle.getY();
            }

            @Override
            public int getWidth() {
                return rectangle.getWidth();
            }

            @Override
            public int getHeight() {
                return rectangle.getHeight();
            }
        };
    }

    @Override
    public int getIndex() {
        return index;
    }

    @Override
    public int getCount() {
        return mask.getFrameCount();
    }

    @Override
    public int getFrameRate() {
        return mask.getFrameRate();
    }

    @Override
    public String getName() {
        return mask.getName();
    }

    @Override
    public List<Integer> getSequenceOrder() {
        return mask.getSequenceOrderList();
    }

    @Override
    public int getLoopCount() {
        return mask.getLoopCount();
    }

    /**
     * Returns null for a null or empty string and for any text java.net.URL rejects, so callers
     * must expect null from both URL getters.
     */
    private static URL toUrl(String url) {
        if (url == null || url.isEmpty()) {
            return null;
        }
        // The checked MalformedURLException is turned into null, so a bad address in one mask does
        // not fail the whole mask list.
        try {
            return new URL(url);
        } catch (MalformedURLException e) {
            return null;
        }
    }
}
