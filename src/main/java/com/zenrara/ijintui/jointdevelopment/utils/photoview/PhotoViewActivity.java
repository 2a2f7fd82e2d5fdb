/*
 * Full-screen photo viewer. onCreate reads the photos list, gives the ViewPager a PhotoAdapter
 * over it and keeps tvIndex in step through page changes. The adapter builds one ImageView per
 * page, has Glide load the photo into it, and removes the view when the pager drops the page.
 * photos is read by both the activity and the adapter and is never changed after onCreate.
 */
package com.zenrara.ijintui.jointdevelopment.utils.photoview;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zenrara.ijintui.R;

import java.util.ArrayList;

/**
 * 查看大图: pages through the photos given in the extra "photos" (ArrayList of URLs or paths),
 * with "n/total" under them. A tap on a photo closes the viewer.
 */
public class PhotoViewActivity extends AppCompatActivity {
    private ArrayList<String> photos;
    private TextView tvIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_view);
        photos = getIntent().getStringArrayListExtra("photos");
        if (photos == null) {
            // An empty list keeps getCount and showIndex working when the extra is missing, giving
            // an empty pager and 0/0.
            photos = new ArrayList<>();
        }
        ViewPager viewPager = findViewById(R.id.vp_photo_view);
        tvIndex = findViewById(R.id.tv_photo_view_index);
        viewPager.setAdapter(new PhotoAdapter());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
        // onPageSelected does not fire for the first page, so the counter is set once here.
        showIndex(0);
    }

    private void showIndex(int position) {
        if (photos.isEmpty()) {
            tvIndex.setText("0/0");
        } else {
            // position counts from 0, so the second of three photos shows 2/3.
            tvIndex.setText((position + 1) + "/" + photos.size());
        }
    }

    private class PhotoAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return photos.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the ImageView itself as the page key.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ImageView imageView = new ImageView(PhotoViewActivity.this);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            // PagerAdapter requires the page view to be added to the container here and removed
            // again in destroyItem.
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // Glide fills the view asynchronously from the URL or path string.
            Glide.with(PhotoViewActivity.this).load(photos.get(position)).into(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
