/*
 * Screen for writing and publishing a post: a title, content, picked images and, when postType is
 * 1, a category and an optional link. publishInformation checks the input and shows a progress
 * dialog. It then either publishes at once or fetches an upload token, and uploadToQiNiu uploads
 * pathList one file at a time, adding each resulting URL to urls. When the last upload finishes,
 * publishInfo joins the URLs and calls the presenter, which reports back through publishSuccess or
 * fail. Picked images live in mediaList (the grid) and pathList (the files to upload). cateId is
 * set from the category dialog, and postType, read from the intent, chooses the visible fields and
 * the category sent.
 */
package com.zenrara.ijintui.jointdevelopment.information;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import base.project.baseproject.utils.T;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cheng.channel.Channel;
import com.zenrara.ijintui.R;
import com.zenrara.ijintui.jointdevelopment.base.BaseMvpActivity;
import com.zenrara.ijintui.jointdevelopment.information.adapter.InfoCateAdapter;
import com.zenrara.ijintui.jointdevelopment.information.adapter.UploadPhotoAdpter;
import com.zenrara.ijintui.jointdevelopment.information.common.ChannelViewUtil;
import com.zenrara.ijintui.jointdevelopment.information.contract.IInfoPublishContract;
import com.zenrara.ijintui.jointdevelopment.information.model.entity.InfoCateBean;
import com.zenrara.ijintui.jointdevelopment.information.presenter.InfoPublishPresenter;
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

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 发布资讯页面
 */

