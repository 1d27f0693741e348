/*
 * Dagger members injector for MessageTextView: it keeps a provider and, in injectMembers, assigns
 * what the provider returns to the view's package-visible markdownProvider field.
 */
package lynx.remix.widget;

import dagger.MembersInjector;

import javax.inject.Provider;

import lynx.remix.commons.MarkdownProvider;

public final class MessageTextView_MembersInjector implements MembersInjector<MessageTextView> {
    private final Provider<MarkdownProvider> markdownProvider;

    public MessageTextView_MembersInjector(Provider<MarkdownProvider> markdownProvider) {
        this.markdownProvider = markdownProvider;
    }

    public static MembersInjector<MessageTextView> create(Provider<MarkdownProvider> markdownProvider) {
        return new MessageTextView_MembersInjector(markdownProvider);
    }

    @Override
    public void injectMembers(MessageTextView instance) {
        injectMarkdownProvider(instance, markdownProvider.get());
    }

    /**
     * The static form lets a caller set the field from an instance it already holds.
     */
    public static void injectMarkdownProvider(MessageTextView instance, MarkdownProvider markdownProvider) {
        instance.markdownProvider = markdownProvider;
    }
}
