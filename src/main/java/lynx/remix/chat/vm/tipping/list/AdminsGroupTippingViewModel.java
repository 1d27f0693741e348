/*
 * Lists a group's admins as tip targets and tracks which one is selected. On attach it reads the
 * group once, orders its admins, and asks the Kin accounts manager whether each can be tipped. It
 * then republishes the whole list whenever any admin's answer changes. Each list replaces the rows
 * and, until something is selected, selects the first admin who can be tipped. Rows are reported
 * only while the list is open. The selected entry drives the name, picture and super flag
 * observables and is the target of tipSelectedAdmin.
 */
package lynx.remix.chat.vm.tipping.list;

import android.content.res.Resources;
import android.graphics.Bitmap;

import com.fenterex.components.CoreComponent;
import com.fenterex.core.domain.groups.GroupRepository;
import com.fenterex.core.domain.groups.model.Group;
import com.fenterex.core.domain.users.UserRepository;
import com.fenterex.core.domain.users.model.User;
import com.fenterex.core.network.xmpp.jid.BareJid;
import com.fenterex.kin.IKinAccountsManager;
import com.fenterex.kin.IP2PTransactionManager;
import com.fenterex.kin.P2PPayment;
import com.fenterex.kin.P2PTransactionStatus;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

import kik.core.chat.profile.IContactProfileRepository;
import kik.core.interfaces.IImageRequester;
import kik.core.interfaces.IProfileImageProvider;
import kik.core.kin.AdminTippingMetaData;
import kik.core.kin.PaymentType;
import kik.core.xdata.IOneTimeUseRecordManager;
import lynx.remix.chat.vm.AbstractListViewModel;
import lynx.remix.chat.vm.INavigator;
import rx.Observable;
import rx.subjects.BehaviorSubject;

/**
 * The admins of a group that a tip can go to. The super admins come first, then the other admins; each row
 * says whether the admin can receive Kin. The first admin who can is selected at the start. The list of
 * admins is open only while the user changes the admin: the change button opens it, selecting an admin
 * who can receive Kin picks them and closes it again.
 */
public class AdminsGroupTippingViewModel extends AbstractListViewModel<ITippingContactItemViewModel> implements IAdminsGroupTippingViewModel {

    @Inject
    GroupRepository groupRepository;
    @Inject
    UserRepository userRepository;
    @Inject
    IProfileImageProvider<Bitmap> imageProvider;
    @Inject
    Resources resources;
    @Inject
    IP2PTransactionManager p2pTransactionManager;
    @Inject
    IContactProfileRepository contactProfileRepository;
    @Inject
    IKinAccountsManager kinAccountsManager;
    @Inject
    IOneTimeUseRecordManager oneTimeUseRecordManager;

    private final BareJid groupJid;
    /**
     * Empty until the first selection, so hasValue tells setAdmins whether the default pick is
     * still to be made.
     */
    private final BehaviorSubject<AdminEntry> selectedAdmin = BehaviorSubject.create();
    /**
     * Starts empty so that size and row lookups work before the first list arrives; setAdmins
     * replaces it whole.
     */
    private List<AdminEntry> admins = Collections.emptyList();
    /**
     * While false, size reports zero rows even though admins may hold entries.
     */
    private boolean listOpen;

    /**
     * orderedAdmins creates entries with kinEnabled false, and attach rebuilds each entry with the
     * answer it gets.
     */
    static final class AdminEntry {
        final BareJid jid;
        final boolean superAdmin;
        final boolean kinEnabled;

        AdminEntry(BareJid jid, boolean superAdmin, boolean kinEnabled) {
            this.jid = jid;
            this.superAdmin = superAdmin;
            this.kinEnabled = kinEnabled;
        }
    }

    public AdminsGroupTippingViewModel(BareJid groupJid) {
        this.groupJid = groupJid;
    }

    @Override
    public void attach(CoreComponent coreComponent, INavigator navigator) {
        super.attach(coreComponent, navigator);
        coreComponent.inject(this);

        // first() reads the group a single time. A null or failed tip answer counts as not
        // tippable, and a failed group lookup leaves an empty list. combineLatest emits only after
        // every admin has answered once, then again on each change.
        getLifecycleSubscription().add(groupRepository.findGroupByJid(groupJid)
                .first()
                .map(AdminsGroupTippingViewModel::orderedAdmins)
                .flatMap(jids -> Observable.from(jids)
                        .map(admin -> kinAccountsManager.canUserBeTipped(admin.jid)
                                .map(Boolean.TRUE::equals)
                                .onErrorReturn(e -> false)
                                .map(kinEnabled -> new AdminEntry(admin.jid, admin.superAdmin, kinEnabled)))
                        .toList())
                // each admin's row follows its answer as it changes; combineLatest of no rows would end without a list
                .flatMap(rows -> rows.isEmpty() ? Observable.just(Collections.<AdminEntry>emptyList())
                        : Observable.combineLatest(rows, row -> (List<AdminEntry>) (List) Arrays.asList(row)))
                .subscribe(this::setAdmins, error -> setAdmins(Collections.emptyList())));
    }

