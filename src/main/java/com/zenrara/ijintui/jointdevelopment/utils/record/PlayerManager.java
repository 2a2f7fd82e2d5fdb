/*
 * Plays one voice clip at a time through a single shared MediaPlayer held by a lazily created
 * singleton. playVoice reuses the player and resets it before each new source. It starts playback
 * from the prepared callback because preparation runs asynchronously. cancel releases the player
 * and clears the field, so the next playVoice builds a fresh one.
 */
package com.zenrara.ijintui.jointdevelopment.utils.record;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.util.Log;

/**
 * 播放语音的管理类: one MediaPlayer for the whole app; starting a clip stops the one playing.
 */
public class PlayerManager {
    /**
     * volatile so that a thread which skips the lock in getInstance never sees a partly built
     * instance.
     */
    private static volatile PlayerManager instance;

    private MediaPlayer mediaPlayer;

    private PlayerManager() {
    }

    public static PlayerManager getInstance() {
        if (instance == null) {
            synchronized (PlayerManager.class) {
                if (instance == null) {
                    instance = new PlayerManager();
                }
            }
        }
        return instance;
    }

    /**
     * 播放语音
     *
     * @param path               本地文件路径或网络地址
     * @param onCompletionListener 播放完成的回调
     */
    public void playVoice(String path, MediaPlayer.OnCompletionListener onCompletionListener) {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        } else {
            // reset stops any clip in progress and returns the player to its idle state; without
            // it, setDataSource on a used player throws IllegalStateException.
            mediaPlayer.reset();
        }
        try {
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnCompletionListener(onCompletionListener);
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                }
            });
            mediaPlayer.setDataSource(path);
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            Log.e("PlayerManager", "play " + path + " failed", e);
        }
    }

    /**
     * 停止播放
     */
    public void cancel() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
