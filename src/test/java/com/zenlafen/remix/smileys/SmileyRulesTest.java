/*
 * Tests SmileyManager against proxies for its storage, its account data and its shared
 * preferences. The manager is built with a ready promise that resolves afterwards. It then reads
 * the "smiley_list" subrecords, fills the tray with the first smiley of each category, and writes
 * nothing back. Choosing a smiley writes a "smiley_alternate" record. Choosing one the user lacks
 * also writes a "smiley_list" record. A second manager over the same storage does not re-read
 * newly added account data. SmileyParser is tested for longest-first matches with positions in the
 * original text, and StringUtils.getSmileyIds is tested for mapping found text smileys to ids.
 */
package com.zenlafen.remix.smileys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.fenterex.events.Promise;
import com.fenterex.xdata.model.smileys.XSmiley;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kik.core.datatypes.XDataRecord;
import kik.core.interfaces.IStorage;
import kik.core.util.KikSmileyParser;
import kik.core.util.SmileyParser;
import kik.core.xdata.IXDataManager;
import lynx.remix.util.ISharedPrefProvider;
import lynx.remix.util.StringUtils;

/**
 * The smileys a user has: brought back once from the account data when it is ready, one shown per category in the
 * tray (the chosen one, else the first), a smiley chosen in the shop joins the user's smileys and their account
 * data; the text smileys found in a message and the smiley ids they stand for.
 */
@RunWith(RobolectricTestRunner.class)
public class SmileyRulesTest {

    /**
     * kept backs the storage proxy and stays shared by every manager in a test. accountSmileys
     * keeps insertion order, which decides the first smiley of a category. written collects every
     * record sent to updateAllRecords.
     */
    private final Map<String, Object> kept = new HashMap<>();
    private final Map<String, XSmiley> accountSmileys = new LinkedHashMap<>();
    private final List<XDataRecord> written = new ArrayList<>();

    /**
     * Any put method stores its second argument under its first and returns true. Every other
     * method is treated as a getter keyed by its first argument. A missing key answers the passed
     * default when there is one, FALSE for a boolean return, and otherwise null.
     */
    private final IStorage storage = (IStorage) Proxy.newProxyInstance(IStorage.class.getClassLoader(),
            new Class<?>[]{IStorage.class}, (proxy, method, args) -> {
                String name = method.getName();
                if (name.startsWith("put")) {
                    kept.put((String) args[0], args[1]);
                    return true;
                }
                Object value = kept.get((String) args[0]);
                if (value == null && args.length > 1) {
                    return args[1];
                }
                return value == null && method.getReturnType() == boolean.class ? Boolean.FALSE : value;
            });

    /**
     * Every call answers a promise that is already resolved. "smiley_list" reads get a copy of
     * accountSmileys, so smileys added after a load stay unseen by that load. Other keys read as
     * empty.
     */
    @SuppressWarnings("unchecked")
    private final IXDataManager xdata = (IXDataManager) Proxy.newProxyInstance(IXDataManager.class.getClassLoader(),
            new Class<?>[]{IXDataManager.class}, (proxy, method, args) -> {
                Promise<Object> done = new Promise<>();
                switch (method.getName()) {
                    case "getAllSubrecords":
                        done.resolve("smiley_list".equals(args[0]) ? new LinkedHashMap<>(accountSmileys) : new HashMap<>());
                        break;
                    case "updateAllRecords":
                        written.addAll((List<XDataRecord>) args[0]);
                        done.resolve(args[0]);
                        break;
                    default:
                        done.resolve(null);
                }
                return done;
            });

    /**
     * Whatever is asked, the provider answers the same Robolectric SharedPreferences, which both
     * managers in a test share.
     */
    private final ISharedPrefProvider prefs = (ISharedPrefProvider) Proxy.newProxyInstance(ISharedPrefProvider.class.getClassLoader(),
            new Class<?>[]{ISharedPrefProvider.class}, (proxy, method, args) -> RuntimeEnvironment.getApplication()
                    .getSharedPreferences("smiley-rules", Context.MODE_PRIVATE));

    private void onAccount(String id, String category) {
        // The map is keyed by id, so adding an id twice keeps the latest smiley in the first one's
        // place.
        accountSmileys.put(id, Smiley.create(id, category, id, category, 1L).toXSmiley());
    }

