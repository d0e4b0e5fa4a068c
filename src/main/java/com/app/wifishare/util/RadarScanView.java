/*
 * Draws a 40-degree filled wedge centred in the view and turns it by posting messages to itself on
 * the main thread. Each message 1 moves the wedge 3 degrees, redraws it and posts the next message
 * after 40 ms, which makes a full turn take about 4.8 s. Detaching removes the pending message and
 * so stops the sweep.
 */
package com.app.wifishare.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;

import com.app.smartswitchmobile.transfermydata.R;

/* A radar sweep; message 1 on scanHandler starts it turning. */
public class RadarScanView extends View {
    /**
     * The owner sends message 1 here to start the sweep, and must send it again after the view is
     * reattached.
     */
    public Handler scanHandler;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int angle;

    public RadarScanView(Context context) {
        this(context, null);
    }

    public RadarScanView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(context.getColor(R.color.colorPrimary));
        scanHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 1) {
                    // The modulo keeps the angle between 0 and 357.
                    angle = (angle + 3) % 360;
                    invalidate();
                    sendEmptyMessageDelayed(1, 40);
                }
            }
        };
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The radius is half the shorter side, so the wedge fits the view: a 600x400 view gives
        // radius 200 around (300, 200).
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        canvas.drawArc(getWidth() / 2f - radius, getHeight() / 2f - radius, getWidth() / 2f + radius,
                getHeight() / 2f + radius, angle, 40, true, paint);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        scanHandler.removeMessages(1);
    }
}
