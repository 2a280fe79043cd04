/*
 * Displays the activity_function layout and nothing else: it reads no intent, binds no views,
 * loads no data and registers no listeners.
 */
package com.lorlaza.footballmatch.activity;

import android.os.Bundle;

import com.lorlaza.footballmatch.R;

public class FunctionActivity extends BaseActivity {

    @Override
    protected void readIntent(Bundle savedInstanceState) {

    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_function);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void initListener() {

    }
}
