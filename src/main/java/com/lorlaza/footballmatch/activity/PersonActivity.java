/*
 * Shows the signed-in user's profile (avatar, name, signature, sex) and lets the user change each
 * item. Name, signature and phone edits open other activities, and a Label event with text
 * "upname" makes this screen re-read the name and signature. Sex is picked from a two-item dialog
 * and sent at once through ModifySexPresenter. A new avatar is picked or shot and cropped with
 * PictureSelector, comes back through onActivityResult, and is uploaded as a signed multipart
 * request. The server reply reaches AdddataView, which loads the returned image into the avatar
 * view.
 */
package com.lorlaza.footballmatch.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.makeramen.roundedimageview.RoundedImageView;
import com.lorlaza.footballmatch.R;
import com.lorlaza.footballmatch.bean.BaseEntity;
import com.lorlaza.footballmatch.bean.HeaderPicBean;
import com.lorlaza.footballmatch.callback.EntityCallback;
import com.lorlaza.footballmatch.customview.SelectDialog;
import com.lorlaza.footballmatch.imageloader.glide.GlideUtils;
import com.lorlaza.footballmatch.presenter.HeaderPicPresenter;
import com.lorlaza.footballmatch.presenter.ModifySexPresenter;
import com.lorlaza.footballmatch.utils.MultipartUtils;
import com.lorlaza.footballmatch.utils.SignUtils;
import com.lorlaza.footballmatch.utils.event.Label;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

