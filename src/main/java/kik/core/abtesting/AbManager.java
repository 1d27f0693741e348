/*
 * Keeps this client's A/B test assignments and answers which variant the user is in for a named
 * experiment. The constructor registers a fixed set of known experiments and variants, loads
 * stored server and overridden assignments, and attaches listeners so that network, user-present
 * and storage-upgrade events can start a fetch. Most fetches go through fetchIfNeeded, which
 * checks staleness, an in-flight promise and a scheduled retry under one lock before calling
 * fetchFromService. A response is filtered against the known experiments, swapped into
 * serverAssignments, saved to storage and announced through both a Fireable event and an Rx
 * subject. Lookups take the first match from pending, overridden, server and pre-registration
 * assignments, in that order.
 */
package kik.core.abtesting;

import android.support.annotation.NonNull;

import com.fenterex.abtesting.rpc.AbService.GetExperimentsResponse;
import com.fenterex.abtesting.rpc.AbTestingShared.Experiment;
import com.fenterex.clientmetrics.Tracker;
import com.fenterex.clientmetrics.model.Clientmetrics;
import com.fenterex.events.Event;
import com.fenterex.events.EventHub;
import com.fenterex.events.EventListener;
import com.fenterex.events.Fireable;
import com.fenterex.events.Promise;
import com.fenterex.events.PromiseListener;
import com.elrorel.kik.abtests.IAbTestsProxy;
import com.zenlafen.remix.Mixpanel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import kik.core.interfaces.IAbDataSource;
import kik.core.interfaces.IAbManager;
import kik.core.interfaces.IAbStorage;
import kik.core.interfaces.IClientMetricsWrapper;
import kik.core.interfaces.IDeviceEvents;
import kik.core.interfaces.IMetricsInfoProvider;
import kik.core.net.StanzaException;
import kik.core.net.outgoing.OutgoingXmppStanza;
import kik.core.util.ExponentialBackoffRetryStrategy;
import kik.core.util.StringUtils;
import kik.core.util.TimeUtils;

import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.Observable;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

/**
 * Implements three interfaces over one shared state. Changes to the server and overridden
 * assignment maps are followed by firing experimentDataFireable and pushing into
 * experimentDataSubject, so listeners of either API see the same updates.
 */
public class AbManager implements IAbDataSource, IAbManager, IAbTestsProxy {

    /**
     * The logger is named by a fixed string rather than by the class, so all output here goes to
     * the "abLogger" channel.
     */
    private static final Logger logger = LoggerFactory.getLogger("abLogger");

    /**
     * Receives this manager through provideAbManager in the constructor, and carries fetch results
     * and selection events as tracked events.
     */
    private final Mixpanel mixpanel;
    private final IMetricsInfoProvider metricsInfoProvider;
    /**
     * Created with this manager as sender and fired with null after each server or overridden
     * change; experimentDataChanged() exposes its event.
     */
    private Fireable<Void> experimentDataFireable;
    /**
     * A single-thread pool shared by the upgrade fetch and the login fetch timeout, so those tasks
     * run one at a time. After tearDown's shutdownNow, any further schedule call throws
     * RejectedExecutionException.
     */
    private ScheduledExecutorService scheduler;
    /**
     * Null until setRetryStrategy runs or a failed untimed fetch calls initRetryStrategy. While it
     * has a retry scheduled, fetchIfNeeded returns early, and each successful response resets it.
     */
    private ExponentialBackoffRetryStrategy retryStrategy;

