/*
 * Fills a banner view from a list of ad items and starts it. Image URLs and titles are copied into
 * two lists in the same order as the data, so banner position i maps back to data.get(i). A click
 * on position i opens WebViewActivity with that item's link under the "url" extra. The banner then
 * uses a depth-page animation and auto-plays with a 3000 ms delay, that is every 3 seconds.
 */
package com.zenrara.ijintui.jointdevelopment.utils;

import android.content.Context;
import android.content.Intent;

import com.zenrara.ijintui.jointdevelopment.home.model.GlideImageLoader;
import com.zenrara.ijintui.jointdevelopment.home.model.entity.AdListItem;
import com.zenrara.ijintui.jointdevelopment.home.view.WebViewActivity;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class BannerUtil {
    public static void setBanner(Banner banner, List<AdListItem> data , Context context){
        banner.setBannerStyle(5);
        banner.setImageLoader(new GlideImageLoader());
        List<String> adImgs = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        // An empty data list gives the banner empty image and title lists.
        for (AdListItem adListItem : data) {
            adImgs.add(adListItem.getImageUrl());
            titles.add(adListItem.getTitle());
        }
        banner.setBannerTitles(titles);
        // The listener keeps a reference to the data list, so the link opened is read from that
        // list at click time.
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("url",data.get(position).getLinkUrl());
                context.startActivity(intent);
            }
        });
        banner.setImages(adImgs);
        banner.setBannerAnimation(Transformer.DepthPage);
        banner.isAutoPlay(true);
        banner.setDelayTime(3000);
        // start() runs last so that it uses the images, titles and settings applied above.
        banner.start();
    }
}
