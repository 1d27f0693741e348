/*
 * Defines what a presenter can ask of an inline bot suggestion list: attaching its adapter,
 * showing results or a loading, error or empty state, hiding, and resizing on configuration or
 * tray changes.
 */
package lynx.remix.chat.view;

import com.fenterex.view.adapters.InlineBotSuggestionAdapter;

import java.util.List;

import kik.core.datatypes.KikContact;

public interface InlineBotView {

    void setInlineAdapter(InlineBotSuggestionAdapter itemListAdapter);

    void showInlineBotList(List<KikContact> botResults);

    boolean isVisible();

    void hideList();

    void showLoadingState();

    void showErrorState();

    void showNoResultsState();

    void configurationChanged();

    void setMediaTrayVisible(boolean visible);
}
