/*
 * Runs a screen for composing an image-and-text post, where the user types text, picks gallery
 * images and, for station posts, also picks a station, a category, pin days and an external link.
 * Tapping publish validates the input and shows a progress dialog. With no images it submits at
 * once; otherwise it fetches an upload token, uploads the picked paths one after another, builds a
 * URL from each returned key, and submits after the last upload. The presenter supplies the
 * station list and reports the publish outcome through the view callbacks. pics drives the grid
 * and the uploads, medias drives previews, and urls collects upload results and is cleared on
 * upload or publish failure.
 */
package com.zenrara.ijintui.jointdevelopment.dynamic;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import base.project.baseproject.utils.T;
import butterknife.BindView;
import butterknife.OnClick;

import com.zenrara.ijintui.R;
import com.zenrara.ijintui.jointdevelopment.base.BaseMvpActivity;
import com.zenrara.ijintui.jointdevelopment.constants.Constants;
import com.zenrara.ijintui.jointdevelopment.dynamic.adapter.PublishDynamicImgAdapter;
import com.zenrara.ijintui.jointdevelopment.dynamic.common.CategoryDialogUtil;
import com.zenrara.ijintui.jointdevelopment.dynamic.contract.IDynamicPublishContract;
import com.zenrara.ijintui.jointdevelopment.dynamic.presenter.DynamicPublishPresenter;
import com.zenrara.ijintui.jointdevelopment.home.view.StationDetailsActivity;
import com.zenrara.ijintui.jointdevelopment.http.service.entity.StationBean;
import com.zenrara.ijintui.jointdevelopment.http.service.entity.StationCateBean;
import com.zenrara.ijintui.jointdevelopment.http.service.entity.base.BaseBean;
import com.zenrara.ijintui.jointdevelopment.utils.CommonMethod;
import com.zenrara.ijintui.jointdevelopment.utils.QiNiuUtil;
import com.zenrara.ijintui.jointdevelopment.utils.Utils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.permissions.RxPermissions;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述：图文动态发布
 */

public class DynamicPublishImgTextActivity extends BaseMvpActivity<IDynamicPublishContract.IDynamicPublishView, IDynamicPublishContract.IDynamicPublishPresenter> implements IDynamicPublishContract.IDynamicPublishView {
    @BindView(R.id.rv_publish_img_text)
    RecyclerView recyclerView;
    @BindView(R.id.et_publish_img_text_top)
    EditText etTopDay;
    @BindView(R.id.ll_publish_img_text_top_item)
    LinearLayout llTopItem;
    @BindView(R.id.tv_publish_top_cost)
    TextView tvTopCost;
    @BindView(R.id.tv_publish_img_text_station_text)
    TextView tvStationText;
    @BindView(R.id.tv_publish_img_text_cate_text)
    TextView tvCateText;
    @BindView(R.id.ll_publish_img_text_cate_item)
    LinearLayout llCateItem;
    @BindView(R.id.tv_publish_img_text_cost)
    TextView tvCost;
    @BindView(R.id.et_publish_img_text_content)
    EditText etContent;
    @BindView(R.id.tv_publish_img_text_content_count)
    TextView tvInputCount;
    @BindView(R.id.ll_publish_img_text_url_item)
    LinearLayout llUrlItem;
    @BindView(R.id.et_publish_img_text_url)
    EditText etUrl;
    @BindView(R.id.ll_publish_cate_layout)
    LinearLayout llCateLayout;
    @BindView(R.id.ll_publish_cost_desc_layout)
    LinearLayout llCostDescLayout;
    @BindView(R.id.ll_publish_img_text_cost_item)
    LinearLayout llCostItem;

    //七牛
    UploadManager uploadManager;

    /**
     * Grid adapter over pics; it reports add, delete and item taps back through the listeners set
     * in setRecyclerView.
     */
    private PublishDynamicImgAdapter adapter;

