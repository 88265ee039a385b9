// Stand-in for part of the InMobi ad SDK (no registry serves it): the static form runs the instance
// step.
package com.inmobi.media;

public interface n6_2 {
    void a(String key);

    void b(String key);

    void c(String key);

    void a(boolean flag, String key);

    void b(boolean flag, String key);

    void a(String key, String value);

    void b(String key, String value);

    void c(String key, String value);

    void d(String key, String value);

    void e(String key, String value);

    static void a(n6_2 target, String key) { target.a(key); }

    static void b(n6_2 target, String key) { target.b(key); }

    static void c(n6_2 target, String key) { target.c(key); }

    static void a(n6_2 target, boolean flag, String key) { target.a(flag, key); }

    static void b(n6_2 target, boolean flag, String key) { target.b(flag, key); }

    static void a(n6_2 target, String key, String value) { target.a(key, value); }

    static void b(n6_2 target, String key, String value) { target.b(key, value); }

    static void c(n6_2 target, String key, String value) { target.c(key, value); }

    static void d(n6_2 target, String key, String value) { target.d(key, value); }

    static void e(n6_2 target, String key, String value) { target.e(key, value); }
}
