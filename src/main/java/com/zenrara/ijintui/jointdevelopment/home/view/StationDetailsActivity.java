/*
 * Shows one station page: a header with an ad banner, a station card, a seat ("占位") button and
 * category tabs, above a paged list of articles. initView reads the station id from the Intent,
 * builds the adapter and header, and asks the presenter for categories, ads and station details.
 * The answers are handled in the IStationDetailsContract.View methods below. The first article
 * page is requested only once the category list has been handled. The chosen category (cateId) and
 * the page number are shared state, used by tab switches, pull-to-refresh, likes and load-more.
 * Video playback stops on pause, and full-screen video is set to portrait on resume.
 */
package com.zenrara.ijintui.jointdevelopment.home.view;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenrara.ijintui.R;
import com.zenrara.ijintui.jointdevelopment.base.BaseMvpActivity;
import com.zenrara.ijintui.jointdevelopment.dynamic.DynamicDetailActivity;
import com.zenrara.ijintui.jointdevelopment.dynamic.DynamicReportActivity;
import com.zenrara.ijintui.jointdevelopment.home.adapter.StationDetailsAdapter;
import com.zenrara.ijintui.jointdevelopment.home.contract.IStationDetailsContract;
import com.zenrara.ijintui.jointdevelopment.home.model.GlideImageLoader;
import com.zenrara.ijintui.jointdevelopment.home.model.entity.AdListItem;
import com.zenrara.ijintui.jointdevelopment.home.model.entity.ArticleTopListItemResponse;
import com.zenrara.ijintui.jointdevelopment.home.model.entity.ArticleTopListResponse;
import com.zenrara.ijintui.jointdevelopment.home.model.entity.StationCateListItem;
import com.zenrara.ijintui.jointdevelopment.home.presenter.StationDetailsPresenter;
import com.zenrara.ijintui.jointdevelopment.mine.model.entity.MyStationItem;
import com.zenrara.ijintui.jointdevelopment.utils.CommonMethod;
import com.zenrara.ijintui.jointdevelopment.utils.DoGiveLike;
import com.zenrara.ijintui.jointdevelopment.utils.DynamicListChildJump;
import com.zenrara.ijintui.jointdevelopment.utils.LoginUtil;
import com.zenrara.ijintui.jointdevelopment.utils.StringFormatUtil;
import com.zenrara.ijintui.jointdevelopment.utils.record.PlayVoiceUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 专区中的具体某个专区
 */
public class StationDetailsActivity extends BaseMvpActivity<IStationDetailsContract.View, IStationDetailsContract.Presenter> implements IStationDetailsContract.View, BaseQuickAdapter.RequestLoadMoreListener{

    @BindView(R.id.tv_toolbar_title_text)
    TextView tv_toolbar_title_text;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    private StationDetailsAdapter stationDetailsAdapter;
    @BindView(R.id.refresh_station_detail)
    SmartRefreshLayout refreshLayout;
    private View view;
    /**
     * Station id from the Intent extra "id"; every presenter request in this class is keyed by it.
     */
    String id;
    /**
     * Category of the articles now listed. It stays null when the station has no categories, and
     * refresh, likes and load-more reuse it.
     */
    String cateId;
    Banner banner;
    TextView name;
    CardView first_card;
    ImageView image;
    TextView content;
    TextView seatCount;
    TabLayout tableLayout;
    TextView tvFocusStation;
    /**
     * Local copy of the seat state. It is set from the station detail and flipped on each
     * successful focusStation call.
     */
    private boolean isFocus;
    /**
     * Page number of the article list, starting at 1. It is reset to 1 before every full reload
     * and incremented by onLoadMoreRequested.
     */
    int page =1;

