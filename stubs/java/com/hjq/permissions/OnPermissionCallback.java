// Stand-in for XXPermissions' callback (com.github.getActivity:XXPermissions, served only by JitPack).
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    void onGranted(List<String> permissions, boolean allGranted);

    default void onDenied(List<String> permissions, boolean doNotAskAgain) {
    }
}
