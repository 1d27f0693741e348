// Stand-in for com.google.firebase.iid.InstanceIdResult of Firebase instance id, which no registry serves:
// the app instance's id and push token.
package com.google.firebase.iid;

public interface InstanceIdResult {
    String getId();

    String getToken();
}
