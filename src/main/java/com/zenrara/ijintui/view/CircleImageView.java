/*
 * Subclasses the de.hdodenhof circle image view with only the XML-inflation constructor, so
 * layouts can use this name.
 */
package com.zenrara.ijintui.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 圆形头像: the app's name for the circle image view of de.hdodenhof.
 */
public class CircleImageView extends de.hdodenhof.circleimageview.CircleImageView {

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
