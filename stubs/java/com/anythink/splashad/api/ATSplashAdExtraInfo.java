// Stand-in for the TopOn (AnyThink) mediation SDK, which no registry serves: extra info on a splash dismissal.
package com.anythink.splashad.api;

public class ATSplashAdExtraInfo {
}
