/*
 * Shows the image paths chosen for a new post in a RecyclerView, followed by an add tile while
 * fewer than addCount images are present. The tile is the row at position imgs.size(), and
 * getItemCount adds that row only below the limit. Tapping the tile reports the remaining count to
 * addImgListener. Tapping a delete icon removes the path from the stored list, updates the rows
 * and reports the index. setData stores the caller's list object, so the caller's list shrinks as
 * items are deleted.
 */
package com.zenrara.ijintui.jointdevelopment.dynamic.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.zenrara.ijintui.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 发布动态，选择图片
 */

public class PublishDynamicImgAdapter extends RecyclerView.Adapter<PublishDynamicImgAdapter.ImgHolder> {
    private Context context;
    private List<String> imgs;//图片
    onAddImgListener addImgListener;
    onItemClickListener itemClickListener;
    /**
     * Example: with 3 images there are 4 rows and the add tile asks for 6 more; at 9 images the
     * tile disappears.
     */
    int addCount = 9;//可添加图片的总个数
    private static final int ADD = 1;
    private static final int NORMAL = 2;


    public PublishDynamicImgAdapter(Context context,onAddImgListener addImgListener) {
        this.context = context;
        this.addImgListener = addImgListener;
        imgs = new ArrayList<>();
    }

    @NonNull
    @Override
    public ImgHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // A single layout is used for both view types; binding toggles its children.
        View view = LayoutInflater.from(context).inflate(R.layout.item_publish_dynamic_add_img,parent,false);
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
        if(getItemViewType(position)==ADD){
            holder.tvText.setVisibility(View.VISIBLE);
            holder.ivDelete.setVisibility(View.INVISIBLE);
            //先将+号的图片加载进去
            Glide.with(context)
                    .load(R.mipmap.add_img)
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(20)))
                    .into(holder.ivImg);
            holder.ivImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Remaining slots, for example 9 - 3 = 6.
                    addImgListener.addImg((addCount-imgs.size()));
                }
            });
        }else {
            holder.tvText.setVisibility(View.INVISIBLE);
            holder.ivDelete.setVisibility(View.VISIBLE);
            // Images get the same 20-pixel rounded corners as the add tile.
            Glide.with(context)
                    .load(imgs.get(position))
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(20)))
                    .into(holder.ivImg);
            holder.ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Taken at click time because deletions shift rows, which leaves the captured
                    // position out of date.
                    int index = holder.getAdapterPosition();

                    Log.i("yl--","position与index--:"+"position "+position+"--index--"+index);
                    //接口回调，index是当前点击图片的位置,索引
                    if( index != RecyclerView.NO_POSITION){
                        imgs.remove(index);
                        notifyItemRemoved(index);
                        // A full grid had no plus tile: it comes back at the end.
                        if (imgs.size() == addCount - 1) notifyItemInserted(imgs.size());
                        // Example: with 9 images, deleting index 4 leaves 8, so the add tile is
                        // inserted at position 8, and rows from 4 onward are rebound with their
                        // current positions.
                        notifyItemRangeChanged(index,imgs.size());
                    }
                    // Reported after the stored list has already lost the entry.
                    addImgListener.deleteImg(index);
                }
            });
            // Only rows bound after setOnItemClickListener get an item click handler.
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
        // Below the limit there is one extra row for the add tile.
        if(imgs.size()<addCount){
            return imgs.size()+1;
        }else {
            return imgs.size();
        }
    }

    //根据条件，加载，关系到是否是加号图片
    @Override
    public int getItemViewType(int position) {
        if(isShowAddImg(position)){
            return ADD;
        }
        return NORMAL;
    }

    /**
     * True only for the position equal to the list size, where the add tile sits.
     */
    private boolean isShowAddImg(int position){
        return imgs.size()==position;
    }

    public void setData(List<String> imgs){
        // Keeps the caller's list object and rebinds all rows.
        this.imgs = imgs;
        notifyDataSetChanged();
    }

    //加载图片
    class ImgHolder extends RecyclerView.ViewHolder {
        ImageView ivImg;
        ImageView ivDelete;
        TextView tvText;
        /**
         * Finds the image, delete icon and add-tile text in the row layout.
         */
        public ImgHolder(@NonNull View itemView) {
            super(itemView);
            ivImg = itemView.findViewById(R.id.iv_item_publish_img);
            ivDelete = itemView.findViewById(R.id.iv_item_publish_delete);
            tvText = itemView.findViewById(R.id.tv_item_publish_add_img_text);
        }
    }

    public void setOnAddImgListener(onAddImgListener addImgListener){
        this.addImgListener = addImgListener;

    }
    public void setOnItemClickListener(onItemClickListener itemClickListener){
        this.itemClickListener = itemClickListener;

    }

    /**
     * Callback to the hosting screen: addImg receives the remaining count, deleteImg the removed
     * index.
     */
    public interface onAddImgListener{
        void addImg(int count);
        void deleteImg(int position);
    }
    public interface onItemClickListener{
        void onItemClick(int position, View view);
    }
}
