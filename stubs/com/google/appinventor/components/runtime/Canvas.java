// Stand-in for App Inventor's Canvas: draws on a bitmap of its size. A tap raises Touched(x, y,
// touchedAnySprite), a move Dragged(startX, startY, prevX, prevY, x, y, draggedAnySprite).
package com.google.appinventor.components.runtime;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;

public class Canvas extends AndroidViewComponent {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** Draws on the bitmap that the view shows over its background, or on nothing until it has a size. */
    private android.graphics.Canvas drawing = new android.graphics.Canvas();
    private float startX, startY, prevX, prevY;
    private boolean dragged;

    public Canvas(ComponentContainer container) {
        super(container);
        view = new View(form) {
            @Override
            protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
                Bitmap bitmap = Bitmap.createBitmap(Math.max(1, width), Math.max(1, height), Bitmap.Config.ARGB_8888);
                setForeground(new BitmapDrawable(getResources(), bitmap));
                drawing = new android.graphics.Canvas(bitmap);
            }

            @Override
            public boolean onTouchEvent(MotionEvent event) {
                touch(event);
                return true;
            }
        };
        view.setBackgroundColor(COLOR_WHITE);
        paint.setStrokeWidth(2);
        container.$add(this);
    }

    public void PaintColor(int argb) { paint.setColor(argb); }

    public void DrawCircle(float centerX, float centerY, float radius, boolean fill) {
        paint.setStyle(fill ? Paint.Style.FILL : Paint.Style.STROKE);
        drawing.drawCircle(centerX, centerY, radius, paint);
        view.invalidate();
    }

    public void DrawLine(float x1, float y1, float x2, float y2) {
        drawing.drawLine(x1, y1, x2, y2, paint);
        view.invalidate();
    }

    public void Clear() {
        drawing.drawColor(0, PorterDuff.Mode.CLEAR);
        view.invalidate();
    }

    private void touch(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        // Only Touched and Dragged come from here; App Inventor's Canvas also raises TouchDown,
        // TouchUp and Flung.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startX = prevX = x;
                startY = prevY = y;
                dragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                dragged = true;
                // draggedAnySprite is always false, as this stub has no sprites; App Inventor
                // reports a dragged sprite.
                form.raiseEvent(this, "Dragged", startX, startY, prevX, prevY, x, y, false);
                prevX = x;
                prevY = y;
                break;
            case MotionEvent.ACTION_UP:
                if (!dragged) {
                    // touchedAnySprite is likewise always false here.
                    form.raiseEvent(this, "Touched", x, y, false);
                }
        }
    }
}