    /**
     * Station list from the presenter, handed to the category dialog; each load replaces its
     * contents.
     */
    List<StationBean> stations;
    List<StationCateBean> cateBeans;
    /**
     * Local file paths of picked images in pick order; shown in the grid and uploaded index by
     * index.
     */
    List<String> pics;
    /**
     * Picked media items in the same order as pics, so a grid position can open the matching
     * full-screen preview.
     */
    private List<LocalMedia> medias;
    /**
     * Remote image URLs in upload order, built as uploads succeed and joined into one string when
     * publishing.
     */
    private List<String> urls;


    private String cateId;//分类id
    private String title;//正文
    private String qiNiuToken;//七牛token
    private String urlAdd;//外链地址
    /**
     * Pin flag copied from the chosen station and sent as text for station posts; types 2 and 3
     * send "0" instead.
     */
    private int isTop;//是否置顶
    private String stationId;
    /**
     * Per-day pin price from the chosen station, multiplied by the typed day count for the cost
     * shown.
     */
    private String topTicket;//置顶积分

    /**
     * Price of the chosen station; empty or "0" hides the cost, link, cost description and pin
     * rows.
     */
    private String ticket = "";//车站积分价格

    /**
     * 1 is a station post with station and category selection; 2 and 3 hide those rows and skip
     * the station checks.
     */
    private int postType = 1;//发布类型

    /**
     * Sent as the second publish argument when postType is 2.
     */
    private String topicId;

    @Override
    public IDynamicPublishContract.IDynamicPublishPresenter createPresenter() {
        return new DynamicPublishPresenter();
    }

    @Override
    public IDynamicPublishContract.IDynamicPublishView createView() {
        return this;
    }

