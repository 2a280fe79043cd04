/*
 * Shows the integral-wall task list as two RecyclerViews: tasks the server marks received
 * (hasReceived == 1) and every other task. Each load goes through loadTasks, which builds a signed
 * parameter map and hands it to TaskWallViewModel; results return through the four LiveData
 * observers bound in initPresenter. The page and clearOnLoad fields decide what each result does:
 * refresh and successful receive or reward results reset to page 1 and replace the lists, while
 * load-more moves to the next page and appends. Tapping a task opens a shared TaskDialog bound to
 * the same view model, after a usage-access check on Lollipop and later.
 */
package com.lorlaza.footballmatch.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorlaza.footballmatch.R;
import com.lorlaza.footballmatch.adapter.BaseRecyclerAdapter;
import com.lorlaza.footballmatch.adapter.IntegralListAdapter;
import com.lorlaza.footballmatch.bean.BaseEntity;
import com.lorlaza.footballmatch.bean.BaseListEntity;
import com.lorlaza.footballmatch.bean.TaskWall;
import com.lorlaza.footballmatch.bean.receivetask;
import com.lorlaza.footballmatch.network.SessionManager;
import com.lorlaza.footballmatch.usage.UsageAccessHelper;
import com.lorlaza.footballmatch.usage.callback.UsageCallback;
import com.lorlaza.footballmatch.presenter.TaskWallViewModel;
import com.lorlaza.footballmatch.utils.SignUtils;
import com.lorlaza.footballmatch.view.FinishtaskDialog;
import com.lorlaza.footballmatch.view.TaskDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class IntegralWallActivity extends BaseActivity implements View.OnClickListener, OnLoadmoreListener, OnRefreshListener {
  private IntegralListAdapter unreceivedAdapter;

  private IntegralListAdapter receivedAdapter;

  @BindView(R.id.rv_integral_list_ing) RecyclerView integralListing;

  @BindView(R.id.rv_integral_list_all) RecyclerView integralListall;

  @BindView(R.id.tv_all) TextView tvall;

  @BindView(R.id.tv_ing) TextView tving;

  @BindView(R.id.refreshLayout) SmartRefreshLayout refreshLayout;

  /**
   * One-based page number sent as "page". onLoadmore increments it before requesting and
   * handleNoTasks steps it back on a "no tasks" reply, so at page 2 a load-more asks for 3, and an
   * empty answer returns it to 2 for the next try.
   */
  private int page = 1;

  /**
   * Both lists accumulate across pages and are emptied only when clearOnLoad is true as a result
   * arrives. hasReceived 1 goes here; any other value, including 2, goes to unreceivedTasks.
   */
  List<TaskWall> receivedTasks = new ArrayList<>();
  List<TaskWall> unreceivedTasks = new ArrayList<>();

  private TaskDialog taskDialog;
  private FinishtaskDialog finishDialog;

  private TaskWallViewModel viewModel;

  @BindView(R.id.back) RelativeLayout back;

  @BindView(R.id.tooblar_title) TextView name;

  /**
   * Score of the received task last opened in the dialog; FinishtaskDialog shows this value when
   * the reward call succeeds.
   */
  private int taskScore = 0;

  /**
   * True makes the next successful showTaskList replace both lists; false appends. Every caller
   * sets it just before loadTasks.
   */
  private boolean clearOnLoad = true;

  @Override
  protected void initView() {
    setContentView(R.layout.activity_integral_wall);
    ButterKnife.bind(this);
  }

  @Override
  protected void initData() {
    name.setText("积分墙");
    back.setOnClickListener(this);
  }

  @Override
  protected void initPresenter() {

    viewModel = new TaskWallViewModel();

    // Observers are tied to this activity's lifecycle; task list, receive result, reward result
    // and the view model's generic signal each go to their own handler.
    viewModel.getTaskWall().observe(this, entity -> showTaskList(entity));
    viewModel.getReceiveTask().observe(this, entity -> handleReceiveResult(entity));
    viewModel.getTaskReward().observe(this, entity -> handleFinishResult(entity));
    viewModel.getLiveData().observe(this, o -> handleNoTasks(o));

    // First request uses the field defaults: page 1 with clearOnLoad true.
    loadTasks();
  }

  /**
   * Whatever the value, both refresh and load-more animations are stopped here. The page is rolled
   * back only for a "no tasks" signal beyond page 1, so page never drops below 1.
   */
  private void handleNoTasks(Object o) {
    refreshLayout.finishRefresh();
    refreshLayout.finishLoadmore();
    if(o != null && o.equals("no tasks") && this.page > 1) {
      this.page -= 1;
    }
  }

  /**
   * Reward result. Code "0" closes the task dialog, shows the finish dialog with taskScore and
   * reloads from page 1; "1005" opens LoginActivity; a null entity or any other code does nothing.
   */
  private void handleFinishResult(BaseEntity entity) {

    if(entity != null) {
      if(entity.getCode().equals("0")) {

        if(taskDialog != null) {

          taskDialog.dismiss();

        }

        if(finishDialog == null) {
          // Created once and reused for later rewards.
          finishDialog = new FinishtaskDialog(IntegralWallActivity.this);
        }

        finishDialog.setScore(taskScore);
        finishDialog.show();

        this.page = 1;
        clearOnLoad = true;
        loadTasks();
      }else if(entity.getCode().equals("1005")) {

        goActivity(IntegralWallActivity.this, LoginActivity.class);

      }
    }
  }

  /**
   * Receive result. "1005" is checked first and returns early; on "0" the open dialog is switched
   * to the received state only when the returned data confirms hasReceived == 1, then the list
   * reloads from page 1 so the task moves to the received list.
   */
  private void handleReceiveResult(BaseEntity<receivetask> entity) {

    if(entity != null) {

      if(entity.getCode().equals("1005")) {
        goActivity(IntegralWallActivity.this, LoginActivity.class);
        return;
      }

      if(entity.getCode().equals("0")) {
        //receive success, set taskState to 1 which belongs to received
        if(entity.getData().hasReceived == 1 && taskDialog != null) {
          taskDialog.setTaskState(1);
        }

        this.page = 1;
        clearOnLoad = true;
        loadTasks();
      }
    }

  }

  private void showTaskList(BaseListEntity<TaskWall> entity) {
    // Animations are stopped before the null and code checks so they also end on a null entity or
    // an error code.
    refreshLayout.finishRefresh();
    refreshLayout.finishLoadmore();

    if(entity != null) {
      if(entity.getCode().equals("0")) {

        //clear data past
        if(clearOnLoad) {
          receivedTasks.clear();
          unreceivedTasks.clear();
        }

        // Setting taskState 1 on received items keeps the adapter state in line with the split,
        // e.g. a page of items with hasReceived 1, 0, 2 puts one item here and two in
        // unreceivedTasks.
        for(int i=0; i< entity.getData().size(); i++) {
          if(entity.getData().get(i).hasReceived == 1) {
            entity.getData().get(i).taskState = 1;
            receivedTasks.add(entity.getData().get(i));
          }else {
            unreceivedTasks.add(entity.getData().get(i));
          }
        }

        // Each section header is visible only while its list has items.
        if(receivedTasks.size() > 0) {
          tving.setVisibility(View.VISIBLE);
        }else {
          tving.setVisibility(View.GONE);
        }

        if(unreceivedTasks.size() > 0) {
          tvall.setVisibility(View.VISIBLE);
        }else {
          tvall.setVisibility(View.GONE);
        }

        // Adapter and layout manager are built on the first successful result only; later results
        // only pass the updated list.
        if(unreceivedAdapter == null) {
          LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
          unreceivedAdapter = new IntegralListAdapter(this);
          integralListall.setLayoutManager(layoutManager);
          integralListall.setAdapter(unreceivedAdapter);
        }

        unreceivedAdapter.setData(unreceivedTasks);

        // The listener is replaced on every result; position indexes the current unreceivedTasks
        // field, not the list as it was when this listener was set.
        unreceivedAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
          @Override public void onItemClick(int position, Object data) {

           if(unreceivedTasks.get(position).hasReceived == 2) {
              Toast.makeText(IntegralWallActivity.this, "您已领取并完成该任务", Toast.LENGTH_SHORT).show();
           } else if(receivedTasks.size() > 0) {
              Toast.makeText(IntegralWallActivity.this, "您还有未完成的任务", Toast.LENGTH_SHORT).show();
            }else {

              // On API 21 and later the dialog opens only inside the UsageCallback when access is
              // granted; below 21 it opens directly.
              if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                UsageAccessHelper.requestUsageAccess(IntegralWallActivity.this, new UsageCallback() {
                  @Override public void onResult(boolean hasPermission) {
                    if(hasPermission) {
                      if(taskDialog == null) {
                        taskDialog = new TaskDialog(IntegralWallActivity.this);
                      }
                      // The single dialog is rebound to the tapped task each time rather than
                      // recreated.
                      taskDialog.bindTask(unreceivedTasks.get(position), viewModel);
                      taskDialog.show();
                    }else {
                        Toast.makeText(IntegralWallActivity.this, "请先打开查看使用情况权限", Toast.LENGTH_LONG).show();
                      }
                    }
                  });
              }else {

                if(taskDialog == null) {
                  taskDialog = new TaskDialog(IntegralWallActivity.this);
                }
                taskDialog.bindTask(unreceivedTasks.get(position), viewModel);
                taskDialog.show();

              }
            }
          }
        });

         if(receivedAdapter == null) {
          LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
          receivedAdapter = new IntegralListAdapter(this);
          integralListing.setLayoutManager(layoutManager);
          integralListing.setAdapter(receivedAdapter);
        }

        receivedAdapter.setData(receivedTasks);

        receivedAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
          @Override public void onItemClick(int position, Object data) {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

              UsageAccessHelper.requestUsageAccess(IntegralWallActivity.this, new UsageCallback() {
                @Override public void onResult(boolean hasPermission) {
                   if(hasPermission) {
                      // taskScore is captured before the dialog opens so a later successful reward
                      // shows this task's score.
                      taskScore = receivedTasks.get(position).taskScore;

                      if(taskDialog == null) {
                        taskDialog = new TaskDialog(IntegralWallActivity.this);
                      }
                      taskDialog.bindTask(receivedTasks.get(position), viewModel);
                      taskDialog.show();
                    }else {
                      Toast.makeText(IntegralWallActivity.this, "请先打开查看使用情况权限", Toast.LENGTH_LONG).show();
                    }
                  }
                });

            }else {
              taskScore = receivedTasks.get(position).taskScore;

              if(taskDialog == null) {
                taskDialog = new TaskDialog(IntegralWallActivity.this);
              }
              taskDialog.bindTask(receivedTasks.get(position), viewModel);
              taskDialog.show();
            }
          }
        });

      }else {
        // Any code other than "0" shows the server's message and leaves the current lists
        // unchanged.
        Toast.makeText(IntegralWallActivity.this, entity.getMsg(), Toast.LENGTH_SHORT).show();
      }
    }
  }

  @Override
  protected void initListener() {
    refreshLayout.setOnRefreshListener(this);
    refreshLayout.setOnLoadmoreListener(this);
  }

  @Override
  protected void readIntent(Bundle bundle) {

  }

  /**
   * Builds the request in a TreeMap, so SignUtils.getSign sees the keys in sorted order.
   */
  private void loadTasks() {

    Map<String, Object> map = new TreeMap<>();

    // userId is left out entirely when the session holds an empty id.
    if(!SessionManager.getInstance(this).getUserId().isEmpty()) {
      map.put("userId", SessionManager .getInstance(this).getUserId());
    }
    map.put("page", this.page);
    // Page size is fixed at 10 items.
    map.put("limit", 10);
    map.put("time", getTime());

    // The sign covers every other parameter and is added afterwards, so it is not part of its own
    // input.
    String sign = SignUtils.getSign(map);
    map.put("sign", sign);

    viewModel.loadTaskWall(map);
  }

  @Override protected void onPause() {
    // Both dialogs close whenever the activity pauses; they reopen only on a new tap or result.
    if(taskDialog != null) {
      taskDialog.dismiss();
    }
    if(finishDialog != null) {
      finishDialog.dismiss();
    }

    super.onPause();
  }

  @Override protected void onDestroy() {
    if(taskDialog != null) {
      taskDialog.dismiss();
    }
    if(finishDialog != null) {
      finishDialog.dismiss();
    }

    super.onDestroy();
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Every result's request code is also passed to UsageAccessHelper along with this activity.
    UsageAccessHelper.onActivityResult(this, requestCode);
  }

  @Override
  public void onClick(View view) {
    if (view.getId() == R.id.back) {
      finish();
    }
  }

  /**
   * Next page, appended to the current lists.
   */
  @Override public void onLoadmore(RefreshLayout refreshLayout) {
    this.page++;
    clearOnLoad = false;
    loadTasks();
  }

  /**
   * Pull-to-refresh starts over at page 1 and replaces both lists.
   */
  @Override public void onRefresh(RefreshLayout refreshLayout) {
    this.page = 1;
    clearOnLoad = true;

    loadTasks();
  }
}
