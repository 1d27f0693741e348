/*
 * Part of the chat server stand-in (see ChatServer): the xiphias RPCs, <query xmlns="kik:iq:xiphias:bridge"
 * service="..." method="..."> with the request's protobuf bytes in <body> (URL-safe Base64), answered with a query of
 * the same xmlns whose <body> holds the response's bytes. The calls answered here are the ones the jobs send and the
 * server's state can answer: the public group search and its suggested terms, users', bots' and groups' entities (a
 * public group's Kin tipping as its setting names: KIN_GROUPS_SETTING) and roster entries, conversations' themes,
 * the profile changes they show (bio, interests, emoji status, group bio,
 * chat theme and its admin lock), the feature settings the server enforces, the chat interests, its A/B tests (the
 * assignments its settings name: EXPERIMENTS_SETTING), anonymous matching (AnonMatching), the Kin offers of chat packs,
 * the video masks with their asset host (MaskAssets), and the
 * signed token (JWT) that the wallet logs in with (it makes the user's Kin address), the product catalogue (chat
 * themes), the Kin spends (signed offer JWTs of a theme, a chat pack or a tip to a Kin user's address, done once the
 * user's wallet confirms the payment: the theme bought, the chats given, the tip received), and the video conferences of
 * conversations (join, leave, and who is in each; a join or leave is pushed to the conversation's other members as the
 * video service's remote call OnConvoVideoStateChanged). Others are
 * answered as a disabled service (error 503, service-unavailable disabled="true"), which the app treats as such.
 */
package chatserver;

import com.fenterex.abtesting.rpc.AbService;
import com.fenterex.abtesting.rpc.AbTestingShared;
import com.fenterex.kin.payment.model.PaymentCommon;
import com.fenterex.kin.payment.rpc.FeaturePaymentService;
import com.fenterex.offer.model.KikOfferCommon;
import com.fenterex.offer.rpc.KikOfferService;
import com.fenterex.common.XiConvoId;
import com.fenterex.entity.mobile.EntityService;
import com.fenterex.entity.model.ElementCommon;
import com.fenterex.entity.model.EntityCommon;
import com.fenterex.featureconfig.rpc.FeatureConfigService;
import com.fenterex.groups.GroupSearchService;
import com.fenterex.groups.GroupSuggestService;
import com.fenterex.groups.GroupsCommon;
import com.fenterex.common.XiJWT;
import com.fenterex.kin.authentication.rpc.AuthenticationService;
import com.fenterex.profile.ProfileCommon;
import com.fenterex.profile.ProfileService;
import com.fenterex.video.VideoCommon;
import com.fenterex.video.mobile.KikVideoService;
import com.fenterex.video.mobileremote.MobileVideoService;
import com.fenterex.product.rpc.ProductDataService;
import com.fenterex.ximodel.XiBareUserJid;
import com.fenterex.ximodel.XiGroupJid;
import com.fenterex.ximodel.XiUuid;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Timestamp;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

final class XiphiasHandlers {

    /** How many suggested search terms the group search offers. */
    static final int MAX_SUGGESTED_TERMS = 10;
    /** How many interests a user's profile may hold. */
    static final int MAX_USER_INTERESTS = 5;

    private final ChatServer server;
    /** What users and groups set through the profile service, by the local part of their jid. */
    private final Map<String, ElementCommon.BioElement> userBios = new HashMap<>();
    private final Map<String, ElementCommon.InterestsElement> userInterests = new HashMap<>();
    private final Map<String, ElementCommon.EmojiStatusElement> userEmojiStatuses = new HashMap<>();
    private final Map<String, ElementCommon.BioElement> groupBios = new HashMap<>();
    /** Conversations' chat themes and the group conversations whose theme only admins change, by convoKey. */
    private final Map<String, ElementCommon.ChatThemeElement> convoThemes = new HashMap<>();
    private final Set<String> lockedConvos = new HashSet<>();
    /**
     * The video conferences of conversations, by videoConvoKey: their id, their users (local parts) and the users'
     * tokens; one without users has ended (and keeps when it did), the next join starts a new one.
     */
    private final Map<String, Conference> conferences = new HashMap<>();
    /** The key the server signs users' tokens with (HMAC-SHA256), new for each server. */
    private final byte[] jwtKey = new byte[32];
    /** The Kin addresses of the users whose wallets logged in (the Kin users), by local part. */
    private final Map<String, String> kinAddresses = new HashMap<>();
    /** The Kin offers made and not yet paid, by "local part|order id": what the confirmed payment gives. */
    private final Map<String, Runnable> orders = new HashMap<>();
    /** The products that users bought, as "local part|product id"; the Kin that users received, by local part. */
    private final Set<String> bought = new HashSet<>();
    final Map<String, BigDecimal> kinReceived = new HashMap<>();
    /** The anonymous matching service and the video masks with their asset host. */
    final AnonMatching matching;
    final MaskAssets masks = new MaskAssets();
    /** How many times each call ("service/method") was asked, for a test to read (ChatServer.getXiphiasCallCount). */
    final Map<String, Integer> callCounts = new HashMap<>();

    XiphiasHandlers(ChatServer server) {
        this.server = server;
        new SecureRandom().nextBytes(jwtKey);
        matching = new AnonMatching(server);
    }

