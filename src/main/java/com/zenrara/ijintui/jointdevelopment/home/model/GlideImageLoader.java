/*
 * Supplies the banner library with an image loader that loads each banner image through Glide and
 * rounds its corners.
 */
package com.zenrara.ijintui.jointdevelopment.home.model;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.youth.banner.loader.ImageLoader;

public class GlideImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // asBitmap decodes a single static bitmap. RoundedCorners(10) rounds the corners with a
        // 10-pixel radius. Glide.with(context) ties the request to the context's lifecycle.
        Glide.with(context).asBitmap().load(path).apply(RequestOptions.bitmapTransform(new RoundedCorners(10))).into(imageView);

    }
}
