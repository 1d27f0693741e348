package lynx.remix.chat.vm.ConvoThemes;

import com.fenterex.components.CoreComponent;

import java.util.UUID;
import java.util.concurrent.TimeUnit;

import kik.core.datatypes.ConvoId;

import lynx.remix.chat.vm.AbstractViewModel;
import lynx.remix.chat.vm.INavigator;
import lynx.remix.chat.vm.IProgressViewModel;
import lynx.remix.themes.IThemesManager;
import lynx.remix.themes.ThemeTransactionStatus;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Turns one theme's transaction status stream into progress, success, error and visibility flags.
 */
public class ConvoThemeProgressItemViewModel extends AbstractViewModel implements IProgressViewModel {

  private Observable<ThemeTransactionStatus> transactionStatus;

  ConvoThemeProgressItemViewModel(UUID themeId, IThemesManager<ConvoId> convoThemesManager) {
    // The status stream is fetched once. Each getter maps it separately, so every subscriber
    // subscribes to it on its own.
    this.transactionStatus = convoThemesManager.themeTransactionStatus(themeId);
  }

  @Override
  public void attach(CoreComponent component, INavigator navigator) {
    // Injection runs before super.attach so fields are set before the base class uses them.
    component.inject(this);
    super.attach(component, navigator);
  }

  /**
   * @return the portion of the current theme transaction that is complete
   */
  @Override
  public Observable<Float> getProgress() {
    return this.transactionStatus
            .map(ThemeTransactionStatus::percentageComplete);
  }

  /**
   * @return true while the current theme transaction is in progress
   */
  @Override
  public Observable<Boolean> shouldShowProgress() {
    return observeProgressState().map(state -> state == ProgressState.IN_PROGRESS);
  }

  /**
   * @return true if the current theme transaction is done and it was successful
   */
  @Override
  public Observable<Boolean> shouldShowComplete() {
    // REFRESHED emits true, then false two seconds later on the main thread. With concatMap, any
    // following status waits until that delay ends.
    return this.transactionStatus
            .map(s -> s == ThemeTransactionStatus.REFRESHED)
            .concatMap(b -> {
              if (b) {
                  // hide success after 2000ms
                  return Observable.just(false).delay(2, TimeUnit.SECONDS)
                          .observeOn(AndroidSchedulers.mainThread())
                          .startWith(true);
                }
                return Observable.just(false);
            })
            .startWith(false);
  }

  /**
   * @return true if the current theme transaction failed
   */
  @Override
  public Observable<Boolean> shouldShowError() {
    // startWith(false) hides the error before the first status arrives.
    return observeProgressState()
            .map(state -> state == ProgressState.ERROR)
            .startWith(false);
  }

  /**
   * @return true if we should be showing the progress indicator (the thing itself, not the text);
   * false before the transaction starts and two seconds after it completes
   */
  @Override
  public Observable<Boolean> isShown() {
    // The same two-second hide applies on COMPLETE. NOT_STARTED gives false, and every other state
    // gives true.
    return observeProgressState().concatMap(state -> {
      if (state == ProgressState.COMPLETE) {
        // hide successful after 2000ms
        return Observable.just(false).delay(2, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .startWith(true);
      }
      return Observable.just(state != ProgressState.NOT_STARTED);
    }).startWith(false);
  }

  private Observable<ProgressState> observeProgressState() {
    // Statuses not listed fall through to NOT_STARTED.
    return transactionStatus.map(status -> {
      switch (status) {
        case STARTED:
        case PENDING_PRODUCT_JWT_FETCH:
        case PENDING_KIN_PURCHASE:
        case PENDING_UNLOCK_PRODUCT:
        case PENDING_REFRESH_THEME:
          return ProgressState.IN_PROGRESS;
        case PRODUCT_JWT_FETCH_ERROR:
        case KIN_PURCHASE_ERROR:
        case UNLOCK_PRODUCT_ERROR:
        case REFRESH_THEME_ERROR:
          return ProgressState.ERROR;
        case REFRESHED:
          return ProgressState.COMPLETE;
        default:
          return ProgressState.NOT_STARTED;
      }
    });
  }

  private enum ProgressState {
    NOT_STARTED,
    IN_PROGRESS,
    ERROR,
    COMPLETE
  }
}
