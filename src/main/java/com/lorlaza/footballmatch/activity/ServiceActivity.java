/*
 * Shows a support screen whose title is set in initData. ButterKnife fills the four view fields
 * and routes taps on back and on the phone button to onViewClicked.
 */
package com.lorlaza.footballmatch.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorlaza.footballmatch.R;

/**
 * 联系客服：显示客服电话，点击后打开拨号界面（号码已填好，由用户拨出）。
 */
public class ServiceActivity extends BaseActivity {

    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.tooblar_title)
    TextView tooblarTitle;
    @BindView(R.id.toolbar_right)
    RelativeLayout toolbarRight;
    @BindView(R.id.service_phone)
    Button servicePhone;

    @Override
    protected void readIntent(Bundle savedInstanceState) {

    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_service);
        // bind must follow setContentView, because it looks up the annotated ids in the content
        // view that was just set.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        tooblarTitle.setText("联系客服");
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.back, R.id.service_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.service_phone:
                //客服电话就是按钮上的号码
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + servicePhone.getText().toString()));
                // ACTION_DIAL only opens the dialer, so no call permission is needed; a button
                // text of "123" gives the URI tel:123.
                startActivity(intent);
                break;
        }
    }
}
