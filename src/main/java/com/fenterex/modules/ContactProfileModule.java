/*
 * Builds the contact profile repository as a chain of layers. One XiphiasProfileService, made from
 * the injected ICommunication, feeds two network repositories. Those repositories and the three
 * objects held from construction feed a DiskProfileRepository, which becomes the backing
 * repository of an ObservableMemoryRepository. The outer ContactProfileRepository gets that memory
 * layer and the same service. The storage and profile objects come in through the constructor, not
 * from the graph, and every call of the provider method reuses them.
 */
package com.fenterex.modules;

import com.fenterex.core.storage.ContactProfileEntryStorage;
import com.fenterex.core.storage.ObservableMemoryRepository;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import kik.core.chat.profile.ContactProfileRepository;
import kik.core.chat.profile.DiskProfileRepository;
import kik.core.chat.profile.IContactProfileRepository;
import kik.core.chat.profile.NetworkAliasProfileRepository;
import kik.core.chat.profile.NetworkProfileRepository;
import kik.core.interfaces.ICommunication;
import kik.core.interfaces.IProfile;
import kik.core.interfaces.IUserProfile;
import kik.core.xiphias.XiphiasProfileService;

@Module
public class ContactProfileModule {
    private final ContactProfileEntryStorage entryStorage;
    private final IProfile profile;
    private final IUserProfile userProfile;

    /**
     * Stores its arguments as given, with no null checks, for the provider method to pass into
     * DiskProfileRepository; the module has no default constructor, so the caller must create it
     * with these three objects.
     */
    public ContactProfileModule(ContactProfileEntryStorage entryStorage,
                                IProfile profile,
                                IUserProfile userProfile) {
        this.entryStorage = entryStorage;
        this.profile = profile;
        this.userProfile = userProfile;
    }

    @Provides
    @Singleton
    public IContactProfileRepository providesContactProfileRepository(final ICommunication communication) {
        XiphiasProfileService service = new XiphiasProfileService(communication);
        NetworkProfileRepository networkProfileRepository = new NetworkProfileRepository(service);
        NetworkAliasProfileRepository networkAliasProfileRepository = new NetworkAliasProfileRepository(service);
        final DiskProfileRepository diskProfileRepository = new DiskProfileRepository(networkProfileRepository,
                                                                                      networkAliasProfileRepository,
                                                                                      entryStorage,
                                                                                      profile,
                                                                                      userProfile);
        ObservableMemoryRepository repository = new ObservableMemoryRepository.Builder()
                .setBackingRepository(diskProfileRepository)
                .build();
        return new ContactProfileRepository(repository, service);
    }
}
