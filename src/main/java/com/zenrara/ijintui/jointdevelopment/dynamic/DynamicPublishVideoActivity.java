/*
 * Lets the user pick one video, optionally choose a station and category, and publish it as a
 * video post. initData reads the post type and topic from the intent and hides the station-only
 * sections for types 2 and 3. It then asks the presenter for stations, which arrive in
 * getStationSuccess, and wires the picker list and text watchers. The picker hands its result back
 * through onActivityResult and sets videoPath. Publishing runs publishVideoDynamic, then
 * getQiNiuToken, then uploadVideoToQiNiu, then publishDynamic; the presenter answers through
 * publishSuccess or publishFail. The station dialog fills stationId, cateId, ticket, topTicket and
 * isTop, and publishing reads them.
 */
package com.zenrara.ijintui.jointdevelopment.dynamic;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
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
import com.zenrara.ijintui.jointdevelopment.dynamic.adapter.DynamicPublishVideoAdapter;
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
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.permissions.RxPermissions;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class DynamicPublishVideoActivity extends
        BaseMvpActivity<IDynamicPublishContract.IDynamicPublishView
                , IDynamicPublishContract.IDynamicPublishPresenter> implements IDynamicPublishContract.IDynamicPublishView {

    @BindView(R.id.rv_publish_video)
    RecyclerView recyclerView;
    @BindView(R.id.tv_publish_video_station_text)
    TextView tvStationText;
    @BindView(R.id.tv_publish_video_cate_text)
    TextView tvCateText;
    @BindView(R.id.tv_publish_video_cost)
    TextView tvCost;
    @BindView(R.id.tv_publish_video_content_count)
    TextView tvInputCount;
    @BindView(R.id.et_publish_video_content)
    EditText etContent;
    @BindView(R.id.et_publish_video_url)
    EditText etUrl;
    @BindView(R.id.ll_publish_video_url_item)
    LinearLayout llUrlItem;
    @BindView(R.id.ll_publish_video_cost_item)
    LinearLayout llCostItem;
    @BindView(R.id.ll_publish_video_cate_item)
    LinearLayout llCateItem;
    @BindView(R.id.ll_publish_cate_layout_video)
    LinearLayout llCateLayout;
    @BindView(R.id.ll_publish_cost_desc_layout_video)
    LinearLayout llCostDescLayout;
    @BindView(R.id.et_publish_img_text_top)
    EditText etTopDay;
    @BindView(R.id.ll_publish_img_text_top_item)
    LinearLayout llTopItem;
    @BindView(R.id.tv_publish_top_cost)
    TextView tvTopCost;

    /**
     * Empty list handed to the adapter at setup; picker results replace the adapter's data without
     * touching this list.
     */
    private List<LocalMedia> mediaList;
    private DynamicPublishVideoAdapter adapter;

    /**
     * Per-post price of the chosen station; empty or "0" marks a free station and hides the cost,
     * url and top rows.
     */
    private String ticket = "";
    private String title;
    /**
     * videoPath is the local path of the picked video and is cleared when it is deleted from the
     * list; videoUrl receives the hosted address after a successful upload.
     */
    private String videoPath,videoUrl="";
    private String videoImg;
    private String stationId; //车站id
    private String cateId; //分类id
    private String topicId; //话题id
    /**
     * Kept as a string and multiplied by the entered day count to show the top cost.
     */
    private String topTicket; //车站置顶收费价格
    /**
     * Read from etUrl only for post type 1 and passed to the presenter only in that branch.
     */
    private String urlAdd;
    /**
     * Type 1 is the station mode; types 2 and 3 hide the station sections and publish with fixed
     * first arguments.
     */
    private int postType = 1;

    //是否置顶显示
    private int isTop;

    /**
     * Created once in initData and shared by both upload methods.
     */
    private UploadManager uploadManager;
    //所有车站
    List<StationBean> stations;
    //所有分类
    List<StationCateBean> cateBeans;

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
        return R.layout.activity_dynamic_publish_video;
    }

    @Override
    protected void initView(Bundle savedInstances) {
        initData();
    }

    private void initData() {
        // Defaults to 1 when the extra is missing, so the full station layout is shown.
        postType = getIntent().getIntExtra("postType", 1);
        topicId = getIntent().getStringExtra("topicId");
        if (postType == 1) {
            llCateLayout.setVisibility(View.VISIBLE);
        } else if (postType == 2 || postType == 3) {
            llCateLayout.setVisibility(View.GONE);
            llCostDescLayout.setVisibility(View.GONE);
            llUrlItem.setVisibility(View.GONE);
            llTopItem.setVisibility(View.GONE);
        }
        stations = new ArrayList<>();
        cateBeans = new ArrayList<>();
        mediaList = new ArrayList<>();
        // Asynchronous: until getStationSuccess runs, the station dialog receives the empty list
        // created just above.
        presenter.getStationList();
        initView();
        uploadManager = QiNiuUtil.newUploadManager();

        // Asks for storage permission. If it is granted, the picker's cache directory is emptied;
        // if it is refused, only a toast is shown.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean isGranted) {
                        if (isGranted) {
                            PictureFileUtils.deleteCacheDirFile(DynamicPublishVideoActivity.this);
                        } else {
                            Toast.makeText(DynamicPublishVideoActivity.this, getString(R.string.picture_jurisdiction), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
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
                // Shows how many of 100 characters remain, for example 30 typed characters show
                // 70.
                tvInputCount.setText(String.valueOf(100 - str.length()));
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
                String topDay = etTopDay.getText().toString();
                // If either the price or the day count is empty the cost shows "0". Otherwise
                // BigDecimal keeps decimal prices exact, for example "0.5" times "3" shows "1.5"
                // with no binary rounding.
                if (Utils.isEmpty(topTicket) || Utils.isEmpty(topDay)) {
                    tvTopCost.setText("0");
                } else {
                    BigDecimal cost = new BigDecimal(topTicket).multiply(new BigDecimal(topDay));
                    tvTopCost.setText(cost.toPlainString());
                }
            }
        });


    }

    @Override
    public void getStationSuccess(List<StationBean> stationBeans) {
        // The list is replaced rather than appended, so a repeated load does not duplicate
        // stations.
        if (stations.size() != 0) {
            stations.clear();
        }
        stations.addAll(stationBeans);
    }

    @Override
    public void publishSuccess(BaseBean baseBean) {
        hideQuickDialog();
        T.show("发布成功");
        // Opens the station's detail page only when a station was chosen, then closes this screen
        // in every case.
        if (!Utils.isEmpty(stationId)) {
            Intent intent = new Intent(this, StationDetailsActivity.class);
            intent.putExtra("id",stationId);
            startActivity(intent);
        }
        finish();
    }

    @Override
    public void publishFail(String msg) {
        hideQuickDialog();
        T.show(msg);
    }

    private void setRecyclerView() {
        // addImg opens the picker for videos only, capped at the count the adapter allows. Request
        // code 188 must match the case in onActivityResult.
        adapter = new DynamicPublishVideoAdapter(this, new DynamicPublishVideoAdapter.onAddImgListener() {
            @Override
            public void addImg(int maxAddNum) {
                PictureSelector.create(DynamicPublishVideoActivity.this)
                        .openGallery(PictureMimeType.ofVideo())
                        .maxSelectNum(maxAddNum) // 最大图片选择数量
                        .previewVideo(true)// 是否可预览视频
                        .forResult(188);
            }

            @Override
            public void deleteImg(int position) {
                // Clearing the path makes the publish check reject the post until a new video is
                // picked.
                try {
                    // The adapter has removed the video from its own list; nothing is left to upload.
                    videoPath = null;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        adapter.setOnItemClickListener(new DynamicPublishVideoAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // Previews the tapped item by its local path, taken from the adapter's current
                // data.
                List<LocalMedia> selectList = adapter.getData();
                // 预览
                PictureSelector.create(DynamicPublishVideoActivity.this).externalPictureVideo(selectList.get(position).getPath());
            }
        });
        // A one-column grid, so each video occupies a full row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        recyclerView.setAdapter(adapter);
        adapter.setData(mediaList);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick returns without RESULT_OK and leaves the list and videoPath unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    // 图片选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // The adapter shows the picked items, but only the first one becomes the
                    // upload source.
                    adapter.setData(selectList);
                    //只支持一份视频
                    videoPath = selectList.get(0).getPath();
                    break;
                default:
                    break;
            }
        }

    }

    /**
     * Grabs a frame with getFrameAtTime() and no time argument, then encodes it as JPEG at quality
     * 100 and returns the bytes.
     */
    private byte[] setVideoImgToByte() {
        //截取第一帧图片
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        retriever.setDataSource(this, Uri.parse(videoPath));
        Bitmap bitmap = retriever.getFrameAtTime();//获得视频第一帧的Bitmap对象
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        byte[] bytes = baos.toByteArray();
        return bytes;
    }


    @OnClick({R.id.iv_publish_video_back, R.id.ll_publish_video_choose_category, R.id.tv_publish_video_publish,R.id.recharge_agreement})
    public void clickEvent(View v) {
        switch (v.getId()) {
            // Each click view here is wired in the binding class through a debouncing listener.
            case R.id.iv_publish_video_back: // 返回
                finish();
                break;
            case R.id.ll_publish_video_choose_category: //选择站点与分类
                getStationAndCategory();
                break;
            case R.id.tv_publish_video_publish: //发布
                publishVideoDynamic();
                break;
            case R.id.recharge_agreement: //充值协议
                CommonMethod.goToAgreement(this,"充值协议","sys");
                break;
        }
    }


    /**
     * doCheckStation records the chosen station and its pricing. doCheckCategory records the
     * category chosen within it.
     */
    private void getStationAndCategory() {
        CategoryDialogUtil.showCategoryDialog(this, stations, cateBeans, new CategoryDialogUtil.ICheckCategoryListener() {
            @Override
            public void doCheckCategory(int itemPosition, List<StationBean> stationBeans, List<StationCateBean> cateBeans, int currentPosition) {
                StationCateBean cateBean = cateBeans.get(itemPosition);
                // An empty name hides the category row, but its id is still stored.
                if (!Utils.isEmpty(cateBean.getCateName())) {
                    llCateItem.setVisibility(View.VISIBLE);
                    tvCateText.setText(cateBean.getCateName());
                } else {
                    llCateItem.setVisibility(View.GONE);
                }
                cateId = cateBean.getCateId();
            }

            @Override
            public void doCheckStation(int itemPosition, List<StationBean> stationBeans, List<StationCateBean> cateBeans) {
                StationBean stationBean = stationBeans.get(itemPosition);
                tvStationText.setText(stationBean.getName());
                stationId = stationBean.getStationId();
                ticket = stationBean.getTicket();
                // For a free station the paid rows are hidden and the top-days and url fields are
                // emptied, so stale values are not published. Emptying etTopDay also makes its
                // watcher reset the shown top cost to "0".
                if (Utils.isEmpty(ticket) || ticket.equals("0")) {
                    llCostDescLayout.setVisibility(View.GONE);
                    llTopItem.setVisibility(View.GONE);
                    llCostItem.setVisibility(View.GONE);
                    llUrlItem.setVisibility(View.GONE);
                    etTopDay.setText("");
                    etUrl.setText("");
                } else {
                    llCostItem.setVisibility(View.VISIBLE);
                    llUrlItem.setVisibility(View.VISIBLE);
                    llCostDescLayout.setVisibility(View.VISIBLE);
                    llTopItem.setVisibility(View.VISIBLE);
                    tvCost.setText(ticket);
                }

                isTop = stationBean.getIsTop();
                topTicket = stationBean.getTopTicket();
                // Picking a station resets the category, so a category from the previously chosen
                // station is never sent with the new one.
                cateId = "";
                llCateItem.setVisibility(View.GONE);
            }
        });

    }


    //发布视频动态
    private void publishVideoDynamic() {
        //1、校验数据
        title = etContent.getText().toString();
        // The checks run in order: video, then station (type 1 only), then url format (type 1
        // only). An empty url is accepted.
        if (Utils.isEmpty(videoPath)) {
            T.show("请上传视频");
            return;
        }
        if (postType == 1 && Utils.isEmpty(stationId)) {
            T.show("请选择车站");
            return;
        }
        if (postType == 1) { //只有车站才有网址
            urlAdd = etUrl.getText().toString();
            if (!Utils.isEmpty(urlAdd) && !Utils.isUrlLink(urlAdd)) {
                T.show("请添加一个正确的网络地址");
                return;
            }
        }
        // The progress dialog stays until publishSuccess, publishFail, a failed token request or a
        // failed upload hides it.
        showProgress("正上传数据...");
        if (Utils.isEmpty(videoPath)) {
            publishDynamic(null);
        } else {
            // The upload cannot start until a token arrives asynchronously.
            getQiNiuToken();
        }
    }

    private void getQiNiuToken() {
        QiNiuUtil.getQiNiuToken(new QiNiuUtil.IQiNiuWorker() {
            @Override
            public void work(String token) {
                uploadVideoToQiNiu(token);
            }

            @Override
            public void fail() {
                // On token failure nothing is uploaded and the user can press publish again.
                T.show("上传数据失败");
                hideQuickDialog();
            }
        });
    }

    /**
     * Uploads the frame bytes with a null key. On success it stores the hosted address in
     * videoImg; it neither publishes nor hides the dialog.
     */
    private void uploadImgToQiNiu(String token) {
        Log.i("yl--", "上传视频第一帧图片--: " + setVideoImgToByte().length);
        uploadManager.put(setVideoImgToByte(), null, token, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                Log.i("yl--", "七牛上传视频--\nresponse: " + response + "\ninfo--" + info);
                if (info.isOK()) {
                    try {
                        String key1 = response.getString("key");
                        videoImg = "http://image.media.example/" + key1;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    Log.i("yl--", "七牛上传视频--\ninfo.response: " + info.response + "\ninfo.error--" + info.error + "\ninfo.statusCode--" + info.statusCode);

                }

            }
        }, null);
    }

    private void uploadVideoToQiNiu(String token) {
        // A null key lets the storage service choose the object name. The key in the response is
        // appended to the media base address to form videoUrl, and only after that does publishing
        // start.
        uploadManager.put(videoPath, null, token, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                Log.i("yl--", "七牛上传视频--\nresponse: " + response + "\ninfo--" + info);
                if (info.isOK()) {
                    try {
                        String key1 = response.getString("key");
                        videoUrl = "http://image.media.example/" + key1;
                        publishDynamic(videoUrl);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    Log.i("yl--", "七牛上传视频--\ninfo.response: " + info.response + "\ninfo.error--" + info.error + "\ninfo.statusCode--" + info.statusCode);
                    // A failed upload ends the flow here: a toast is shown and the progress dialog
                    // is hidden.
                    T.show("视频上传失败");
                    hideQuickDialog();
                }

            }
        }, null);
    }

    private void publishDynamic(String videoUrl) {
        Log.i("yl--", "视频动态参数--: \nstationId--" + stationId
                + "\ncateId--" + cateId + "\ntitle--" + title + "\nvideoUrl--" + videoUrl + "\nisTop--" + isTop
                + "\netTopDay--" + etTopDay.getText().toString() + "\nvideoImg--" + videoImg);
        // An empty day count is sent as "0" in every branch.
        String topDaysStr = etTopDay.getText().toString();
        if (postType == 1) { //车站
            // Station posts send the chosen station, category, top flag, day count and url.
            presenter.publishDynamic(stationId, cateId, Constants.PUBLISH_TYPE_VIDEO, title, null,
                    videoUrl, null, String.valueOf(isTop), Utils.isEmpty(topDaysStr) ? "0" : topDaysStr, urlAdd, null, null);
        } else if (postType == 2) {
            // Type 2 sends the fixed "12" first, puts topicId in the second slot, forces the top
            // flag to "0" and sends no url.
            presenter.publishDynamic("12", topicId, Constants.PUBLISH_TYPE_VIDEO, title, null,
                    videoUrl, null, "0", Utils.isEmpty(topDaysStr) ? "0" : topDaysStr, null, null, null);
        } else if (postType == 3) {
            // Type 3 sends the fixed "13" and "0" first, forces the top flag to "0" and sends no
            // url.
            presenter.publishDynamic("13", "0", Constants.PUBLISH_TYPE_VIDEO, title, null,
                    videoUrl, null, "0", Utils.isEmpty(topDaysStr) ? "0" : topDaysStr, null, null, null);
        }

    }


}