public class PersonActivity extends BaseActivity implements EntityCallback<HeaderPicBean>,EasyPermissions.PermissionCallbacks {
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.head)
    RoundedImageView head;
    @BindView(R.id.person_headll)

    LinearLayout personHeadll;
    @BindView(R.id.person_name)

    TextView personName;
    @BindView(R.id.person_nickll)

    LinearLayout personNickll;
    @BindView(R.id.person_sexll)

    LinearLayout personSexll;
    @BindView(R.id.person_sigenll)

    LinearLayout personSigenll;
    @BindView(R.id.tooblar_title)
    TextView tooblarTitle;
    @BindView(R.id.toolbar_right)
    RelativeLayout toolbarRight;
    @BindView(R.id.my_userSign)
    TextView myUserSign;
    @BindView(R.id.my_sex)
    TextView mySex;
    @BindView(R.id.person_phonell)
    LinearLayout personPhonell;
    /**
     * Created in initPresenter and shared by both branches of the sex dialog, so it must exist
     * before that dialog can be used.
     */
    private ModifySexPresenter sexUpdater;

    /**
     * Rebuilt from selectedFiles on every upload and passed whole to HeaderPicPresenter.
     */
    private  List<MultipartBody.Part> filePartList;
    /**
     * Cleared at the start of each accepted pick result, so it holds at most the one cropped image
     * being uploaded.
     */
    private List<File> selectedFiles;   //选中的图片集合


    @Override
    protected void readIntent(Bundle savedInstanceState) {

    }

    @Override
    protected void initView() {
        // The layout must be set before ButterKnife.bind, because binding looks up every @BindView
        // id in the content view.
        setContentView(R.layout.activity_my);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        selectedFiles=new ArrayList<>();
        // Paired with unregister in onDestroy; without that call EventBus would keep delivering
        // to, and holding, a destroyed activity.
        EventBus.getDefault().register(this);
        if(tooblarTitle!=null){
            tooblarTitle.setText(R.string.mine_person );
        }

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initPresenter() {
        sexUpdater=new ModifySexPresenter();
        // userSign, username, sex and headerPic are not declared in this class. Reading them into
        // the views needs ButterKnife.bind from initView to have run first.
        myUserSign.setText(userSign);
        personName.setText(username);
        mySex.setText(sex);
        // thumbnail(0.1f) shows a copy at 10% of full size while the full image loads, and
        // mine_head shows until either arrives.
        GlideUtils.withActivity(this).load(headerPic).thumbnail(0.1f).placeholder(R.drawable.mine_head).into(head);
    }

    /**
     * MAIN thread mode lets the handler set TextView text directly. Any Label text other than
     * "upname" is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Label event) {
        //判断是否是刷新
        if (event.getText().equals(("upname"))){
            // initapp() runs before username and userSign are read again, so the views show the
            // values as they stand after that call.
            initapp();
            personName.setText(username);
            myUserSign.setText(userSign);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    @OnClick({R.id.back,R.id.person_headll, R.id.person_nickll, R.id.person_sexll, R.id.person_sigenll,R.id.person_phonell})
    public void onViewClicked(View view) {
        // Each case matches one id in the @OnClick list above. The avatar and sex rows open
        // dialogs here, while the other rows leave this screen.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.person_phonell:
                goActivity(this,BandAccountActivity.class);
                break;
            case R.id.person_headll:
                showHeadPicDialog();
                break;
            case R.id.person_nickll:
                goActivity(this, RenameActivity.class);
                break;
            case R.id.person_sexll:
                showSexDialog();
                break;
            case R.id.person_sigenll:
                goActivity(this, SignActivity.class);
                break;
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for the PictureSelector request code starts an upload; a
        // cancelled pick or another request code does nothing.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            selectedFiles.clear();
            initapp();
            // @描述：图片选择结果回调
                //         选择后的数据；这里得到是的裁剪的数据
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            selectList.get(0).getPictureType();
            // Both dialog branches enable cropping, so the cut path points to the cropped file
            // that gets uploaded, not to the original image.
            final String  picPath=selectList.get(0).getCutPath();
            File imgFile = new File(picPath);

            selectedFiles.add(imgFile);

            // 提交图片到服务器

            String time = getTime();
            //加入参数并且加密
            Map<String, Object> map = new TreeMap<>();
            map.put("time", time);
            map.put("token", token);
            map.put("userId", userId);
            String sign = SignUtils.getSign(map);

            // The same three values plus the computed sign are sent as text parts alongside the
            // file parts. The time must be the same string that went into the sign.
            Map<String, RequestBody> params = new HashMap<>();
            params.put("sign", convertToRequestBody(sign));
            params.put("time", convertToRequestBody(time));
            params.put("token", convertToRequestBody(token));
            params.put("userId", convertToRequestBody(userId));

            MultipartUtils utils=new MultipartUtils();
             filePartList =utils.buildFileParts(selectedFiles);

            HeaderPicPresenter headerPicPresenter=new HeaderPicPresenter();
            // Passing this as the callback routes the server reply to AdddataView.
            headerPicPresenter.uploadHeaderPic(this,params,filePartList,this);


        }
    }


    private void showHeadPicDialog() {
        // The list order fixes the positions handled below: 0 opens the gallery, 1 opens the
        // camera.
        List<String> list = new ArrayList<>();
        list.add("从手机相册选择");
        list.add("拍照");
        SelectDialog selectDialog = showChoiceDialog(new SelectDialog.OnItemSelectListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0: {

                        // Both branches request a single circular-crop image and finish with
                        // forResult(PictureConfig.CHOOSE_REQUEST), which is the code
                        // onActivityResult checks.
                        PictureSelector.create(PersonActivity.this)
                                .openGallery(PictureMimeType.ofImage())
                                .selectionMode(PictureConfig.SINGLE)//单选
                                .cropCompressQuality(3)// 裁剪压缩质量
                                .compress(true)//是否压缩
                                .scaleEnabled(true)//裁剪是否可放大缩小图片
                                .rotateEnabled(true)   //裁剪时是否可旋转
                                .freeStyleCropEnabled(true)//裁剪时是否可拖动
                                .circleDimmedLayer(true)//圆形裁剪
                                .previewEggs(true)//预览时底部列表是否显示阴影
                                .enableCrop(true)//是否裁剪
                                .isZoomAnim(true)
                                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
                    }
                    break;
                    case 1: {
                        PictureSelector.create(PersonActivity.this)
                                .openCamera(PictureMimeType.ofImage())
                                .selectionMode(PictureConfig.SINGLE)//单选
                                .cropCompressQuality(3)// 裁剪压缩质量
                                .compress(true)//是否压缩
                                .scaleEnabled(true)//裁剪是否可放大缩小图片
                                .rotateEnabled(true)   //裁剪时是否可旋转
                                .freeStyleCropEnabled(true)//裁剪时是否可拖动
                                .circleDimmedLayer(true)//圆形裁剪
                                .previewEggs(true)//预览时底部列表是否显示阴影
                                .enableCrop(true)//是否裁剪
                                .isZoomAnim(true)
                                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code

                    }
                    break;
                }
            }
        }, list);
    }

    private void showSexDialog() {
        // Position 0 is "男" and position 1 is "女"; each case sends the same string it shows.
        List<String> list = new ArrayList<>();
        list.add("男");
        list.add("女");
        SelectDialog selectDialog = showChoiceDialog(new SelectDialog.OnItemSelectListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0: {
                        // 修改信息(性别）
                        initapp();
                        // The label changes before the request is sent and is not tied to the
                        // server reply.
                        PersonActivity.this.mySex.setText("男");
                        String time=getTime();
                        // The sign covers userId, token, time and sex, sorted by key in the
                        // TreeMap. The same time and sex values then go to modifySex unchanged.
                        Map<String,Object>map=new TreeMap<>();
                        map.put("userId",userId);
                        map.put("token",token);
                        map.put("time",time);
                        map.put("sex","男");
                        String sign = SignUtils.getSign(map);
                        sexUpdater.modifySex(PersonActivity.this,"男",sign,time,token,userId);
                    }
                    break;
                    case 1: {
                        PersonActivity.this.mySex.setText("女");
                        String time=getTime();
                        Map<String,Object>map=new TreeMap<>();
                        map.put("userId",userId);
                        map.put("token",token);
                        map.put("time",time);
                        map.put("sex","女");
                        String sign = SignUtils.getSign(map);
                        sexUpdater.modifySex(PersonActivity.this,"女",sign,time,token,userId);

                    }
                    break;
                }
            }
        }, list);
    }

    private SelectDialog showChoiceDialog(SelectDialog.OnItemSelectListener onItemSelectListener, List<String> list) {
        SelectDialog selectDialog = new SelectDialog(this, R.style.transparentFrameWindowStyle, onItemSelectListener, list);
        // The dialog is built either way, but it is shown only while the activity is not
        // finishing, so no window is attached to a closing activity.
        if (!isFinishing()) {
            selectDialog.show();
        }
        return selectDialog;
    }


    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only request code 1 gets a message; denials for any other code are silently ignored.
        switch (requestCode) {
            case 1:
                Toast.makeText(this, "您拒绝了「图片选择」所需要的相关权限!", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode,permissions,grantResults);
        // EasyPermissions reads the results and calls back into onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
    @Override
    public void AdddataView(BaseEntity<HeaderPicBean> data) {
        // Takes the avatar URL from the upload reply and loads it the same way initPresenter loads
        // the stored avatar.
        GlideUtils.withActivity(this).load(data.getData().getHeaderPic()).thumbnail(0.1f).placeholder(R.drawable.mine_head).into(head);

    }


}
