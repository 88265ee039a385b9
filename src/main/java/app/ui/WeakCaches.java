/*
 * Holds two raw WeakHashMaps whose entries disappear once their keys are garbage-collected.
 */
package app.ui;

import java.util.WeakHashMap;

//弱引用缓存
public final class WeakCaches{
    public final WeakHashMap viewCache = new WeakHashMap();
    public final WeakHashMap listenerCache = new WeakHashMap();
}
