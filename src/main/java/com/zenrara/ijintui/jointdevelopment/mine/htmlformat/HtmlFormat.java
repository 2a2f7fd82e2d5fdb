/*
 * Wraps an HTML fragment in a full page whose viewport meta pins the width to the device and turns
 * off zoom, and whose styles keep images and tables inside the screen and break long words.
 */
package com.zenrara.ijintui.jointdevelopment.mine.htmlformat;

/**
 * 格式化HTML内容: puts an HTML body into a page sized for a phone, with images and tables no
 * wider than the screen and long words wrapped.
 */
public class HtmlFormat {

    public static String getNewContent(String htmlText) {
        return "<html><head>"
                + "<meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=no\">"
                + "<style>"
                + "body{margin:0;padding:8px;word-wrap:break-word;word-break:break-all;}"
                + "img{max-width:100%;width:auto;height:auto;}"
                + "table{max-width:100%;}"
                + "</style>"
                + "</head><body>"
                + (htmlText == null ? "" : htmlText)
                + "</body></html>";
    }
}
