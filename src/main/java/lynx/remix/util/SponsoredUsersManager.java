package lynx.remix.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kik.core.datatypes.Jid;
import kik.core.datatypes.KikContact;
import kik.core.datatypes.KikSponsoredUser;
import kik.core.datatypes.KikUser;
import kik.core.interfaces.IGroupManager;
import kik.core.interfaces.IStorage;
import kik.core.interfaces.IUserProfile;
import lynx.remix.config.IConfigurations;
import lynx.remix.config.LongConfiguration;

/**
 * The sponsored users (promoted bots) shown in the contact pickers. They are asked of the server
 * through the storage; the answer is kept in memory and asked again once it is older than the
 * "sponsored-users-update-interval" setting. Promoted users are the PREMIUM promotions, the rest
 * the STANDARD ones. Nothing is asked when sponsored users are not to be shown.
 */
public class SponsoredUsersManager {

    public enum PromotionType {
        PREMIUM,
        STANDARD
    }

    /** What the storage hands the answer to a sponsored users request. */
    public interface SponsoredUsersCallback {
        /** bylines: the line shown under each user, by the user's identifier. */
        void onSponsoredUsersReceived(List<KikSponsoredUser> users, Map<String, String> bylines);

        void onSponsoredUsersFailed();
    }

    static final String CONFIG_UPDATE_INTERVAL_NAME = "sponsored-users-update-interval";

    private final IStorage storage;
    private final IUserProfile userProfile;
    private final IGroupManager groupManager;
    private final IConfigurations configurations;
    private final boolean showSponsoredUsers;

    private final Map<PromotionType, List<KikSponsoredUser>> users = new EnumMap<>(PromotionType.class);
    private final Map<String, String> bylines = new HashMap<>();
    private long lastFetched = -1;
    private boolean requestPending;

    public SponsoredUsersManager(IStorage storage, IUserProfile userProfile, IGroupManager groupManager,
                                 IConfigurations configurations, boolean showSponsoredUsers,
                                 ISharedPrefProvider sharedPrefProvider) {
        this.storage = storage;
        this.userProfile = userProfile;
        this.groupManager = groupManager;
        this.configurations = configurations;
        this.showSponsoredUsers = showSponsoredUsers;
        configurations.addConfiguration(new LongConfiguration(CONFIG_UPDATE_INTERVAL_NAME, 24 * 60 * 60 * 1000L,
                new Long[]{24 * 60 * 60 * 1000L, 60 * 60 * 1000L, 60 * 1000L}, null, true, sharedPrefProvider));
    }

    /** Asks the server for the sponsored users unless a fresh enough answer is held or a request is out. */
    public synchronized void fetchBots(PromotionType type) {
        if (!showSponsoredUsers || requestPending) {
            return;
        }
        if (isFetched(type) && System.currentTimeMillis() - lastFetched < updateInterval()) {
            return;
        }
        requestPending = true;
        storage.makeSponsoredUsersRequest(new SponsoredUsersCallback() {
            @Override
            public void onSponsoredUsersReceived(List<KikSponsoredUser> received, Map<String, String> receivedBylines) {
                setSponsoredUsers(received, receivedBylines);
            }

            @Override
            public void onSponsoredUsersFailed() {
                synchronized (SponsoredUsersManager.this) {
                    requestPending = false;
                }
            }
        });
    }

    public synchronized boolean isFetched(PromotionType type) {
        return showSponsoredUsers && users.containsKey(type);
    }

    /** The users of the promotion as contacts: the stored contact where there is one, else a bare user. */
    public synchronized List<KikContact> getSponsoredUsers(PromotionType type) {
        List<KikSponsoredUser> sponsored = users.get(type);
        if (sponsored == null) {
            return Collections.emptyList();
        }
        Hashtable<String, KikContact> stored = storage.getAllKikContacts();
        List<KikContact> contacts = new ArrayList<>();
        for (KikSponsoredUser user : sponsored) {
            KikContact contact = stored == null ? null : stored.get(user.getIdentifier());
            if (contact == null) {
                contact = new KikUser(Jid.fromString(user.getIdentifier()), null, null, false);
            }
            contacts.add(contact);
        }
        return contacts;
    }

    /** The byline of each user of the promotion, by identifier, in the promotion's order. */
    public synchronized Map<String, String> getBylineMap(PromotionType type) {
        Map<String, String> result = new LinkedHashMap<>();
        List<KikSponsoredUser> sponsored = users.get(type);
        if (sponsored != null) {
            for (KikSponsoredUser user : sponsored) {
                if (bylines.containsKey(user.getIdentifier())) {
                    result.put(user.getIdentifier(), bylines.get(user.getIdentifier()));
                }
            }
        }
        return result;
    }

    private synchronized void setSponsoredUsers(List<KikSponsoredUser> received, Map<String, String> receivedBylines) {
        requestPending = false;
        users.clear();
        bylines.clear();
        users.put(PromotionType.PREMIUM, new ArrayList<KikSponsoredUser>());
        users.put(PromotionType.STANDARD, new ArrayList<KikSponsoredUser>());
        if (received != null) {
            for (KikSponsoredUser user : received) {
                users.get(user.isPromoted() ? PromotionType.PREMIUM : PromotionType.STANDARD).add(user);
            }
        }
        if (receivedBylines != null) {
            bylines.putAll(receivedBylines);
        }
        lastFetched = System.currentTimeMillis();
    }

    private long updateInterval() {
        Object value = configurations.getConfiguration(CONFIG_UPDATE_INTERVAL_NAME).getValue();
        return value instanceof Long ? (Long) value : 0;
    }
}
