/*
 * Dagger bindings for the Kin wallet. A single KinSdkController backs both the KinController and
 * KinRepository interfaces. The Stellar SDK controller is built from the JWT auth controller, the
 * user profile and SDK metrics, and the account, offer, P2P and product managers are layered over
 * it. The payment and offer services talk to xiphias over ICommunication, and each transaction
 * manager is paired with its own typed transaction storage. Every binding is @Singleton, so each
 * component has one instance of each.
 */
package com.fenterex.modules;

import android.content.Context;

import com.fenterex.core.domain.kin.KinController;
import com.fenterex.core.domain.kin.KinRepository;
import com.fenterex.kin.AdminKinAccountRepository;
import com.fenterex.kin.GroupKinAccessManager;
import com.fenterex.kin.IGroupKinAccessManager;
import com.fenterex.kin.IKikOfferManager;
import com.fenterex.kin.IKikOfferTransactionManager;
import com.fenterex.kin.IKinAccountRepository;
import com.fenterex.kin.IKinAccountsManager;
import com.fenterex.kin.IKinSdkMetrics;
import com.fenterex.kin.IKinStellarSDKController;
import com.fenterex.kin.IKinTransactionStorage;
import com.fenterex.kin.IMessageTipQueue;
import com.fenterex.kin.IP2PTransactionManager;
import com.fenterex.kin.IProductPaymentManager;
import com.fenterex.kin.IUserJWTAuthController;
import com.fenterex.kin.InMemoryKinTransactionStorage;
import com.fenterex.kin.KikOffer;
import com.fenterex.kin.KikOfferManager;
import com.fenterex.kin.KikOfferTransactionManager;
import com.fenterex.kin.KikOfferTransactionStatus;
import com.fenterex.kin.KinAccountsManager;
import com.fenterex.kin.KinEcosystemSDKWrapper;
import com.fenterex.kin.KinSdkController;
import com.fenterex.kin.KinSdkMetrics;
import com.fenterex.kin.KinStellarSDKController;
import com.fenterex.kin.MessageTipQueue;
import com.fenterex.kin.P2PPayment;
import com.fenterex.kin.P2PTransactionManager;
import com.fenterex.kin.P2PTransactionStatus;
import com.fenterex.kin.ProductPaymentManager;
import com.fenterex.kin.ProductTransactionStatus;
import com.fenterex.metrics.service.MetricsService;

import java.util.UUID;

import javax.inject.Singleton;

import dagger.Provides;
import kik.core.chat.profile.IContactProfileRepository;
import kik.core.interfaces.ICommunication;
import kik.core.interfaces.IStorage;
import kik.core.interfaces.IUserProfile;
import kik.core.xiphias.GroupProfileRepository;
import kik.core.xiphias.IKikOfferService;
import kik.core.xiphias.IP2PPaymentService;
import kik.core.xiphias.IPaymentService;
import kik.core.xiphias.IProductDataService;
import kik.core.xiphias.XiphiasKikOfferService;
import kik.core.xiphias.XiphiasP2PPaymentService;
import kik.core.xiphias.XiphiasPaymentService;
import lynx.remix.config.KikConfigurations;
import lynx.remix.util.ISharedPrefProvider;
import rx.schedulers.Schedulers;

/**
 * The wallet: the Kin SDK controllers, the payment services over xiphias, the transaction managers and their
 * storages.
 */
@dagger.Module
public class KinModule {

    /**
     * Android context handed to the two SDK controllers this module creates.
     */
    private final Context context;

    public KinModule(Context context) {
        this.context = context;
    }

    @Provides
    @Singleton
    public KinSdkController providesKinSdkController(IStorage storage, ISharedPrefProvider sharedPrefProvider) {
        // The configuration comes from the KikConfigurations global instance rather than from the
        // graph.
        return new KinSdkController(context, storage, KikConfigurations.getInstance(), sharedPrefProvider);
    }

    @Provides
    @Singleton
    public KinController providesKinController(KinSdkController kinSdkController) {
        // Returns the same singleton as providesKinSdkController, so code using KinController and
        // code using KinRepository share one controller and its state.
        return kinSdkController;
    }

    @Provides
    @Singleton
    public KinRepository providesKinRepository(KinSdkController kinSdkController) {
        return kinSdkController;
    }

    @Provides
    @Singleton
    public IKinSdkMetrics providesKinMetrics(MetricsService metricsService) {
        return new KinSdkMetrics(metricsService);
    }

