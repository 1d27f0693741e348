/*
 * Exposes each part of a chat theme's styling as its own stream. Each stream maps every theme from
 * one shared source observable to the style for a single StyleIdentifier. Each method builds a new
 * derived observable per call and subscribes to the source only when that result is subscribed, so
 * a theme change reaches all seven streams.
 */
package lynx.remix.chat.vm.ConvoThemes;

import com.fenterex.components.CoreComponent;

import kik.core.themes.items.IStyle;
import kik.core.themes.items.ITheme;
import kik.core.themes.items.StyleIdentifier;

import lynx.remix.chat.vm.AbstractViewModel;
import lynx.remix.chat.vm.IConvoStyleViewModel;
import lynx.remix.chat.vm.INavigator;

import rx.Observable;

public class ConvoThemeStyleViewModel extends AbstractViewModel implements IConvoStyleViewModel {

    /**
     * Supplied once, at construction. What it emits, and whether it repeats its latest theme to
     * late subscribers, decides what each style stream delivers.
     */
    private Observable<ITheme> themeObservable;
    public ConvoThemeStyleViewModel(Observable<ITheme> observable) {
        this.themeObservable = observable;
    }

    @Override
    public void attach(CoreComponent component, INavigator navigator) {
        super.attach(component, navigator);
    }

    @Override
    public Observable<IStyle> backgroundStyle() {
        return themeObservable.map(theme -> theme.getStyleFor(StyleIdentifier.BACKGROUND));
    }

    @Override
    public Observable<IStyle> expressionBarStyle() {
        return themeObservable.map(theme -> theme.getStyleFor(StyleIdentifier.EXPRESSION_BAR));
    }

    @Override
    public Observable<IStyle> incomingMessageStyle() {
        return themeObservable.map(theme -> theme.getStyleFor(StyleIdentifier.INCOMING_MESSAGE));
    }

    @Override
    public Observable<IStyle> outgoingMessageStyle() {
        return themeObservable.map(theme -> theme.getStyleFor(StyleIdentifier.OUTGOING_MESSAGE));
    }

    @Override
    public Observable<IStyle> topbarStyle() {
        return themeObservable.map(theme -> theme.getStyleFor(StyleIdentifier.TOP_BAR));
    }

    @Override
    public Observable<IStyle> chatStyle() {
        return themeObservable.map(theme -> theme.getStyleFor(StyleIdentifier.CHAT));
    }

    @Override
    public Observable<IStyle> statusBarStyle() {
        return themeObservable.map(theme -> theme.getStyleFor(StyleIdentifier.STATUS_BAR));
    }
}
