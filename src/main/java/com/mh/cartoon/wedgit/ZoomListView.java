package com.mh.cartoon.wedgit;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.mh.cartoon.tools.Util;

/**
 * The reader's page list: a pinch zooms the pages between 1x and MAX_SCALE around the fingers, and while zoomed a
 * sideways drag moves them; the list itself still scrolls up and down.
 */
public class ZoomListView extends RecyclerView {
    private static final float MAX_SCALE = 3f;
    private final Matrix matrix = new Matrix();
    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;

    public ZoomListView(@NonNull Context context) {
        this(context, null);
    }

    public ZoomListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZoomListView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scale = Util.calculateScale(matrix);
                float factor = Math.max(1f / scale, Math.min(detector.getScaleFactor(), MAX_SCALE / scale));
                matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                keepInside();
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                matrix.postTranslate(-distanceX, 0);
                keepInside();
                return true;
            }
        });
    }

    /**
     * Keeps the zoomed pages covering the view: no gap shows on either side, above or below.
     */
    private void keepInside() {
        float[] values = new float[9];
        matrix.getValues(values);
        float scale = Util.calculateScale(matrix);
        float minX = Util.getViewWidth(this) * (1 - scale);
        float minY = Util.getViewHeight(this) * (1 - scale);
        float dx = Math.max(minX, Math.min(0, values[Matrix.MTRANS_X])) - values[Matrix.MTRANS_X];
        float dy = Math.max(minY, Math.min(0, values[Matrix.MTRANS_Y])) - values[Matrix.MTRANS_Y];
        matrix.postTranslate(dx, dy);
        Util.postOnAnimation(this, this::invalidate);
    }

    /**
     * Every touch passes the detectors here, before the rows: a row that takes the finger (rows are clickable) would
     * otherwise keep a pinch from ever reaching onTouchEvent.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        scaleDetector.onTouchEvent(e);
        if (Util.calculateScale(matrix) > 1f) {
            gestureDetector.onTouchEvent(e);
        }
        return super.dispatchTouchEvent(e);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        canvas.save();
        canvas.concat(matrix);
        super.dispatchDraw(canvas);
        canvas.restore();
    }
}
