/*
 * Serves a card page's requests for a contact and for sharing. pickContact starts the send-to
 * screen for a result, with automatic chat opening turned off, and maps the bundle it hands back
 * to a contact id. shareLink builds a plain-text send intent and shows it in a chooser. Both work
 * through the activity given at construction.
 */
package lynx.remix.apps;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.fenterex.cards.web.BrowserUrlProvider;
import com.fenterex.cards.web.DialogDelegate;
import com.fenterex.cards.web.StackTypeProvider;
import com.fenterex.cards.web.WebViewBrowserMetadataPlugin;
import com.fenterex.cards.web.kik.KikPluginImpl;
import com.fenterex.events.Promise;
import com.fenterex.events.Promises;

import kik.core.interfaces.IProfile;
import lynx.remix.R;
import lynx.remix.chat.activity.KActivityLauncher;
import lynx.remix.chat.fragment.SendToFragment;

/**
 * The app's screens that the Kik plugin opens for a card: the contact picker and the share sheet.
 */
public class KikCardsImpl implements KikPluginImpl {
    /** The key under which the contact picker hands back the picked contact. */
    private static final String RESULT_CONTACT_JID = "chatContactJID";

    private final Activity activity;
    private final StackTypeProvider stackTypeProvider;
    private final DialogDelegate dialogDelegate;
    private final IProfile profile;
    private final WebViewBrowserMetadataPlugin metadata;
    private final BrowserUrlProvider urlProvider;

    public KikCardsImpl(Activity activity, StackTypeProvider stackTypeProvider, DialogDelegate dialogDelegate, IProfile profile,
                        WebViewBrowserMetadataPlugin metadata, BrowserUrlProvider urlProvider) {
        this.activity = activity;
        this.stackTypeProvider = stackTypeProvider;
        this.dialogDelegate = dialogDelegate;
        this.profile = profile;
        this.metadata = metadata;
        this.urlProvider = urlProvider;
    }

    @Override
    public Promise<String> pickContact() {
        // Turning automatic chat opening off means picking a contact does not also open a chat
        // with it; the picked result arrives later through the returned promise.
        Promise<Bundle> picked = KActivityLauncher.makeDescriptor(
                new SendToFragment.FragmentBundle().setAutomaticallyOpenChat(false), activity).startForResult();
        return Promises.apply(picked, result -> {
            // A null bundle and a bundle without RESULT_CONTACT_JID are both treated as no contact
            // picked, so the exception below is thrown rather than null handed back.
            String jid = result == null ? null : result.getString(RESULT_CONTACT_JID);
            if (jid == null) {
                throw new IllegalStateException("No contact picked");
            }
            return jid;
        });
    }

    @Override
    public void shareLink(String title, String text, String url) {
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain");
        // A null title adds no subject extra at all.
        if (title != null) {
            send.putExtra(Intent.EXTRA_SUBJECT, title);
        }
        // With no text the body is only the url; otherwise the text and url go on two lines, so
        // text "x" with url "y" gives "x\ny".
        send.putExtra(Intent.EXTRA_TEXT, text == null || text.isEmpty() ? url : text + "\n" + url);
        activity.startActivity(Intent.createChooser(send, activity.getString(R.string.cards_share_link_title)));
    }
}
