/*
 * Conversation row contract that adds a countdown timer, a badge and conversation info to a list
 * item. The timer is a BehaviorSubject, so holders can both read it and push values into it.
 */
package lynx.remix.chat.vm;

import kik.core.datatypes.ConversationInfoHolder;

import rx.Observable;
import rx.subjects.BehaviorSubject;

public interface IConversationListItemViewModel extends IListItemViewModel {
    Observable<Boolean> showTimer();
    BehaviorSubject<Long> timer();
    Observable<Boolean> timerWarning();
    Long timerDuration();
    IBadgeViewModel botBadgeViewModel();
    ConversationInfoHolder getConvoInfoHolder();

}
