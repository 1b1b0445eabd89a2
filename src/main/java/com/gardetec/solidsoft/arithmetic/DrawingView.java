/*
 * Draws one Path that grows with touch: a down event starts a new subpath at the finger, any other
 * action extends it with a straight line, and each change requests a redraw. All strokes share
 * this Path and Paint, so every redraw repaints them all, and startNew empties the Path to wipe
 * them.
 */
package com.gardetec.solidsoft.arithmetic;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The scratch pad of layout wt_01: it draws the strokes that a finger makes on it, and startNew()
 * wipes them.
 */
public class DrawingView extends View {

    private final Path drawPath = new Path();
    private final Paint drawPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DrawingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        drawPaint.setColor(Color.BLACK);
        drawPaint.setStyle(Paint.Style.STROKE);
        drawPaint.setStrokeJoin(Paint.Join.ROUND);
        drawPaint.setStrokeCap(Paint.Cap.ROUND);
        // Eight density-independent pixels, so on a screen with density 2.0 the line is 16 pixels
        // wide.
        drawPaint.setStrokeWidth(8 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawPath(drawPath, drawPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            drawPath.moveTo(event.getX(), event.getY());
        } else {
            drawPath.lineTo(event.getX(), event.getY());
        }
        invalidate();
        // Returning true claims the gesture, so the move and up events after a down keep coming
        // here.
        return true;
    }

    public void startNew() {
        drawPath.reset();
        invalidate();
    }
}
