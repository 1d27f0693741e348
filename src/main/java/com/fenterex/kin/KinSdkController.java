/*
 * Wraps a Kin SDK `KinClient` behind Rx types, keeping the wallet's current account in a
 * `BehaviorSubject` of `Optional` values, where absent means no wallet. The constructor builds a
 * client on a single-thread scheduler and publishes either the stored account or absent, and every
 * read waits for that first value. Balance, export and address calls go through
 * `getOrCreateAccount`, which creates and publishes an account when none exists. `sendKin` uses
 * only an existing account. Creating, sending and exporting all use the same passkey, which is
 * generated once and kept in `IStorage`.
 */
package com.fenterex.kin;

import android.content.Context;

import com.google.common.base.Optional;
import com.fenterex.core.domain.kin.KinController;
import com.fenterex.core.domain.kin.KinRepository;
import com.fenterex.util.Base64;

import java.math.BigDecimal;
import java.security.SecureRandom;
import java.util.concurrent.Executors;

import kik.core.interfaces.IStorage;

import kin.sdk.core.KinAccount;
import kin.sdk.core.KinClient;
import kin.sdk.core.ServiceProvider;
import kin.sdk.core.exception.CreateAccountException;
import kin.sdk.core.exception.EthereumClientException;
import kin.sdk.core.exception.InsufficientBalanceException;
import kin.sdk.core.exception.OperationFailedException;
import kin.sdk.core.exception.PassphraseException;

import lynx.remix.config.IConfigurations;
import lynx.remix.config.StringConfiguration;
import lynx.remix.util.ISharedPrefProvider;

import rx.Completable;
import rx.Observable;
import rx.Scheduler;
import rx.Single;
import rx.exceptions.Exceptions;
import rx.internal.schedulers.ExecutorScheduler;
import rx.subjects.BehaviorSubject;

public class KinSdkController implements KinController, KinRepository {
    /**
     * Parallel array to `networkIds`: the URL at index i is paired with the network id at the same
     * index. The whole list is also offered as the choices of the provider-URL configuration.
     */
    private static final String[] providerUrls = new String[]{
            "http://mainnet.kin-node.example:8545/",
            "http://testnet.kin-node.example:8545/",
            "https://mainnet.infura.io/"
    };

    private static final int[] networkIds = new int[]{
            1,
            3,
            1
    };

    private final SecureRandom random = new SecureRandom();

    /**
     * One thread runs client construction, account lookups and the blocking `*Sync` SDK calls, so
     * these run one at a time and in order.
     */
    private Scheduler scheduler = new ExecutorScheduler(Executors.newSingleThreadExecutor());

    private final IStorage storage;
    private final Context context;
    private final IConfigurations configurations;

    /**
     * Absent means no wallet. It holds no value until the constructor's client lookup finishes, so
     * first() below waits for that lookup.
     */
    private BehaviorSubject<Optional<KinAccount>> accountSubject = BehaviorSubject.create();

    public KinSdkController(
            final Context context,
            final IStorage storage,
            final IConfigurations configurations,
            final ISharedPrefProvider sharedPrefProvider
    ) {
        this.context = context;
        this.storage = storage;
        this.configurations = configurations;

        // Registers the provider-URL setting, with the first URL as its default. This happens
        // before `createClient()` below, which reads that setting through
        // `buildServiceProvider()`.
        configurations.addConfiguration(new StringConfiguration("kin-provider-url", providerUrls[0], providerUrls, null, true, sharedPrefProvider));

        // A failed client construction publishes absent. Without a value, `accountSubject` would
        // stay empty and every `first()` in this class would wait.
        createClient().subscribe(kinClient -> {
            KinAccount account = kinClient.getAccount();
            this.accountSubject.onNext(Optional.fromNullable(account));
        }, error -> this.accountSubject.onNext(Optional.absent()));
    }

    private ServiceProvider buildServiceProvider() {
        String url = (String) this.configurations.getConfiguration("kin-provider-url").getValue();

        // Unknown provider URLs fall back to network id 3
        int networkId = 3;

        // The scan has no break, so a later equal entry would win. For example, the second URL
        // maps to network id 3, the first and third map to 1, and any URL not in the list keeps
        // the default of 3.
        for (int i = 0; i < providerUrls.length; i++) {
            if (providerUrls[i].equals(url)) {
                networkId = networkIds[i];
            }
        }

        return new ServiceProvider(url, networkId);
    }

    /**
     * Generated once as 128 `SecureRandom` bytes encoded with `Base64`, then stored. Every later
     * call returns the stored string, so the passkey that creates the account also unlocks sends
     * and exports.
     */
    private String getPasskey() {
        String pass = this.storage.getString("com.fenterex.kin.passkey");
        if (pass == null) {
            byte[] bytes = new byte[128];
            this.random.nextBytes(bytes);
            pass = Base64.encodeBytes(bytes);
            this.storage.putString("com.fenterex.kin.passkey", pass);
        }
        return pass;
    }

