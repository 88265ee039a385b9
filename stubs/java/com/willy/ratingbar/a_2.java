// Stand-in for a listener interface of the rating bar library (no registry serves it).
package com.willy.ratingbar;

public interface a_2 {
}
