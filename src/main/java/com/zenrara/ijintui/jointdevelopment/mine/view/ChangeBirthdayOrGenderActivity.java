/*
 * Edits a single profile field, birthday or gender, chosen by type. initData fills the labels and
 * shows the current value. The item row opens a date picker or a single-choice list, and either
 * one only rewrites tvBirthday. The change button reads tvBirthday back and sends it through
 * MineService. tvBirthday is therefore the one place the pending value lives, while old keeps the
 * value the screen opened with, so an unchanged value is caught before any request. The screen
 * closes only after the server answers with code 200.
 */
package com.zenrara.ijintui.jointdevelopment.mine.view;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import base.project.baseproject.utils.T;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenrara.ijintui.R;
import com.zenrara.ijintui.jointdevelopment.base.BBaseActivity;
import com.zenrara.ijintui.jointdevelopment.http.RequestCallBack;
import com.zenrara.ijintui.jointdevelopment.http.RetrofitUtil;
import com.zenrara.ijintui.jointdevelopment.http.service.MineService;
import com.zenrara.ijintui.jointdevelopment.http.service.entity.base.BaseBean;
import com.zenrara.ijintui.jointdevelopment.utils.Utils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Edits either the birthday or the gender. The "type" extra picks the field ("1" birthday, "2"
 * gender) and "text" gives the value shown now (a yyyy-MM-dd date, or 男/女/保密).
 */
public class ChangeBirthdayOrGenderActivity extends BBaseActivity {
    @BindView(R.id.tv_birthday_text)
    TextView tvBirthday;
    @BindView(R.id.tv_birthday_title)
    TextView tvTitle;
    @BindView(R.id.tv_birthday_type)
    TextView tvType;

    private static final String[] GENDERS = {"男", "女", "保密"};
    /**
     * Codes the server uses for GENDERS, in the same order (ChangeInfoActivity: 1 男, 2 女, else 保密).
     */
    private static final String[] GENDER_CODES = {"1", "2", "0"};

    /**
     * Any value other than "1", null included, is handled as gender everywhere in this class.
     */
    private String type;
    /**
     * May be null when the extra is absent; change then compares against null, so any non-empty
     * choice counts as a change.
     */
    private String old;

    @Override
    protected int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_change_birthday_or_gender;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        type = getIntent().getStringExtra("type");
        old = getIntent().getStringExtra("text");
        if ("1".equals(type)) {
            tvTitle.setText("修改生日");
            tvType.setText("生日");
        } else {
            tvTitle.setText("修改性别");
            tvType.setText("性别");
        }
        tvBirthday.setText(old);
    }

    @OnClick({R.id.iv_birthday_back, R.id.tv_birthday_change, R.id.ll_birthday_item})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.iv_birthday_back:
                finish();
                break;
            case R.id.tv_birthday_change:
                change();
                break;
            case R.id.ll_birthday_item:
                if ("1".equals(type)) {
                    chooseBirthday();
                } else {
                    chooseGender();
                }
                break;
            default:
                break;
        }
    }

    private void chooseBirthday() {
        // The same yyyy-MM-dd text that change sends, so parsing the shown value and formatting
        // the picked date round-trip.
        final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        Calendar calendar = Calendar.getInstance();
        String shown = tvBirthday.getText().toString();
        if (!Utils.isEmpty(shown)) {
            try {
                calendar.setTime(format.parse(shown));
            } catch (ParseException e) {
                // Not a date yet: the picker starts at today.
            }
        }
        DatePickerDialog dialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                Calendar chosen = Calendar.getInstance();
                chosen.set(year, month, dayOfMonth);
                tvBirthday.setText(format.format(chosen.getTime()));
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        // Dates after today cannot be picked.
        dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        dialog.show();
    }

    private void chooseGender() {
        // -1 tells setSingleChoiceItems to preselect nothing, which happens when the shown text is
        // empty or not one of GENDERS; showing 女 gives 1.
        int checked = -1;
        for (int i = 0; i < GENDERS.length; i++) {
            if (GENDERS[i].equals(tvBirthday.getText().toString())) {
                checked = i;
            }
        }
        new AlertDialog.Builder(this)
                .setTitle("选择性别")
                .setSingleChoiceItems(GENDERS, checked, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        tvBirthday.setText(GENDERS[which]);
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * An unchanged or empty value sends nothing. Birthday goes out as yyyy-MM-dd, gender as its
     * code.
     */
    private void change() {
        String content = tvBirthday.getText().toString();
        if (Utils.isEmpty(content)) {
            T.show("1".equals(type) ? "请选择生日" : "请选择性别");
            return;
        }
        if (content.equals(old)) {
            T.show("您未作任何修改");
            return;
        }
        MineService service = RetrofitUtil.getApiService(MineService.class);
        Observable<BaseBean> request;
        if ("1".equals(type)) {
            request = service.changeBirthday(content);
        } else {
            // Starts at the last code, 保密's "0", so text matching none of GENDERS still sends a
            // code; 女 matches index 1 and sends "2".
            String sex = GENDER_CODES[GENDER_CODES.length - 1];
            for (int i = 0; i < GENDERS.length; i++) {
                if (GENDERS[i].equals(content)) {
                    sex = GENDER_CODES[i];
                }
            }
            request = service.changeGender(sex);
        }
        // The progress dialog opened here is closed by hideQuickDialog in both callbacks, so every
        // outcome of the request has to reach one of them.
        showProgress("正在保存...");
        // The request runs on the io scheduler and the callbacks run on the main thread, where
        // they touch dialogs and finish the activity.
        request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallBack<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean data) {
                        hideQuickDialog();
                        // A non-200 code keeps the screen open and shows the server's msg, so the
                        // user can try again.
                        if (data.getCode() != 200) {
                            T.show(data.getMsg());
                            return;
                        }
                        T.show("修改成功");
                        finish();
                    }

                    @Override
                    public void onFail(String msg) {
                        hideQuickDialog();
                        T.show(msg);
                    }
                });
    }
}
