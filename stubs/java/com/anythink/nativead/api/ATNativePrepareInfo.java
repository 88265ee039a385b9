// Stand-in for the TopOn (AnyThink) mediation SDK, which no registry serves: the views a native ad registers.
package com.anythink.nativead.api;

import android.view.View;

import java.util.List;

/**
 * A plain holder for the views a native ad registers; each setter stores its view and the matching
 * getter returns it unchanged.
 */
public class ATNativePrepareInfo {
    private View titleView, descView, ctaView, iconView, mainImageView;
    private List<View> clickViewList;

    public View getTitleView() { return titleView; }
    public void setTitleView(View v) { titleView = v; }
    public View getDescView() { return descView; }
    public void setDescView(View v) { descView = v; }
    public View getCtaView() { return ctaView; }
    public void setCtaView(View v) { ctaView = v; }
    public View getIconView() { return iconView; }
    public void setIconView(View v) { iconView = v; }
    public View getMainImageView() { return mainImageView; }
    public void setMainImageView(View v) { mainImageView = v; }
    public List<View> getClickViewList() { return clickViewList; }
    public void setClickViewList(List<View> views) { clickViewList = views; }
}
