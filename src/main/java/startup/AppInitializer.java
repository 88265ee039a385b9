package startup;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import androidx.fragment.app.y_2;
import androidx.startup.R;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import util.ViewFinder;

/**
 * Creates startup components described in the manifest metadata, each once and dependencies first.
 * discover picks the classes whose metadata value equals the androidx_startup string and that
 * implement Initializer. initialize builds each one depth-first and caches the created object in
 * instances. A shared in-progress set turns a dependency cycle into an error. Objects are created
 * with the application context taken from the first getInstance call.
 */
public final class AppInitializer {
    public static final Object lock = new Object();
    public static volatile AppInitializer instance;
    public final Context appContext;
    public final HashSet discoveredClasses;
    public final HashMap instances;

    public AppInitializer(Context context) {
        this.appContext = context.getApplicationContext();
        this.discoveredClasses = new HashSet();
        this.instances = new HashMap();
    }

    /**
     * Double-checked locking on the volatile field: only the first caller's context is used, and
     * later contexts are ignored.
     */
    public static AppInitializer getInstance(Context context) {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new AppInitializer(context);
                }
            }
        }
        return instance;
    }

    public final void discover(Bundle bundle) {
        String string = this.appContext.getString(R.string.androidx_startup);
        if (bundle != null) {
            try {
                // One in-progress set serves every discovered root. It empties again as each
                // component finishes, so it only ever holds the current dependency chain.
                HashSet hashSet = new HashSet();
                Iterator it = bundle.keySet().iterator();
                while (it.hasNext()) {
                    String str = (String) it.next();
                    // Metadata entries whose value is the startup marker name initializer classes
                    if (string.equals(bundle.getString(str, null))) {
                        // An unknown class name throws ClassNotFoundException, which is rethrown
                        // wrapped in y_2 and stops discovery of the rest.
                        Class<?> cls = Class.forName(str);
                        // Classes tagged with the marker that do not implement Initializer are
                        // skipped without error.
                        if (Initializer.class.isAssignableFrom(cls)) {
                            this.discoveredClasses.add(cls);
                        }
                    }
                }
                Iterator it2 = this.discoveredClasses.iterator();
                while (it2.hasNext()) {
                    initialize((Class) it2.next(), hashSet);
                }
            } catch (ClassNotFoundException e) {
                throw new y_2(e);
            }
        }
    }

    public final Object initialize(Class cls, HashSet hashSet) {
        boolean tracingEnabled = ViewFinder.isTracingEnabled();
        try {
            if (tracingEnabled) {
                Trace.beginSection(cls.getSimpleName());
            }
            // Cycle example: A depends on B and B on A. initialize(A) marks A, initialize(B) marks
            // B, and its call for A finds A still marked and throws. The catch in B's frame and
            // then the one in A's wrap the error, so it surfaces inside nested y_2 exceptions.
            if (hashSet.contains(cls)) {
                throw new IllegalStateException(String.format("Cannot initialize %s. Cycle detected.", cls.getName()));
            }
            HashMap hashMap = this.instances;
            if (!hashMap.containsKey(cls)) {
                hashSet.add(cls);
                try {
                    // Needs a no-argument constructor. Reflection failures, exceptions from
                    // dependencies() or create, and nested dependency errors are all rethrown
                    // wrapped in y_2.
                    Initializer initializer = (Initializer) cls.getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
                    List dependencies = initializer.dependencies();
                    if (!dependencies.isEmpty()) {
                        for (Class cls2 : (List<Class>) dependencies) {
                            // Dependencies already in the cache are not built again, so a
                            // component shared by several initializers is created once.
                            if (!hashMap.containsKey(cls2)) {
                                initialize(cls2, hashSet);
                            }
                        }
                    }
                    Object create = initializer.create(this.appContext);
                    // Unmarked only after create succeeds; on failure the class stays in the set
                    // and the exception propagates.
                    hashSet.remove(cls);
                    hashMap.put(cls, create);
                    return create;
                } catch (Throwable th2) {
                    throw new y_2(th2);
                }
            }
            return hashMap.get(cls);
        } finally {
            Trace.endSection();
        }
    }
}
