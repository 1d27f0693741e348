/*
 * Registers a string configuration named animation-type with the shared configuration registry,
 * defaulting to regular, allowing regular or slide, and backed by the given preference provider.
 */
package lynx.remix.util;

import lynx.remix.config.KikConfigurations;
import lynx.remix.config.StringConfiguration;

public class FragmentAnimationUtils {

    public static void setup( ISharedPrefProvider sharedPrefProvider ) {
        KikConfigurations.getInstance().addConfiguration(
                new StringConfiguration( "animation-type", "regular",
                                         new String[]{ "regular", "slide" }, null, true,
                                         sharedPrefProvider ) );
    }
}
