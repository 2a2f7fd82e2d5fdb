/*
 * Lets the user record a voice clip, optionally pick a station and category, then converts the
 * clip to MP3, uploads it to Qiniu storage and posts it through the presenter. initView installs
 * the text and record listeners, then reads postType and topicId from the intent to choose which
 * rows show, requests the station list, creates the upload manager and asks for permissions.
 * Tapping publish runs a fixed chain: validate, convert, fetch a token, upload, then
 * presenter.publishDynamic, whose result comes back through publishSuccess or publishFail. The
 * chain reads state set earlier by the recorder (voicePath, audioTime) and by the category dialog
 * (stationId, cateId, isTop, topTicket).
 */
package com.zenrara.ijintui.jointdevelopment.dynamic;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import base.project.baseproject.utils.T;

import butterknife.BindView;
import butterknife.OnClick;

import cafe.adriel.androidaudioconverter.AndroidAudioConverter;
import cafe.adriel.androidaudioconverter.callback.IConvertCallback;
import cafe.adriel.androidaudioconverter.model.AudioFormat;

import com.zenrara.ijintui.R;
import com.zenrara.ijintui.jointdevelopment.base.BaseMvpActivity;
import com.zenrara.ijintui.jointdevelopment.constants.Constants;
import com.zenrara.ijintui.jointdevelopment.dynamic.common.CategoryDialogUtil;
import com.zenrara.ijintui.jointdevelopment.dynamic.contract.IDynamicPublishContract;
import com.zenrara.ijintui.jointdevelopment.dynamic.presenter.DynamicPublishPresenter;
import com.zenrara.ijintui.jointdevelopment.home.view.StationDetailsActivity;
import com.zenrara.ijintui.jointdevelopment.http.service.entity.StationBean;
import com.zenrara.ijintui.jointdevelopment.http.service.entity.StationCateBean;
import com.zenrara.ijintui.jointdevelopment.http.service.entity.base.BaseBean;
import com.zenrara.ijintui.jointdevelopment.utils.CommonMethod;
import com.zenrara.ijintui.jointdevelopment.utils.FileUtil;
import com.zenrara.ijintui.jointdevelopment.utils.QiNiuUtil;
import com.zenrara.ijintui.jointdevelopment.utils.Utils;
import com.zenrara.ijintui.jointdevelopment.utils.record.PlayerManager;
import com.zenrara.ijintui.jointdevelopment.utils.record.RecordButton;
import com.luck.picture.lib.permissions.RxPermissions;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own MVP view: createView returns this, and the presenter reports the station list
 * and publish results through the view callbacks below.
 */
