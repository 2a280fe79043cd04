/*
 * Loads one match's odds and bet values for the signed-in user and shows them as a pick form with
 * two rows of three outcomes and a grid of bet values. It then validates the user's picks, reason
 * and optional title, and submits them as a signed request. Data flows from initData to
 * loadMatchData to the view model, whose LiveData callbacks fill the views and choiceList. Taps go
 * through onViewClicked to the toggle methods, which keep six boolean flags, two ordered tag lists
 * and the button styling in step. publish reads those flags, choiceList and postEvent, so initData
 * must have created the adapter and view model before any tap or reload.
 */
package com.lorlaza.footballmatch.fragment;

import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lorlaza.footballmatch.R;
import com.lorlaza.footballmatch.activity.LoginActivity;
import com.lorlaza.footballmatch.activity.WagerActivity;
import com.lorlaza.footballmatch.adapter.BaseRecyclerAdapter;
import com.lorlaza.footballmatch.adapter.ValuesAdapter;
import com.lorlaza.footballmatch.network.SessionManager;
import com.lorlaza.footballmatch.bean.BaseEntity;
import com.lorlaza.footballmatch.bean.Constant;
import com.lorlaza.footballmatch.bean.PostEventView;
import com.lorlaza.footballmatch.bean.Value;
import com.lorlaza.footballmatch.customview.LoadingDialog;
import com.lorlaza.footballmatch.presenter.PostEventViewModel;
import com.lorlaza.footballmatch.utils.SignUtils;
import com.lorlaza.footballmatch.utils.SensitiveWordFilter;
import com.lorlaza.footballmatch.utils.DateUtils;
import com.lorlaza.footballmatch.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class BlendFragment extends BaseFragment {

    /**
     * Injected by ButterKnife.bind in onCreateView, so the bound views are usable only between
     * that call and onDestroyView's unbind.
     */
    @BindView(R.id.rl_net_fail)
    RelativeLayout rlNetFail;
    @BindView(R.id.tv_try_again)
    TextView tvTryAgain;
    @BindView(R.id.tv_vs_time)
    TextView tvVsTime;
    @BindView(R.id.tv_weekday)
    TextView tvWeekday;
    @BindView(R.id.tv_host_name)
    TextView tvHostName;
    @BindView(R.id.tv_away_name)
    TextView tvAwayName;
    @BindView(R.id.tv_0_host_win)
    TextView tv0HostWin;
    @BindView(R.id.tv_0_draw)
    TextView tv0Draw;
    @BindView(R.id.tv_0_away_win)
    TextView tv0AwayWin;
    @BindView(R.id.et_reason)
    EditText etReason;
    @BindView(R.id.blend_publish_btn)
    Button blendPublishBtn;
    @BindView(R.id.tv_0)
    TextView tv0;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_1_host_win)
    TextView tv1HostWin;
    @BindView(R.id.tv_1_draw)
    TextView tv1Draw;
    @BindView(R.id.tv_1_away_win)
    TextView tv1AwayWin;
    @BindView(R.id.rv_post_value)
    RecyclerView rvPostValue;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.no_content_tv)
    TextView noContentTv;
    @BindView(R.id.blend_scroll)
    NestedScrollView blendScroll;


    /**
     * Handle returned by ButterKnife.bind. onDestroyView releases the view references through it.
     */
    Unbinder unbinder;

    /**
     * One flag per outcome button, three per odds row. A flag is true exactly while its button has
     * the red style. buildEventView turns the six flags into the submitted pick string.
     */
    private boolean homeWin0Chosen = false;
    private boolean draw0Chosen = false;
    private boolean awayWin0Chosen = false;
    private boolean homeWin1Chosen = false;
    private boolean draw1Chosen = false;
    private boolean awayWin1Chosen = false;

    private List<Value> valueList = new ArrayList<> ();
    /**
     * One entry per bet value from the server. At most one entry has isChoosed set, and it starts
     * as the last value. buildBetScore reads the chosen value.
     */
    private List<Value> choiceList = new ArrayList<> ();
    /**
     * Tags of the picked outcomes in each row, oldest first ("win0", "draw0", "lost0" and the same
     * with suffix 1). Each list holds at most two tags, and index 0 is the one dropped when a
     * third pick is made.
     */
    private List<String> selectedRow0 = new ArrayList<>();
    private List<String> selectedRow1 = new ArrayList<>();



    private int matchId;
    private int flagItem;

    private int fragmentType;


    private PostEventViewModel viewModel;
    /**
     * Null until the first successful load reaches showEvent. publish refuses to submit while it
     * is null.
     */
    private PostEventView postEvent;

    private SensitiveWordFilter textFilter;

    private ValuesAdapter valuesAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_blend_layout, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initData() {
        // All three values come from the host activity, so this fragment only works inside
        // WagerActivity. A different host fails the cast.
        matchId = ((WagerActivity) getActivity()).getMatchId ();
        flagItem = ((WagerActivity) getActivity ()).getFlagItem ();
        fragmentType = ((WagerActivity) getActivity()).getFragmentType();

        // Type 2 shows only the empty-state text. Types 1 and 3 build the form. Any other value
        // runs neither branch, so no adapter or view model is created and the views keep their
        // layout visibility.
        if (fragmentType == 2){
            blendScroll.setVisibility(View.GONE);
            noContentTv.setVisibility(View.VISIBLE);
        }else if (fragmentType == 1 || fragmentType == 3){

            noContentTv.setVisibility(View.GONE);
            blendScroll.setVisibility(View.VISIBLE);

            textFilter = new SensitiveWordFilter();

            valuesAdapter = new ValuesAdapter(getActivity());
            GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 4);
            rvPostValue.setLayoutManager(layoutManager);
            rvPostValue.setAdapter(valuesAdapter);

            // Makes the bet grid single-choice: the tapped position is marked and every other
            // entry is cleared, then the whole grid is redrawn.
            valuesAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position, Object object) {
                    for (int i = 0; i < choiceList.size(); i++) {
                        if (position == i) {
                            choiceList.get(i).isChoosed = true;
                        } else {
                            choiceList.get(i).isChoosed = false;
                        }
                    }

                    valuesAdapter.notifyDataSetChanged();       //重要！更新数据
                }
            });

            // The view model must exist before loadMatchData, which sends its request through it.
            // The three observers deliver the match data, the publish reply and the network status
            // to the methods below.
            viewModel = new PostEventViewModel();
            loadMatchData();
            viewModel.getPostEventView().observe(this, blendPostEvent -> showEvent(blendPostEvent));
            viewModel.getBaseEntity().observe(this, baseEntity -> showPublishResult(baseEntity));
            viewModel.getLiveData().observe(this, o -> showNetState(o));
        }
    }

    /**
     * An empty user id sends the user to the login screen and loads nothing. Otherwise this shows
     * the loading dialog and requests the match data.
     */
    private void loadMatchData() {
        if (SessionManager.getInstance(getActivity()).getUserId().isEmpty()){
            openActivity(getActivity(), LoginActivity.class);
        }else {
            LoadingDialog.show(getActivity(),"加载中");
            String time = getCurrentTime();
            // TreeMap keeps the keys in sorted order for SignUtils.getSign. The sign is computed
            // from all the other entries and added last, so it is not part of its own input. Any
            // parameter added after this line would be left out of the signature.
            Map<String, Object> postEventParam = new TreeMap<>();
            postEventParam.put("userId", SessionManager.getInstance(getActivity()).getUserId());
            postEventParam.put("token", SessionManager.getInstance(getActivity()).getToken());
            postEventParam.put("time", time);
            postEventParam.put("type", 1);
            postEventParam.put("version", "2_0");
            postEventParam.put("matchId", matchId);
            postEventParam.put("sign", SignUtils.getSign (postEventParam));
            viewModel.loadPostEventView(postEventParam);
        }
    }

    /**
     * Runs for each value the view model posts. The dialog is closed even when the value is null,
     * and then no view or list changes.
     */
    private void showEvent(PostEventView blendPostEvent) {
        LoadingDialog.dismiss();
        if (blendPostEvent != null){
            postEvent = blendPostEvent;
            // Shows the lottery text without its first nine characters, so that field must be at
            // least nine characters long. startTime below must be a numeric string of milliseconds
            // or seconds that DateUtils accepts, since Long.parseLong throws on anything else.
            tvWeekday.setText (postEvent.lottery.substring(9, postEvent.lottery.length()));
            tvHostName.setText (postEvent.homeNm);
            tvAwayName.setText (postEvent.awayNm);
            tvVsTime.setText (postEvent.eventNm + "\n" +
                    DateUtils.formatTime (Long.parseLong (postEvent.startTime)));


            // Row 0 shows the eu* odds and row 1 the lo* odds. These are the same fields
            // buildOddsParam later sends back in the same order.
            tv0.setText ("" + postEvent.euBall);
            tv0HostWin.setText ("主胜" + " " + " " + postEvent.euWon);
            tv0Draw.setText ("平" + " " + " " + postEvent.euDrawn);
            tv0AwayWin.setText ("客胜" + " " + " " + postEvent.euLost);
            tv1.setText ("" + postEvent.loBall);
            tv1HostWin.setText ("主胜" + " " + " " + postEvent.loWon);
            tv1Draw.setText ("平" + " " + " " + postEvent.loDrawn);
            tv1AwayWin.setText ("客胜" + " " + " " + postEvent.loLost);

            // Each load rebuilds the bet list from scratch and preselects the last value. For bets
            // ["10","20","50"], "50" starts chosen. An empty bets list leaves nothing chosen, and
            // buildBetScore then returns "".
            choiceList.clear ();
            for (int i = 0; i < postEvent.bets.size (); i++) {
                Value value = new Value();
                value.value = postEvent.bets.get (i);
                if (i == postEvent.bets.size () - 1) {
                    value.isChoosed = true;
                }
                choiceList.add (value);
            }
            valuesAdapter.setData (choiceList);
        }
    }

    /**
     * Shows the server's message whatever the outcome. Only the code "0" counts as success. It
     * then returns Constant.post_succesed to the calling activity and closes it, otherwise the
     * form stays open for another try.
     */
    private void showPublishResult(BaseEntity baseEntity) {
        LoadingDialog.dismiss();
        if (baseEntity != null){
            ToastUtils.showToastWithDuration(getActivity(),baseEntity.getMsg(),Toast.LENGTH_LONG);
            if (baseEntity.getCode().equals("0")){
                getActivity ().setResult (Constant.post_succesed);
                getActivity ().finish ();
            }
        }
    }

    /**
     * A null status is ignored and leaves the loading dialog open. "success" and "no data" hide
     * the retry panel. Any other value shows a network toast, logs the value and shows the retry
     * panel, whose button calls loadMatchData again.
     */
    private void showNetState(Object o) {
        if (o != null){
            LoadingDialog.dismiss();
            if (o.equals("success") || o.equals("no data")){
                rlNetFail.setVisibility (View.GONE);
            }else {
                ToastUtils.showToastWithDuration(getActivity(),"请检查网络",Toast.LENGTH_SHORT);
                Log.e ("netError", o.toString ());
                rlNetFail.setVisibility (View.VISIBLE);
            }
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views so the fragment does not keep them after its view is gone.
        unbinder.unbind();
    }

    @Override
    protected void initListeners() {

    }

    /**
     * Deselecting removes the tag and restores the outline style. Selecting first clears all of
     * row 1, because picks may sit in only one row. If row 0 already holds two tags, the oldest
     * one is dropped and its button reset. The new tag is then appended. The flag flips at the end
     * because both branches read its old value.
     */
    private void toggleHomeWin0() {
        if (homeWin0Chosen) {
            selectedRow0.remove("win0");
            tv0HostWin.setBackgroundResource(R.drawable.rounded_rectangle_line);
            tv0HostWin.setTextColor(getResources().getColor(R.color.text_DarkGray));
        } else {
            clearRow1Selection();
            // Since the host-win button is not picked here, the oldest tag can only be "draw0" or
            // "lost0", so the else branch resets the away-win button. Example: [draw0, lost0] plus
            // a host-win pick gives [lost0, win0].
            if (selectedRow0.size() > 1){
                if (selectedRow0.get(0).equals("draw0")){
                    tv0Draw.setBackgroundResource(R.drawable.rounded_rectangle_line);
                    tv0Draw.setTextColor(getResources().getColor(R.color.text_DarkGray));
                    draw0Chosen = false;

                }else {
                    tv0AwayWin.setBackgroundResource(R.drawable.rounded_rectangle_line);
                    tv0AwayWin.setTextColor(getResources().getColor(R.color.text_DarkGray));
                    awayWin0Chosen = false;
                }
                selectedRow0.remove(selectedRow0.get(0));
            }
            selectedRow0.add("win0");
            tv0HostWin.setBackgroundResource(R.drawable.rounded_rectangle_red);
            tv0HostWin.setTextColor(getResources().getColor(R.color.white));
        }
        homeWin0Chosen = !homeWin0Chosen;
    }

    /**
     * Same rules as toggleHomeWin0, applied to the row-0 draw pick.
     */
    private void toggleDraw0() {
        // As with host win, the oldest tag here can only be "win0" or "lost0", which is why those
        // two are the only cases checked.
        if (draw0Chosen) {
            selectedRow0.remove("draw0");
            tv0Draw.setBackgroundResource(R.drawable.rounded_rectangle_line);
            tv0Draw.setTextColor(getResources().getColor(R.color.text_DarkGray));
        } else {

            clearRow1Selection();
            if (selectedRow0.size() > 1){
                if (selectedRow0.get(0).equals("win0")){
                    tv0HostWin.setBackgroundResource(R.drawable.rounded_rectangle_line);
                    tv0HostWin.setTextColor(getResources().getColor(R.color.text_DarkGray));
                    homeWin0Chosen = false;
                }else {
                    tv0AwayWin.setBackgroundResource(R.drawable.rounded_rectangle_line);
                    tv0AwayWin.setTextColor(getResources().getColor(R.color.text_DarkGray));
                    awayWin0Chosen = false;
                }
                selectedRow0.remove(selectedRow0.get(0));
            }
            selectedRow0.add("draw0");
            tv0Draw.setBackgroundResource(R.drawable.rounded_rectangle_red);
            tv0Draw.setTextColor(getResources().getColor(R.color.white));
        }
        draw0Chosen = !draw0Chosen;
    }

    /**
     * Row-0 away-win pick, kept under the same two-pick cap. The oldest tag can only be "win0" or
     * "draw0". Example: [win0, draw0] plus away win resets host win and leaves [draw0, lost0].
     */
    private void toggleAwayWin0() {
        if (awayWin0Chosen) {
            selectedRow0.remove("lost0");
            tv0AwayWin.setBackgroundResource(R.drawable.rounded_rectangle_line);
            tv0AwayWin.setTextColor(getResources().getColor(R.color.text_DarkGray));
        } else {

            clearRow1Selection();
            if (selectedRow0.size() > 1){
                if (selectedRow0.get(0).equals("win0")){
                    tv0HostWin.setBackgroundResource(R.drawable.rounded_rectangle_line);
                    tv0HostWin.setTextColor(getResources().getColor(R.color.text_DarkGray));
                    homeWin0Chosen = false;
                }else {
                    tv0Draw.setBackgroundResource(R.drawable.rounded_rectangle_line);
                    tv0Draw.setTextColor(getResources().getColor(R.color.text_DarkGray));
                    draw0Chosen = false;
                }
                selectedRow0.remove(selectedRow0.get(0));
            }
            selectedRow0.add("lost0");
            tv0AwayWin.setBackgroundResource(R.drawable.rounded_rectangle_red);
            tv0AwayWin.setTextColor(getResources().getColor(R.color.white));
        }
        awayWin0Chosen = !awayWin0Chosen;
    }

    /**
     * Row-1 counterpart of toggleHomeWin0: selecting clears row 0 and caps row 1 at two picks by
     * dropping the oldest.
     */
    private void toggleHomeWin1() {
        if (homeWin1Chosen) {
            selectedRow1.remove("win1");
            tv1HostWin.setBackgroundResource(R.drawable.rounded_rectangle_line);
            tv1HostWin.setTextColor(getResources().getColor(R.color.text_DarkGray));
        } else {
            //判断第二行是否达到二个或以上
            clearRow0Selection();
            // The oldest row-1 tag can only be "draw1" or "lost1" because host win is not picked,
            // so anything other than draw1 resets the away-win button.
            if (selectedRow1.size() > 1){
                if (selectedRow1.get(0).equals("draw1")){
                    tv1Draw.setBackgroundResource(R.drawable.rounded_rectangle_line);
                    tv1Draw.setTextColor(getResources().getColor(R.color.text_DarkGray));
                    draw1Chosen = false;

                }else {
                    tv1AwayWin.setBackgroundResource(R.drawable.rounded_rectangle_line);
                    tv1AwayWin.setTextColor(getResources().getColor(R.color.text_DarkGray));
                    awayWin1Chosen = false;
                }
                selectedRow1.remove(selectedRow1.get(0));
            }
            selectedRow1.add("win1");
            tv1HostWin.setBackgroundResource(R.drawable.rounded_rectangle_red);
            tv1HostWin.setTextColor(getResources().getColor(R.color.white));
        }
        homeWin1Chosen = !homeWin1Chosen;
    }

    /**
     * Row-1 draw pick. Selecting it clears row 0 and drops the oldest of two earlier row-1 picks,
     * which can only be "win1" or "lost1".
     */
    private void toggleDraw1() {
        if (draw1Chosen) {
            selectedRow1.remove("draw1");
            tv1Draw.setBackgroundResource(R.drawable.rounded_rectangle_line);
            tv1Draw.setTextColor(getResources().getColor(R.color.text_DarkGray));
        } else {
            clearRow0Selection();
            if (selectedRow1.size() > 1){
                if (selectedRow1.get(0).equals("win1")){
                    tv1HostWin.setBackgroundResource(R.drawable.rounded_rectangle_line);
                    tv1HostWin.setTextColor(getResources().getColor(R.color.text_DarkGray));
                    homeWin1Chosen = false;
                }else {
                    tv1AwayWin.setBackgroundResource(R.drawable.rounded_rectangle_line);
                    tv1AwayWin.setTextColor(getResources().getColor(R.color.text_DarkGray));
                    awayWin1Chosen = false;
                }
                selectedRow1.remove(selectedRow1.get(0));
            }
            selectedRow1.add("draw1");
            tv1Draw.setBackgroundResource(R.drawable.rounded_rectangle_red);
            tv1Draw.setTextColor(getResources().getColor(R.color.white));
        }
        draw1Chosen = !draw1Chosen;
    }

    /**
     * Row-1 away-win pick, the counterpart of toggleAwayWin0. The oldest tag can only be "win1" or
     * "draw1". Example: [win1, draw1] plus away win gives [draw1, lost1].
     */
    private void toggleAwayWin1() {
        if (awayWin1Chosen) {
            selectedRow1.remove("lost1");
            tv1AwayWin.setBackgroundResource(R.drawable.rounded_rectangle_line);
            tv1AwayWin.setTextColor(getResources().getColor(R.color.text_DarkGray));
        } else {
            clearRow0Selection();
            if (selectedRow1.size() > 1){
                if (selectedRow1.get(0).equals("win1")){
                    tv1HostWin.setBackgroundResource(R.drawable.rounded_rectangle_line);
                    tv1HostWin.setTextColor(getResources().getColor(R.color.text_DarkGray));
                    homeWin1Chosen = false;
                }else {
                    tv1Draw.setBackgroundResource(R.drawable.rounded_rectangle_line);
                    tv1Draw.setTextColor(getResources().getColor(R.color.text_DarkGray));
                    draw1Chosen = false;
                }
                selectedRow1.remove(selectedRow1.get(0));
            }
            selectedRow1.add("lost1");
            tv1AwayWin.setBackgroundResource(R.drawable.rounded_rectangle_red);
            tv1AwayWin.setTextColor(getResources().getColor(R.color.white));
        }
       awayWin1Chosen = !awayWin1Chosen;
    }


    /**
     * The checks run in this order and stop at the first failure, each with its own toast: odds
     * loaded, at least one outcome picked, reason present and at least 20 characters long, title
     * at most 20 characters. Only when all pass is the loading dialog shown and the request sent.
     */
    private void publish() {

        if (postEvent == null){
            ToastUtils.showToastWithDuration(getActivity(),"请刷新获取实时赔率",Toast.LENGTH_LONG);
        }else {
            String time = getCurrentTime();
            Map<String, Object> publishParam = new TreeMap<>();
            publishParam.put("userId", SessionManager.getInstance(getActivity()).getUserId());
            publishParam.put("token", SessionManager.getInstance(getActivity()).getToken());


            // A "1" in the pick string means at least one of the six flags is set.
            if (!buildEventView().contains("1")) {
                ToastUtils.showToastWithDuration(getActivity(), "请选择观点", Toast.LENGTH_LONG);
            }else {
                publishParam.put("eventView", buildEventView());
                publishParam.put("time", time);
                publishParam.put("matchId", matchId);

                // The length is checked before trimming, but the trimmed text is what gets sent.
                // Sensitive words in it are replaced with "*".
                if (etReason.getText().toString().isEmpty()){
                    ToastUtils.showToastWithDuration(getActivity(),"请填写推荐理由",Toast.LENGTH_LONG);
                }else if (etReason.getText().toString().length() < 20){
                    ToastUtils.showToastWithDuration(getActivity(), "推荐理由不得少于20字", Toast.LENGTH_LONG);
                }else {
                    publishParam.put("viewReason",textFilter.replaceSensitiveWords(getActivity(),etReason.getText().toString().trim(),"*"));
                    if (!etTitle.getText().toString().isEmpty() && etTitle.getText().toString().length() > 20){
                        ToastUtils.showToastWithDuration(getActivity(), "宣传标题不得多于20字", Toast.LENGTH_LONG);
                    }else {
                        // the promotional title is optional
                        if (!etTitle.getText().toString().isEmpty()){
                            publishParam.put("popTitle",textFilter.replaceSensitiveWords(getActivity(),etTitle.getText().toString(),"*"));
                        }
                        // Holds the chosen bet value, or "" if none is marked.
                        publishParam.put("betScore", buildBetScore());
                        if (buildOddsParam().isEmpty()){
                            ToastUtils.showToastWithDuration(getActivity(),"请刷新获取实时赔率",Toast.LENGTH_LONG);
                        }else {
                            LoadingDialog.show(getActivity(),"正在发布");
                            publishParam.put("oddsData", buildOddsParam());
                            publishParam.put("type", 1);
                            publishParam.put("version", "2_0");
                            // Added after every other entry so that the signature covers the whole
                            // request, matching loadMatchData.
                            publishParam.put("sign", SignUtils.getSign (publishParam));
                            viewModel.loadBaseEntity(publishParam);
                        }
                    }
                }
            }
        }
    }




    /**
     * Three "0"/"1" marks for row 0, each followed by "|", then three for row 1, each preceded by
     * "|", which gives a double bar between the rows. Example: host win in row 0 and draw in row 1
     * gives "1|0|0||0|1|0". Nothing picked gives "0|0|0||0|0|0".
     */
    private String buildEventView() {
        String targetStr = "";
        if (homeWin0Chosen){
            targetStr += "1|";
        }else {
            targetStr += "0|";
        }
        if (draw0Chosen){
            targetStr += "1|";
        }else {
            targetStr += "0|";
        }
        if (awayWin0Chosen){
            targetStr += "1|";
        }else {
            targetStr += "0|";
        }

        if (homeWin1Chosen){
            targetStr += "|1";
        }else {
            targetStr += "|0";
        }
        if (draw1Chosen){
            targetStr += "|1";
        }else {
            targetStr += "|0";
        }
        if (awayWin1Chosen){
            targetStr += "|1";
        }else {
            targetStr += "|0";
        }
        return targetStr;
    }

    /**
     * Keeps the value of the last entry marked chosen, and "" when none is. The grid's click
     * handler leaves at most one entry marked.
     */
    private String buildBetScore(){
        String betScore = "";

        for (int i = 0; i < choiceList.size (); i++) {
            if (choiceList.get (i).isChoosed) {
                betScore = choiceList.get (i).value;
            }
        }
        return betScore;
    }

    /**
     * Sends the row-0 odds, a literal 0, a double bar, the row-1 odds and a literal -1. Example:
     * won/drawn/lost 1.5/3.2/5.0 and 2.1/3.0/3.4 give "1.5|3.2|5.0|0||2.1|3.0|3.4|-1". The result
     * is "" only when postEvent is null.
     */
    private String buildOddsParam(){
        if (postEvent == null){
            return "";
        }else {
           return postEvent.euWon + "|" + postEvent.euDrawn + "|" +  postEvent.euLost + "|0||" + postEvent.loWon
                   + "|" + postEvent.loDrawn + "|" + postEvent.loLost + "|-1";
        }
    }

    /**
     * Empties the row-0 tags, then resets only the buttons whose flags are set and clears those
     * flags. Row-1 selections call this so that only one row holds picks.
     */
    private void clearRow0Selection() {
        selectedRow0.clear();
        if(homeWin0Chosen){
            tv0HostWin.setBackgroundResource(R.drawable.rounded_rectangle_line);
            tv0HostWin.setTextColor(getResources().getColor(R.color.text_DarkGray));
            homeWin0Chosen = false;
        }

        if(draw0Chosen){
            tv0Draw.setBackgroundResource(R.drawable.rounded_rectangle_line);
            tv0Draw.setTextColor(getResources().getColor(R.color.text_DarkGray));
            draw0Chosen = false;

        }
        if(awayWin0Chosen){
            tv0AwayWin.setBackgroundResource(R.drawable.rounded_rectangle_line);
            tv0AwayWin.setTextColor(getResources().getColor(R.color.text_DarkGray));
            awayWin0Chosen = false;
        }

    }

    /**
     * Row-1 counterpart of clearRow0Selection, called when a row-0 outcome is selected.
     */
    private void clearRow1Selection() {
        selectedRow1.clear();

        if(homeWin1Chosen){
            tv1HostWin.setBackgroundResource(R.drawable.rounded_rectangle_line);
            tv1HostWin.setTextColor(getResources().getColor(R.color.text_DarkGray));
            homeWin1Chosen = false;
        }

        if(draw1Chosen){
            tv1Draw.setBackgroundResource(R.drawable.rounded_rectangle_line);
            tv1Draw.setTextColor(getResources().getColor(R.color.text_DarkGray));
            draw1Chosen = false;

        }
        if(awayWin1Chosen){
            tv1AwayWin.setBackgroundResource(R.drawable.rounded_rectangle_line);
            tv1AwayWin.setTextColor(getResources().getColor(R.color.text_DarkGray));
            awayWin1Chosen = false;
        }

    }


    /**
     * One ButterKnife handler for all tappable views. It sends each outcome button to its toggle,
     * the publish button to publish, and the retry text to loadMatchData.
     */
    @OnClick({R.id.tv_0_host_win, R.id.tv_0_draw, R.id.tv_0_away_win, R.id.tv_1_host_win,
            R.id.tv_1_draw, R.id.tv_1_away_win, R.id.blend_publish_btn, R.id.tv_try_again})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_0_host_win:
                toggleHomeWin0();
                break;
            case R.id.tv_0_draw:
                toggleDraw0();
                break;
            case R.id.tv_0_away_win:
                toggleAwayWin0();
                break;
            case R.id.tv_1_host_win:
                toggleHomeWin1();
                break;
            case R.id.tv_1_draw:
                toggleDraw1();
                break;
            case R.id.tv_1_away_win:
                toggleAwayWin1();
                break;
            case R.id.blend_publish_btn:
                publish();
                break;
            case R.id.tv_try_again:
                loadMatchData();
                break;
        }
    }

}
