// Stand-in for a type of the Yandex ad SDK (no registry serves it).
package com.yandex.mobile.ads.impl;

public interface jn_2 {
}
