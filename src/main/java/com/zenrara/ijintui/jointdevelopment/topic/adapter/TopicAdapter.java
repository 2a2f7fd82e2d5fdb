/*
 * Renders the topic screen's three rows as a multi-type list in which each TopicItem's type picks
 * its layout. The banner row fills a Banner with ad items and shows the current ad's title and
 * date beneath it, adding a coloured "全文" link that opens WebViewActivity when the ad has a URL;
 * this caption is set for the first ad at bind time and again on each page selection. The
 * today's-topic and past-topic rows each build a nested RecyclerView with its own adapter and open
 * TopicDetailActivity on a tap, passing the topic id plus a pos of 1 or 2 to tell the rows apart.
 * Rows whose data is missing are hidden.
 */
package com.zenrara.ijintui.jointdevelopment.topic.adapter;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenrara.ijintui.R;
import com.zenrara.ijintui.jointdevelopment.home.model.entity.AdListItem;
import com.zenrara.ijintui.jointdevelopment.home.view.WebViewActivity;
import com.zenrara.ijintui.jointdevelopment.topic.model.entity.TopicItem;
import com.zenrara.ijintui.jointdevelopment.topic.model.entity.TopicResponseList;
import com.zenrara.ijintui.jointdevelopment.topic.view.TopicDetailActivity;
import com.zenrara.ijintui.jointdevelopment.utils.BannerUtil;
import com.zenrara.ijintui.jointdevelopment.utils.IClickableSpan;
import com.zenrara.ijintui.jointdevelopment.utils.StringFormatUtil;
import com.zenrara.ijintui.jointdevelopment.utils.Utils;
import com.youth.banner.Banner;

import java.text.SimpleDateFormat;
import java.util.List;

public class TopicAdapter extends BaseMultiItemQuickAdapter<TopicItem, BaseViewHolder> {

    /**
     * Maps each row type constant to its layout; the fragment gives its rows these constants
     * through setValue.
     */
    public TopicAdapter(List data) {
        super(data);
        addItemType(TopicItem.BANNEAR, R.layout.ffragment_topic_bannar);
        addItemType(TopicItem.SECOND, R.layout.ffragment_topic_second);
        addItemType(TopicItem.THIRD, R.layout.ffragment_topic_third);
    }

    @Override
    protected void convert(BaseViewHolder helper, TopicItem item) {
        // Switching on the holder's view type works because that type was chosen from the same
        // item's value.
        switch (helper.getItemViewType()) {
            case TopicItem.BANNEAR:
                /**
                 * banner
                 */

                CardView cardView = helper.getView(R.id.card_banar);

                // With no ads the whole card is hidden instead of showing an empty banner.
                if (item.getListItems() != null && item.getListItems().size() != 0) {
                    cardView.setVisibility(View.VISIBLE);
                    Banner banner = helper.getView(R.id.banner);
                    BannerUtil.setBanner(banner, item.getListItems(), mContext);
                    // The listener reads the row's ad list at selection time and rewrites the
                    // caption and date for the selected ad.
                    banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                        }

                        @Override
                        public void onPageSelected(int position) {
                            if (!Utils.isEmpty(((AdListItem) item.getListItems().get(position)).getLinkUrl())) {
                                // The title gets " 全文" appended and StringFormatUtil colours the
                                // "全文" part with colorOrangeHone; the clickable-span callback set
                                // below opens the ad's link under the "url" extra.
                                StringFormatUtil stringFormatUtil = new StringFormatUtil(mContext, String.format("%s 全文", ((AdListItem) item.getListItems().get(position)).getTitle()), "全文", R.color.colorOrangeHone).fillColor();
                                TextView testview = (TextView) helper.getView(R.id.content);
                                testview.setText(stringFormatUtil.getResult());
                                //必须设置 LinkMovementMethod，否则点击事件不会生效
                                testview.setMovementMethod(LinkMovementMethod.getInstance());
                                stringFormatUtil.setiClickableSpan(new IClickableSpan() {
                                    @Override
                                    public void onclick() {
                                        Intent intent = new Intent();
                                        intent.setClass(mContext, WebViewActivity.class);
                                        intent.putExtra("url", ((AdListItem) item.getListItems().get(position)).getLinkUrl());
                                        mContext.startActivity(intent);
                                    }
                                });
                            } else {
                                // Without a link the plain title is shown, with nothing clickable.
                                helper.setText(R.id.content, ((AdListItem) item.getListItems().get(position)).getTitle());
                            }

                            String startTime;
                            // A null start time gives an empty date; otherwise the millisecond
                            // value is formatted as yyyy-MM-dd.
                            if (((AdListItem) item.getListItems().get(position)).getStartTime() != null) {
                                startTime = TimeUtils.millis2String(((AdListItem) item.getListItems().get(position)).getStartTime().longValue(), new SimpleDateFormat("yyyy-MM-dd"));
                            } else {
                                startTime = "";
                            }
                            helper.setText(R.id.startTime, startTime);
                        }

                        @Override
                        public void onPageScrollStateChanged(int state) {

                        }
                    });
                    // Repeats the listener's caption logic for index 0, so the first ad's title
                    // and date show before any page change.
                    String linkUrl = ((AdListItem) item.getListItems().get(0)).getLinkUrl();
                    if (!Utils.isEmpty(linkUrl)) {
                        StringFormatUtil stringFormatUtil = new StringFormatUtil(mContext, String.format("%s 全文", ((AdListItem) item.getListItems().get(0)).getTitle()), "全文", R.color.colorOrangeHone).fillColor();
                        TextView testview = (TextView) helper.getView(R.id.content);
                        testview.setText(stringFormatUtil.getResult());
                        //必须设置 LinkMovementMethod，否则点击事件不会生效
                        testview.setMovementMethod(LinkMovementMethod.getInstance());
                        stringFormatUtil.setiClickableSpan(new IClickableSpan() {
                            @Override
                            public void onclick() {
                                Intent intent = new Intent();
                                intent.setClass(mContext, WebViewActivity.class);
                                intent.putExtra("url", linkUrl);
                                mContext.startActivity(intent);
                            }
                        });
                    } else {
                        helper.setText(R.id.content, ((AdListItem) item.getListItems().get(0)).getTitle());
                    }

