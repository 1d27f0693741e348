/*
 * Blocking "update required" dialog that shows a message from its arguments and logs an analytics
 * event when it is created. Its button opens the app's store listing and logs a second event.
 * Arguments reach fragmentBundle only through the setArguments override, so they must be set that
 * way before onCreate reads the source name.
 */
package lynx.remix.chat.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.fenterex.ui.fragment.FragmentBase;
import com.fenterex.util.AndroidBuildInfo;
import com.zenlafen.remix.Mixpanel;

import javax.inject.Inject;

import lynx.remix.R;
import lynx.remix.chat.ICoreComponentProvider;
import lynx.remix.util.KikBuildInfo;

public class DeprecatedDescriptiveDialogFragment extends DescriptiveDialogFragment {

  @Inject
  protected Mixpanel _mixpanel;

  private final FragmentBundle fragmentBundle = new FragmentBundle();
  private AndroidBuildInfo buildInfo;

  public static class FragmentBundle extends FragmentBase.FragmentBundle {
    public FragmentBundle setMessage(String message) {
      putString("deprecated.dialog.message", message);
      return this;
    }
    public FragmentBundle setSourceFragmentName(String source) {
      putString("deprecated.dialog.source", source);
      return this;
    }
    public String getMessage() {
      return getString("deprecated.dialog.message");
    }
    public String getSourceFragmentName() {
      return getString("deprecated.dialog.source");
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    ((ICoreComponentProvider) getActivity().getApplication()).getCoreComponent().inject(this);
    super.onCreate(savedInstanceState);

    buildInfo = new KikBuildInfo(getActivity());
    // The event carries the app version from buildInfo and the source fragment name supplied by
    // the caller.
    _mixpanel.track("Update Required Dialog Shown")
        .put("Version", buildInfo.getVersion())
        .put("Source", fragmentBundle.getSourceFragmentName())
        .forwardToAugmentum()
        .send();
  }

  @Override
  public void setArguments(Bundle args) {
    super.setArguments(args);
    // Keeps fragmentBundle reading the same arguments the fragment holds.
    fragmentBundle.setBundle(args);
  }

  @Override
  protected String getTitleText() {
    return getResources().getString(R.string.title_update_required);
  }

  @Override
  protected String getDescriptiveText() {
    return fragmentBundle.getMessage();
  }

  @Override
  protected String getButtonText() {
    return getResources().getString(R.string.title_update);
  }

  @Override
  protected void onButtonClick() {
    Intent intent = new Intent(Intent.ACTION_VIEW);
    // The market scheme is handed to whichever installed app handles it.
    intent.setData(Uri.parse("market://details?id=lynx.remix"));
    try {
      startActivity(intent);
    }
    catch (ActivityNotFoundException e) {
      // No app can show the store listing; keep the dialog up.
    }

    // Sent whether or not the store listing opened.
    _mixpanel.track("Update Required Update Tapped")
        .forwardToAugmentum()
        .send();
  }

  @Override
  protected int getIconDrawable() {
    return R.drawable.img_dialog_update_kik;
  }
}
