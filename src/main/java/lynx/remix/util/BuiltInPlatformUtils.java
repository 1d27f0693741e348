/*
 * Builds camera-capture and gallery-pick intents that write the chosen image into a temp file
 * supplied by the caller. Both methods choose the output URI by platform level: from Jelly Bean
 * on, a content URI from KikShareFileProvider under the authority "package name + .provider";
 * before that, a plain file URI.
 */
package lynx.remix.util;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import com.fenterex.sdkutils.DeviceVersion;

import java.io.File;

import lynx.remix.KikShareFileProvider;

public class BuiltInPlatformUtils {

    public static Intent getPickPicIntent(File tempFile, Context context) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.INTERNAL_CONTENT_URI);
        intent.setType("image/*");
        if(DeviceVersion.atLeast(Build.VERSION_CODES.JELLY_BEAN)) {
            Uri outputFileUri = KikShareFileProvider.getUriForFile(context, context.getPackageName() + ".provider", tempFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, outputFileUri);
            // Up to Lollipop, the URI is also attached as ClipData with read and write grant
            // flags, so the receiving app is granted access to the content URI.
            if(DeviceVersion.atMost(Build.VERSION_CODES.LOLLIPOP)) {
                intent.setClipData(ClipData.newRawUri("", outputFileUri));
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
        }
        else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
        }
        return intent;
    }

    /**
     * Uses the same URI and permission steps as getPickPicIntent, but for ACTION_IMAGE_CAPTURE
     * with no data URI or type. On Jelly Bean and later the context must be non-null.
     */
    public static Intent getTakePicIntent(File tempFile, Context context) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE, null);
        if(DeviceVersion.atLeast(Build.VERSION_CODES.JELLY_BEAN)) {
            Uri outputFileUri = KikShareFileProvider.getUriForFile(context, context.getPackageName() + ".provider", tempFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, outputFileUri);
            if(DeviceVersion.atMost(Build.VERSION_CODES.LOLLIPOP)) {
                intent.setClipData(ClipData.newRawUri("", outputFileUri));
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
        }
        else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
        }
        return intent;

    }

}
