// Stand-in for the Vungle ad SDK's protocol types (no registry serves it).
package com.vungle.ads.internal.protos;

public final class Sdk {
    private Sdk() {}

    public static final class SDKError {
        private SDKError() {}

        public enum Reason { UNKNOWN_ERROR }
    }
}
