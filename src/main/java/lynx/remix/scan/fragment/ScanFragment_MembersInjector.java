/*
 * Fills the dependency fields of a ScanFragment from nine Providers passed at construction, and
 * create is a static factory that hands them straight to the constructor. Each injectMembers call
 * asks every Provider for a value once and assigns it. Storage and the metrics service go through
 * the KikScopedDialogFragment injector and the communication object through the KikIqFragmentBase
 * injector. The remaining six go through this class's static inject methods, which write the
 * fragment's fields directly, so those fields must be visible from this package. Because get is
 * called on every injection, whether repeated injections share instances depends on how each
 * Provider is scoped.
 */
package lynx.remix.scan.fragment;

import com.fenterex.metrics.service.MetricsService;
import com.zenlafen.remix.Mixpanel;

import dagger.MembersInjector;

import javax.inject.Provider;

import kik.core.interfaces.ICommunication;
import kik.core.interfaces.IConversation;
import kik.core.interfaces.IGroupManager;
import kik.core.interfaces.IProfile;
import kik.core.interfaces.IStorage;

import lynx.remix.chat.fragment.KikIqFragmentBase_MembersInjector;
import lynx.remix.chat.fragment.KikScopedDialogFragment_MembersInjector;
import lynx.remix.chat.theming.ChatBubbleManager;
import lynx.remix.scan.ScanRequestManager;

public final class ScanFragment_MembersInjector implements MembersInjector<ScanFragment> {
  /**
   * Each field holds the Provider for one injected dependency and is read only in injectMembers.
   */
  private final Provider<IStorage> storageProvider;
  private final Provider<MetricsService> metricsServiceProvider;
  private final Provider<ICommunication> communicationProvider;
  private final Provider<Mixpanel> mixpanelProvider;
  private final Provider<ChatBubbleManager> bubbleManagerProvider;
  private final Provider<IProfile> profileProvider;
  private final Provider<ScanRequestManager> scanRequestManagerProvider;
  private final Provider<IGroupManager> groupManagerProvider;
  private final Provider<IConversation> conversationManagerProvider;

  public ScanFragment_MembersInjector(Provider<IStorage> storageProvider,
      Provider<MetricsService> metricsServiceProvider,
      Provider<ICommunication> communicationProvider,
      Provider<Mixpanel> mixpanelProvider,
      Provider<ChatBubbleManager> bubbleManagerProvider,
      Provider<IProfile> profileProvider,
      Provider<ScanRequestManager> scanRequestManagerProvider,
      Provider<IGroupManager> groupManagerProvider,
      Provider<IConversation> conversationManagerProvider) {  
    this.storageProvider = storageProvider;
    this.metricsServiceProvider = metricsServiceProvider;
    this.communicationProvider = communicationProvider;
    this.mixpanelProvider = mixpanelProvider;
    this.bubbleManagerProvider = bubbleManagerProvider;
    this.profileProvider = profileProvider;
    this.scanRequestManagerProvider = scanRequestManagerProvider;
    this.groupManagerProvider = groupManagerProvider;
    this.conversationManagerProvider = conversationManagerProvider;
  }

  public static MembersInjector<ScanFragment> create(Provider<IStorage> storageProvider,
      Provider<MetricsService> metricsServiceProvider,
      Provider<ICommunication> communicationProvider,
      Provider<Mixpanel> mixpanelProvider,
      Provider<ChatBubbleManager> bubbleManagerProvider,
      Provider<IProfile> profileProvider,
      Provider<ScanRequestManager> scanRequestManagerProvider,
      Provider<IGroupManager> groupManagerProvider,
      Provider<IConversation> conversationManagerProvider) {  
      return new ScanFragment_MembersInjector(storageProvider, metricsServiceProvider, communicationProvider, mixpanelProvider, bubbleManagerProvider, profileProvider, scanRequestManagerProvider, groupManagerProvider, conversationManagerProvider);
  }

  /**
   * Fields declared on the parent fragment types are set first, then ScanFragment's own; injecting
   * the same fragment twice replaces every field with a fresh get() result.
   */
  @Override
  public void injectMembers(ScanFragment instance) {  
    KikScopedDialogFragment_MembersInjector.inject_storage(instance, storageProvider.get());
    KikScopedDialogFragment_MembersInjector.inject_metricsService(instance, metricsServiceProvider.get());
    KikIqFragmentBase_MembersInjector.inject_comm(instance, communicationProvider.get());
    injectMixpanel(instance, mixpanelProvider.get());
    injectBubbleManager(instance, bubbleManagerProvider.get());
    injectProfile(instance, profileProvider.get());
    injectScanRequestManager(instance, scanRequestManagerProvider.get());
    injectGroupManager(instance, groupManagerProvider.get());
    injectConversationManager(instance, conversationManagerProvider.get());
  }

  /**
   * The static inject methods need no Provider, so one field can be set by hand; they assign with
   * no null check, so a null argument leaves the field null.
   */
  public static void injectMixpanel(ScanFragment instance, Mixpanel mixpanel) {
    instance.mixpanel = mixpanel;
  }

  public static void injectBubbleManager(ScanFragment instance, ChatBubbleManager bubbleManager) {
    instance.bubbleManager = bubbleManager;
  }

  public static void injectProfile(ScanFragment instance, IProfile profile) {
    instance.profile = profile;
  }

  public static void injectScanRequestManager(ScanFragment instance, ScanRequestManager scanRequestManager) {
    instance.scanRequestManager = scanRequestManager;
  }

  public static void injectGroupManager(ScanFragment instance, IGroupManager groupManager) {
    instance.groupManager = groupManager;
  }

  public static void injectConversationManager(ScanFragment instance, IConversation conversationManager) {
    instance.conversationManager = conversationManager;
  }
}
