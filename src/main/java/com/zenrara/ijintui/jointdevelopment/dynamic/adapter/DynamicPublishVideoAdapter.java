/*
 * Shows the videos chosen for a new post in a RecyclerView, with a trailing add tile while fewer
 * than addCount videos are present. getItemCount and getItemViewType decide together whether that
 * tile exists; when it does, it sits at position mediaList.size(). A tap on the tile asks
 * addImgListener for at most the remaining count. A tap on a delete icon removes the entry here,
 * refreshes the affected rows and then reports the index. setData keeps the caller's list object,
 * so removals made here show up in that list as well.
 */
package com.zenrara.ijintui.jointdevelopment.dynamic.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.zenrara.ijintui.R;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DateUtils;
import com.luck.picture.lib.tools.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 发布动态，选择视频
 */

public class DynamicPublishVideoAdapter extends RecyclerView.Adapter<DynamicPublishVideoAdapter.ImgHolder> {

    /**
     * View type of the trailing add tile; NORMAL marks a video entry.
     */
    private static final int ADD = 1;
    private static final int NORMAL = 2;
    /**
     * With a limit of one, the add tile shows only while the list is empty.
     */
    int addCount = 1;//可添加视频的总个数
    private Context context;
    private List<LocalMedia> mediaList;//视频集合
    onAddImgListener addImgListener;
    onItemClickListener itemClickListener;
    public DynamicPublishVideoAdapter(Context context, onAddImgListener addImgListener) {
        this.context = context;
        this.addImgListener = addImgListener;
        mediaList = new ArrayList<>();
    }

    @NonNull
    @Override
    public ImgHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // One layout serves both view types; onBindViewHolder switches the visibility of its
        // children instead.
        View view = LayoutInflater.from(context).inflate(R.layout.item_dynamic_publish_video, parent, false);
        ImgHolder holder = new ImgHolder(view);
        return holder;
    }

    /**
     * 列表加载时调用，添加位加载加号图片，并且绑定事件
     * @param holder
     * @param position
     */
    @Override
    public void onBindViewHolder(@NonNull ImgHolder holder, int position) {
        //判断，是否是添加状态（有添加、常规）
        if (getItemViewType(position) == ADD) {
            holder.tvText.setVisibility(View.VISIBLE);
            holder.ivDelete.setVisibility(View.INVISIBLE);
            holder.tvTime.setVisibility(View.GONE);
            //先将+号的图片加载进去
            Glide.with(context)
                    .load(R.mipmap.add_img)
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(20)))
                    .into(holder.ivImg);
            holder.ivImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Passes how many more may be picked: with addCount 1 and an empty list that
                    // is 1.
                    addImgListener.addImg((addCount - mediaList.size()));
                }
            });
        } else {
            // Here position is always below mediaList.size(), because only the position equal to
            // the size is the add tile.
            LocalMedia media = mediaList.get(position);
            String path = media.getPath();
            holder.tvText.setVisibility(View.GONE);
            holder.tvTime.setVisibility(View.VISIBLE);
            long duration = media.getDuration();
            holder.ivDelete.setVisibility(View.VISIBLE);
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.video_icon);
            // Puts the video icon drawable on the duration label before its text is set.
            StringUtils.modifyTextViewDrawable(holder.tvTime, drawable, 0);
            holder.tvTime.setText(DateUtils.timeParse(duration));
            //展示图片
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.color.bg)
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            Glide.with(holder.itemView.getContext())
                    .load(path)
                    .apply(options)
                    .into(holder.ivImg);

            holder.ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Read at click time instead of using the bound position, because earlier
                    // removals shift rows and the captured position can be stale.
                    int index = holder.getAdapterPosition();
                    Log.i("yl--","position与index--:"+"position "+position+"--index--"+index);
                    //接口回调，index是当前点击图片的位置,索引
                    if (index != RecyclerView.NO_POSITION) {
                        mediaList.remove(index);
                        notifyItemRemoved(index);
                        // A full list had no plus tile: it comes back at the end.
                        if (mediaList.size() == addCount - 1) notifyItemInserted(mediaList.size());
                        // Rebinds rows from index onward so their view types and handlers match
                        // the shifted positions. Example: deleting the only video at index 0
                        // leaves size 0, which equals addCount - 1, so the add tile is inserted at
                        // 0.
                        notifyItemRangeChanged(index, mediaList.size());
                    }
                    // The listener is called after the local list has already been shortened.
                    addImgListener.deleteImg(index);
                }
            });
            // Attached only if a listener was set before this row was bound; rows bound earlier
            // get no item click handler.
            if(itemClickListener!=null){
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int index = holder.getAdapterPosition();
                        itemClickListener.onItemClick(index,view);
                    }
                });
            }
        }
    }


    @Override
    public int getItemCount() {
        // Example: no videos gives 1 row (the add tile); one video gives 1 row and no add tile.
        if (mediaList.size() < addCount) {
            return mediaList.size() + 1;
        } else {
            return mediaList.size();
        }
    }

    //根据条件，加载，关系到是否是加号图片
    @Override
    public int getItemViewType(int position) {
        if (isShowAddImg(position)) {
            return ADD;
        }
        return NORMAL;
    }

    /**
     * True only for the position just past the last entry, which getItemCount includes only while
     * below the limit.
     */
    private boolean isShowAddImg(int position) {
        return mediaList.size() == position;
    }

    public void setData(List<LocalMedia> mediaList) {
        // Keeps the passed list itself, not a copy, and rebinds every row.
        this.mediaList = mediaList;
        notifyDataSetChanged();
    }

    /**
     * Returns the same list this adapter edits, so later deletions are visible in it.
     */
    public List<LocalMedia> getData() {
        return mediaList;
    }

    //加载图片
    class ImgHolder extends RecyclerView.ViewHolder {
        ImageView ivImg;
        ImageView ivDelete;
        TextView tvText;
        TextView tvTime;
        /**
         * Looks up the image, the delete icon, the add-tile text and the duration label in the row
         * layout.
         */
        public ImgHolder(@NonNull View itemView) {
            super(itemView);
            ivImg = itemView.findViewById(R.id.iv_item_publish_video_img);
            ivDelete = itemView.findViewById(R.id.iv_item_publish_video_delete);
            tvText = itemView.findViewById(R.id.tv_item_publish_add_video_text);
            tvTime = itemView.findViewById(R.id.tv_item_publish_video_time);
        }
    }

    public void setOnAddImgListener(onAddImgListener addImgListener) {
        this.addImgListener = addImgListener;

    }
    public void setOnItemClickListener(onItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;

    }

    /**
     * Callback to the hosting screen: addImg receives the number still allowed, deleteImg the
     * removed position.
     */
    public interface onAddImgListener {
        void addImg(int count);
        void deleteImg(int position);
    }
    public interface onItemClickListener{
        void onItemClick(int position, View view);
    }
}
