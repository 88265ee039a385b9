// Stand-in for the Vungle ad SDK's tracking-URL sender (no registry serves it): the static form runs
// the instance step.
package com.vungle.ads.internal.network;

public abstract class TpatSender {
    public abstract void send(String url);

    public static void b(TpatSender sender, String url) {
        sender.send(url);
    }
}