                    String startTime;
                    if (((AdListItem) item.getListItems().get(0)).getStartTime() != null) {
                        startTime = TimeUtils.millis2String(((AdListItem) item.getListItems().get(0)).getStartTime().longValue(), new SimpleDateFormat("yyyy-MM-dd"));
                    } else {
                        startTime = "";
                    }
                    helper.setText(R.id.startTime, startTime);
                } else {
                    cardView.setVisibility(View.GONE);
                }
                break;
            case TopicItem.SECOND:
                /**
                 *今日话题
                 */

                if (item.getNowDayTopicResponse() != null) {
                    // setGone's flag means visible: true shows the card here, and false in the
                    // else branch removes it from layout.
                    helper.setGone(R.id.second_card, true);
                    // 创建StringFormatUtil对象
                    StringFormatUtil stringFormatUtil = new StringFormatUtil(mContext, String.format("%s 人正在参与", item.getNowDayTopicResponse().getTotal()), item.getNowDayTopicResponse().getTotal(), R.color.colorOrangeHone).fillColor();
                    helper.setText(R.id.joinin, stringFormatUtil.getResult());
                    // The nested list, layout manager and adapter are rebuilt on every bind, so
                    // the fragment's notifyItemChanged(1) shows fresh data.
                    RecyclerView recyclerView = helper.getView(R.id.recycler);
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
                    recyclerView.setLayoutManager(linearLayoutManager);
                    TopicItemSecondAdapter topicItemSecondAdapter = new TopicItemSecondAdapter(R.layout.ffragment_topic_second_item);
                    recyclerView.setAdapter(topicItemSecondAdapter);
                    topicItemSecondAdapter.setNewData(item.getNowDayTopicResponse().getList());
                    topicItemSecondAdapter.setOnItemClickListener((adapter, view, position) -> {
                        // pos 1 tells the detail screen the tap came from today's topics; position
                        // indexes the same list given to setNewData.
                        setInten(((TopicResponseList) item.getNowDayTopicResponse().getList().get(position)).getTopicEntity().getTopicId(), 1);
                    });
                } else {
                    helper.setGone(R.id.second_card, false);
                }

                break;
            case TopicItem.THIRD:
                /**
                 * 往日话题
                 */

                if (!TextUtils.isEmpty(item.getTotol())) {
                    StringFormatUtil stringFormatUtil = new StringFormatUtil(mContext, String.format("%s人已参与", item.getTotol()), item.getTotol(), R.color.colorOrangeHone).fillColor();
                    helper.setText(R.id.back_join, stringFormatUtil.getResult());
                }

                // Only a null list hides the card; the fragment sets this list only from non-empty
                // pages.
                if (item.getList() != null) {
                    helper.setGone(R.id.card_view, true);
                    RecyclerView recyclerView = helper.getView(R.id.recycler1);
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
                    recyclerView.setLayoutManager(linearLayoutManager);
                    TopicItemThirdAdapter topicItemThirdAdapter = new TopicItemThirdAdapter(R.layout.ffragment_topic_third_item);
                    recyclerView.setAdapter(topicItemThirdAdapter);
                    topicItemThirdAdapter.setNewData(item.getList());
                    topicItemThirdAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            // pos 2 marks a tap from the past-topics row; position indexes
                            // item.getList(), the list passed to setNewData.
                            setInten(((TopicResponseList) item.getList().get(position)).getTopicEntity().getTopicId(), 2);
                        }
                    });
                } else {
                    helper.setGone(R.id.card_view, false);
                }


                break;
            default:
                break;
        }
    }

    /**
     * Builds an explicit intent for TopicDetailActivity carrying the topic id under "topicId" and
     * the source row under "pos".
     */
    private void setInten(String id, int intenType) {
        Intent intent = new Intent();
        intent.putExtra("topicId", id);
        intent.putExtra("pos", intenType);
        intent.setClass(mContext, TopicDetailActivity.class);
        mContext.startActivity(intent);
    }
}
