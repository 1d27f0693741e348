/*
 * Base for rows in a profile's action list. It supplies defaults for a plain, enabled,
 * always-visible row with no subtitle. Text colour is derived from the isDestructive and
 * isCreative flags that subclasses override.
 */
package lynx.remix.chat.vm.profile;

import lynx.remix.R;
import lynx.remix.chat.vm.AbstractResourceViewModel;

import rx.Observable;

public abstract class AbstractActionItemViewModel extends AbstractResourceViewModel implements IActionItemViewModel {
  
  @Override
  public long getId() {
    // The id comes from hashCode, so unless a subclass overrides hashCode, each instance gets its
    // own identity-based id.
    return hashCode();
  }
  
  @Override
  public boolean isCreative() {
    return false;
  }

  @Override
  public boolean isDestructive() {
    return false;
  }

  @Override
  public Observable<String> subtitle() {
    return null;
  }

  @Override
  public Observable<Boolean> visibility() {
    return Observable.just(true);
  }

  @Override
  public Observable<Integer> imageLevel() {
    return Observable.just(0);
  }

  @Override
  public Observable<Integer> textColor() {
    // Destructive is checked first, so a row that is both destructive and creative shows the
    // warning red.
    if (isDestructive())
      return Observable.just(_resources.getColor(R.color.warning_red));
    else if (isCreative())
      return Observable.just(_resources.getColor(R.color.kik_blue));
    else
      return Observable.just(_resources.getColor(R.color.text_primary));
  }

  @Override
  public Observable<Boolean> isEnabled() {
    return Observable.just(true);
  }

}
