/*
 * Binds each followed-user entry to a list row. Article and fan counts fall back to "0" when
 * empty, the nickname is set only when present, and the avatar comes from its URL or from the
 * default head image. Clicks on the avatar and on the cancel-focus view are registered, so the
 * owner's child click listener can tell the two apart.
 */
package com.zenrara.ijintui.jointdevelopment.mine.adapter;

import android.support.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenrara.ijintui.R;
import com.zenrara.ijintui.jointdevelopment.mine.model.entity.FocusBean;
import com.zenrara.ijintui.jointdevelopment.utils.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * 类描述：关注我的用户列表
 **/
public class FocusMeAdapter extends BaseQuickAdapter<FocusBean, BaseViewHolder> {


    public FocusMeAdapter(int layoutResId, @Nullable List<FocusBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FocusBean item) {
        if (!Utils.isEmpty(item.getArticles())) {
            helper.setText(R.id.tv_item_focus_me_record, item.getArticles());
        } else {
            helper.setText(R.id.tv_item_focus_me_record, "0");
        }
        if (!Utils.isEmpty(item.getFans())) {
            helper.setText(R.id.tv_item_focus_me_fans, item.getFans());
        } else {
            helper.setText(R.id.tv_item_focus_me_fans, "0");
        }
        // Without an else branch, an empty nickname leaves whatever text the reused row last held.
        if (!Utils.isEmpty(item.getNickName())) {
            helper.setText(R.id.tv_item_focus_me_user_name, item.getNickName());
        }
        // Any value that Utils.isUrl rejects shows the bundled default image instead.
        if (Utils.isUrl(item.getUserHeadimg())) {
            Glide.with(mContext).load(item.getUserHeadimg())
                    .into((CircleImageView) helper.getView(R.id.civ_item_focus_me_photo));
        } else {
            Glide.with(mContext).load(R.drawable.icon_default_head_img)
                    .into((CircleImageView) helper.getView(R.id.civ_item_focus_me_photo));
        }
        helper.addOnClickListener(R.id.civ_item_focus_me_photo);
        helper.addOnClickListener(R.id.tv_item_focus_me_cancel_focus);
    }
}
