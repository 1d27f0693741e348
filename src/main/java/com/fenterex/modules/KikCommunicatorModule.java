/*
 * Dagger module that builds the singleton KikCommunicator from the Context passed to its
 * constructor and the injected communication, conversation and device-event interfaces.
 */
package com.fenterex.modules;

import android.content.Context;

import dagger.Provides;

import javax.inject.Singleton;

import kik.core.interfaces.ICommunication;
import kik.core.interfaces.IConversation;
import kik.core.interfaces.IDeviceEvents;

import lynx.remix.net.communicator.KikCommunicator;

@dagger.Module
public class KikCommunicatorModule {

    /**
     * Set once in the constructor and handed to every KikCommunicator this module builds.
     */
    private Context context;

    public KikCommunicatorModule(Context context) {
        this.context = context;
    }

    @Provides
    @Singleton
    KikCommunicator provideKikCommunicator(ICommunication communication,
                                           IConversation conversation,
                                           IDeviceEvents deviceEvents) {

        return new KikCommunicator(context, communication, conversation, deviceEvents);
    }

}
