// Stand-in for the TopOn (AnyThink) mediation SDK, which no registry serves: the base of a custom native network adapter.
package com.anythink.nativead.unitgroup.api;

import com.anythink.core.api.ATBaseAdAdapter;

public abstract class CustomNativeAdapter extends ATBaseAdAdapter {
}
