package com.fenterex.kin;

import com.fenterex.core.network.xmpp.jid.BareJid;

import kik.core.chat.profile.ContactProfile;
import kik.core.chat.profile.IContactProfileRepository;
import rx.Observable;

/**
 * Kin account details of users, read from their profiles: a user whose profile carries no Kin user id has
 * no account; otherwise the Kin SDK is asked whether that id has an account.
 */
public class AdminKinAccountRepository implements IKinAccountRepository {
    private final IKinStellarSDKController controller;
    private final IContactProfileRepository profileRepository;

    public AdminKinAccountRepository(IKinStellarSDKController controller, IContactProfileRepository profileRepository) {
        this.controller = controller;
        this.profileRepository = profileRepository;
    }

    @Override
    public Observable<KinAccountDetails> getUserDetails(BareJid jid) {
        return profileRepository.profileForJid(jid).flatMap(this::detailsForProfile);
    }

    private Observable<KinAccountDetails> detailsForProfile(ContactProfile profile) {
        String kinUserId = profile.kinUserId.getId();
        if (kinUserId == null || kinUserId.isEmpty()) {
            return Observable.just(new KinAccountDetails(false));
        }
        return controller.hasAccount(kinUserId).toObservable().map(KinAccountDetails::new);
    }
}
