/*
 * Fills the markdown provider field of a KinRobotoTextView, taking a fresh value from the provider
 * on each injectMembers call; the static helper assigns a given provider directly.
 */
package lynx.remix.widget;

import dagger.MembersInjector;

import javax.inject.Provider;

import lynx.remix.commons.MarkdownProvider;

public final class KinRobotoTextView_MembersInjector implements MembersInjector<KinRobotoTextView> {
  private final Provider<MarkdownProvider> provider;

  public KinRobotoTextView_MembersInjector(Provider<MarkdownProvider> provider) {  
    this.provider = provider;
  }

  public static MembersInjector<KinRobotoTextView> create(
      Provider<MarkdownProvider> provider) {  
    return new KinRobotoTextView_MembersInjector(provider);
  }

  @Override
  public void injectMembers(KinRobotoTextView instance) {  
    injectMarkdownProvider(instance, provider.get());
  }

  public static void injectMarkdownProvider(
      KinRobotoTextView instance, MarkdownProvider markdownProvider) {
    // Writes the package-private field directly, so this class has to stay in the view's package.
    instance.markdownProvider = markdownProvider;
  }
}
