/*
 * Builds the two singleton markdown providers for the shared text views, each as a
 * MarkdownSpanBuilder rule list applied in the order added, so in the second provider bold is
 * stripped and set before the image token is searched for.
 */
package lynx.remix.commons;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spanned;
import android.text.style.StyleSpan;

import javax.inject.Named;
import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import lynx.remix.R;
import lynx.remix.util.CenteredImageSpan;

/**
 * The markdown of the app's texts: "Kik" texts make text between pairs of ** bold (as
 * BindingHelpers.mapMarkdownStringToSpannableString does); "Kin" texts also show the Kin sign where
 * {@link #KIN_TOKEN} stands.
 */
@Module
public class MarkdownModule {
    public static final String KIN_TOKEN = "{kin}";

    private final Context context;

    public MarkdownModule(Context context) {
        this.context = context.getApplicationContext();
    }

    @Provides
    @Singleton
    @Named("Kik")
    MarkdownProvider provideKikMarkdown() {
        // Each rule gets a factory rather than one span, because a span object marks only one
        // range of a Spannable, so every ** pair needs its own StyleSpan.
        return MarkdownSpanBuilder.init()
                .addSpanBetweenTokens(() -> new StyleSpan(Typeface.BOLD), Spanned.SPAN_INCLUSIVE_INCLUSIVE, "**", "**")
                .build();
    }

    @Provides
    @Singleton
    @Named("Kin")
    MarkdownProvider provideKinMarkdown() {
        // For "**5 {kin}**" the bold rule leaves "5 {kin}" in bold, then an image span covers the
        // token's five characters, exclusive at both ends so text typed beside it is not drawn as
        // the image.
        return MarkdownSpanBuilder.init()
                .addSpanBetweenTokens(() -> new StyleSpan(Typeface.BOLD), Spanned.SPAN_INCLUSIVE_INCLUSIVE, "**", "**")
                .addSpanForToken(() -> new CenteredImageSpan(context.getResources().getDrawable(R.drawable.img_kin_present)),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, KIN_TOKEN)
                .build();
    }
}