    /** Answers the call into answer's body; me is null before log-in. Caller holds the server's lock. */
    void handle(ChatServer.Account me, Element q, Element answer) throws IqHandlers.IqError {
        String call = q.attr("service") + "/" + q.attr("method");
        callCounts.merge(call, 1, Integer::sum);
        byte[] body;
        try {
            String text = q.childText("body");
            body = Base64.getUrlDecoder().decode(text == null ? "" : text.replaceAll("\\s", ""));
        } catch (IllegalArgumentException e) {
            throw new IqHandlers.IqError(400, "modify", "body is not Base64");
        }
        Message response;
        try {
            switch (call) {
                case "mobile.groups.v1.GroupSearch/FindGroups":
                    response = findGroups(GroupSearchService.FindGroupsRequest.parseFrom(body));
                    break;
                case "mobile.groups.v1.GroupSuggest/GetSuggestedGroupSearchTerms":
                    response = suggestedTerms();
                    break;
                case "mobile.entity.v1.Entity/GetUsers":
                    response = getUsers(EntityService.GetUsersRequest.parseFrom(body));
                    break;
                case "mobile.entity.v1.Entity/GetBots":
                    response = getBots(EntityService.GetBotsRequest.parseFrom(body));
                    break;
                case "mobile.entity.v1.Entity/GetUserRosterEntries":
                    response = getRosterEntries(EntityService.GetUserRosterEntriesRequest.parseFrom(body));
                    break;
                case "mobile.entity.v1.Entity/GetGroups":
                    response = getGroups(EntityService.GetGroupsRequest.parseFrom(body));
                    break;
                case "mobile.profile.v1.Profile/SetUserProfile":
                    response = setUserProfile(loggedIn(me), ProfileService.SetUserProfileRequest.parseFrom(body));
                    break;
                case "mobile.profile.v1.Profile/SetGroupProfile":
                    response = setGroupProfile(loggedIn(me), ProfileService.SetGroupProfileRequest.parseFrom(body));
                    break;
                case "mobile.entity.v1.Entity/GetConvos":
                    response = getConvos(EntityService.GetConvosRequest.parseFrom(body));
                    break;
                case "mobile.profile.v1.Profile/SetConvoProfile":
                    response = setConvoProfile(loggedIn(me), ProfileService.SetConvoProfileRequest.parseFrom(body));
                    break;
                case "mobile.config.v1.FeatureConfig/GetFeatureConfigs":
                    // the limits this server enforces and the interests a profile may list (the chat interests); it
                    // has no trusted bots
                    response = FeatureConfigService.GetFeatureConfigsResponse.newBuilder()
                            .setMaxGroupSize(GroupHandlers.MAX_MEMBERS).setMaxUserInterests(MAX_USER_INTERESTS)
                            .addAllAllInterests(chatInterests().getChatInterestsList()).build();
                    break;
                case "mobile.config.v1.FeatureConfig/GetAllChatInterests":
                    response = chatInterests();
                    break;
                case "mobile.abtesting.v1.AbTesting/GetParticipatingExperiments":
                    AbService.GetExperimentsRequest.parseFrom(body);
                    response = experiments();
                    break;
                case "mobile.matching.v1.AnonMatching/GetRemainingAnonChats":
                case "mobile.matching.v1.AnonMatching/FindChatPartner":
                case "mobile.matching.v1.AnonMatching/CancelFindChatPartner":
                case "mobile.matching.v1.AnonMatching/GetChatSession":
                case "mobile.matching.v1.AnonMatching/EndChatSession":
                case "mobile.matching.v1.AnonMatching/RateChatSession":
                case "mobile.matching.v1.AnonMatching/InitiateFriending":
                    response = matching.handle(loggedIn(me), q.attr("method"), body);
                    break;
                case "mobile.offer.v1.KikOffer/GetKikOffersByFeature":
                    response = offers(KikOfferService.GetKikOffersByFeatureRequest.parseFrom(body));
                    break;
                case "mobile.masks.v1.MasksData/List":
                    try {
                        response = masks.list();
                    } catch (java.io.IOException e) {
                        throw new IqHandlers.IqError(500, "wait", "the mask asset host does not start");
                    }
                    break;
                case "mobile.kin.authentication.v1.Authentication/GenerateUserJwt":
                    response = generateUserJwt(loggedIn(me), AuthenticationService.GenerateUserJwtRequest.parseFrom(body));
                    break;
                case "mobile.product.v1.ProductData/GetProductCollection":
                    response = getProductCollection(me, ProductDataService.GetProductCollectionRequest.parseFrom(body));
                    break;
                case "mobile.product.v1.ProductData/GetProducts":
                    response = getProducts(me, ProductDataService.GetProductsRequest.parseFrom(body));
                    break;
                case "mobile.product.v1.ProductData/GetProductJwt":
                    response = getProductJwt(loggedIn(me), ProductDataService.GetProductJwtRequest.parseFrom(body));
                    break;
                case "mobile.product.v1.ProductData/UnlockProduct":
                    ProductDataService.UnlockProductRequest unlock = ProductDataService.UnlockProductRequest.parseFrom(body);
                    response = ProductDataService.UnlockProductResponse.newBuilder().setResult(paid(loggedIn(me),
                            unlock.getProductJwt().getJwt(), uuid(unlock.getProductId()).toString())
                            ? ProductDataService.UnlockProductResponse.Result.OK : ProductDataService.UnlockProductResponse.Result.REJECTED).build();
                    break;
                case "mobile.kin.payment.v1.FeaturePayment/GetKikOfferJwt":
                    response = getKikOfferJwt(loggedIn(me), FeaturePaymentService.GetKikOfferJwtRequest.parseFrom(body));
                    break;
                case "mobile.kin.payment.v1.FeaturePayment/ProcessKikOfferTransactionConfirmation":
                    FeaturePaymentService.ProcessKikOfferTransactionConfirmationRequest offerPaid =
                            FeaturePaymentService.ProcessKikOfferTransactionConfirmationRequest.parseFrom(body);
                    response = FeaturePaymentService.ProcessKikOfferTransactionConfirmationResponse.newBuilder().setResult(
                            paid(loggedIn(me), offerPaid.getPaymentConfirmationJwt().getJwt(), offerPaid.getUserOfferId().getId())
                            ? FeaturePaymentService.ProcessKikOfferTransactionConfirmationResponse.Result.OK
                            : FeaturePaymentService.ProcessKikOfferTransactionConfirmationResponse.Result.REJECTED).build();
                    break;
                case "mobile.kin.payment.v1.FeaturePayment/GetPayToUserJwt":
                    response = getPayToUserJwt(loggedIn(me), FeaturePaymentService.GetPayToUserJwtRequest.parseFrom(body));
                    break;
                case "mobile.kin.payment.v1.FeaturePayment/ProcessPaymentToUser":
                    String confirmation = FeaturePaymentService.ProcessPaymentToUserRequest.parseFrom(body).getPaymentConfirmationJwt().getJwt();
                    response = FeaturePaymentService.ProcessPaymentToUserResponse.newBuilder().setResult(
                            paid(loggedIn(me), confirmation, confirmation.split("\\.")[0])
                            ? FeaturePaymentService.ProcessPaymentToUserResponse.Result.OK
                            : FeaturePaymentService.ProcessPaymentToUserResponse.Result.REJECTED).build();
                    break;
                case "mobile.video.v1.KikVideo/BatchedGetConvoState":
                    response = getConvoStates(KikVideoService.BatchedGetConvoStateRequest.parseFrom(body));
                    break;
                case "mobile.video.v1.KikVideo/JoinConvoConference":
                    response = joinConference(loggedIn(me), KikVideoService.JoinConvoConferenceRequest.parseFrom(body));
                    break;
                case "mobile.video.v1.KikVideo/OnLeaveConvoConference":
                    response = leaveConference(loggedIn(me), KikVideoService.LeaveConvoConferenceNotification.parseFrom(body));
                    break;
                default:
                    throw new IqHandlers.IqError(503, "cancel", call);
            }
        } catch (InvalidProtocolBufferException e) {
            throw new IqHandlers.IqError(400, "modify", "body is not a " + call + " request");
        }
        answer.attr("service", q.attr("service")).attr("method", q.attr("method"));
        answer.addText("body", Base64.getUrlEncoder().encodeToString(response.toByteArray()));
    }

