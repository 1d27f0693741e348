/*
 * Turns bot search results into contact objects marked as bots. getContactsFromResponse walks a
 * BotSearchResult and builds each contact through getKikContactForBot, which reads roster and
 * block state synchronously from an IProfile. getKikContactForUserBot builds the same contact
 * shape, but takes roster and block state from a UserRepository lookup delivered as an Observable.
 */
package lynx.remix.util;

import com.fenterex.core.domain.users.UserRepository;
import com.fenterex.core.network.xmpp.jid.BareJid;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kik.core.datatypes.Bot;
import kik.core.datatypes.BotSearchResult;
import kik.core.datatypes.Jid;
import kik.core.datatypes.KikContact;
import kik.core.datatypes.KikUser;
import kik.core.interfaces.IProfile;

import rx.Observable;

public class BotSearchResultUtil {

    /**
     * Returns an empty list, never null, for a null response. Null entries in the bot array are
     * skipped, so the list can be shorter than the array.
     */
    public static List<KikContact> getContactsFromResponse(BotSearchResult response, IProfile profile) {
        List<KikContact> contacts = new ArrayList<>();
        if(response!=null) {
            for (Bot bot : response.getBots()) {
                if (bot != null) {
                    KikContact contact = getKikContactForBot(bot, profile);
                    contacts.add(contact);
                }
            }
        }
        return contacts;
    }

    public static KikContact getKikContactForBot(Bot bot, IProfile profile) {
        String botJid = bot.getJid();
        // The bot's jid drives both the roster check and the contact lookup. The roster flag fills
        // two constructor slots, while the blocked flag comes from the profile's stored contact.
        boolean isABotInRoster = profile.isContactInRoster(botJid);
        KikContact cItem = profile.getContact(botJid, true);
        KikContact contact = new KikUser(Jid.fromString(botJid), bot.getDisplayName(), bot.getUsername(), isABotInRoster, false,
                String.valueOf(bot.getProfilePicture().getProfileLastModified()),
                bot.getProfilePicture().getUrl(), false, false, isABotInRoster, cItem.isBlockedLocally(), false, 0, true, null, false);
        contact.setByline(bot.getByline());
        contact.setTags(Arrays.asList(bot.getTags()));
        contact.setIsBot(true);
        return contact;
    }

    public static Observable<KikContact> getKikContactForUserBot(Bot bot, UserRepository userRepository) {
        // Only the first emitted user is used. If none arrives within one second, a stub user goes
        // through the same filter instead. Because of the isBot filter, the Observable can
        // complete with no contact when the user found is not a bot.
        return userRepository.findUserById(BareJid.fromString(bot.getJid()))
                .first()
                .timeout(1000, TimeUnit.MILLISECONDS,
                        Observable.just(KikUser.createStub("null@null")))
                .filter(it -> it.isBot())
                .map(user -> {
                    String botJid = bot.getJid();
                    KikContact contact = new KikUser(Jid.fromString(botJid), bot.getDisplayName(), bot.getUsername(), user.inRoster(), false,
                            String.valueOf(bot.getProfilePicture().getProfileLastModified()),
                            bot.getProfilePicture().getUrl(), false, false, user.inRoster(), user.isBlocked(), false, 0, true, null, false);
                    contact.setByline(bot.getByline());
                    contact.setTags(Arrays.asList(bot.getTags()));
                    contact.setIsBot(true);
                    return contact;
                });
    }
}
