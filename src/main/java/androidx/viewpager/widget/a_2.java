package androidx.viewpager.widget;

/** A ViewPager page record (the library's package-private ItemInfo): its position is b. */
public class a_2 {
    public int b;
}
