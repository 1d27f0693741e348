/*
 * Implements the core's storage over three places: SharedPreferences for typed settings, one
 * SQLite database reached only through db(), and files under the app's folders. Messages flatten
 * their attachments into columns. Content attachments live in a separate table keyed by content id
 * and sender, where an empty sender means the local user; writeMessage, messageFrom, getContent
 * and both deletes follow that rule. getConversations builds each conversation from its meta row,
 * its messages in time order and its mute status. Chat images are written either to a stage folder
 * or to a kept folder, and reads copy staged images into the kept one.
 */
package lynx.remix.storage;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.util.Base64;

import com.fenterex.contentlink.model.attachments.ContentUri;
import com.fenterex.events.Event;
import com.fenterex.events.Fireable;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.Vector;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import kik.core.datatypes.ChatMetaInfo;
import kik.core.datatypes.ConversationInfoHolder;
import kik.core.datatypes.ConversationStatus;
import kik.core.datatypes.Item;
import kik.core.datatypes.Jid;
import kik.core.datatypes.KikContact;
import kik.core.datatypes.KikDisplayOnlyContact;
import kik.core.datatypes.KikGroup;
import kik.core.datatypes.KikImage;
import kik.core.datatypes.KikUser;
import kik.core.datatypes.MemberPermissions;
import kik.core.datatypes.Message;
import kik.core.datatypes.MessageStubInformation;
import kik.core.datatypes.NoPermissions;
import kik.core.datatypes.UserProfileData;
import kik.core.datatypes.messageExtensions.ContentMessage;
import kik.core.datatypes.messageExtensions.MessageAttachment;
import kik.core.datatypes.messageExtensions.MessageBody;
import kik.core.datatypes.messageExtensions.StatusMessage;
import kik.core.datatypes.messageExtensions.SystemMessage;
import kik.core.interfaces.IContentHandler;
import kik.core.interfaces.IStorage;
import lynx.remix.internal.platform.PlatformHelper;
import lynx.remix.util.SponsoredUsersManager;
import rx.Completable;
import lynx.remix.widget.MediaScanClient;

/**
 * The core's storage on the device: settings in SharedPreferences, contacts, groups, messages, content,
 * conversation states and items in an SQLite database, pictures and chat images as files under the app's
 * folders. The database opens on first use (the core reads its groups before {@link #setup()}).
 */
public class AndroidStorage implements IStorage {

    /**
     * The SharedPreferences file name. This class's own settings and the keys that callers pass to
     * the typed getters and setters share this file, and clearAll wipes all of it.
     */
    static final String PREFS = "core_storage";
    public static final String DATABASE = "core.db";
    /**
     * Schema version handed to the helper; onUpgrade does nothing, so the tables stay as onCreate
     * made them.
     */
    private static final int VERSION = 1;

    /**
     * Names of the six tables; onCreate makes them, and clearAll empties exactly these by name.
     */
    private static final String CONTACTS = "contacts";
    private static final String MESSAGES = "messages";
    private static final String CONTENT = "content";
    private static final String STATUSES = "conversation_statuses";
    private static final String META = "chat_meta";
    private static final String ITEMS = "items";

    /**
     * Keys for this class's own settings, prefixed so they stay apart from callers' keys in the
     * same file. The two keys ending in a dot take a suffix: a smiley category or a conversation
     * identifier.
     */
    private static final String KEY_REGISTRATION_TIME = "AndroidStorage.registration_time";
    private static final String KEY_CORE_ID = "AndroidStorage.core_id";
    private static final String KEY_PULLED_STATUSES = "AndroidStorage.pulled_conversation_statuses";
    private static final String KEY_SMILEY_TRAY = "AndroidStorage.smiley_tray_last_opened";
    private static final String KEY_SMILEY_CATEGORY = "AndroidStorage.smiley_category_last_opened.";
    private static final String KEY_LAST_SEEN = "AndroidStorage.last_seen.";
    private static final String KEY_VERSION = "AndroidStorage.app_version";
    private static final String KEY_OUTGOING_STUB = "AndroidStorage.outgoing_content_stub";
    /**
     * Used as a file name in the pics folder, not as a preference key; the large picture adds the
     * suffix .large.
     */
    private static final String KEY_MY_PIC = "AndroidStorage.my_profile_pic";

    private final Context context;
    private final SharedPreferences prefs;
    private final SQLiteOpenHelper helper;
    /**
     * Each Fireable names this storage as its source; the event getters expose them and the notify
     * methods fire them.
     */
    private final Fireable<KikDisplayOnlyContact> displayOnlyPicUpdated = new Fireable<>(this);
    private final Fireable<KikContact> profilePicUpdated = new Fireable<>(this);
    private final Fireable<Integer> versionUpgraded = new Fireable<>(this);
    /**
     * Percent done per file uuid, written by updateFileProgress; a file leaves the map once it
     * reaches 100.
     */
    private final Map<String, Integer> fileProgress = Collections.synchronizedMap(new HashMap<>());
    /**
     * Keeps its state in the same preferences, so clearing the preferences clears it too.
     */
    private final IContentHandler contentHandler = new ContentHandler();

