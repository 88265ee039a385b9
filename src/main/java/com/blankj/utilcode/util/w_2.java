package com.blankj.utilcode.util;

/** The app's toasts: short and long, from a string resource or a text. */
public final class w_2 {
    private w_2() {}

    /** A toast with the given text; [duration] 0 is short, else long. */
    public static void a(CharSequence text, int duration) {
        if (duration == 0) ToastUtils.showShort(text); else ToastUtils.showLong(text);
    }

    /** A long toast with the string resource. */
    public static void b(int resId) {
        ToastUtils.showLong(resId);
    }

    /** A short toast with the string resource. */
    public static void c(int resId) {
        ToastUtils.showShort(resId);
    }
}
