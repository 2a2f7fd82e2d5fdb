// Stand-in for PictureSelector 2.x (com.luck.picture.lib): only the members this app calls.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Entry point: create(activity) then openGallery / openCamera (a PictureSelectionModel whose
 * forResult starts the host's picker), themeStyle(..).openExternalPreview, externalPictureVideo.
 * obtainMultipleResult turns the picker's answer into LocalMedia with local file paths, cut and
 * compressed as the last forResult asked. Files it writes go to cacheDir/PictureSelector (the folder
 * PictureFileUtils.deleteCacheDirFile empties).
 */
public class PictureSelector {

    /** The options of the last forResult: the picker's answer carries none of them. */
    static PictureSelectionModel pending;

    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(activity, mimeType, false);
    }

    public PictureSelectionModel openCamera(int mimeType) {
        return new PictureSelectionModel(activity, mimeType, true);
    }

    public PictureSelectionModel themeStyle(int themeStyleId) {
        return new PictureSelectionModel(activity, PictureMimeType.ofImage(), false).theme(themeStyleId);
    }

    /** Plays a video file in the host's player. */
    public void externalPictureVideo(String path) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(new File(path)), "video/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(intent);
    }

    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        PictureSelectionModel model = pending;
        if (data == null || model == null) {
            return result;
        }
        Context context = model.activity.getApplicationContext();
        File dir = new File(context.getCacheDir(), "PictureSelector");
        dir.mkdirs();
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        List<String> paths = new ArrayList<>();
        for (Uri uri : uris) {
            if (paths.size() >= model.maxSelectNum) {
                break;
            }
            // Content URIs become copies in the cache folder, so getPath points at a copy rather
            // than at the media's own file as in the library.
            paths.add(toLocalFile(context, uri, dir));
        }
        // A camera without an output file answers with the picture itself.
        if (paths.isEmpty() && data.getExtras() != null && data.getExtras().get("data") instanceof Bitmap) {
            // The bitmap in the extras is the camera's small thumbnail, so such a picture is much
            // smaller than the full photo the library saves from its own camera.
            File file = new File(dir, "camera_" + System.currentTimeMillis() + ".jpg");
            writeJpeg((Bitmap) data.getExtras().get("data"), file, 100);
            paths.add(file.getPath());
        }
        for (String path : paths) {
            LocalMedia media = new LocalMedia(path);
            String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                    MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(new File(path)).toString()));
            if (type != null && type.startsWith("video/")) {
                media.setDuration(videoDuration(path));
            } else if (model.enableCrop || model.compress) {
                // No crop screen is shown; the library lets the user frame the crop in uCrop
                // before it answers.
                String source = model.enableCrop ? squareCut(path, dir) : path;
                if (model.compress) {
                    media.setCompressPath(compressImage(source, dir, model.minimumCompressSizeKb));
                    media.setCompressed(true);
                }
            }
            result.add(media);
        }
        return result;
    }

    private static String toLocalFile(Context context, Uri uri, File dir) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        ContentResolver resolver = context.getContentResolver();
        String ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(resolver.getType(uri));
        File file = new File(dir, "pick_" + System.nanoTime() + (ext != null ? "." + ext : ""));
        try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + uri, e);
        }
        return file.getPath();
    }

    private static long videoDuration(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String ms = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return ms != null ? Long.parseLong(ms) : 0;
        } catch (RuntimeException e) {
            // Not a video the platform can read: no length known.
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
                // already released
            }
        }
    }

    /** The centred square of the image as a new JPEG (the image's own path if it can't be read). */
    private static String squareCut(String path, File dir) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            return path;
        }
        int side = Math.min(bitmap.getWidth(), bitmap.getHeight());
        Bitmap square = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - side) / 2,
                (bitmap.getHeight() - side) / 2, side, side);
        File file = new File(dir, "cut_" + System.nanoTime() + ".jpg");
        writeJpeg(square, file, 100);
        return file.getPath();
    }

    /** A JPEG copy at most 1280 px on its longer side, quality 80; small files stay as they are. */
    private static String compressImage(String path, File dir, int minimumKb) {
        File source = new File(path);
        if (source.length() <= minimumKb * 1024L) {
            return path;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        // Fixed power-of-two sampling against 1280 px stands in for the library's Luban
        // compression, so output sizes differ from the library's.
        while (Math.max(bounds.outWidth, bounds.outHeight) / (options.inSampleSize * 2) >= 1280) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return path;
        }
        File file = new File(dir, "compress_" + System.nanoTime() + ".jpg");
        writeJpeg(bitmap, file, 80);
        return file.getPath();
    }

    private static void writeJpeg(Bitmap bitmap, File file, int quality) {
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        } catch (IOException e) {
            throw new IllegalStateException("cannot write " + file, e);
        }
    }
}
