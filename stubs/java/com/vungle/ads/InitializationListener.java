// Stand-in for the Vungle ad SDK's init listener (no registry serves it).
package com.vungle.ads;

public interface InitializationListener {
    void onSuccess();

    void onError(String message);
}
