/*
 * Builds a styled CharSequence. The constructor resolves the colour and wraps the text, fillColor
 * adds one clickable coloured span over the highlight, and getResult returns the builder. The span
 * reads iClickableSpan only when it is tapped, so setiClickableSpan works whether it is called
 * before or after the text is shown.
 */
package com.zenrara.ijintui.jointdevelopment.utils;

import android.content.Context;
import android.support.annotation.ColorRes;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * 文字变色工具类: colours the first occurrence of a highlight inside a text and makes it
 * clickable. The click listener may be set after the result is shown; it is looked up when the
 * text is tapped.
 */
public class StringFormatUtil {
    private SpannableStringBuilder spBuilder;
    private String wholeStr;
    private String highlightStr;
    private int color;
    private IClickableSpan iClickableSpan;

    /**
     * @param wholeStr     全部文字
     * @param highlightStr 改变颜色的文字
     * @param colorRes     颜色资源
     */
    public StringFormatUtil(Context context, String wholeStr, String highlightStr, @ColorRes int colorRes) {
        // A null text becomes "", so indexOf in fillColor never sees null.
        this.wholeStr = wholeStr == null ? "" : wholeStr;
        this.highlightStr = highlightStr;
        this.color = ContextCompat.getColor(context, colorRes);
        this.spBuilder = new SpannableStringBuilder(this.wholeStr);
    }

    /**
     * 填充颜色
     */
    public StringFormatUtil fillColor() {
        if (highlightStr == null || highlightStr.length() == 0) {
            return this;
        }
        // "我已阅读《用户协议》" with the highlight "《用户协议》" gives start 4 and end 10.
        int start = wholeStr.indexOf(highlightStr);
        if (start < 0) {
            return this;
        }
        int end = start + highlightStr.length();
        spBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if (iClickableSpan != null) {
                    iClickableSpan.onclick();
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(color);
                // ClickableSpan underlines its text by default; here the highlight is only
                // coloured.
                ds.setUnderlineText(false);
            }
        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public CharSequence getResult() {
        // This is the builder itself, not a copy, so call fillColor first; the TextView also needs
        // a LinkMovementMethod for onClick to fire.
        return spBuilder;
    }

    public void setiClickableSpan(IClickableSpan iClickableSpan) {
        this.iClickableSpan = iClickableSpan;
    }
}
