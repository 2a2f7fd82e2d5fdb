/*
 * Static helpers for a cache screen: getFolderSize adds up file lengths recursively, getFormatSize
 * turns that byte count into text through the private format, and deleteFolderFile removes a tree
 * depth first. None of them keeps state.
 */
package com.zenrara.ijintui.jointdevelopment.utils;

import java.io.File;
import java.math.BigDecimal;

/**
 * 清除缓存工具类: measures folders, formats sizes and deletes folder contents.
 */
public class ClearCacheUtil {

    /**
     * 获取文件夹大小 (bytes of all files below it; 0 when it is null or missing).
     */
    public static long getFolderSize(File file) {
        long size = 0;
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        // listFiles returns null when the folder cannot be read, and such a folder counts as 0
        // bytes.
        File[] fileList = file.listFiles();
        if (fileList != null) {
            for (File child : fileList) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    /**
     * 格式化单位: KB below 1 MB (so an empty folder gives "0.00KB"), then MB, GB and TB, each with
     * two decimals.
     */
    public static String getFormatSize(double size) {
        // 1536 bytes gives 1.5 KB and so "1.50KB"; 5242880 bytes passes the KB step and gives
        // "5.00MB".
        double kiloByte = size / 1024;
        if (kiloByte < 1024) {
            return format(kiloByte) + "KB";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1024) {
            return format(megaByte) + "MB";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1024) {
            return format(gigaByte) + "GB";
        }
        return format(gigaByte / 1024) + "TB";
    }

    private static String format(double value) {
        // Going through Double.toString rounds the decimal as it prints, so 1.005 becomes 1.01
        // with HALF_UP; new BigDecimal(double) would see a value just under 1.005 and give 1.00.
        return new BigDecimal(Double.toString(value)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /**
     * 删除指定目录下的文件
     *
     * @param filePath       目录或文件
     * @param deleteThisPath true: the directory itself is deleted too, not only what it holds
     */
    public static void deleteFolderFile(String filePath, boolean deleteThisPath) {
        if (filePath == null || filePath.length() == 0) {
            return;
        }
        File file = new File(filePath);
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (files != null) {
                for (File child : files) {
                    // Children are always deleted with true, so subfolders go along with their
                    // files; only the top folder honours deleteThisPath.
                    deleteFolderFile(child.getAbsolutePath(), true);
                }
            }
        }
        // A plain file path is deleted even when deleteThisPath is false; the result of delete is
        // not checked.
        if (deleteThisPath || file.isFile()) {
            file.delete();
        }
    }
}
