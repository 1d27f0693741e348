/*
 * Serves group profiles by combining a per-jid subject map, the remote profile service and a local
 * profile cache. getGroupProfile returns the jid's observable entry at once, then starts a remote
 * fetch whose outcome is pushed into that same entry: an error, an empty profile, or a profile
 * built from the first returned group and written to the cache first. setBio sends the new bio
 * and, on success, rebuilds the cached profile with it, stores it and pushes it to the same entry,
 * so open getGroupProfile subscribers see the change. Both methods share the map and the cache.
 */
package kik.core.xiphias;

import com.github.mproberts.rxtools.SubjectMap;
import com.fenterex.core.network.xmpp.jid.BareJid;
import com.fenterex.entity.model.EntityCommon;

import kik.core.chat.profile.Bio;
import kik.core.chat.profile.GroupKinFeatures;
import kik.core.chat.profile.GroupProfile;
import kik.core.chat.profile.IContactProfileRepository;
import kik.core.chat.profile.IGroupProfileCache;
import kik.core.net.StanzaException;
import kik.core.net.outgoing.OutgoingXmppStanza;

import rx.Completable;
import rx.Emitter;
import rx.Observable;

public class GroupProfileRepositoryFacade implements GroupProfileRepository {
  /**
   * One observable entry per group jid; fetch results and bio changes for a jid are all pushed
   * into its entry.
   */
  private final SubjectMap<BareJid, GroupProfile> profileSubjects = new SubjectMap<>();
  private final ProfileService profileService;
  private final IGroupProfileCache profileCache;

  public GroupProfileRepositoryFacade(ProfileService profileService, IGroupProfileCache profileCache) {
    this.profileService = profileService;
    this.profileCache = profileCache;
  }

  @Override
  public Observable<GroupProfile> getGroupProfile(BareJid groupJid) {
    // Taken before the fetch starts, so the returned observable is the entry the response handlers
    // push into, even if the reply arrives immediately.
    final Observable<GroupProfile> result = profileSubjects.get(groupJid);

    // The outcome reaches the caller only through the subject map, never through the return value.
    profileService.getGroupProfile(groupJid).subscribe(
        response -> {
          // Checks run in this order: any failed id errors the entry, otherwise any not-found id
          // yields an empty profile, otherwise the first group is used; when all three counts are
          // zero, nothing is pushed.
          if (response.getFailedIdsCount() > 0) {
            profileSubjects.onError(groupJid, new IContactProfileRepository.RequestFailedException(groupJid));
          } else if (response.getNotFoundIdsCount() > 0) {
            profileSubjects.onNext(groupJid, GroupProfile.emptyProfile(groupJid));
          } else if (response.getGroupsCount() > 0) {
            // Only the first group is read; the request names a single jid.
            final EntityCommon.EntityGroup groupProfile = response.getGroups(0);

            // Reported group sizes below this minimum are raised to it.
            final int MIN_ALLOWED_GROUP_SIZE = 50;

            int maxMembers = groupProfile.getMaxGroupSizeElement().getMaxGroupSize();
            // A reported size of 20 is published as 50, while 120 passes through unchanged.
            if (maxMembers < MIN_ALLOWED_GROUP_SIZE) {
              maxMembers = MIN_ALLOWED_GROUP_SIZE;
            }

            Bio bio = new Bio(groupProfile.getBioElement().getBio());

            boolean isKinEnabledInGroup = groupProfile.getKinEnabledElement().getKinEnabled();
            GroupKinFeatures kinFeatures = new GroupKinFeatures(
                groupProfile.getKinGroupFeatureEnabledElement().getPublicGroupAdminTippingEnabled(),
                groupProfile.getKinGroupFeatureEnabledElement().getPublicGroupMessageTippingEnabled()
            );

            final GroupProfile emittedProfile = new GroupProfile.Builder(groupJid)
                    .setBio(bio)
                    .setMaxMembers(maxMembers)
                    .setKinEnabled(isKinEnabledInGroup)
                    .setKinFeatures(kinFeatures)
                    .build();
            // The cache is written before the push, so a subscriber that reads the cache when the
            // profile arrives sees the same value.
            profileCache.storeProfile(groupJid, emittedProfile);
            profileSubjects.onNext(groupJid, emittedProfile);
          }
        },
        throwable -> {
          if (throwable instanceof StanzaException && ((StanzaException) throwable).getErrorCode() == OutgoingXmppStanza.EC_TIMEOUT) {
            // Error code 101 is treated as a group without a profile.
            profileSubjects.onNext(groupJid, GroupProfile.emptyProfile(groupJid));
          } else {
            // Every other failure errors the entry; a Throwable that is not an Exception, such as
            // an Error, is wrapped in one first.
            profileSubjects.onError(groupJid, throwable instanceof Exception ? (Exception) throwable : new Exception(throwable));
          }
        }
    );

    return result;
  }

  @Override
  public Completable setBio(BareJid jid, Bio bio) {
    // Turns the callback-style reply into an Observable that never emits items and converts it to
    // a Completable, so the caller learns only success or one of the errors below; backpressure
    // mode NONE suffices because nothing is emitted.
    return Observable.create(emitter -> {
      profileService.setGroupBio(jid, bio).subscribe(result -> {
        // On OK, the caller's Completable completes first; then the cached profile is updated and
        // pushed to the jid's entry.
        if (result.getResult() == com.fenterex.profile.ProfileService.SetGroupProfileResponse.Result.OK) {
          emitter.onCompleted();

          GroupProfile previousProfile = profileCache.profileForJid(jid);
          // With no cached profile, the new one starts from the jid alone, so every field but the
          // bio takes the builder's defaults; otherwise it starts from the cached profile.
          GroupProfile.Builder profileBuilder = previousProfile == null ? new GroupProfile.Builder(jid) : new GroupProfile.Builder(previousProfile);

          GroupProfile updatedProfile = profileBuilder.setBio(bio).build();
          profileCache.storeProfile(jid, updatedProfile);

          profileSubjects.onNext(jid, updatedProfile);
        } else {
          // Rejection reasons are scanned in list order, and the first forbidden or moderation
          // code decides the error; other codes are skipped.
          for (com.fenterex.profile.ProfileService.RejectionReason reason : result.getRejectionReasonsList()) {
            if (reason.getCode() == com.fenterex.profile.ProfileService.RejectionReason.Code.FORBIDDEN) {
              emitter.onError(new IContactProfileRepository.BioForbiddenException());
              return;
            } else if (reason.getCode() == com.fenterex.profile.ProfileService.RejectionReason.Code.REJECTED_BIO_BY_MODERATION) {
              emitter.onError(new IContactProfileRepository.BioModerationException());
              return;
            }
          }

          // Reached when the list is empty or holds only other codes.
          emitter.onError(new Exception("Setting bio failed for unknown reason"));
        }
      }, emitter::onError);
    }, Emitter.BackpressureMode.NONE).toCompletable();
  }
}
