package lynx.remix.chat.vm;

import rx.Observable;
import rx.subjects.BehaviorSubject;
import rx.subjects.PublishSubject;

/**
 * One radio option. Checking it tells the parent through the shared selection subject.
 */
public class DialogRadioOptionViewModel extends AbstractViewModel implements IDialogRadioOptionViewModel{

    private BehaviorSubject<Boolean> checkedSubject = BehaviorSubject.create();
    private final DialogViewModel.ActionViewModel action;
    private final PublishSubject<String> selectionSubject;

    public DialogRadioOptionViewModel(DialogViewModel.ActionViewModel action, PublishSubject<String> selectionSubject) {
        this.action = action;
        // Starts checked when the action is marked default-on.
        this.checkedSubject.onNext(action.defaultOn());
        this.selectionSubject = selectionSubject;
    }

    @Override
    public String text() {
        return action.title();
    }

    @Override
    public Observable<Boolean> checked() {
        // Repeated equal states are dropped, so views only see real changes.
        return checkedSubject.distinctUntilChanged();
    }

    @Override
    public void optionChecked() {
        // Publishes the title before checking itself. The parent then unchecks every other option.
        selectionSubject.onNext(action.title());
        checkedSubject.onNext(true);
    }

    @Override
    public void uncheck(){
        checkedSubject.onNext(false);
    }

    @Override
    public DialogViewModel.ActionViewModel getAction() {
        return action;
    }

    /**
     * Based on the action object's hash, so each option keeps its id for its lifetime.
     */
    @Override
    public long getId() {
        return action.hashCode();
    }
}
