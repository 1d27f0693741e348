// Stand-in for com.google.android.gms.safetynet.SafetyNet of Google Play services SafetyNet, which no registry
// serves. A plain stand-in: its API's client is one of a device without Google Play services, so a
// GoogleApiClient that adds it never connects (SERVICE_MISSING).
package com.google.android.gms.safetynet;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.IAccountAccessor;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.Set;

public final class SafetyNet {
    private static final Api.ClientKey<MissingServiceClient> CLIENT_KEY = new Api.ClientKey<>();

    public static final Api<Api.ApiOptions.NoOptions> API = new Api<>("SafetyNet.API",
            new Api.AbstractClientBuilder<MissingServiceClient, Api.ApiOptions.NoOptions>() {
                @Override
                public MissingServiceClient buildClient(Context context, Looper looper, ClientSettings settings,
                                                        Api.ApiOptions.NoOptions options,
                                                        GoogleApiClient.ConnectionCallbacks callbacks,
                                                        GoogleApiClient.OnConnectionFailedListener failedListener) {
                    return new MissingServiceClient();
                }
            }, CLIENT_KEY);

    private SafetyNet() {
    }

    /**
     * Every call makes a new client whose attest always fails with API_NOT_CONNECTED, and the
     * context is ignored. The real getClient gives a client built on the context that asks Google
     * Play services for an attestation.
     */
    public static SafetyNetClient getClient(Context context) {
        return new SafetyNetClient();
    }

    /** The client of a service that is not on this device: it never connects. */
    static final class MissingServiceClient implements Api.Client {
        @Override
        public void connect(BaseGmsClient.ConnectionProgressReportCallbacks callbacks) {
            callbacks.onReportServiceBinding(new ConnectionResult(ConnectionResult.SERVICE_MISSING));
        }

        @Override
        public void disconnect() {
        }

        @Override
        public boolean isConnected() {
            return false;
        }

        @Override
        public boolean isConnecting() {
            return false;
        }

        @Override
        public void getRemoteService(IAccountAccessor accountAccessor, Set<Scope> scopes) {
        }

        @Override
        public boolean requiresSignIn() {
            return false;
        }

        @Override
        public void onUserSignOut(BaseGmsClient.SignOutCallbacks callbacks) {
        }

        @Override
        public boolean requiresGooglePlayServices() {
            return true;
        }

        @Override
        public boolean providesSignIn() {
            return false;
        }

        @Override
        public Intent getSignInIntent() {
            return null;
        }

        @Override
        public void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
        }

        @Override
        public IBinder getServiceBrokerBinder() {
            return null;
        }

        @Override
        public String getEndpointPackageName() {
            return "com.google.android.gms";
        }

        @Override
        public int getMinApkVersion() {
            return 0;
        }

        @Override
        public Feature[] getAvailableFeatures() {
            return new Feature[0];
        }
    }
}
