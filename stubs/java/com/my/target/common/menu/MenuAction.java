// Stand-in for the myTarget ad SDK's ad menu entry (no registry serves it).
package com.my.target.common.menu;

public interface MenuAction {
}
