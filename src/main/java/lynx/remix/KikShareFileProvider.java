package lynx.remix;

import android.support.v4.content.FileProvider;

/**
 * Hands the app's files to other apps (the picture picker, the camera) as content:// addresses
 * under the authority "<package>.provider", for the folders listed in xml/share_file_paths.
 */
public class KikShareFileProvider extends FileProvider {
}
