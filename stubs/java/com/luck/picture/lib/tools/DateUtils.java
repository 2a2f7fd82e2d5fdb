// Stand-in for PictureSelector 2.x (com.luck.picture.lib): only the members this app calls.
package com.luck.picture.lib.tools;

public class DateUtils {

    /** A length in ms as "mm:ss" (e.g. 65000 gives "01:05"). */
    public static String timeParse(long duration) {
        long seconds = Math.round(duration / 1000.0);
        return String.format("%02d:%02d", seconds / 60, seconds % 60);
    }
}
