/*
 * Fills the markdownProvider field of KinTippingSliderInputView from a Provider. injectMembers
 * calls the provider's get() on each call and passes the result to the static
 * injectMarkdownProvider, which writes the package-private field directly. create is a factory
 * that just calls the constructor.
 */
package lynx.remix.chat.view;

import dagger.MembersInjector;

import javax.inject.Provider;

import lynx.remix.commons.MarkdownProvider;

public final class KinTippingSliderInputView_MembersInjector implements MembersInjector<KinTippingSliderInputView> {
  private final Provider<MarkdownProvider> markdownProviderSource;

  public KinTippingSliderInputView_MembersInjector(Provider<MarkdownProvider> markdownProviderSource) {
    this.markdownProviderSource = markdownProviderSource;
  }

  public static MembersInjector<KinTippingSliderInputView> create(Provider<MarkdownProvider> markdownProviderSource) {
      return new KinTippingSliderInputView_MembersInjector(markdownProviderSource);
  }

  @Override
  public void injectMembers(KinTippingSliderInputView instance) {
    injectMarkdownProvider(instance, markdownProviderSource.get());
  }

  public static void injectMarkdownProvider(KinTippingSliderInputView instance, MarkdownProvider markdownProvider) {
    instance.markdownProvider = markdownProvider;
  }
}
