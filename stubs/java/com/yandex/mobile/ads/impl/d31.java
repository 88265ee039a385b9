// Stand-in for part of the Yandex ad SDK (no registry serves it): the static forms run the instance
// steps.
package com.yandex.mobile.ads.impl;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

public abstract class d31 {
    public interface a_2 {
    }

    public abstract void b(CountDownLatch latch, ArrayList<?> results, eh_2 item, a_2 listener);

    public abstract void d(Context context, ll1 item, List<?> results, a_2 listener);

    public static void b(d31 target, CountDownLatch latch, ArrayList<?> results, eh_2 item, a_2 listener) {
        target.b(latch, results, item, listener);
    }

    public static void d(d31 target, Context context, ll1 item, List<?> results, a_2 listener) {
        target.d(context, item, results, listener);
    }
}
