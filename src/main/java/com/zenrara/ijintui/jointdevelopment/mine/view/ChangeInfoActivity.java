/*
 * Shows and edits the signed-in user's profile. Every resume fetches the user from the server and
 * fills the views. Tapping a row opens an editor screen seeded with the current text, toggles the
 * WeChat binding, or starts the avatar flow. The avatar flow runs in a fixed order: a bottom
 * dialog picks camera or gallery, and the picture selector returns a cropped, compressed file to
 * onActivityResult. That file is shown locally and uploaded to QiNiu with a freshly fetched token.
 * The resulting URL is then sent to the server, after which the profile is reloaded and a "photo"
 * event is posted on EventBus.
 */
package com.zenrara.ijintui.jointdevelopment.mine.view;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import base.project.baseproject.utils.T;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.zenrara.ijintui.R;
import com.zenrara.ijintui.jointdevelopment.base.BBaseActivity;
import com.zenrara.ijintui.jointdevelopment.eventbus.MessageEvent;
import com.zenrara.ijintui.jointdevelopment.http.RequestCallBack;
import com.zenrara.ijintui.jointdevelopment.http.RetrofitUtil;
import com.zenrara.ijintui.jointdevelopment.http.service.LoginService;
import com.zenrara.ijintui.jointdevelopment.http.service.MineService;
import com.zenrara.ijintui.jointdevelopment.http.service.entity.UserBean;
import com.zenrara.ijintui.jointdevelopment.http.service.entity.base.BaseBean;
import com.zenrara.ijintui.jointdevelopment.utils.AppPreference;
import com.zenrara.ijintui.jointdevelopment.utils.QiNiuUtil;
import com.zenrara.ijintui.jointdevelopment.utils.ShareSDKUtil;
import com.zenrara.ijintui.jointdevelopment.utils.TimeUtil;
import com.zenrara.ijintui.jointdevelopment.utils.Utils;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.permissions.RxPermissions;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class ChangeInfoActivity extends BBaseActivity implements View.OnClickListener {

    /**
     * Prefix joined with the key QiNiu returns to form the avatar URL sent to the server, e.g. a
     * returned key "abc.jpg" yields this prefix followed by "abc.jpg".
     */
    private static final String QINIU_BASE_URL = "http://image.cdn-host.example/";

    @BindView(R.id.tv_toolbar_title_text)
    TextView title;
    @BindView(R.id.tv_change_info_nick_name)
    TextView tvNickName;
    @BindView(R.id.tv_change_info_label)
    TextView tvLabel;
    @BindView(R.id.tv_change_info_gender)
    TextView tvGender;
    @BindView(R.id.tv_change_info_birthday)
    TextView tvBirthday;
    @BindView(R.id.iv_change_info_photo)
    CircleImageView ivPhoto;
    @BindView(R.id.tv_change_info_phone)
    TextView tvPhone;
    @BindView(R.id.change_info_switch)
    Switch wxSwitch;

    /**
     * Created once in initData and reused for every avatar upload.
     */
    private UploadManager uploadManager;
    /**
     * Built on the first photo tap and reused afterwards; onClick and uploadPhoto dismiss it, so
     * they rely on it having been created by showUploadPhotoDialog.
     */
    private AlertDialog alertDialog;

    @Override
    protected int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_change_info;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        title.setText("修改资料");
        uploadManager = QiNiuUtil.newUploadManager();
        // Storage permission is requested each time initData runs. A grant clears the picture
        // selector's cache directory, while a denial only shows a toast, so the rest of the screen
        // keeps working either way.
        new RxPermissions(this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            PictureFileUtils.deleteCacheDirFile(ChangeInfoActivity.this);
                        } else {
                            Toast.makeText(ChangeInfoActivity.this, getString(R.string.picture_jurisdiction),
                                    Toast.LENGTH_SHORT).show();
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
    protected void onResume() {
        super.onResume();
        // Refetching on every resume means values changed while another screen was on top appear
        // when the user comes back here.
        getUserInfo();
    }

    private void getUserInfo() {
        goRequest(RetrofitUtil.getApiService(MineService.class).getUserInfo(), new RequestCallBack<BaseBean<UserBean>>() {
            @Override
            public void onSuccess(BaseBean<UserBean> baseBean) {
                Log.i("yl--", "修改资料获取用户信息--: " + new Gson().toJson(baseBean));
                // Only code 200 counts as success; any other code shows a generic failure toast
                // and leaves every view as it was.
                if (baseBean.getCode() == 200)
                    getUserInfoSuccess(baseBean.getData());
                else T.show("获取用户信息失败");
            }

            @Override
            public void onFail(String errorMsg) {
                T.show(errorMsg);
            }
        });
    }

    private void getUserInfoSuccess(UserBean user) {
        // Each field is written only when the server supplies a usable value, so a missing value
        // keeps whatever the view showed before, whether the layout default or an earlier fetch.
        if (Utils.isUrl(user.getUserHeadimg())) {
            Glide.with(ChangeInfoActivity.this).load(user.getUserHeadimg()).into(ivPhoto);
        }
        if (!Utils.isEmpty(user.getNickName())) {
            tvNickName.setText(user.getNickName());
        }
        // The label row is hidden, rather than left alone, when the tag is empty.
        if (!Utils.isEmpty(user.getTag())) {
            tvLabel.setText(user.getTag());
            tvLabel.setVisibility(View.VISIBLE);
        } else {
            tvLabel.setVisibility(View.GONE);
        }
        // Sex code "1" maps to the male text, "2" to the female text, and any other value to the
        // undisclosed text.
        if (user.getSex().equals("1")) tvGender.setText("男");
        else if (user.getSex().equals("2")) tvGender.setText("女");
        else tvGender.setText("保密");
        if (!Utils.isEmpty(user.getBirthday())) {
            // The birthday string is parsed as epoch milliseconds with Long.valueOf, so a
            // non-numeric value throws NumberFormatException here.
            Date date = new Date(Long.valueOf(user.getBirthday()));
            tvBirthday.setText(TimeUtil.setDateToYMD(date));
        }
        if (!Utils.isEmpty(user.getUserTel())) {
            tvPhone.setText(user.getUserTel());
        }
        // The switch is only turned on here and only turned off in unbindSuccess, so a fetch
        // without an openid does not uncheck it.
        if (!Utils.isEmpty(user.getWxOpenid())) {
            wxSwitch.setChecked(true);
        }
    }

    private void unbindWX() {
        goRequest(RetrofitUtil.getApiService(LoginService.class).unBindWx(), new RequestCallBack<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                // Only code 200 updates local state; otherwise the server's message is shown and
                // the switch stays as it was.
                if (baseBean.getCode() == 200) unbindSuccess();
                else T.show(baseBean.getMsg());
            }

            @Override
            public void onFail(String errorMsg) {
                T.show(errorMsg);
            }
        });
    }

    private void unbindSuccess() {
        T.show("解绑成功");
        wxSwitch.setChecked(false);
        // The cached user held by AppPreference is updated as well, so readers of that cache see
        // the account as unbound before the refetch completes.
        AppPreference.getInstance().getUserInfo().setWxOpenid(null);
        getUserInfo();
    }

    @OnClick({R.id.iv_toolbar_go_back, R.id.ll_change_info_photo, R.id.ll_change_info_nike_name,
            R.id.ll_change_info_gender, R.id.ll_change_info_birthday, R.id.ll_change_info_label,
            R.id.ll_change_info_phone, R.id.ll_change_info_identity_car_num, R.id.ll_change_info_password,
            R.id.ll_change_info_bind_wx})
    public void click(View view) {
        Intent intent;
        // Dispatches on the tapped view's id, and ids with no case fall through without effect.
        switch (view.getId()) {
            case R.id.iv_toolbar_go_back:
                finish();
                break;
            // Each editor receives the currently displayed text under "text" so it can start from
            // the current value.
            case R.id.ll_change_info_phone:
                intent = new Intent(this, ChangePhoneActivity.class);
                intent.putExtra("text", tvPhone.getText().toString());
                goJump(intent);
                break;
            case R.id.ll_change_info_bind_wx:
                bindOrUnbindWx();
                break;
            case R.id.ll_change_info_photo:
                showUploadPhotoDialog();
                break;
            // ChangeNickNameOrLabelActivity and ChangeBirthdayOrGenderActivity each serve two
            // fields, told apart by the "type" extra. ChangeNickNameOrLabelActivity takes "1" for
            // nickname and "2" for label, and ChangeBirthdayOrGenderActivity takes "1" for
            // birthday and "2" for gender.
            case R.id.ll_change_info_nike_name:
                intent = new Intent(this, ChangeNickNameOrLabelActivity.class);
                intent.putExtra("type", "1");
                intent.putExtra("text", tvNickName.getText().toString());
                goJump(intent);
                break;
            case R.id.ll_change_info_gender:
                intent = new Intent(this, ChangeBirthdayOrGenderActivity.class);
                intent.putExtra("type", "2");
                intent.putExtra("text", tvGender.getText().toString());
                goJump(intent);
                break;
            case R.id.ll_change_info_birthday:
                intent = new Intent(this, ChangeBirthdayOrGenderActivity.class);
                intent.putExtra("type", "1");
                intent.putExtra("text", tvBirthday.getText().toString());
                goJump(intent);
                break;
            case R.id.ll_change_info_label:
                intent = new Intent(this, ChangeNickNameOrLabelActivity.class);
                intent.putExtra("type", "2");
                intent.putExtra("text", tvLabel.getText().toString());
                goJump(intent);
                break;
            case R.id.ll_change_info_password:
                goJump(new Intent(this, ChangePasswordActivity.class));
                break;
        }
    }

    private void bindOrUnbindWx() {
        // The switch decides direction: checked means an account is bound, so the tap asks to
        // unbind, while unchecked starts WeChat authorization through ShareSDKUtil.
        if (wxSwitch.isChecked()) {
            showCancelBindDialog();
        } else {
            ShareSDKUtil.getAuthorizeUserInfo(2, 2, null, this);
        }
    }

    private void showCancelBindDialog() {
        // Unbinding runs only from the positive button; the negative button has a null listener
        // and just closes the dialog.
        new AlertDialog.Builder(this).setTitle("是否解绑微信?")
                .setMessage("若解绑微信,使用微信登录和提现时,需要重新绑定微信")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        unbindWX();
                    }
                }).setNegativeButton("取消", null).create().show();
    }

    private void showUploadPhotoDialog() {
        // The dialog and its inflated content are created once, then only re-shown on later taps.
        if (alertDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogUploadPic);
            View view = LayoutInflater.from(ChangeInfoActivity.this).inflate(R.layout.dialog_content_view_upload_photo, null);
            TextView tvCamera = view.findViewById(R.id.tv_upload_pic_camera);
            TextView tvFromPhotoAlbum = view.findViewById(R.id.tv_upload_pic_from_photo_album);
            TextView tvCancel = view.findViewById(R.id.tv_upload_pic_cancel);
            // These buttons report to this activity's onClick, not to click.
            tvCamera.setOnClickListener(this);
            tvFromPhotoAlbum.setOnClickListener(this);
            tvCancel.setOnClickListener(this);
            alertDialog = builder.setView(view).create();
            Window window = alertDialog.getWindow();
            // Bottom gravity, zero decor padding and a MATCH_PARENT width make the dialog sit
            // flush along the screen's bottom edge.
            window.setGravity(Gravity.BOTTOM);
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(layoutParams);
        }
        alertDialog.show();
    }

    private void goJump(Intent intent) {
        startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_upload_pic_camera:
                uploadPhoto(1);
                break;
            case R.id.tv_upload_pic_from_photo_album:
                uploadPhoto(2);
                break;
            case R.id.tv_upload_pic_cancel:
                alertDialog.dismiss();
                break;
        }
    }

    // type: 1 = camera, 2 = photo album
    private void uploadPhoto(int type) {
        // Dismissing first keeps the choice dialog from staying behind once the picker returns.
        alertDialog.dismiss();
        PictureSelectionModel pictureSelector = null;
        if (type == 1) {
            // The camera branch accepts all media types, while the gallery branch is limited to
            // images.
            pictureSelector = PictureSelector.create(this).openCamera(PictureMimeType.ofAll());
        } else if (type == 2) {
            pictureSelector = PictureSelector.create(this).openGallery(PictureMimeType.ofImage());
        }
        // A single item is cropped with a circular dimmed overlay and compressed, and the result
        // returns to onActivityResult under PictureConfig.CHOOSE_REQUEST.
        pictureSelector.maxSelectNum(1).isCamera(true).enableCrop(true).circleDimmedLayer(true)
                .compress(true).minimumCompressSize(100).forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both checks matter: a cancelled pick or an unrelated request code skips the upload
        // entirely.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> localMedia = PictureSelector.obtainMultipleResult(data);
            // Only the first item is read, matching maxSelectNum(1) in uploadPhoto.
            LocalMedia media = localMedia.get(0);
            // The compressed path is used because uploadPhoto asked the selector to compress.
            final String photoPath = media.getCompressPath();
            Log.i("yl--\nphotoPath--", photoPath + "\nCompress--" + media.isCompressed() + "\nlocalMedia--" + localMedia.size());
            // The local file is shown at once; the server copy replaces it when getUserInfo
            // reloads after changePhoto succeeds.
            Glide.with(ChangeInfoActivity.this).load(photoPath).into(ivPhoto);
            uploadToQiNiu(photoPath);
        }
    }

    private void uploadToQiNiu(final String photoPath) {
        // The progress dialog is hidden when the token fetch fails, in upload's failure branch or
        // in changePhoto's callbacks.
        showProgress("上传头像...");
        // A token is fetched fresh for every upload, and upload runs only from work once the token
        // has arrived.
        QiNiuUtil.getQiNiuToken(new QiNiuUtil.IQiNiuWorker() {
            @Override
            public void work(String token) {
                upload(token, photoPath);
            }

            @Override
            public void fail() {
                hideQuickDialog();
                T.show("上传头像失败");
            }
        });
    }

    private void upload(String token, String photoPath) {
        // The storage key is derived from the local path by Utils.toQiNiuKey.
        String key = Utils.toQiNiuKey(photoPath);
        uploadManager.put(photoPath, key, token, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                Log.i("yl--", "上传头像到七牛--\ninfo--: " + info + "\nresponse--" + response);
                if (info.isOK()) {
                    try {
                        // The URL is built from the key echoed in the response, not from the key
                        // computed before the upload.
                        String url = QINIU_BASE_URL + response.getString("key");
                        changePhoto(url);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    // A failed upload closes the progress dialog without a toast; details appear
                    // only in the log line above.
                    hideQuickDialog();
                }
            }
        }, null);
    }

    private void changePhoto(String photoUrl) {
        // Subscribes directly rather than through goRequest. The call runs on the io scheduler and
        // results arrive on the main thread, so the callbacks can touch views and dialogs.
        RetrofitUtil.getApiService(MineService.class).changePhoto(photoUrl).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new RequestCallBack<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                Log.i("yl--", "修改头像--: " + new Gson().toJson(baseBean));
                if (baseBean.getCode() == 200) {
                    T.show("上传成功");
                    // Reloading shows the new avatar here, and the "photo" event lets EventBus
                    // subscribers elsewhere refresh theirs.
                    getUserInfo();
                    EventBus.getDefault().post(new MessageEvent("photo"));
                } else {
                    T.show(baseBean.getMsg());
                }
                // The progress dialog closes on both the success and the server-error branch.
                hideQuickDialog();
            }

            @Override
            public void onFail(String errorMsg) {
                T.show(errorMsg);
                hideQuickDialog();
            }
        });
    }
}
