// Stand-in for youth Banner 1.4.x (com.youth.banner): only the members this app calls.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/** Puts one banner image (whatever object was given to setImages) into the page's ImageView. */
public abstract class ImageLoader {
    /**
     * The library's ImageLoader also implements ImageLoaderInterface and has createImageView,
     * which returns a new plain ImageView; this stub has only displayImage.
     */
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