    /** The chat interests that anonymous matching pairs users by: id and English text. */
    static final String[][] CHAT_INTERESTS = {{"music", "Music"}, {"games", "Games"}, {"movies", "Movies"},
            {"sports", "Sports"}, {"art", "Art"}};

    private static FeatureConfigService.GetAllChatInterestsResponse chatInterests() {
        FeatureConfigService.GetAllChatInterestsResponse.Builder out = FeatureConfigService.GetAllChatInterestsResponse.newBuilder();
        for (String[] interest : CHAT_INTERESTS) {
            out.addChatInterests(ElementCommon.InterestsElement.InterestItem.newBuilder()
                    .setId(interest[0]).setLocalizedVerbiage(interest[1]));
        }
        return out.build();
    }

    /**
     * The server's setting of the experiments it assigns every user to: the system property
     * "chatserver.experiments", as "experiment=variant" pairs separated by commas; none when unset.
     */
    static final String EXPERIMENTS_SETTING = "chatserver.experiments";

    /**
     * The server's setting of the public groups that take Kin tips (admin and message tipping): the system property
     * "chatserver.kinGroups", their hashtags separated by commas, read when a group is made; none when unset.
     */
    static final String KIN_GROUPS_SETTING = "chatserver.kinGroups";

    static Set<String> kinGroups() {
        Set<String> hashtags = new HashSet<>();
        for (String hashtag : System.getProperty(KIN_GROUPS_SETTING, "").split(",")) {
            String bare = bareHashtag(hashtag);
            if (!bare.isEmpty()) {
                hashtags.add(bare);
            }
        }
        return hashtags;
    }

    private static AbService.GetExperimentsResponse experiments() {
        AbService.GetExperimentsResponse.Builder out = AbService.GetExperimentsResponse.newBuilder();
        for (String pair : System.getProperty(EXPERIMENTS_SETTING, "").split(",")) {
            String[] parts = pair.trim().split("=", 2);
            if (parts.length == 2 && !parts[0].trim().isEmpty()) {
                out.addParticipatingExperiments(AbTestingShared.Experiment.newBuilder().setName(parts[0].trim())
                        .setVariant(parts[1].trim()).setExperimentId(parts[0].trim()));
            }
        }
        return out.build();
    }

    /** The chat packs that anonymous matching sells for Kin: chats and price; other features have no offers. */
    static final int[][] CHAT_PACKS = {{5, 25}, {15, 60}, {30, 100}};

    private static KikOfferService.GetKikOffersByFeatureResponse offers(KikOfferService.GetKikOffersByFeatureRequest request) {
        KikOfferService.GetKikOffersByFeatureResponse.Builder out = KikOfferService.GetKikOffersByFeatureResponse.newBuilder();
        if (request.getFeatureGroup() == KikOfferCommon.FeatureGroup.ANON_MATCHING
                && request.getTransactionType() == PaymentCommon.TransactionType.SPEND) {
            for (int[] pack : CHAT_PACKS) {
                out.addOffers(KikOfferCommon.KikOffer.newBuilder()
                        .setId(KikOfferCommon.KikOfferId.newBuilder().setId("anon-chats-" + pack[0]))
                        .setPrice(pack[1]).setFeatureGroup(KikOfferCommon.FeatureGroup.ANON_MATCHING)
                        .setData(KikOfferCommon.KikOfferData.newBuilder().setAnonMatchingBuyChatData(
                                KikOfferCommon.AnonMatchingBuyChatData.newBuilder().setChats(pack[0]))));
            }
        }
        return out.build();
    }

    /** A conversation's video conference: who is in it (by the token each joined with), and since when it changed. */
    private static final class Conference {
        final String id = UUID.randomUUID().toString();
        final Map<String, String> tokensByUser = new HashMap<>();
        final Set<String> users = new LinkedHashSet<>();
        long changed = System.currentTimeMillis();
    }

    /** The video state of each asked conversation: the users in its conference, as connected. */
    private KikVideoService.BatchedGetConvoStateResponse getConvoStates(KikVideoService.BatchedGetConvoStateRequest request) {
        KikVideoService.BatchedGetConvoStateResponse.Builder out = KikVideoService.BatchedGetConvoStateResponse.newBuilder();
        for (VideoCommon.ConvoId id : request.getConvoIdsList()) {
            out.addConvoVideoStates(convoState(id));
        }
        return out.build();
    }

    /** The conversation's video state: the users in its conference, as connected, and when it last changed. */
    private VideoCommon.ConvoVideoState convoState(VideoCommon.ConvoId id) {
        VideoCommon.ConvoVideoState.Builder state = VideoCommon.ConvoVideoState.newBuilder().setConvoId(id);
        Conference conference = conferences.get(videoConvoKey(id));
        if (conference != null) {
            for (String user : conference.users) {
                state.addUserStates(VideoCommon.ConvoVideoState.UserState.newBuilder()
                        .setUserJid(XiBareUserJid.newBuilder().setLocalPart(user))
                        .setState(VideoCommon.ConvoVideoState.UserState.State.CONNECTED));
            }
            state.setTimestamp(Timestamp.newBuilder().setSeconds(conference.changed / 1000)
                    .setNanos((int) (conference.changed % 1000) * 1000000));
        }
        return state.build();
    }