    private SmileyManager managerOnceAccountDataIsReady() {
        // The promise resolves only after the constructor returns, so loading is tested as a
        // response to readiness.
        Promise<Object> ready = new Promise<>();
        SmileyManager manager = new SmileyManager(RuntimeEnvironment.getApplication(), xdata, storage, ready, null, null, prefs, null);
        ready.resolve(null);
        return manager;
    }

    private static List<String> ids(List<Smiley> smileys) {
        List<String> ids = new ArrayList<>();
        for (Smiley s : smileys) {
            ids.add(s.getId());
        }
        return ids;
    }

    /**
     * Subkeys of the written records under one primary key, in write order.
     */
    private List<String> writtenKeys(String primaryKey) {
        List<String> keys = new ArrayList<>();
        for (XDataRecord r : written) {
            if (primaryKey.equals(r.getPrimaryKey())) {
                keys.add(r.getSubKey());
            }
        }
        return keys;
    }

    @Test
    public void accountSmileysComeBackOnceAndTheTrayShowsTheChosenOneOfEachCategory() {
        onAccount("sun", ":)");
        onAccount("moon", ":)");
        onAccount("wink", ";)");
        SmileyManager manager = managerOnceAccountDataIsReady();
        // sun and moon share ":)", and sun shows because it was added first and the copied
        // LinkedHashMap keeps that order.
        assertEquals("the first of each category", Arrays.asList("sun", "wink"), ids(manager.getActiveSmileys()));
        assertTrue("what came from the account is not sent back", written.isEmpty());

        // Picking moon, which the user already has, writes one "smiley_alternate" record and no
        // "smiley_list" record.
        manager.setActiveSmiley(manager.getSmileysForCategory(":)").get(1));
        assertEquals(Arrays.asList("moon", "wink"), ids(manager.getActiveSmileys()));
        assertEquals("moon", manager.getActiveIdForCategory(":)"));
        assertEquals(1, writtenKeys("smiley_alternate").size());
        assertTrue(writtenKeys("smiley_list").isEmpty());

        // one chosen in the shop that the user did not have
        manager.setActiveSmiley(Smiley.create("Star wink", ";)", "star", ";)", 5L));
        // star takes wink's ";)" slot and, being new to the user, is the only subkey written under
        // "smiley_list".
        assertEquals(Arrays.asList("moon", "star"), ids(manager.getActiveSmileys()));
        assertEquals(Arrays.asList("star"), writtenKeys("smiley_list"));

        // the account data is brought back only once
        onAccount("late", ":P");
        // The new manager ignores "late", so the once-only rule must rest on state the two
        // managers share, the storage map or the shared preferences.
        assertEquals(Arrays.asList("moon", "star"), ids(managerOnceAccountDataIsReady().getActiveSmileys()));
    }

    @Test
    public void textSmileysAreFoundLongestFirstAndStandForTheChosenSmileyOrTheirCategory() {
        // Ends are exclusive. "O:)" wins at 0-3 over ":)" at 1-3, and ":p" follows at 7-9. ":-("
        // at 9-12 yields no match, while ";)" at 12-14 does.
        KikSmileyParser.Match[] found = new SmileyParser().getAllMatches("O:) hi :p:-(;)");
        List<String> texts = new ArrayList<>();
        for (KikSmileyParser.Match m : found) {
            texts.add(m.getSmiley() + "@" + m.getStart() + "-" + m.getEnd());
        }
        assertEquals(Arrays.asList("O:)@0-3", ":p@7-9", ";)@12-14"), texts);

        onAccount("wink", ";)");
        SmileyManager manager = managerOnceAccountDataIsReady();
        manager.setActiveSmiley(manager.getSmileysForCategory(";)").get(0));
        // ";)" gives the chosen "wink", while ":(" and ":p" give "1" and "3".
        assertEquals("the chosen smiley's id, else the category's place among the built-in ones",
                Arrays.asList("wink", "1", "3"), StringUtils.getSmileyIds(";) :( :p", new SmileyParser(), manager));
    }

    @Test
    public void aTextSmileyAfterALetterThatGrowsInUpperCaseKeepsItsPlace() {
        // "ß" upper-cases to two letters, yet the match stays at 7-9, the place of ":)" in the
        // original "Straße :)".
        KikSmileyParser.Match[] found = new SmileyParser().getAllMatches("Stra\u00dfe :)");
        assertEquals(1, found.length);
        assertEquals(":)@7-9", found[0].getSmiley() + "@" + found[0].getStart() + "-" + found[0].getEnd());
    }
}