    /**
     * Order matters here: the experiments set must be filled before loadStoredAssignments, because
     * stored assignments are filtered through isKnownVariant against that set, and an empty set at
     * that point would drop every stored assignment.
     */
    public AbManager(IAbStorage abStorage, IAbService abService,
            IAbPreRegistrationService preRegistrationService, IDeviceEvents deviceEvents,
            IMetricsInfoProvider metricsInfoProvider, IClientMetricsWrapper clientMetrics,
            Mixpanel mixpanel) {
        this.storage = abStorage;
        this.abService = abService;
        this.deviceEvents = deviceEvents;
        // Created before any listener is attached, because the storage upgrade listener and
        // performLoginFetch schedule work on it.
        scheduler = Executors.newScheduledThreadPool(1);
        this.clientMetrics = clientMetrics;
        this.mixpanel = mixpanel;
        this.mixpanel.provideAbManager(this);
        this.preRegistrationService = preRegistrationService;
        this.metricsInfoProvider = metricsInfoProvider;

        // The Fireable takes this manager as its sender, so listeners of experimentDataChanged()
        // receive it as the sender argument.
        experimentDataFireable = new Fireable<>(this);

        // A HashSet, so the iteration order in isKnownVariant and getAllSupportedExperiments is
        // unspecified. The pre-registration set below is a LinkedHashSet and keeps insertion
        // order.
        experiments = new HashSet<>();
        preRegistrationExperiments = new LinkedHashSet<>();

        // Starts empty and is later replaced as a whole map by setServerAssignments and
        // processAbExperimentsResponse rather than changed entry by entry.
        serverAssignments = new HashMap<>();
        // Holds every listener attached here and in initRetryStrategy, so tearDown's detachAll
        // drops all of them in one call.
        eventHub = new EventHub();

        // Each AbExperiment pairs an experiment name with its allowed variant names. Server and
        // stored assignments pass isKnownVariant only for a pair listed here or for a
        // pre-registration experiment name. For example, "gif_favorites" with "show" is kept,
        // while "gif_favorites" with "hidden" is discarded.
        experiments.add(new AbExperiment(AbManager.A_A_TEST_EXPERIMENT_NAME,
                new String[] {
                        AbManager.A_A_TEST_VARIANT_A1, AbManager.A_A_TEST_VARIANT_A2
                }));
        experiments.add(new AbExperiment(AbManager.TEST_EXPERIMENT_NAME, new String[] {
                AbManager.TEST_EXPERIMENT_VARIANT_A, AbManager.TEST_EXPERIMENT_VARIANT_B
        }));

        // A single-variant experiment: isKnownVariant accepts only "all" for it, so any other
        // variant sent for this name is dropped.
        experiments.add(new AbExperiment(AbManager.SERVICE_TEST_EXPERIMENT_NAME,
                new String[] {
                        AbManager.SERVICE_TEST_EXPERIMENT_VARIANT_ALL
                }));
        experiments.add(new AbExperiment(
                AbManager.ABM_UPLOAD_CONTACTS_ON_OPT_OUT_DAMNIT, new String[] {
                        AbManager.ABM_UPLOAD_CONTACTS_ON_OPT_OUT_DAMNIT_EXPERIMENT_VARIANT_CONTROL,
                        AbManager.ABM_UPLOAD_CONTACTS_ON_OPT_OUT_DAMNIT_EXPERIMENT_VARIANT_SHOW
                }));
        experiments.add(new AbExperiment(
                AbManager.ABM_UPLOAD_CONTACTS_ON_OPT_OUT_V2, new String[] {
                        AbManager.ABM_UPLOAD_CONTACTS_ON_OPT_OUT_V2_EXPERIMENT_VARIANT_CONTROL,
                        AbManager.ABM_UPLOAD_CONTACTS_ON_OPT_OUT_V2_EXPERIMENT_VARIANT_SHOW
                }));
        experiments.add(new AbExperiment(
                AbManager.FORWARD_TO_AUGMENTUM_EXPERIMENT_NAME, new String[] {
                        AbManager.FORWARD_TO_AUGMENTUM_EXPERIMENT_VARIANT_CONTROL,
                        AbManager.FORWARD_TO_AUGMENTUM_EXPERIMENT_VARIANT_ALL
                }));
        experiments.add(new AbExperiment(
                AbManager.INLINE_BOT_BYLINE_EXPERIMENT_NAME, new String[] {
                        AbManager.INLINE_BOT_BYLINE_SHOW_USERNAME,
                        AbManager.INLINE_BOT_BYLINE_SHOW_BYLINE
                }));
        // Five variants. isKnownVariant accepts any of these names, matching without regard to
        // case.
        experiments.add(new AbExperiment(
                AbManager.ABM_REMINDERS_EXPERIMENT_NAME, new String[] {
                        ABM_REMINDERS_VARIANT_CONTROL, ABM_REMINDERS_VARIANT_TWO,
                        ABM_REMINDERS_VARIANT_THREE, ABM_REMINDERS_VARIANT_FOUR,
                        ABM_REMINDERS_VARIANT_FIVE
                }));
        experiments.add(new AbExperiment(
                AbManager.ANNOYING_NOTIFICATION_EXPERIMENT_NAME,
                new String[] {
                        ANNOYING_NOTIFICATION_EXPERIMENT_VARIANT_ANNOYING,
                        ANNOYING_NOTIFICATION_EXPERIMENT_VARIANT_NOT_ANNOYING
                }));
        experiments.add(new AbExperiment(
                AbManager.HIDE_VIDEO_CHAT,
                new String[] {
                        AbManager.HIDE_VIDEO_CHAT_HIDE,
                        AbManager.HIDE_VIDEO_CHAT_CONTROL
                }));
        experiments.add(new AbExperiment(
                AbManager.HIDE_VIDEO_CHAT_NOTIFICATIONS,
                new String[] {
                        AbManager.HIDE_VIDEO_CHAT_NOTIFICATIONS_HIDE,
                        AbManager.HIDE_VIDEO_CHAT_NOTIFICATIONS_CONTROL
                }));
        experiments.add(new AbExperiment(
                AbManager.PUBLIC_GROUP_UGC,
                new String[] {
                        AbManager.PUBLIC_GROUP_UGC_BLOCKED,
                        AbManager.PUBLIC_GROUP_UGC_RESTORED
                }));
        experiments.add(new AbExperiment(
                AbManager.GIF_FAVOURITES,
                new String[] {
                        AbManager.GIF_FAVOURITES_CONTROL,
                        AbManager.GIF_FAVOURITES_SHOW
                }));
        experiments.add(new AbExperiment(
                AbManager.PUBLIC_GROUP_BLUR_MEDIA_TOGGLE,
                new String[] {
                        PUBLIC_GROUP_BLUR_MEDIA_TOGGLE_CONTROL,
                        PUBLIC_GROUP_BLUR_MEDIA_TOGGLE_BLUR_SO_HARD
                }));
        // MASKS_TESTS_ENABLED holds the same string as the experiment name, so the accepted
        // variants are "control1", "control2" and "masks_test".
        experiments.add(new AbExperiment(
                AbManager.MASKS_TESTS,
                new String[] {
                        AbManager.MASKS_TESTS_CONTROL1,
                        AbManager.MASKS_TESTS_CONTROL2,
                        AbManager.MASKS_TESTS_ENABLED
                }));
        // As with masks, the enabled variant string equals the experiment name "multiple_photos".
        experiments.add(new AbExperiment(
                AbManager.MULTIPLE_PHOTOS,
                new String[] {
                        AbManager.MULTIPLE_PHOTOS_CONTROL1,
                        AbManager.MULTIPLE_PHOTOS_CONTROL2,
                        AbManager.MULTIPLE_PHOTOS_ENABLED
                }));
        experiments.add(new AbExperiment(
                AbManager.ADMIN_CHAT_BADGES,
                new String[] {
                        AbManager.ADMIN_CHAT_BADGES_CONTROL,
                        AbManager.ADMIN_CHAT_BADGES_SHOW_BADGES
                }));
        experiments.add(new AbExperiment(
                AbManager.RESPOND_STICKER,
                new String[] {
                        AbManager.RESPOND_STICKER_CONTROL,
                        AbManager.RESPOND_STICKER_SHOW
                }));
        experiments.add(new AbExperiment(
                AbManager.RESPOND_STICKER_SHUFFLE,
                new String[] {
                        AbManager.RESPOND_STICKER_SHUFFLE_CONTROL,
                        AbManager.RESPOND_STICKER_SHUFFLE_SHOW
                }));
        experiments.add(new AbExperiment(AbManager.GROUP_INVITE_BUBBLE,
                new String[] {
                        GROUP_INVITE_BUBBLE_CONTROL,
                        GROUP_INVITE_BUBBLE_SHOW
                }));
        experiments.add(new AbExperiment(PG_NOTIFICATION_CONTROL,
                new String[] {
                        PG_NOTIFICATION_CONTROL_CONTROL,
                        PG_NOTIFICATION_CONTROL_SHOW
                }));
        experiments.add(new AbExperiment(PG_HELPER_VARIANTS,
                new String[] {
                        PG_HELPER_VARIANTS_CAT, PG_HELPER_VARIANTS_BLUE,
                        PG_HELPER_VARIANTS_TEXT, PG_HELPER_VARIANTS_CONTROL
                }));
        experiments.add(new AbExperiment(PG_AT_BOT,
                new String[] {
                        PG_AT_BOT_ROLL, PG_AT_BOT_GENERAL, PG_AT_BOT_CONTROL
                }));
        experiments.add(new AbExperiment(PG_SHOW_IN_PLUS,
                new String[] {
                        PG_SHOW_IN_PLUS_HIDE, PG_SHOW_IN_PLUS_SHOW
                }));
        experiments.add(new AbExperiment(JOIN_GIF_TRAY,
                new String[] {
                        JOIN_GIF_TRAY_CONTROL,
                        JOIN_GIF_TRAY_TRAY_OPEN,
                        JOIN_GIF_TRAY_GIF_BUTTON,
                        JOIN_GIF_TRAY_GIF_BUTTON_TRENDING
                }));
        experiments.add(new AbExperiment(PROFILE_BIOS,
                new String[] {
                        PROFILE_BIOS_CONTROL,
                        PROFILE_BIOS_SHOW
                }));
        // Only "show" is registered, so a fetched assignment for this experiment survives
        // filtering only with that variant.
        experiments.add(new AbExperiment(KIN_WALLET,
                new String[] {
                        KIN_WALLET_SHOW
                }));
        experiments.add(new AbExperiment(PUSH_NOTIFICATION_VIDEO_CHAT_SOUND,
                new String[] {PUSH_NOTIFICATION_VIDEO_CHAT_SOUND_CONTROL,
                        PUSH_NOTIFICATION_VIDEO_CHAT_SOUND_SHOW}));
        experiments.add(new AbExperiment(GROUP_DESCRIPTIONS,
                new String[] {GROUP_DESCRIPTIONS_CONTROL,
                        GROUP_DESCRIPTIONS_INLINE,
                        GROUP_DESCRIPTIONS_LIST}));
        // Another single-variant entry: only "system_visible" passes isKnownVariant.
        experiments.add(new AbExperiment(ANDROID_CACHE_LOCATION,
                new String[] {ANDROID_CACHE_LOCATION_SYSTEM_VISIBLE}));
        experiments.add(new AbExperiment(NEWCHATS_REPORTING,
                new String[] {NEWCHATS_REPORTING_CONTROL,
                NEWCHATS_REPORTING_SHOW}));

        experiments.add(new AbExperiment(KIN_ATN_TOKEN_TEST,
                new String[] {KIN_ATN_TOKEN_TEST_CONTROL, KIN_ATN_TOKEN_TEST_SHOW}));
        experiments.add(new AbExperiment(PRIVACY_CONTROLS_PHASE2_SETTINGS,
                new String[] {PRIVACY_CONTROLS_PHASE2_SETTINGS_CONTROL,
                        PRIVACY_CONTROLS_PHASE2_SETTINGS_SHOW_DM_TOGGLE}));
        experiments.add(new AbExperiment(CHAT_THEMES_ANDROID_PAID,
                new String[] {CHAT_THEMES_CONTROL,
                        CHAT_THEMES_PAID}));
        experiments.add(new AbExperiment(ANONYMOUS_MATCHING_V2,
                new String[] {ANONYMOUS_MATCHING_V2_CONTROL,
                        ANONYMOUS_MATCHING_V2_SHOW_INTERESTS,
                        ANONYMOUS_MATCHING_V2_SHOW_INTERESTS_CHATLIMIT}));
        experiments.add(new AbExperiment(ANONYMOUS_MATCHING_V3,
                new String[] {ANONYMOUS_MATCHING_V3_CONTROL,
                        ANONYMOUS_MATCHING_V3_SHOW_QUICKCHAT_INTEREST}));
        experiments.add(new AbExperiment(ANONYMOUS_MATCHING_V4,
                new String[] {ANONYMOUS_MATCHING_V4_CONTROL,
                        ANONYMOUS_MATCHING_V4_15CHATS_EARN_SPEND,
                        ANONYMOUS_MATCHING_V4_15CHATS_SPEND}));
        experiments.add(new AbExperiment(NO_KIN_DIALOG,
                new String[] {NO_KIN_DIALOG_ORIGINAL,
                NO_KIN_DIALOG_LONGER_BLURB,
                NO_KIN_DIALOG_TWO_CHOICES,
                NO_KIN_DIALOG_CLAIM_KIN,
                NO_KIN_DIALOG_SHORT_TUTORIAL}));
        experiments.add(new AbExperiment(TIPPING_STATUS_MESSAGE,
                new String[] {TIPPING_STATUS_MESSAGE_CONTROL,
                        TIPPING_STATUS_MESSAGE_SHOW}));

        experiments.add(new AbExperiment(PROMPT_LOCATION_PERMISSION,
                new String[] {PROMPT_LOCATION_PERMISSION_CONTROL,
                                PROMPT_LOCATION_PERMISSION_SHOW}));
        experiments.add(new AbExperiment(CMP_DIALOG,
                new String[] {CMP_DIALOG_CONTROL,
                                CMP_DIALOG_SHOW}));

        initPreRegistrationRange();

        // At this point the PublishSubject has no subscribers, so the two change signals fired
        // while loading are lost. Later subscribers still get an initial signal through the
        // startWith in experimentDataChangedObservable.
        loadStoredAssignments();

        this.initUnauthenticated();
        this.onCreated();

        // The Boolean is not checked. A change either way leads to fetchIfNeeded whenever the
        // service says it can fetch, and staleness decides the rest.
        eventHub.attach(this.abService.networkConnected(), new EventListener<Boolean>() {
            @Override
            public void onEvent(Object sender, Boolean connected) {
                AbManager.logger.debug("AbNetworkConnected()");
                // The Boolean argument is ignored. When canFetch is false the event is dropped,
                // and this listener does not try again later.
                if (AbManager.this.abService.canFetch()) {
                    AbManager.logger.debug("AbNetworkConnected() -- fetchIfNeeded()");
                    AbManager.this.fetchIfNeeded();
                }
            }
        });

        // Fires each time the device reports the user present. Because fetchIfNeeded returns early
        // while data is fresh, frequent events cost only a staleness check.
        eventHub.attach(this.deviceEvents.userPresent(), new EventListener<Void>() {
            @Override
            public void onEvent(Object sender, Void args) {
                AbManager.logger.debug("AbUserPresent()");
                if (AbManager.this.abService.canFetch()) {
                    AbManager.logger.debug("AbUserPresent() -- fetchIfNeeded()");
                    AbManager.this.fetchIfNeeded();
                }
            }
        });

        // On a storage version upgrade, initUpgradeFetchTime stores an upgrade fetch time if none
        // is stored yet, then schedules a fetch for that time.
        eventHub.attach(this.storage.onVersionUpgraded(), new EventListener<Integer>() {
            @Override
            public void onEvent(Object sender, Integer version) {
                AbManager.this.initUpgradeFetchTime();
            }
        });
    }

