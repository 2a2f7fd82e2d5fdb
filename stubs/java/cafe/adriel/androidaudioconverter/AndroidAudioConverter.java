// Stand-in for AndroidAudioConverter (cafe.adriel.androidaudioconverter.AndroidAudioConverter): only
// the members this app calls. FFmpeg is not to be had, so load and convert report onFailure (at once,
// as the library does when FFmpeg is not loaded) and the caller's own fallback runs.
package cafe.adriel.androidaudioconverter;

import android.content.Context;

import cafe.adriel.androidaudioconverter.callback.IConvertCallback;
import cafe.adriel.androidaudioconverter.callback.ILoadCallback;
import cafe.adriel.androidaudioconverter.model.AudioFormat;

import java.io.File;

public class AndroidAudioConverter {
    private File audioFile;
    private AudioFormat format;
    private IConvertCallback callback;

    private AndroidAudioConverter() {
    }

    /**
     * The context is ignored and onSuccess is never called; the library calls onSuccess once
     * FFmpeg has loaded.
     */
    public static void load(Context context, ILoadCallback callback) {
        callback.onFailure(new Exception("FFmpeg is not available"));
    }

    public static AndroidAudioConverter with(Context context) {
        return new AndroidAudioConverter();
    }

    public AndroidAudioConverter setFile(File audioFile) {
        this.audioFile = audioFile;
        return this;
    }

    public AndroidAudioConverter setFormat(AudioFormat format) {
        this.format = format;
        return this;
    }

    public AndroidAudioConverter setCallback(IConvertCallback callback) {
        this.callback = callback;
        return this;
    }

    public void convert() {
        callback.onFailure(new Exception("FFmpeg is not loaded, cannot convert " + audioFile + " to " + format));
    }
}
