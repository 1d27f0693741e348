package lynx.remix.chat.activity;

import android.content.Intent;
import android.os.Bundle;

import javax.inject.Inject;

import kik.core.CredentialData;
import kik.core.interfaces.IStorage;
import lynx.remix.chat.fragment.KikConversationsFragment;

/**
 * The launcher. A logged-in user goes to the conversations list; a logged-out user to the welcome screen (with
 * this intent's extras, e.g. the failed profile/group link flags), and on to the conversations list once the
 * welcome screen closes logged in.
 */
public class IntroActivity extends KikThemeActivity {

    static final int REQUEST_WELCOME = 1;

    @Inject protected IStorage _storage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getCoreComponent().inject(this);
        if (savedInstanceState != null) {
            return;
        }
        if (CredentialData.isAuthed(_storage)) {
            openConversations(KikConversationsFragment.FragmentBundle.EXTRA_ORIGIN_LAUNCHER);
        }
        else {
            Intent welcome = new Intent(this, KikWelcomeFragmentActivity.class);
            if (getIntent().getExtras() != null) {
                welcome.putExtras(getIntent().getExtras());
            }
            startActivityForResult(welcome, REQUEST_WELCOME);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_WELCOME) {
            return;
        }
        if (CredentialData.isAuthed(_storage)) {
            // a sign-up names itself as the origin; a log-in names none
            String origin = data == null ? null : data.getStringExtra(KikConversationsFragment.FragmentBundle.EXTRA_ORIGIN);
            openConversations(origin != null ? origin : KikConversationsFragment.FragmentBundle.EXTRA_ORIGIN_LOGIN);
        }
        else {
            finish();
        }
    }

    private void openConversations(String origin) {
        Intent conversations = KActivityLauncher.makeDescriptor(
                new KikConversationsFragment.FragmentBundle().setOrigin(origin).setVideoUri(getIntent().getStringExtra(
                        KikConversationsFragment.FragmentBundle.EXTRA_VIDEO_URI)).setShowContactPicker(getIntent().getBooleanExtra(
                        KikConversationsFragment.FragmentBundle.EXTRA_SHOW_CONTACT_PICKER, false)), this).toIntent();
        startActivity(conversations);
        finish();
    }
}
