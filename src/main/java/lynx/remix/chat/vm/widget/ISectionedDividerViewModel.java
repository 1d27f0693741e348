/*
 * Lets a list ask whether a given position is the last in its section.
 */
package lynx.remix.chat.vm.widget;

public interface ISectionedDividerViewModel {
    boolean isLastPositionInSection(int position);
}