    @Override
    protected int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_dynamic_publish_img_text;
    }

    @Override
    protected void initView(Bundle savedInstanceView) {
        initData();
    }

    private void initData() {
        // Read before any view setup because the visibility branches below depend on it; a missing
        // extra means a station post.
        postType = getIntent().getIntExtra("postType", 1);
        topicId = getIntent().getStringExtra("topicId");

        // Only 1, 2 and 3 change visibility here; any other value leaves the rows as the layout
        // declares them.
        if (postType == 1) {//车站
            llCateLayout.setVisibility(View.VISIBLE);
        } else if (postType == 2
                || postType == 3) {
            llCateLayout.setVisibility(View.GONE);
            llCostDescLayout.setVisibility(View.GONE);
            llUrlItem.setVisibility(View.GONE);
            llTopItem.setVisibility(View.GONE);
        }
        // The lists are created before the station request and the grid setup, because
        // getStationSuccess and the adapter use them.
        stations = new ArrayList<>();
        cateBeans = new ArrayList<>();
        urls = new ArrayList<>();
        medias = new ArrayList<>();
        pics = new ArrayList<>();
        presenter.getStationList();
        initView();
        // 初始化七牛上传工具
        uploadManager = QiNiuUtil.newUploadManager();
        //删除可能存储的照片缓存
        RxPermissions permissions = new RxPermissions(this);
        // Asks for storage write permission. If it is granted, the picture library's cache
        // directory is cleared; if not, a toast is shown. Errors and completion are ignored.
        permissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onNext(@NonNull Boolean aBoolean) {
                        if (aBoolean) {
                            PictureFileUtils.deleteCacheDirFile(DynamicPublishImgTextActivity.this);
                        } else {
                            Toast.makeText(DynamicPublishImgTextActivity.this,
                                    getString(R.string.picture_jurisdiction), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    @Override
    public void getStationSuccess(List<StationBean> stationBeans) {
        // Clearing first makes a repeated load replace the list the category dialog reads instead
        // of appending to it.
        if (stations.size() != 0) {
            stations.clear();
        }
        stations.addAll(stationBeans);
    }

    /**
     * Opens the station's details only when a station was chosen, which is the station-post case;
     * the screen closes either way.
     */
    @Override
    public void publishSuccess(BaseBean baseBean) {
        T.show("发布成功");
        hideQuickDialog();
        if (!Utils.isEmpty(stationId)) {//不为空转跳到车站详情
            Intent intent = new Intent(this, StationDetailsActivity.class);
            intent.putExtra("id", stationId);
            startActivity(intent);
        }
        finish();
    }

    /**
     * Clearing urls lets the next publish upload every image again without keeping URLs from the
     * failed attempt.
     */
    @Override
    public void publishFail(String msg) {
        T.show(msg);
        urls.clear();
        hideQuickDialog();
    }

    private void initView() {
        setRecyclerView();
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String str = s.toString();
                // Shows how many characters remain out of 200, e.g. 150 typed characters show 50.
                tvInputCount.setText(String.valueOf(200 - str.length()));
            }
        });

        etTopDay.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String str = etTopDay.getText().toString();
                // Shows 0 until both a pin price and a day count are present; clearing the day
                // field elsewhere also resets it to 0 here.
                if (Utils.isEmpty(topTicket) || Utils.isEmpty(str)) {
                    tvTopCost.setText("0");
                } else {
                    // Both strings are parsed as decimals of any length, e.g. price "5" and 3 days show 15.
                    tvTopCost.setText(new BigDecimal(topTicket).multiply(new BigDecimal(str)).toPlainString());
                }
            }
        });
    }

    private void setRecyclerView() {
        // The value the adapter passes to addImg becomes the gallery's maximum selection count.
        adapter = new PublishDynamicImgAdapter(this, new PublishDynamicImgAdapter.onAddImgListener() {
            @Override
            public void addImg(int position) {
                PictureSelector.create(DynamicPublishImgTextActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(position)// 最大图片选择数量
                        .previewImage(true)// 是否可预览图片
                        .isGif(true)// 是否显示gif图片
                        .compress(false)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
            }

            @Override
            public void deleteImg(int position) {
                try {
                    // medias and urls are removed at the same position to keep them aligned with
                    // the grid (urls is empty until publish); any exception is only logged.
                    medias.remove(position);
                    urls.remove(position);
                    for (String temp : urls) {
                        Log.i("yl--", "上传的图片url--: " + temp);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Tapping an image previews medias at the same position, which relies on medias and pics
        // staying in the same order.
        adapter.setOnItemClickListener(new PublishDynamicImgAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                PictureSelector.create(DynamicPublishImgTextActivity.this).themeStyle(R.style.picture_default_style).
                        openExternalPreview(position, medias);
            }
        });
        // Three images per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(adapter);
        adapter.setData(pics);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful gallery results are handled, so a cancelled pick leaves every list
        // untouched.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    List<LocalMedia> sltMedias = PictureSelector.obtainMultipleResult(data);
                    // New items are appended to both medias and pics in the same order, so one
                    // grid position indexes both lists.
                    medias.addAll(sltMedias);
                    for (LocalMedia media : sltMedias) {
                        String path;
                        // The compressed path is used when one exists; the gallery is opened with
                        // compression off, so the original path is expected.
                        if (media.isCompressed()) {
                            path = media.getCompressPath();
                            pics.add(path);
                        } else {
                            path = media.getPath();
                            pics.add(path);
                        }
                    }
                    // The adapter is given the whole list again, not just the new items.
                    adapter.setData(pics);
                    break;
                default:
                    break;
            }
        }
    }

    @OnClick({R.id.iv_publish_img_text_back, R.id.tv_publish_img_text_publish, R.id.ll_publish_img_text_choose_category, R.id.tv_publish_agreement})
    public void clickEvent(View v) {
        switch (v.getId()) {
            case R.id.iv_publish_img_text_back:
                finish();
                break;
            case R.id.tv_publish_img_text_publish:
                publishImgTextDynamic();
                break;
            case R.id.ll_publish_img_text_choose_category:
                chooseStationCategory();
                break;
            case R.id.tv_publish_agreement:
                // Opens the agreement page with a fixed title and type argument.
                CommonMethod.goToAgreement(this, "充值协议", "sys");
                break;
        }
    }

    /**
     * 选择车站分类
     */
    private void chooseStationCategory() {
        // The dialog is fed the loaded stations and categories and reports a station choice and a
        // category choice through the two callbacks below.
        CategoryDialogUtil.showCategoryDialog(this, stations, cateBeans, new CategoryDialogUtil.ICheckCategoryListener() {
            @Override
            public void doCheckCategory(int position, List<StationBean> stationBeanList, List<StationCateBean> stationCateBeanList, int stationPosition) {
                // The category row is shown only when the name is non-empty, but cateId is stored
                // either way.
                StationCateBean stationCateBean = stationCateBeanList.get(position);
                if (!Utils.isEmpty(stationCateBean.getCateName())) {
                    llCateItem.setVisibility(View.VISIBLE);
                    tvCateText.setText(stationCateBean.getCateName());
                } else {
                    llCateItem.setVisibility(View.GONE);
                }
                cateId = stationCateBean.getCateId();
            }

            @Override
            public void doCheckStation(int stationPosition, List<StationBean> stationBeanList, List<StationCateBean> stationCateBeanList) {
                // Choosing a station stores its id, price, pin flag and pin price, which
                // publishDynamic and the pin-cost watcher read later.
                StationBean stationBean = stationBeanList.get(stationPosition);
                tvStationText.setText(stationBean.getName());
                stationId = stationBean.getStationId();
                ticket = stationBean.getTicket();
                // A non-zero price shows the cost, link, cost description and pin rows. Otherwise
                // they are hidden, and the day and link fields are emptied so neither value
                // carries into the submission.
                if (!Utils.isEmpty(ticket) && !ticket.equals("0")) {//积分不为0
                    llCostItem.setVisibility(View.VISIBLE);
                    llUrlItem.setVisibility(View.VISIBLE);
                    llCostDescLayout.setVisibility(View.VISIBLE);
                    llTopItem.setVisibility(View.VISIBLE);
                    tvCost.setText(ticket);
                } else {
                    llCostItem.setVisibility(View.GONE);
                    llUrlItem.setVisibility(View.GONE);
                    llCostDescLayout.setVisibility(View.GONE);
                    llTopItem.setVisibility(View.GONE);
                    etTopDay.setText("");
                    etUrl.setText("");
                }

                isTop = stationBean.getIsTop();
                topTicket = stationBean.getTopTicket();

                //切换车站清空分类
                cateId = "";
                llCateItem.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 发布图文动态
     */
    private void publishImgTextDynamic() {
        // Checks run in order: text or at least one image is required, then a station for station
        // posts, then a link format check that applies only when a link is typed.
        title = etContent.getText().toString();
        if (pics.size() == 0 && Utils.isEmpty(title)) {
            T.show("发布图文动态请填写相应的发布内容或上传相应的图片");
            return;
        }

        if (postType == 1) {
            if (Utils.isEmpty(stationId)) {
                T.show("请选择相应的车站");
                return;
            }
        }

        // The link is read only for station posts, and only station posts send it.
        if (postType == 1) {
            urlAdd = etUrl.getText().toString();
            if (!Utils.isEmpty(urlAdd) && !Utils.isUrlLink(urlAdd)) {
                T.show("请添加一个正确的网络链接地址");
                return;
            }
        }
        // The dialog opened here is closed by publishSuccess, publishFail or the upload failure
        // paths below.
        showProgress("正发布中...");
        // With no images the token and upload steps are skipped and urls stays empty.
        if (pics.size() == 0) {
            publishDynamic();
        } else {
            getQiNiuToken();
        }
    }

    /**
     * 获取七牛Token
     */
    private void getQiNiuToken() {
        // On success the token is stored first because every upload in the chain reuses it; the
        // chain then starts at index 0.
        QiNiuUtil.getQiNiuToken(new QiNiuUtil.IQiNiuWorker() {
            @Override
            public void work(String token) {
                qiNiuToken = token;
                uploadToQiNiu(0);
            }

            @Override
            public void fail() {
                T.show("上传数据失败");
                hideQuickDialog();
            }
        });
    }

    /**
     * 依次上传图片到七牛，全部完成后发布
     */
    private void uploadToQiNiu(final int count) {
        // Recursion stops once count passes the last index. With 3 pics, the calls for 0, 1 and 2
        // upload and the call for 3 publishes.
        if (count > pics.size() - 1) {
            publishDynamic();
        } else {
            try {
                String pic = pics.get(count);
                Log.i("yl--", "上传七牛文件是否带后缀--: " + pic);
                // Each image is stored under a key derived from its path. The next upload starts
                // only from this callback, so uploads run one at a time and urls keeps pick order.
                uploadManager.put(pic, Utils.toQiNiuKey(pic), qiNiuToken, new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject res) {
                        Log.i("yl--", "上传七牛--\ninfo--" + info + "\nresponse--"
                                + res + "\nisOk--" + info.isOK() + "\npath--" + info.path);
                        if (info.isOK()) {
                            try {
                                // The key the server returns becomes the path part of the stored
                                // image URL.
                                String hash = res.getString("key");
                                urls.add("http://image.cdn.example/" + hash);
                                uploadToQiNiu(count + 1);
                                Log.i("yl--", "count--: " + count);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            Log.i("yl--", "七牛上传失败--\ninfo.error--: " + info.error + "\ninfo.statusCode--" + info.statusCode);
                            T.show("上传文件失败");
                            // A failed upload discards the collected URLs and closes the dialog
                            // without publishing.
                            urls.clear();
                            hideQuickDialog();
                        }
                    }
                }, null);
            } catch (Exception e) {
                // A failure thrown while starting an upload is handled the same way as a failed
                // upload.
                e.printStackTrace();
                urls.clear();
                hideQuickDialog();
            }
        }
    }

    /**
     * 发布图文动态
     */
    private void publishDynamic() {
        // Every URL gets a trailing comma, so the urls a, b and c give "a,b,c,", and an empty list
        // gives "".
        StringBuilder builder = new StringBuilder();
        for (String imgUrl : urls) {
            builder.append(imgUrl).append(",");
        }

        Log.i("yl--", "图文动态发布参数--\n"
                + "stationId--" + stationId + "\n"
                + "cateId--" + cateId + "\n"
                + "title--" + title + "\n"
                + "urls--" + builder.toString() + "\n"
                + "isTop--" + isTop + "\n"
                + "topDay--" + etTopDay.getText().toString() + "\n"
                + "urlAdd--" + urlAdd
        );

        String topDay = etTopDay.getText().toString();

        // Station posts send station, category, pin flag, days and link. Types 2 and 3 send fixed
        // first arguments, pin flag "0" and no link. In all cases empty day text is sent as "0".
        if (postType == 1) {//车站
            presenter.publishDynamic(stationId, cateId, Constants.PUBLISH_TYPE_IMG_TEXT,
                    title, builder.toString(), null, null, String.valueOf(isTop),
                    Utils.isEmpty(topDay) ? "0" : topDay, urlAdd, null, null);
        } else if (postType == 2) {
            // topicId takes the position that the category id holds in station posts.
            presenter.publishDynamic("12", topicId, Constants.PUBLISH_TYPE_IMG_TEXT,
                    title, builder.toString(), null, null, "0",
                    Utils.isEmpty(topDay) ? "0" : topDay, null, null, null);
        } else if (postType == 3) {
            presenter.publishDynamic("13", "0", Constants.PUBLISH_TYPE_IMG_TEXT,
                    title, builder.toString(), null, null, "0",
                    Utils.isEmpty(topDay) ? "0" : topDay, null, null, null);
        }
    }
}
