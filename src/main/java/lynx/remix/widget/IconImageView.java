package lynx.remix.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import kik.core.datatypes.KikImage;
import kik.core.datatypes.messageExtensions.ContentMessage;
import kik.core.interfaces.IImageManager;
import kik.core.util.ImageAccessor;

/**
 * A small image view showing the icon of the app that sent a content message (as in the
 * conversation list).
 */
public class IconImageView extends AppCompatImageView {

    public IconImageView(Context context) {
        super(context);
    }

    public IconImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IconImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Shows the stored image with this token (its storage id). A null token, or one with no
     * stored image, clears the icon.
     *
     * @return whether an icon is shown
     */
    public boolean setIcon(String token, IImageManager imageManager) {
        Bitmap bitmap = null;
        if (token != null && imageManager != null) {
            Object image = imageManager.getChatImageByUUID(token, false);
            if (image instanceof Bitmap) {
                bitmap = (Bitmap) image;
            } else {
                bitmap = decode(imageManager.getBytesByUUID(token, false));
            }
        }
        setImageBitmap(bitmap);
        return bitmap != null;
    }

    /**
     * Shows the message's "icon" image, else the preview stored for the message's content id.
     *
     * @return whether an icon is shown
     */
    public boolean setIconForMessage(ContentMessage message, IImageManager imageManager) {
        Bitmap bitmap = null;
        if (message != null) {
            KikImage icon = message.getImage("icon");
            if (icon != null) {
                bitmap = decode(ImageAccessor.inst().getBytesFromImage(icon));
            }
            if (bitmap == null && imageManager != null) {
                bitmap = decode(imageManager.getPreviewBytesByContentId(message.getId()));
            }
        }
        setImageBitmap(bitmap);
        return bitmap != null;
    }

    private static Bitmap decode(byte[] bytes) {
        if (bytes == null || bytes.length == 0) {
            return null;
        }
        try {
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (OutOfMemoryError e) {
            return null;
        }
    }
}
