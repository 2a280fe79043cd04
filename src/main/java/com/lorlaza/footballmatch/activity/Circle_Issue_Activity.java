package com.lorlaza.footballmatch.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorlaza.footballmatch.R;
import com.lorlaza.footballmatch.adapter.ChannelAdapter;
import com.lorlaza.footballmatch.bean.BaseEntity;
import com.lorlaza.footballmatch.bean.BaseListEntity;
import com.lorlaza.footballmatch.bean.IssSaveForumBean;
import com.lorlaza.footballmatch.callback.EntityCallback;
import com.lorlaza.footballmatch.callback.ErrorCallback;
import com.lorlaza.footballmatch.callback.ListCallback;
import com.lorlaza.footballmatch.customview.LoadingDialog;
import com.lorlaza.footballmatch.customview.Popview;
import com.lorlaza.footballmatch.customview.ScrollviewGridView;
import com.lorlaza.footballmatch.presenter.AddDataPresenter;
import com.lorlaza.footballmatch.presenter.ForumPresenter;
import com.lorlaza.footballmatch.utils.DebugLog;
import com.lorlaza.footballmatch.utils.GifSizeFilter;
import com.lorlaza.footballmatch.utils.MultipartUtils;
import com.lorlaza.footballmatch.utils.SensitiveWordFilter;
import com.lorlaza.footballmatch.utils.SignUtils;
import com.lorlaza.footballmatch.utils.ToastUtils;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import cz.msebera.android.httpclient.util.TextUtils;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import jp.wasabeef.richeditor.RichEditor;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Serves as its own callback for the channel-list load (ListCallback), the article upload
 * (EntityCallback), network errors and permission results.
 */