    public AndroidStorage(Context context) {
        // Uses the application context when there is one; every later file, preference and
        // database call goes through this field.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.prefs = this.context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        this.helper = new SQLiteOpenHelper(this.context, DATABASE, null, VERSION) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // Users and groups share one table and are told apart by is_group. A group's
                // membership and settings go as JSON into group_data, which stays null for users.
                db.execSQL("CREATE TABLE " + CONTACTS + " (jid TEXT PRIMARY KEY NOT NULL, is_group INTEGER NOT NULL, "
                        + "display_name TEXT, user_name TEXT, stub INTEGER, photo_url TEXT, photo_timestamp TEXT, "
                        + "remote_roster INTEGER, remote_blocked INTEGER, local_roster INTEGER, local_blocked INTEGER, "
                        + "ignored INTEGER, appear_in_convos INTEGER, attempts INTEGER, is_bot INTEGER, public_key BLOB, "
                        + "key_resolved INTEGER, byline TEXT, group_data TEXT)");
                // One row per message uid, with each attachment kind flattened into its own
                // columns; a content attachment keeps only its id here and its data in the content
                // table.
                db.execSQL("CREATE TABLE " + MESSAGES + " (uid TEXT PRIMARY KEY NOT NULL, bin_id TEXT NOT NULL, "
                        + "correspondent TEXT, outgoing INTEGER, timestamp INTEGER, read_state INTEGER, "
                        + "receipt_requested INTEGER, retry_count INTEGER, body TEXT, markdown TEXT, status TEXT, "
                        + "status_jid TEXT, status_special INTEGER, system TEXT, content_id TEXT, core_message BLOB, "
                        + "big_emoji INTEGER)");
                // Index on conversation and time, used by the per-conversation delete.
                db.execSQL("CREATE INDEX messages_bin ON " + MESSAGES + " (bin_id, timestamp)");
                // The same content id may be stored once per sender; the sender is an empty string
                // for content that this user sent.
                db.execSQL("CREATE TABLE " + CONTENT + " (content_id TEXT NOT NULL, sender_jid TEXT NOT NULL, "
                        + "app_id TEXT, data TEXT, uris BLOB, PRIMARY KEY (content_id, sender_jid))");
                db.execSQL("CREATE TABLE " + STATUSES + " (jid TEXT PRIMARY KEY NOT NULL, muted INTEGER, mute_until INTEGER)");
                // One meta row per conversation; anon_session holds a UUID as text, or null.
                db.execSQL("CREATE TABLE " + META + " (bin_id TEXT PRIMARY KEY NOT NULL, sort_order INTEGER, "
                        + "show_when_empty INTEGER, anon_matched INTEGER, session_end INTEGER, anon_session TEXT, "
                        + "retained INTEGER, anon_reported INTEGER, anon_rated INTEGER, anon_friending INTEGER)");
                db.execSQL("CREATE TABLE " + ITEMS + " (sku TEXT PRIMARY KEY NOT NULL, price TEXT)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    /**
     * Every database access goes through here. The helper creates the database and its tables on
     * the first call and returns the open instance after that; reads use it too.
     */
    private SQLiteDatabase db() {
        return helper.getWritableDatabase();
    }

    // region life cycle

    @Override
    public void setup() {
        // Opens the database now. A missing version key defaults to the current code, so a fresh
        // install or a cleared storage fires nothing. With 41 stored and 42 running, 42 is written
        // and the upgrade event fires with 42.
        db();
        int current = versionCode();
        int stored = prefs.getInt(KEY_VERSION, current);
        // apply updates the in-memory value at once, so a listener of the event already reads the
        // new version.
        prefs.edit().putInt(KEY_VERSION, current).apply();
        if (stored != current) {
            notifyVersionUpgraded(current);
        }
    }

    private int versionCode() {
        try {
            // Any failure reads as version 0; setup then stores 0, and the next launch that reads
            // the real code sees a change and fires the event.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        }
        catch (Exception e) {
            return 0;
        }
    }

    @Override
    public void teardown() {
        // Closes the database; a later db() call opens it again through the same helper.
        helper.close();
    }

    @Override
    public void coreSetupComplete() {
        // Each completed core setup empties the temporary video folder.
        clearTempVids();
    }

    /** Drops everything the user had: the database's rows, the settings and the user's files. */
    @Override
    public void clearAll(UserProfileData profileData) {
        // Deletes rows rather than dropping tables, so the schema stays. The preferences are
        // cleared with a synchronous commit, which also removes the core id, the stored version
        // and the outgoing stub. The next getCoreId therefore makes a new id, and the next setup
        // fires no upgrade.
        SQLiteDatabase db = db();
        for (String table : new String[]{CONTACTS, MESSAGES, CONTENT, STATUSES, META, ITEMS}) {
            db.delete(table, null, null);
        }
        prefs.edit().clear().commit();
        // Only the folders under the core root are removed; pictures copied to the external folder
        // stay.
        for (String dir : new String[]{"pics", "chat_images", "chat_images_stage", "temp_videos"}) {
            deleteTree(new File(root(), dir));
        }
        contentHandler.clearAll();
        // the profile held in memory goes with the stored one
        if (profileData != null) {
            profileData.clear();
        }
    }

    /**
     * Children go first, because a directory that still holds files cannot be deleted. listFiles
     * returns null for a plain file or a missing path, so a plain file is simply deleted and a
     * missing path does nothing.
     */
    private static void deleteTree(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteTree(child);
            }
        }
        file.delete();
    }

    @Override
    public IContentHandler getContentHandler() {
        return contentHandler;
    }

    // endregion

    // region key-value

    @Nullable
    @Override
    public Integer getInteger(@Nonnull String key) {
        // Reads through getAll and checks the type, so a value stored as another type gives null
        // instead of the ClassCastException that getInt would throw. After putLong("k", 5L),
        // getInteger("k") is null.
        Object value = prefs.getAll().get(key);
        return value instanceof Integer ? (Integer) value : null;
    }

    @Override
    public Integer getInteger(@Nonnull String key, @Nonnull Integer defaultVal) {
        Integer value = getInteger(key);
        return value == null ? defaultVal : value;
    }

    @Override
    public boolean putInteger(@Nonnull String key, Integer value) {
        // A null value removes the key. commit writes synchronously and returns whether it
        // succeeded, and that result is passed back.
        return value == null ? removeValue(key) : prefs.edit().putInt(key, value).commit();
    }

    @Nullable
    @Override
    public String getString(@Nonnull String key) {
        // The same type check as getInteger; an int stored under the key reads as null here.
        Object value = prefs.getAll().get(key);
        return value instanceof String ? (String) value : null;
    }

    @Nonnull
    @Override
    public String getString(@Nonnull String key, @Nonnull String defaultVal) {
        String value = getString(key);
        return value == null ? defaultVal : value;
    }

    @Override
    public boolean putString(@Nonnull String key, String value) {
        return value == null ? removeValue(key) : prefs.edit().putString(key, value).commit();
    }

    @Nullable
    @Override
    public Long getLong(@Nonnull String key) {
        // An int is not widened: after putInteger("k", 5), getLong("k") is null and the
        // two-argument form returns its default.
        Object value = prefs.getAll().get(key);
        return value instanceof Long ? (Long) value : null;
    }

    @Override
    public Long getLong(@Nonnull String key, @Nonnull Long defaultVal) {
        Long value = getLong(key);
        return value == null ? defaultVal : value;
    }

    @Override
    public boolean putLong(@Nonnull String key, Long value) {
        return value == null ? removeValue(key) : prefs.edit().putLong(key, value).commit();
    }

    @Override
    public boolean getBoolean(@Nonnull String key) {
        return getBoolean(key, false);
    }

    @Override
    public boolean getBoolean(@Nonnull String key, boolean defaultVal) {
        // A stored value that is not a boolean gives the default, not an exception.
        Object value = prefs.getAll().get(key);
        return value instanceof Boolean ? (Boolean) value : defaultVal;
    }

    @Override
    public boolean putBoolean(@Nonnull String key, boolean value) {
        return prefs.edit().putBoolean(key, value).commit();
    }

    @Override
    public boolean removeValue(String key) {
        return prefs.edit().remove(key).commit();
    }

    @Override
    public boolean contains(String key) {
        // True for a value of any type, including one that the typed getters would read as null.
        return prefs.contains(key);
    }

    @Override
    public Set<String> getStringSet(String key) {
        // a key never written reads as an empty set (callers such as ChatCoverViewModel and TrustedBotsStorage
        // use the set as is)
        Set<String> values = prefs.getStringSet(key, null);
        // The set is copied because callers must not change the set that SharedPreferences
        // returns; changes to the copy are not stored until putStringSet is called.
        return values == null ? new HashSet<>() : new HashSet<>(values);
    }

    @Override
    public boolean putStringSet(String key, Set<String> values) {
        // Copied on the way in as well, so later changes to the caller's set do not reach the
        // stored one; null removes the key.
        return values == null ? removeValue(key) : prefs.edit().putStringSet(key, new HashSet<>(values)).commit();
    }

    /** Adds one to the int under the key (0 when there is none). */
    @Override
    public synchronized boolean putIncrementedInt(String key) {
        // Synchronized, so two calls on this storage cannot both read the same value and write the
        // same result; writers that go through putInteger are not locked out. An absent key reads
        // as 0 and becomes 1. A value stored as a Long also reads as absent and is overwritten by
        // the int 1.
        return putInteger(key, getInteger(key, 0) + 1);
    }

    @Override
    public boolean putRegistrationTime(Long regTime) {
        // A null time removes the key, after which getRegistrationTime reads 0.
        return putLong(KEY_REGISTRATION_TIME, regTime);
    }

    @Override
    public long getRegistrationTime() {
        return getLong(KEY_REGISTRATION_TIME, 0L);
    }

    /** An id of this install's core, made once and kept. */
    @Override
    public synchronized String getCoreId() {
        // Synchronized so that two first callers cannot each make and store a different id;
        // clearAll removes the id, and the next call makes a new one.
        String id = getString(KEY_CORE_ID);
        if (id == null) {
            id = UUID.randomUUID().toString();
            putString(KEY_CORE_ID, id);
        }
        return id;
    }

    @Override
    public long getSmileyTrayLastOpened() {
        return getLong(KEY_SMILEY_TRAY, 0L);
    }

    @Override
    public long getSmileyCategoryLastOpened(String key) {
        // The category is appended to the prefix, so category people is read from
        // AndroidStorage.smiley_category_last_opened.people; the result is 0 when nothing was
        // stored.
        return getLong(KEY_SMILEY_CATEGORY + key, 0L);
    }

    // endregion

    // region contacts and groups

    @Override
    public Hashtable<String, KikContact> getAllKikContacts() {
        return readContacts(null, null);
    }

    @Override
    public Hashtable<String, KikContact> getKikGroups() {
        // is_group is an INTEGER column, so SQLite applies numeric affinity and the text argument
        // "1" matches the stored 1.
        return readContacts("is_group = ?", new String[]{"1"});
    }

    @Override
    public Hashtable<String, KikContact> getKikContacts() {
        return readContacts("is_group = ?", new String[]{"0"});
    }

    /**
     * Keyed by identifier; rows whose jid does not parse are left out.
     */
    private Hashtable<String, KikContact> readContacts(String where, String[] args) {
        Hashtable<String, KikContact> contacts = new Hashtable<>();
        try (Cursor c = db().query(CONTACTS, null, where, args, null, null, null)) {
            while (c.moveToNext()) {
                KikContact contact = contactFrom(c);
                if (contact != null) {
                    contacts.put(contact.getIdentifier(), contact);
                }
            }
        }
        return contacts;
    }

    @Override
    public KikContact getContactWithUsername(String username) {
        if (username == null) {
            return null;
        }
        // Matches the username regardless of case. When several rows match, the first row the
        // cursor yields is used; a row whose jid does not parse gives null.
        try (Cursor c = db().query(CONTACTS, null, "user_name = ? COLLATE NOCASE", new String[]{username}, null, null, null)) {
            return c.moveToFirst() ? contactFrom(c) : null;
        }
    }

    @Override
    public boolean addOrUpdateBatchContacts(List<KikContact> contacts) {
        // Users and groups both go through writeContacts, so each batch is all or nothing.
        return writeContacts(contacts);
    }

    @Override
    public boolean addOrUpdateBatchGroups(List<KikGroup> groups) {
        return writeContacts(groups);
    }

    /**
     * All contacts go in one transaction. A failed insert returns false before the commit is
     * marked, so endTransaction rolls back every row of the batch; an empty list commits nothing
     * and returns true.
     */
    private boolean writeContacts(List<? extends KikContact> contacts) {
        SQLiteDatabase db = db();
        db.beginTransaction();
        try {
            for (KikContact contact : contacts) {
                if (db.insertWithOnConflict(CONTACTS, null, contactValues(contact), SQLiteDatabase.CONFLICT_REPLACE) < 0) {
                    return false;
                }
            }
            db.setTransactionSuccessful();
            return true;
        }
        finally {
            db.endTransaction();
        }
    }

    @Override
    public boolean addKikContact(KikContact contact) {
        // Replace writes the whole row, so a column missing from the values, such as group_data
        // for a user, becomes null.
        return db().insertWithOnConflict(CONTACTS, null, contactValues(contact), SQLiteDatabase.CONFLICT_REPLACE) >= 0;
    }

    /** Only a contact that is stored is updated. */
    @Override
    public boolean updateKikContact(KikContact contact) {
        // update sets only the columns it is given, so group_data keeps its stored value when the
        // contact is not a group.
        return db().update(CONTACTS, contactValues(contact), "jid = ?", new String[]{contact.getIdentifier()}) > 0;
    }

    @Override
    public boolean deleteKikContact(String jid) {
        return db().delete(CONTACTS, "jid = ?", new String[]{jid}) > 0;
    }

    /**
     * Booleans are written as 1 or 0, which flag reads back as nonzero; contactFrom reads the same
     * columns, so the two must change together.
     */
    private static ContentValues contactValues(KikContact contact) {
        ContentValues v = new ContentValues();
        v.put("jid", contact.getIdentifier());
        v.put("is_group", contact.isGroup() ? 1 : 0);
        v.put("display_name", contact.getDisplayName());
        v.put("user_name", contact.getUserName());
        v.put("stub", contact.isStub() ? 1 : 0);
        v.put("photo_url", contact.photoUrl());
        v.put("photo_timestamp", contact.photoTimeStamp());
        v.put("remote_roster", contact.isInRosterRemotely() ? 1 : 0);
        v.put("remote_blocked", contact.isBlockedRemotely() ? 1 : 0);
        v.put("local_roster", contact.isInRosterLocally() ? 1 : 0);
        v.put("local_blocked", contact.isBlockedLocally() ? 1 : 0);
        v.put("ignored", contact.isIgnored() ? 1 : 0);
        v.put("appear_in_convos", contact.getAppearInConvosList() ? 1 : 0);
        v.put("attempts", contact.getRosterOperationAttempts());
        v.put("is_bot", contact.isBot() ? 1 : 0);
        v.put("public_key", contact.getMessagePublicKey());
        v.put("key_resolved", contact.isPublicKeyResolved() ? 1 : 0);
        v.put("byline", contact.getByline());
        if (contact instanceof KikGroup) {
            v.put("group_data", groupData((KikGroup) contact).toString());
        }
        return v;
    }

    /**
     * Builds the JSON that contactFrom parses back. dm_disabled is gathered by asking about each
     * member, so only members are kept there, and a null permission is stored as BASIC. The
     * checked JSONException is rethrown unchecked.
     */
    private static JSONObject groupData(KikGroup group) {
        try {
            JSONObject data = new JSONObject();
            data.put("members", new org.json.JSONArray(group.getMembers()));
            data.put("banned", new org.json.JSONArray(group.getBannedJids()));
            data.put("regular_admins", new org.json.JSONArray(group.getRegularAdmins()));
            data.put("super_admins", new org.json.JSONArray(group.getSuperAdmins()));
            org.json.JSONArray dmDisabled = new org.json.JSONArray();
            for (String member : group.getMembers()) {
                if (group.isDmDisabled(member)) {
                    dmDisabled.put(member);
                }
            }
            data.put("dm_disabled", dmDisabled);
            data.put("require_ack", group.requireAck());
            data.put("hashtag", group.getHashtag());
            data.put("max_size", group.getMaxGroupSize());
            MemberPermissions permissions = group.getCurrentUserPermissions();
            data.put("my_permissions", (permissions == null ? MemberPermissions.Type.BASIC : permissions.getPermissionType()).name());
            data.put("my_dm_disabled", group.getCurrentUserDmDisabled());
            data.put("removed", group.isCurrentUserRemoved());
            data.put("marked_for_deletion", group.isMarkedForDeletion());
            return data;
        }
        catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * A missing key, or a value that is not an array, gives an empty list.
     */
    private static List<String> strings(JSONObject data, String name) {
        List<String> list = new ArrayList<>();
        org.json.JSONArray array = data.optJSONArray(name);
        for (int i = 0; array != null && i < array.length(); i++) {
            list.add(array.optString(i));
        }
        return list;
    }

    /**
     * Any nonzero value is true; getColumnIndexOrThrow throws for a column the cursor lacks.
     */
    private static boolean flag(Cursor c, String column) {
        return c.getInt(c.getColumnIndexOrThrow(column)) != 0;
    }

    private static String text(Cursor c, String column) {
        return c.getString(c.getColumnIndexOrThrow(column));
    }

    private static KikContact contactFrom(Cursor c) {
        String jid = text(c, "jid");
        Jid parsed = Jid.fromString(jid);
        // A jid without a node or a domain gives null, which readContacts skips and
        // getContactWithUsername returns.
        if (parsed == null || parsed.getNode() == null || parsed.getDomain() == null) {
            return null;
        }
        KikContact contact;
        if (flag(c, "is_group")) {
            JSONObject data;
            try {
                String raw = text(c, "group_data");
                // Null or unreadable group data becomes an empty object. The group then comes back
                // with no members or admins, ack not required, no hashtag, size 50 and BASIC
                // permissions.
                data = raw == null ? new JSONObject() : new JSONObject(raw);
            }
            catch (JSONException e) {
                data = new JSONObject();
            }
            HashMap<String, String> levels = new HashMap<>();
            for (String admin : strings(data, "regular_admins")) {
                levels.put(admin, MemberPermissions.Type.REGULAR_ADMIN.name());
            }
            // Super admins are applied after regular ones, so a jid that is in both lists ends up
            // SUPER_ADMIN.
            for (String admin : strings(data, "super_admins")) {
                levels.put(admin, MemberPermissions.Type.SUPER_ADMIN.name());
            }
            HashMap<String, Boolean> dmDisabled = new HashMap<>();
            for (String member : strings(data, "dm_disabled")) {
                dmDisabled.put(member, true);
            }
            KikGroup.GroupMembership membership = new KikGroup.GroupMembership(strings(data, "members"),
                    strings(data, "banned"), levels, dmDisabled);
            // isNull is true for a missing key as well as for a JSON null. groupData's put of a
            // null hashtag leaves the key out, so a group without a hashtag reads back as null.
            KikGroup group = new KikGroup(parsed, text(c, "display_name"), membership, data.optBoolean("require_ack"),
                    flag(c, "remote_roster"), new NoPermissions(), text(c, "photo_url"), text(c, "photo_timestamp"),
                    data.isNull("hashtag") ? null : data.optString("hashtag", null), data.optInt("max_size", 50));
            // The NoPermissions passed above is replaced here by the stored type.
            group.setCurrentUserPermissionsType(MemberPermissions.Type.valueOf(data.optString("my_permissions", "BASIC")));
            group.setCurrentUserDmDisabled(data.optBoolean("my_dm_disabled"));
            // Only a stored true is applied; false leaves the group's own default.
            if (data.optBoolean("removed")) {
                group.setCurrentUserRemoved(true);
            }
            group.markForDeletion(data.optBoolean("marked_for_deletion"));
            contact = group;
        }
        else {
            KikUser user;
            // A stub is rebuilt from the jid with only its display name; its username is not
            // restored.
            if (flag(c, "stub")) {
                user = KikUser.createStub(jid);
                user.setDisplayName(text(c, "display_name"));
            }
            else {
                user = new KikUser(parsed, text(c, "display_name"), text(c, "user_name"), false);
            }
            user.setPhotoUrl(text(c, "photo_url"));
            contact = user;
        }
        // Fields common to users and groups, applied to either kind.
        contact.setphotoTimeStamp(text(c, "photo_timestamp"));
        contact.setInRosterRemotely(flag(c, "remote_roster"));
        contact.setIsBlockedRemotely(flag(c, "remote_blocked"));
        contact.setInRosterLocally(flag(c, "local_roster"));
        contact.setIsBlockedLocally(flag(c, "local_blocked"));
        contact.setIgnored(flag(c, "ignored"));
        contact.setAppearInConvosList(flag(c, "appear_in_convos"));
        contact.setRosterOperationAttempts(c.getInt(c.getColumnIndexOrThrow("attempts")));
        contact.setIsBot(flag(c, "is_bot"));
        contact.setMessagePublicKey(c.getBlob(c.getColumnIndexOrThrow("public_key")));
        contact.setIsPublicKeyResolved(flag(c, "key_resolved"));
        contact.setByline(text(c, "byline"));
        return contact;
    }

    // endregion

    // region messages and content

    @Override
    public long getMessageCount() {
        return DatabaseUtils.queryNumEntries(db(), MESSAGES);
    }

    @Override
    public long getContentMessageCount() {
        // A message counts as content when it has a content id.
        return DatabaseUtils.queryNumEntries(db(), MESSAGES, "content_id IS NOT NULL");
    }

    @Override
    public boolean addMessage(Message message) {
        // The content row and the message row are written in one transaction. CONFLICT_IGNORE
        // keeps a message whose uid is already stored, but writeMessage still replaces its content
        // row.
        SQLiteDatabase db = db();
        db.beginTransaction();
        try {
            boolean added = writeMessage(db, message, SQLiteDatabase.CONFLICT_IGNORE);
            db.setTransactionSuccessful();
            return added;
        }
        finally {
            db.endTransaction();
        }
    }

    @Override
    public void addMessages(List<Message> messages) {
        // Per-message results are ignored: a duplicate uid is skipped, and the rest still commit
        // together.
        SQLiteDatabase db = db();
        db.beginTransaction();
        try {
            for (Message message : messages) {
                writeMessage(db, message, SQLiteDatabase.CONFLICT_IGNORE);
            }
            db.setTransactionSuccessful();
        }
        finally {
            db.endTransaction();
        }
    }

    @Override
    public boolean updateMessage(Message message) {
        SQLiteDatabase db = db();
        db.beginTransaction();
        try {
            // CONFLICT_REPLACE deletes the stored row and inserts a new one, so attachment columns
            // the message no longer carries become null; a message not yet stored is inserted.
            boolean updated = writeMessage(db, message, SQLiteDatabase.CONFLICT_REPLACE);
            db.setTransactionSuccessful();
            return updated;
        }
        finally {
            db.endTransaction();
        }
    }

    @Override
    public boolean updateMessageStates(List<Message> changed) {
        SQLiteDatabase db = db();
        db.beginTransaction();
        try {
            // Only read state and retry count change. A uid that is not found updates nothing, and
            // the method returns true either way.
            for (Message message : changed) {
                ContentValues v = new ContentValues();
                v.put("read_state", message.getReadState());
                v.put("retry_count", message.getRetryCount());
                db.update(MESSAGES, v, "uid = ?", new String[]{message.getUID()});
            }
            db.setTransactionSuccessful();
            return true;
        }
        finally {
            db.endTransaction();
        }
    }

    /**
     * Each attachment kind fills its own columns, and a second attachment of the same kind
     * overwrites the first one's values. The content row is written before the message row. Its
     * sender follows the rule that getContent and messageFrom use: empty for outgoing messages,
     * the correspondent otherwise.
     */
    private boolean writeMessage(SQLiteDatabase db, Message message, int conflict) {
        ContentValues v = new ContentValues();
        v.put("uid", message.getUID());
        v.put("bin_id", message.getBinId());
        v.put("correspondent", message.getCorrespondentId());
        v.put("outgoing", message.isOutgoing() ? 1 : 0);
        v.put("timestamp", message.getTimestamp());
        v.put("read_state", message.getReadState());
        v.put("receipt_requested", message.requestReadReceipt() ? 1 : 0);
        v.put("retry_count", message.getRetryCount());
        v.put("core_message", message.getCoreMessageProtoBytes());
        v.put("big_emoji", message.isBigEmoji() ? 1 : 0);
        for (MessageAttachment attachment : message.getAttachments()) {
            if (attachment instanceof MessageBody) {
                v.put("body", ((MessageBody) attachment).getContent());
                v.put("markdown", ((MessageBody) attachment).getMarkdownContent());
            }
            else if (attachment instanceof StatusMessage) {
                StatusMessage status = (StatusMessage) attachment;
                v.put("status", status.getContent());
                v.put("status_jid", status.getUserJid());
                v.put("status_special", status.hasSpecialVisibility() ? 1 : 0);
            }
            else if (attachment instanceof SystemMessage) {
                v.put("system", ((SystemMessage) attachment).getContent());
            }
            else if (attachment instanceof ContentMessage) {
                ContentMessage content = (ContentMessage) attachment;
                String sender = message.isOutgoing() ? "" : String.valueOf(message.getCorrespondentId());
                v.put("content_id", content.getId());
                db.insertWithOnConflict(CONTENT, null, contentValues(content, sender), SQLiteDatabase.CONFLICT_REPLACE);
            }
        }
        return db.insertWithOnConflict(MESSAGES, null, v, conflict) >= 0;
    }

    /**
     * Images are kept as Base64 of their sendable bytes, and an image without bytes is dropped.
     * forward_disallowed stores the negation of allowForward, and contentFrom passes that value to
     * setForwardDisallowed.
     */
    private static ContentValues contentValues(ContentMessage content, String sender) {
        ContentValues v = new ContentValues();
        v.put("content_id", content.getId());
        v.put("sender_jid", sender);
        v.put("app_id", content.getAppId());
        try {
            JSONObject data = new JSONObject();
            data.put("strings", new JSONObject(content.getStrings()));
            data.put("extras", new JSONObject(content.getExtras()));
            JSONObject images = new JSONObject();
            for (Map.Entry<String, KikImage> image : content.getImages().entrySet()) {
                byte[] bytes = image.getValue() == null ? null : image.getValue().getSendable();
                if (bytes != null) {
                    images.put(image.getKey(), Base64.encodeToString(bytes, Base64.NO_WRAP));
                }
            }
            data.put("images", images);
            data.put("layout", content.getLayoutHint().name());
            data.put("save_disallowed", content.getSaveDisallowed());
            data.put("forward_disallowed", !content.allowForward());
            data.put("file_size", content.getFileSize());
            data.put("file_state", content.getFileState().name());
            v.put("data", data.toString());
        }
        catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            // Copied into an ArrayList so the serialized object has the same class whatever
            // collection getContentUris returns; contentFrom reads it back as a List.
            out.writeObject(new ArrayList<>(content.getContentUris()));
        }
        catch (IOException e) {
            throw new IllegalStateException(e);
        }
        v.put("uris", bytes.toByteArray());
        return v;
    }

    /** The content of the given id that the given user sent (an empty or null sender: one that this user sent). */
    @Override
    public ContentMessage getContent(String contentId, String senderJid) {
        String sender = senderJid == null ? "" : senderJid;
        // The pair is the primary key, so there is at most one row.
        try (Cursor c = db().query(CONTENT, null, "content_id = ? AND sender_jid = ?", new String[]{contentId, sender},
                null, null, null)) {
            return c.moveToFirst() ? contentFrom(c) : null;
        }
    }

    @SuppressWarnings("unchecked")
    private static ContentMessage contentFrom(Cursor c) {
        ContentMessage content = new ContentMessage(text(c, "content_id"), text(c, "app_id"));
        try {
            // Fields are read in order, and the first failure ends the block, so every later field
            // keeps its default too. For example, with no layout key the save, forward, size and
            // file state values are skipped even when they are present.
            JSONObject data = new JSONObject(text(c, "data"));
            JSONObject strings = data.getJSONObject("strings");
            for (Iterator<String> keys = strings.keys(); keys.hasNext(); ) {
                String key = keys.next();
                content.putString(key, strings.getString(key));
            }
            JSONObject extras = data.getJSONObject("extras");
            for (Iterator<String> keys = extras.keys(); keys.hasNext(); ) {
                String key = keys.next();
                // Extras are read back with getString, so each value comes back as a string.
                content.putExtra(key, extras.getString(key));
            }
            JSONObject images = data.getJSONObject("images");
            for (Iterator<String> keys = images.keys(); keys.hasNext(); ) {
                String key = keys.next();
                content.putImage(key, new kik.core.datatypes.AndroidKikImage(Base64.decode(images.getString(key), Base64.NO_WRAP)));
            }
            content.setLayoutHint(ContentMessage.ContentLayout.valueOf(data.getString("layout")));
            content.setSaveDisallowed(data.getBoolean("save_disallowed"));
            content.setForwardDisallowed(data.getBoolean("forward_disallowed"));
            content.setFileSize(data.getLong("file_size"));
            content.setFileState(ContentMessage.ContentFileState.valueOf(data.getString("file_state")));
        }
        catch (JSONException | IllegalArgumentException e) {
            // what could not be read stays at its default
        }
        // the local file the content was sent with (one not yet uploaded is uploaded again from it)
        String local = content.getString(PlatformHelper.KEY_LOCAL_FILE);
        if (local != null) {
            content.setAssociatedFile(new File(local));
        }
        byte[] uris = c.getBlob(c.getColumnIndexOrThrow("uris"));
        if (uris != null) {
            try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(uris))) {
                // An unchecked cast of what contentValues wrote; a blob that does not deserialize
                // leaves the content without links.
                for (ContentUri uri : (List<ContentUri>) in.readObject()) {
                    content.addContentUri(uri);
                }
            }
            catch (IOException | ClassNotFoundException e) {
                // no links
            }
        }
        return content;
    }

    /**
     * Rebuilds the attachments in the order body, status, system, content. Content is looked up
     * with the same sender that writeMessage used, empty or the correspondent, and a missing
     * content row leaves the message without it.
     */
    private Message messageFrom(Cursor c) {
        Message message = new Message(text(c, "bin_id"), text(c, "correspondent"), flag(c, "outgoing"), text(c, "uid"),
                c.getLong(c.getColumnIndexOrThrow("timestamp")), c.getInt(c.getColumnIndexOrThrow("read_state")),
                flag(c, "receipt_requested"), c.getInt(c.getColumnIndexOrThrow("retry_count")));
        if (text(c, "body") != null) {
            message.addAttachment(new MessageBody(text(c, "body"), text(c, "markdown")));
        }
        if (text(c, "status") != null) {
            message.addAttachment(new StatusMessage(text(c, "status"), text(c, "status_jid"), flag(c, "status_special")));
        }
        if (text(c, "system") != null) {
            message.addAttachment(new SystemMessage(text(c, "system")));
        }
        String contentId = text(c, "content_id");
        if (contentId != null) {
            ContentMessage content = getContent(contentId, message.isOutgoing() ? "" : message.getCorrespondentId());
            if (content != null) {
                message.addAttachment(content);
            }
        }
        byte[] core = c.getBlob(c.getColumnIndexOrThrow("core_message"));
        if (core != null) {
            message.setCoreMessageProtoBytes(core);
        }
        message.setIsBigEmoji(flag(c, "big_emoji"));
        return message;
    }

    @Override
    public boolean deleteMessage(Message message) {
        // A single message goes through the batch path, content clean-up included.
        return deleteMessages(Collections.singletonList(message));
    }

    @Override
    public Completable deleteMessagesAsync(List<Message> messages) {
        // Runs deleteMessages only when the Completable is subscribed, and drops its result.
        return Completable.fromAction(() -> deleteMessages(messages));
    }

    @Deprecated
    @Override
    public boolean deleteMessages(List<Message> messages) {
        // One transaction for the whole batch; the result is true when any message row was
        // removed.
        SQLiteDatabase db = db();
        boolean deleted = false;
        db.beginTransaction();
        try {
            for (Message message : messages) {
                String contentId = null;
                // The content id is read before the row is deleted, because it cannot be read
                // afterwards.
                try (Cursor c = db.query(MESSAGES, new String[]{"content_id"}, "uid = ?", new String[]{message.getUID()},
                        null, null, null)) {
                    if (c.moveToFirst()) {
                        contentId = c.getString(0);
                    }
                }
                deleted |= db.delete(MESSAGES, "uid = ?", new String[]{message.getUID()}) > 0;
                // Counted after the delete, so only other messages remain in the count; when none
                // is left, the content rows of every sender with this id are removed. With two
                // messages sharing an id, deleting the first keeps the content and deleting the
                // second removes it.
                if (contentId != null && DatabaseUtils.queryNumEntries(db, MESSAGES, "content_id = ?", new String[]{contentId}) == 0) {
                    db.delete(CONTENT, "content_id = ?", new String[]{contentId});
                }
            }
            db.setTransactionSuccessful();
        }
        finally {
            db.endTransaction();
        }
        return deleted;
    }

    /** What a message keeps in the storage: a typing or pong message is not kept; the rest as it is. */
    @Override
    public Message prepMessageForStorage(Message message) {
        return message;
    }

    // endregion

    // region conversations

    /** Each conversation with its meta info (or a new one), its messages in order and its mute status. */
    @Override
    public Hashtable<String, ConversationInfoHolder> getConversations() {
        // Meta rows by conversation id.
        Map<String, ChatMetaInfo> metas = new LinkedHashMap<>();
        try (Cursor c = db().query(META, null, null, null, null, null, null)) {
            while (c.moveToNext()) {
                ChatMetaInfo meta = metaFrom(c);
                metas.put(meta.getBinId(), meta);
            }
        }
        Map<String, List<Message>> dialogues = new HashMap<>();
        // Ascending time puts each conversation's list in order; each message with a content id
        // costs one more query in messageFrom.
        try (Cursor c = db().query(MESSAGES, null, null, null, null, null, "timestamp ASC")) {
            while (c.moveToNext()) {
                Message message = messageFrom(c);
                List<Message> dialogue = dialogues.get(message.getBinId());
                if (dialogue == null) {
                    dialogue = new ArrayList<>();
                    dialogues.put(message.getBinId(), dialogue);
                }
                dialogue.add(message);
            }
        }
        Hashtable<String, ConversationStatus> statuses = getConversationStatuses();
        // A conversation exists for every id that has meta info or messages.
        Set<String> bins = new HashSet<>(metas.keySet());
        bins.addAll(dialogues.keySet());
        Hashtable<String, ConversationInfoHolder> conversations = new Hashtable<>();
        for (String bin : bins) {
            List<Message> dialogue = dialogues.get(bin);
            ChatMetaInfo meta = metas.get(bin);
            if (meta == null) {
                // Without meta, the id came only from the messages, so its list holds at least one
                // message. The last one is the newest, and its time becomes the sort order of the
                // new meta.
                long last = dialogue.get(dialogue.size() - 1).getTimestamp();
                meta = new ChatMetaInfo.Builder(bin, last).build();
            }
            ConversationInfoHolder conversation = new ConversationInfoHolder(bin, meta);
            // Null for a conversation that has meta but no messages; its holder then gets no
            // dialogue.
            if (dialogue != null) {
                conversation.setDialogue(dialogue);
            }
            ConversationStatus status = statuses.get(bin);
            if (status != null) {
                conversation.setMuteStatusFromConversationStatus(status);
            }
            conversations.put(bin, conversation);
        }
        return conversations;
    }

    @Override
    public boolean deleteConversation(ConversationInfoHolder convo) {
        String bin = convo.getIdentifier();
        SQLiteDatabase db = db();
        db.beginTransaction();
        try {
            // Content is deleted first, while the subquery can still read the conversation's
            // messages, and content ids still used in other conversations survive. The IS NOT NULL
            // filter is needed because NOT IN against a list that contains NULL matches no row,
            // which would keep all content.
            db.delete(CONTENT, "content_id IN (SELECT content_id FROM " + MESSAGES + " WHERE bin_id = ?) AND content_id NOT IN "
                    + "(SELECT content_id FROM " + MESSAGES + " WHERE bin_id != ? AND content_id IS NOT NULL)", new String[]{bin, bin});
            db.delete(MESSAGES, "bin_id = ?", new String[]{bin});
            db.delete(META, "bin_id = ?", new String[]{bin});
            db.setTransactionSuccessful();
        }
        finally {
            db.endTransaction();
        }
        // Mute status rows stay in place; only the last-seen setting is removed, after the commit.
        // Always returns true.
        clearPersistedLastSeenMessage(convo);
        return true;
    }

    @Deprecated
    @Override
    public boolean addOrUpdateChatMetaInfo(ChatMetaInfo info) {
        // Replaces the conversation's whole meta row.
        ContentValues v = new ContentValues();
        v.put("bin_id", info.getBinId());
        v.put("sort_order", info.getSortOrder());
        v.put("show_when_empty", info.shouldShowWhenEmpty() ? 1 : 0);
        v.put("anon_matched", info.isAnonymouslyMatched() ? 1 : 0);
        v.put("session_end", info.getChatEndTime());
        v.put("anon_session", info.getAnonChatUUID() == null ? null : info.getAnonChatUUID().toString());
        v.put("retained", info.getChatRetained() ? 1 : 0);
        v.put("anon_reported", info.hasAnonBeenReported() ? 1 : 0);
        v.put("anon_rated", info.hasAnonChatBeenRated() ? 1 : 0);
        v.put("anon_friending", info.hasAnonFriendingInitiated() ? 1 : 0);
        return db().insertWithOnConflict(META, null, v, SQLiteDatabase.CONFLICT_REPLACE) >= 0;
    }

    @Override
    public Completable addOrUpdateChatMetaInfoAsync(ChatMetaInfo info) {
        // Deferred until subscribed; the result of the write is dropped.
        return Completable.fromAction(() -> addOrUpdateChatMetaInfo(info));
    }

    private static ChatMetaInfo metaFrom(Cursor c) {
        // A null session stays null; otherwise the text is parsed back into a UUID.
        String session = text(c, "anon_session");
        return new ChatMetaInfo.Builder(text(c, "bin_id"), c.getLong(c.getColumnIndexOrThrow("sort_order")))
                .showWhenEmpty(flag(c, "show_when_empty"))
                .anonymouslyMatched(flag(c, "anon_matched"))
                .sessionEndTime(c.getLong(c.getColumnIndexOrThrow("session_end")))
                .anonSessionId(session == null ? null : UUID.fromString(session))
                .chatRetained(flag(c, "retained"))
                .anonReported(flag(c, "anon_reported"))
                .anonChatRated(flag(c, "anon_rated"))
                .anonFriendingInitiated(flag(c, "anon_friending"))
                .build();
    }

    @Override
    public boolean hasPulledConversationStatus() {
        // False until commitPulledConversationStatus stores true; clearAll resets it.
        return getBoolean(KEY_PULLED_STATUSES, false);
    }

    @Override
    public void commitPulledConversationStatus() {
        putBoolean(KEY_PULLED_STATUSES, true);
    }

    @Override
    public Hashtable<String, ConversationStatus> getConversationStatuses() {
        // Keyed by jid, while getConversations looks statuses up by conversation id, so a status
        // applies only when the two strings are equal.
        Hashtable<String, ConversationStatus> statuses = new Hashtable<>();
        try (Cursor c = db().query(STATUSES, null, null, null, null, null, null)) {
            while (c.moveToNext()) {
                ConversationStatus status = new ConversationStatus(text(c, "jid"), flag(c, "muted"),
                        c.getLong(c.getColumnIndexOrThrow("mute_until")));
                statuses.put(status.getJid(), status);
            }
        }
        return statuses;
    }

    @Override
    public boolean addOrUpdateConversationStatus(ConversationStatus status) {
        ContentValues v = new ContentValues();
        v.put("jid", status.getJid());
        v.put("muted", status.isMuted() ? 1 : 0);
        v.put("mute_until", status.getMuteUntil());
        // Replaces the status row for the jid.
        return db().insertWithOnConflict(STATUSES, null, v, SQLiteDatabase.CONFLICT_REPLACE) >= 0;
    }

    @Override
    public boolean deleteConversationStatus(String jid) {
        return db().delete(STATUSES, "jid = ?", new String[]{jid}) > 0;
    }

    @Override
    public boolean addOrUpdateBatchConversationStatuses(ArrayList<ConversationStatus> updatedStatuses) {
        // addOrUpdateConversationStatus calls db() again, which returns the same open database, so
        // its inserts join this transaction. A failure returns before the commit is marked and
        // rolls back the whole batch.
        SQLiteDatabase db = db();
        db.beginTransaction();
        try {
            for (ConversationStatus status : updatedStatuses) {
                if (!addOrUpdateConversationStatus(status)) {
                    return false;
                }
            }
            db.setTransactionSuccessful();
            return true;
        }
        finally {
            db.endTransaction();
        }
    }

    @Override
    public void persistMessageAsLastSeen(ConversationInfoHolder conversationInfo, Message sentMessage) {
        // Only the message's timestamp is kept, under a key per conversation identifier.
        putLong(KEY_LAST_SEEN + conversationInfo.getIdentifier(), sentMessage.getTimestamp());
    }

    @Override
    public void clearPersistedLastSeenMessage(ConversationInfoHolder conversationInfo) {
        removeValue(KEY_LAST_SEEN + conversationInfo.getIdentifier());
    }

    /** The time of the last message seen in the conversation; 0 when none was kept. */
    @Override
    public long getLastSeenTimestampForConvo(ConversationInfoHolder conversationInfo) {
        return getLong(KEY_LAST_SEEN + conversationInfo.getIdentifier(), 0L);
    }

    // endregion

    // region items

    @Override
    public Item getItemWithSku(String sku) {
        try (Cursor c = db().query(ITEMS, null, "sku = ?", new String[]{sku}, null, null, null)) {
            // At most one row, since sku is the primary key.
            return c.moveToFirst() ? new Item(text(c, "sku"), text(c, "price")) : null;
        }
    }

    @Override
    public ArrayList<Item> getItems() {
        ArrayList<Item> items = new ArrayList<>();
        try (Cursor c = db().query(ITEMS, null, null, null, null, null, null)) {
            while (c.moveToNext()) {
                items.add(new Item(text(c, "sku"), text(c, "price")));
            }
        }
        return items;
    }

    @Override
    public boolean updateItem(Item item) {
        ContentValues v = new ContentValues();
        v.put("sku", item.getSku());
        v.put("price", item.getPrice());
        return db().insertWithOnConflict(ITEMS, null, v, SQLiteDatabase.CONFLICT_REPLACE) >= 0;
    }

    @Override
    public boolean addOrUpdateBatchItems(Vector items) {
        // There is no transaction; each item is written on its own. An entry that is not an Item
        // skips the write, because && short-circuits, and makes the result false without stopping
        // the loop. For Item, String, Item, both items are written and false is returned.
        boolean all = true;
        for (Object item : items) {
            all &= item instanceof Item && updateItem((Item) item);
        }
        return all;
    }

    // endregion

    // region files and pictures

    private File root() {
        // The core folder under the app's private files, made on every call; mkdirs returns false
        // when the folder already exists, and that result is ignored.
        File root = new File(context.getFilesDir(), "core");
        root.mkdirs();
        return root;
    }

    private File dir(String name) {
        File dir = new File(root(), name);
        dir.mkdirs();
        return dir;
    }

    private static String fileName(String key) {
        // Every character other than letters, digits, dot, underscore, @ and hyphen becomes an
        // underscore, so a b/c becomes a_b_c. Different keys can give the same name: a b and a/b
        // both give a_b.
        return key.replaceAll("[^A-Za-z0-9._@-]", "_");
    }

    private File externalDir() {
        // getExternalFilesDir is null when shared storage is unavailable; in that case a folder
        // named external under the app's private files is used.
        File base = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File dir = base != null ? base : new File(context.getFilesDir(), "external");
        dir.mkdirs();
        return dir;
    }

    @Override
    public File getLinkModerationCacheFile() {
        return new File(root(), "link_moderation.cache");
    }

    @Override
    public File getDefaultCacheDir() {
        return context.getCacheDir();
    }

    @Override
    public File getDirectoryForName(String name) {
        File dir = new File(root(), name);
        // An existing folder, or one made now; null when it can be neither.
        return (dir.isDirectory() || dir.mkdirs()) ? dir : null;
    }

    @Override
    public File getGlobalAccessibleFile(String fileName) {
        return new File(externalDir(), fileName(fileName));
    }

    /**
     * Bytes pass through unless they are recompressed; recompressing decodes them and carries on
     * as a bitmap. A bitmap becomes JPEG at quality 90. Anything else, or bytes that fail to
     * decode, gives null, which write turns into false.
     */
    private static byte[] bytesOf(Object image, boolean recompress) {
        if (image instanceof byte[]) {
            if (!recompress) {
                return (byte[]) image;
            }
            image = BitmapFactory.decodeByteArray((byte[]) image, 0, ((byte[]) image).length);
        }
        if (image instanceof Bitmap) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ((Bitmap) image).compress(Bitmap.CompressFormat.JPEG, 90, out);
            return out.toByteArray();
        }
        return null;
    }

    private static boolean write(File file, byte[] bytes) {
        // Null bytes create no file; existing content is overwritten.
        if (bytes == null) {
            return false;
        }
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
            return true;
        }
        catch (IOException e) {
            return false;
        }
    }

    /**
     * Reads the whole file into memory; a missing path or a read error gives null.
     */
    private static byte[] read(File file) {
        if (!file.isFile()) {
            return null;
        }
        try (InputStream in = new FileInputStream(file)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
        catch (IOException e) {
            return null;
        }
    }

    private static boolean copy(File source, File dest) {
        byte[] bytes = read(source);
        return bytes != null && write(dest, bytes);
    }

    private File picFile(String jid) {
        // One picture per contact, named by the sanitized jid.
        return new File(dir("pics"), fileName(jid));
    }

    /** The contact's stored picture as a bitmap; null when there is none. */
    @Override
    public Object getImageForContact(String alias, int staticColorOverride) {
        File file = picFile(alias);
        // alias is the jid used for the file name; decodeFile gives null for a file it cannot
        // decode.
        return file.isFile() ? BitmapFactory.decodeFile(file.getAbsolutePath()) : null;
    }

    @Override
    public boolean addorUpdateImgForJid(String jid, Object bytes, String source) {
        // Bytes are stored as given, and a bitmap is stored as JPEG.
        return write(picFile(jid), bytesOf(bytes, false));
    }

    @Override
    public void savePicForGroup(byte[] bytes, KikGroup currentGroup) {
        // Listeners hear only of a picture that was written.
        if (write(picFile(currentGroup.getIdentifier()), bytes)) {
            notifyProfilePicUpdated(currentGroup);
        }
    }

    /** Drops the contact's stored picture so that it is fetched again, and tells the listeners. */
    @Override
    public void markUserPicAsDirty(KikContact contact) {
        // Listeners are told even when there was no file to delete.
        picFile(contact.getIdentifier()).delete();
        notifyProfilePicUpdated(contact);
    }

    @Override
    public boolean hasUserProfilePicture() {
        // Looks only at the picture that saveMyProfilePic writes, not at the large one.
        return new File(dir("pics"), KEY_MY_PIC).isFile();
    }

    @Override
    public void saveMyProfilePicLarge(byte[] imgLarge, UserProfileData profileData) {
        write(new File(dir("pics"), KEY_MY_PIC + ".large"), imgLarge);
    }

    @Override
    public void saveMyProfilePic(byte[] imgBytesLarge, UserProfileData profileData) {
        write(new File(dir("pics"), KEY_MY_PIC), imgBytesLarge);
        // Also written as the picture for the user's own username, so getImageForContact with that
        // name finds it.
        if (profileData != null && profileData.username != null) {
            write(picFile(profileData.username), imgBytesLarge);
        }
    }

    @Override
    public boolean isFileSavedExternally(File file) {
        // Only the file name is compared, against the external folder.
        return new File(externalDir(), file.getName()).isFile();
    }

    @Override
    public boolean isPicSavedExternal(String alias) {
        // Uses the same alias.jpg name as writeToExternal and copyChatImgToExternal.
        return new File(externalDir(), fileName(alias) + ".jpg").isFile();
    }

    @Override
    public void writeToExternal(File tmp) {
        // Keeps the temporary file's own name.
        toGallery(tmp, new File(externalDir(), tmp.getName()));
    }

    @Override
    public void writeToExternal(String alias, byte[] bytes) {
        // Saved under the sanitized alias plus .jpg, then handed to the media scanner.
        write(new File(externalDir(), fileName(alias) + ".jpg"), bytes);
        MediaScanClient.scanFile(context, new File(externalDir(), fileName(alias) + ".jpg"));
    }

    @Override
    public boolean copyFileToExternal(File source, String destUuid) {
        return toGallery(source, new File(externalDir(), fileName(destUuid) + ".jpg"));
    }

    /** A file saved out is handed to the media scanner, so the device's gallery lists it. */
    private boolean toGallery(File source, File dest) {
        // No scan is requested when the copy failed.
        if (!copy(source, dest)) {
            return false;
        }
        MediaScanClient.scanFile(context, dest);
        return true;
    }

    /**
     * Both folders use the same sanitized uuid names, so a staged image and its kept copy match by
     * name.
     */
    private File chatImage(String uuid) {
        return new File(dir("chat_images"), fileName(uuid));
    }

    private File stagedImage(String uuid) {
        return new File(dir("chat_images_stage"), fileName(uuid));
    }

    /** The image as staged (being sent) or kept; cleanFileStage drops the staged copy once read. */
    private File findChatImage(String uuid, boolean cleanFileStage) {
        File staged = stagedImage(uuid);
        if (staged.isFile()) {
            File kept = chatImage(uuid);
            // A staged image is copied into the kept folder once, and the kept path is what
            // callers get back, whether or not the stage is cleaned.
            if (!kept.isFile()) {
                copy(staged, kept);
            }
            if (cleanFileStage) {
                staged.delete();
            }
            return kept;
        }
        File kept = chatImage(uuid);
        return kept.isFile() ? kept : null;
    }

    @Override
    public Object getChatImageByUUID(String imageUuid, boolean cleanFileStage) {
        File file = findChatImage(imageUuid, cleanFileStage);
        return file == null ? null : BitmapFactory.decodeFile(file.getAbsolutePath());
    }

    @Override
    public byte[] getBytesByUUID(String imageUuid, boolean cleanFileStage) {
        File file = findChatImage(imageUuid, cleanFileStage);
        return file == null ? null : read(file);
    }

    @Override
    public File getFileByUUID(String imageUuid, boolean cleanFileStage) {
        return findChatImage(imageUuid, cleanFileStage);
    }

    /** Keeps the image (a bitmap or JPEG bytes) under the uuid; one for display only is staged. */
    @Override
    public File addorUpdateChatImgUuid(String srcUuid, Object img, boolean disposeImage, boolean doRecompress, boolean isForDisplay) {
        // bytesOf takes the bytes before the bitmap may be recycled; recycling first would leave
        // nothing to compress. A null return means nothing was written.
        File dest = isForDisplay ? stagedImage(srcUuid) : chatImage(srcUuid);
        boolean written = write(dest, bytesOf(img, doRecompress));
        if (disposeImage && img instanceof Bitmap) {
            ((Bitmap) img).recycle();
        }
        return written ? dest : null;
    }

    @Override
    public int[] getDimensionsForChatImage(String uuid, boolean deleteIfFound) {
        File file = findChatImage(uuid, false);
        if (file == null) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Reads only the header, so no pixels are loaded; a file that cannot be decoded reports a
        // width of -1.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        if (deleteIfFound) {
            // Only the staged copy is removed; findChatImage has already copied it to the kept
            // folder if it was missing there.
            removeImageFromStage(uuid, false);
        }
        return new int[]{options.outWidth, options.outHeight};
    }

    @Override
    public File copyChatImageByUuid(String srcUuid, String destUuid) {
        File source = findChatImage(srcUuid, false);
        return source == null ? null : copyChatImageByFile(source, destUuid);
    }

    @Override
    public File copyChatImageByFile(File srcFile, String destUuid) {
        // An existing image under the destination uuid is overwritten.
        File dest = chatImage(destUuid);
        return copy(srcFile, dest) ? dest : null;
    }

    @Override
    public boolean copyChatImgToExternal(String imageUuid) {
        File source = findChatImage(imageUuid, false);
        return source != null && toGallery(source, new File(externalDir(), fileName(imageUuid) + ".jpg"));
    }

    @Override
    public boolean isChatImageAvailable(String uuid, boolean checkExternal) {
        // With checkExternal, a gallery copy named uuid.jpg also counts.
        return findChatImage(uuid, false) != null
                || (checkExternal && new File(externalDir(), fileName(uuid) + ".jpg").isFile());
    }

    @Override
    public boolean isChatImageCached(String uuid, boolean deleteIfFound) {
        // Only the stage folder counts here, and deleteIfFound removes that copy.
        boolean cached = stagedImage(uuid).isFile();
        if (cached && deleteIfFound) {
            stagedImage(uuid).delete();
        }
        return cached;
    }

    @Override
    public void removeImageFromStage(String uuid, boolean alsoDeleteFromDisk) {
        stagedImage(uuid).delete();
        if (alsoDeleteFromDisk) {
            chatImage(uuid).delete();
        }
    }

    @Override
    public void writeToGallery(UUID uuid, File dest) {
        // Copies without a media scan, unlike toGallery; a missing image does nothing.
        File source = findChatImage(uuid.toString(), false);
        if (source != null) {
            copy(source, dest);
        }
    }

    @Override
    public void updateFileProgress(String uuid, int pct) {
        // A value of 100 or more ends the entry, so a finished file is no longer listed.
        if (pct >= 100) {
            fileProgress.remove(uuid);
        }
        else {
            fileProgress.put(uuid, pct);
        }
    }

    @Override
    public void clearTempVids() {
        // Deletes the files directly inside the folder; a subfolder that still holds files stays,
        // because delete fails on it.
        File[] videos = dir("temp_videos").listFiles();
        if (videos != null) {
            for (File video : videos) {
                video.delete();
            }
        }
    }

    // endregion

    // region events

    @Override
    public Event<KikDisplayOnlyContact> displayOnlyProfilePicUpdated() {
        return displayOnlyPicUpdated.getEvent();
    }

    @Override
    public void notifyDisplayOnlyProfilePicUpdated(KikDisplayOnlyContact contact) {
        displayOnlyPicUpdated.fire(contact);
    }

    @Override
    public Event<KikContact> profilePicUpdated() {
        return profilePicUpdated.getEvent();
    }

    @Override
    public void notifyProfilePicUpdated(KikContact contact) {
        profilePicUpdated.fire(contact);
    }

    @Override
    public Event<Integer> onVersionUpgraded() {
        return versionUpgraded.getEvent();
    }

    @Override
    public void notifyVersionUpgraded(Integer newVersion) {
        versionUpgraded.fire(newVersion);
    }

    // endregion

    /**
     * The storage keeps no sponsored users and has no connection to ask for them: the request fails, and the
     * manager asks again later.
     */
    @Override
    public void makeSponsoredUsersRequest(Object callback) {
        // Any other callback type is ignored.
        if (callback instanceof SponsoredUsersManager.SponsoredUsersCallback) {
            ((SponsoredUsersManager.SponsoredUsersCallback) callback).onSponsoredUsersFailed();
        }
    }

    /** Keeps the stub of the outgoing content message being composed, across restarts. */
    private final class ContentHandler implements IContentHandler {
        @Override
        public void clearAll() {
            removeValue(KEY_OUTGOING_STUB);
        }

        @Override
        public void setOutgoingContentMessageStubInformation(MessageStubInformation messageStubInfo) {
            if (messageStubInfo == null) {
                clearAll();
                return;
            }
            // The stub is stored as Base64 of its Java serialization in the preferences, so
            // clearing the preferences drops it too.
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
                out.writeObject(messageStubInfo);
            }
            catch (IOException e) {
                // On a serialization failure, the previously stored stub stays.
                return;
            }
            putString(KEY_OUTGOING_STUB, Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP));
        }

        @Override
        public MessageStubInformation getOutgoingContentMessageStubInformation() {
            String stored = getString(KEY_OUTGOING_STUB);
            if (stored == null) {
                return null;
            }
            // A bad Base64 string, unreadable bytes or an unknown class all read as no stub.
            try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(stored, Base64.NO_WRAP)))) {
                return (MessageStubInformation) in.readObject();
            }
            catch (IOException | ClassNotFoundException | IllegalArgumentException e) {
                return null;
            }
        }
    }
}
