/*
 * Builds one ScanRequestManager from six collaborators as soon as the module is constructed, and
 * offers that object to the graph.
 */
package com.fenterex.modules;

import com.fenterex.events.Event;
import com.fenterex.events.Promise;

import dagger.Provides;

import kik.core.datatypes.Message;
import kik.core.interfaces.ICommunication;
import kik.core.interfaces.IProfile;
import kik.core.net.IUrlConstants;
import kik.core.xdata.IXDataManager;

import lynx.remix.scan.ScanRequestManager;

@dagger.Module
public class ScanRequestManagerModule {

    private ScanRequestManager scanRequestManager;

    public ScanRequestManagerModule(
            IXDataManager xDataManager,
            IUrlConstants urlConstants,
            Promise<Object> configChangedEvent,
            ICommunication communication,
            Event<Message> messageReceivedEvent,
            IProfile profile) {
        // Construction is eager: the manager exists before any injection asks for it, and the
        // arguments are passed through in the order received.
        scanRequestManager = new ScanRequestManager(
                xDataManager,
                urlConstants,
                configChangedEvent,
                communication,
                messageReceivedEvent,
                profile);
    }

    @Provides
    ScanRequestManager provideScanRequestManager() {
        // There is no @Singleton here, yet each call returns the same stored manager.
        return scanRequestManager;
    }
}