    @Override
    protected void initView(Bundle savedInstanceState) {
        id = getIntent().getStringExtra("id");
        // Without an id nothing is requested and the list gets no adapter, so the screen stays
        // empty.
        if(TextUtils.isEmpty(id)){
            return;
        }
        // Categories come first because the first article request is issued from
        // successStationCateList, which decides the cateId to use.
        presenter.getStationCateList(id);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        //设置适配器
        stationDetailsAdapter = new StationDetailsAdapter(R.layout.fragment_home_list);

        // The header is inflated without a parent and added to the adapter, so it scrolls with the
        // list as its top row.
        view = LayoutInflater.from(this).inflate(R.layout.activity_station_details_head, null);
        stationDetailsAdapter.addHeaderView(view);

        banner=view.findViewById(R.id.banar);
        name=view.findViewById(R.id.name);
        first_card=view.findViewById(R.id.first_card);
        image=view.findViewById(R.id.image);
        content=view.findViewById(R.id.content);
        seatCount=view.findViewById(R.id.seatCount);
        tableLayout=view.findViewById(R.id.tl_tab);
        tvFocusStation = view.findViewById(R.id.duihuan);
        tvFocusStation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taking a seat needs a logged-in user; otherwise the login screen opens and no
                // request is sent.
                if (LoginUtil.isLogin()) {
                    presenter.focusStation(id);
                } else {
                    LoginUtil.goToLogin(StationDetailsActivity.this);
                }
            }
        });

        recyclerView.setAdapter(stationDetailsAdapter);
        // Paging is driven by the adapter, which calls onLoadMoreRequested as the list nears its
        // end.
        stationDetailsAdapter.setOnLoadMoreListener(this, recyclerView);
        //获取轮播图
        presenter.getAdList(id);
        //专区详情
        presenter.getStationDetail(id);

        StationDetailsActivity context = this;
        stationDetailsAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent();
            ArticleTopListItemResponse item = (ArticleTopListItemResponse) adapter.getItem(position);
            intent.setClass(context, DynamicDetailActivity.class);
            intent.putExtra("dynamicId", item.getArticleBO().getArticleId());
            context.startActivity(intent);
        });

        stationDetailsAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            Intent intent = new Intent();
            ImageView imageViewAnim;
            ArticleTopListItemResponse item = (ArticleTopListItemResponse) adapter.getItem(position);
            switch (view.getId()) {
                case R.id.level:
                    //点击达人等级
                    DynamicListChildJump.goMemberLevel(context, item.getArticleBO().getUid());
                    break;
                case R.id.likes:
                    //点赞
                    context.showProgress("数据请求...");
                    // isZan == 1 tells giveLike whether the article is already liked. On success
                    // the progress dialog is hidden and page 1 of the current category is
                    // reloaded, so the list is replaced with fresh counts.
                    CommonMethod.giveLike(item.getArticleBO().getArticleId(), item.getIsZan() == 1, context, new CommonMethod.IGiveLikeCallback() {
                        @Override
                        public void giveLikeSuccessCallback() {
                            context.hideQuickDialog();
                            page = 1;
                            presenter.getArticleByStationId(id, cateId, page, 20);
                        }
                    });
                    break;
                case R.id.photo_image:
                    //其他用户页面
                    intent.setClass(StationDetailsActivity.this.context, OtherUserPageActivity.class);
                    intent.putExtra("uid", item.getArticleBO().getUid());
                    context.startActivity(intent);
                    break;
                case R.id.report:
                    //举报
                    intent.putExtra("dynamicId", item.getArticleBO().getArticleId());
                    intent.setClass(context, DynamicReportActivity.class);
                    context.startActivity(intent);
                    break;
                case R.id.ll_my_dynamic_play_voice_item:
                    //播放语音
                    imageViewAnim = view.findViewById(R.id.iv_my_dynamic_voice_icon);
                    // Plays the article's audio, passing the row's voice icon view along with the
                    // URL.
                    PlayVoiceUtil.playVoice(item.getArticleBO().getAudioUrl(), imageViewAnim);
                    break;
                case R.id.stationName:
                    //点击专区名称
                    intent.setClass(StationDetailsActivity.this.context, StationDetailsActivity.class);
                    intent.putExtra("id", item.getArticleBO().getStationId());
                    startActivity(intent);
                    break;
                default:
            }
        });

        // The refresh layout only handles pull-to-refresh; paging is done by the adapter's
        // load-more.
        refreshLayout.setEnableLoadMore(false);//是否启用上拉加载功能
        refreshLayout.setEnableRefresh(true);//是否启用下拉刷新功能
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                presenter.getAdList(id);
                //专区详情
                presenter.getStationDetail(id);
                // Clearing the list and resetting page before the request makes ArticleByStationId
                // replace the data rather than append to it.
                stationDetailsAdapter.getData().clear();
                stationDetailsAdapter.notifyDataSetChanged();
                page = 1;
                presenter.getArticleByStationId(id, cateId, page, 20);
                // The spinner closes at once, without waiting for the requests to answer.
                refreshlayout.finishRefresh();
            }
        });
    }

    //赞一个
    private void giveLike(String id) {
        DoGiveLike.giveLike(id, this, new DoGiveLike.IGiveLikeCallback() {
            @Override
            public void giveLikeSuccess() {
                page = 1;
                presenter.getArticleByStationId(StationDetailsActivity.this.id, cateId, page, 20);
            }
        });
    }

    @Override
    public IStationDetailsContract.Presenter createPresenter() {
        return new StationDetailsPresenter();
    }

    @OnClick({R.id.iv_toolbar_go_back})
    public void onClick(View view) {
        getResources().getDrawable(R.mipmap.detalls_line);
        switch (view.getId()){
            case R.id.iv_toolbar_go_back:
                finish();
                break;
        }

    }

    @Override
    public void successAdList(List<AdListItem> listItems) {
        // With no ads the banner is hidden entirely.
        if(listItems == null || listItems.size() == 0){
            banner.setVisibility(View.GONE);
        }else {
            banner.setVisibility(View.VISIBLE);
            banner.setBannerStyle(5);
            //设置其他样式，如标题等
            banner.setImageLoader(new GlideImageLoader());
            //设置图片集合
            List<String> listImagerUrls = new ArrayList<>();
            List<String> titleList = new ArrayList<>();
            for(AdListItem adListItem: listItems){
                listImagerUrls.add(adListItem.getImageUrl());
                titleList.add(adListItem.getTitle());
            }
            banner.setImages(listImagerUrls);
            banner.setBannerTitles(titleList);
            //设置点击事件
            banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    Intent intent=new Intent(StationDetailsActivity.this, WebViewActivity.class);
                    intent.putExtra("url", listItems.get(position).getLinkUrl());
                    startActivity(intent);
                }
            });
            banner.setBannerAnimation(Transformer.DepthPage);
            //是否自动轮播
            banner.isAutoPlay(true);
            // Slides change every 3000 ms.
            banner.setDelayTime(3000);
            banner.start();
        }
    }

    @Override
    public void successStationCateList(List<StationCateListItem> listItems) {
        // With no categories the tabs are hidden, and articles for the whole station are loaded
        // with a null category.
        if(listItems == null || listItems.size() ==0){
            tableLayout.setVisibility(View.GONE);
            presenter.getArticleByStationId(id,null, page, 20);
        }else {
            tableLayout.setVisibility(View.VISIBLE);
            //添加监听--》点击table切换
            tableLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    cateId = listItems.get(tab.getPosition()).getCateId();
                    stationDetailsAdapter.getData().clear();
                    stationDetailsAdapter.notifyDataSetChanged();
                    page = 1;
                    presenter.getArticleByStationId(id, listItems.get(tab.getPosition()).getCateId(), page, 20);
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
            //设置多个table栏
            for(StationCateListItem stationCateListItem : listItems){
                tableLayout.addTab(tableLayout.newTab().setText(stationCateListItem.getCateName()));
            }
            // Up to five tabs share the bar's width and more of them scroll. For example, 3
            // categories sit fixed, while 8 scroll.
            if (listItems.size() <= 5) {
                tableLayout.setTabMode(TabLayout.MODE_FIXED);
            } else {
                tableLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
            }

            //默认加载第一个分类
            cateId = listItems.get(0).getCateId();
            presenter.getArticleByStationId(id, listItems.get(0).getCateId(), page, 20);
        }
    }

    @Override
    public void successStationDetail(MyStationItem myStationItem) {
        // Without details the station card is hidden, and the toolbar title and seat button keep
        // their layout values.
        if(myStationItem == null){
            first_card.setVisibility(View.GONE);
            return;
        }
        tv_toolbar_title_text.setText(myStationItem.getName());
        Glide.with(this).load(myStationItem.getImg()).into(image);
        //名称
        name.setText(myStationItem.getName());
        //描述
        content.setText(myStationItem.getDescription());
        //已占人数
        StringFormatUtil stringFormatUtil = new StringFormatUtil(this, String.format("已有 %s 人在这里占位", myStationItem.getSeatCount()),
                myStationItem.getSeatCount(), R.color.colorOrangeHone).fillColor();
        seatCount.setText(stringFormatUtil.getResult());
        //判断是否已占位--》true-已占位 false-未占位
        isFocus = myStationItem.isSeat();
        if(myStationItem.isSeat()){
            tvFocusStation.setText("已占位");
            tvFocusStation.setBackgroundResource(R.mipmap.station_seize_a_seat);
            tvFocusStation.setTextColor(getResources().getColor(R.color.white));
        }else {
            tvFocusStation.setText("占位");
            tvFocusStation.setBackgroundResource(R.drawable.shape_station_off);
            tvFocusStation.setTextColor(getResources().getColor(R.color.colorOrangeHone));
        }

    }

    @Override
    public void ArticleByStationId(ArticleTopListResponse articleTopListResponse) {
        // A missing or empty page ends load-more, so the adapter stops asking for more.
        if(articleTopListResponse == null || articleTopListResponse.getList() == null || articleTopListResponse.getList().size() == 0){
            stationDetailsAdapter.loadMoreEnd();
            return;
        }
        // Page 1 replaces the data and later pages append. For example, page 3 adds its items
        // after those of pages 1 and 2.
        if (page == 1) {
            stationDetailsAdapter.setNewData(articleTopListResponse.getList());
        } else {
            stationDetailsAdapter.addData(articleTopListResponse.getList());
        }
        //判断是否有下一页
        if (articleTopListResponse.isLastPage()) {
            stationDetailsAdapter.loadMoreEnd();
        } else {
            stationDetailsAdapter.loadMoreComplete();
        }
    }

    @Override
    public void focusStationSuccess() {
        // The success callback carries no state, so the button is toggled from isFocus. Seated
        // becomes "占位" with the orange outline style, and unseated becomes "已占位" with the filled
        // background.
        if(isFocus){
            tvFocusStation.setText("占位");
            tvFocusStation.setBackgroundResource(R.drawable.shape_station_off);
            tvFocusStation.setTextColor(getResources().getColor(R.color.colorOrangeHone));
            isFocus = false;
        }else {
            tvFocusStation.setText("已占位");
            tvFocusStation.setBackgroundResource(R.mipmap.station_seize_a_seat);
            tvFocusStation.setTextColor(getResources().getColor(R.color.white));
            isFocus = true;
        }
    }

    @Override
    public void onBackPressed() {
        //重写实体返回键
        //判断返回事件
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        //暂停并重置所有视频
        Jzvd.releaseAllVideos();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //全屏播放时使用竖屏方向
        Jzvd.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }

    @Override
    public void onLoadMoreRequested() {
        Log.i("yl--", "加载更多--presenter--: "+presenter);
        // The page is advanced before the request, and the request keeps the current cateId. For
        // example, after page 1 the first load-more asks for page 2 of the selected category, 20
        // items per page.
        page++;
        if(presenter != null){
            presenter.getArticleByStationId(id, cateId, page, 20);
        }
    }


    @Override
    public IStationDetailsContract.View createView() {
        return this;
    }

    @Override
    protected int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_station_details;
    }
}
