/*
 * Builds the news detail screen. initView binds the layout through ViewHolder, hides the back
 * image, sets the title, calls warning and makes the bottom center image open ContentDtActivity.
 * BaseMvpFragment supplies context and warning, and this class answers its createPresenter,
 * createView and getLayoutId hooks.
 */
package com.zenrara.ijintui.home.news.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import base.project.baseproject.fragment.BaseMvpFragment;

import com.zenrara.ijintui.R;
import com.zenrara.ijintui.content.view.ContentDtActivity;
import com.zenrara.ijintui.home.news.contract.IZiXunContract;
import com.zenrara.ijintui.home.news.presenter.ZiXunPresenter;

public class ZiXunFragment extends BaseMvpFragment<IZiXunContract.View, IZiXunContract.Presenter>
                    implements IZiXunContract.View{

    /**
     * Holds the views of the current layout; initView replaces it, so references taken earlier
     * point at the old layout.
     */
    private ViewHolder v;

    @Override
    public IZiXunContract.Presenter createPresenter() {
        return new ZiXunPresenter();
    }

    @Override
    protected void initView(View mView, Bundle savedInstanceState) {
        v = new ViewHolder(mView);

        // INVISIBLE rather than GONE keeps the back image's space, so the views placed around it
        // keep their positions.
        v.back.setVisibility(android.view.View.INVISIBLE);
        v.title.setText("简读资讯");

        // setDefaultData has an empty body, so the views show only what the layout file holds.
        setDefaultData();

        warning("暂无接口,测试空数据");

        v.bottomCenter.setOnClickListener(new View.OnClickListener() {
            // The parameter v shadows the ViewHolder field v; inside this method v is the clicked
            // view.
            @Override
            public void onClick(android.view.View v) {

                // context is the base class field and is read when the click happens, not when
                // initView runs.
                Intent dtIntent = new Intent(context, ContentDtActivity.class);
                // If a ContentDtActivity is already in the task, the activities above it are
                // finished before it is shown.
                dtIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(dtIntent);

            }
        });
    }

    /**
     * Runs on each initView; its body is empty, so it changes no views or fields.
     */
    private void setDefaultData() {

    }

    /**
     * Returns the fragment itself as the contract View that the presenter works with.
     */
    @Override
    public IZiXunContract.View createView() {
        return this;
    }

    @Override
    protected int getLayoutId() {
        // This layout must hold every id ViewHolder looks up, with matching widget types.
        return R.layout.fragment_jian_du_zi_xun;
    }

    /**
     * Looks the views up once per initView; this class uses only back, title and bottomCenter.
     */
    private static class ViewHolder{

        public View rootView;

        /**
         * These five ids also appear in TopicFragment's holder, so both layouts include the same
         * block.
         */
        public ImageView back;
        public TextView title;
        public ImageView right_icon;
        public TextView right_text;
        public RelativeLayout includeRootLayout;
        public ImageView topImg;
        public TextView ydCount;
        public ImageButton messageIcon;
        public TextView messageText;
        public LinearLayout messageLayout;
        public ImageButton goodIcon;
        public TextView goodText;
        public LinearLayout goodLayout;
        public LinearLayout statisticsLayout;
        public TextView zxTitle;
        public LinearLayout zxTitleLayout;
        public TextView zxContent;
        public ImageView userHeadImg;
        public TextView userNickName;
        public TextView userLv;
        public TextView userDesc;
        public ImageView userIcon;
        public TextView userMore;
        public RelativeLayout incUserRootLayout;
        public ImageView bottomLeft;
        public ImageView bottomCenter;
        public ImageView bottomRight;
        public LinearLayout bottomLayout;

        /**
         * Each lookup is cast to the field's type: a missing id leaves its field null, and a
         * widget of another type throws ClassCastException during initView.
         */
        public ViewHolder(View rootView) {
            this.rootView = rootView;

            back = (ImageView) rootView.findViewById(R.id.back);
            title = (TextView) rootView.findViewById(R.id.title);
            right_icon = (ImageView) rootView.findViewById(R.id.right_icon);
            right_text = (TextView) rootView.findViewById(R.id.right_text);
            includeRootLayout = (RelativeLayout) rootView.findViewById(R.id.includeRootLayout);
            topImg = (ImageView) rootView.findViewById(R.id.topImg);
            ydCount = (TextView) rootView.findViewById(R.id.ydCount);
            messageIcon = (ImageButton) rootView.findViewById(R.id.messageIcon);
            messageText = (TextView) rootView.findViewById(R.id.messageText);
            messageLayout = (LinearLayout) rootView.findViewById(R.id.messageLayout);
            goodIcon = (ImageButton) rootView.findViewById(R.id.goodIcon);
            goodText = (TextView) rootView.findViewById(R.id.goodText);
            goodLayout = (LinearLayout) rootView.findViewById(R.id.goodLayout);
            statisticsLayout = (LinearLayout) rootView.findViewById(R.id.statisticsLayout);
            zxTitle = (TextView) rootView.findViewById(R.id.zxTitle);
            zxTitleLayout = (LinearLayout) rootView.findViewById(R.id.zxTitleLayout);
            zxContent = (TextView) rootView.findViewById(R.id.zxContent);
            userHeadImg = (ImageView) rootView.findViewById(R.id.userHeadImg);
            userNickName = (TextView) rootView.findViewById(R.id.userNickName);
            userLv = (TextView) rootView.findViewById(R.id.userLv);
            userDesc = (TextView) rootView.findViewById(R.id.userDesc);
            userIcon = (ImageView) rootView.findViewById(R.id.userIcon);
            userMore = (TextView) rootView.findViewById(R.id.userMore);
            incUserRootLayout = (RelativeLayout) rootView.findViewById(R.id.incUserRootLayout);
            bottomLeft = (ImageView) rootView.findViewById(R.id.bottomLeft);
            bottomCenter = (ImageView) rootView.findViewById(R.id.bottomCenter);
            bottomRight = (ImageView) rootView.findViewById(R.id.bottomRight);
            bottomLayout = (LinearLayout) rootView.findViewById(R.id.bottomLayout);

        }
    }
}
