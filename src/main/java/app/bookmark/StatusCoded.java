/*
 * Single-method interface; implementers report an int through getCount.
 */
package app.bookmark;

public interface StatusCoded {
   int getCount();
}
