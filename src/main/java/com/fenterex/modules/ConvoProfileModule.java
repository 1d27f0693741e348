/*
 * Builds the conversation profile repository in layers. One XiphiasConvoEntityService, made from
 * the injected ICommunication, backs a NetworkConvoProfileRepository. That repository and the
 * ConvoProfileEntryStorage given to the constructor form a DiskConvoProfileRepository, which
 * becomes the backing repository of an ObservableMemoryRepository. ConvoProfileRepository gets the
 * memory layer and the same service.
 */
package com.fenterex.modules;

import com.fenterex.core.storage.ConvoProfileEntryStorage;
import com.fenterex.core.storage.ObservableMemoryRepository;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import kik.core.chat.profile.ConvoProfileRepository;
import kik.core.chat.profile.DiskConvoProfileRepository;
import kik.core.chat.profile.IConvoProfileRepository;
import kik.core.chat.profile.NetworkConvoProfileRepository;
import kik.core.interfaces.ICommunication;
import kik.core.xiphias.XiphiasConvoEntityService;

@Module
public class ConvoProfileModule {
    private final ConvoProfileEntryStorage entryStorage;

    public ConvoProfileModule(ConvoProfileEntryStorage entryStorage) {
        this.entryStorage = entryStorage;
    }

    @Provides
    @Singleton
    public IConvoProfileRepository providesConvoProfileRepository(final ICommunication communication) {
        XiphiasConvoEntityService service = new XiphiasConvoEntityService(communication);
        NetworkConvoProfileRepository networkRepository = new NetworkConvoProfileRepository(service);
        final DiskConvoProfileRepository diskRepository = new DiskConvoProfileRepository(networkRepository,
                                                                                         entryStorage);
        ObservableMemoryRepository repository = new ObservableMemoryRepository.Builder()
                .setBackingRepository(diskRepository)
                .build();
        // The service passed here is the same object the network layer holds, so the outer
        // repository and the lowest layer share one service instance.
        return new ConvoProfileRepository(repository, service);
    }
}
