// Stand-in for PictureSelector 2.x (com.luck.picture.lib): only the members this app calls.
package com.luck.picture.lib;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.provider.MediaStore;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * The options of one pick. forResult opens the host's own picker (camera, or the document picker
 * for the mime type) for the caller's request code; PictureSelector.obtainMultipleResult later
 * applies the crop/compress options to what comes back.
 */
public class PictureSelectionModel {

    final Activity activity;
    final int mimeType;
    final boolean camera;
    int maxSelectNum = 9;
    boolean enableCrop;
    boolean compress;
    int minimumCompressSizeKb;
    private int themeStyle;

    PictureSelectionModel(Activity activity, int mimeType, boolean camera) {
        this.activity = activity;
        this.mimeType = mimeType;
        this.camera = camera;
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    /** The host's picker offers its own camera entry; kept for the caller's chain. */
    public PictureSelectionModel isCamera(boolean isCamera) {
        return this;
    }

    /** Picked images are cut to a centred square. */
    public PictureSelectionModel enableCrop(boolean enableCrop) {
        this.enableCrop = enableCrop;
        return this;
    }

    /** Only how the crop frame is drawn; the cut is square either way. */
    public PictureSelectionModel circleDimmedLayer(boolean circleDimmedLayer) {
        return this;
    }

    /** Picked images get a compressed JPEG copy (LocalMedia.getCompressPath). */
    public PictureSelectionModel compress(boolean compress) {
        this.compress = compress;
        return this;
    }

    /** Images under this many KB are not re-encoded; their own file is the compressed one. */
    public PictureSelectionModel minimumCompressSize(int kb) {
        this.minimumCompressSizeKb = kb;
        return this;
    }

    /** The host's picker shows its own previews. */
    public PictureSelectionModel previewImage(boolean enablePreview) {
        return this;
    }

    /**
     * Ignored here; in the library, this lets videos be played from its picker's list.
     */
    public PictureSelectionModel previewVideo(boolean enablePreview) {
        return this;
    }

    /** The host's picker lists GIFs with the other images. */
    public PictureSelectionModel isGif(boolean isGif) {
        return this;
    }

    PictureSelectionModel theme(int themeStyle) {
        this.themeStyle = themeStyle;
        return this;
    }

    public void forResult(int requestCode) {
        Intent intent;
        if (camera) {
            intent = new Intent(mimeType == PictureMimeType.TYPE_VIDEO
                    ? MediaStore.ACTION_VIDEO_CAPTURE : MediaStore.ACTION_IMAGE_CAPTURE);
        } else {
            intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            if (mimeType == PictureMimeType.TYPE_IMAGE) {
                intent.setType("image/*");
            } else if (mimeType == PictureMimeType.TYPE_VIDEO) {
                intent.setType("video/*");
            } else {
                intent.setType("*/*");
                intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*"});
            }
            // The system picker takes no upper count, so extra picks are only dropped later in
            // obtainMultipleResult, whereas the library's own picker stops the user at
            // maxSelectNum.
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxSelectNum > 1);
            intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true);
        }
        PictureSelector.pending = this;
        activity.startActivityForResult(intent, requestCode);
    }

    /** Full-screen pages of the picked images from position; a tap closes it. */
    public void openExternalPreview(int position, final List<LocalMedia> medias) {
        final Dialog dialog = themeStyle != 0 ? new Dialog(activity, themeStyle) : new Dialog(activity);
        FrameLayout root = new FrameLayout(activity);
        root.setBackgroundColor(Color.BLACK);
        ViewPager pager = new ViewPager(activity);
        pager.setId(View.generateViewId());
        root.addView(pager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        final TextView count = new TextView(activity);
        count.setTextColor(Color.WHITE);
        count.setPadding(0, 24, 0, 24);
        root.addView(count, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return medias.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int i) {
                LocalMedia media = medias.get(i);
                String path = media.isCompressed() && media.getCompressPath() != null
                        ? media.getCompressPath() : media.getPath();
                ImageView image = new ImageView(activity);
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                image.setImageBitmap(BitmapFactory.decodeFile(path));
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int i, Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                count.setText((i + 1) + "/" + medias.size());
            }
        });
        pager.setCurrentItem(position, false);
        count.setText((position + 1) + "/" + medias.size());
        dialog.setContentView(root);
        dialog.show();
        if (dialog.getWindow() != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }
}
