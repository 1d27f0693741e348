/*
 * Fills the email fragment's injected fields from four providers. The constructor and create only
 * store the providers. injectMembers asks each provider for one value per call. It hands storage
 * and the metrics service to the base fragment's inject helpers first, then sets the fragment's
 * own user profile and communication fields through the two static helpers.
 */
package lynx.remix.chat.fragment.settings;

import com.fenterex.metrics.service.MetricsService;

import dagger.MembersInjector;

import javax.inject.Provider;

import kik.core.interfaces.ICommunication;
import kik.core.interfaces.IStorage;
import kik.core.interfaces.IUserProfile;

import lynx.remix.chat.fragment.KikScopedDialogFragment_MembersInjector;

public final class EditEmailFragment_MembersInjector implements MembersInjector<EditEmailFragment> {
  private final Provider<IStorage> storageProvider;

  private final Provider<MetricsService> metricsServiceProvider;

  private final Provider<IUserProfile> _userProfileProvider;

  private final Provider<ICommunication> _communicationProvider;

  public EditEmailFragment_MembersInjector(
      Provider<IStorage> storageProvider,
      Provider<MetricsService> metricsServiceProvider,
      Provider<IUserProfile> _userProfileProvider,
      Provider<ICommunication> _communicationProvider) {
    this.storageProvider = storageProvider;
    this.metricsServiceProvider = metricsServiceProvider;
    this._userProfileProvider = _userProfileProvider;
    this._communicationProvider = _communicationProvider;
  }

  /**
   * Static factory identical to the constructor. Arguments keep the order storage, metrics, user
   * profile, communication.
   */
  public static MembersInjector<EditEmailFragment> create(
      Provider<IStorage> storageProvider,
      Provider<MetricsService> metricsServiceProvider,
      Provider<IUserProfile> _userProfileProvider,
      Provider<ICommunication> _communicationProvider) {
    return new EditEmailFragment_MembersInjector(
        storageProvider, metricsServiceProvider, _userProfileProvider, _communicationProvider);
  }

  @Override
  public void injectMembers(EditEmailFragment instance) {
    // Base-class fields are set before the subclass's own fields.
    KikScopedDialogFragment_MembersInjector.inject_storage(
        instance, storageProvider.get());
    KikScopedDialogFragment_MembersInjector.inject_metricsService(
        instance, metricsServiceProvider.get());
    inject_userProfile(instance, _userProfileProvider.get());
    inject_communication(instance, _communicationProvider.get());
  }

  /**
   * Static setters assign one field without needing a provider. They write the protected fields
   * directly, which works because the injector is in the fragment's package.
   */
  public static void inject_userProfile(
      EditEmailFragment instance, IUserProfile _userProfile) {
    instance._userProfile = _userProfile;
  }

  public static void inject_communication(
      EditEmailFragment instance, ICommunication _communication) {
    instance._communication = _communication;
  }
}