    @Provides
    @Singleton
    public IKinStellarSDKController providesKinStellarSdkController(IUserJWTAuthController userJwtAuthController, IUserProfile userProfile, ISharedPrefProvider sharedPrefProvider, IKinSdkMetrics metrics) {
        // Creates a new KinEcosystemSDKWrapper here, and the controller's background work is given
        // the RxJava io scheduler.
        return new KinStellarSDKController(context, userJwtAuthController, new KinEcosystemSDKWrapper(), userProfile, Schedulers.io(), metrics);
    }

    @Provides
    @Singleton
    public IKinAccountRepository providesAdminKinAccountRepository(IKinStellarSDKController controller, IContactProfileRepository profileRepository) {
        // Account data is read through the Stellar controller together with contact profiles.
        return new AdminKinAccountRepository(controller, profileRepository);
    }

    @Provides
    @Singleton
    public IKinAccountsManager providesKinAccountsManager(IKinAccountRepository kinAccountRepository) {
        return new KinAccountsManager(kinAccountRepository);
    }

    @Provides
    @Singleton
    public IGroupKinAccessManager providesGroupKinAccessManager(GroupProfileRepository groupProfileRepository) {
        return new GroupKinAccessManager(groupProfileRepository);
    }

    @Provides
    @Singleton
    public IPaymentService providesFeaturePaymentService(ICommunication communication, IStorage storage) {
        // Uses storage alongside communication, as the P2P payment service below also does.
        return new XiphiasPaymentService(communication, storage);
    }

    @Provides
    @Singleton
    public IP2PPaymentService providesP2PPaymentService(ICommunication communication, IStorage storage) {
        return new XiphiasP2PPaymentService(communication, storage);
    }

    @Provides
    @Singleton
    public IKikOfferService providesKikOfferService(ICommunication communication) {
        return new XiphiasKikOfferService(communication);
    }

    @Provides
    @Singleton
    public IKikOfferManager providesKikOfferManager(IKikOfferService kikOfferService) {
        return new KikOfferManager(kikOfferService);
    }

    @Provides
    @Singleton
    public IKinTransactionStorage<KikOffer, KikOfferTransactionStatus> providesKikOfferTransactionStorage() {
        // The three storages below have the same raw type and differ only in their generic key and
        // status types, and Dagger keys bindings by the full generic type, so each manager
        // receives the storage matching its type.
        return new InMemoryKinTransactionStorage<>();
    }

    @Provides
    @Singleton
    public IKinTransactionStorage<P2PPayment, P2PTransactionStatus> providesP2PTransactionStorage() {
        return new InMemoryKinTransactionStorage<>();
    }

    @Provides
    @Singleton
    public IKinTransactionStorage<UUID, ProductTransactionStatus> providesKinProductTransactionStorage() {
        return new InMemoryKinTransactionStorage<>();
    }

    @Provides
    @Singleton
    public IKikOfferTransactionManager providesOfferTransactionManager(IKinStellarSDKController controller, IPaymentService paymentService, IKinTransactionStorage<KikOffer, KikOfferTransactionStatus> storage, MetricsService metricsService) {
        // Of the transaction managers, only the offer manager also reports to MetricsService; all
        // three use the io scheduler.
        return new KikOfferTransactionManager(controller, paymentService, storage, metricsService, Schedulers.io());
    }

    @Provides
    @Singleton
    public IP2PTransactionManager providesP2PTransactionManager(IKinStellarSDKController controller, IP2PPaymentService paymentService, IKinTransactionStorage<P2PPayment, P2PTransactionStatus> storage) {
        return new P2PTransactionManager(controller, paymentService, storage, Schedulers.io());
    }

    @Provides
    @Singleton
    public IProductPaymentManager providesProductPaymentManager(IKinStellarSDKController controller, IProductDataService productDataService, IKinTransactionStorage<UUID, ProductTransactionStatus> storage) {
        // The product payment manager gets its product data from IProductDataService, which is
        // bound outside this module.
        return new ProductPaymentManager(controller, productDataService, storage, Schedulers.io());
    }

    @Provides
    @Singleton
    public IMessageTipQueue providesMessageTipQueue(IP2PTransactionManager p2pTransactionManager) {
        // The tip queue works through the P2P transaction manager, so tips go through the same P2P
        // payment path.
        return new MessageTipQueue(p2pTransactionManager);
    }
}
