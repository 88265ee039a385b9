/*
 * Bit 2 of n clears name and bit 4 clears url; statusCode always starts null.
 */
package app.bookmark;

public final class ItemInfo {
    public String name;
    public String url;
    public Integer statusCode;

    public ItemInfo(String name, String url, int n) {
        name = (n & 2) != 0 ? null : name;
        url = (n & 4) != 0 ? null : url;
        this.statusCode = null;
        this.name = name;
        this.url = url;
    }
}
