/*
 * Shows picked images in a list, followed by an "add" tile while fewer than addCount images are
 * held. Tapping the add tile asks onAddImgListener for as many images as there are free slots.
 * Tapping an image's delete icon removes it from mediaList, notifies the list and tells the
 * listener the removed index. Both kinds of item use one layout, and getItemViewType decides which
 * parts show. The list given to setData is shared with the caller and changed in place by
 * deletions.
 */
package com.zenrara.ijintui.jointdevelopment.information.adapter;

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
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class UploadPhotoAdpter extends RecyclerView.Adapter<UploadPhotoAdpter.ImgHolder> {
    /**
     * After setData this is the caller's own list, so deletions here remove items from that list
     * too.
     */
    private List<LocalMedia> mediaList;
    private Context context;

    /**
     * View type for the trailing add tile; NORMAL marks an image.
     */
    private static final int ADD = 1;
    private static final int NORMAL = 2;

    /**
     * addImgListener is called without a null check from both click handlers, so it must be set
     * before the user taps.
     */
    onAddImgListener addImgListener;
    onItemClickListener itemClickListener;

    /**
     * Most images the grid accepts; once mediaList holds this many, the add tile disappears.
     */
    int addCount = 9;

    public UploadPhotoAdpter(Context context, onAddImgListener addImgListener) {
        this.context = context;
        this.addImgListener = addImgListener;
        mediaList = new ArrayList<>();
    }

    @NonNull
    @Override
    public ImgHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // One layout serves both view types; onBindViewHolder switches the text and delete icon on
        // or off.
        View view = LayoutInflater.from(context).inflate(R.layout.item_publish_dynamic_add_img, viewGroup, false);
        return new ImgHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ImgHolder holder, final int position) {
        if (getItemViewType(position) == ADD) {
            holder.tvText.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE keeps the tile's layout the same size as the image tiles.
            holder.ivDelete.setVisibility(View.INVISIBLE);
            Glide.with(context)
                    .load(R.mipmap.add_img)
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(20)))
                    .into(holder.ivImg);

            holder.ivImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Requests only the free slots: with 3 images held, addImg receives 9 - 3 = 6.
                    // The tile exists only while the size is below 9, so the count is at least 1.
                    addImgListener.addImg(addCount - mediaList.size());
                }
            });

        } else {
            holder.tvText.setVisibility(View.INVISIBLE);
            holder.ivDelete.setVisibility(View.VISIBLE);
            Glide.with(context)
                    .load(mediaList.get(position).getCompressPath())
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(20)))
                    .into(holder.ivImg);

            holder.ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the position at click time because the captured position goes stale
                    // after earlier removals; after deleting item 0, the holder first bound at 2
                    // now reports 1.
                    int index = holder.getAdapterPosition();
                    Log.i("yl--", "position与index--:" + "position " + position + "--index--" + index);
                    // NO_POSITION means the holder is no longer laid out in the adapter, so
                    // nothing is removed in that case.
                    if (index != RecyclerView.NO_POSITION) {
                        mediaList.remove(index);
                        notifyItemRemoved(index);
                        // A full grid had no add tile: it comes back at the end.
                        if (mediaList.size() == addCount - 1) notifyItemInserted(mediaList.size());
                        // Rebinds the rows from index onward so the shifted holders show their new
                        // contents.
                        notifyItemRangeChanged(index, mediaList.size());
                    }
                    // Runs even when index is NO_POSITION, in which case the listener receives -1.
                    addImgListener.deleteImg(index);
                }
            });

            // The row click listener is attached only while binding, so setOnItemClickListener
            // affects only rows bound after it is called.
            if (itemClickListener != null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int index = holder.getAdapterPosition();
                        itemClickListener.onItemClick(index, v);
                    }
                });
            }
        }

    }

    @Override
    public int getItemCount() {
        // Adds one slot for the add tile while below the limit: 4 images give 5 items, and 9
        // images give 9.
        return mediaList.size() < addCount ? mediaList.size() + 1 : mediaList.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (isShowAddImg(position)) {
            return ADD;
        } else {
            return NORMAL;
        }
    }

    class ImgHolder extends RecyclerView.ViewHolder {
        ImageView ivImg;
        ImageView ivDelete;
        TextView tvText;

        ImgHolder(@NonNull View itemView) {
            super(itemView);
            ivImg = itemView.findViewById(R.id.iv_item_publish_img);
            ivDelete = itemView.findViewById(R.id.iv_item_publish_delete);
            tvText = itemView.findViewById(R.id.tv_item_publish_add_img_text);
        }
    }


    /**
     * True only for the slot just past the last image, which exists only while mediaList.size() is
     * below addCount.
     */
    private boolean isShowAddImg(int position) {
        return mediaList.size() == position;
    }

    public void setData(List<LocalMedia> list) {
        mediaList = list;
        // Rebinds every row, including whether the add tile is shown for the new size.
        notifyDataSetChanged();
    }

    public List<LocalMedia> getData() {
        // Returns the live list, not a copy, so it reflects every deletion.
        return mediaList;
    }


    public void setOnAddImgListener(onAddImgListener addImgListener) {
        this.addImgListener = addImgListener;
    }

    public void setOnItemClickListener(onItemClickListener itemClickListener){
        this.itemClickListener=itemClickListener;
    }



    /**
     * Callbacks for the add tile and the delete icon.
     */
    public interface onAddImgListener {
        /**
         * @param count 可添加的图片数
         */
        void addImg(int count);

        /**
         * @param position 删除图片的下标
         */
        void deleteImg(int position);
    }

    /**
     * Receives the adapter position of a tapped image, which can be NO_POSITION if the holder has
     * left the adapter.
     */
    public interface onItemClickListener{
        /**
         * @param position 点击位置
         */
        void onItemClick(int position,View view);
    }
}
