// Stand-in for the Vungle ad SDK's error type (no registry serves it).
package com.vungle.ads;

public class VungleError extends RuntimeException {
}
