// Stand-in for part of the myTarget ad SDK (no registry serves it): the static form runs the
// instance step.
package com.my.target;

import android.view.View;

import com.my.target.common.menu.MenuAction;

public interface g_2 {
    void a(MenuAction action, View view);

    static void a(g_2 menu, MenuAction action, View view) {
        menu.a(action, view);
    }
}
