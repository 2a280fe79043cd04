/*
 * Shows a fixed detail screen: it inflates its layout, binds the toolbar views, sets a constant
 * title in initData and closes when back is tapped.
 */
package com.lorlaza.footballmatch.activity;

import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorlaza.footballmatch.R;

public class MessageDetailsActivity extends BaseActivity {
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.tooblar_title)
    TextView tooblarTitle;
    @BindView(R.id.toolbar_right)
    RelativeLayout toolbarRight;

    @Override
    protected void readIntent(Bundle bundle) {

    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_message_details);
        ButterKnife.bind(this);
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        tooblarTitle.setText("官方活动");
    }

    /**
     * The handler is attached to the back view during bind, so initListener stays empty.
     */
    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
