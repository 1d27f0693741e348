/*
 * Fixed layout for a dialog with a title, a description, an icon and one button. Subclasses supply
 * the contents through the abstract getters, and the button click goes to onButtonClick.
 * onCreateView is final, so subclasses cannot change the layout, and it makes the dialog
 * non-cancellable. The icon is hidden in landscape and shown otherwise, both at creation and on
 * configuration changes.
 */
package lynx.remix.chat.fragment;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import lynx.remix.R;
import lynx.remix.util.ViewUtils;
import lynx.remix.widget.RobotoTextView;

public abstract class DescriptiveDialogFragment extends CustomDialogFragment {

  @BindView(R.id.descriptive_title)
  protected RobotoTextView _titleTextView;

  @BindView(R.id.descriptive_description)
  protected RobotoTextView _descriptionTextView;

  @BindView(R.id.descriptive_icon)
  protected ImageView _iconImageView;

  @BindView(R.id.descriptive_button)
  protected Button _button;

  protected abstract String getTitleText();
  protected abstract String getDescriptiveText();
  protected abstract String getButtonText();
  protected abstract void onButtonClick();
  @DrawableRes
  protected abstract int getIconDrawable();

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);
    final View descriptiveDialogView = inflater.inflate(R.layout.descriptive_dialog, container, false);
    // Must run before the bound fields below are used, or they would still be null.
    ButterKnife.bind(this, descriptiveDialogView);

    _titleTextView.setText(getTitleText());
    _descriptionTextView.setText(getDescriptiveText());
    // Clicks reach onButtonClick through ViewUtils.DebouncedClickListener's onDebouncedClick.
    _button.setOnClickListener(new ViewUtils.DebouncedClickListener() {
      @Override
      public void onDebouncedClick() {
        DescriptiveDialogFragment.this.onButtonClick();
      }
    });
    _button.setText(getButtonText());
    _iconImageView.setImageDrawable(getResources().getDrawable(getIconDrawable()));

    // Back presses and outside taps cannot dismiss the dialog; only code can.
    setCancelable(false);

    updateIconVisibility(getResources().getConfiguration().orientation);

    return descriptiveDialogView;
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);

    updateIconVisibility(newConfig.orientation);
  }

  private void updateIconVisibility(int orientation) {
    if(orientation == Configuration.ORIENTATION_LANDSCAPE) {
      ViewUtils.setGoneAndCancelClicks(_iconImageView);
    } else {
      ViewUtils.setVisible(_iconImageView);
    }
  }
}
