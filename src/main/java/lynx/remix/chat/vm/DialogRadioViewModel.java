package lynx.remix.chat.vm;

import com.fenterex.components.CoreComponent;

import java.util.List;

import javax.inject.Inject;

import kik.core.interfaces.IConversation;

import rx.subjects.PublishSubject;

/**
 * Single-choice list of dialog actions. The chosen action only runs on runSelectedItem().
 */
public class DialogRadioViewModel extends AbstractListViewModel<IDialogRadioOptionViewModel> implements IDialogRadioViewModel {

    private final List<DialogViewModel.ActionViewModel> options;
    private final PublishSubject<String> selectionSubject = PublishSubject.create();
    private DialogViewModel.ActionViewModel selectedAction;
    @Inject IConversation conversation;


    public DialogRadioViewModel(List<DialogViewModel.ActionViewModel> options){
        this.options = options;

        // The first default-on action is the initial choice. With none marked, nothing is
        // selected.
        for(DialogViewModel.ActionViewModel action : options){
            if(action.defaultOn()){
                this.selectedAction = action;
                break;
            }
        }

        // Subscribed at construction. Options are matched by title, so titles must be unique.
        // Selecting the same title twice emits nothing the second time.
        getLifecycleSubscription().add(selectionSubject.distinctUntilChanged().subscribe(selectedTitle -> {
            for(IDialogRadioOptionViewModel vm : allLivingViewModels()){
                if(vm.text().equals(selectedTitle)){
                    selectedAction = vm.getAction();
                }else{
                    vm.uncheck();
                }
            }
        }));
    }

    @Override
    public void attach(CoreComponent comp, INavigator nav) {
        // Fields are injected before the base attach runs.
        comp.inject(this);
        super.attach(comp, nav);
    }

    @Override
    public int size() {
        return options.size();
    }

    @Override
    protected DialogRadioOptionViewModel createItemViewModel(int i) {
        DialogViewModel.ActionViewModel action = options.get(i);
        return new DialogRadioOptionViewModel(action, selectionSubject);
    }

    @Override
    protected String getUniqueIdentifierForIndex(int idx) {
        // Titles double as identifiers, which is another reason they must be unique.
        return options.get(idx).title();
    }

    @Override
    public void runSelectedItem(){
        // Does nothing when no option was ever chosen or marked default.
        if(selectedAction != null) {
            selectedAction.performAction();
        }
    }
}
