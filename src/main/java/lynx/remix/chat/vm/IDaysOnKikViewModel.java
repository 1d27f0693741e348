/*
 * Streams whether to show a day-count label, along with its text and its style.
 */
package lynx.remix.chat.vm;

import kik.core.themes.items.IStyle;

import rx.Observable;

public interface IDaysOnKikViewModel extends IViewModel {
    Observable<Boolean> shouldShowDaysOnKik();
    Observable<String> daysOnKik();
    Observable<IStyle> style();
}
