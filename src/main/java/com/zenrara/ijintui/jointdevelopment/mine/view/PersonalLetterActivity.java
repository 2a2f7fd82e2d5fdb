/*
 * Shows a paged list of private messages under an optional ad banner, split between a presenter
 * and this view. initView hides the share icon, sets up the list and the load-more footer, then
 * initData creates the lists and asks the presenter for ads and for the first page of messages.
 * The presenter answers through getAdSuccess, getPersonalLetterSuccess or getPersonalLetterFail.
 * onLoadMore asks for further pages until the list holds totalSize items. curPage, showCount,
 * totalSize and messageBeans are shared between these callbacks, and item clicks read messageBeans
 * by position.
 */
package com.zenrara.ijintui.jointdevelopment.mine.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenrara.ijintui.R;
import com.zenrara.ijintui.jointdevelopment.base.BaseMvpActivity;
import com.zenrara.ijintui.jointdevelopment.home.model.GlideImageLoader;
import com.zenrara.ijintui.jointdevelopment.home.model.entity.AdListItem;
import com.zenrara.ijintui.jointdevelopment.home.view.WebViewActivity;
import com.zenrara.ijintui.jointdevelopment.home.view.otheruser.entity.MessageBean;
import com.zenrara.ijintui.jointdevelopment.mine.adapter.PersonalLetterAdapter;
import com.zenrara.ijintui.jointdevelopment.mine.contract.IPersonalLetterContract;
import com.zenrara.ijintui.jointdevelopment.mine.presenter.PersonalLetterPresenter;
import com.zenrara.ijintui.jointdevelopment.utils.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class PersonalLetterActivity extends BaseMvpActivity<IPersonalLetterContract.IPersonalLetterView, IPersonalLetterContract.IPersonalLetterPresenter>
        implements IPersonalLetterContract.IPersonalLetterView, OnLoadMoreListener {

    @BindView(R.id.rv_personal_letter)
    RecyclerView rv;
    @BindView(R.id.srl_personal_letter)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_toolbar_title_text)
    TextView tvTitle;
    @BindView(R.id.right)
    ImageView right;
    @BindView(R.id.banar)
    Banner bannerAd;

    private PersonalLetterAdapter adapter;
    /**
     * adUrls and adTitles are filled side by side in the order the ads arrive, so index i of each
     * belongs to the same banner page.
     */
    private List<String> adUrls;
    private List<String> adTitles;

    private List<MessageBean> messageBeans;

    /**
     * Page size sent with every message request; curPage counts from 1.
     */
    private int showCount=10;
    private int curPage=1;

    /**
     * Total number of messages reported with the last successful page; onLoadMore compares the
     * loaded count against it.
     */
    private int totalSize;

    @Override
    public IPersonalLetterContract.IPersonalLetterPresenter createPresenter() {
        return new PersonalLetterPresenter();
    }

    @Override
    protected int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_personal_letter;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText("个人私信");
        right.setImageResource(R.mipmap.task_share);
        // The share icon is given an image but hidden, so the toolbar shows only the title and the
        // back button.
        right.setVisibility(View.GONE);

        setView();
        initData();
    }

    private void initData() {
        adUrls=new ArrayList<>();
        adTitles=new ArrayList<>();
        messageBeans=new ArrayList<>();
        // Both requests start here; the first message page asks for page 1 with 10 items.
        presenter.getAdList("10");
        presenter.getMsgList(curPage,showCount);

    }
    private void setView() {
        // Only pulling up to load more is enabled; pull-to-refresh is off, and load-more is not
        // offered while the list does not fill the screen.
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setOnLoadMoreListener(this);
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PersonalLetterAdapter(R.layout.activity_private_letter_item_item,messageBeans);
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //每一项都聊天页面
                MessageBean messageBean=messageBeans.get(position);
                // Opens the conversation with the sender, passing the sender's uid and a display
                // name: the nickname, or the user name when the nickname is empty (nickname "" and
                // user name "abc" give "abc").
                Intent intent=new Intent(PersonalLetterActivity.this,LeaveMessageActivity.class);
                intent.putExtra("uid",messageBean.getSendUid());
                intent.putExtra("name",Utils.isEmpty(messageBean.getNickName())?messageBean.getUserName():messageBean.getNickName());
                startActivity(intent);
            }
        });

    }

    @OnClick({R.id.iv_toolbar_go_back,R.id.right})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.iv_toolbar_go_back:
                finish();
                break;
        }
    }

    @Override
    public void getAdSuccess(final List<AdListItem> data) {
        // With no ads the banner is hidden; otherwise both lists are cleared first, so a second
        // answer replaces the previous ads instead of adding to them.
        if (Utils.isEmpty(data)||data.size()==0){
            bannerAd.setVisibility(View.GONE);
        }else {
            bannerAd.setVisibility(View.VISIBLE);
            adUrls.clear();
            adTitles.clear();
            for(AdListItem adListItem:data){
                adUrls.add(adListItem.getImageUrl());
                adTitles.add(adListItem.getTitle());
            }
            bannerAd.setBannerStyle(5);
            //设置图片加载器
            bannerAd.setImageLoader(new GlideImageLoader());
            //设置图片集合
            bannerAd.setImages(adUrls);
            bannerAd.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    // The click position indexes data, the list the images were built from, so
                    // banner page n opens the link of the nth ad.
                    Intent intent=new Intent(context, WebViewActivity.class);
                    intent.putExtra("url",data.get(position).getLinkUrl());
                    context.startActivity(intent);
                }
            });
            bannerAd.setBannerTitles(adTitles);
            //设置轮播动画
            bannerAd.setBannerAnimation(Transformer.DepthPage);
            //是否自动轮播
            bannerAd.isAutoPlay(true);
            //设置轮播间隔时间
            bannerAd.setDelayTime(3000);
            //banner设置方法全部调用完毕时最后调用
            bannerAd.start();
        }

    }
    @Override
    public void getPersonalLetterSuccess(List<MessageBean> datas,int totalRow) {
        // The footer is released first, whatever the page holds, so the next pull can fire
        // onLoadMore again.
        refreshLayout.finishLoadMore();
        this.totalSize=totalRow;
        // An empty page leaves the list as it is. Page 1 replaces the old contents and later pages
        // append: with totalRow 25 and showCount 10, pages 1, 2 and 3 bring the list to 10, 20 and
        // 25 items.
        if (!Utils.isEmpty(datas)&&datas.size()!=0){
            if (curPage==1){
               messageBeans.clear();
            }
            if (!Utils.isEmpty(datas)&&datas.size()!=0){
                messageBeans.addAll(datas);
            }
            // Hands the updated list to the adapter so it redraws; item clicks later read
            // messageBeans at the same positions.
            adapter.setNewData(messageBeans);
        }
    }


    @Override
    public void getPersonalLetterFail() {
        // The page that did not come is asked for again by the next load-more.
        if (curPage > 1) curPage--;
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Once every reported message is loaded (25 of 25), the footer shows that nothing more is
        // left and no request is sent.
        if (messageBeans.size()<totalSize){
            // The counter moves forward before the request, so the call asks for the next page. The
            // footer keeps loading until the answer, so no further page is asked for meanwhile.
            curPage++;
            presenter.getMsgList(curPage,showCount);
        }else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public IPersonalLetterContract.IPersonalLetterView createView() {
        // The activity itself is the view the presenter reports back to.
        return this;
    }
}
