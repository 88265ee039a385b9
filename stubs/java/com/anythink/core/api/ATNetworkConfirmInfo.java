// Stand-in for the TopOn (AnyThink) mediation SDK, which no registry serves: a download confirmation request.
package com.anythink.core.api;

public class ATNetworkConfirmInfo {
}