    /**
     * The super admins first, then the admins who are not super admins.
     */
    static List<AdminEntry> orderedAdmins(Group group) {
        List<AdminEntry> ordered = new ArrayList<>();
        // Null lists are skipped, and an admin in both lists appears once, as a super admin: super
        // [A] and admins [B, A] gives A (super), then B.
        if (group.getSuperAdmins() != null) {
            for (BareJid jid : group.getSuperAdmins()) {
                ordered.add(new AdminEntry(jid, true, false));
            }
        }
        if (group.getAdmins() != null) {
            for (BareJid jid : group.getAdmins()) {
                if (group.getSuperAdmins() == null || !group.getSuperAdmins().contains(jid)) {
                    ordered.add(new AdminEntry(jid, false, false));
                }
            }
        }
        return ordered;
    }

    private void setAdmins(List<AdminEntry> entries) {
        admins = entries;
        // Only the first list holding a tippable admin sets the default. If no admin is tippable,
        // nothing is selected and the next list tries again. Later lists leave the selection as it
        // is.
        if (!selectedAdmin.hasValue()) {
            for (AdminEntry entry : entries) {
                if (entry.kinEnabled) {
                    selectedAdmin.onNext(entry);
                    break;
                }
            }
        }
        // Called last, so the rows are rebuilt after both admins and the selection have been
        // updated.
        reload();
    }

    @Override
    public int size() {
        return listOpen ? admins.size() : 0;
    }

    @Override
    protected ITippingContactItemViewModel createItemViewModel(int position) {
        AdminEntry entry = admins.get(position);
        // The tap callback captures the entry itself rather than its position. select does not
        // check kinEnabled, and choosing an admin who cannot be tipped makes hasSelectedAdmin emit
        // false.
        return new TippingContactItemViewModel(entry.jid, entry.kinEnabled, entry.superAdmin, item -> select(entry));
    }

    @Override
    protected String getUniqueIdentifierForIndex(int position) {
        return admins.get(position).jid.toString();
    }

    /**
     * Selecting also closes the list, so size drops to zero once the rows are reloaded.
     */
    private void select(AdminEntry entry) {
        selectedAdmin.onNext(entry);
        listOpen = false;
        reload();
    }

    @Override
    public void onChangeAdminButtonPressed() {
        listOpen = !listOpen;
        reload();
    }

    private Observable<User> selectedUser() {
        // A new user lookup starts only when the JID changes; selecting the same admin again keeps
        // the current user stream.
        return selectedAdmin.distinctUntilChanged(entry -> entry.jid)
                .switchMap(entry -> userRepository.findUserById(entry.jid));
    }

    @Override
    public Observable<IImageRequester<Bitmap>> getProfilePicture() {
        return imageProvider.imageForUser(selectedUser());
    }

    @Override
    public Observable<String> getSelectedAdminName() {
        return selectedUser().map(User::getDisplayName);
    }

    @Override
    public Observable<Boolean> getSelectedAdminIsSuper() {
        return selectedAdmin.map(entry -> entry.superAdmin).distinctUntilChanged();
    }

    /**
     * Whether an admin who can receive Kin is selected.
     */
    public Observable<Boolean> hasSelectedAdmin() {
        // startWith(false) gives the confirm bar a value before any admin is selected.
        return selectedAdmin.map(entry -> entry.kinEnabled).startWith(false).distinctUntilChanged();
    }

    /**
     * The admin selected now, or null while none is.
     */
    public BareJid getSelectedAdminJid() {
        // Reads the current value without subscribing, so the result reflects the selection at the
        // moment of the call.
        AdminEntry entry = selectedAdmin.getValue();
        return entry == null ? null : entry.jid;
    }

    public boolean isSelectedAdminSuper() {
        AdminEntry entry = selectedAdmin.getValue();
        return entry != null && entry.superAdmin;
    }

    /**
     * Sends the selected admin a tip of the amount, paid to their Kin user id, and returns the status of its
     * transaction.
     */
    public Observable<P2PTransactionStatus> tipSelectedAdmin(BigDecimal amount) {
        // The admin is read when this method is called; with none selected, the returned
        // observable fails and nothing is sent.
        BareJid admin = getSelectedAdminJid();
        if (admin == null) {
            return Observable.error(new IllegalStateException("No admin selected"));
        }
        // The payment uses the profile's first value and a fresh random UUID, so each subscription
        // sends a separate payment. Its metadata carries this group's JID, which the tip button's
        // transaction filter matches.
        return contactProfileRepository.profileForJid(admin)
                .first()
                .flatMap(profile -> {
                    P2PPayment payment = new P2PPayment(profile.jid, profile.kinUserId, amount, PaymentType.ADMIN_TIP,
                            new AdminTippingMetaData(profile.jid, groupJid), UUID.randomUUID());
                    // The transaction starts only when the returned observable is subscribed to,
                    // not when tipSelectedAdmin is called, and it starts before its status stream
                    // is returned.
                    p2pTransactionManager.getOfferAndDoTransaction(payment);
                    return p2pTransactionManager.transactionStatus(payment);
                });
    }
}