    /**
     * Pushes the conversation's new video state to its other members' live connections: a message of the
     * conversation from the user who joined or left, carrying the remote call OnConvoVideoStateChanged of the mobile
     * video service with the notification's bytes (URL-safe Base64).
     */
    private void pushConvoState(ChatServer.Account me, VideoCommon.ConvoId id) {
        MobileVideoService.OnConvoVideoStateChangedNotification notification =
                MobileVideoService.OnConvoVideoStateChangedNotification.newBuilder()
                        .setNotificationId(UUID.randomUUID().toString()).setConvoVideoState(convoState(id)).build();
        String group = null;
        List<String> members = new ArrayList<>();
        if (id.getKindCase() == VideoCommon.ConvoId.KindCase.GROUP) {
            ChatServer.Group g = groupByLocalPart(id.getGroup().getLocalPart());
            group = g.jid;
            members.addAll(g.members);
        } else {
            for (XiBareUserJid user : id.getOneToOne().getParticipantsList()) {
                members.add(server.accountsByNode.get(user.getLocalPart()).jid());
            }
        }
        for (String member : new LinkedHashSet<>(members)) {
            if (member.equals(me.jid())) {
                continue;
            }
            Element message = new Element("message").attr("type", group != null ? "groupchat" : "chat")
                    .attr("from", me.jid()).attr("g", group).attr("id", UUID.randomUUID().toString())
                    .attr("ts", System.currentTimeMillis());
            message.add(new Element("xiphias-mobileremote-call").attr("service", "mobileremote.video.v1.MobileVideo")
                    .attr("method", "OnConvoVideoStateChanged")
                    .text(Base64.getUrlEncoder().encodeToString(notification.toByteArray())));
            server.push(member, message);
        }
    }

    /**
     * A member of the conversation joins its conference (started by the first one to join): the answer names where the
     * conference runs (this server's address) and the user's token for it. Others may not join.
     */
    private KikVideoService.JoinConvoConferenceResponse joinConference(ChatServer.Account me,
            KikVideoService.JoinConvoConferenceRequest request) throws IqHandlers.IqError {
        String key = videoConvoKey(request.getConvoId());
        if (key == null || !isVideoMember(me, request.getConvoId())) {
            throw new IqHandlers.IqError(403, "auth", "not a member of the conversation");
        }
        Conference conference = conferences.compute(key, (k, c) -> c == null || c.users.isEmpty() ? new Conference() : c);
        String token = UUID.randomUUID().toString();
        conference.tokensByUser.put(me.node, token);
        conference.users.add(me.node);
        conference.changed = System.currentTimeMillis();
        pushConvoState(me, request.getConvoId());
        return KikVideoService.JoinConvoConferenceResponse.newBuilder()
                .setResult(KikVideoService.JoinConvoConferenceResponse.Result.OK)
                .setConnectionInfo(VideoCommon.ConferenceConnectionInfo.newBuilder()
                        .setServerIp(server.getHost()).setServerApp(server.getPort()).setConferenceId(conference.id))
                .setMediaServerToken(VideoCommon.MediaServerConnectionToken.newBuilder().setToken(token))
                .build();
    }

    /**
     * The user left the conversation's conference (a token, when given, must be the user's own); the conference ends
     * when its last user leaves.
     */
    private com.fenterex.xiphias.rpc.VoidResponse leaveConference(ChatServer.Account me,
            KikVideoService.LeaveConvoConferenceNotification notification) {
        String key = videoConvoKey(notification.getConvoId());
        Conference conference = key == null ? null : conferences.get(key);
        if (conference != null && (!notification.hasMediaServerToken()
                || notification.getMediaServerToken().getToken().equals(conference.tokensByUser.get(me.node)))) {
            conference.users.remove(me.node);
            conference.tokensByUser.remove(me.node);
            conference.changed = System.currentTimeMillis();
            pushConvoState(me, notification.getConvoId());
        }
        return com.fenterex.xiphias.rpc.VoidResponse.getDefaultInstance();
    }

    /** The users (local parts) in the conference of the conversation with this key; empty when none goes on. */
    Set<String> conferenceUsers(String key) {
        Conference conference = conferences.get(key);
        return conference == null ? new LinkedHashSet<>() : new LinkedHashSet<>(conference.users);
    }

    /** Whether the user is in the conversation: a member of the group, or one of the one-to-one's users. */
    private boolean isVideoMember(ChatServer.Account me, VideoCommon.ConvoId id) {
        if (id.getKindCase() == VideoCommon.ConvoId.KindCase.GROUP) {
            return groupByLocalPart(id.getGroup().getLocalPart()).members.contains(me.jid());
        }
        for (XiBareUserJid user : id.getOneToOne().getParticipantsList()) {
            if (user.getLocalPart().equals(me.node)) {
                return true;
            }
        }
        return false;
    }

    /**
     * A video conversation's key, as convoKey: "g|local|" for a group, "u|a|b|" for the users of a one-to-one
     * conversation (in order); null when the group or one of the users does not exist.
     */
    String videoConvoKey(VideoCommon.ConvoId id) {
        if (id.getKindCase() == VideoCommon.ConvoId.KindCase.GROUP) {
            String local = id.getGroup().getLocalPart();
            return groupByLocalPart(local) == null ? null : "g|" + local + "|";
        }
        if (id.getKindCase() != VideoCommon.ConvoId.KindCase.ONE_TO_ONE || id.getOneToOne().getParticipantsCount() == 0) {
            return null;
        }
        StringBuilder key = new StringBuilder("u|");
        for (XiBareUserJid user : id.getOneToOne().getParticipantsList()) {
            if (server.accountsByNode.get(user.getLocalPart()) == null) {
                return null;
            }
        }
        TreeSet<String> locals = new TreeSet<>();
        for (XiBareUserJid user : id.getOneToOne().getParticipantsList()) {
            locals.add(user.getLocalPart());
        }
        for (String local : locals) {
            key.append(local).append('|');
        }
        return key.toString();
    }

