/*
 * Builds storage paths, each ending in a slash: the shared external storage root and app-specific
 * external directories. It also builds a new voice-recording file path named by time, and deletes
 * single files.
 */
package com.zenrara.ijintui.jointdevelopment.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class FileUtil {
    /**
     * 获取SDCard的目录路径功能
     */
    public static String getSDCardPath(){
        return Environment.getExternalStorageDirectory()+"/";
    }


    public static String getPrivateFilesPath(Context context, String dir){
        // String concatenation turns the File returned by getExternalFilesDir into its path, with
        // a slash appended so names can be added directly.
        return context.getExternalFilesDir(dir)+"/";
    }

    public static String generateVoiceFile(Context context){
        String path = getPrivateFilesPath(context, "voice");
        File file = new File(path);
        if (!file.exists()){
            file.mkdirs();
        }
        // Only the directory is created; the returned path names a file that does not exist yet.
        // It is the voice directory plus the current millisecond count and ".amr".
        return path + System.currentTimeMillis() + ".amr";
    }

    /**
     * Deletes only regular files. Directories and missing paths are left alone, and the delete
     * result is not checked.
     */
    public static void deleteFile(String fileName){
        File file = new File(fileName);
        if (file.exists()){
            if (file.isFile()){
                file.delete();
            }
        }
    }

}
