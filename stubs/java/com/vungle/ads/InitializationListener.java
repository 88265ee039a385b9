// Stand-in for the Vungle (Liftoff) SDK, not served by a registry: the members the app names.
package com.vungle.ads;

public interface InitializationListener {
    void onSuccess();
}