    /** The products of a collection of the catalogue (one page holds them all). */
    private ProductDataService.GetProductCollectionResponse getProductCollection(ChatServer.Account me,
            ProductDataService.GetProductCollectionRequest request) {
        List<UUID> ids = server.productCollections.get(request.getCollectionId());
        if (ids == null) {
            return ProductDataService.GetProductCollectionResponse.newBuilder()
                    .setResult(ProductDataService.GetProductCollectionResponse.Result.NOT_FOUND).build();
        }
        ProductDataService.GetProductCollectionResponse.Builder out = ProductDataService.GetProductCollectionResponse.newBuilder();
        for (UUID id : ids) {
            out.addProducts(asSeenBy(me, server.products.get(id)));
        }
        return out.build();
    }

    /** The asked products of the catalogue; NOT_FOUND when one of them is not in it. */
    private ProductDataService.GetProductsResponse getProducts(ChatServer.Account me, ProductDataService.GetProductsRequest request) {
        ProductDataService.GetProductsResponse.Builder out = ProductDataService.GetProductsResponse.newBuilder();
        for (XiUuid xi : request.getProductIdsList()) {
            ProductDataService.Product product = server.products.get(uuid(xi));
            if (product == null) {
                return ProductDataService.GetProductsResponse.newBuilder()
                        .setResult(ProductDataService.GetProductsResponse.Result.NOT_FOUND).build();
            }
            out.addProducts(asSeenBy(me, product));
        }
        return out.build();
    }

    /** The product as the user sees it: bought once the user paid for it. */
    private ProductDataService.Product asSeenBy(ChatServer.Account me, ProductDataService.Product product) {
        return me != null && bought.contains(me.node + "|" + uuid(product.getId())) ? product.toBuilder()
                .setPurchaseData(product.getPurchaseData().toBuilder().setPurchased(true)).build() : product;
    }

    private static UUID uuid(XiUuid id) {
        return new UUID(id.getMsb(), id.getLsb());
    }

    /** An offer JWT for each asked product with a Kin price; its payment confirmed (UnlockProduct), the user has it. */
    private ProductDataService.GetProductJwtResponse getProductJwt(ChatServer.Account me,
            ProductDataService.GetProductJwtRequest request) throws IqHandlers.IqError {
        ProductDataService.GetProductJwtResponse.Builder out = ProductDataService.GetProductJwtResponse.newBuilder();
        for (XiUuid xi : request.getProductIdsList()) {
            ProductDataService.Product product = server.products.get(uuid(xi));
            if (product != null && product.getPriceData().getKinValue() > 0) {
                String id = uuid(xi).toString();
                out.addOfferJwts(ProductDataService.OfferJwt.newBuilder().setProductId(xi).setJwt(XiJWT.newBuilder()
                        .setJwt(offerJwt(me, id, BigDecimal.valueOf(product.getPriceData().getKinValue()), null,
                                () -> bought.add(me.node + "|" + id)))));
            }
        }
        return out.build();
    }

    /** The JWT of one of anonymous matching's chat packs; its payment confirmed, the user has the pack's chats. */
    private FeaturePaymentService.GetKikOfferJwtResponse getKikOfferJwt(ChatServer.Account me,
            FeaturePaymentService.GetKikOfferJwtRequest request) throws IqHandlers.IqError {
        String id = request.getOfferId().getKikOfferId().getId();
        for (int[] pack : CHAT_PACKS) {
            if (id.equals("anon-chats-" + pack[0])) {
                return FeaturePaymentService.GetKikOfferJwtResponse.newBuilder().setKikOfferJwt(XiJWT.newBuilder()
                        .setJwt(offerJwt(me, id, BigDecimal.valueOf(pack[1]), null, () -> matching.addChats(me.node, pack[0]))))
                        .build();
            }
        }
        return FeaturePaymentService.GetKikOfferJwtResponse.newBuilder()
                .setResult(FeaturePaymentService.GetKikOfferJwtResponse.Result.REJECTED).build();
    }

    /**
     * The JWT of a payment of the asked amount to a user whose wallet has a Kin address (a tip), naming that address;
     * its payment confirmed, the user has received the amount. Paying someone without an address is rejected.
     */
    private FeaturePaymentService.GetPayToUserJwtResponse getPayToUserJwt(ChatServer.Account me,
            FeaturePaymentService.GetPayToUserJwtRequest request) throws IqHandlers.IqError {
        String recipient = request.getRecipientJid().getBareUserJid().getLocalPart();
        String address = kinAddresses.get(recipient);
        if (address == null || recipient.equals(me.node)) {
            return FeaturePaymentService.GetPayToUserJwtResponse.newBuilder()
                    .setResult(FeaturePaymentService.GetPayToUserJwtResponse.Result.REJECTED).build();
        }
        BigDecimal amount = new BigDecimal(request.getPaymentInfo().getKinAmount().getAmount().getStringValue());
        String jwt = offerJwt(me, UUID.randomUUID().toString(), amount, address,
                () -> kinReceived.merge(recipient, amount, BigDecimal::add));
        return FeaturePaymentService.GetPayToUserJwtResponse.newBuilder().setPayToUserOfferJwt(
                FeaturePaymentService.PayToUserOfferJwt.newBuilder().setJwt(XiJWT.newBuilder().setJwt(jwt))).build();
    }

    /**
     * A signed offer JWT for the user's wallet to pay: the order's id and amount, and the address paid (null: the
     * server's). The order waits for the user's confirmation of its payment (see paid), and then is done.
     */
    private String offerJwt(ChatServer.Account me, String orderId, BigDecimal amount, String recipient, Runnable done)
            throws IqHandlers.IqError {
        orders.put(me.node + "|" + orderId, done);
        return signed("{\"sub\":\"" + me.node + "\",\"offer\":{\"id\":\"" + orderId + "\",\"amount\":" + amount.toPlainString()
                + "}" + (recipient == null ? "" : ",\"recipient\":{\"address\":\"" + recipient + "\"}") + "}");
    }

