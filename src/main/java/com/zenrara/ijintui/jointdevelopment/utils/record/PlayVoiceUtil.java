/*
 * Plays a voice clip through the shared PlayerManager and flips the given icon between a still
 * image and a frame animation, so a second tap on an animating icon stops it. Playback is started
 * first; the icon's drawable at that moment then decides whether to call cancel and show the still
 * image, or to start the animation.
 */
package com.zenrara.ijintui.jointdevelopment.utils.record;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.widget.ImageView;

import com.zenrara.ijintui.R;

public class PlayVoiceUtil {
    public static void playVoice(String content, ImageView ivVoiceIcon) {
        PlayerManager manager = PlayerManager.getInstance();
        // When the clip ends on its own, putting back the still image also replaces the running
        // animation.
        manager.playVoice(content, new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                ivVoiceIcon.setImageResource(R.mipmap.voice_three);
            }
        });
        // 播放声音的图标动画
        Drawable drawable = ivVoiceIcon.getDrawable();
        // An AnimationDrawable here means an earlier call started the animation on this icon.
        if (drawable instanceof AnimationDrawable) {
            manager.cancel();
            ivVoiceIcon.setImageResource(R.mipmap.voice_three);
        } else {
            ivVoiceIcon.setImageResource(R.drawable.record_play_anim);
            ivVoiceIcon.setScaleType(ImageView.ScaleType.FIT_XY); //设置填充方式
            AnimationDrawable animationDrawable = (AnimationDrawable) ivVoiceIcon.getDrawable();
            animationDrawable.start();
        }
    }
}
