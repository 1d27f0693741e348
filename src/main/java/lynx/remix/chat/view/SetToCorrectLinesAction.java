/*
 * An Rx Action0 that, when invoked, calls setToCorrectLines on the BioExpandableView it was
 * created with. create is the only way to build one.
 */
package lynx.remix.chat.view;

import rx.functions.Action0;

final class SetToCorrectLinesAction implements Action0 {
  private final BioExpandableView view;

  private SetToCorrectLinesAction(BioExpandableView view) {
    this.view = view;
  }

  @Override public void call() {
    view.setToCorrectLines();
  }

  static Action0 create(BioExpandableView view) {
    return new SetToCorrectLinesAction(view);
  }
}
