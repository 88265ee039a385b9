/*
 * Computes the pixel height a tab page needs, and also acts as an event invoker that carries two
 * ints. measureItemHeight reads owner as a TabsHost. It uses the tab's declared fixed height when
 * there is one; otherwise it binds the tab's view, reusing or creating its holder, and measures it
 * at the stored width. invoke reads owner according to kind and forwards width and heightSpec to
 * one of three size handlers.
 */
package app.events;

import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.util.ListenerSet;
import com.yandex.mobile.ads.impl.ja_2;
import com.yandex.mobile.ads.impl.ku;
import com.yandex.mobile.ads.impl.wj0;

import java.util.List;

import model.FixedSize;
import model.SizeValue;

public final class ViewHeightMeasurer implements util.EventInvoker, ListenerSet.Event, wj0.a_2 {
    public final int kind;

    public final Object owner;

    public final int width;

    public final int heightSpec;

    public ViewHeightMeasurer(Object owner, int width, int heightSpec, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.width = width;
        this.heightSpec = heightSpec;
    }

    /**
     * Returns -1 when the controller has no tabs data. Otherwise it returns the content height
     * plus the strip's collapsible bottom padding.
     */
    public final int measureItemHeight(int position) {
        divtabs.TabsController controller = ((tabs.TabsHost) owner).pager.controller;
        tabs.TabsData tabsData = controller.tabsData;
        int result = -1;
        if (tabsData != null) {
            tabs.TabsStrip strip = controller.tabStrip;
            // A missing tab strip contributes zero padding.
            int collapsiblePaddingBottom = strip != null ? strip.getCollapsiblePaddingBottom() : 0;
            List items = ((support.ListSource) controller.tabsData).items();
            if (position >= 0) {
                items.size();
            }
            tabs.TabItem item = (tabs.TabItem) items.get(position);
            divtabs.DivTabItem divItem = (divtabs.DivTabItem) item;
            SizeValue height = divItem.tab.div.value().getHeight();
            boolean fixed = height instanceof FixedSize;
            expressions.ValueResolver resolver = divItem.resolver;
            DisplayMetrics displayMetrics = divItem.displayMetrics;
            // Only a FixedSize height is converted to pixels here. Any other size type leaves
            // fixedHeight null and leads to measuring the view.
            Integer fixedHeight = fixed ? layout.DensityUtils.sizeToPx(height, displayMetrics, resolver, null) : null;
            int intValue;
            if (fixedHeight != null) {
                intValue = fixedHeight;
            } else {
                // No fixed height: bind the tab view and measure it.
                collection.SmallArrayMap holders = controller.holders;
                // Holders are cached by position, so measuring the same position again reuses its
                // view instead of taking another one from the pool.
                tabs.TabViewHolder holder = (tabs.TabViewHolder) holders.getOrDefault(position, null);
                View view;
                if (holder == null) {
                    ViewGroup group = (ViewGroup) controller.viewPool.obtain(controller.tabViewTag);
                    holder = new tabs.TabViewHolder(controller, group, item, position);
                    holders.put(position, holder);
                    view = group;
                } else {
                    view = holder.view;
                }
                holder.bind();
                view.forceLayout();
                int heightSpec;
                // A converted height of -1 uses the caller's heightSpec. Any other value measures
                // with an unspecified spec, so the view reports its own height.
                if (Integer.valueOf(layout.DensityUtils.sizeToPx(divItem.tab.div.value().getHeight(), displayMetrics, resolver, null)).intValue() == -1) {
                    heightSpec = this.heightSpec;
                } else {
                    heightSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
                }
                // 1073741824 is MeasureSpec.EXACTLY, so the width is fixed at this.width and only
                // the height is left to the view.
                view.measure(View.MeasureSpec.makeMeasureSpec(this.width, 1073741824), heightSpec);
                intValue = view.getMeasuredHeight();
            }
            // For example, a measured height of 300 with 24 pixels of collapsible padding returns
            // 324.
            result = intValue + collapsiblePaddingBottom;
        }
        return result;
    }

    @Override
    public void invoke(Object o) {
        int kind = this.kind;
        int width = this.width;
        int heightSpec = this.heightSpec;
        Object owner = this.owner;
        // Kind 0 reads owner as a LanguageRegistry for ConfirmDialog, kind 1 as an EventTime for
        // the analytics collector, and other kinds as the remaining helper's type.
        switch (kind) {
            case 0:
                ConfirmDialog.onSizeChanged((LanguageRegistry) owner, width, heightSpec, (ValueState) o);
                return;
            case 1:
                DefaultAnalyticsCollector.z((AnalyticsListener.EventTime) owner, width, heightSpec, (AnalyticsListener) o);
                return;
            default:
                ku.s((ja_2.a_2) owner, width, heightSpec, (ja_2) o);
        }
    }

}
