/*
 * Custom view that draws a filled circle at its center with rings spreading outward from it. Each
 * frame onDraw paints every ring, then grows its radius and fades its alpha by steps that
 * onSizeChanged derives from the view width and the frame delay. It adds a new ring once the
 * newest has spread far enough, leaves at most two rings, and schedules the next frame, so drawing
 * loops for as long as the view is drawn.
 */
package com.video.player.easy.downloader.ui.main.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.video.player.easy.downloader.R;

import j0.h_2;

import java.util.ArrayList;

import app.util.DensityUtils;
import util.ListUtils;

/**
 * 波纹动画View
 */
public class SpreadView extends View {
    /**
     * 中间圆形画笔
     */
    public final Paint centerPaint;

    /**
     * 波纹画笔
     */
    public final Paint ringPaint;

    /**
     * 中间圆形半径
     */
    public final int radius;

    /**
     * 中心点坐标
     */
    public int centerX, centerY;

    /**
     * 波纹最大半径
     */
    public final int maxRadius;

    /**
     * 波纹透明度列表
     */
    public final ArrayList<Integer> alphas = new ArrayList<>();

    /**
     * 波纹半径列表
     */
    public final ArrayList<Float> radii = new ArrayList<>();

    /**
     * 每次圆透明度变化的值
     */
    public int alphaStep = 0;

    /**
     * 每次圆半径变化的值
     */
    public float radiusStep;

    /**
     * 更新波纹的时间间隔
     */
    public int delayMilliseconds = 50;

    public SpreadView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs,0);

        int defaultMaxRadius = DensityUtils.dpToPx(60.0F);
        int defaultRadius = DensityUtils.dpToPx(30.0F);
        // Placeholder only; onSizeChanged replaces it with a step based on the view width.
        radiusStep = DensityUtils.dpToPx(5.0F);

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.SpreadView, 0, 0);
        radius = array.getDimensionPixelSize(R.styleable.SpreadView_spread_radius, defaultRadius);
        maxRadius = array.getDimensionPixelSize(R.styleable.SpreadView_spread_max_radius, defaultMaxRadius);
        int centerColor = array.getColor(R.styleable.SpreadView_spread_center_color, h_2.getColor(context, R.color.colorAccent));
        int spreadColor = array.getColor(R.styleable.SpreadView_spread_spread_color, h_2.getColor(context, R.color.colorAccent));
        delayMilliseconds = array.getInt(R.styleable.SpreadView_spread_delay_milliseconds, 50);
        array.recycle();

        centerPaint = new Paint();
        centerPaint.setColor(centerColor);
        centerPaint.setAntiAlias(true);
        // The first ring starts at the center circle's edge (offset 0) with alpha 200.
        alphas.add(200);
        radii.add(0f);

        ringPaint = new Paint();
        ringPaint.setAntiAlias(true);
        ringPaint.setAlpha(200);
        ringPaint.setColor(spreadColor);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (getVisibility() == GONE) return;
        for (int i = 0; i < radii.size(); i++) {
            int alpha = alphas.get(i);
            ringPaint.setAlpha(alpha);
            float r = radii.get(i);
            // Ring radii are offsets past the center circle, hence r + radius.
            canvas.drawCircle(centerX, centerY, r + radius, ringPaint);
            // A ring stops growing once it is fully faded or its edge reaches the view's
            // horizontal half-width.
            if (alpha > 0 && r < (centerX - radius)) {
                alphas.set(i, Math.max(alpha - alphaStep, 0));
                radii.set(i, r + radiusStep);
            }
        }
        float lastRadius = (float) ListUtils.getFromEnd(radii, -1);
        if (lastRadius > maxRadius - radius) {
            radii.add(0f);
            alphas.add(200);
        }
        // After this step at most two rings remain; the oldest is dropped first.
        if (radii.size() >= 3) {
            alphas.remove(0);
            radii.remove(0);
        }
        canvas.drawCircle(centerX, centerY, radius, centerPaint);
        postInvalidateDelayed(delayMilliseconds);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldW, int oldH) {
        super.onSizeChanged(w, h, oldW, oldH);
        centerX = w / 2;
        centerY = h / 2;
        // Integer division: with the default delay of 50 the alpha drops by 4 per frame, so a ring
        // fades from 200 to 0 in 50 frames.
        alphaStep = (200 / delayMilliseconds);
        // Spreads a ring from the center circle to the half-width in delay frames; e.g. centerX
        // 200 and radius 90 give 110 / 50 = 2.2 px per frame.
        radiusStep = ((1.0f) * (centerX - radius)) / delayMilliseconds;
    }
}
