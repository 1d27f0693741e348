/*
 * Dagger module that builds an OnDemandCaptchaManager from the core services supplied by
 * CoreModule plus the application held by the module.
 */
package com.fenterex.modules;

import dagger.Provides;

import kik.core.CoreModule;
import kik.core.interfaces.ICommunication;
import kik.core.interfaces.IConversation;
import kik.core.interfaces.IDeviceEvents;
import kik.core.interfaces.IStorage;

import lynx.remix.challenge.OnDemandCaptchaManager;
import lynx.remix.chat.KikApplication;

@dagger.Module(
    includes = CoreModule.class
)
public class OnDemandCaptchaManagerModule {
  private final KikApplication application;

  public OnDemandCaptchaManagerModule(KikApplication application) {
    this.application = application;
  }

  @Provides
  OnDemandCaptchaManager provideOnDemandCaptchaManager(ICommunication communication, IConversation conversation,
                                                       IStorage storage, IDeviceEvents deviceEvents) {
    // There is no scope annotation, so each request builds a new manager. The application goes
    // third, between conversation and storage, following the constructor's order rather than this
    // method's parameters.
    return new OnDemandCaptchaManager(communication, conversation, application, storage, deviceEvents);
  }
}
