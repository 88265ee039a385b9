/*
 * Contract for startup components: create builds the component from the application context, and
 * dependencies lists the Initializer classes AppInitializer must create first.
 */
package startup;

import android.content.Context;

import java.util.List;

public interface Initializer {
    Object create(Context context);

    List dependencies();
}