    /**
     * Builds a new `KinClient` on each subscription. `EthereumClientException` becomes `onError`,
     * and both construction and the operators after it run on the single scheduler thread.
     */
    private Single<KinClient> createClient() {
        return Single.<KinClient>create(subscriber -> {
            try {
                subscriber.onSuccess(new KinClient(this.context, buildServiceProvider()));
            } catch (EthereumClientException e) {
                subscriber.onError(e);
            }
        })
                .subscribeOn(this.scheduler)
                .observeOn(this.scheduler);
    }

    /**
     * Subscribers receive the latest account value and every later change, on the scheduler
     * thread.
     */
    private Observable<Optional<KinAccount>> getAccountObservable() {
        return this.accountSubject
                .subscribeOn(this.scheduler)
                .observeOn(this.scheduler);
    }

    /**
     * Takes the current value, waiting if the constructor's lookup has not finished yet. When it
     * is absent, this creates an account and publishes it, so `isWalletAvailable()` and
     * `getPublicAddress()` subscribers see the new wallet.
     */
    private Single<KinAccount> getOrCreateAccount() {
        return getAccountObservable()
                .first()
                .toSingle()
                .flatMap(account -> {
                    if (!account.isPresent()) {
                        return createAccount().doOnSuccess(created -> this.accountSubject.onNext(Optional.of(created)));
                    }

                    return Single.just(account.get());
                });
    }

    private Single<KinAccount> createAccount() {
        return createClient()
                .map(kinClient -> {
                    // Returns the client's existing account rather than creating a second one.
                    // `CreateAccountException` is rethrown unchecked through
                    // `Exceptions.propagate`, which errors the `Single`.
                    if (!kinClient.hasAccount()) {
                        try {
                            return kinClient.createAccount(getPasskey());
                        } catch (CreateAccountException e) {
                            throw Exceptions.propagate(e);
                        }
                    }

                    return kinClient.getAccount();
                });
    }

    @Override
    public Completable clearWallet() {
        // Wipes the account on a fresh client and then publishes absent. If the wipe throws, the
        // `Completable` errors and the subject keeps its old value.
        return createClient().doOnSuccess(kinClient -> {

            try {

                kinClient.wipeoutAccount();

            } catch (EthereumClientException e) {
                throw Exceptions.propagate(e);
            }

            this.accountSubject.onNext(Optional.absent());
        }).toCompletable();
    }

    @Override
    public Single<String> sendKin(String toAddress, BigDecimal amount) {
        // No account is created here. If the current value is absent, Guava's `Optional.get`
        // throws `IllegalStateException` and the `Single` errors. On success it returns the
        // transaction id.
        return getAccountObservable()
                .map(Optional::get)
                .first()
                .toSingle()
                .map(account -> {
                    try {
                        return account.sendTransactionSync(toAddress, getPasskey(), amount).id();
                    } catch (final PassphraseException | OperationFailedException | InsufficientBalanceException e) {
                        throw Exceptions.propagate(e);
                    }
                });
    }

    @Override
    public Single<String> exportKeyStore(String passPhrase) {
        // The passkey unlocks the stored key, and `passPhrase` is passed as the second argument.
        // An account is created first if none exists.
        return getOrCreateAccount()
                .map(account -> {
                    try {
                        return account.exportKeyStore(getPasskey(), passPhrase);
                    } catch (PassphraseException e) {
                        throw Exceptions.propagate(e);
                    }

                });
    }

    @Override
    public Single<BigDecimal> getBalance() {
        // Creates an account if none exists, then reads the balance with a blocking call on the
        // scheduler thread.
        return getOrCreateAccount()
                .map(account -> {
                    try {
                        return account.getBalanceSync().value();
                    } catch (OperationFailedException e) {
                        throw Exceptions.propagate(e);
                    }
                });
    }

    @Override
    public Single<BigDecimal> getPendingBalance() {
        return getOrCreateAccount()
                .map(account -> {
                    try {
                        // Same flow as `getBalance()`, but returns the pending balance.
                        return account.getPendingBalanceSync().value();
                    } catch (OperationFailedException e) {
                        throw Exceptions.propagate(e);
                    }
                });
    }

    @Override
    public Observable<Boolean> isWalletAvailable() {
        // Only observes the subject and never creates an account. It emits on each change,
        // including after `clearWallet()`.
        return getAccountObservable().map(Optional::isPresent);
    }


    @Override
    public Observable<Optional<String>> getPublicAddress() {
        // Ensures an account exists, then emits it followed by every later subject value, each
        // mapped to its public address. After `clearWallet()` this emits absent.
        return getOrCreateAccount()
                .flatMapObservable(account ->
                        getAccountObservable().startWith(Optional.of(account))
                )
                .map(account -> account.transform(KinAccount::getPublicAddress));
    }
}
