package com.cydania.souvenirhouse.widget.chat;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Log;

import java.io.IOException;

/**
 * Plays one voice message at a time, from a local file path or a URL.
 */
public class MediaManager {

    private static final String TAG = "MediaManager";
    private static MediaPlayer mMediaPlayer;

    public static void playSound(Context context, String filePath, MediaPlayer.OnCompletionListener onCompletionListener) {
        if (mMediaPlayer == null) {
            mMediaPlayer = new MediaPlayer();
        } else {
            mMediaPlayer.reset();
        }
        try {
            mMediaPlayer.setOnCompletionListener(onCompletionListener);
            mMediaPlayer.setOnPreparedListener(MediaPlayer::start);
            mMediaPlayer.setDataSource(context, Uri.parse(filePath));
            // 网络地址要异步准备，准备好后开始播放
            mMediaPlayer.prepareAsync();
        } catch (IOException e) {
            Log.e(TAG, "playSound: " + e.toString());
        }
    }

    /**
     * 停止播放
     */
    public static void reset() {
        if (mMediaPlayer != null) {
            mMediaPlayer.reset();
        }
    }

    public static void release() {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }
}
