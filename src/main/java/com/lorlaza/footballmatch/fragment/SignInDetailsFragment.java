/*
 * Shows the current month's sign-in calendar with a count of signed days and the rule text.
 * initData labels the month, attaches a CalendarAdapter built for today's month and sends a signed
 * request; AdddataView then pushes the returned days into the adapter and the text views.
 * onDestroyView clears the view fields, so a response that arrives later is dropped by the null
 * check. The adapter computes a leading offset from the weekday of the 1st so day cells line up
 * under their weekday columns.
 */
package com.lorlaza.footballmatch.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.lorlaza.footballmatch.R;
import com.lorlaza.footballmatch.bean.BaseEntity;
import com.lorlaza.footballmatch.bean.SignInBean;
import com.lorlaza.footballmatch.callback.EntityCallback;
import com.lorlaza.footballmatch.presenter.SignInPresenter;
import com.lorlaza.footballmatch.utils.PreferenceUtils;
import com.lorlaza.footballmatch.utils.SignUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/**
 * 签到明细：本月签到日历和签到规则
 * 第二页（SignInHomeActivity默认展示），数据来自 api/user/signInTime
 */
public class SignInDetailsFragment extends BaseFragment implements EntityCallback<SignInBean> {

    private TextView signMonthTv;
    private TextView signDaysTv;
    private GridView signCalendarGv;
    private TextView signRuleTv;
    /**
     * Created in initData before loadSignDays sends the request, so it already exists whenever
     * AdddataView runs for that request.
     */
    private CalendarAdapter calendarAdapter;

    public SignInDetailsFragment() {
        // Required empty public constructor
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sign_in_details, container, false);
        signMonthTv = view.findViewById(R.id.sign_month_tv);
        signDaysTv = view.findViewById(R.id.sign_days_tv);
        signCalendarGv = view.findViewById(R.id.sign_calendar_gv);
        signRuleTv = view.findViewById(R.id.sign_rule_tv);
        return view;
    }

    @Override
    protected void initData() {
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH is zero-based, hence the +1; for example, the value 2 is shown as 3.
        signMonthTv.setText(calendar.get(Calendar.YEAR) + "年" + (calendar.get(Calendar.MONTH) + 1) + "月");
        calendarAdapter = new CalendarAdapter(calendar);
        signCalendarGv.setAdapter(calendarAdapter);
        loadSignDays();
    }

    @Override
    protected void initListeners() {

    }

    /**
     * 请求本月签到记录，签名参数按键名排序：nowDate, time, token, userId
     */
    private void loadSignDays() {
        // Stored values are read with defaults: user id 0, and a fixed fallback string when no
        // token is stored.
        int uId = (int) PreferenceUtils.getPreference(getActivity(), "Userid", 0);
        String localToken = (String) PreferenceUtils.getPreference(getActivity(), "token", "YOUR_DEFAULT_TOKEN");
        // Formats the date as zero-padded year-month-day text, the same string used in both the
        // signature and the request.
        String nowDate = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(Calendar.getInstance().getTime());
        // The same time value goes into both the signature map and the request, so the two carry
        // identical values.
        String time = getCurrentTime();
        // TreeMap sorts keys in natural String order regardless of the put order below; a HashMap
        // would give an unspecified order.
        Map<String, Object> params = new TreeMap<>();
        params.put("userId", uId);
        params.put("token", localToken);
        params.put("nowDate", nowDate);
        params.put("time", time);
        // The signature is computed only over these four entries, so any extra request parameter
        // must also be put into the map to be included.
        String sign = SignUtils.getSign(params);
        // A fresh presenter is created for each call, and this fragment is the callback, so
        // results arrive in AdddataView.
        new SignInPresenter().signInWithExtra(uId, localToken, nowDate, time, sign, this);
    }

    @Override
    public void AdddataView(BaseEntity<SignInBean> entity) {
        // 回调到达时界面可能已销毁
        if (signDaysTv == null || entity == null || entity.getData() == null) {
            return;
        }
        SignInBean bean = entity.getData();
        // A missing day list is treated as empty, which gives a count of 0.
        List<Integer> signDays = bean.getSignDays() != null ? bean.getSignDays() : new ArrayList<Integer>();
        // Updating the adapter redraws the grid; the text then shows the list size, so [1, 3, 4]
        // gives 3 days. A repeated day would count twice here but highlight only one cell.
        calendarAdapter.setSignDays(signDays);
        signDaysTv.setText("本月已签到" + signDays.size() + "天");
        // The rule text is replaced only when it is non-empty; otherwise the layout's own text
        // stays.
        if (!TextUtils.isEmpty(bean.getSignRule())) {
            signRuleTv.setText(bean.getSignRule());
        }
    }

    @Override
    public void onDestroyView() {
        // Clearing the views lets AdddataView detect a destroyed view; the adapter itself is kept.
        super.onDestroyView();
        signMonthTv = null;
        signDaysTv = null;
        signCalendarGv = null;
        signRuleTv = null;
    }

    /**
     * 当月日历：月初前补空格，已签到的日期高亮
     */
    private static class CalendarAdapter extends BaseAdapter {
        /**
         * Number of blank cells before day 1, in the range 0 to 6.
         */
        private final int offset;
        private final int daysInMonth;
        private List<Integer> signDays = new ArrayList<>();

        CalendarAdapter(Calendar month) {
            // Works on a clone so that setting the day does not change the caller's Calendar.
            Calendar first = (Calendar) month.clone();
            first.set(Calendar.DAY_OF_MONTH, 1);
            // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so a month whose 1st is a
            // Wednesday (4) gets 3 leading blanks.
            offset = first.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
            // Uses the actual month length, for example 28 or 29 for February.
            daysInMonth = first.getActualMaximum(Calendar.DAY_OF_MONTH);
        }

        void setSignDays(List<Integer> signDays) {
            // Replaces the list by reference and triggers a redraw of every cell.
            this.signDays = signDays;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // For example, offset 3 with 31 days gives 34 cells, leaving the last row short.
            return offset + daysInMonth;
        }

        @Override
        public Object getItem(int position) {
            // Positions below offset map to null; otherwise day = position - offset + 1, so
            // position 3 with offset 3 is day 1.
            return position < offset ? null : position - offset + 1;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled cells are reused; the cast holds because this adapter only ever creates
            // TextViews.
            TextView cell = (TextView) convertView;
            if (cell == null) {
                cell = new TextView(parent.getContext());
                // Converts 40dp to pixels using the screen density.
                int height = (int) (40 * parent.getResources().getDisplayMetrics().density);
                cell.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
                cell.setGravity(Gravity.CENTER);
                cell.setTextSize(14);
            }
            Integer day = (Integer) getItem(position);
            // Blank cells reset their text and background because a recycled cell may have shown a
            // day.
            if (day == null) {
                cell.setText("");
                cell.setBackgroundColor(Color.TRANSPARENT);
                return cell;
            }
            cell.setText(String.valueOf(day));
            // contains compares with Integer.equals, so boxed day values match by value.
            if (signDays.contains(day)) {
                cell.setTextColor(Color.WHITE);
                cell.setBackgroundColor(Color.parseColor("#43A047"));
            } else {
                // Resets both colours because a recycled cell may still carry the highlight.
                cell.setTextColor(Color.parseColor("#333333"));
                cell.setBackgroundColor(Color.TRANSPARENT);
            }
            return cell;
        }
    }
}
