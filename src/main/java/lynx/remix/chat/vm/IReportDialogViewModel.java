/*
 * Report dialog contract: fixed texts for the title, three options and history, click handlers for
 * each option, Observable selection flags per option, a send action, and a flag for dialogs opened
 * from a group preview.
 */
package lynx.remix.chat.vm;

import rx.Observable;

public interface IReportDialogViewModel extends IViewModel {
    String title();

    String option1Text();

    String option2Text();

    String option3Text();

    String historyText();

    void sendReportAction();

    void onAbuseOptionClicked();

    void onSpamOrOffensiveOptionClicked();

    void onUnwantedOptionClicked();

    void historyClicked();

    Observable<Boolean> abuseSelected();

    Observable<Boolean> spamOrOffensiveSelected();

    Observable<Boolean> unwantedSelected();

    Observable<Boolean> historySelected();

    String getReportBlockButtonText();

    boolean fromGroupPreview();
}
