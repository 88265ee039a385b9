package com.yandex.div.core.dagger;

/** The external storage handed to the storage builder: [a] keeps the component once built ([n]). */
public final class b_2 {
    public final b_2 a = this;
    public Object n;
}