    /**
     * Whether the confirmation is the user's wallet's of its payment of the user's order (the wallet writes the order's
     * id, then its address, dot-separated); the order is then done, once.
     */
    private boolean paid(ChatServer.Account me, String confirmation, String orderId) {
        String[] parts = confirmation.split("\\.");
        Runnable done = orders.get(me.node + "|" + orderId);
        if (done == null || parts.length < 2 || !parts[0].equals(orderId) || !parts[1].equals(kinAddresses.get(me.node))) {
            return false;
        }
        orders.remove(me.node + "|" + orderId);
        done.run();
        return true;
    }

    /**
     * The public groups whose hashtag holds the query (case and '#' aside), the exact one first; the hashtag may be
     * taken for a new group when none has it.
     */
    private GroupSearchService.FindGroupsResponse findGroups(GroupSearchService.FindGroupsRequest request) {
        String query = bareHashtag(request.getQuery());
        GroupSearchService.FindGroupsResponse.Builder out = GroupSearchService.FindGroupsResponse.newBuilder()
                .setResult(GroupSearchService.FindGroupsResponse.Result.OK);
        boolean taken = false;
        List<ChatServer.Group> others = new ArrayList<>();
        for (ChatServer.Group g : server.groups.values()) {
            if (g.hashtag == null || query.isEmpty() || !bareHashtag(g.hashtag).contains(query)) {
                continue;
            }
            if (bareHashtag(g.hashtag).equals(query)) {
                taken = true;
                out.addMatch(details(g));
            } else {
                others.add(g);
            }
        }
        for (ChatServer.Group g : others) {
            out.addMatch(details(g));
        }
        return out.setIsAvailableForCreation(!query.isEmpty() && !taken).build();
    }

    /** The hashtags of the public groups, bare (the app shows them with a '#'), the most members first. */
    private GroupSuggestService.GetSuggestedGroupSearchTermsResponse suggestedTerms() {
        List<ChatServer.Group> publicGroups = new ArrayList<>();
        for (ChatServer.Group g : server.groups.values()) {
            if (g.hashtag != null) {
                publicGroups.add(g);
            }
        }
        publicGroups.sort((a, b) -> Integer.compare(b.members.size(), a.members.size()));
        GroupSuggestService.GetSuggestedGroupSearchTermsResponse.Builder out =
                GroupSuggestService.GetSuggestedGroupSearchTermsResponse.newBuilder()
                        .setResult(GroupSuggestService.GetSuggestedGroupSearchTermsResponse.Result.OK);
        for (int i = 0; i < publicGroups.size() && i < MAX_SUGGESTED_TERMS; i++) {
            out.addSuggestedTerm(GroupSuggestService.GetSuggestedGroupSearchTermsResponse.SuggestedTerm.newBuilder()
                    .setTerm(publicGroups.get(i).hashtag.replace("#", "")));
        }
        return out.build();
    }

    /**
     * Each asked user that has an account, with the time it registered, bio, interests and Kin address (a Kin user's);
     * the others as not found.
     */
    private EntityService.GetUsersResponse getUsers(EntityService.GetUsersRequest request) {
        EntityService.GetUsersResponse.Builder out = EntityService.GetUsersResponse.newBuilder();
        for (XiBareUserJid id : request.getIdsList()) {
            ChatServer.Account a = server.accountsByNode.get(id.getLocalPart());
            if (a == null) {
                out.addNotFoundIds(id);
                continue;
            }
            EntityCommon.EntityUser.Builder user = EntityCommon.EntityUser.newBuilder().setId(id)
                    .setRegistrationElement(ElementCommon.RegistrationElement.newBuilder()
                            .setCreationDate(Timestamp.newBuilder().setSeconds(a.created / 1000)));
            if (userBios.containsKey(a.node)) {
                user.setBioElement(userBios.get(a.node));
            }
            if (userInterests.containsKey(a.node)) {
                user.setInterestsElement(userInterests.get(a.node));
            }
            if (server.getUploadedContent("background-photo/" + a.node) != null) {
                // the background photo the user uploaded to the content host
                user.setBackgroundProfilePicExtension(ElementCommon.BackgroundProfilePicExtension.newBuilder().setExtensionDetail(
                        ElementCommon.BackgroundProfilePicExtension.ExtensionDetail.newBuilder().setPic(ElementCommon.ProfilePic.newBuilder()
                                .setFullSizedUrl(server.getContentUrl() + "/background-photo/" + a.node))));
            }
            if (kinAddresses.containsKey(a.node)) {
                user.setKinUserIdElement(ElementCommon.KinUserIdElement.newBuilder()
                        .setKinUserId(ElementCommon.KinUserId.newBuilder().setId(kinAddresses.get(a.node))));
            }
            out.addUsers(user);
        }
        return out.build();
    }

    /** The asked bots of the bot store stand-in, with the time they were made and their byline as the bio; the others as not found. */
    private EntityService.GetBotsResponse getBots(EntityService.GetBotsRequest request) {
        EntityService.GetBotsResponse.Builder out = EntityService.GetBotsResponse.newBuilder();
        for (XiBareUserJid id : request.getIdsList()) {
            ChatServer.Account a = server.accountsByNode.get(id.getLocalPart());
            botstore.BotStore.Bot bot = botstore.BotStore.BOTS.stream().filter(b -> b.username.equals(id.getLocalPart())).findFirst().orElse(null);
            if (a == null || bot == null) {
                out.addNotFoundIds(id);
                continue;
            }
            out.addBots(EntityCommon.EntityBot.newBuilder().setId(id)
                    .setRegistrationElement(ElementCommon.RegistrationElement.newBuilder()
                            .setCreationDate(Timestamp.newBuilder().setSeconds(a.created / 1000)))
                    .setBioElement(ElementCommon.BioElement.newBuilder().setBio(bot.byline)));
        }
        return out.build();
    }

