/*
 * Lets callers obtain a CoreComponent through a single getter.
 */
package lynx.remix.chat;

import com.fenterex.components.CoreComponent;

public interface ICoreComponentProvider {

    CoreComponent getCoreComponent();

}