public class Circle_Issue_Activity extends BaseActivity implements ListCallback<IssSaveForumBean>, EntityCallback, ErrorCallback, EasyPermissions.PermissionCallbacks {


    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.tooblar_title)
    TextView tooblarTitle;
    @BindView(R.id.tooblar_right)
    TextView tooblarRight;
    @BindView(R.id.tooblar_ig)
    ImageView tooblarIg;
    @BindView(R.id.toolbar_right)
    RelativeLayout toolbarRight;
    @BindView(R.id.issue_gv)
    ScrollviewGridView issueGv;
    @BindView(R.id.issue_choose)
    Button chooseButton;
    @BindView(R.id.iss_title)
    EditText issTitle;
    @BindView(R.id.iss_couent)
    EditText issCouent;
    @BindView(R.id.iss_ig)
    TextView issIg;
    @BindView(R.id.iss_editor)
    RichEditor mEditor;
    @BindView(R.id.issue_sl)
    ScrollView mScrollView;

    private SensitiveWordFilter sensitiveWordFilter;

    private List<IssSaveForumBean> channelList;

    private ChannelAdapter gridAdapter;

    int selectedPosition = 0;//选中位置

    /**
     * Channel posted with the article; stays 0 until the channel list arrives or the user taps a
     * grid cell.
     */
    private int channelId = 0;

    /**
     * Local paths of images that are currently in the editor HTML, rebuilt on every text change.
     * This list is what gets compressed and uploaded, and its size limits further picks to 9.
     */
    private List<String> imagePaths = new ArrayList<>();

    /**
     * Every path the picker has returned, used as a whitelist so only img tags that point at
     * picked files reach imagePaths. Entries are never removed, so deleting an image in the editor
     * only drops it from imagePaths.
     */
    private final Set<String> selectedImagePaths = new HashSet<>();

    /**
     * Luban output for the current send; cleared at the start of compressAndPost and read by
     * postArticle to build the file parts.
     */
    private List<File> compressedFiles;

    private List<MultipartBody.Part> requestParts;

    @Override
    protected void readIntent(Bundle intent) {

    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_circle__issue_);
        ButterKnife.bind(this);
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void initData() {

        sensitiveWordFilter = new SensitiveWordFilter();
        compressedFiles = new ArrayList<>();

        tooblarTitle.setText("发布文章");
        toolbarRight.setVisibility(View.VISIBLE);
        tooblarRight.setText("发送");
        tooblarRight.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tooblarRight.setBackgroundResource(R.drawable.bt_color);
        tooblarRight.setTextColor(Color.parseColor("#C13331"));
        mEditor.getSettings().setAllowUniversalAccessFromFileURLs(false);
        mEditor.getSettings().setAllowFileAccess(true);
        mEditor.getSettings().setAllowFileAccessFromFileURLs(false);
        mEditor.getSettings().setJavaScriptEnabled(true);
        mEditor.getSettings().setLoadsImagesAutomatically(true);
        mEditor.setEditorHeight(200);
        mEditor.setEditorFontSize(16);
        mEditor.setEditorFontColor(getResources().getColor(R.color.zhenwen));
        mEditor.setBackgroundColor(getResources().getColor(R.color.graycolor));
        mEditor.setPadding(10, 10, 10, 10);
        mEditor.setPlaceholder("这一刻的想法");
        channelList = new ArrayList<>();
        final String mtime = getTime();

        // The channel-list request is signed over a map that holds only the timestamp; TreeMap
        // passes the keys to SignUtils in sorted order.
        Map<String, Object> params = new TreeMap<>();
        params.put("time", mtime);

        String msign = SignUtils.getSign(params);
        // Asynchronous; results arrive in NormaldataView or OnErrorIntent. The adapter below is
        // bound to the same channelList instance that NormaldataView later appends to.
        new ForumPresenter().loadForums(msign, mtime, this, this);
        gridAdapter = new ChannelAdapter(this, channelList);
        issueGv.setAdapter(gridAdapter);

    }

    @Override
    protected void initListener() {
        issIg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                issIg.setVisibility(View.GONE);
            }
        });

        issueGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                // Highlights the tapped cell and takes its channel; e.g. tapping index 2 makes the
                // post use channelList.get(2)'s id.
                gridAdapter.setSelectedPosition(i);
                selectedPosition = i;
                channelId = channelList.get(i).getChannelId();

            }
        });

        tooblarRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                submitArticle();

            }
        });

        mEditor.setOnTextChangeListener(new RichEditor.OnTextChangeListener() {
            @Override
            public void onTextChange(String text) {

                // The editor reports its whole HTML, so the list is rebuilt from scratch rather
                // than updated.
                imagePaths.clear();
                collectImages(text);

            }
        });

        chooseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                choicePhotoWrapper();

            }
        });

    }

    private void collectImages(String text) {
        String IMAGEURL_REG = "<img.*?>";
        Pattern PATTERN_URL = Pattern.compile(IMAGEURL_REG);
        Matcher match = PATTERN_URL.matcher(text);

        while (match.find()) {

            DebugLog.log("findImg", match.group());
            final String imgTag = match.group();

            int fileIndex = imgTag.indexOf("file://");
            // local path between the "file://" prefix and the closing quote
            final String localPath = imgTag.substring(fileIndex + "file://".length(), imgTag.indexOf("\"", fileIndex));
            DebugLog.log("findImg", localPath);
            if (selectedImagePaths.contains(localPath)) {
                imagePaths.add(localPath);
            }

        }
    }

    /**
     * The title and the HTML both pass through the sensitive-word filter, which replaces matches
     * with '*', before the emptiness checks. A null HTML becomes an empty string and fails the
     * content check. When both are present, the loading dialog opens and stays up until an upload
     * callback dismisses it.
     */
    private void submitArticle() {
        String html = mEditor.getHtml();

        String newIssTitle = sensitiveWordFilter.replaceSensitiveWords(this, issTitle.getText().toString(), "*");
        String newHtml = html == null ? "" : sensitiveWordFilter.replaceSensitiveWords(this, html, "*");

        if (TextUtils.isEmpty(newIssTitle)) {
            ToastUtils.showToast(this, "请填写标题");
        } else if (TextUtils.isEmpty(newHtml)) {
            ToastUtils.showToast(this, "请填写内容");
        } else {

            new LoadingDialog();
            LoadingDialog.show(this, "加载中...");

            compressAndPost(imagePaths, newHtml, newIssTitle);
        }
    }

    /**
     * Builds the upload. compressedFiles become file parts, and each text field goes into both a
     * TreeMap used for the signature and a RequestBody map. The signed fields (channelId, content,
     * time, title, token, userId) match the posted fields, so a field added to one map belongs in
     * the other too. token and userId are inherited from BaseActivity.
     */
    private void postArticle(String content, String title) throws UnsupportedEncodingException {
        MultipartUtils mult = new MultipartUtils();
        requestParts = mult.buildFilesParts(compressedFiles);

        // One timestamp per post, so the signature and the time field share this value.
        final String time = getTime();
        Map<String, Object> params = new TreeMap<>();
        params.put("channelId", channelId + "");
        params.put("content", content);
        params.put("time", time);
        params.put("title", title);
        params.put("token", token);
        params.put("userId", userId + "");
        String sign = SignUtils.getSign(params);
        Map<String, RequestBody> requestMap = new HashMap<>();
        requestMap.put("sign", convertToRequestBody(sign));
        requestMap.put("channelId", convertToRequestBody(channelId + ""));
        requestMap.put("content", convertToRequestBody(content));
        requestMap.put("time", convertToRequestBody(time));
        requestMap.put("title", convertToRequestBody(title));
        requestMap.put("token", convertToRequestBody(token));
        requestMap.put("userId", convertToRequestBody(userId + ""));

        // The response goes to AdddataView and failures go to OnErrorIntent.
        new AddDataPresenter().uploadData(requestMap, requestParts, this, this);
    }

    /**
     * With no images it posts at once. Otherwise Luban writes its output to the app's internal
     * files directory, leaves files of 100 KB or less uncompressed (ignoreBy is in KB) and exempts
     * .gif paths from compression through the predicate. onSuccess runs once per file, and the
     * post fires only when compressedFiles.size() reaches filePaths.size(); e.g. with 3 images it
     * fires after the third callback. A single error shows a toast and dismisses the dialog.
     */
    private void compressAndPost(final List<String> filePaths, final String content, final String title) {

        // Cleared first so a repeated send does not carry files from an earlier attempt.
        compressedFiles.clear();
        if (filePaths.size() > 0) {
            Luban.with(this)
                    .load(filePaths)
                    .ignoreBy(100)
                    .setTargetDir(getApplicationContext().getFilesDir().getAbsolutePath())
                    .filter(
                            new CompressionPredicate() {
                                @Override
                                public boolean apply(String path) {
                                    return !TextUtils.isEmpty(path) && !(path.toLowerCase().endsWith(".gif"));
                                }
                            })
                    .setCompressListener(
                            new OnCompressListener() {
                                @Override
                                public void onSuccess(File file) {
                                    compressedFiles.add(file);

                                    if (compressedFiles.size() == filePaths.size()) {
                                        try {
                                            postArticle(content, title);
                                        } catch (UnsupportedEncodingException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }

                                @Override
                                public void onStart() {

                                }

                                @Override
                                public void onError(Throwable e) {
                                    ToastUtils.showToast(getApplicationContext(), "上传图片出错");
                                    LoadingDialog.dismiss();
                                }
                            })
                    .launch();
        } else {
            try {
                postArticle(content, title);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Toolbar back arrow; asks for confirmation before finishing, with the same dialog that
     * onKeyDown shows for the hardware back key.
     */
    @OnClick(R.id.back)
    public void onViewClicked() {


        Popview.Builder mbuilder = new Popview.Builder(this);
        mbuilder.setTitle("温馨提示");
        mbuilder.setMessage("是否退出编辑界面\n你编辑的内容将不会保存！");
        mbuilder.setPositiveButton("是", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                finish();
            }
        });
        mbuilder.setNegativeButton("否", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        Popview display = mbuilder.create();
        display.show();

    }

    /**
     * URL-encodes the text as UTF-8 and prints the result; if encoding throws, it returns an empty
     * string.
     */
    public static String getUTF8XMLString(String xml) {

        StringBuffer sb = new StringBuffer();
        sb.append(xml);
        String xmUTF8String = "";
        try {
            xmUTF8String = java.net.URLEncoder.encode(
                    new String(sb.toString().getBytes("UTF-8")), "UTF-8");
            System.out.println("utf-8 编码：" + xmUTF8String);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return xmUTF8String;

    }

    /**
     * The annotation with request code 1 makes EasyPermissions call this again once storage and
     * camera permissions are both granted. If either is missing, only the missing ones are
     * requested, with a rationale that names them. Otherwise Matisse opens for up to 9 -
     * imagePaths.size() images, e.g. 6 when 3 are already in the editor, with camera capture
     * through the <package>.provider authority. The result comes back to onActivityResult with
     * request code 1.
     */
    @AfterPermissionGranted(1)
    private void choicePhotoWrapper() {
        List<String> perms = new ArrayList<>();

        if (!EasyPermissions.hasPermissions(Circle_Issue_Activity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            perms.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        if (!EasyPermissions.hasPermissions(Circle_Issue_Activity.this, Manifest.permission.CAMERA)) {
            perms.add(Manifest.permission.CAMERA);
        }

        if (perms.size() == 0) {

            // The limit counts images still in the editor, not every image ever picked.
            if (imagePaths.size() >= 9) {
                ToastUtils.showToast(this, "最多上传9张图片");
            } else {
                String package_url = getApplicationInfo().packageName + ".provider";

                Matisse.from(Circle_Issue_Activity.this)
                        .choose(MimeType.ofImage())
                        .addFilter(new GifSizeFilter(720, 1080, 2 * 1024 * 1024))
                        .capture(true)
                        .captureStrategy(new com.zhihu.matisse.internal.entity.CaptureStrategy(true, package_url))
                        .theme(R.style.Matisse_Dracula)
                        .countable(false)
                        .maxSelectable(9 - imagePaths.size())
                        .imageEngine(new com.lorlaza.footballmatch.imageloader.MatisseGlideEngine())
                        .forResult(1);
            }

        } else {
            String[] pers = perms.toArray(new String[perms.size()]);

            String rationale = "";
            // The rationale names whichever of the two permissions are missing; with only one
            // missing, it checks which one.
            switch (perms.size()) {
                case 1:
                    if (perms.get(0).equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        rationale = "图片选择需要以下权限:\n\n1.访问设备上的照片";
                    } else {
                        rationale = "图片选择需要以下权限:\n\n1.拍照";
                    }
                    break;

                case 2:
                    rationale = "图片选择需要以下权限:\n\n1.访问设备上的照片\n\n2.拍照";
                    break;
            }

            EasyPermissions.requestPermissions(Circle_Issue_Activity.this, rationale, 1, pers);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, Circle_Issue_Activity.this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Code 1 is the only request code this class uses.
        if (requestCode == 1) {
            Toast.makeText(Circle_Issue_Activity.this, "您拒绝了「图片选择」所需要的相关权限!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Each picked path is recorded in selectedImagePaths before it is inserted, because
     * collectImages keeps only recorded paths. The alt argument closes the alt attribute and adds
     * a style, so the image fills the editor width.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                List<String> mSelected = Matisse.obtainPathResult(data);

                for (int i = 0; i < mSelected.size(); i++) {

                    selectedImagePaths.add(mSelected.get(i));
                    mEditor.insertImage("file://" + mSelected.get(i).toString(), "\" style=\"width:100%");

                    DebugLog.log("Matisse", "mSelected: " + mSelected.get(i).toString());
                }

            }
        }
    }

    /**
     * Upload result: the server message is always shown, and the screen closes only when data is
     * non-null and the code is "0". The loading dialog is dismissed in every case.
     */
    @Override
    public void AdddataView(BaseEntity entity) {

        ToastUtils.showToast(this, entity.getMsg());

        if (entity.getData() != null) {

            if (entity.getCode().equals("0")) {

                finish();

            }

        }

        LoadingDialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        // Releases the filter and closes any loading dialog that is still showing, so it does not
        // outlive the activity.
        super.onDestroy();

        sensitiveWordFilter.release();
        LoadingDialog.dismiss();
    }

    /**
     * Appends the channels to the list bound to the grid and takes the first channel's id. A user
     * who never taps the grid still posts to a channel, matching the initial selectedPosition of
     * 0.
     */
    @Override
    public void NormaldataView(BaseListEntity<IssSaveForumBean> entity) {

        if (entity.getData() != null) {
            channelList.addAll(entity.getData());
            gridAdapter.notifyDataSetChanged();
            if (entity.getData().size() != 0) {
                channelId = entity.getData().get(0).getChannelId();
            }
        }
    }

    /**
     * Handles failures of both the channel load and the upload.
     */
    @Override
    public void OnErrorIntent(Throwable e) {
        LoadingDialog.dismiss();
        ToastUtils.showToast(this, "请检查网络");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Catches the hardware back key and shows the same confirmation as the toolbar arrow.
     * Returning true consumes the event, so the activity finishes only if the user confirms. Other
     * keys fall through.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Popview.Builder mbuilder = new Popview.Builder(this);
            mbuilder.setTitle("温馨提示");
            mbuilder.setMessage("是否退出编辑界面\n你编辑的内容将不会保存！");
            mbuilder.setPositiveButton("是", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    finish();
                }
            });
            mbuilder.setNegativeButton("否", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            Popview display = mbuilder.create();
            display.show();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
