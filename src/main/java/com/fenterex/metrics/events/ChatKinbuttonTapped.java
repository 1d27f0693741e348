/*
 * Builds a chat event that can carry a group JID, a kinBalance value and an admin status. Values
 * set on the Builder are held raw until build(), which creates the event and has populateEvent
 * wrap each non-null one in an EventProperty under a fixed key. getEventProperties appends those
 * present after the base properties, in the order group, balance, admin status.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public  class ChatKinbuttonTapped extends SchemaObjectBase implements Event {

  private EventProperty<CommonTypes.GroupJid> groupJid;

  private void setGroupJidProperty( EventProperty<CommonTypes.GroupJid> groupJid) { this.groupJid = groupJid; }

  private EventProperty<CommonTypes.KinBalance> kinBalance;

  private void setKinBalanceProperty( EventProperty<CommonTypes.KinBalance> kinBalance) { this.kinBalance = kinBalance; }

  private EventProperty<CommonTypes.AdminStatus> adminStatus;

  private void setAdminStatusProperty( EventProperty<CommonTypes.AdminStatus> adminStatus) { this.adminStatus = adminStatus; }

  @Override
  public List<EventProperty> getEventProperties() {
    List<EventProperty> propList = super.getEventProperties();
    // Unset values stay null and are skipped, so the list grows only by the properties actually
    // supplied. With none set, it is the base list with nothing added.
    if (this.groupJid != null) {
      propList.add(this.groupJid);
    }

    if (this.kinBalance != null) {
      propList.add(this.kinBalance);
    }

    if (this.adminStatus != null) {
      propList.add(this.adminStatus);
    }

    return propList;
  }

  private ChatKinbuttonTapped(SchemaBuilder builder) {
    _builtFrom = builder;
  }

  /**
   * Returns the builder stored at construction. The cast holds because only Builder.build calls
   * the private constructor, passing itself.
   */
  public ChatKinbuttonTapped.Builder toBuilder() {
    return (ChatKinbuttonTapped.Builder) _builtFrom;
  }

  public static ChatKinbuttonTapped.Builder builder() {
    return new ChatKinbuttonTapped.Builder();
  }

  @Override
  public java.lang.String getName() { return "chat_kinbutton_tapped"; }

  public static class Builder extends SchemaBuilder {

    private CommonTypes.GroupJid groupJid;

    public ChatKinbuttonTapped.Builder setGroupJid( CommonTypes.GroupJid groupJid) {
      this.groupJid = groupJid;
		return this;
    }

    private CommonTypes.KinBalance kinBalance;

    public ChatKinbuttonTapped.Builder setKinBalance( CommonTypes.KinBalance kinBalance) {
      this.kinBalance = kinBalance;
		return this;
    }

    private CommonTypes.AdminStatus adminStatus;

    public ChatKinbuttonTapped.Builder setAdminStatus( CommonTypes.AdminStatus adminStatus) {
      this.adminStatus = adminStatus;
		return this;
    }


    /**
     * Each call makes a new event from the current builder values, so one builder can yield
     * several events.
     */
    public ChatKinbuttonTapped build() {

      ChatKinbuttonTapped object = new ChatKinbuttonTapped(this);

      this.populateEvent(object);

      return object;

    }
    
    @Override
    protected void populateEvent(SchemaObject object) {
      
      super.populateEvent(object);

      ChatKinbuttonTapped thisObject = (ChatKinbuttonTapped) object;

      // These null checks decide which properties exist, and in this class an EventProperty is
      // never created with a null value.
      if (groupJid != null) {
        thisObject.setGroupJidProperty( new EventProperty<CommonTypes.GroupJid>("group_jid", groupJid));
      }

      if (kinBalance != null) {
        thisObject.setKinBalanceProperty( new EventProperty<CommonTypes.KinBalance>("kin_balance", kinBalance));
      }

      if (adminStatus != null) {
        thisObject.setAdminStatusProperty( new EventProperty<CommonTypes.AdminStatus>("admin_status", adminStatus));
      }

    }

  }
}