public class DynamicPublishAudioActivity extends BaseMvpActivity<IDynamicPublishContract.IDynamicPublishView,
        IDynamicPublishContract.IDynamicPublishPresenter> implements IDynamicPublishContract.IDynamicPublishView {

    @BindView(R.id.et_publish_img_text_content)
    EditText etContent;
    @BindView(R.id.tv_publish_img_text_content_count)
    TextView tvInputCount;
    @BindView(R.id.tv_publish_audio_station_text)
    TextView tvStationText;
    @BindView(R.id.btn_publish_audio_record)
    RecordButton recordButton;
    @BindView(R.id.ll_publish_cate_layout_audio)
    LinearLayout llCateLayout;
    @BindView(R.id.tv_publish_audio_time)
    TextView tvAudioTime;
    @BindView(R.id.tv_publish_audio_cate_text)
    TextView tvCateText;
    @BindView(R.id.ll_publish_audio_cost_item)
    LinearLayout llCostItem;
    @BindView(R.id.tv_publish_audio_cost)
    TextView tvCost;
    @BindView(R.id.et_publish_audio_url)
    EditText etUrl;
    @BindView(R.id.ll_publish_img_text_top_item)
    LinearLayout llTopItem;
    @BindView(R.id.tv_publish_top_cost)
    TextView tvTopCost;
    @BindView(R.id.et_publish_img_text_top)
    EditText etTopDay;
    @BindView(R.id.ll_publish_audio_url_item)
    LinearLayout llUrlItem;
    @BindView(R.id.tv_publish_audio_listen)
    TextView tvListen;
    @BindView(R.id.iv_publish_audio_icon)
    ImageView ivVoiceIcon;
    @BindView(R.id.ll_publish_audio_item)
    LinearLayout llAudioItem;
    @BindView(R.id.ll_publish_audio_cate_item)
    LinearLayout llCateItem;
    @BindView(R.id.ll_publish_cost_desc_layout_audio)
    LinearLayout llCostDescLayout;

    /**
     * Path of the last finished recording, set by the record listener; while empty, publishing is
     * refused. playVoice plays this file, and it is uploaded as-is if MP3 conversion fails.
     */
    private String voicePath;
    /**
     * Recording length in whole seconds, rounded up from the recorder's float, e.g. 4.2 becomes 5;
     * sent as the time field.
     */
    private int audioTime;
    /**
     * Created empty here and handed to the category dialog together with stations; this class adds
     * nothing to it itself.
     */
    List<StationCateBean> cateBeans;
    List<StationBean> stations;
    /**
     * Selected station id; required when postType is 1, and when non-empty after a successful
     * publish it opens that station's details screen.
     */
    private String stationId;
    private String cateId;
    /**
     * Station price string; empty or "0" hides the cost, link, cost description and top rows.
     */
    private String ticket = "";
    /**
     * Top flag and per-day top price copied from the chosen station; topTicket drives the top cost
     * shown while typing days.
     */
    private int isTop;
    private String topTicket;

    private String topicId;
    /**
     * Publishing mode: 1 posts to a chosen station and category, 2 and 3 send fixed station
     * values; defaults to 1 when the intent has no extra.
     */
    private int postType = 1;

    @Override
    protected int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_dynamic_publish_audio;
    }

    @Override
    public IDynamicPublishContract.IDynamicPublishPresenter createPresenter() {
        return new DynamicPublishPresenter();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        // Listeners go in first, then intent extras decide which rows show and the station list
        // and upload manager are prepared.
        setView();
        initData();
    }

    private void initData() {

        postType = getIntent().getIntExtra("postType", 1);
        topicId = getIntent().getStringExtra("topicId");

        // Modes 2 and 3 hide the category, cost description, link and top rows because
        // publishDynamic sends fixed values for them; any other postType keeps the layout's own
        // visibility.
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

        // Loads stations asynchronously; the result lands in getStationSuccess, so stations stays
        // empty until then.
        presenter.getStationList();

        // Must exist before uploadAudio runs; it is created once here for the life of the
        // activity.
        uploadManager = QiNiuUtil.newUploadManager();

        // Asks for storage and microphone access together and gets back a single Boolean; on grant
        // the picture library's cache directory is cleared, otherwise a toast says the permission
        // is needed.
        new RxPermissions(this)
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            PictureFileUtils.deleteCacheDirFile(DynamicPublishAudioActivity.this); // 清除缓存文件
                        } else {
                            Toast.makeText(DynamicPublishAudioActivity.this, getString(R.string.picture_jurisdiction), Toast.LENGTH_SHORT).show();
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

    private void setView() {

        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String content = s.toString();

                // Shows characters left out of 200, e.g. 15 typed characters shows 185.
                tvInputCount.setText(String.valueOf(200 - content.length()));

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
                String dayStr = etTopDay.getText().toString();
                // Without a top price from the chosen station, or with an empty day field, the
                // cost falls back to 0.
                if (!Utils.isEmpty(topTicket) && !Utils.isEmpty(dayStr)) {
                    // Both values are parsed as decimals of any length. For example, a topTicket
                    // of "5" and 3 days shows 15.
                    tvTopCost.setText(new BigDecimal(topTicket).multiply(new BigDecimal(dayStr)).toPlainString());
                } else {
                    tvTopCost.setText("0");
                }
            }
        });

        recordButton.setOnRecordFinishListener(new RecordButton.RecordFinishListener() {
            @Override
            public void onFinish(float time, String path) {
                Log.i("yl--", "录音结束--\ntime--: " + time + "\n" +
                        "--path--" + path);

                // Rounds up so any partial second counts, e.g. 2.1 seconds displays as 3'.
                audioTime = (int) Math.ceil(time);
                tvAudioTime.setText(audioTime + "'");

                voicePath = path;
                // An empty path hides the listen button and audio row so there is nothing to play.
                if (Utils.isEmpty(path)) {
                    tvListen.setVisibility(View.GONE);
                    llAudioItem.setVisibility(View.GONE);
                } else {
                    tvListen.setVisibility(View.VISIBLE);
                    llAudioItem.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void getStationSuccess(List<StationBean> stationList) {
        // Replaces rather than appends, so repeated loads don't duplicate stations.
        if (stations.size() != 0) {
            stations.clear();
        }
        stations.addAll(stationList);
    }

    @Override
    public void publishSuccess(BaseBean baseBean) {
        // Closes the progress dialog opened in uploadAudioToQiNiu before leaving the screen.
        hideQuickDialog();
        T.show("发布成功");
        // When a station was chosen, its details screen opens before this activity finishes.
        if (!Utils.isEmpty(stationId)) {
            Intent intent = new Intent(this, StationDetailsActivity.class);
            intent.putExtra("id", stationId);
            startActivity(intent);
        }
        finish();
    }

    @Override
    public void publishFail(String msg) {
        hideQuickDialog();
        T.show(msg);
    }

    @OnClick({R.id.iv_publish_audio_back, R.id.ll_publish_audio_choose_category,
            R.id.tv_publish_audio_listen, R.id.tv_publish_audio_publish, R.id.recharge_agreement
    })
    public void clickEvent(View view) {
        // Publish starts the convert, upload and publish chain; the agreement link opens the
        // recharge agreement page.
        switch (view.getId()) {
            case R.id.iv_publish_audio_back:
                // 后退
                finish();
                break;
            case R.id.ll_publish_audio_choose_category:
                // 选择分类
                getStationOrCategory();
                break;
            case R.id.tv_publish_audio_listen:
                // 试听
                playVoice();
                break;
            case R.id.tv_publish_audio_publish:
                // 发布
                uploadAudioToQiNiu();
                break;
            case R.id.recharge_agreement:
                CommonMethod.goToAgreement(this, "充值协议", "sys");
                break;

        }
    }

    /**
     * 上传语音到七牛
     */
    private void uploadAudioToQiNiu() {
        // Checks run in order and stop at the first failure before any progress dialog appears: a
        // station in mode 1, a recording in every mode, and in mode 1 an optional link that must
        // pass Utils.isUrlLink.
        if (postType == 1 && Utils.isEmpty(stationId)) {
            T.show("请选择分类");
            return;
        }
        if (Utils.isEmpty(voicePath)) {
            T.show("请先录制一段语音");
            return;
        }
        if (postType == 1) {
            // urlAdd is captured here and read later by publishDynamic; in modes 2 and 3 it stays
            // unset and is not sent.
            urlAdd = etUrl.getText().toString();
            if (!Utils.isEmpty(urlAdd) && !Utils.isUrlLink(urlAdd)) {
                T.show("请添加一个正确的网络地址");
                return;
            }
        }
        showProgress("正上传内容...");

        // 调用第三方库来对语音进行转换
        AndroidAudioConverter.with(DynamicPublishAudioActivity.this)
                .setFile(new File(voicePath))
                .setFormat(AudioFormat.MP3)
                .setCallback(new IConvertCallback() {
                    @Override
                    public void onSuccess(File convertedFile) {
                        Log.i("yl--", "语音格式转换成功--: " + convertedFile.getPath());
                        getQiNiuToken(convertedFile.getPath());
                    }

                    @Override
                    public void onFailure(Exception error) {
                        Log.i("yl--", "语音格式转换失败--: " + error.getMessage());
                        getQiNiuToken(voicePath);
                    }
                }).convert();
    }

    /**
     * 获取七牛token并上传语音
     *
     * @param path 语音文件路径
     */
    private void getQiNiuToken(String path) {
        // Fetches an upload token; on failure the progress dialog closes and an upload-failed
        // toast ends the chain.
        QiNiuUtil.getQiNiuToken(new QiNiuUtil.IQiNiuWorker() {
            @Override
            public void work(String token) {
                uploadAudio(token, path);
            }

            @Override
            public void fail() {
                hideQuickDialog();
                T.show("语音上传失败");
            }
        });
    }

    private void uploadAudio(String token, String path) {
        // Uploads with a null key so the server picks one, which is read back from the response's
        // key field.
        uploadManager.put(path, null, token, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                Log.i("yl--", "上传语音到七牛--\ninfo--: " + info + "\nresponse--" + response);
                if (info.isOK()) {
                    try {
                        // The public address is a fixed base URL plus the returned key.
                        String audioUrl = "http://media.example/" + response.getString("key");
                        publishDynamic(audioUrl);
                        // A path containing .mp3 is treated as the converted temporary file and
                        // deleted once publishing has been started; other paths are kept.
                        if (path.contains(".mp3")) {
                            Log.i("yl--", "删除mp3文件--: " + path);
                            FileUtil.deleteFile(path);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    // A failed upload closes the dialog so the user can tap publish again.
                    hideQuickDialog();
                    T.show("语音上传失败");
                }
            }
        }, null);
    }

    /**
     * Link entered by the user, set during validation in uploadAudioToQiNiu and sent only in mode
     * 1.
     */
    private String urlAdd;

    /**
     * 发布语音/音频动态
     *
     * @param audioUrl 语音/音频url
     */
    private void publishDynamic(String audioUrl) {
        Log.i("yl--", "语音发布参数-- \n" +
                "stationId--" + stationId + "\n" +
                "cateId--" + cateId + "\n" +
                "isTop--" + isTop + "\n" +
                "topDay--" + etTopDay.getText().toString() + "\n" +
                "audioUrl--" + audioUrl + "\n" +
                "time--" + audioTime + "\n" +
                "title-" + etContent.getText().toString());
        // An empty top-day field is sent as "0".
        String top = etTopDay.getText().toString();
        // Mode 1 sends the chosen station, category, top flag and link; mode 2 sends station "12"
        // with topicId in the category position, mode 3 sends station "13" with category "0", and
        // both send isTop as "0" and no link.
        if (postType == 1) {
            presenter.publishDynamic(stationId, cateId, Constants.PUBLISH_TYPE_AUDIO, etContent.getText().toString(),
                    null, null, audioUrl, String.valueOf(isTop), Utils.isEmpty(top) ? "0" : top, urlAdd, null, String.valueOf(audioTime));
        } else if (postType == 2) {
            presenter.publishDynamic("12", topicId, Constants.PUBLISH_TYPE_AUDIO, etContent.getText().toString(),
                    null, null, audioUrl, "0", Utils.isEmpty(top) ? "0" : top, null, null, String.valueOf(audioTime));
        } else if (postType == 3) {
            presenter.publishDynamic("13", "0", Constants.PUBLISH_TYPE_AUDIO, etContent.getText().toString(),
                    null, null, audioUrl, "0", Utils.isEmpty(top) ? "0" : top, null, null, String.valueOf(audioTime));
        }
    }


    /**
     * 选择分类窗口
     */
    private void getStationOrCategory() {
        // Both callbacks update fields read later by publishDynamic, so the dialog must be used
        // before publishing in mode 1.
        CategoryDialogUtil.showCategoryDialog(this, stations, cateBeans, new CategoryDialogUtil.ICheckCategoryListener() {
            @Override
            public void doCheckCategory(int position, List<StationBean> stationList, List<StationCateBean> cateList, int selectCateId) {
                // Picking a category changes only the category; a blank name hides the category
                // row, but its id is still taken.
                StationCateBean cateBean = cateList.get(position);
                if (!Utils.isEmpty(cateBean.getCateName())) {
                    llCateItem.setVisibility(View.VISIBLE);
                    tvCateText.setText(cateBean.getCateName());
                } else {
                    llCateItem.setVisibility(View.GONE);
                }
                cateId = cateBean.getCateId();
            }

            @Override
            public void doCheckStation(int position, List<StationBean> stationList, List<StationCateBean> cateList) {
                StationBean stationBean = stationList.get(position);
                tvStationText.setText(stationBean.getName());

                // Picking a station resets everything that depends on it: price rows, top price,
                // isTop and the category, which is cleared and hidden so a category chosen under
                // another station isn't sent.
                stationId = stationBean.getStationId();
                ticket = stationBean.getTicket();
                // A free station also clears the top days and link fields so values typed for a
                // paid station are not published.
                if (Utils.isEmpty(ticket) || ticket.equals("0")) {
                    llCostItem.setVisibility(View.GONE);
                    llUrlItem.setVisibility(View.GONE);
                    llCostDescLayout.setVisibility(View.GONE);
                    llTopItem.setVisibility(View.GONE);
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
                cateId = "";

                llCateItem.setVisibility(View.GONE);
            }
        });
    }

    private UploadManager uploadManager;

    /**
     * 试听语音
     */
    private void playVoice() {
        // Playback starts first; the icon then acts as a toggle: if the animation is already
        // running, the player is cancelled and the static icon restored, otherwise the animation
        // starts. Finishing playback also restores the static icon.
        PlayerManager playerManager = PlayerManager.getInstance();
        playerManager.playVoice(voicePath, new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                ivVoiceIcon.setImageResource(R.mipmap.voice_three);
            }
        });
        if (ivVoiceIcon.getDrawable() instanceof AnimationDrawable) {
            playerManager.cancel();
            ivVoiceIcon.setImageResource(R.mipmap.voice_three);
        } else {
            ivVoiceIcon.setImageResource(R.drawable.record_play_anim);
            ivVoiceIcon.setScaleType(ImageView.ScaleType.FIT_XY);
            AnimationDrawable animationDrawable = (AnimationDrawable) ivVoiceIcon.getDrawable();
            animationDrawable.start();
        }
    }

    @Override
    public IDynamicPublishContract.IDynamicPublishView createView() {
        return this;
    }
}
