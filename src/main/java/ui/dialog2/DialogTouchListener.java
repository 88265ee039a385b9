/*
 * Touch listener for a dialog's window view. Touches inside the content area, offset by the rect's
 * left and top, return false so the views handle them. Other touches are copied, adjusted and
 * handed to Dialog.onTouchEvent as events outside the content.
 */
package ui.dialog2;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public final class DialogTouchListener implements View.OnTouchListener {
    public final Dialog dialog;
    public final int left;
    public final int top;
    public final int touchSlop;

    public DialogTouchListener(Dialog dialog, Rect rect) {
        super();
        this.dialog = dialog;
        this.left = rect.left;
        this.top = rect.top;
        // Window touch slop from ViewConfiguration, scaled for the dialog's display.
        this.touchSlop = ViewConfiguration.get(dialog.getContext()).getScaledWindowTouchSlop();
    }

    public final boolean onTouch(View view, MotionEvent motionEvent) {
        View findViewById = view.findViewById(android.R.id.content);
        int left = findViewById.getLeft() + this.left;
        int width = findViewById.getWidth() + left;
        int top = findViewById.getTop() + this.top;
        // Touches inside the content area are left to the views
        if (new RectF(left, top, width, findViewById.getHeight() + top).contains(motionEvent.getX(), motionEvent.getY())) {
            return false;
        }
        // Changes go to a copy, so the event the caller passed in stays unchanged.
        MotionEvent obtain = MotionEvent.obtain(motionEvent);
        // ACTION_UP (1) becomes ACTION_OUTSIDE (4).
        if (motionEvent.getAction() == 1) {
            obtain.setAction(4);
        }
        if (Build.VERSION.SDK_INT < 28) {
            // Older platforms get a down event placed just outside the window
            obtain.setAction(0);
            int i = this.touchSlop;
            // With a slop of 8 the point becomes (-9, -9), one pixel past the slop beyond the
            // window's top-left edge.
            obtain.setLocation((float) ((-i) - 1), (float) ((-i) - 1));
        }
        // Reports a click on the view before the dialog gets the event.
        view.performClick();
        return this.dialog.onTouchEvent(obtain);
    }
}
