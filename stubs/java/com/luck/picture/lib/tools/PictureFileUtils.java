// Stand-in for PictureSelector 2.x (com.luck.picture.lib): only the members this app calls.
package com.luck.picture.lib.tools;

import android.content.Context;

import java.io.File;

public class PictureFileUtils {

    /** Deletes the picker's copies and compressed files (the folder PictureSelector writes to). */
    public static void deleteCacheDirFile(Context context) {
        File[] files = new File(context.getCacheDir(), "PictureSelector").listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isFile()) {
                    file.delete();
                }
            }
        }
    }
}
