/*
 * Stacks four child states in one FrameLayout and shows exactly one at a time: searching, a
 * message, timed out, or the found contact's row. show sets the chosen child VISIBLE and the rest
 * GONE. The caller first calls setUsernameAndRetryContext, then one of the show methods.
 * foundContact is set only by showContactFound and cleared by every other state, so row taps and
 * getFoundViewAssociatedContact report a contact only while the found row is showing. Subclasses
 * hook in through addFoundAccessory during construction and through onContactShown just before the
 * found row appears.
 */
package lynx.remix.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fenterex.cache.ContactImageView;
import com.fenterex.cache.KikVolleyImageLoader;
import com.fenterex.components.CoreComponent;
import com.zenlafen.remix.Mixpanel;

import java.util.Set;

import kik.core.datatypes.KikContact;
import kik.core.interfaces.IProfile;
import lynx.remix.R;
import lynx.remix.chat.KikApplication;
import lynx.remix.chat.vm.INavigator;

/**
 * The "not chatting with" cell of a contact list: the result of looking up the typed username on
 * the server. It shows one state at a time: searching, not found, not selectable, timed out (tap
 * to retry) or the contact found (tap to pick it).
 */
public class ContactSearchView extends FrameLayout {

    /** Told when the found contact is tapped. */
    public interface ContactClickedListener {
        void onContactClicked(KikContact contact);
    }

    private final LinearLayout searchingView;
    private final TextView searchingText;
    private final TextView messageText;
    private final TextView timedOutText;
    private final LinearLayout foundView;
    /**
     * Protected so subclasses can reach the picture view.
     */
    protected final ContactImageView foundImage;
    private final TextView foundName;
    private final TextView foundUsername;

    /**
     * Starts empty so the state texts never format a null username.
     */
    private String username = "";
    private KikContact foundContact;
    private ContactClickedListener contactClickedListener;
    private Set<String> selectedJids;
    private boolean selectionEnabled;

    public ContactSearchView(Context context) {
        this(context, null);
    }

    public ContactSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int padding = KikApplication.dipToPixels(16);
        // Half the side padding above and below.
        setPadding(padding, padding / 2, padding, padding / 2);

        searchingView = new LinearLayout(context);
        searchingView.setOrientation(LinearLayout.HORIZONTAL);
        searchingView.setGravity(Gravity.CENTER_VERTICAL);
        ProgressBar progress = new ProgressBar(context);
        progress.setIndeterminate(true);
        int progressSize = KikApplication.dipToPixels(24);
        searchingView.addView(progress, new LinearLayout.LayoutParams(progressSize, progressSize));
        searchingText = new TextView(context);
        searchingText.setPadding(padding / 2, 0, 0, 0);
        searchingView.addView(searchingText);
        addView(searchingView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        messageText = new TextView(context);
        addView(messageText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        timedOutText = new TextView(context);
        addView(timedOutText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        foundView = new LinearLayout(context);
        foundView.setOrientation(LinearLayout.HORIZONTAL);
        foundView.setGravity(Gravity.CENTER_VERTICAL);
        foundImage = new ContactImageView(context);
        // The placeholder resource is set before any contact arrives.
        foundImage.setNullResource(R.drawable.prof_pic_placeholder);
        int imageSize = KikApplication.dipToPixels(40);
        foundView.addView(foundImage, new LinearLayout.LayoutParams(imageSize, imageSize));
        LinearLayout names = new LinearLayout(context);
        names.setOrientation(LinearLayout.VERTICAL);
        names.setPadding(padding / 2, 0, 0, 0);
        foundName = new TextView(context);
        foundUsername = new TextView(context);
        names.addView(foundName);
        names.addView(foundUsername);
        foundView.addView(names, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        // This runs inside this constructor, before the subclass's own field initialisers. A
        // subclass field that has an initialiser would overwrite whatever this call assigned to
        // it.
        addFoundAccessory(foundView);
        foundView.setOnClickListener(v -> {
            // Guarded because the row can be tapped before a contact is set or a listener
            // attached.
            if (foundContact != null && contactClickedListener != null) {
                contactClickedListener.onContactClicked(foundContact);
            }
        });
        addView(foundView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        // Starts in the searching state, so only one child is visible instead of all four on top
        // of each other.
        showLoading();
    }

    /** Subclasses add a view at the end of the found contact's row. */
    protected void addFoundAccessory(LinearLayout foundRow) {
    }

    public void setContactClickedListener(ContactClickedListener listener) {
        contactClickedListener = listener;
    }

    /** The set of picked JIDs the list shares; a found contact in it shows as picked. */
    public void setSelectedJids(Set<String> selectedJids) {
        // The list's set is kept by reference, so its later changes are seen the next time a
        // contact is shown.
        this.selectedJids = selectedJids;
    }

    protected Set<String> getSelectedJids() {
        return selectedJids;
    }

    public void setSelectionEnabled(boolean selectionEnabled) {
        // Stored only; nothing here reads it apart from isSelectionEnabled.
        this.selectionEnabled = selectionEnabled;
    }

    public boolean isSelectionEnabled() {
        return selectionEnabled;
    }

    /** The retry tap of the timed-out state gets the username as its view's tag. */
    public void setTimedOutRetryListener(View.OnClickListener listener) {
        timedOutText.setOnClickListener(listener);
    }

    /** The username the next states are about; also the tag the retry tap reads. */
    public void setUsernameAndRetryContext(String username) {
        this.username = username == null ? "" : username;
        // The tag lets one shared retry listener read the username from the clicked view.
        timedOutText.setTag(this.username);
        // The searching and timed-out texts are built now. Calling this again updates them, but
        // not a not-found or not-selectable message already on screen, since those are formatted
        // when shown.
        searchingText.setText(getContext().getString(R.string.contact_search_searching, this.username));
        timedOutText.setText(getContext().getString(R.string.contact_search_timed_out, this.username));
    }

    public void showLoading() {
        foundContact = null;
        show(searchingView);
    }

    public void showNotFound() {
        foundContact = null;
        // The username is read at this point, so setUsernameAndRetryContext must come first for
        // the message to name the right user.
        messageText.setText(getContext().getString(R.string.contact_search_not_found, username));
        show(messageText);
    }

    public void showNotSelectable() {
        foundContact = null;
        messageText.setText(getContext().getString(R.string.contact_search_not_selectable, username));
        show(messageText);
    }

    public void showTimedOut() {
        foundContact = null;
        show(timedOutText);
    }

    public void showContactFound(KikContact contact, KikVolleyImageLoader imageLoader, IProfile profile,
                                 Mixpanel mixpanel, CoreComponent coreComponent, INavigator navigator) {
        foundContact = contact;
        foundImage.setContact(contact, imageLoader, profile, mixpanel);
        foundName.setText(contact.getDisplayName());
        foundUsername.setText(contact.getUserName());
        // Called before show so a subclass can set its row's state, such as the check box, while
        // the row is still hidden.
        onContactShown(contact);
        show(foundView);
    }

    /** Called when a found contact is shown, before the row becomes visible. */
    protected void onContactShown(KikContact contact) {
    }

    /** The contact the found state shows, or null in the other states. */
    public KikContact getFoundViewAssociatedContact() {
        return foundContact;
    }

    private void show(View state) {
        // Compares by identity; passing a view that is none of the four children hides them all.
        searchingView.setVisibility(state == searchingView ? VISIBLE : GONE);
        messageText.setVisibility(state == messageText ? VISIBLE : GONE);
        timedOutText.setVisibility(state == timedOutText ? VISIBLE : GONE);
        foundView.setVisibility(state == foundView ? VISIBLE : GONE);
    }
}