    private void initPreRegistrationRange() {

        GregorianCalendar initialFetchDate = new GregorianCalendar(2016, 9, 1, 0, 0, 0);
        GregorianCalendar lastFetchDate = new GregorianCalendar(2016, Calendar.DECEMBER, 31, 0, 0, 0);
        initialFetchDate.setTimeZone(TimeZone.getTimeZone("GMT"));
        lastFetchDate.setTimeZone(TimeZone.getTimeZone("GMT"));

        new AbPreRegistrationExperiment.AbPreRegistrationControlRange(0.8, 1.0);
    }

    @Override
    public void doPreRegistrationSelection() {
        // Each returned assignment is stored under its name, so a later entry with the same name
        // replaces an earlier one. The map is not cleared first, so entries from an earlier call
        // stay unless they are replaced.
        List<AbAssignment> assignments = this.preRegistrationService.getPreRegistrationAbEnrollment(this, this.metricsInfoProvider);
        for (AbAssignment assignment: assignments) {
            this.preRegistrationAssignments.put(assignment.getName(), assignment);
        }

        // Reports the whole pre-registration map, including entries kept from earlier calls, not
        // just the ones returned by this call.
        this.reportPreRegistrationSelected();

    }

    private void reportPreRegistrationSelected() {
        // toJsonObject yields one key per experiment, for example
        // {"pg_at_bot":{"variant":"roll"}}, and skips entries with an empty name or variant.
        JSONObject experimentJson = toJsonObject(this.preRegistrationAssignments.values());
        this.mixpanel.track("AB PreRegistration Selected")
                .put("experiments", experimentJson)
                .asImmediateAugmentum()
                .send();
    }

    @Override
    public Set<AbPreRegistrationExperiment> getPreRegistrationExperiments() {
        // Returns the field itself, not a copy. A caller that adds or removes entries changes
        // which names isKnownVariant accepts.
        return this.preRegistrationExperiments;
    }

    public long getLastFetchedTimeMillis() {
        // Storage updates this on each successful response and on a hard failure, when no retry
        // could be scheduled.
        return this.storage.getLastFetchedTimeMillis();
    }

    /**
     * The first non-null match wins: pending, then overridden, then server, then pre-registration.
     * For example, an override "gif_favorites"="show" over a server "control" returns "show". Keys
     * are matched exactly, including case, and null means no source has the experiment.
     */
    @Override
    public String getAssignedVariantForExperimentName(String experimentName) {
        // Check for a pending assignment for this experiment
        AbAssignment pendingAssignment = pendingAssignments.get(experimentName);
        if (pendingAssignment != null) {
            return pendingAssignment.getVariant();
        }

        // Check for an overridden assignment for this experiment
        AbAssignment overriddenAssignment = overriddenAssignments.get(experimentName);
        if (overriddenAssignment != null) {
            return overriddenAssignment.getVariant();
        }

        // Get assignment from the latest server data
        AbAssignment serverAssignment = serverAssignments.get(experimentName);
        if (serverAssignment != null) {
            return serverAssignment.getVariant();
        }

        AbAssignment regAssignment = this.preRegistrationAssignments.get(experimentName);

        if (regAssignment != null) {
            return regAssignment.getVariant();
        }

        // If no assignment is found for this experiment, return null
        return null;

    }

    public List<AbExperiment> getAllSupportedExperiments() {
        // Returns a copy, so callers cannot change the registry through it. Its order follows the
        // HashSet and is unspecified.
        return new ArrayList<AbExperiment>(experiments);
    }

    public List<AbPreRegistrationExperiment> getAllSupportedPreRegistrationExperiments() {
        return new ArrayList<AbPreRegistrationExperiment>(preRegistrationExperiments);
    }

    public List<AbAssignment> getAllAssignedExperiments() {
        // Server entries come first, then pre-registration entries. An experiment present in both
        // appears twice, and overrides or pending entries that have no server or pre-registration
        // entry are not listed.
        List<AbAssignment> list = new ArrayList<AbAssignment>(serverAssignments.values());
        list.addAll(this.preRegistrationAssignments.values());
        return list;
    }

    /**
     * Each assigned experiment with the variant that isIn reads for it (for the video module).
     */
    @Override
    public Map<String, String> getAllParticipatingExperiments() {
        Map<String, String> participating = new HashMap<>();
        // Keys come from the server and pre-registration lists, and values come from the full
        // precedence lookup. So an overridden variant replaces the server one for an experiment
        // the server assigned, and a duplicate name collapses to one key. An experiment that is
        // only overridden is left out.
        for (AbAssignment assignment : getAllAssignedExperiments()) {
            participating.put(assignment.getName(), getAssignedVariantForExperimentName(assignment.getName()));
        }
        return participating;
    }

    public void forceFetchAbData() {
        // Skips every check in fetchIfNeeded. Called while another fetch is pending, it starts a
        // second request, and fetchPromise then points at the newer one.
        fetchNow();
    }

    public boolean isExperimentOverridden(String experimentName) {
        // An exact-key check, so the case of the name must match how the override was stored.
        return overriddenAssignments.containsKey(experimentName);
    }

    public List<AbAssignment> getAllOverriddenExperiments() {
        return new ArrayList<AbAssignment>(overriddenAssignments.values());
    }

    public void addOverriddenAbExperiment(AbAssignment assignment) {
        // Replaces any override with the same name, rewrites the whole override list to storage,
        // then sends both change signals. isKnownVariant is not applied here;
        // setOverriddenAssignments filters the stored list the next time it is loaded.
        overriddenAssignments.put(assignment.getName(), assignment);
        storage.setOverriddenExperiments(
                new ArrayList<AbAssignment>(overriddenAssignments.values()));
        experimentDataFireable.fire(null);
        experimentDataSubject.onNext(null);
    }

