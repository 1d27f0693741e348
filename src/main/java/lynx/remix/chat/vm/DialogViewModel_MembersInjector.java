package lynx.remix.chat.vm;

import android.content.res.Resources;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger injector for DialogViewModel. It only fills the inherited resources field.
 */
public final class DialogViewModel_MembersInjector implements MembersInjector<DialogViewModel> {
  private final Provider<Resources> resourcesProvider;
  public DialogViewModel_MembersInjector(Provider<Resources> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  public static MembersInjector<DialogViewModel> create(Provider<Resources> resourcesProvider) {
    return new DialogViewModel_MembersInjector(resourcesProvider);
  }

  /**
   * Uses the base class injector, since DialogViewModel has no injected fields of its own.
   */
  @Override
  public void injectMembers(DialogViewModel instance) {
    AbstractResourceViewModel_MembersInjector.inject_resources(instance, resourcesProvider.get());
  }
}
