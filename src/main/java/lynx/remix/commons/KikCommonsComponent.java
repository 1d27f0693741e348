package lynx.remix.commons;

import javax.inject.Singleton;

import dagger.Component;
import lynx.remix.chat.view.KinTippingSliderInputView;
import lynx.remix.widget.KinRobotoTextView;
import lynx.remix.widget.MessageTextView;

/**
 * The graph of the shared text views: it hands them the markdown providers. Reached through
 * {@link lynx.remix.util.DaggerUtil#getKikCommonsComponent}.
 */
@Singleton
@Component(modules = MarkdownModule.class)
public interface KikCommonsComponent {
    void inject(MessageTextView view);

    void inject(KinRobotoTextView view);

    void inject(KinTippingSliderInputView view);
}
