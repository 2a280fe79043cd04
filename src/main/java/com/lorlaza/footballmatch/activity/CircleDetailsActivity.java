/*
 * Shows a discussion circle's details, using the channel id from the launching intent.
 * initPresenter shows a loading dialog and asks a ForumViewModel for the page, passing a time
 * stamp and an MD5 signature. The result arrives through either AdddataView or onLoadError, and
 * both dismiss the dialog. A result with channel info shows the scroll area and fills the header
 * image, title, intro and an HTML description. Missing channel info or a failure hides the scroll
 * area and shows a no-data text, and tapping that text sends the request again.
 */
package com.lorlaza.footballmatch.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorlaza.footballmatch.R;
import com.lorlaza.footballmatch.callback.EntityCallback;
import com.lorlaza.footballmatch.bean.BaseEntity;
import com.lorlaza.footballmatch.bean.ChannelBean;
import com.lorlaza.footballmatch.bean.PersonalForumData;
import com.lorlaza.footballmatch.customview.LoadingDialog;
import com.lorlaza.footballmatch.imageloader.ImageLoader2;
import com.lorlaza.footballmatch.presenter.ForumViewModel;
import com.tordarel.seed.util.Md5Util;
import com.lorlaza.footballmatch.utils.ToastUtils;

/**
 * 圈子详情页面
 */

public class CircleDetailsActivity extends BaseActivity implements EntityCallback, ForumViewModel.LoadErrorListener {

    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.tooblar_title)
    TextView tooblarTitle;
    @BindView(R.id.tooblar_right)
    TextView tooblarRight;
    @BindView(R.id.tooblar_ig)
    ImageView tooblarIg;
    @BindView(R.id.toolbar_right)
    RelativeLayout toolbarRight;

    @BindView(R.id.circle_details_head)
    RoundedImageView circleDetailsHead;
    @BindView(R.id.circle_details_title)
    TextView circleDetailsTitle;
    @BindView(R.id.circle_explain)
    TextView circleExplain;
    @BindView(R.id.level_channel_details_tv)
    TextView levelChannelDetailsTv;
    @BindView(R.id.content_channel_tv)
    TextView contentChannelTv;
    @BindView(R.id.post_count_tv)
    TextView postCountTv;
    @BindView(R.id.posted_details_webview)
    WebView postedDetailsWebview;
    @BindView(R.id.post_scroll)
    ScrollView postScroll;
    @BindView(R.id.details_no_dada_tv)
    TextView detailsNoDadaTv;

    /**
     * Defaults to 0 when the intent carries no "channelID" extra, and that 0 is still sent in the
     * request.
     */
    private int channelId;

    @Override
    protected void readIntent(Bundle savedInstanceState) {
        channelId = getIntent().getIntExtra("channelID", 0);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_circle_details);
        // Views are bound here, so initData and the callbacks that touch views need this to have
        // run first, or their fields are null.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        tooblarTitle.setText("圈子详情");
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initPresenter() {
        LoadingDialog.show(this, "加载中");
        String time = getTime();
        // 请求签名：参数串加密钥后取摘要
        String signid = Md5Util.md5("channelId=" + channelId + "&time=" + time + "API_SIGN_KEY_PLACEHOLDER");
        // A new view model is made on every call, including each retry; the error listener is set
        // before loading so that a failure reaches onLoadError.
        ForumViewModel forumViewModel = new ForumViewModel();
        forumViewModel.setErrorListener(this);
        // Passing this activity as the EntityCallback is what makes AdddataView receive the loaded
        // entity.
        forumViewModel.loadPersonalForumPage(channelId, time, signid, CircleDetailsActivity.this);
    }

    @OnClick({R.id.back, R.id.details_no_dada_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.details_no_dada_tv:
                // Retry: repeats the whole request, including the loading dialog and a signature
                // computed from a fresh time stamp.
                initPresenter();
                break;
            default:
                break;
        }
    }

    /**
     * 绑定圈子数据
     */
    private void bindChannel(ChannelBean channelInfo) {
        //圈子图像
        if (!TextUtils.isEmpty(channelInfo.getImgUrl())) {
            // Each item is applied only when its value is non-empty, so an empty value leaves the
            // view as the layout or an earlier load left it.
            ImageLoader2.getInstance().loadImage(circleDetailsHead, channelInfo.getImgUrl(), R.drawable.mine_head);
        }
        //圈子title
        if (!TextUtils.isEmpty(channelInfo.getChannelName())) {
            circleDetailsTitle.setText(channelInfo.getChannelName());
        }
        //圈子内容
        if (!TextUtils.isEmpty(channelInfo.getTitle())) {
            circleExplain.setText(channelInfo.getTitle());
        }
        // The description is rendered as HTML in the WebView with no base URL, declared as UTF-8.
        if (!TextUtils.isEmpty(channelInfo.getDescription())) {
            //加载简述
            postedDetailsWebview.loadDataWithBaseURL(null, channelInfo.getDescription(), "text/html", "utf-8", null);
        }

    }

    @Override
    public void AdddataView(BaseEntity baseObject) {
        LoadingDialog.dismiss();
        // If the entity or its data is null, only the dialog is dismissed and every view keeps its
        // previous state.
        if (baseObject != null && baseObject.getData() != null) {
            PersonalForumData personalForumData = (PersonalForumData) baseObject.getData();
            if (personalForumData != null && personalForumData.getChannelInfo() != null) {
                postScroll.setVisibility(View.VISIBLE);
                detailsNoDadaTv.setVisibility(View.GONE);
                ChannelBean channelBean = personalForumData.getChannelInfo();
                bindChannel(channelBean);
            } else {
                postScroll.setVisibility(View.GONE);
                detailsNoDadaTv.setVisibility(View.VISIBLE);
                ToastUtils.showToastWithDuration(CircleDetailsActivity.this, "暂无详情数据。。。", 1);
            }
            // The post count is set whenever data is present, even when channel info is missing;
            // for example, a count of 12 shows as "帖子 12".
            if (personalForumData != null) {
                postCountTv.setText("帖子 " + personalForumData.getForumCount());
            }
        }
    }

    @Override
    public void onLoadError(String message) {
        // A failure gets the same no-data view as an empty result, so the retry tap also works
        // after a network error.
        LoadingDialog.dismiss();
        postScroll.setVisibility(View.GONE);
        detailsNoDadaTv.setVisibility(View.VISIBLE);
        ToastUtils.showToastWithDuration(getApplicationContext(), "请检查网络，加载失败", 0);
    }
}
