/*
 * Reports whether a list item is the first or the last entry of its section.
 */
package lynx.remix.chat.vm;

public interface ISectionedListItemViewModel {
    boolean isFirstInSection();

    boolean isLastInSection();
}
