/*
 * Collects the optional settings for a profile screen on a fluent builder keyed by a required
 * BareJid. build then picks one of three view model types from those settings. Every setter
 * returns the same builder, so calls can be chained in any order before build.
 */
package lynx.remix.chat.vm.profile;

import com.fenterex.core.network.xmpp.jid.BareJid;

import javax.annotation.Nonnull;

import kik.core.datatypes.MemberPermissions;

import lynx.remix.chat.fama.FriendAttributionModels;
import lynx.remix.scan.datatypes.ScanInfoProvider;

public class ProfileBuilder {

  private final BareJid jid;
  private boolean isBot;
  private BareJid conversationJid;
  private MemberPermissions memberPermissions;
  private FriendAttributionModels.ProfileAttributionModel friendAttributionModel;
  private ScanInfoProvider scanInfoProvider;
  /**
   * Unset fields keep Java defaults: null for the references, and false for isBot and
   * showOpenChat.
   */
  private boolean showOpenChat;

  private ProfileBuilder(@Nonnull final BareJid jid) {
    this.jid = jid;
  }

  public static ProfileBuilder init(@Nonnull final BareJid jid) {
    return new ProfileBuilder(jid);
  }

  public ProfileBuilder conversationJid(final BareJid conversationJid) {
    this.conversationJid = conversationJid;
    return this;
  }

  public ProfileBuilder myMemberPermissions(final MemberPermissions memberPermissions) {
    this.memberPermissions = memberPermissions;
    return this;
  }

  public ProfileBuilder friendAttributeModel(final FriendAttributionModels.ProfileAttributionModel friendAttributionModel) {
    this.friendAttributionModel = friendAttributionModel;
    return this;
  }

  public ProfileBuilder scanInfoProvider(final ScanInfoProvider scanInfoProvider) {
    this.scanInfoProvider = scanInfoProvider;
    return this;
  }

  public ProfileBuilder showOpenChat(final boolean showOpenChat) {
    this.showOpenChat = showOpenChat;
    return this;
  }

  public ProfileBuilder setIsBot(final boolean isBot) {
    this.isBot = isBot;
    return this;
  }

  /**
   * Member permissions take priority over the bot flag. For example,
   * init(jid).setIsBot(true).myMemberPermissions(p).build() yields a GroupProfileViewModel. Only
   * when permissions are null does isBot choose between the bot and contact view models.
   */
  public IProfileViewModel build() {
    if(memberPermissions == null) {
      if(isBot) {
        return new BotProfileViewModel(jid, conversationJid, friendAttributionModel, scanInfoProvider, showOpenChat);
      } else {
        return new ContactProfileViewModel(jid, conversationJid, friendAttributionModel, scanInfoProvider, showOpenChat);
      }
    } else {
      // The group view model receives only the jid, permissions and showOpenChat, so any
      // conversation jid, attribution model or scan info set on the builder is dropped here.
      return new GroupProfileViewModel(jid, memberPermissions, showOpenChat);
    }
  }
}
