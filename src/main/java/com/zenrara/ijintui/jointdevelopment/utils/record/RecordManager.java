/*
 * Records microphone audio to a new AMR file for each take, through a singleton that owns one
 * MediaRecorder at a time. prepareRecord builds, prepares and starts the recorder, then marks it
 * prepared; getVoiceLevel reads the recorder only while it is prepared. release and cancel both go
 * through stopRecorder, which stops only a started recorder and always frees it. release keeps the
 * file and reports it to the listener, while cancel deletes it; one listener is shared by every
 * caller.
 */
package com.zenrara.ijintui.jointdevelopment.utils.record;

import android.media.MediaRecorder;
import android.util.Log;

import com.blankj.utilcode.util.Utils;
import com.zenrara.ijintui.jointdevelopment.utils.FileUtil;

/**
 * 录音的管理类: one MediaRecorder that records the microphone to an .amr file in the app's
 * "voice" folder.
 */
public class RecordManager {
    private static volatile RecordManager instance;

    private MediaRecorder mediaRecorder;
    private String currentFilePath;
    /**
     * True only between a successful start and the next stop; it decides whether stop() is called
     * and whether recordFinish fires.
     */
    private boolean isPrepared;
    private RecordStateListener listener;

    /**
     * 录音状态的回调
     */
    public interface RecordStateListener {
        void wellPrepared();//准备完毕，已开始录音

        void recordFinish(String path);//录音结束
    }

    private RecordManager() {
    }

    public static RecordManager getInstance() {
        if (instance == null) {
            synchronized (RecordManager.class) {
                if (instance == null) {
                    instance = new RecordManager();
                }
            }
        }
        return instance;
    }

    public void setOnRecordStateListener(RecordStateListener listener) {
        this.listener = listener;
    }

    /**
     * 准备并开始录音; wellPrepared is called once recording runs.
     */
    public void prepareRecord() {
        try {
            isPrepared = false;
            currentFilePath = FileUtil.generateVoiceFile(Utils.getApp());
            mediaRecorder = new MediaRecorder();
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            mediaRecorder.setOutputFile(currentFilePath);
            mediaRecorder.prepare();
            mediaRecorder.start();
            isPrepared = true;
            if (listener != null) {
                listener.wellPrepared();
            }
        } catch (Exception e) {
            Log.e("RecordManager", "record failed", e);
            // On failure isPrepared is still false, so release frees the recorder without calling
            // stop or recordFinish, and currentFilePath keeps naming the unwritten file.
            release();
        }
    }

    /**
     * 获取音量等级: 1..maxLevel from the loudest sample since the last call.
     */
    public int getVoiceLevel(int maxLevel) {
        if (isPrepared && mediaRecorder != null) {
            try {
                // Example with maxLevel 7: amplitude 0 gives 1, 16384 gives 7*16384/32768 + 1 = 4,
                // and 32767 gives 6 + 1 = 7; multiplying before dividing keeps integer division
                // from dropping everything to 0.
                int level = maxLevel * mediaRecorder.getMaxAmplitude() / 32768 + 1;
                return Math.min(level, maxLevel);
            } catch (Exception e) {
                Log.e("RecordManager", "level failed", e);
            }
        }
        return 1;
    }

    /**
     * 结束录音; the file stays and getCurrentFilePath still names it.
     */
    public void release() {
        if (stopRecorder() && listener != null) {
            listener.recordFinish(currentFilePath);
        }
    }

    /**
     * 取消录音: stops recording and deletes the file.
     */
    public void cancel() {
        stopRecorder();
        if (currentFilePath != null) {
            FileUtil.deleteFile(currentFilePath);
            currentFilePath = null;
        }
    }

    public String getCurrentFilePath() {
        return currentFilePath;
    }

    /**
     * Stops and releases the recorder, if any; returns whether a recording was under way.
     */
    private boolean stopRecorder() {
        boolean recording = isPrepared;
        isPrepared = false;
        if (mediaRecorder != null) {
            try {
                // stop() is skipped on a recorder that never started, since MediaRecorder throws
                // IllegalStateException then; a stop that fails anyway is logged and the recorder
                // is still released.
                if (recording) {
                    mediaRecorder.stop();
                }
            } catch (Exception e) {
                Log.e("RecordManager", "stop failed", e);
            }
            mediaRecorder.release();
            mediaRecorder = null;
        }
        return recording;
    }
}
