// Stand-in for the TopOn (AnyThink) mediation SDK, which no registry serves: an ad source's unit group info (the SDK's own renamed class).
package com.anythink.core.common.g;

public class bm_2 {
}
