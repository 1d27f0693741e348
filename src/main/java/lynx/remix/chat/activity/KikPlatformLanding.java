package lynx.remix.chat.activity;

import android.content.Intent;
import android.os.Bundle;

import javax.inject.Inject;

import kik.core.CredentialData;
import kik.core.interfaces.IStorage;
import lynx.remix.chat.fragment.KikConversationsFragment;
import lynx.remix.internal.platform.PlatformHelper;

/**
 * Where content shared into the app from another app arrives. A signed-in user goes on to the conversations list, which offers the contact picker for
 * the pending content; a signed-out user goes to the launcher first.
 */
public class KikPlatformLanding extends KikIqActivityBase {

    @Inject protected IStorage _storage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getCoreComponent().inject(this);
        if (savedInstanceState != null) {
            return;
        }
        // the shared text, picture or video waits for the chat the user picks
        String videoUri = PlatformHelper.inst().takeSharedContent(getIntent(), this, _storage);
        Intent next;
        if (CredentialData.isAuthed(_storage)) {
            next = KActivityLauncher.makeDescriptor(new KikConversationsFragment.FragmentBundle().setShowContactPicker(true)
                    .setVideoUri(videoUri), this).toIntent();
        } else {
            // once signed in, the list offers the picker for the shared content
            next = new Intent(this, IntroActivity.class).putExtra(KikConversationsFragment.FragmentBundle.EXTRA_SHOW_CONTACT_PICKER, true)
                    .putExtra(KikConversationsFragment.FragmentBundle.EXTRA_VIDEO_URI, videoUri);
        }
        if (getIntent().getExtras() != null) {
            Bundle own = next.getExtras();
            next.putExtras(getIntent().getExtras());
            if (own != null) {
                next.putExtras(own);
            }
        }
        next.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(next);
        finish();
    }
}