    public void removeOverriddenAbExperimentWithName(String experimentName) {
        // Removing a name that has no override leaves the map unchanged, but storage is still
        // rewritten and both change signals still fire.
        overriddenAssignments.remove(experimentName);
        storage.setOverriddenExperiments(
                new ArrayList<AbAssignment>(overriddenAssignments.values()));
        experimentDataFireable.fire(null);
        experimentDataSubject.onNext(null);
    }

    public Event<Void> experimentDataChanged() {
        // The event-based view of the same change signal that experimentDataChangedObservable
        // delivers through Rx.
        return experimentDataFireable.getEvent();
    }

    @Override
    public Observable<Void> experimentDataChangedObservable() {
        // startWith(null) gives each subscriber one emission at once, so it can read the current
        // state immediately. The PublishSubject alone would only emit later changes.
        return this.experimentDataSubject
                .asObservable()
                .startWith((Void) null);

    }

    @Override
    public Observable<Boolean> experimentDataChanged(String experimentName, String variant) {
        // Each change signal becomes an isIn result computed on the computation scheduler. There
        // is no de-duplication, so repeated equal values are emitted. For example, subscribing for
        // ("gif_favorites","show") while the server says "control" emits false, and an override to
        // "show" then emits true.
        return this.experimentDataChangedObservable()
                .observeOn(Schedulers.computation())
                .map((Void) -> this.isIn(experimentName, variant));
    }

    public void setRetryStrategy(ExponentialBackoffRetryStrategy retryStrategy) {
        // Replaces the strategy and routes its retry advice to fetchIfNeeded. Each call attaches
        // another listener to eventHub.
        this.retryStrategy = retryStrategy;
        initRetryStrategy();
    }

    /**
     * Fetches at once, skipping the staleness, in-flight and retry checks. A non-zero timeoutMs
     * starts a timer that fails the promise; failures of timed fetches never schedule a retry.
     * fetchHandler may be null, and otherwise receives true on success and false on failure or
     * cancellation.
     */
    public void performLoginFetch(long timeoutMs, final IAbFetchHandler fetchHandler) {
        logger.debug("Performing login fetch...");
        Promise<GetExperimentsResponse> promise = this
                .fetchFromService(timeoutMs);
        promise.add(new PromiseListener<GetExperimentsResponse>() {
            @Override
            public void succeeded() {
                super.succeeded();
                if (fetchHandler != null) {
                    fetchHandler.fetched(true);
                }

                AbManager.logger.debug("Performing login fetch... succeeded");
            }

            @Override
            public void failed(Throwable err) {
                super.failed(err);

                if (fetchHandler != null) {
                    fetchHandler.fetched(false);
                }

                AbManager.logger.debug("Performing login fetch... failed");
            }

            @Override
            public void cancelled() {
                super.cancelled();

                if (fetchHandler != null) {
                    fetchHandler.fetched(false);
                }

                // The timer in fetchFromService fails the promise rather than cancelling it, so a
                // timeout reaches failed above, not this branch.
                AbManager.logger.debug("Performing login fetch... timed out");
            }
        });
    }

    private void initUpgradeFetchTime() {
        // A stored value of 0 means no upgrade fetch time is set. Reusing an existing value keeps
        // repeated upgrade events from pushing the fetch further out.
        if (storage.getUpgradeFetchTimeMillis() == 0) {
            long serverTimeMs = abService.getServerTime();
            long upgradeFetchTimeMillis = storage.generateNextUpgradeFetchTimeMillis(
                    serverTimeMs);
            storage.setUpgradeFetchTimeMillis(upgradeFetchTimeMillis);
        }

        // Runs even when a time was already stored, so the fetch is scheduled again on this
        // process's executor.
        scheduleUpgradeFetch();
    }

    private void cancelUpgradeFetch() {
        if (upgradeFetchFuture != null) {
            // cancel(false) does not interrupt a fetchIfNeeded call that is already running; it
            // only stops a task that has not started.
            upgradeFetchFuture.cancel(false);
            upgradeFetchFuture = null;
        }
    }

    private void scheduleUpgradeFetch() {
        // Cancelling first keeps at most one pending upgrade task, even when this is called more
        // than once.
        cancelUpgradeFetch();

        long upgradeFetchTimeMillis = storage.getUpgradeFetchTimeMillis();
        if (upgradeFetchTimeMillis != 0) {
            long timeMs = abService.getServerTime();
            // The delay is the stored time minus the current server time; for example, 1,000,500
            // minus 1,000,000 gives 500 ms. If the time has already passed, the delay is negative
            // and the executor runs the task as soon as it can.
            long delayMs = upgradeFetchTimeMillis - timeMs;
            upgradeFetchFuture = scheduler.schedule(new Runnable() {
                @Override
                public void run() {
                    // When this runs, isStale sees the server time at or past the upgrade time and
                    // reports stale, so the fetch goes ahead unless one is already in flight or a
                    // retry is pending.
                    fetchIfNeeded();
                }
            }, delayMs, TimeUnit.MILLISECONDS);
        }
    }

    /**
     * Defaults are used only when no strategy was injected through setRetryStrategy. Retry advice
     * goes through fetchIfNeeded, so the staleness and in-flight checks still apply.
     */
    private void initRetryStrategy() {
        if (retryStrategy == null) {
            retryStrategy = new ExponentialBackoffRetryStrategy(3, 5000, 1.5f);
        }

        // Attaches a fresh listener on each call; only tearDown's detachAll removes it.
        eventHub.attach(retryStrategy.strategyDidAdviseRetry(), new EventListener<Void>() {
            @Override
            public void onEvent(Object sender, Void args) {
                onRetryAdvised(sender, args);
            }

            public void onRetryAdvised(Object sender, Void val) {
                AbManager.this.fetchIfNeeded();
            }
        });
    }

