package lynx.remix.chat.vm;

import lynx.remix.R;

/**
 * Crop settings for a chat background photo, with the title from string resources.
 */
public class BackgroundCropViewModel extends AbstractResourceViewModel implements ICropPhotoViewModel {
    @Override
    public String title() {
        return getString(R.string.background_photo_title);
    }

    @Override
    public int ratioWidth() {
        return 2;
    }
}
