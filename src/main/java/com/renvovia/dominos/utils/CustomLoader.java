/*
 * Draws a loading spinner as a round-capped arc that turns a little on every frame. The paint is
 * set up once in the constructor. Each onDraw recomputes the bounds from the current size, draws a
 * 270-degree arc from the current angle and advances that angle. It then asks for another frame
 * only while the view is shown, so the animation stops by itself once the view is hidden.
 */
package com.renvovia.dominos.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.renvovia.dominos.R;

/** The loading spinner of the progress dialog: an arc turning while the view is shown. */
public class CustomLoader extends View {

    /**
     * Degrees the arc advances per drawn frame; at 8, a full turn takes 45 frames.
     */
    private static final int DEGREES_PER_FRAME = 8;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private int angle;

    public CustomLoader(Context context) {
        this(context, null);
    }

    public CustomLoader(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(ContextCompat.getColor(context, R.color.loader_color));
        paint.setStrokeWidth(getResources().getDisplayMetrics().density * 4);
    }

    /** 48dp square unless the layout gives a size. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (getResources().getDisplayMetrics().density * 48);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The stroke is centred on the bounds, so insetting by a full stroke width keeps the thick
        // round-capped line inside the view.
        float inset = paint.getStrokeWidth();
        bounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawArc(bounds, angle, 270, false, paint);
        // The modulo keeps the angle within 0..359, so it never grows without bound.
        angle = (angle + DEGREES_PER_FRAME) % 360;
        if (isShown()) {
            postInvalidateOnAnimation();
        }
    }
}
