/*
 * A rounded, outlined image tile for the theme picker. It inflates a data-bound layout that holds
 * the preview image, loads that image from a URL or a bundled default, and draws an outline mask
 * whose variant depends on whether the outline is enabled. The mask is chosen once, at the first
 * draw, so setViewOutline must run before that draw for its flag to affect the mask. A press
 * animator is attached after the first layout on M, and straight away on other versions from
 * Lollipop up.
 */
package lynx.remix.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.fenterex.modules.GlideApp;
import com.fenterex.sdkutils.DeviceVersion;

import lynx.remix.R;
import lynx.remix.chat.KikApplication;
import lynx.remix.chat.vm.IProgressViewModel;
import lynx.remix.databinding.ViewConvoThemePickerItemBinding;
import lynx.remix.util.ViewUtils;

public class ThemePickerItemOutline
  extends AbstractRoundedEdgesOutlineImage
{
  private static final int activeOutlineColor = KikApplication.getColorFromResource(R.color.kik_blue);
  private ViewConvoThemePickerItemBinding binding;
  private boolean outlineEnabled;
  
  public ThemePickerItemOutline(Context context)
  {
    super(context);
    setupPressAnimator();
  }
  
  @Override
  protected void dispatchDraw(Canvas canvas)
  {
    // The mask is created only once; a later setViewOutline call changes the outline colour but
    // not the mask already chosen.
    if (getMask() == null)
    {
      if (!outlineEnabled) {
        setMask(new RoundedEdgesOutlineLayout.DrawingMask(R.drawable.theme_picker_outline_mask_default, R.drawable.theme_picker_outline_mask_thin));
      } else {
        setMask(new RoundedEdgesOutlineLayout.DrawingMask(R.drawable.theme_picker_outline_mask_default, R.drawable.theme_picker_outline_mask));
      }
    }
    super.dispatchDraw(canvas);
  }
  
  @Override
  public ImageView getImageView()
  {
    return binding.themeImage;
  }
  
  @Override
  public void inflateLayout()
  {
    // The layout is inflated and attached to this view; getImageView, bindModel and
    // setThemePreviewImage all read binding, so this must run before any of them.
    binding = ViewConvoThemePickerItemBinding.inflate(LayoutInflater.from(getContext()), this, true);
  }
  
  public void bindModel(IProgressViewModel progressViewModel) {
    binding.setProgressViewModel(progressViewModel);
  }
  
  private void setupPressAnimator() {
      ViewTreeObserver viewTreeObserver = getViewTreeObserver();
      // On M, the animator is set on this view one layout pass later, after a further 100 ms
      // delay; the listener removes itself, so this happens only once.
      if (DeviceVersion.is(Build.VERSION_CODES.M))
      {
          viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
          {
              @Override
              public void onGlobalLayout()
              {
                  postDelayed(new Runnable()
                  {
                      @Override
                      public void run()
                      {
                          ViewUtils.safeSetStateListAnimator(ThemePickerItemOutline.this, R.animator.theme_picker_button_press);
                      }
                  }, 100L);
                  getViewTreeObserver().removeOnGlobalLayoutListener(this);
              }
          });
          return;
      }
      // Other versions from Lollipop up set the animator at once, on the root view; older versions
      // get no press animator.
      if (DeviceVersion.atLeast(Build.VERSION_CODES.LOLLIPOP))
      {
          ViewUtils.safeSetStateListAnimator(getRootView(), R.animator.theme_picker_button_press);
      }
  }

    
  protected void setDefaultItemView() {
    // This marker string makes setThemePreviewImage use the bundled default drawable instead of
    // loading from a URL.
    setThemePreviewImage("DEFAULT_BACKGROUND");
    setViewOutline(true);
  }
  
  protected void setViewOutline(Boolean enabled) {
    // A null flag counts as disabled, which gives an outline that is off and white.
    boolean enabledValue = false;
    if (enabled != null) {
      enabledValue = enabled.booleanValue();
    }
    outlineEnabled = enabledValue;
    if ((enabled != null) && (enabled.booleanValue())) {
      setOutlineColor(activeOutlineColor);
      return;
    }
    setOutlineColor(Color.WHITE);
  }

  
  protected void setThemePreviewImage(String imageUrl) {
    // A null or empty URL leaves the current image untouched.
    if ((imageUrl == null) || (imageUrl.isEmpty())) {
      return;
    }
    
    if (imageUrl.equals("DEFAULT_BACKGROUND")) {
      binding.themeImage.setImageResource(R.drawable.kik_default);
      return;
    }

    // Glide loads skip the memory cache and show the skeleton colour until the image arrives.
    GlideApp.with(getContext())
    .load(imageUrl)
    .skipMemoryCache(true)
    .placeholder(R.color.skeleton_state_color)
    .into(binding.themeImage);
  }
}
