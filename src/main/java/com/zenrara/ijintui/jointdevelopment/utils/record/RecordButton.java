/*
 * Push-to-talk button that records while held and reports the clip when released. A long press
 * asks the shared RecordManager to prepare, and its wellPrepared callback goes through the
 * handler. The handler shows the popup, sets isRecording and starts a thread that adds 0.1 to time
 * every 100 ms and asks for volume updates. Touch events move currentState between normal,
 * recording and want-to-cancel. On release, the elapsed time and the state decide whether the clip
 * is dropped as too short, cancelled, or passed to the RecordFinishListener; reset then clears the
 * flags, which ends the polling thread.
 */
package com.zenrara.ijintui.jointdevelopment.utils.record;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 录音的按钮类
 */

public class RecordButton extends AppCompatButton implements RecordManager.RecordStateListener {

    private static final int STATE_NORMAL = 1;//默认状态
    private static final int STATE_RECORDING = 2;//录音状态
    private static final int STATE_WANT_TO_CANCEL = 3;//想要取消

    private RecordButton showButton;

    private PopupWindowManager popupWindowManager;

    private RecordManager recordManager;

    private int currentState = STATE_NORMAL; //默认是第一个状态

    /**
     * Set on the handler's thread and read by the polling loop, which stops once it turns false.
     */
    private boolean isRecording = false; //判断是否正在录音
    private static final int DISTANCE_Y_CANCEL = 50; //距离的设置

    private boolean isReady;//是否触发OnLongClick，是否长按
    /**
     * Seconds held, counted in 0.1 steps by the polling thread; at least 1.2 is needed for a clip
     * to be kept.
     */
    private float time;//录制的时间
    private RecordFinishListener recorderFinishListener;

    public RecordButton(Context context) {
        this(context, null);
    }

    public RecordButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        //实例化PopupWindowManager
        popupWindowManager = PopupWindowManager.getInstance(context);

        recordManager = RecordManager.getInstance();
        // Registers this button with the shared RecordManager so that wellPrepared reaches it.
        recordManager.setOnRecordStateListener(this);

        setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                showButton = (RecordButton) v;
                isReady = true;
                recordManager.prepareRecord();
                return false;
            }
        });
    }

    private static final int MSG_RECORD_PREPARE = 100;
    private static final int MSG_VOICE_CHANGED = 200;
    private static final int MSG_DIALOG_DISMISS = 300;

    /**
     * The no-argument Handler is bound to the looper of the thread that creates the button, so
     * popup work posted from the recorder callback or the polling thread runs there.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_RECORD_PREPARE:
                    popupWindowManager.showRecordPopupWindow((RecordButton) msg.obj);
                    isRecording = true;
                    new Thread(mGetVoiceLevelRunnable).start();
                    break;
                case MSG_VOICE_CHANGED:
                    popupWindowManager.updateVoiceLevel(recordManager.getVoiceLevel(7));
                    break;
                case MSG_DIALOG_DISMISS:
                    popupWindowManager.dismissPopupWindow();
                    break;
            }
        }
    };

    private Runnable mGetVoiceLevelRunnable = new Runnable() {
        @Override
        public void run() {
            // The loop re-reads isRecording after each 100 ms sleep, so it exits within one tick
            // of reset.
            while (isRecording) {
                try {
                    Thread.sleep(100);//开始100为单位进行录制
                    time += 0.1f;
                    handler.sendEmptyMessage(MSG_VOICE_CHANGED);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * recordManager 准备完毕之后，通过handler弹出dialog
     */
    @Override
    public void wellPrepared() {
        // The button saved at long press travels in msg.obj so the popup can place itself above
        // it.
        Message message = new Message();
        message.obj = showButton;
        message.what = MSG_RECORD_PREPARE;
        handler.sendMessage(message);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        int x = (int) event.getX();
        int y = (int) event.getY();

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                changeState(STATE_RECORDING);
                break;
            case MotionEvent.ACTION_MOVE:
                if (isRecording) {
                    if (wantToCancel(x, y)) {
                        changeState(STATE_WANT_TO_CANCEL);
                    } else {
                        changeState(STATE_RECORDING);
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                if (!isReady) {//没有触发OnLongClickListener()
                    reset();
                    return super.onTouchEvent(event);
                }
                //时间过短
                if (!isRecording || time < 1.2) {
                    popupWindowManager.tooShort();
                    recordManager.cancel();
                    handler.sendEmptyMessageDelayed(MSG_DIALOG_DISMISS, 1000);//延迟一秒的时间
                } else {
                    if (currentState == STATE_RECORDING) {//正常录制结束
                        popupWindowManager.dismissPopupWindow();
                        recordManager.release();
                        // The listener receives the held time and the path that RecordManager
                        // reports after release.
                        if (recorderFinishListener != null) {
                            recorderFinishListener.onFinish(time, recordManager.getCurrentFilePath());
                        }
                    } else if (currentState == STATE_WANT_TO_CANCEL) {
                        popupWindowManager.dismissPopupWindow();
                        recordManager.cancel();
                    }
                }
                // reset runs on every ready release, stopping the polling thread and returning the
                // text to normal.
                reset();
                break;
        }
        return super.onTouchEvent(event);
    }

    private void reset() {
        isRecording = false;
        time = 0;
        isReady = false;

        changeState(STATE_NORMAL);
    }

    private boolean wantToCancel(int x, int y) {
        // A touch outside the width, or more than 50 px above the top or below the bottom, counts
        // as cancel. With a 100 px tall button, y = -60 cancels and y = 140 does not.
        if (x < 0 || x > getWidth()) {
            return true;
        }
        if (y < -DISTANCE_Y_CANCEL || y > getHeight() + DISTANCE_Y_CANCEL) {
            return true;
        }
        return false;
    }

    /**
     * 改变抬起手指后的文字提示和图片的变换
     */
    private void changeState(int state) {
        // Repeated move events with the same result do nothing, so text and popup change only on a
        // real transition; the popup gets the recording look only once isRecording is set.
        if (currentState != state) {
            currentState = state;
            switch (currentState) {
                case STATE_NORMAL:
                    setText("按住 说话");
                    break;
                case STATE_RECORDING:
                    setText("松开 结束");
                    if (isRecording) { //表示正在录制
                        popupWindowManager.recording();
                    }
                    break;
                case STATE_WANT_TO_CANCEL:
                    setText("松开手指，取消发送");
                    popupWindowManager.wantToCancel();
                    break;
            }
        }
    }

    public void setOnRecordFinishListener(RecordFinishListener listener) {
        this.recorderFinishListener = listener;
    }

    @Override
    public void recordFinish(String path) {

    }

    /**
     * seconds is the held time counted by the polling thread; filePath comes from RecordManager.
     */
    public interface RecordFinishListener {
        void onFinish(float seconds, String filePath);
    }
}
