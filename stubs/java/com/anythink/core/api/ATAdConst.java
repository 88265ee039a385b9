// Stand-in for the TopOn (AnyThink) mediation SDK, which no registry serves: constants.
package com.anythink.core.api;

public class ATAdConst {
    public enum CURRENCY { USD, RMB, RMB_CENT }
}
