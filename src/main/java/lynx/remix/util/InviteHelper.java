/*
 * Starts a friend invite by email or SMS through system intents. The message text comes from
 * string resources, filled with the friend's first name twice and the referring username prefixed
 * with '?'. Each method returns false when no activity can take the intent and true once one has
 * started.
 */
package lynx.remix.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import lynx.remix.R;

public class InviteHelper {

    public static boolean inviteFriendViaEmail( Context context, String friendsFirstName,
                                                String friendsEmail, String myReferringUsername ) {
        // The address goes both into the mailto URI and into EXTRA_EMAIL.
        Intent sendIntent = new Intent( Intent.ACTION_SENDTO, Uri.fromParts("mailto",friendsEmail, null));
        sendIntent.putExtra( Intent.EXTRA_EMAIL, new String[] { friendsEmail } );
        sendIntent.putExtra( Intent.EXTRA_SUBJECT,
                             context.getString( R.string.invite_friend_email_subject ) );
        sendIntent.putExtra( Intent.EXTRA_TEXT, context.getString( R.string.invite_friend_email_body, friendsFirstName, friendsFirstName, "?" + myReferringUsername ) );

        // NEW_TASK lets a context that is not an Activity start the intent. It is added to the
        // chooser as well, because the chooser is a separate intent.
        sendIntent.addFlags( Intent.FLAG_ACTIVITY_NEW_TASK );

        try {
            context.startActivity( Intent.createChooser( sendIntent, null ).addFlags( Intent.FLAG_ACTIVITY_NEW_TASK ) );
        } catch ( ActivityNotFoundException e ) {
            return false;
        }

        return true;
    }

    public static boolean inviteFriendViaSms( Context context, String friendsFirstName,
                                              String friendsPhoneNumber, String myReferringUsername ) {
        // The normalized number is used for both the address extra and the smsto URI.
        friendsPhoneNumber = TelephonyUtils.normalizePhoneNumber( friendsPhoneNumber );

        String smsBody = context.getString( R.string.invite_friend_sms, friendsFirstName, friendsFirstName, "?" + myReferringUsername );

        Intent intent = new Intent( Intent.ACTION_VIEW );
        intent.putExtra( "address", friendsPhoneNumber );
        intent.putExtra( "sms_body", smsBody );
        intent.setData( Uri.parse( "smsto:" + friendsPhoneNumber ) );
        intent.addFlags( Intent.FLAG_ACTIVITY_NEW_TASK );

        try {
            context.startActivity( intent );
        } catch(ActivityNotFoundException e) {
            // Only the SMS path shows a toast on failure; the email path just returns false.
            Toast.makeText(context,context.getResources().getString(R.string.sms_is_not_available), Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }
}
