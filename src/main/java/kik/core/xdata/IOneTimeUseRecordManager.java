/*
 * Declares reads and writes for a set of per-user flags that record whether a tutorial, tooltip,
 * dialog or terms screen has been shown or accepted, plus one bins value for the public group DM
 * tooltip. Getters return either a Promise for a single answer or an Observable for a stream, and
 * each setter returns void without a result. oneTimeUseDataChanged signals edits, and
 * oneTimeStatusObservable turns any flag read into a stream.
 */
package kik.core.xdata;

import com.fenterex.events.Promise;
import com.fenterex.xdata.model.onetimeuserecords.XOneTimeUseRecords;

import rx.Observable;
import rx.functions.Func0;

public interface IOneTimeUseRecordManager
{
    /**
     * In OneTimeUseRecordManager this emits one null right away on subscribe, then one null after
     * each setter's write.
     */
    Observable<Void> oneTimeUseDataChanged();

    Promise<Boolean> getPublicGroupsTutorialShown();

    Observable<Boolean> getPublicGroupsTutorialShownObservable();

    void setPublicGroupsTutorialShown(boolean val);

    Promise<Boolean> getPullToSearchTutorialShown();

    void setPullToSearchTutorialShown(boolean val);

    Promise<Boolean> getNewChatsReadReceiptsTutorialShown();

    void setNewChatsReadReceiptsTutorialShown(boolean val);

    Promise<Boolean> getPublicGroupsUgcDialogueShown();

    void setPublicGroupsUgcDialogueShown(boolean val);

    Promise<Boolean> getEmojiStatusSettingsTooltipShown();

    void setEmojiStatusSettingsTooltipShown(boolean val);

    Promise<Boolean> getSuggestedResponsesTooltipShown();

    void setSuggestedResponsesTooltipShown(boolean val);

    Observable<XOneTimeUseRecords.PGDMTooltipShownBins> getPublicGroupDmTooltipShown();

    /**
     * In OneTimeUseRecordManager the given bins overwrite the stored value; nothing is merged.
     */
    void addPublicGroupDmTooltipShown(XOneTimeUseRecords.PGDMTooltipShownBins pgdmTooltipShownBins);

    Promise<Boolean> getPrivacyControlPublicGroupDirectMessagesModalShown();

    void setPrivacyControlPublicGroupDirectMessagesModalShown(boolean val);

    Observable<Boolean> getSetThemeTooltipShown();

    void setSetThemeTooltipShown(boolean val);

    Promise<Boolean> getKinMarketplaceShown();

    Observable<Boolean> getKinMarketplaceShownObservable();

    void setKinMarketplaceShown(boolean val);

    Observable<Boolean> getMeetNewPeopleTermsAccepted();

    void setMeetNewPeopleTermsAccepted(boolean val);

    Observable<Boolean> getMeetNewPeopleShareUsernameModalShown();

    void setMeetNewPeopleShareUsernameModalShown(boolean val);

    Observable<Boolean> getMeetNewPeopleAddFriendModalShown();

    void setMeetNewPeopleAddFriendModalShown(boolean val);

    Observable<Boolean> getTippingAdminTooltipShown();

    void setTippingAdminTooltipShown(boolean val);

    Observable<Boolean> getFirstTimeTippingScreenShown();

    void setFirstTimeTippingScreenShown(boolean val);

    Observable<Boolean> getBotInGroupTooltipShownObservable();

    void setBotInGroupTooltipShown(boolean val);

    Observable<Boolean> getMatchingBarShownObservable();

    void setMatchingBarShown(boolean val);

    Observable<Boolean> getMeetNewPeopleKinRewardDialogShown();

    void setMeetNewPeopleKinRewardDialogShown(boolean val);

    /**
     * func is called again on every change, so it should read the current state rather than
     * capture a value; a null result is reported as false.
     */
    Observable<Boolean> oneTimeStatusObservable(Func0<Boolean> func);
}
