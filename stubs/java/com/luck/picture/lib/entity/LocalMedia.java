// Stand-in for PictureSelector 2.x (com.luck.picture.lib): only the members this app calls.
package com.luck.picture.lib.entity;

/** One picked file: its local path, the compressed copy (when compressed) and a video's length. */
public class LocalMedia {

    private final String path;
    private String compressPath;
    private boolean compressed;
    private long duration;

    public LocalMedia(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }

    public boolean isCompressed() {
        return compressed;
    }

    public void setCompressed(boolean compressed) {
        this.compressed = compressed;
    }

    /** ms, for videos. */
    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }
}
