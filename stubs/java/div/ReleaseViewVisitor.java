// Stand-in for DivKit's ReleaseViewVisitor (com.yandex.div, not served by a registry).
package div;

import android.view.View;
import android.view.ViewGroup;

/** Releases a view tree before it is removed: drops listeners and the views' tags. */
public class ReleaseViewVisitor {
    public void visitViewTree(View view) {
        view.setOnClickListener(null);
        view.setTag(null);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) visitViewTree(group.getChildAt(i));
        }
    }
}
