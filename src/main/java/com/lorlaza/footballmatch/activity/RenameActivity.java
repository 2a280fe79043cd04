/*
 * Lets the user change their display name. A length-limited edit box is prefilled with the current
 * username, and the toolbar's right button validates, filters and submits the new name. Submission
 * signs the parameters with MD5 and passes them to ModifyUsernamePresenter, with this activity as
 * the error callback. The word filter is created in initData and released in onDestroy.
 */
package com.lorlaza.footballmatch.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorlaza.footballmatch.R;
import com.lorlaza.footballmatch.callback.ErrorCallback;
import com.lorlaza.footballmatch.customview.AnFQNumEditText;
import com.lorlaza.footballmatch.presenter.ModifyUsernamePresenter;
import com.tordarel.seed.util.Md5Util;
import com.lorlaza.footballmatch.utils.SensitiveWordFilter;
import com.lorlaza.footballmatch.utils.ToastUtils;

public class RenameActivity extends BaseActivity implements ErrorCallback {

    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.tooblar_title)
    TextView tooblarTitle;
    @BindView(R.id.toolbar_right)
    RelativeLayout toolbarRight;
    @BindView(R.id.tooblar_right)
    TextView tooblarRight;
    @BindView(R.id.tooblar_ig)
    ImageView tooblarIg;
    @BindView(R.id.rename_ed)
    AnFQNumEditText renameEd;
    /**
     * Masks sensitive words before the name is submitted.
     */
    private SensitiveWordFilter textHelper;

    @Override
    protected void readIntent(Bundle savedInstanceState) {

    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_rename);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        textHelper = new SensitiveWordFilter();
        // The right toolbar button is hidden by default elsewhere and made visible here; it acts
        // as the submit action.
        toolbarRight.setVisibility(View.VISIBLE);
        tooblarTitle.setText(R.string.rename_title);
        // Builder-style setup with a max count of 6 and a minimum height of 150; apply() commits
        // the settings.
        renameEd.setHint("请输入你的名字")
                .setMinHeight(150)
                .setContext(this)
                .setMaxCount(6)
                .setType("Percentage")
                .apply();
        renameEd.setText(username);
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.back, R.id.toolbar_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.toolbar_right:
                // initapp is called before token and userId are read for the sign below.
                initapp();
                // Empty input stops here with a toast, before any filtering or request.
                if (TextUtils.isEmpty(renameEd.getCount().toString())) {
                    ToastUtils.showToast(this, "请填写名字");
                    return;
                }
                // Sensitive words are replaced with "*". If the result is empty, the second toast
                // is shown and nothing is sent.
                String nickname = textHelper.replaceSensitiveWords(this, renameEd.getCount().toString(), "*");
                if (!TextUtils.isEmpty(nickname)) {

                    String time = getTime();
                    // Keys are joined in alphabetical order, a signing key is appended, and the
                    // whole string is hashed. For example, nickname Ann, time 1500, token t and
                    // userId 7 hash "nickname=Ann&time=1500&token=t&userId=7" followed by the key.
                    String sign = Md5Util.md5("nickname=" + nickname + "&time=" + time + "&token=" + token + "&userId=" + userId + "YOUR_SIGN_KEY");
                    new ModifyUsernamePresenter().modifyUsername(this, nickname, sign, time, token, userId, this);
                } else {
                    ToastUtils.showToast(this, "请填写名字");
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        textHelper.release();
    }


    @Override
    public void OnErrorIntent(Throwable e) {
        ToastUtils.showToast(this,"请检测网络");
    }
}