    /**
     * Both names are compared without regard to case, and a pre-registration experiment matches on
     * its name alone, with any variant. For example, ("GIF_FAVORITES","Show") is accepted, but the
     * entry is stored under that exact case, and getAssignedVariantForExperimentName would then
     * miss it for "gif_favorites".
     */
    private boolean isKnownVariant(String experimentName, String variantName) {
        for (AbExperiment experiment : experiments) {
            if (experiment.getName().equalsIgnoreCase(experimentName)) {
                for (IAbExperimentVariant variant :  experiment.getVariants()) {
                    if (variant.getName().equalsIgnoreCase(variantName)) {
                        return true;
                    }
                }
            }
        }

        for (AbPreRegistrationExperiment experiment : preRegistrationExperiments) {
            if ( experiment.getName().equalsIgnoreCase(experimentName)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Set only by scheduleUpgradeFetch and cleared by cancelUpgradeFetch.
     */
    private ScheduledFuture upgradeFetchFuture;

    /**
     * The timer of the most recent timed fetch; each timed fetch overwrites it, and handleDone
     * cancels and clears it under the lock.
     */
    private ScheduledFuture fetchTimeoutFuture;

    /**
     * Holds the stored assignments, the overrides, the last-fetch and upgrade-fetch times, and the
     * refetch interval used by isStale.
     */
    private final IAbStorage storage;

    private final IAbService abService;

    private final IDeviceEvents deviceEvents;

    private final IClientMetricsWrapper clientMetrics;

    private final IAbPreRegistrationService preRegistrationService;

    /**
     * Makes the checks in fetchIfNeeded and the start of a fetch one step, so two triggers cannot
     * both see no fetch in flight. Java monitors are reentrant, so fetchIfNeeded can call
     * fetchFromService while it already holds the lock.
     */
    private final Object lock = new Object(); // object for serializing on

    // Local data
    private Map<String, AbAssignment> overriddenAssignments = new HashMap<String, AbAssignment>();
    // Pending assignments; these take precedence over all others
    private Map<String, AbAssignment> pendingAssignments = new HashMap<String, AbAssignment>();

    // Fetched data
    private Map<String, AbAssignment> preRegistrationAssignments = new HashMap<>();
    /**
     * Keyed by experiment name as the server or storage spelled it; only pairs accepted by
     * isKnownVariant reach it.
     */
    private Map<String, AbAssignment> serverAssignments;

    // Supported experiments, defined statically in the constructor
    private Set<AbExperiment> experiments;

    /**
     * Only read in the shown code, by isKnownVariant and the two getters; insertion order is kept
     * for the list getter.
     */
    private LinkedHashSet<AbPreRegistrationExperiment> preRegistrationExperiments;

    /**
     * A PublishSubject drops emissions that happen with no subscriber;
     * experimentDataChangedObservable makes up for that with startWith.
     */
    private PublishSubject<Void> experimentDataSubject = PublishSubject.create();

    /**
     * Shared by the constructor's listeners and initRetryStrategy.
     */
    private EventHub eventHub;

    /**
     * The most recently started fetch. It is not cleared when the fetch completes, so
     * fetchIfNeeded relies on isDone to tell whether a fetch is still in flight.
     */
    private Promise<GetExperimentsResponse> fetchPromise;

    //
    // BEGIN Helper functions
    //

    private void setServerAssignments(List<AbAssignment> assignments) {
        // The new map is filled first and assigned afterwards, so the field goes from the old map
        // to the complete new one in one assignment. Among duplicate names, the last one in the
        // list wins.
        Map<String, AbAssignment> tempMap = new HashMap<String, AbAssignment>();

        for (AbAssignment assignment : assignments) {
            // Double-check that this is a known valid experiment/variant
            if (isKnownVariant(assignment.getName(), assignment.getVariant())) {
                tempMap.put(assignment.getName(), assignment);
            }
        }

        this.serverAssignments = tempMap;
        experimentDataFireable.fire(null);
        experimentDataSubject.onNext(null);
    }

    private void setOverriddenAssignments(List<AbAssignment> assignments) {
        // The same filter-then-swap pattern as setServerAssignments, applied to overrides loaded
        // from storage.
        Map<String, AbAssignment> tempMap = new HashMap<String, AbAssignment>();

        for (AbAssignment assignment : assignments) {
            // Double-check that this is a known valid experiment/variant
            if (isKnownVariant(assignment.getName(), assignment.getVariant())) {
                tempMap.put(assignment.getName(), assignment);
            }
        }

        overriddenAssignments = tempMap;
        experimentDataFireable.fire(null);
        experimentDataSubject.onNext(null);
    }

    /**
     * Builds the list reported for a selection. It copies the server map, drops names that have
     * pending entries, adds overrides first when includeOverridden is true, and then adds the
     * server entries that are not overridden. For example, server {a:control, b:show} with
     * override {a:show} gives [a:show, b:show] with true, and [a:control, b:show] with false.
     */
    private ArrayList<AbAssignment> getAssignmentsToReport(boolean includeOverridden) {
        // First remove pending assignments from existing assignments
        Map<String, AbAssignment> serverAssignmentsCopy = new HashMap<String, AbAssignment>(this.serverAssignments);
        for (String pendingAssignmentName : pendingAssignments.keySet()) {
            // Removing from the copy leaves serverAssignments itself untouched.
            serverAssignmentsCopy.remove(pendingAssignmentName);
        }

        List<AbAssignment> remainingAssignments = new ArrayList<AbAssignment>(
                serverAssignmentsCopy.values());
        List<AbAssignment> overriddenAssignments = new ArrayList<AbAssignment>(
                this.overriddenAssignments.values());
        ArrayList<AbAssignment> assignments = new ArrayList<AbAssignment>();

        if (includeOverridden) {
            for (AbAssignment assignment : overriddenAssignments) {
                assignments.add(assignment);
            }
        }

        // order is important when assigning because overrriden assignments will
        // take precedence
        for (AbAssignment assignment : remainingAssignments) {
            // Filter out assignments that are overridden
            if (!(includeOverridden && isExperimentOverridden(assignment.getName()))) {
                assignments.add(assignment);
            }

        }

        return assignments;
    }

    private void loadStoredAssignments() {
        // Both lists pass through isKnownVariant, so stored entries for experiments no longer
        // registered are dropped at startup, and each setter sends its own change signals.
        setServerAssignments(storage.getAssignedExperiments());
        setOverriddenAssignments(storage.getOverriddenExperiments());
    }

    private long getRefetchIntervalMillis() {
        // The interval comes from storage; it is not a fixed constant here.
        return this.storage.getServiceRefetchInterval();
    }

    /**
     * Stale if an upgrade time is set and reached, or if the time since the last fetch is at least
     * the refetch interval. For example, last fetch 1,000,000, interval 3,600,000 and now
     * 4,600,000 give 3,600,000 ≥ 3,600,000, so stale. All times are server time.
     */
    private boolean isStale() {
        long lastFetchTimeMs = this.storage.getLastFetchedTimeMillis();
        long upgradeFetchTimeMs = this.storage.getUpgradeFetchTimeMillis();
        long currentTimeMs = abService.getServerTime();

        // An upgrade time of 0 means none is set, so this branch is skipped and only the interval
        // rule applies.
        if (upgradeFetchTimeMs != 0 && currentTimeMs >= upgradeFetchTimeMs) {
            return true;
        }

        return (currentTimeMs - lastFetchTimeMs) >= getRefetchIntervalMillis();
    }

    private void fetchIfNeeded() {
        synchronized (this.lock) {
            // Checked first, so fresh data ends the call without looking at the fetch or retry
            // state.
            if (!isStale()) {
                AbManager.logger.debug("not fetching because of staleness");
                return;
            }

            // A promise that is not yet done is still in flight, so a second request would only
            // duplicate it.
            if ((this.fetchPromise != null) && !this.fetchPromise.isDone()) {
                AbManager.logger.debug("not fetching because already fetching");
                return;
            }

            // While a retry is scheduled, its own advice will come back through this method when
            // it is due.
            if ((this.retryStrategy != null) && this.retryStrategy.isRetryScheduled()) {
                AbManager.logger.debug("not fetching because already stale");
                return;
            }

            fetchNow();
        }
    }

    private Promise<GetExperimentsResponse> fetchNow() {
        // A timeout of 0 means no timer, and a failure may schedule a retry, unlike the timed
        // login fetch.
        return this.fetchFromService(0);
    }

    /**
     * A timeout of 0 (AB_MANAGER_FETCH_TIMEOUT_NO_TIMEOUT) schedules no timer. The request sends
     * the current server assignments, and the promise is recorded as the in-flight fetch for
     * fetchIfNeeded.
     */
    private Promise<GetExperimentsResponse> fetchFromService(final long timeoutMs) {
        Promise<GetExperimentsResponse> promise;
        synchronized (this.lock) {
            AbManager.logger.debug("Fetching from AB Service...");
            // Sends a copy of the current server assignments with the request, so the list is
            // fixed at request time.
            promise = abService.fetchAbData(new ArrayList<AbAssignment>(serverAssignments.values()));

            // Stored before the listeners are added, so fetchIfNeeded sees this fetch in flight as
            // soon as the lock is released.
            this.fetchPromise = promise;

            // Wall-clock time, used only for the duration metrics and the timeout log, not for
            // staleness.
            final long fetchStartTimeMillis = System.currentTimeMillis();

            if (timeoutMs != 0) {
                Runnable timeoutRunnable = new Runnable() {
                    @Override
                    public void run() {
                        long fetchCompleteTimeMillis = System.currentTimeMillis();
                        AbManager.logger.debug(
                                String.format("Fetch timed out... took %d, (%d - %d)",
                                        fetchCompleteTimeMillis - fetchStartTimeMillis,
                                        fetchCompleteTimeMillis, fetchStartTimeMillis));

                        // Reads the field when the timer fires, so it fails whichever fetch was
                        // started most recently.
                        Promise<GetExperimentsResponse> thisFetchPromise = AbManager.this.fetchPromise;
                        if (thisFetchPromise != null) {
                            thisFetchPromise.fail(new AbRegLoginTimeoutException());
                        }
                    }
                };
                // Each timed fetch overwrites this reference; handleDone clears it.
                this.fetchTimeoutFuture = scheduler.schedule(timeoutRunnable, timeoutMs,
                        TimeUnit.MILLISECONDS);
            }

            promise.add(new PromiseListener<GetExperimentsResponse>() {
                @Override
                public void done(GetExperimentsResponse response) {
                    // handleDone cancels the timeout timer and clears its reference once the fetch
                    // completes.
                    handleDone(response);
                }

                @Override
                public void succeeded(GetExperimentsResponse response) {
                    handleSucceeded(response);
                }

                public void handleSucceeded(GetExperimentsResponse response) {
                    super.succeeded(response);

                    long fetchCompleteTimeMillis = System.currentTimeMillis();
                    // For example, a start of 10,000 and a completion of 10,450 report a Duration
                    // of 450 ms.
                    long totalFetchTimeMillis = fetchCompleteTimeMillis - fetchStartTimeMillis;
                    AbManager.this.mixpanel.track("AB Fetch Completed")
                            .put("Duration", totalFetchTimeMillis)
                            .put("Was Success", true)
                            .forwardToAugmentum()
                            .send();

                    // Does the map swap, storage writes, selection metrics and retry reset.
                    processAbExperimentsResponse(response);
                }

                @Override
                public void failedOrCancelled(Throwable err) {
                    // Reports the failure with a Reason from describeFailure, then, under the
                    // lock, chooses between a retry and a hard failure.
                    super.failed(err);

                    AbManager.logger.debug("Fetching from AB Service... FAILED");
                    synchronized (AbManager.this.lock) {
                        long fetchCompleteTimeMillis = System.currentTimeMillis();
                        long totalFetchTimeMillis = fetchCompleteTimeMillis - fetchStartTimeMillis;

                        AbManager.this.mixpanel.track("AB Fetch Completed")
                                .put("Was Success", false)
                                .put("Duration", totalFetchTimeMillis)
                                .put("Reason", describeFailure(err))
                                .forwardToAugmentum()
                                .send();

                        boolean retryWasScheduled = false;

                        // Only untimed fetches may retry. A timed login fetch goes straight to the
                        // hard-failure path below.
                        if (timeoutMs == 0) {
                            if (retryStrategy == null) {
                                // Creates the default strategy and attaches its advice listener if
                                // none was injected.
                                initRetryStrategy();
                            }

                            AbManager.logger.debug("Fetching from AB Service... SCHEDULING RETRY");
                            retryWasScheduled = retryStrategy.scheduleRetry();
                        }

                        // A hard failure records the current server time as the last fetch and
                        // clears the upgrade time. isStale then waits a full interval; for
                        // example, with 3,600,000 ms, fetchIfNeeded will not fetch again until an
                        // hour of server time has passed.
                        if (!retryWasScheduled) {
                            AbManager.logger.debug("Fetching from AB Service... FAILING HARD");
                            storage.setLastFetchedTimeMillis(abService.getServerTime());
                            storage.setUpgradeFetchTimeMillis(0);
                        }
                    }
                }

                // Runs when the response arrives. cancel(true) may interrupt the timer thread if
                // it is already running, and the reference is cleared under the lock.
                public void handleDone(GetExperimentsResponse response) {
                    super.done(response);
                    synchronized (AbManager.this.lock) {
                        if (fetchTimeoutFuture != null) {
                            if (!fetchTimeoutFuture.isDone()) {
                                fetchTimeoutFuture.cancel(true);
                            }
                            fetchTimeoutFuture = null;
                        }
                    }
                }
            });
        }

        return promise;
    }

    /**
     * A null response returns early, so storage, fetch times and the retry state stay as they
     * were. Otherwise the participating experiments are filtered through isKnownVariant, and an
     * experimentId is copied only when it is non-empty. Being public, it is also called directly
     * with responses obtained elsewhere, with the same effect.
     */
    @Override
    public void processAbExperimentsResponse(GetExperimentsResponse getExperimentsResponse) {
        if (getExperimentsResponse == null) {
            return;
        }
        // This local list shadows the experiments field only inside this method; isKnownVariant
        // still checks the registered set.
        List<Experiment> experiments = getExperimentsResponse.getParticipatingExperimentsList();
        Map<String, AbAssignment> assignments = new HashMap<String, AbAssignment>();

        for (Experiment experiment : experiments) {
            String variantName = experiment.getVariant();
            // Double-check that this is a known valid experiment/variant
            if (isKnownVariant(experiment.getName(), variantName)) {
                AbAssignment assignment = new AbAssignment(
                        experiment.getName(), variantName);
                String experimentId = experiment.getExperimentId();
                if (experimentId != null && experimentId.length() > 0) {
                    assignment.setExperimentId(experimentId);
                }
                assignments.put(assignment.getName(), assignment);
            }
        }

        // Everything below runs under the lock so the map swap, the stored copy, the fetch times
        // and the retry reset change together with respect to fetchIfNeeded and the failure path.
        synchronized (this.lock) {
            // Listeners fired here run while this thread holds the lock; on the same thread they
            // can call back into fetchIfNeeded because the monitor is reentrant.
            this.serverAssignments = assignments;
            experimentDataFireable.fire(null);
            experimentDataSubject.onNext(null);
            this.storage.setAssignedExperiments(
                    new ArrayList<AbAssignment>(this.serverAssignments.values()));

            // Server time, the same clock isStale compares against.
            long lastFetchTimeMs = this.abService.getServerTime();
            this.storage.setLastFetchedTimeMillis(lastFetchTimeMs);
            // Clearing the upgrade time ends the upgrade trigger in isStale, leaving only the
            // interval rule.
            this.storage.setUpgradeFetchTimeMillis(0);

            if (getExperimentsResponse.getShouldSendMetricsEvent()) {
                // The response asks for the selection to be reported
                ArrayList<AbAssignment> assignmentsToReport = getAssignmentsToReport(true);
                sendSelectionMetrics(assignmentsToReport);
            }

            if (this.retryStrategy != null) {
                // Resetting means a later failure starts the strategy's retry sequence from the
                // beginning.
                this.retryStrategy.reset();
            }
        }
    }

    /**
     * Maps a failure to the Reason text. A StanzaException with EC_TIMEOUT is reported as a
     * timed-out request, any other StanzaException as a failed request, and any other Throwable
     * gets the empty string.
     */
    private String describeFailure(Throwable exception) {
        if (exception instanceof StanzaException) {
            StanzaException x = (StanzaException) exception;
            if (x.getErrorCode() == OutgoingXmppStanza.EC_TIMEOUT) {
                return "Fetch request timed out";
            } else {
                return "Fetch request failed";
            }
        } else if (exception instanceof AbRegLoginTimeoutException) {
            return "Reg or Login timeout timed out";
        }
        return "";
    }

    private void sendSelectionMetrics(ArrayList<AbAssignment> assignments) {
        // augmentum
        this.mixpanel.track("CM_AB_SELECTION")
                .put("experiments", toJsonObject(assignments))
                .forwardToAugmentum()
                .send();

        // clientmetrics
        Tracker tracker = this.clientMetrics.getTracker();
        // Client metrics are skipped when there is no tracker, or when the JSON string comes back
        // null or empty.
        if (tracker != null) {
            String experimentsJsonString = toJsonString(assignments);

            if (experimentsJsonString != null && experimentsJsonString.length() > 0) {
                Map<String, String> metadata = new HashMap<>();
                String experimentsMetadataKey = "experiments";
                metadata.put(experimentsMetadataKey, experimentsJsonString);

                tracker.recordData(
                        Clientmetrics.ClientUserEventType.AB_SELECTION,
                        metadata,
                        TimeUtils.getServerTimeMillis());
            }
        }
    }

    /**
     * An entry with an empty or null name or variant is skipped, and a later entry with the same
     * name overwrites an earlier one. For example, [a:show, b:""] gives {"a":{"variant":"show"}}.
     * An exception from put drops only that entry.
     */
    private JSONObject toJsonObject(Collection<AbAssignment> assignments) {
        JSONObject expJson = new JSONObject();
        for (AbAssignment assignment : assignments) {
            try {
                JSONObject variantJson = new JSONObject();
                if (!StringUtils.isNullOrEmpty(assignment.getVariant())
                        && !StringUtils.isNullOrEmpty(assignment.getName())) {
                    variantJson.put("variant", assignment.getVariant());
                    expJson.put(assignment.getName(), variantJson);
                }

            } catch (Exception e) {
            }
        }
        return expJson;
    }

    /**
     * The name is required, while the variant and experiment_id are each optional, so an entry can
     * map to an empty object. For example, a:show with an empty id gives {"a":{"variant":"show"}}.
     * The string is produced by clientMetrics.getJsonString.
     */
    private String toJsonString(Collection<AbAssignment> assignments) {
        Map<String, Map<String, String>> experiments = new HashMap<>();

        for (AbAssignment assignment : assignments) {
            Map<String, String> detailsMap = new HashMap<>();

            //checking both variant and experiment id to
            //populate details map
            if (assignment.getVariant() != null
                    && assignment.getVariant().length() > 0) {
                detailsMap.put("variant", assignment.getVariant());
            }

            if (assignment.getExperimentId() != null && assignment.getExperimentId().length()
                    > 0) {
                detailsMap.put("experiment_id", assignment.getExperimentId());

            }

            if (assignment.getName() != null && assignment.getName().length() > 0) {
                experiments.put(assignment.getName(), detailsMap);
            }
        }
        return this.clientMetrics.getJsonString(experiments);
    }

    //
    // END Helper functions
    //

    //
    // START Hard coded AB test experiments
    //

    public static final String ABM_REMINDERS_EXPERIMENT_NAME = "abm_reminders";
    /**
     * Variant values are plain strings compared without regard to case. "control" is reused by
     * many experiments, which is fine because a variant is matched only within its own experiment.
     */
    public static final String ABM_REMINDERS_VARIANT_CONTROL = "control";
    public static final String ABM_REMINDERS_VARIANT_FIVE = "five-days";
    public static final String ABM_REMINDERS_VARIANT_FOUR = "four-days";
    public static final String ABM_REMINDERS_VARIANT_THREE = "three-days";
    public static final String ABM_REMINDERS_VARIANT_TWO = "two-days";

    public static final String ABM_UPLOAD_CONTACTS_ON_OPT_OUT_DAMNIT = "abm_upload_contacts_on_opt_out_damnit";
    public static final String ABM_UPLOAD_CONTACTS_ON_OPT_OUT_DAMNIT_EXPERIMENT_VARIANT_CONTROL = "control";
    public static final String ABM_UPLOAD_CONTACTS_ON_OPT_OUT_DAMNIT_EXPERIMENT_VARIANT_SHOW = "show";

    public static final String ABM_UPLOAD_CONTACTS_ON_OPT_OUT_V2 = "abm_upload_contacts_on_opt_out_2";
    public static final String ABM_UPLOAD_CONTACTS_ON_OPT_OUT_V2_EXPERIMENT_VARIANT_CONTROL = "control";
    public static final String ABM_UPLOAD_CONTACTS_ON_OPT_OUT_V2_EXPERIMENT_VARIANT_SHOW = "show";

    /**
     * Passing this to performLoginFetch behaves like fetchNow: no timer is started, and a failure
     * may schedule a retry.
     */
    public static final long AB_MANAGER_FETCH_TIMEOUT_NO_TIMEOUT = 0;
    /**
     * 3,600,000 ms is 60 × 60 × 1000, one hour; isStale reads its interval from storage rather
     * than from this constant.
     */
    public static final long AB_SERVICE_REFRESH_INTERVAL = 3600000L;

    public static final String ANDROID_CACHE_LOCATION = "android_cache_location";
    public static final String ANDROID_CACHE_LOCATION_SYSTEM_VISIBLE = "system_visible";

    public static final String ANNOYING_NOTIFICATION_EXPERIMENT_NAME = "annoying_in_convo_notifications";
    /**
     * The ANNOYING variant's value is "control", so isIn with this constant matches a server
     * assignment of "control".
     */
    public static final String ANNOYING_NOTIFICATION_EXPERIMENT_VARIANT_ANNOYING = "control";
    public static final String ANNOYING_NOTIFICATION_EXPERIMENT_VARIANT_NOT_ANNOYING = "not_annoying";

    public static final String ANONYMOUS_MATCHING_V2 = "anonymous_matching_v2";
    public static final String ANONYMOUS_MATCHING_V2_CONTROL = "control";
    public static final String ANONYMOUS_MATCHING_V2_SHOW_INTERESTS = "show_interests";
    public static final String ANONYMOUS_MATCHING_V2_SHOW_INTERESTS_CHATLIMIT = "show_interests_chatlimit";

    public static final String ANONYMOUS_MATCHING_V3 = "anonymous_matching_v3";
    public static final String ANONYMOUS_MATCHING_V3_CONTROL = "control";
    public static final String ANONYMOUS_MATCHING_V3_SHOW_QUICKCHAT_INTEREST = "show_quickchat_interest";

    public static final String ANONYMOUS_MATCHING_V4 = "anonymous_matching_v4";
    public static final String ANONYMOUS_MATCHING_V4_15CHATS_EARN_SPEND = "show_v4_15chats_earn_spend";
    public static final String ANONYMOUS_MATCHING_V4_15CHATS_SPEND = "show_v4_15chats_spend";
    public static final String ANONYMOUS_MATCHING_V4_CONTROL = "control";

    public static final String A_A_TEST_EXPERIMENT_NAME = "a_a_test";
    public static final String A_A_TEST_VARIANT_A1 = "a1";
    public static final String A_A_TEST_VARIANT_A2 = "a2";

    public static final String CHAT_THEMES_ANDROID_PAID = "chat_themes_android_preserve_paid";
    public static final String CHAT_THEMES_CONTROL = "control";
    public static final String CHAT_THEMES_PAID = "paid";

    public static final String FORWARD_TO_AUGMENTUM_EXPERIMENT_NAME = "send_to_augmentum";
    public static final String FORWARD_TO_AUGMENTUM_EXPERIMENT_VARIANT_ALL = "all";
    public static final String FORWARD_TO_AUGMENTUM_EXPERIMENT_VARIANT_CONTROL = "control";

    public static final String GIF_FAVOURITES = "gif_favorites";
    public static final String GIF_FAVOURITES_CONTROL = "control";
    public static final String GIF_FAVOURITES_SHOW = "show";

    public static final String GROUP_DESCRIPTIONS = "group_descriptions";
    public static final String GROUP_DESCRIPTIONS_CONTROL = "control";
    public static final String GROUP_DESCRIPTIONS_INLINE = "inline";
    public static final String GROUP_DESCRIPTIONS_LIST = "list";

    public static final String HIDE_VIDEO_CHAT = "hide_video_chat_android";
    public static final String HIDE_VIDEO_CHAT_CONTROL = "control";
    public static final String HIDE_VIDEO_CHAT_HIDE = "hide";

    public static final String HIDE_VIDEO_CHAT_NOTIFICATIONS = "hide_video_chat_notifications_android";
    public static final String HIDE_VIDEO_CHAT_NOTIFICATIONS_CONTROL = "control";
    public static final String HIDE_VIDEO_CHAT_NOTIFICATIONS_HIDE = "hide";

    public static final String INLINE_BOT_BYLINE_EXPERIMENT_NAME = "inline-bot-byline";
    public static final String INLINE_BOT_BYLINE_SHOW_BYLINE = "byline";
    /**
     * The USERNAME variant's value is "control", and the BYLINE variant's value is "byline".
     */
    public static final String INLINE_BOT_BYLINE_SHOW_USERNAME = "control";

    public static final String JOIN_GIF_TRAY = "join_gif_tray_release";
    public static final String JOIN_GIF_TRAY_CONTROL = "control";
    public static final String JOIN_GIF_TRAY_GIF_BUTTON = "gif_button";
    public static final String JOIN_GIF_TRAY_GIF_BUTTON_TRENDING = "gif_button_trending";
    public static final String JOIN_GIF_TRAY_TRAY_OPEN = "tray_open";

    public static final String KIN_ATN_TOKEN_TEST = "kin_atn_token_test";
    public static final String KIN_ATN_TOKEN_TEST_CONTROL = "control";
    public static final String KIN_ATN_TOKEN_TEST_SHOW = "show";

    public static final String NEWCHATS_REPORTING = "newchats_reporting_android";
    public static final String NEWCHATS_REPORTING_CONTROL = "control";
    public static final String NEWCHATS_REPORTING_SHOW = "show";

    public static final String NO_KIN_DIALOG = "no_kindialog";
    public static final String NO_KIN_DIALOG_CLAIM_KIN = "claim_kin";
    public static final String NO_KIN_DIALOG_LONGER_BLURB = "longer_blurb";
    public static final String NO_KIN_DIALOG_ORIGINAL = "original";
    public static final String NO_KIN_DIALOG_SHORT_TUTORIAL = "short_tutorial";
    public static final String NO_KIN_DIALOG_TWO_CHOICES = "two_choices";

    public static final String PG_AT_BOT = "pg_at_bot";
    public static final String PG_AT_BOT_CONTROL = "control";
    public static final String PG_AT_BOT_GENERAL = "general";
    public static final String PG_AT_BOT_ROLL = "roll";

    public static final String PG_HELPER_VARIANTS = "pg_helper_variants";
    public static final String PG_HELPER_VARIANTS_BLUE = "blue";
    public static final String PG_HELPER_VARIANTS_CAT = "cat";
    public static final String PG_HELPER_VARIANTS_CONTROL = "control";
    public static final String PG_HELPER_VARIANTS_TEXT = "text";

    public static final String PG_NOTIFICATION_CONTROL = "pg-notification-control";
    public static final String PG_NOTIFICATION_CONTROL_CONTROL = "control";
    public static final String PG_NOTIFICATION_CONTROL_SHOW = "show";

    public static final String PG_SHOW_IN_PLUS = "pg_show_in_plus";
    public static final String PG_SHOW_IN_PLUS_HIDE = "hide";
    public static final String PG_SHOW_IN_PLUS_SHOW = "show";

    /**
     * None of these pre-registration names is in the constructor's registry; isKnownVariant
     * accepts them only through preRegistrationExperiments, which compares names alone.
     */
    public static final String PRE_REG_MULTI_PAGE_REG_SEVEN_EXPERIMENT_NAME = "pre_registration_seven_page";
    public static final String PRE_REG_MULTI_PAGE_REG_SEVEN_EXPERIMENT_VARIANT_SHOW = "show";
    public static final String PRE_REG_MULTI_PAGE_REG_THREE_EXPERIMENT_NAME = "pre_registration_three_page";
    public static final String PRE_REG_MULTI_PAGE_REG_THREE_EXPERIMENT_VARIANT_SHOW = "show";
    public static final String PRE_REG_PRELOAD_EMAIL_EXPERIMENT_NAME = "pre_registration_preload_email";
    public static final String PRE_REG_VARIANT_PRE_LOAD_EMAIL = "preload";

    public static final String PRIVACY_CONTROLS_PHASE2_SETTINGS = "settings_publicgroupprivacyv2_bothplatforms";
    public static final String PRIVACY_CONTROLS_PHASE2_SETTINGS_CONTROL = "control";
    public static final String PRIVACY_CONTROLS_PHASE2_SETTINGS_SHOW_DM_TOGGLE = "show_dmtoggle";

    public static final String PROFILE_BIOS = "profile-bios";
    public static final String PROFILE_BIOS_CONTROL = "control";
    public static final String PROFILE_BIOS_SHOW = "show-profile-bios";

    /**
     * Not registered in the constructor, so fetched or stored server assignments for this
     * experiment are dropped by isKnownVariant.
     */
    public static final String PROFILE_NEW_TO_KIK = "new_to_kik_badge";
    public static final String PROFILE_NEW_TO_KIK_CONTROL = "control";
    public static final String PROFILE_NEW_TO_KIK_SHOW = "show";

    public static final String PUBLIC_GROUP_BLUR_MEDIA_TOGGLE = "pg-blur-media-toggle";
    public static final String PUBLIC_GROUP_BLUR_MEDIA_TOGGLE_BLUR_SO_HARD = "blur-so-hard";
    public static final String PUBLIC_GROUP_BLUR_MEDIA_TOGGLE_CONTROL = "control";

    public static final String PUBLIC_GROUP_UGC = "public-group-ugc";
    /**
     * Both registered variants of this experiment are listed here; isKnownVariant rejects any
     * other value.
     */
    public static final String PUBLIC_GROUP_UGC_BLOCKED = "blocked";
    public static final String PUBLIC_GROUP_UGC_RESTORED = "restored";

    public static final String PUSH_NOTIFICATION_VIDEO_CHAT_SOUND = "pushnotif_video_chat";
    public static final String PUSH_NOTIFICATION_VIDEO_CHAT_SOUND_CONTROL = "control";
    public static final String PUSH_NOTIFICATION_VIDEO_CHAT_SOUND_SHOW = "show";

    /**
     * The experiment is registered with this single variant.
     */
    public static final String SERVICE_TEST_EXPERIMENT_NAME = "should_always_see_this";
    public static final String SERVICE_TEST_EXPERIMENT_VARIANT_ALL = "all";

    public static final String TEST_EXPERIMENT_NAME = "ab_test_experiment";
    public static final String TEST_EXPERIMENT_VARIANT_A = "ab_test_experiment_variant_a";
    public static final String TEST_EXPERIMENT_VARIANT_B = "ab_test_experiment_variant_b";

    //
    // Masks
    //
    public static final String MASKS_TESTS = "masks_test";
    public static final String MASKS_TESTS_CONTROL1 = "control1";
    public static final String MASKS_TESTS_CONTROL2 = "control2";
    /**
     * Equal to the experiment name, so an assignment of "masks_test" to "masks_test" means the
     * enabled variant.
     */
    public static final String MASKS_TESTS_ENABLED = MASKS_TESTS;

    //
    // MULTIPhOTOS
    //
    public static final String MULTIPLE_PHOTOS = "multiple_photos";
    public static final String MULTIPLE_PHOTOS_CONTROL1 = "control1";
    public static final String MULTIPLE_PHOTOS_CONTROL2 = "control2";
    /**
     * Equal to the experiment name, as with MASKS_TESTS_ENABLED.
     */
    public static final String MULTIPLE_PHOTOS_ENABLED = MULTIPLE_PHOTOS;

    // Badges
    public static final String ADMIN_CHAT_BADGES = "admin-chat-badges";
    public static final String ADMIN_CHAT_BADGES_CONTROL = "control";
    public static final String ADMIN_CHAT_BADGES_SHOW_BADGES= "show-badges";

    //respond-sticker
    public static final String RESPOND_STICKER = "respond-sticker";
    public static final String RESPOND_STICKER_CONTROL = "control";
    public static final String RESPOND_STICKER_SHOW = "show";

    //respond_sticker_shuffle
    public static final String RESPOND_STICKER_SHUFFLE = "respond_sticker_shuffle";
    public static final String RESPOND_STICKER_SHUFFLE_CONTROL = "control";
    public static final String RESPOND_STICKER_SHUFFLE_SHOW = "show";

    //group invite
    public static final String GROUP_INVITE_BUBBLE = "group-invite-bubble";
    public static final String GROUP_INVITE_BUBBLE_CONTROL = "control";
    public static final String GROUP_INVITE_BUBBLE_SHOW = "show";


    // tipping status message
    public static final String TIPPING_STATUS_MESSAGE = "tipping_status_message";
    public static final String TIPPING_STATUS_MESSAGE_CONTROL = "control";
    public static final String TIPPING_STATUS_MESSAGE_SHOW = "show";

    // kin wallet
    public static final String KIN_WALLET = "kin_wallet_android";
    /**
     * The only registered variant for this experiment.
     */
    public static final String KIN_WALLET_SHOW = "show";


    public static final String PROMPT_LOCATION_PERMISSION = "loc_prompt_base";
    public static final String PROMPT_LOCATION_PERMISSION_CONTROL = "control";
    public static final String PROMPT_LOCATION_PERMISSION_SHOW = "show";

    //CMP dialog
    public static final String CMP_DIALOG = "cmp_dialog_android";
    public static final String CMP_DIALOG_CONTROL = "control";
    public static final String CMP_DIALOG_SHOW = "show";


    private void initUnauthenticated() {

    }

    private void onCreated() {
    }

    @Override
    public boolean isIn(@NonNull String experimentName, @NonNull String variantName) {
        // Returns null when no source has the experiment, and equalsIgnoreCase(null) is false, so
        // isIn returns false. The variant is compared without regard to case; for example, an
        // assigned "Show" matches "show".
        String assignedVariantName = this.getAssignedVariantForExperimentName(experimentName);

        return variantName.equalsIgnoreCase(assignedVariantName);
    }

    @Override
    public void tearDown() {
        // Listeners are detached first, so no event can start a fetch during the rest of the
        // teardown.
        this.eventHub.detachAll();
        this.storage.resetAll();
        cancelUpgradeFetch();
        // shutdownNow interrupts a running task and drops queued ones, including a pending fetch
        // timeout, and later schedule calls are rejected. The in-memory assignment maps are not
        // cleared, so lookups keep answering from them.
        scheduler.shutdownNow();
    }
}