    /** The asked users that have an account, with their emoji status; the others as not found. */
    private EntityService.GetUserRosterEntriesResponse getRosterEntries(EntityService.GetUserRosterEntriesRequest request) {
        EntityService.GetUserRosterEntriesResponse.Builder out = EntityService.GetUserRosterEntriesResponse.newBuilder();
        for (XiBareUserJid id : request.getIdsList()) {
            if (server.accountsByNode.get(id.getLocalPart()) == null) {
                out.addNotFoundIds(id);
                continue;
            }
            EntityCommon.EntityUserRosterEntry.Builder entry = EntityCommon.EntityUserRosterEntry.newBuilder().setId(id);
            ElementCommon.EmojiStatusElement status = userEmojiStatuses.get(id.getLocalPart());
            if (status != null) {
                entry.setEmojiStatusElement(status);
            }
            out.addRosterEntries(entry);
        }
        return out.build();
    }

    /** The asked groups, with their bio, size limit and Kin tipping; the others as not found. */
    private EntityService.GetGroupsResponse getGroups(EntityService.GetGroupsRequest request) {
        EntityService.GetGroupsResponse.Builder out = EntityService.GetGroupsResponse.newBuilder();
        for (XiGroupJid id : request.getIdsList()) {
            ChatServer.Group found = groupByLocalPart(id.getLocalPart());
            if (found == null) {
                out.addNotFoundIds(id);
                continue;
            }
            EntityCommon.EntityGroup.Builder group = EntityCommon.EntityGroup.newBuilder().setId(id)
                    .setMaxGroupSizeElement(ElementCommon.MaxGroupSizeElement.newBuilder().setMaxGroupSize(GroupHandlers.MAX_MEMBERS));
            ElementCommon.BioElement bio = groupBios.get(id.getLocalPart());
            if (bio != null) {
                group.setBioElement(bio);
            }
            if (found.kinEnabled) {
                group.setKinEnabledElement(ElementCommon.KinEnabledElement.newBuilder().setKinEnabled(true))
                        .setKinGroupFeatureEnabledElement(ElementCommon.KinGroupFeatureEnabledElement.newBuilder()
                                .setPublicGroupAdminTippingEnabled(true).setPublicGroupMessageTippingEnabled(true));
            }
            out.addGroups(group);
        }
        return out.build();
    }

    /** The user changes their own bio, interests and emoji status; another user's profile is forbidden. */
    private ProfileService.SetUserProfileResponse setUserProfile(ChatServer.Account me, ProfileService.SetUserProfileRequest request) {
        if (!me.node.equals(request.getId().getLocalPart())) {
            return ProfileService.SetUserProfileResponse.newBuilder()
                    .setResult(ProfileService.SetUserProfileResponse.Result.REJECTED)
                    .addRejectionReasons(rejection(ProfileService.RejectionReason.Code.FORBIDDEN)).build();
        }
        if (request.hasBio()) {
            userBios.put(me.node, request.getBio());
        }
        if (request.getInterests().getInterestsElementCount() > MAX_USER_INTERESTS) {
            return ProfileService.SetUserProfileResponse.newBuilder()
                    .setResult(ProfileService.SetUserProfileResponse.Result.REJECTED)
                    .addRejectionReasons(rejection(ProfileService.RejectionReason.Code.REJECTED)).build();
        }
        if (request.hasInterests()) {
            userInterests.put(me.node, request.getInterests());
        }
        if (request.hasEmojiStatus()) {
            userEmojiStatuses.put(me.node, request.getEmojiStatus());
        }
        return ProfileService.SetUserProfileResponse.newBuilder()
                .setResult(ProfileService.SetUserProfileResponse.Result.OK).build();
    }

    /** A group's admins change its bio; others are forbidden, and an unknown group is rejected. */
    private ProfileService.SetGroupProfileResponse setGroupProfile(ChatServer.Account me, ProfileService.SetGroupProfileRequest request) {
        ChatServer.Group group = groupByLocalPart(request.getId().getLocalPart());
        ProfileService.RejectionReason.Code refusal = null;
        if (group == null) {
            refusal = ProfileService.RejectionReason.Code.REJECTED;
        } else if (!me.jid().equals(group.superAdmin) && !group.admins.contains(me.jid())) {
            refusal = ProfileService.RejectionReason.Code.FORBIDDEN;
        }
        if (refusal != null) {
            return ProfileService.SetGroupProfileResponse.newBuilder()
                    .setResult(ProfileService.SetGroupProfileResponse.Result.REJECTED)
                    .addRejectionReasons(rejection(refusal)).build();
        }
        if (request.hasBio()) {
            groupBios.put(request.getId().getLocalPart(), request.getBio());
        }
        return ProfileService.SetGroupProfileResponse.newBuilder()
                .setResult(ProfileService.SetGroupProfileResponse.Result.OK).build();
    }

    /** The asked conversations with their theme and lock; unknown groups and users as not found. */
    private EntityService.GetConvosResponse getConvos(EntityService.GetConvosRequest request) {
        EntityService.GetConvosResponse.Builder out = EntityService.GetConvosResponse.newBuilder();
        for (XiConvoId id : request.getIdsList()) {
            String key = convoKey(id);
            if (key == null) {
                out.addNotFoundIds(id);
                continue;
            }
            EntityCommon.EntityConvo.Builder convo = EntityCommon.EntityConvo.newBuilder().setId(id)
                    .setChatThemeLockElement(ElementCommon.ChatThemeLockElement.newBuilder().setLockStatus(lockedConvos.contains(key)
                            ? ElementCommon.ChatThemeLockElement.LockStatus.ADMIN_LOCKED : ElementCommon.ChatThemeLockElement.LockStatus.UNLOCKED));
            if (convoThemes.containsKey(key)) {
                convo.setChatThemeElement(convoThemes.get(key));
            }
            out.addConvos(convo);
        }
        return out.build();
    }

