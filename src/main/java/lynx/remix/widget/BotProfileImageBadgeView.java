/*
 * Shows a bot badge from a badge view model. setModel subscribes to the model's badge-type stream,
 * maps each type to a drawable for the model's badge size, and sets it on the main thread. A new
 * model or detaching from the window ends the previous subscription.
 */
package lynx.remix.widget;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.fenterex.util.AndroidImmediateScheduler;

import lynx.remix.R;
import lynx.remix.chat.vm.IBadgeViewModel;

import rx.Subscription;
import rx.schedulers.Schedulers;

/**
 * Small view to handle showing the right badge for a bot avatar
 */

public class BotProfileImageBadgeView extends AppCompatImageView
{
   private IBadgeViewModel model;
   private Subscription badgeSubscription;

   public BotProfileImageBadgeView(final Context context)
   {
      super(context);
   }

   public BotProfileImageBadgeView(final Context context, final AttributeSet attrs)
   {
      super(context, attrs);
   }

   public BotProfileImageBadgeView(final Context context, final AttributeSet attrs, final int defStyleAttr)
   {
      super(context, attrs, defStyleAttr);
   }

   public void setModel(final IBadgeViewModel model) {
      // The earlier subscription ends before the null check. A null model therefore stops updates
      // but keeps the current image and the previous model.
      if (badgeSubscription != null) {
         badgeSubscription.unsubscribe();
      }

      if (model == null)
      {
         return;
      }

      this.model = model;

      // Errors become BADGE_TYPE_NONE, which resolves to 0. The subscription is made on the io
      // scheduler, and each resulting id is set on the main thread.
      badgeSubscription = model
      .badgeType()
      .onErrorReturn((e) -> IBadgeViewModel.BadgeType.BADGE_TYPE_NONE)
      .map(this::resolveBadgeDrawable)
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidImmediateScheduler.mainThread())
      .subscribe(this::setImageResource);
   }


   @Override
   protected void onDetachedFromWindow()
   {
      super.onDetachedFromWindow();
      // After detaching, the badge stops updating until setModel is called again.
      if (badgeSubscription != null) {
         badgeSubscription.unsubscribe();
      }
   }

   @DrawableRes
   private int resolveBadgeDrawable(IBadgeViewModel.BadgeType type)
   {
      // The size is read from the model on every emission, so a size change takes effect with the
      // next badge type.
      final IBadgeViewModel.BadgeSize size = model.badgeSize();

      // BADGE_SIZE_SMALL uses the selector drawables, and every other size uses the large ones.
      // For either size, any type other than a trusted or plain bot returns 0 instead of a
      // drawable id.
      switch (size) {
         case BADGE_SIZE_SMALL:
            switch (type) {
               case BADGE_TYPE_TRUSTED_BOT:
                  return R.drawable.conversations_is_bot_kin_trusted_selector;
               case BADGE_TYPE_ANY_BOT:
                  return R.drawable.conversations_is_bot_selector;
               default:
                  return 0;
            }
         default:
           switch (type) {
             case BADGE_TYPE_TRUSTED_BOT:
               return R.drawable.kin_trusted_bot_profile_image_badge_large;
             case BADGE_TYPE_ANY_BOT:
               return R.drawable.ic_verified_large;
             default:
               return 0;
           }
      }
   }
}
