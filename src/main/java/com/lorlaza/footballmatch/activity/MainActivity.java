/*
 * Hosts the app's four bottom-navigation tabs as fragments in one container, hiding and showing
 * them instead of replacing them. currentIndex indexes tabIds, fragmentTags and fragments alike;
 * it is saved under "Index" and read back in readIntent. Every tab change goes through
 * onNavigationItemSelected to showFragment, whether it comes from a tap, from setSelectedItemId in
 * onResume, from an EventBus Record or from a login result. At start-up the activity also asks for
 * storage read permission before querying for a patch, opens a target named by the launching
 * intent, and runs a version check whose reply may open an update dialog.
 */
package com.lorlaza.footballmatch.activity;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorlaza.footballmatch.R;
import com.lorlaza.footballmatch.bean.BaseEntity;
import com.lorlaza.footballmatch.bean.Constant;
import com.lorlaza.footballmatch.bean.UpdataBean;
import com.lorlaza.footballmatch.callback.EntityCallback;
import com.lorlaza.footballmatch.callback.ErrorCallback;
import com.lorlaza.footballmatch.fragment.CircleFragment;
import com.lorlaza.footballmatch.fragment.MatchFragment;
import com.lorlaza.footballmatch.fragment.MineFragment;
import com.lorlaza.footballmatch.fragment.new_2.HomeFragment_2;
import com.lorlaza.footballmatch.network.SessionManager;
import com.lorlaza.footballmatch.numberprogressbar.UpdateManager;
import com.lorlaza.footballmatch.presenter.UpdateCheckPresenter;
import com.lorlaza.footballmatch.utils.BottomNavUtils;
import com.lorlaza.footballmatch.utils.DeviceUtils;
import com.lorlaza.footballmatch.utils.ToastUtils;
import com.lorlaza.footballmatch.utils.event.Record;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.taobao.sophix.SophixManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class MainActivity extends BaseHomeActivity implements BottomNavigationView.OnNavigationItemSelectedListener, EntityCallback<UpdataBean>, ErrorCallback, EasyPermissions.PermissionCallbacks {
    @BindView(R.id.bottom_nav)
    BottomNavigationView bottomNavigationView;
    @BindView(R.id.fl_container)
    FrameLayout mFramlayout;
    //记录当前选中状态
    private int currentIndex = 0;
    //四大主界面类
    private List<Fragment> fragments;
    private FragmentManager fragmentManager;
    //Fragment切换tab
    int[] tabIds = new int[]{R.id.rb_fisrt, R.id.rb_two, R.id.rb_three, R.id.rb_min};
    /**
     * Tags line up by index with tabIds and with the order in initFragments. Index 0..3 is the tab
     * position used everywhere, including the saved "Index".
     */
    String[] fragmentTags = new String[]{"HomeFragment", "MatchFragment", "CircleFragment", "MineFragment"};
    /**
     * Filled from the launching intent's "action" and "id" extras; openActionTarget reads them
     * once, in initData.
     */
    private String action = null;
    private String extraId = null;
    private String webTitle;
    private String webUrl;
    private int interactFlag;
    /**
     * Passed to MatchFragment as "tabPosition" on a ToImmMatchFragment event; it is set from
     * outside through setLockNum and starts at 0.
     */
    private int lockNum;
    /**
     * Filled by the first successful reflective lookup in restoreFragmentState, so later state
     * saves skip the superclass walk.
     */
    private Method cachedNoteStateMethod;
    private Object fragmentsObject;
    /**
     * Simple names that end the superclass walk in restoreFragmentState; the first ancestor
     * matching either one supplies the mFragments field.
     */
    private String[] activityClassNames = new String[]{"Activity", "FragmentActivity"};

    @Override
    protected void readIntent(Bundle bundle) {
        // getInt returns 0, the home tab, when the bundle has no "Index" key.
        if (bundle != null) {
            currentIndex = bundle.getInt("Index");
        }
        if (getIntent() != null) {
            action = getIntent().getStringExtra("action");
            extraId = getIntent().getStringExtra("id");
            // The web target fields are set only when all three extras are present; otherwise they
            // stay null and 0, and action "3" forwards those defaults.
            if (getIntent().hasExtra("interactFlg")
                    && getIntent().hasExtra("URL")
                    && getIntent().hasExtra("title")) {
                webTitle = getIntent().getStringExtra("title");
                interactFlag = getIntent().getIntExtra("interactFlg", 0);
                webUrl = getIntent().getStringExtra("URL");
            }

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        choiceReadWrapper();
    }

    /**
     * The 101 here matches the request code below, so EasyPermissions calls this method again
     * after the grant and the patch query then runs; a denial goes to onPermissionsDenied instead.
     */
    @AfterPermissionGranted(101)
    private void choiceReadWrapper() {
        if (EasyPermissions.hasPermissions(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            SophixManager.getInstance().queryAndLoadNewPatch();
        } else {
            EasyPermissions.requestPermissions(this,
                    "App需要打开权限:\n\n1.访问设备上的更新",
                    101,
                    Manifest.permission.READ_EXTERNAL_STORAGE
            );
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding lets EasyPermissions route the result to onPermissionsGranted or
        // onPermissionsDenied and to the method annotated with the same request code.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only the storage request (101) gets a toast; the patch query does not run for this call.
        if (requestCode == 101) {
            Toast.makeText(this, "您拒绝了App所需要的相关权限!", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Selecting tabIds[currentIndex] fires onNavigationItemSelected, so the current fragment
        // is shown again through showFragment.
        if (bottomNavigationView != null)
            bottomNavigationView.setSelectedItemId(tabIds[currentIndex]);
    }

    @Override
    protected void initView() {
        // Registered here and unregistered in onDestroy, so Event receives Record posts on the
        // main thread while the activity lives.
        EventBus.getDefault().register(this);
        setContentView(R.layout.main_activity);
        // Binding must follow setContentView, because the bound ids are looked up in the inflated
        // layout.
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
        // A null tint list keeps the menu icons' own colours instead of tinting them.
        bottomNavigationView.setItemIconTintList(null);
        bottomNavigationView.setOnNavigationItemSelectedListener(this);
        BottomNavUtils.configure(bottomNavigationView);
        // Fragments must exist before any tab selection reaches showFragment, and the update check
        // runs last.
        initFragments();
        openActionTarget();
        String versionCode = getVersionCode(this);
        // The TreeMap keeps the keys sorted (appcode, platform). appcode is the decimal version
        // code, or "" when the lookup fails.
        Map<String, Object> param = new TreeMap<String, Object>();
        param.put("appcode", versionCode);
        param.put("platform", DeviceUtils.getPlatform(this));
        UpdateCheckPresenter presenter = new UpdateCheckPresenter();
        // The activity serves as both callbacks: a reply arrives in AdddataView and a failure in
        // OnErrorIntent.
        presenter.checkUpdate(param, this, this);
    }

    /**
     * "ToImmMatchFragment" sets the match tab's tabPosition to lockNum and "ToWcpMatchFragment"
     * sets it to 1, each before switching to the tab. A record with a null name throws
     * NullPointerException.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(Record record) {
        if (record.getName().equals("ToImmMatchFragment")) {
            Bundle bundle = new Bundle();
            bundle.putInt("tabPosition", lockNum);
            // The arguments go on the match fragment (index 1) before its tab is selected. The
            // selection then runs showFragment(1) through onNavigationItemSelected.
            fragments.get(1).setArguments(bundle);
            bottomNavigationView.setSelectedItemId(tabIds[1]);
        }
        if (record.getName().equals("ToWcpMatchFragment")) {
            Bundle bundle = new Bundle();
            bundle.putInt("tabPosition", 1);
            fragments.get(1).setArguments(bundle);
            bottomNavigationView.setSelectedItemId(tabIds[1]);
        }
    }

    //版本号
    public String getVersionCode(Context ctx) {
        // versionCode2 is filled only inside the try, so a NameNotFoundException yields "", not
        // "0". For example, versionCode 37 returns "37".
        int versionCode = 0;
        String versionCode2 = "";
        PackageManager pm = ctx.getPackageManager();// context为当前Activity上下文
        PackageInfo pi;
        try {
            pi = pm.getPackageInfo(ctx.getPackageName(), 0);
            versionCode = pi.versionCode;
            versionCode2 = versionCode + "";
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode2;
    }

    private void initFragments() {
        fragmentManager = getSupportFragmentManager();
        fragments = new ArrayList<>();
        fragments.add(new HomeFragment_2());
        fragments.add(new MatchFragment());
        fragments.add(new CircleFragment());
        fragments.add(new MineFragment());
        // After recreation the FragmentManager already holds fragments under these tags. Putting
        // those into the list makes showFragment hide and show them instead of adding a second
        // copy.
        for (int i = 0; i < fragmentTags.length; i++) {
            Fragment restored = fragmentManager.findFragmentByTag(fragmentTags[i]);
            if (restored != null) {
                fragments.set(i, restored);
            }
        }
    }

    private void openActionTarget() {
        // Unknown action values fall through the switch. For "1" and "2", extraId must parse as an
        // integer, because Integer.valueOf throws NumberFormatException otherwise.
        if (action != null) {
            switch (action) {
                case "1"://资讯
                    Intent intent = new Intent(this, PostedDetailsActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("newsId", Integer.valueOf(extraId));
                    intent.putExtra("fromWhere", 0);
                    startActivity(intent);
                    break;
                case "2"://比赛
                    Intent i = new Intent(MainActivity.this, GameActivity.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    i.putExtra("matchId", Integer.valueOf(extraId));
                    startActivity(i);
                    break;
                case "3"://运营打开
                    Intent intent_WebView = new Intent(MainActivity.this, WebViewActivity.class);
                    intent_WebView.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent_WebView.putExtra("interactFlg", interactFlag);
                    intent_WebView.putExtra("URL", webUrl);
                    intent_WebView.putExtra("title", webTitle);
                    startActivity(intent_WebView);
                    break;
            }
        }
    }

    private void showFragment(int index) {
        FragmentTransaction ft = fragmentManager.beginTransaction();
        // Example: with currentIndex 0, the first tap on the circle tab hides home, adds
        // CircleFragment under its tag and sets currentIndex to 2. An unchanged index only adds or
        // shows the fragment, which covers home's first display at start-up.
        if (currentIndex != index) {
            if (!fragments.get(index).isAdded()) {
                ft.hide(fragments.get(currentIndex)).add(R.id.fl_container, fragments.get(index), fragmentTags[index]);
            } else {
                ft.hide(fragments.get(currentIndex)).show(fragments.get(index));
            }
            currentIndex = index;
        } else if (!fragments.get(index).isAdded()) {
            ft.add(R.id.fl_container, fragments.get(index), fragmentTags[index]);
        } else {
            ft.show(fragments.get(index));
        }
        // Nothing is committed while finishing. commitAllowingStateLoss lets a switch after the
        // state save go through, and executePendingTransactions applies it at once so isAdded is
        // current on the next call.
        if (!this.isFinishing()) {
            ft.commitAllowingStateLoss();
            this.getSupportFragmentManager().executePendingTransactions();
        }
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case R.id.rb_fisrt:
                showFragment(0);
                // Only the home tab resumes the video manager; each of the other tabs pauses it.
                GSYVideoManager.onResume();
                return true;
            case R.id.rb_two:
                showFragment(1);
                GSYVideoManager.onPause();
                return true;
            case R.id.rb_three:
                showFragment(2);
                GSYVideoManager.onPause();
                return true;
            case R.id.rb_min:
                SessionManager sessionManager = SessionManager.getInstance(MainActivity.this);
                String userId = sessionManager.getUserId();
                // With no stored user id, the mine tab is not shown and login opens with
                // Constant.To_Login. Returning true still marks the item as selected until
                // onActivityResult reselects a tab.
                if (userId.isEmpty()) {
                    startActivityForResult(new Intent(MainActivity.this, LoginActivity.class), Constant.To_Login);
                } else {
                    showFragment(3);
                    GSYVideoManager.onPause();
                }
                return true;
        }
        return true;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Runs after the superclass has saved state; "Index" then lets readIntent restore the tab.
        restoreFragmentState();
        outState.putInt("Index", this.currentIndex);
    }

    // Calls noteStateNotSaved on the activity's fragment controller through reflection
    private void restoreFragmentState() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            return;
        }

        // The first call climbs from the concrete class to the first superclass named Activity or
        // FragmentActivity, reads its mFragments value and looks up noteStateNotSaved on that
        // object's class chain, caching both for reuse. Any reflection failure is swallowed.
        try {
            if (cachedNoteStateMethod != null && fragmentsObject != null) {
                cachedNoteStateMethod.invoke(fragmentsObject);
            } else {
                Class<?> clazz = getClass();
                do {
                    clazz = clazz.getSuperclass();
                } while (!activityClassNames[0].equals(clazz.getSimpleName()) && !activityClassNames[1].equals(clazz.getSimpleName()));

                Field fragmentMgrField = findDeclaredField(clazz, "mFragments");
                if (fragmentMgrField != null) {
                    fragmentsObject = fragmentMgrField.get(this);
                    cachedNoteStateMethod = findDeclaredMethod(fragmentsObject, "noteStateNotSaved");

                    if (cachedNoteStateMethod != null) {
                        cachedNoteStateMethod.invoke(fragmentsObject);
                    }
                }

            }
        } catch (Exception e) {
        }
    }

    /**
     * Searches only the given class, not its superclasses. A field it lacks surfaces as
     * NoSuchFieldException from getDeclaredField.
     */
    private Field findDeclaredField(Class<?> clazz, String fieldName) throws NoSuchFieldException {
        Field field = null;
        if (clazz == null) {
            throw new NoSuchFieldException();
        }
        try {
            field = clazz.getDeclaredField(fieldName);
            field.setAccessible(true);
        } finally {
            clazz.getSuperclass();
        }
        return field;
    }

    /**
     * Climbs from the runtime class toward Object and returns the first declared method, including
     * non-public ones, that matches the name and parameter types. It returns null if no class
     * below Object declares one.
     */
    private Method findDeclaredMethod(Object fragmentObject, String name, Class<?>... parameters) {
        Class<?> clazz = fragmentObject.getClass();
        Method method = null;

        while (clazz != Object.class) {
            try {
                method = clazz.getDeclaredMethod(name, parameters);
                if (method != null) {
                    return method;
                }
            } catch (Exception e) {
                clazz = clazz.getSuperclass();
            }
        }
        return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Branches on the result code. 104 reselects the tab shown before login, since the mine
        // branch left currentIndex unchanged. 105 selects the mine tab so its user-id check runs
        // again.
        switch (resultCode) {
            case 104:
                bottomNavigationView.setSelectedItemId(tabIds[currentIndex]);
                break;
            case 105:
                bottomNavigationView.setSelectedItemId(R.id.rb_min);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void AdddataView(BaseEntity<UpdataBean> updata_bean) {

        // Only code "0" opens a dialog. A mustUp of 1 gives a non-cancelable dialog showing
        // updateLog with a single confirm button; any other value gives a cancelable dialog with a
        // cancel button. Both confirm buttons start UpdateManager on downUrl.
        if (updata_bean.getCode().equals("0")) {
            final UpdataBean data = updata_bean.getData();
            final String downUrl = data.getDownUrl();
            final int mustUp = data.getMustUp();
            data.getState();
            final String updateLog = data.getUpdateLog();
            data.getAppCode();
            if (mustUp == 1)
                new AlertDialog.Builder(this)
                        .setTitle("").setMessage(updateLog).setTitle("你有新版本需要更新！")
                        .setCancelable(false)//取消后对话框不消失
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                UpdateManager updateManager1 = new UpdateManager(MainActivity.this);
                                updateManager1.setUrl(downUrl);
                                updateManager1.start();
                            }
                        })
                        .show();
            else {
                new AlertDialog.Builder(this).setTitle("").setMessage("你有新版本需要更新！").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        UpdateManager updateManager1 = new UpdateManager(MainActivity.this);
                        updateManager1.setUrl(downUrl);
                        updateManager1.start();
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
            }
        }
    }

    @Override
    public void OnErrorIntent(Throwable e) {
        // Every failure of the update check shows the same network toast, whatever its cause.
        ToastUtils.showToast(MainActivity.this, "请检查网络");
    }

    public int getLockNum() {
        return lockNum;
    }

    public void setLockNum(int lockNum) {
        this.lockNum = lockNum;
    }

    /**
     * True only while the home tab (index 0) is current.
     */
    public boolean getVisible() {
        if (currentIndex == 0) {
            return true;
        }
        return false;
    }
}
