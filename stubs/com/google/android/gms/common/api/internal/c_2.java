// Stand-in for a call of Google's services library under its shrunk name (served by no registry
// here), built by its builder a_2: the features it names, whether missing ones resolve, and the
// ClientCall that runs it.
package com.google.android.gms.common.api.internal;

import calls.ClientCall;

public final class c_2 {
    private final String[] features;
    private final boolean resolvesMissingFeatures;
    private final ClientCall call;

    private c_2(String[] features, boolean resolvesMissingFeatures, ClientCall call) {
        this.features = features;
        this.resolvesMissingFeatures = resolvesMissingFeatures;
        this.call = call;
    }

    public static a_2 a() {
        return new a_2();
    }

    public ClientCall getCall() {
        return call;
    }

    public static final class a_2 {
        private String[] features;
        private boolean resolvesMissingFeatures = true;
        private ClientCall call;

        public a_2 d(String[] features) {
            this.features = features;
            return this;
        }

        public a_2 c(boolean resolvesMissingFeatures) {
            this.resolvesMissingFeatures = resolvesMissingFeatures;
            return this;
        }

        public a_2 b(ClientCall call) {
            this.call = call;
            return this;
        }

        public c_2 a() {
            return new c_2(features, resolvesMissingFeatures, call);
        }
    }
}
