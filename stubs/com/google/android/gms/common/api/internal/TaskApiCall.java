// Stand-in for a call of Google's services library (served by no registry here), built by its
// Builder: the features it names, whether missing ones resolve, and the ClientCall that runs it.
package com.google.android.gms.common.api.internal;

import calls.ClientCall;

/**
 * Not generic, unlike the library's TaskApiCall, and nothing here runs the call; it is only kept
 * for getCall.
 */
public final class TaskApiCall {
    private final String[] features;
    private final boolean resolvesMissingFeatures;
    private final ClientCall call;

    private TaskApiCall(String[] features, boolean resolvesMissingFeatures, ClientCall call) {
        this.features = features;
        this.resolvesMissingFeatures = resolvesMissingFeatures;
        this.call = call;
    }

    public static Builder builder() {
        return new Builder();
    }

    public ClientCall getCall() {
        return call;
    }

    public static final class Builder {
        private String[] features;
        private boolean resolvesMissingFeatures = true;
        private ClientCall call;

        public Builder setFeatures(String[] features) {
            this.features = features;
            return this;
        }

        public Builder setAutoResolveMissingFeatures(boolean resolvesMissingFeatures) {
            this.resolvesMissingFeatures = resolvesMissingFeatures;
            return this;
        }

        public Builder run(ClientCall call) {
            this.call = call;
            return this;
        }

        public TaskApiCall build() {
            return new TaskApiCall(features, resolvesMissingFeatures, call);
        }
    }
}
