/*
 * Base for profile action rows that act as on/off switches. A PublishSubject carries each new
 * value, and a subscription made in the constructor mirrors it into the checked field. Taps flip
 * that field, and changed() lets outside code push values in.
 */
package lynx.remix.chat.vm.profile;

import android.support.annotation.CallSuper;

import rx.Observable;
import rx.functions.Action1;
import rx.subjects.PublishSubject;

public abstract class AbstractToggleItemViewModel extends AbstractActionItemViewModel implements IToggleItemViewModel {
  private boolean checked;
  private PublishSubject<Boolean> toggleSubject = PublishSubject.create();
  
  public AbstractToggleItemViewModel() {
    // Every emission, from a tap or from changed(), updates checked, so the next tap flips the
    // latest value.
    getLifecycleSubscription().add(toggleSubject.subscribe(b -> checked = b));
  }
  
  @Override
  public void tapped() {
    toggled();
  }
  
  @CallSuper
  protected void toggled() {
    // Subclasses overriding this must call super, or the toggle value is never emitted.
    toggleSubject.onNext(!checked);
  }
  
  @Override
  public Observable<Boolean> selected() {
    // Repeated equal values are dropped. There is no initial value, so nothing is emitted until
    // the first toggle or change.
    return toggleSubject
        .distinctUntilChanged();
  }

  @Override
  public Action1<Boolean> changed() {
    return b -> toggleSubject.onNext(b);
  }

}
