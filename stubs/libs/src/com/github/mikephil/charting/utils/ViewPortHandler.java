// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting), written for this app.
package com.github.mikephil.charting.utils;

import android.graphics.Matrix;
import android.view.View;

/**
 * The zoom and pan of a chart: a matrix whose x scale zooms the content and whose x translation
 * (zero or negative) pans it.
 */
public class ViewPortHandler {
    private final Matrix matrixTouch = new Matrix();
    private final float[] values = new float[9];

    /** Takes over newMatrix (keeping it within bounds) and redraws the chart. */
    public Matrix refresh(Matrix newMatrix, View chart, boolean invalidate) {
        matrixTouch.set(newMatrix);
        limit(chart != null ? chart.getWidth() : 0);
        // The invalidate argument is ignored here: the chart is redrawn whenever it is non-null,
        // whereas MPAndroidChart redraws only when invalidate is true.
        if (chart != null) {
            chart.invalidate();
        }
        newMatrix.set(matrixTouch);
        return newMatrix;
    }

    public Matrix getMatrixTouch() {
        return matrixTouch;
    }

    public float getScaleX() {
        matrixTouch.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    public float getTransX() {
        matrixTouch.getValues(values);
        return values[Matrix.MTRANS_X];
    }

    /** Pans by dx pixels over content of the given width. */
    public void translateX(float dx, float contentWidth) {
        matrixTouch.postTranslate(dx, 0);
        limit(contentWidth);
    }

    private void limit(float contentWidth) {
        matrixTouch.getValues(values);
        float scaleX = Math.max(1f, values[Matrix.MSCALE_X]);
        float minTrans = -(contentWidth * (scaleX - 1f));
        float trans = Math.min(0f, Math.max(minTrans, values[Matrix.MTRANS_X]));
        values[Matrix.MSCALE_X] = scaleX;
        values[Matrix.MTRANS_X] = trans;
        values[Matrix.MSCALE_Y] = 1f;
        values[Matrix.MTRANS_Y] = 0f;
        matrixTouch.setValues(values);
    }
}