public class InfoPublishActivity extends BaseMvpActivity<IInfoPublishContract.IPublishInfoView
        , IInfoPublishContract.IPublishInfoPresenter> implements IInfoPublishContract.IPublishInfoView {
    @BindView(R.id.et_publish_info_title)
    EditText etTitle;
    @BindView(R.id.et_publish_info_content)
    EditText etContent;
    @BindView(R.id.rv_publish_info)
    RecyclerView rv;
    @BindView(R.id.tv_publish_info_content_count)
    TextView tvContentCount;
    @BindView(R.id.ll_publish_info_url_item)
    LinearLayout llUrlItem;
    @BindView(R.id.et_publish_info_url)
    EditText etUrl;
    @BindView(R.id.tv_publish_info_cate_text)
    TextView tvCateText;
    @BindView(R.id.ll_publish_cate_layout_info)
    LinearLayout llCateLayout;

    /**
     * Grid adapter for picked images. It also reports add, delete and item taps back here.
     */
    private UploadPhotoAdpter adapter;
    /**
     * Every picked item, in pick order. The grid and the full-screen preview both use it.
     */
    private List<LocalMedia> mediaList;
    /**
     * Compressed file paths of the picked items, uploaded in this order. An item that was not
     * compressed is in mediaList but not here.
     */
    private List<String> pathList;
    /**
     * Public URLs of uploaded images. A URL is added only if it is not already present.
     */
    private List<String> urls;
    private UploadManager uploadManager;
    /**
     * Set by the token callback before the first upload and reused for every file in the chain.
     */
    private String qiNiuToken;
    /**
     * Set only when a category is chosen. It is required when postType is 1.
     */
    private String cateId;
    /**
     * title, content and urlLink are captured when publish is pressed, so edits made while uploads
     * run do not change what publishInfo sends.
     */
    private String title;
    private String content;
    private String urlLink;
    private List<InfoCateBean> cateBeans;
    private InfoCateAdapter infoCateAdapter;
    private Dialog dialog;
    private RecyclerView rvInfoCate;
    /**
     * 1 shows the category and link rows. 2 and 3 hide them and publish under fixed category ids.
     * Any other value leaves the rows as the layout defines them.
     */
    private int postType = 1;
    private String topicId;

    @Override
    protected int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_information_publish_info;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setView();
        initData();
    }

    private void setView() {
        postType = getIntent().getIntExtra("postType", 1);
        topicId = getIntent().getStringExtra("topicId");

        if (postType == 1) {
            llCateLayout.setVisibility(View.VISIBLE);
            llUrlItem.setVisibility(View.VISIBLE);
        } else if (postType == 2 || postType == 3) {
            llCateLayout.setVisibility(View.GONE);
            llUrlItem.setVisibility(View.GONE);
        }

        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String content = editable.toString();
                // Shows 100 minus the current length; for example, 30 characters show 70.
                tvContentCount.setText(String.valueOf(100 - content.length()));
            }
        });
        rv.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new UploadPhotoAdpter(this, new UploadPhotoAdpter.onAddImgListener() {
            @Override
            public void addImg(int maxNum) {
                PictureSelector.create(InfoPublishActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(maxNum)
                        .previewImage(true)
                        .compress(true)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
            }

            @Override
            public void deleteImg(int position) {
                try {
                    // The position indexes pathList directly, so it matches the grid only while
                    // every picked item has a compressed path. An out-of-range position throws,
                    // and the catch below prints it.
                    pathList.remove(position);
                    for (LocalMedia media : mediaList) {
                        Log.i("yl--", "上传的图片url--: " + media.getCompressPath());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        adapter.setOnItemClickListener(new UploadPhotoAdpter.onItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // Opens a preview over the whole mediaList, starting at the tapped image.
                PictureSelector.create(InfoPublishActivity.this)
                        .themeStyle(R.style.picture_default_style)
                        .openExternalPreview(position, mediaList);

            }
        });
        rv.setAdapter(adapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores cancelled picks and results from other requests.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            // New picks are appended, so images add up across visits to the gallery.
            mediaList.addAll(selectList);
            for (LocalMedia media : selectList) {
                // Only compressed items get an upload path.
                if (media.isCompressed()) {
                    String compressPath = media.getCompressPath();
                    pathList.add(compressPath);
                }
            }
            // The adapter is given the whole list again, not just the new picks.
            adapter.setData(mediaList);
        }
    }

    private void initData() {
        // The lists are created here, after setView has set its listeners. Those listeners only
        // touch the lists after user actions, by which time the lists exist.
        pathList = new ArrayList<>();
        cateBeans = new ArrayList<>();
        mediaList = new ArrayList<>();
        urls = new ArrayList<>();
        uploadManager = QiNiuUtil.newUploadManager();
        // The categories come back through getInfoCategorySuccess.
        presenter.getInfoCategory();
        RxPermissions permissions = new RxPermissions(this);
        permissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            // When storage permission is granted, the image picker's cache folder
                            // is emptied. When it is refused, only a toast is shown.
                            PictureFileUtils.deleteCacheDirFile(InfoPublishActivity.this);
                        } else {
                            Toast.makeText(InfoPublishActivity.this, getString(R.string.picture_jurisdiction), Toast.LENGTH_SHORT).show();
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

    @Override
    public IInfoPublishContract.IPublishInfoPresenter createPresenter() {
        return new InfoPublishPresenter();
    }

    @Override
    public IInfoPublishContract.IPublishInfoView createView() {
        return this;
    }

    @Override
    public void getInfoCategorySuccess(List<InfoCateBean> beans) {
        // The list is refilled in place rather than replaced, because InfoCateAdapter holds this
        // same list instance.
        if (cateBeans.size() != 0) {
            cateBeans.clear();
        }
        cateBeans.addAll(beans);
    }

    @Override
    public void publishSuccess() {
        // Closes the progress dialog shown in publishInformation.
        hideQuickDialog();
        T.show("发布成功");
        finish();
    }

    @Override
    public void fail(String msg) {
        hideQuickDialog();
        T.show(msg);
    }

    @OnClick({R.id.ll_publish_info_choose_category, R.id.tv_publish_info_publish, R.id.iv_publish_info_back})
    public void click(View view) {
        switch (view.getId()) {

            case R.id.iv_publish_info_back:
                finish();
                break;
            case R.id.ll_publish_info_choose_category:
                showInfoCateDialog();
                break;

            case R.id.tv_publish_info_publish:
                publishInformation();
                break;
        }
    }

    private void showInfoCateDialog() {
        // A new dialog is built on every open, using the current cateBeans.
        dialog = new Dialog(context, R.style.Fullscreen_Dialog_Style);
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_layout_publish_choose_category, null);
        TabLayout tab = dialogView.findViewById(R.id.tl_dialog_publish);
        tab.setVisibility(View.GONE);
        rvInfoCate = dialogView.findViewById(R.id.rv_dialog_publish);
        dialog.setContentView(dialogView);
        dialog.show();
        // Must run after rvInfoCate has been assigned above.
        initDialogView();
        Window window = dialog.getWindow();
        Display display = window.getWindowManager().getDefaultDisplay();
        DisplayMetrics point = new DisplayMetrics();
        display.getMetrics(point);
        double width = point.widthPixels;
        // Full width and three quarters of the height, anchored to the bottom; for example, a
        // 1080x1920 screen gives a 1080x1440 dialog.
        double height = point.heightPixels * 0.75;
        window.setGravity(Gravity.BOTTOM);
        window.setLayout((int) width, (int) height);
    }

    private void initDialogView() {
        rvInfoCate.setLayoutManager(new LinearLayoutManager(this));
        // The adapter shares cateBeans, so the checked flags carry over between dialog openings.
        infoCateAdapter = new InfoCateAdapter(R.layout.item_station_in_dialog, cateBeans);
        rvInfoCate.setAdapter(infoCateAdapter);
        infoCateAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                InfoCateBean cateBean = cateBeans.get(position);
                // Single choice: the tapped bean, matched by reference, is checked and every other
                // bean is unchecked.
                for (InfoCateBean bean : cateBeans) {
                    if (bean != cateBean) {
                        bean.setChecked(false);
                    } else {
                        bean.setChecked(true);
                    }
                }
                cateId = cateBean.getCateId();
                tvCateText.setText(cateBean.getCateName());
                dialog.dismiss();
            }
        });
    }

    private void getInfoCategory() {
        // Another category picker. Only the getInfoCate callback acts: it stores the id, shows the
        // name and closes the dialog.
        ChannelViewUtil.showInfoCateDialog(this, cateBeans, new ChannelViewUtil.IChooseInfoCateListener() {
            @Override
            public void dialogDismiss() {
            }

            @Override
            public void getInfoCate(String cateId, String cateName, Dialog dialog) {
                InfoPublishActivity.this.cateId = cateId;
                tvCateText.setText(cateName);
                dialog.dismiss();
            }

            @Override
            public void finishEdit(List<Channel> mList, List<Channel> mOtherList, Dialog dialog) {
            }
        });

    }

    private void publishInformation() {

        title = etTitle.getText().toString();
        content = etContent.getText().toString();
        // Checks run in this order: title, then content or at least one image, then a category for
        // postType 1, then the link format. An empty link is allowed.
        if (Utils.isEmpty(title)) {
            T.show("选输入资讯标题");
        } else if (Utils.isEmpty(content) && pathList.size() == 0) {
            T.show("请输入资讯内容或者选择图片上传");
        } else if (postType == 1 && Utils.isEmpty(cateId)) {
            T.show("请选择分类");
        } else {
            if (postType == 1) {
                urlLink = etUrl.getText().toString();
                if (!Utils.isEmpty(urlLink) && !Utils.isUrlLink(urlLink)) {
                    T.show("请输入正确的网络链接");
                    return;
                }
            }
            // Every later failure path hides this dialog, and so does a successful publish.
            showProgress("正在发布...");
            // With no images, no token is needed and the post goes out at once.
            if (pathList.size() == 0) {
                publishInfo();
            } else {
                QiNiuUtil.getQiNiuToken(new QiNiuUtil.IQiNiuWorker() {
                    @Override
                    public void work(String token) {
                        qiNiuToken = token;
                        // The upload chain starts at index 0 only after the token has arrived.
                        uploadToQiNiu(0);
                    }

                    @Override
                    public void fail() {
                        hideQuickDialog();
                        T.show("图片上传失败");
                    }
                });
            }
        }
    }

    private void uploadToQiNiu(final int count) {
        // Ends the chain once count passes the last index. With two paths, index 0 and then 1 are
        // uploaded, and count 2 is greater than 1, so publishInfo runs. With no paths, 0 is
        // greater than -1, so it publishes at once.
        if (count > pathList.size() - 1) {
            publishInfo();
        } else {
            try {
                String path = pathList.get(count);
                String key = Utils.toQiNiuKey(path);
                // The next file starts only inside this file's completion callback, so uploads run
                // strictly one after another.
                uploadManager.put(path, key, qiNiuToken, new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject response) {
                        Log.i("yl--", "上传七牛--\ninfo--" + info + "\nresponse--" + response + "\nisOk--" + info.isOK() + "\npath--" + info.path);
                        // info.error中包含了错误信息，可打印调试
                        if (info.isOK()) {
                            try {
                                // The stored key from the response is appended to the fixed image
                                // host to form the public URL.
                                String picUrl = response.getString("key");
                                if (!urls.contains("http://image.host.example/" + picUrl)) {
                                    urls.add("http://image.host.example/" + picUrl);
                                }
                                uploadToQiNiu(count + 1);
                                Log.i("yl--", "count--: " + count);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            Log.i("yl--", "七牛上传失败--\ninfo.error--: " + info.error + "\ninfo.statusCode--" + info.statusCode);
                            T.show("上传文件失败");
                            hideQuickDialog();
                        }
                    }
                }, null);
            } catch (Exception e) {
                e.printStackTrace();
                hideQuickDialog();
            }

        }
    }

    private void publishInfo() {
        // Each URL is followed by a comma, so two URLs give "a,b," with a trailing comma. No URLs
        // give an empty string.
        StringBuilder urlStr = new StringBuilder();
        for (String url : urls) {
            urlStr.append(url).append(",");
        }
        Log.i("yl--", "资讯发布参数--: \ncateId--" + cateId + "\ntitle--" + title + "\nurls--" + urlStr.toString() + "\ncontent--" + content + "\nlink--" + urlLink);
        // Type 1 sends the chosen category and link. Types 2 and 3 send the fixed ids "12" and
        // "13" with no link. Any other type publishes nothing.
        if (postType == 1) {
            presenter.publishInfo(cateId, title, urlStr.toString(), content, urlLink);
        } else if (postType == 2) {
            presenter.publishInfo("12", title, urlStr.toString(), content, null);
        } else if (postType == 3) {
            presenter.publishInfo("13", title, urlStr.toString(), content, null);
        }
    }

}
