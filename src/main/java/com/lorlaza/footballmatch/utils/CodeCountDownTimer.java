/*
 * Turns a TextView into a verification-code countdown. Each tick shows the remaining whole seconds
 * and blocks clicks, and finishing restores the label, colors and clickability. The caller must
 * call start on the timer.
 */
package com.lorlaza.footballmatch.utils;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.lorlaza.footballmatch.R;

/**
 * 发送验证倒计时类
 * */
public class CodeCountDownTimer extends CountDownTimer {

    private TextView textView;

    public CodeCountDownTimer(TextView textView, long millisInFuture,long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.textView= textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        textView.setClickable(false);
        textView.setText(millisUntilFinished/1000+"秒");
        textView.setBackgroundResource(R.drawable.bt_bg);
        textView.setTextColor(Color.parseColor("#FFFFFF"));
        /* 改变倒计时颜色 */
        SpannableString spannableString = new SpannableString(textView.getText().toString());
        ForegroundColorSpan span = new ForegroundColorSpan(Color.RED);
        // The span from 0 to 2 colors the first two characters. With 59400 ms left the text is 59秒
        // and the two digits turn red; with 5 seconds left it covers the 5 and the suffix.
        spannableString.setSpan(span, 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);
    }

    @Override
    public void onFinish() {
        textView.setText("获取验证码");
        textView.setClickable(true);
        textView.setTextColor (Color.parseColor("#C13331"));
        textView.setBackgroundResource(R.drawable.bt_color);
    }
}
