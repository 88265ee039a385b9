package com.blankj.utilcode.util;

import java.io.File;

/** The app's file helpers (delete, move), merged into utilcode's package; they hand on to FileUtils. */
public final class a_2 {
    private a_2() {}

    /** Deletes a file or a folder with its contents. */
    public static boolean d(File file) {
        return FileUtils.delete(file);
    }

    /** Moves a file or a folder to dest. */
    public static boolean i(File src, File dest) {
        return FileUtils.move(src, dest);
    }
}
