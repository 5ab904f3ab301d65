/*
 * A fixed-size view that records audio and shows an animated indicator with the elapsed time. The
 * first onDraw shows a ready prompt and starts an AudioRecorder. If that succeeds, a background
 * thread requests a redraw every 500 ms, and later draws show the current frame and an mm:ss
 * timer. A dialog's positive button finishes and hands the file path to the context, which must
 * implement RecordCallback; negative or cancel discards the recording. Both set stopping, which
 * ends the redraw thread.
 */
package com.cs.audio;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Toast;

import com.cs.message.AppResources;

import java.util.Date;

@SuppressLint("DrawAllocation")
public class Button4RecorderView extends View implements
        DialogInterface.OnCancelListener, DialogInterface.OnClickListener,
        Runnable {

    private Paint p;
    private AudioRecorder recorder;
    /**
     * Milliseconds between the thread's redraw requests and between animation frame changes.
     */
    private static int frameInterval = 500;
    private Date startTime;
    private long lastFrameTime = 0;
    /**
     * Stays null until the first draw; once set, onDraw draws recording frames instead of
     * starting.
     */
    private Canvas canvas;
    private int frameIndex = 0;
    private boolean stopping = false;
    private boolean recording = false;
    Context context;

    public Button4RecorderView(Context c) {
        super(c);
        context = c;
    }

    public Button4RecorderView(Context c, AttributeSet attr) {
        super(c, attr);
        context = c;
    }

    @Override
    protected void onDraw(Canvas inCanvas) {
        try {
            // Only the first draw reaches this branch, since canvas is assigned at the end of each
            // draw.
            if (canvas == null) {
                p = new Paint();
                p.setColor(Color.BLACK);
                p.setStyle(Paint.Style.FILL);

                p.setTextSize(28);

                inCanvas.drawText(context
                        .getString(AppResources.StringRes.recorder_alert_prompt_ready), 100,
                        100, p);

                startRecording();
            } else {
                canvas = inCanvas;
                drawRecordingFrame();
                // Requests the next draw at once, so frames redraw continuously; the time check in
                // drawRecordingFrame paces the animation.
                this.postInvalidate();
            }

            // Marks that the first draw has run.
            canvas = inCanvas;
        } catch (Exception err) {
            err.printStackTrace();
        }

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Forces the layout size to 500 by 150 pixels before measuring, which requires layout
        // params to be set.
        this.getLayoutParams().height = 150;
        this.getLayoutParams().width = 500;
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private void drawRecordingFrame() {

        try {
            Bitmap bmp;
            Date d = new Date();
            // Advances only after more than 500 ms since the last change, so quick redraws repeat
            // the same frame.
            if (d.getTime() - lastFrameTime > frameInterval) {
                frameIndex++;
                lastFrameTime = d.getTime();
            }

            if (frameIndex == 0) {
                bmp = BitmapFactory.decodeResource(getResources(),
                        AppResources.DrawableRes.record_01);
            } else if (frameIndex == 1) {
                bmp = BitmapFactory.decodeResource(getResources(),
                        AppResources.DrawableRes.record_02);
            } else {
                bmp = BitmapFactory.decodeResource(getResources(),
                        AppResources.DrawableRes.record_03);
                // Resetting to -1 makes the next advance land on 0; until then, -1 also falls into
                // this branch and shows record_03 again.
                frameIndex = -1;
            }
            // Elapsed time as mm:ss, e.g. 125000 ms gives 125 s, minutes 2, seconds 5, shown as
            // 02:05.
            long diff = d.getTime() - startTime.getTime();
            long diffSeconds = diff / 1000;
            long minutes = diffSeconds / 60;
            long seconds = diffSeconds - (60 * minutes);
            String minutesS = minutes < 10 ? "0" + Long.toString(minutes)
                    : Long.toString(minutes);
            String secondsS = seconds < 10 ? "0" + Long.toString(seconds)
                    : Long.toString(seconds);
            String prompt = context
                    .getString(AppResources.StringRes.recorder_alert_prompt_run)
                    + " "
                    + minutesS + ":" + secondsS;

            p.setColor(Color.GRAY);
            p.setStyle(Paint.Style.FILL);

            p.setTextSize(28);
            canvas.drawText(prompt, 100, 100, p);

            canvas.drawBitmap(bmp, 0, 10, null);
            // A bitmap is decoded on every draw, so it is freed right after use.
            bmp.recycle();
        } catch (Exception e) {
            // ignore.
        }
    }

    @SuppressLint("WrongCall")
    @Override
    public void run() {
        // When stopping is set, the thread interrupts itself; the next sleep then throws, the flag
        // is restored and the loop ends.
        while (!Thread.currentThread().isInterrupted()) {
            if (stopping) {
                Thread.currentThread().interrupt();
            }
            try {
                Thread.sleep(frameInterval);
                if (!this.stopping) {
                    // Asks the UI thread to redraw the view.
                    postInvalidate();
                }
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            } catch (Exception e) {
                // ignore
            }
        }
    }

    public void finishRecording() {
        // recording is not cleared by finish or cancel, so later calls, including startRecording,
        // do nothing.
        if (recording) {
            stopping = true;
            // The context must implement RecordCallback, or the cast that follows throws.
            String path = recorder.stop();
            ((RecordCallback) context).onRecordFinished(path);
        }
    }

    public void cancelRecording() {
        if (recording) {
            stopping = true;
            recorder.cancel();
        }
    }

    public void startRecording() {
        if (!recording) {
            startTime = new Date();
            lastFrameTime = startTime.getTime();
            recorder = new AudioRecorder();
            // recording becomes true only if the recorder starts; otherwise the recorder is
            // dropped and a toast reports the failure.
            recording = recorder.start();
            if (recording) {
                new Thread(this).start();
            } else {
                recorder = null;
                Toast.makeText(context, AppResources.StringRes.initfail, Toast.LENGTH_SHORT)
                        .show();
            }
        }
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        if (i == DialogInterface.BUTTON_POSITIVE) {
            finishRecording();
        } else if (i == DialogInterface.BUTTON_NEGATIVE) {
            cancelRecording();
        }
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        cancelRecording();
    }
}
