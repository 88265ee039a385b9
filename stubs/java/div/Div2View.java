// Stand-in for DivKit's Div2View (com.yandex.div, not served by a registry): the members the app names.
package div;

import android.content.Context;
import android.widget.FrameLayout;

public class Div2View extends FrameLayout {
    private final ReleaseViewVisitor releaseViewVisitor = new ReleaseViewVisitor();

    public Div2View(Context context) {
        super(context);
    }

    public ReleaseViewVisitor getReleaseViewVisitor$div_release() {
        return releaseViewVisitor;
    }
}
