// Stand-in for a value of the myTarget ad SDK (no registry serves it).
package com.my.target;

public interface y3_2 {
}
