/*
 * Turns one touch gesture into one voice file. ACTION_DOWN swaps the label and calls startRecord,
 * which builds a millisecond-named .m4a path and starts a MediaRecorder held in mRecorder.
 * ACTION_UP or ACTION_CANCEL restores the label kept by init and calls finishRecord. mRecorder
 * also tells whether a recording is running: startRecord clears it when starting fails, so
 * finishRecord then returns at once and reports nothing. mFilePath and mStartTime only hold
 * meaningful values between a successful start and the finish that follows it.
 */
package com.cydania.souvenirhouse.widget.chat;

import android.content.Context;
import android.media.MediaRecorder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatButton;

import com.cydania.souvenirhouse.R;

import java.io.File;
import java.io.IOException;

/**
 * Press-to-record voice button: pressing starts recording a voice file, releasing stops it and
 * reports the file path and the length in seconds to the listener. A recording that could not be
 * started or stopped is deleted and not reported.
 */
public class RecordButton extends AppCompatButton {

    private static final String TAG = "RecordButton";
    private OnFinishedRecordListener onFinishedRecordListener;
    private MediaRecorder mRecorder;
    /**
     * Absolute path of the current recording; finishRecord uses it to delete the file or to report
     * it.
     */
    private String mFilePath;
    /**
     * Wall-clock millis taken right after start(), so the time spent in prepare is not counted in
     * the reported length.
     */
    private long mStartTime;
    /**
     * The label to put back on release, read once by init after any default text has been applied.
     */
    private CharSequence mNormalText;

    public RecordButton(Context context) {
        super(context);
        init();
    }

    public RecordButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RecordButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Sets the press label only when the layout gave no text, then keeps whichever label is now
     * shown.
     */
    private void init() {
        if (TextUtils.isEmpty(getText())) {
            setText(R.string.record_button_press);
        }
        mNormalText = getText();
    }

    public void setOnFinishedRecordListener(OnFinishedRecordListener listener) {
        this.onFinishedRecordListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                setText(R.string.record_button_release);
                startRecord();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setText(mNormalText);
                finishRecord();
                break;
            default:
                break;
        }
        // Every event is consumed, ACTION_DOWN included, so the view keeps receiving the matching
        // UP or CANCEL.
        return true;
    }

    private void startRecord() {
        // getExternalFilesDir returns null when shared storage is unavailable, so the internal
        // files dir is used instead.
        File dir = getContext().getExternalFilesDir("voice");
        if (dir == null) {
            dir = new File(getContext().getFilesDir(), "voice");
        }
        dir.mkdirs();
        mFilePath = new File(dir, System.currentTimeMillis() + ".m4a").getAbsolutePath();
        mRecorder = new MediaRecorder();
        try {
            // MediaRecorder needs this order: source, format, encoder, file, then prepare and
            // start; a call out of order throws IllegalStateException, which the catch covers.
            mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mRecorder.setOutputFile(mFilePath);
            mRecorder.prepare();
            mRecorder.start();
            mStartTime = System.currentTimeMillis();
        } catch (IOException | RuntimeException e) {
            // 比如没有录音权限
            Log.e(TAG, "startRecord: " + e.toString());
            // Clears the field so the coming ACTION_UP finds no recording and reports nothing.
            mRecorder.release();
            mRecorder = null;
            new File(mFilePath).delete();
        }
    }

    private void finishRecord() {
        if (mRecorder == null) {
            return;
        }
        boolean stopped = true;
        try {
            mRecorder.stop();
        } catch (RuntimeException e) {
            // 按下后马上松开时没有录到数据
            stopped = false;
        }
        // Release runs whether or not stop succeeded, and clearing the field makes a repeated
        // finish return early.
        mRecorder.release();
        mRecorder = null;
        if (!stopped) {
            new File(mFilePath).delete();
            return;
        }
        // Rounds up to whole seconds: 1.2 s elapsed gives ceil(1.2) = 2, and 0.3 s gives 1.
        int time = (int) Math.ceil((System.currentTimeMillis() - mStartTime) / 1000.0);
        if (onFinishedRecordListener != null) {
            onFinishedRecordListener.onFinishedRecord(mFilePath, time);
        }
    }

    /**
     * Called from the touch handler on the UI thread, with the kept file's absolute path and its
     * length in whole seconds.
     */
    public interface OnFinishedRecordListener {
        void onFinishedRecord(String audioPath, int time);
    }
}
