// Stand-in for an ordered value of the myTarget ad SDK (no registry serves it).
package com.my.target;

public abstract class s7_2 implements Comparable<s7_2> {
}
