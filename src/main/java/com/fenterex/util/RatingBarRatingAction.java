/*
 * Rx action that sets its RatingBar's rating from each emitted Float; an Integer or Double value
 * fails the cast.
 */
package com.fenterex.util;

import android.widget.RatingBar;

import rx.functions.Action1;

final class RatingBarRatingAction implements Action1 {
  private final RatingBar target;

  private RatingBarRatingAction(RatingBar target) {
    this.target = target;
  }

  static Action1 create(RatingBar target) {
    return new RatingBarRatingAction(target);
  }

  @Override public void call(Object value) {
    target.setRating((float) value);
  }
}
