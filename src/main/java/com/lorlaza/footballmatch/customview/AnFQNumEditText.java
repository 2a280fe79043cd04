/*
 * A text box with a counter that limits input by encoded byte length rather than by character
 * count. Settings are chained through the setters and take effect only when apply() runs, which
 * sets the counter, installs a length filter and attaches the watcher. After each edit the watcher
 * deletes characters before the cursor until the byte length fits, then refreshes the counter. The
 * limit toast uses the context given to setContext, because the constructor does not store its
 * context.
 */
package com.lorlaza.footballmatch.customview;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorlaza.footballmatch.R;
import com.lorlaza.footballmatch.utils.ToastUtils;

/**
 * 统计输入字数控件
 */

public class AnFQNumEditText extends RelativeLayout{

    /**
     * The limit in bytes. It defaults to 100, and setMaxCount(n) stores n*3. For example, 50
     * becomes 150, so fifty 3-byte CJK characters fit.
     */
    private int maxCount;
    private EditText editText;
    private TextView countView;
    private Context context;
    private View lineView;
    /**
     * "Singular" shows the remaining bytes and "Percentage" shows used/max. Any other value leaves
     * the counter text unchanged.
     */
    private String type = "Singular";

    public AnFQNumEditText(Context context) {
        this(context, null);
    }

    public AnFQNumEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        maxCount = 100;
        LayoutInflater.from(context).inflate(R.layout.anfq_num_edittext, this, true);
        editText = (EditText) findViewById(R.id.etContent);
        editText.setTextSize(15);
        countView = (TextView) findViewById(R.id.tvNum);
        lineView = findViewById(R.id.vLine);
    }

    private TextWatcher textWatcher = new TextWatcher() {

        private int editStart;
        private int editEnd;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {

            editStart = editText.getSelectionStart();
            editEnd = editText.getSelectionEnd();
            // Detached during trimming so that s.delete does not re-enter afterTextChanged
            // recursively; it is reattached afterwards.
            editText.removeTextChangedListener(textWatcher);
            // Each pass removes one character before the cursor. Example: limit 6, "你好a" with the
            // cursor at 3 is 7 bytes, so 'a' is deleted and 6 bytes remain. The toast shows
            // maxCount/3, e.g. 150 gives 50.
            while (byteLength(s.toString()) > maxCount) {
                ToastUtils.showToast(context, "字数不能超过" + maxCount/3);
                if (editStart <= 0) {
                    // Nothing before the cursor: trim from the end of the text instead.
                    editStart = s.length();
                    editEnd = editStart;
                }
                s.delete(editStart-1, editEnd);
                editStart--;
                editEnd--;
            }
            editText.addTextChangedListener(textWatcher);
            updateCount();
        }
    };

    //android获取一个UTF8字符长度
    public static long byteLength(String str) {
        // Uses the platform default charset, which is UTF-8 on Android, so ASCII counts 1 byte and
        // CJK characters count 3.
        return str.toString().getBytes().length;
    }

    public AnFQNumEditText apply() {
        if (type.equals("Singular")) {
            countView.setText(String.valueOf(maxCount));
        }
        else if(type.equals("Percentage")){
            countView.setText("0" + "/" + maxCount);
        }
        // LengthFilter caps UTF-16 units at maxCount, which is three times the configured count,
        // so for wide characters the byte check in the watcher is the tighter limit.
        InputFilter[] filters = {new InputFilter.LengthFilter(maxCount)};
        editText.setFilters(filters);
        editText.addTextChangedListener(textWatcher);
        return this;
    }

    public AnFQNumEditText setType(String type) {
        this.type = type;
        return this;
    }

    public AnFQNumEditText setMaxCount(int maxCount) {
        // The tripling lets the byte-based checks treat one 3-byte character as one unit of the
        // configured count.
        this.maxCount = maxCount*3;
        return this;
    }

    public AnFQNumEditText setHint(String hint) {
        editText.setHint(hint);
        return this;
    }

    public AnFQNumEditText setContext(Context context) {
        this.context = context;
        return this;
    }

    public AnFQNumEditText setText(String text) {
        editText.setText(text);
        return this;
    }

    public AnFQNumEditText setMinHeight(int dp) {
        editText.setMinHeight(dp);
        return this;
    }

    private void updateCount() {
        if (type.equals("Singular")) {
            // Remaining bytes. For example, a limit of 150 with "ab" typed shows 148.
            countView.setText(String.valueOf(maxCount -getInputCount()));
        }else if (type.equals("Percentage")){
            // The arithmetic reduces to the bytes used. For example, 6 bytes used with a limit of
            // 150 reads "6/150个字节".
            String num = maxCount -(maxCount -getInputCount()) +"/"+maxCount+"个字节";
            countView.setText(num);
        }

    }

    /**
     * Returns the live Editable, not a number.
     */
    public Editable getCount() {
        return editText.getText();
    }

    private long getInputCount() {
        return byteLength(editText.getText().toString());
    }

}
