/*
 * Binds invited-user entries to rows showing avatar, registration date, nickname, level and
 * whether a WeChat account is bound.
 */
package com.zenrara.ijintui.jointdevelopment.mine.adapter;

import android.support.annotation.Nullable;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenrara.ijintui.R;
import com.zenrara.ijintui.jointdevelopment.mine.model.entity.InviteListItemBean;
import com.zenrara.ijintui.jointdevelopment.utils.TimeUtil;
import com.zenrara.ijintui.jointdevelopment.utils.Utils;
import com.zenrara.ijintui.view.CircleImageView;

import java.util.Date;
import java.util.List;

/**
 * 类描述：邀请列表
 **/
public class InviteAdapter extends BaseQuickAdapter<InviteListItemBean, BaseViewHolder> {
    public InviteAdapter(int layoutResId, @Nullable List<InviteListItemBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InviteListItemBean item) {
        // A value that Utils.isUrl rejects falls back to the default head image.
        if (Utils.isUrl(item.getUserHeadimg())) {
            Glide.with(mContext).load(item.getUserHeadimg())
                    .into((CircleImageView) helper.getView(R.id.userHeadImg));
        } else {
            Glide.with(mContext).load(R.drawable.icon_default_head_img)
                    .into((CircleImageView) helper.getView(R.id.userHeadImg));
        }

        // An empty registration time shows today's date instead; both branches format through
        // TimeUtil.setDateToYMD.
        if(Utils.isEmpty(item.getRegTime())){
            helper.setText(R.id.reg_date, TimeUtil.setDateToYMD(new Date(System.currentTimeMillis())));
        }else {
            helper.setText(R.id.reg_date, TimeUtil.setDateToYMD(new Date(item.getRegTime())));
        }
        helper.setText(R.id.nick_name,item.getNickName());
        // The level number is followed by the 级 suffix, e.g. level 3 shows 3级.
        helper.setText(R.id.level,item.getLevel()+"级");
        // Shows 是 when a WeChat openid exists and 否 when it is null or empty.
        helper.setText(R.id.weixin_bind,StringUtils.isEmpty(item.getWxOpenid())?"否":"是");
    }
}
