/*
 * Lifecycle shared by view models: attach receives the core component and the INavigator, and
 * detach ends that binding.
 */
package lynx.remix.chat.vm;

import com.fenterex.components.CoreComponent;

public interface IViewModel {

    void attach(CoreComponent coreComponent, INavigator navigator);

    void detach();

}
