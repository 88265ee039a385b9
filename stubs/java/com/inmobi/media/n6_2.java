// Stand-in for part of the InMobi ad SDK (no registry serves it): the static forms run the
// instance steps.
package com.inmobi.media;

public interface n6_2 {
    void a(String key);

    void b(String key);

    void c(String key);

    void a(String key, String value);

    void b(String key, String value);

    void c(String key, String value);

    void d(String key, String value);

    void e(String key, String value);

    void a(boolean flag, String key);

    void b(boolean flag, String key);

    static void a(n6_2 l, String key) { l.a(key); }

    static void b(n6_2 l, String key) { l.b(key); }

    static void c(n6_2 l, String key) { l.c(key); }

    static void a(n6_2 l, String key, String value) { l.a(key, value); }

    static void b(n6_2 l, String key, String value) { l.b(key, value); }

    static void c(n6_2 l, String key, String value) { l.c(key, value); }

    static void d(n6_2 l, String key, String value) { l.d(key, value); }

    static void e(n6_2 l, String key, String value) { l.e(key, value); }

    static void a(n6_2 l, boolean flag, String key) { l.a(flag, key); }

    static void b(n6_2 l, boolean flag, String key) { l.b(flag, key); }
}