    /**
     * A conversation's members set or remove its chat theme; in a group whose theme is locked only admins do, and
     * only admins lock or unlock it.
     */
    private ProfileService.SetConvoProfileResponse setConvoProfile(ChatServer.Account me, ProfileService.SetConvoProfileRequest request) {
        String key = request.hasId() ? convoKey(request.getId()) : null;
        ProfileService.RejectionReason.Code refusal = null;
        if (key == null) {
            refusal = ProfileService.RejectionReason.Code.REJECTED;
        } else {
            boolean group = request.getId().getKindCase() == XiConvoId.KindCase.GROUP;
            ChatServer.Group g = group ? groupByLocalPart(request.getId().getGroup().getLocalPart()) : null;
            boolean member = group ? g.members.contains(me.jid()) : key.contains("|" + me.node + "|");
            boolean admin = group && (me.jid().equals(g.superAdmin) || g.admins.contains(me.jid()));
            if (!member || ((request.hasChatThemeLock() || lockedConvos.contains(key)) && !admin)) {
                refusal = ProfileService.RejectionReason.Code.FORBIDDEN;
            }
        }
        if (refusal != null) {
            return ProfileService.SetConvoProfileResponse.newBuilder()
                    .setResult(ProfileService.SetConvoProfileResponse.Result.REJECTED)
                    .addRejectionReasons(rejection(refusal)).build();
        }
        if (request.getRemoveChatTheme()) {
            convoThemes.remove(key);
        } else if (request.hasChatTheme()) {
            convoThemes.put(key, request.getChatTheme());
        }
        if (request.hasChatThemeLock()) {
            if (request.getChatThemeLock().getType() == ProfileCommon.ChatThemeLockAction.Type.SET) {
                lockedConvos.add(key);
            } else {
                lockedConvos.remove(key);
            }
        }
        return ProfileService.SetConvoProfileResponse.newBuilder()
                .setResult(ProfileService.SetConvoProfileResponse.Result.OK).build();
    }

    /**
     * A conversation's key: "g|local|" for a group, "u|a|b|" for the users of a one-to-one conversation (in order);
     * null when the group or one of the users does not exist.
     */
    private String convoKey(XiConvoId id) {
        if (id.getKindCase() == XiConvoId.KindCase.GROUP) {
            String local = id.getGroup().getLocalPart();
            return groupByLocalPart(local) == null ? null : "g|" + local + "|";
        }
        if (id.getKindCase() != XiConvoId.KindCase.ONE_TO_ONE || id.getOneToOne().getUsersCount() == 0) {
            return null;
        }
        StringBuilder key = new StringBuilder("u|");
        for (String local : new TreeSet<>(usersOf(id))) {
            if (server.accountsByNode.get(local) == null) {
                return null;
            }
            key.append(local).append('|');
        }
        return key.toString();
    }

    private static List<String> usersOf(XiConvoId id) {
        List<String> locals = new ArrayList<>();
        for (XiBareUserJid user : id.getOneToOne().getUsersList()) {
            locals.add(user.getLocalPart());
        }
        return locals;
    }

    private static ProfileService.RejectionReason rejection(ProfileService.RejectionReason.Code code) {
        return ProfileService.RejectionReason.newBuilder().setCode(code).build();
    }

    /** A token for the user who asks, signed by the server; a token for someone else is refused. */
    private AuthenticationService.GenerateUserJwtResponse generateUserJwt(ChatServer.Account me,
            AuthenticationService.GenerateUserJwtRequest request) throws IqHandlers.IqError {
        if (!me.node.equals(request.getUserJid().getLocalPart())) {
            return AuthenticationService.GenerateUserJwtResponse.newBuilder()
                    .setResult(AuthenticationService.GenerateUserJwtResponse.Result.REJECTED)
                    .setRejectionReason(AuthenticationService.UserJwtRejectionReason.getDefaultInstance()).build();
        }
        // the user's wallet logs in with it: its Kin address is made the first time, and the user is a Kin user
        String address = kinAddresses.computeIfAbsent(me.node, node -> UUID.randomUUID().toString().replace("-", "").toUpperCase(Locale.US));
        String jwt = signed("{\"sub\":\"" + me.node + "\",\"iat\":" + System.currentTimeMillis() / 1000
                + ",\"kin_address\":\"" + address + "\"}");
        return AuthenticationService.GenerateUserJwtResponse.newBuilder()
                .setResult(AuthenticationService.GenerateUserJwtResponse.Result.OK)
                .setUserJwt(XiJWT.newBuilder().setJwt(jwt)).build();
    }

    /** The claims as a JWT signed by the server (HS256). */
    private String signed(String claims) throws IqHandlers.IqError {
        Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
        String unsigned = b64.encodeToString("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8)) + "."
                + b64.encodeToString(claims.getBytes(StandardCharsets.UTF_8));
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(jwtKey, "HmacSHA256"));
            return unsigned + "." + b64.encodeToString(mac.doFinal(unsigned.getBytes(StandardCharsets.UTF_8)));
        } catch (GeneralSecurityException e) {
            throw new IqHandlers.IqError(500, "wait", "cannot sign the token");
        }
    }

    private static ChatServer.Account loggedIn(ChatServer.Account me) throws IqHandlers.IqError {
        if (me == null) {
            throw new IqHandlers.IqError(401, "auth", "not logged in");
        }
        return me;
    }

    /** The group whose jid has this local part (the app names groups' xiphias jids under its own domain). */
    private ChatServer.Group groupByLocalPart(String localPart) {
        for (ChatServer.Group g : server.groups.values()) {
            if (g.jid.startsWith(localPart + "@")) {
                return g;
            }
        }
        return null;
    }

    /** A public group as the search shows it; its join token is what a join by token names it by. */
    private static GroupSearchService.LimitedGroupDetails details(ChatServer.Group g) {
        String local = g.jid.substring(0, g.jid.indexOf('@'));
        return GroupSearchService.LimitedGroupDetails.newBuilder()
                .setJid(XiGroupJid.newBuilder().setLocalPart(local))
                .setDisplayData(GroupsCommon.GroupDisplayData.newBuilder()
                        .setGroupName(GroupsCommon.GroupName.newBuilder().setDisplayName(g.name == null ? "" : g.name))
                        .setGroupCode(GroupsCommon.GroupCode.newBuilder().setHashtag(g.hashtag)))
                .setMemberCount(g.members.size())
                .setMaxGroupSize(GroupHandlers.MAX_MEMBERS)
                .setGroupJoinToken(GroupSearchService.PublicGroupJoinToken.newBuilder()
                        .setToken(ByteString.copyFrom(g.inviteCode, StandardCharsets.UTF_8)))
                .build();
    }

    /** A hashtag without its '#' and in lower case. */
    static String bareHashtag(String hashtag) {
        return hashtag == null ? "" : hashtag.replace("#", "").trim().toLowerCase(Locale.US);
    }
}
