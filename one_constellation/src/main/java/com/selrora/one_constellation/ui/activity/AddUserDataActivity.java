/*
 * Collects a new user's profile: avatar, nickname, sex, birth time, birthplace, current address
 * and an optional invitation code. It then registers it through AddUserPresenter. The pickers and
 * gallery write their choices into the activity's fields, and address choices are geocoded so
 * latitude, longitude and adcode are stored beside the text. Pressing OK validates the form, then
 * runs submitUserInfo. With a changed avatar, submitUserInfo first gets an upload token,
 * compresses the cropped image and uploads it, then submits the data with the returned URL.
 * Presenter callbacks carry a code: 1 shows loading, 2 handles a result, 3 shows an error text.
 */
package com.selrora.one_constellation.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.smarttop.library.bean.Province;
import com.smarttop.library.bean.Street;

import com.google.gson.Gson;
import com.karumi.dexter.PermissionToken;
import com.smarttop.library.widget.OnAddressSelectedListener;
import com.selrora.one_constellation.MainActivity;
import com.selrora.one_constellation.R;
import com.selrora.one_constellation.app.MyApp;
import com.selrora.one_constellation.constants.AppConstants;
import com.selrora.one_constellation.base.BaseActivity;
import com.selrora.one_constellation.base.SingleBaseResponse;
import com.selrora.one_constellation.bean.BaiDuBean;
import com.selrora.one_constellation.bean.BaiDuGecodingBean;
import com.selrora.one_constellation.bean.UserBean;
import com.selrora.one_constellation.mvp.contract.AddUserView;
import com.selrora.one_constellation.mvp.presenter.AddUserPresenter;
import com.selrora.one_constellation.manager.ImageManager;
import com.selrora.one_constellation.ui.adapter.GlideEngine;
import com.selrora.one_constellation.ui.dialog.CityPickerDialog;
import com.selrora.one_constellation.utils.AppUtils;
import com.selrora.one_constellation.utils.KeyboardUtils;
import com.selrora.one_constellation.utils.SpUtils;
import com.selrora.one_constellation.utils.TimeUtils;
import com.selrora.one_constellation.utils.ToastUtils;
import com.yalantis.ucrop.UCrop;
import com.zhihu.matisse.MimeType;

import java.io.File;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import top.zibin.luban.OnCompressListener;

/**
 * Description：登录完善信息
 */
public class AddUserDataActivity extends BaseActivity<AddUserPresenter> implements AddUserView {

    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    @BindView(R.id.title_name)
    TextView title_name;
    @BindView(R.id.img_layout)
    RelativeLayout img_layout;
    @BindView(R.id.img_head)
    ImageView img_head;
    @BindView(R.id.edit_user)
    EditText edit_user;
    @BindView(R.id.btn_man)
    RadioButton btn_man;
    @BindView(R.id.btn_woman)
    RadioButton btn_woman;
    @BindView(R.id.btn_birthday)
    TextView btn_birthday;
    @BindView(R.id.btn_birthplace)
    TextView btn_birthplace;
    @BindView(R.id.btn_address)
    TextView btn_address;
    @BindView(R.id.astro)
    TextView tv_astro;
    @BindView(R.id.edit_invitation)
    EditText edit_invitation;
    @BindView(R.id.btn_ok)
    TextView btn_ok;

    /**
     * Built once in initView and shown on button clicks; the click handlers null-check them before
     * showing.
     */
    private TimePickerView timePicker;
    private CityPickerDialog birthplacePicker;
    private CityPickerDialog addressPicker;

    /**
     * Both set only after a successful crop in onActivityResult; headPath is what gets compressed
     * and headFileName is passed to uploadHead.
     */
    private String headFileName;
    private String headPath;
    // 后台返回的头像Url或空串
    private String headUrl = "";
    /**
     * The form values below are copied from the views when OK is pressed, and are read later by
     * the asynchronous submit and register callbacks.
     */
    private String nickname;
    private int sex;
    private String birthTimeText;
    private long birthTimeMillis;
    private Integer birthTimeSlot;
    private String birthplace;
    private String birthplaceAdcode;
    /**
     * Fixed starting coordinates, sent unchanged if no geocode or location result has overwritten
     * them before submit.
     */
    private double birthplaceLng = 113.23;
    private double birthplaceLat = 23.16;
    private String address;
    private String addressAdcode;
    private double addressLng = 113.23;
    private double addressLat = 23.16;
    private String invitationCode;

    /**
     * Zodiac index into AppConstants.CONSTELLATIONS, set when a birth time is picked; it also
     * picks the default head image and is stored as the user's sign.
     */
    private int astroIndex;
    private int birthMonth;
    private int birthDay;

    /**
     * Becomes true only after a crop succeeds; while false, registration skips the upload and
     * sends an empty head URL.
     */
    private boolean avatarChanged;

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_add_user_data);
    }

    @Override
    public AddUserPresenter getPresenter() {
        return new AddUserPresenter();
    }

    @Override
    protected void initData() {
        // The cached user JSON is parsed twice, so setUserInfo and setUser each get their own
        // UserBean instance; startCrop later reads the id from getUserInfo.
        String userStr = (String) SpUtils.get(this, "user", "");
        //本地设置用户数据
        MyApp.setUserInfo(new Gson().fromJson(userStr, UserBean.class));
        MyApp.setUser(new Gson().fromJson(userStr, UserBean.class));
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        title_name.setText("完善信息");
        initPickerStyle();
        //日期选择器
        initBirthdayPicker();
        //出生地址选择器
        initBirthplacePicker();
        //现居地址选择器
        initAddressPicker();
    }

    @OnClick({R.id.img_layout, R.id.rl_back, R.id.btn_birthday, R.id.btn_birthplace, R.id.btn_address,
            R.id.btn_ok})
    public void OnClick(View v) {
        // Each case handles one bound view; only btn_ok starts the registration chain, and it
        // returns early on the first empty field.
        switch (v.getId()){
            case R.id.img_layout: //图片点击事件
                // Storage and camera are both required because the gallery also offers capture;
                // the gallery opens only when every requested permission is granted.
                com.karumi.dexter.Dexter.withActivity(this)
                        .withPermissions(
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.CAMERA)
                        .withListener(new com.karumi.dexter.listener.multi.MultiplePermissionsListener() {
                            @Override
                            public void onPermissionsChecked(com.karumi.dexter.MultiplePermissionsReport report) {
                                if (report.areAllPermissionsGranted()) {
                                    openGallery();
                                } else {
                                    ToastUtils.show("请重启应用允许请求的权限");
                                }
                            }
                            @Override
                            public void onPermissionRationaleShouldBeShown(List<com.karumi.dexter.listener.PermissionRequest> list, PermissionToken token) {
                                // Continues the request without showing any rationale, so the
                                // system dialog appears again.
                                token.continuePermissionRequest();
                            }
                        }).check();
                break;
            case R.id.rl_back:
                KeyboardUtils.hideKeyboard(v, AddUserDataActivity.this);//隐藏键盘
                finish();
                break;
            case R.id.btn_address:
                //现居地址选择器
                if (addressPicker != null) {
                    addressPicker.show();
                }
                break;
            case R.id.btn_birthplace:
                //出生地址选择器
                if (birthplacePicker != null) {
                    birthplacePicker.show();
                }
                break;
            case R.id.btn_birthday:
                //日期选择器
                KeyboardUtils.hideKeyboard(v, AddUserDataActivity.this);//隐藏键盘
                if (timePicker != null) {
                    timePicker.show();
                }
                break;
            case R.id.btn_ok:
                //完成注册
                nickname = edit_user.getText().toString();
                if ("".equals(nickname)) {
                    ToastUtils.show("您还没有设置昵称");
                    return;
                } else {
                    // Unchecked man, including neither button checked, is sent as 0.
                    sex = btn_man.isChecked() ? 1 : 0;
                }
                birthTimeText = btn_birthday.getText().toString();
                if ("请选择".equals(birthTimeText)) {
                    ToastUtils.show("您还没有设置出生时间");
                    return;
                }
                birthplace = btn_birthplace.getText().toString();
                if ("请选择".equals(birthplace)) {
                    ToastUtils.show("您还没有设置出生地点");
                    return;
                }
                address = btn_address.getText().toString();
                if ("请选择".equals(address)) {
                    ToastUtils.show("您还没有设置现居地点");
                    return;
                }
                invitationCode = edit_invitation.getText().toString();
                // An empty code goes straight to submitUserInfo; otherwise the code is checked
                // first, and onUserInfoSaved continues into submitUserInfo only on a successful
                // response.
                if ("".equals(invitationCode)) {
                    // 不填写邀请码直接注册账号
                    submitUserInfo();
                } else {
                    // 校验邀请码
                    mPresenter.checkInvitationCode(invitationCode);
                }
                break;
        }
    }

    @Override
    public void onHeadUploaded(String msg, int code, String str) {
        // Last step of the avatar path: code 2 carries the server head URL in msg.
        switch (code) {
            case 1:
                showLoading();
                break;
            case 2:
                // 上传到后台成功，使用得到的服务器头像链接保存用户信息
                closeLoading();
                // Kept in headUrl so that onRegisterResult writes the same URL into the cached
                // user.
                headUrl = msg;
                mPresenter.submitUserData(nickname, msg, sex, "", birthTimeMillis,
                        birthTimeSlot, birthplaceLng, birthplaceLat, birthplace, birthplaceAdcode,
                        address, addressAdcode, invitationCode, astroIndex);
                break;
            case 3:
                closeLoading();
                ToastUtils.show(str);
                break;
        }
    }

    @Override
    public void onImageUploaded(SingleBaseResponse<String> res, int code, String str) {
        // Receives the upload token response; on success the cropped image is compressed before
        // upload.
        switch (code) {
            case 1:
                showLoading();
                break;
            case 2:
                // 请求成功，开始压缩图片
                closeLoading();
                if (res.isSuccess()) {
                    // Luban compresses headPath, the crop output, not the original gallery file.
                    top.zibin.luban.Luban.Builder luBan = top.zibin.luban.Luban.with(this);
                    luBan.load(headPath);
                    // Files below 100 KB are left uncompressed by Luban.
                    luBan.ignoreBy(100);
                    // Empty paths and GIFs are excluded from compression.
                    luBan.filter(new top.zibin.luban.CompressionPredicate() {
                        @Override
                        public boolean apply(String path) {
                            // 是否根据文件路径压缩图片
                            return !TextUtils.isEmpty(path) && !path.toLowerCase().endsWith(".gif");
                        }
                    });
                    luBan.setCompressListener(new OnCompressListener() {
                        @Override
                        public void onStart() {
                            showLoading();
                        }

                        @Override
                        public void onSuccess(File file) {
                            // 图片压缩成功
                            closeLoading();
                            // The compressed file is uploaded under the cropped file's name, with
                            // res.getData() from the token response as the third argument.
                            mPresenter.uploadHead(file.getAbsolutePath(), headFileName, res.getData());
                        }

                        @Override
                        public void onError(Throwable e) {
                            // 图片压缩失败
                            closeLoading();
                            ToastUtils.show("图片压缩失败");
                        }
                    });
                    luBan.launch();
                } else {
                    ToastUtils.show(res.getMessage());
                }
                break;
            case 3:
                closeLoading();
                ToastUtils.show(str);
                break;
        }
    }

    @Override
    public void onRegisterResult(SingleBaseResponse res, int code, String msg) {
        // Final callback of registration; on success it persists session data and the profile,
        // then leaves for the main screen.
        switch (code) {
            case 1:
                showLoading();
                break;
            case 2:
                closeLoading();
                if (res.isSuccess()) {
                    // 更新SP
                    SpUtils.put(this, "token", MyApp.getToken());
                    SpUtils.put(this, "ref_token", MyApp.getRefreshToken());
                    SpUtils.put(this, "expire_in", MyApp.getTokenExpireTime());
                    // The cached user is reloaded and updated rather than replaced, so its other
                    // fields stay; missing or unparsable JSON that yields null starts from a new
                    // UserBean.
                    String userInfo = (String) SpUtils.get(this, "user", "");
                    Gson gson = new Gson();
                    UserBean bean = gson.fromJson(userInfo, UserBean.class);
                    if (bean == null) {
                        bean = new UserBean();
                    }
                    bean.setSign(astroIndex);
                    bean.setSex(sex);
                    bean.setNickname(nickname);
                    bean.setHeadUrl(headUrl);
                    bean.setBirthTime(birthTimeMillis);
                    // The current time is scaled by 1000 before storing; the long literal makes
                    // the product a long.
                    bean.setAddTime(TimeUtils.getCurrentTime() * 1000L);
                    SpUtils.put(this, "user", gson.toJson(bean));
                    //跳转到主页
                    Intent intent = new Intent(this, MainActivity.class);
                    startActivity(intent);
                    KeyboardUtils.hideKeyboard(btn_ok, AddUserDataActivity.this);//隐藏键盘
                    // finishAffinity closes this activity and the ones below it in the task, so
                    // Back from MainActivity does not return to the form.
                    finishAffinity();//关闭此页面
                } else {
                    ToastUtils.show(res.getMessage());
                }
                break;
            case 3:
                closeLoading();
                ToastUtils.show(msg);
                break;
        }
    }

    @Override
    public void onUserInfoSaved(SingleBaseResponse res, int code, String str) {
        switch (code) {
            // Code 1 is not handled here, so no loading indicator is shown; a null response with
            // code 2 does nothing.
            case 2:
                if (res != null) {
                    if (res.isSuccess()) {
                        submitUserInfo();
                    } else {
                        ToastUtils.show(res.getMessage());
                    }
                }
                break;
            case 3:
                ToastUtils.show(str);
                break;
        }
    }

    @Override
    public void onGeocodeResult(BaiDuGecodingBean res, int code, String msg, boolean isOfBirthplace) {
        switch (code) {
            case 3:
                ToastUtils.show(msg);
                break;
            case 2:
                // 保存获得到的位置信息
                if (res != null && res.getStatus() == 0 && res.getResult() != null) {
                    double latitude = res.getResult().getLocation().getLat();
                    // The flag chooses which pair is updated, so birthplace and current address
                    // results cannot overwrite each other.
                    if (isOfBirthplace) {
                        // 出生地点
                        birthplaceLat = latitude;
                        birthplaceLng = res.getResult().getLocation().getLng();
                        birthplaceAdcode = res.getResult().getAddressComponent().getAdcode();
                    } else {
                        // 现居地点
                        addressLat = latitude;
                        addressLng = res.getResult().getLocation().getLng();
                        addressAdcode = res.getResult().getAddressComponent().getAdcode();
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onUserFetched(SingleBaseResponse<UserBean> userBean, int isSuccess, String msg) {
    }

    @Override
    public void onLocationResult(BaiDuBean baiduBean, int code, String msg, boolean isOfBirthplace) {
        switch (code) {
            case 3:
                ToastUtils.show(msg);
                break;
            case 2:
                // 保存获得到的位置信息
                if (baiduBean != null && baiduBean.getStatus() == 0 && baiduBean.getResult() != null) {
                    double latitude = baiduBean.getResult().getLocation().getLat();
                    if (isOfBirthplace) {
                        // 出生地点
                        birthplaceLat = latitude;
                        birthplaceLng = baiduBean.getResult().getLocation().getLng();
                        mPresenter.reverseGeocode(birthplaceLat, birthplaceLng, isOfBirthplace);
                    } else {
                        // 现居地点
                        addressLat = latitude;
                        addressLng = baiduBean.getResult().getLocation().getLng();
                        mPresenter.reverseGeocode(addressLat, addressLng, isOfBirthplace);
                    }
                }
                break;
            default:
                break;
        }
    }

    private void submitUserInfo() {
        // Avatar path: returns after requesting the token, and submitUserData is called later from
        // onHeadUploaded. Without a changed avatar, the data is submitted at once.
        if (avatarChanged) {
            //1. 先上传头像
            mPresenter.getUploadToken();
            return;
        }
        //2. 上传数据
        headUrl = "";
        mPresenter.submitUserData(nickname, headUrl, sex, "", birthTimeMillis,
                birthTimeSlot, birthplaceLng, birthplaceLat, birthplace, birthplaceAdcode,
                address, addressAdcode, invitationCode, astroIndex);
    }

    /**
     * 打开相册
     */
    public void openGallery() {
        // Opens the picker for JPEG and PNG only, with one selectable item and camera capture. Its
        // result returns to onActivityResult with request code 23.
        com.zhihu.matisse.SelectionCreator matisse = com.zhihu.matisse.Matisse.from(AddUserDataActivity.this)
                // 选择 jpeg + png
                .choose(MimeType.of(MimeType.JPEG, MimeType.PNG));
        // 使用R id为"Matisse_thxz"这个主题
        matisse.theme(R.style.Matisse_thxz);
        matisse.countable(true);
        // Captured photos are written through the FileProvider authority given on the next
        // statement.
        matisse.capture(true);
        // 设置FileProvider
        matisse.captureStrategy(new com.zhihu.matisse.internal.entity.CaptureStrategy(true,
                "com.selrora.one_constellation.fileprovider"));
        matisse.maxSelectable(1);
        // 图片大小尺寸
        matisse.gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size));
        // 方向
        matisse.restrictOrientation(1);
        matisse.thumbnailScale(0.85f);
        // 图片加载引擎
        matisse.imageEngine(new GlideEngine());
        // 回调码
        matisse.forResult(23);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 图片裁剪回调事件
        if (resultCode == Activity.RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            // Crop success: the output URI is shown at once and becomes the avatar used by the
            // upload path.
            final Uri resultUri = UCrop.getOutput(data);
            // The file is built from the URI string only to take its last path segment as the
            // upload file name.
            File resultFile = new File("" + resultUri);
            ImageManager.loadHeadUri(this, resultUri, img_head, astroIndex);
            // 切割后的图片路径与文件名
            headPath = resultUri.getPath();
            headFileName = resultFile.getName();
            // 更换过头像 属性改为正确 不然会通过默认头像注册
            avatarChanged = true;
        }
        // 图片裁剪回调事件
        if (resultCode == UCrop.RESULT_ERROR) {
            ToastUtils.show("错误提示：剪裁错误");
        }
        // 相机或相册选择图片回调事件
        if (requestCode == 23 && resultCode == Activity.RESULT_OK) {
            List<Uri> uris = com.zhihu.matisse.Matisse.obtainResult(data);
            if (uris.get(0) != null) {
                // 开始图片裁剪
                startCrop(uris.get(0));
            }
        }
    }

    /**
     * 开始裁剪
     */
    private void startCrop(@NonNull Uri uri) {
        // The crop target in the cache directory is named from the user id loaded in initData plus
        // the current time, so repeated crops do not reuse one file name.
        String destinationFileName = "user_head_" + MyApp.getUserInfo().getId() + "_" + TimeUtils.getCurrentTime();
        destinationFileName = "" + destinationFileName;
        UCrop adv = UCrop.of(uri, Uri.fromFile(new File(getCacheDir(), destinationFileName)));
        UCrop uCrop = adv;
        // The 1:1 ratio is applied before the options; the started crop reports back through
        // UCrop.REQUEST_CROP.
        uCrop = setCropRatio(uCrop);
        uCrop = configureCrop(uCrop);
        uCrop.start(AddUserDataActivity.this);
    }

    /**
     * 配置剪裁选项
     */
    private UCrop configureCrop(@NonNull UCrop uCrop) {
        UCrop.Options options = new UCrop.Options();
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        // The crop is saved as JPEG at quality 90; this is the image later compressed by Luban.
        options.setCompressionQuality(90);

        // 配置剪裁工具条
        options.setHideBottomControls(false);   // 是否隐藏底部的 比例切换与图片旋转的按钮
        options.setFreeStyleCropEnabled(true);  // true 可以随意拉目标框（自由剪裁）；false 目标框尺寸固定
        return uCrop.withOptions(options);
    }

    /**
     * 设置裁剪尺寸比例
     */
    private UCrop setCropRatio(@NonNull UCrop uCrop) {
        // 设置所有所有horizontal:vertical = 1：1
        uCrop = uCrop.withAspectRatio(50, 50);
        return uCrop;
    }

    private void initPickerStyle() {
        com.smarttop.library.widget.AddressSelector pickerView = new com.smarttop.library.widget.AddressSelector(AddUserDataActivity.this);
        pickerView.setTextSize(15);
        pickerView.setIndicatorBackgroundColor(android.R.color.holo_orange_light);
        pickerView.setTextSelectedColor(android.R.color.holo_orange_light);
        pickerView.setTextUnSelectedColor(android.R.color.holo_blue_light);
    }

    private void initBirthdayPicker() {
        //选中时间
        Calendar selectedDate = Calendar.getInstance();
        // Calendar months are zero-based, so month 0 is January: the wheel opens on 2000-01-01 and
        // allows 1970-01-01 through today.
        selectedDate.set(2000, 0, 1);
        //起始时间
        Calendar startDate = Calendar.getInstance();
        startDate.set(1970, 0, 1);
        //结束时间
        Calendar endDate = Calendar.getInstance();
        Date now = new Date();
        // Date.getYear() 返回的是与1900的差值
        endDate.set((now.getYear() + 1900), now.getMonth(), now.getDate());

        // 时间选择器 ，自定义布局
        TimePickerView.Builder pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // 选中事件回调
                birthTimeText = AppUtils.formatDate(date, "yyyy-MM-dd HH:mm");
                // The millisecond value is what gets submitted; the formatted text is only for
                // display and the placeholder check.
                birthTimeMillis = date.getTime();
                btn_birthday.setText(birthTimeText);
                // 星座
                birthMonth = Integer.valueOf(AppUtils.formatDate(date, "MM"));
                birthDay = Integer.valueOf(AppUtils.formatDate(date, "dd"));
                astroIndex = getConstellationIndex(birthMonth, birthDay);
                tv_astro.setVisibility(View.VISIBLE);
                ImageManager.showAstro(AddUserDataActivity.this, tv_astro, astroIndex);
                // 更新用户头像
                if (!avatarChanged) {
                    ImageManager.loadHead(AddUserDataActivity.this, headUrl, img_head, astroIndex);
                }
            }
        });
        pvTime.setDate(selectedDate);
        pvTime.setRangDate(startDate, endDate);
        // 自定义布局
        pvTime.setLayoutRes(R.layout.pickerview_custom_time, new com.bigkoo.pickerview.listener.CustomListener() {
            @Override
            public void customLayout(View v) {
                //完成按钮
                TextView tv_finish = v.findViewById(R.id.tv_finish);
                //取消按钮
                TextView iv_cancel = v.findViewById(R.id.iv_cancel);
                //点击确定按钮
                tv_finish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // returnData hands the current wheel values to onTimeSelect before the
                        // dialog closes; cancel only dismisses. timePicker is assigned by build
                        // before any click can happen.
                        timePicker.returnData();
                        timePicker.dismiss();
                    }
                });
                //点击取消按钮
                iv_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        timePicker.dismiss();
                    }
                });
            }
        });
        //年月日时分 显示
        pvTime.setType(new boolean[]{true, true, true, true, true, false});
        pvTime.setLabel("年", "月", "日", "时", "分", "秒")//单位名称
                .isCyclic(false)//是否循环
                .setDividerColor(0xFF24AD9D);//分割线的颜色
        timePicker = pvTime.build();
    }

    private int getConstellationIndex(int month, int day) {
        // The same symbol sits at both ends so that dates at either year boundary map to one sign.
        // The index is month or month−1, which always falls in 0–12.
        String[] constellationArr = {"♑", "♒", "♓", "♈", "♉", "♊", "♋", "♌", "♍", "♎", "♏", "♐", "♑",};
        // Entry month−1 is the first day of the sign that starts within that month.
        int[] constellationEdgeDay = {20, 19, 21, 21, 21, 22, 23, 23, 23, 23, 22, 22};
        int index = month;
        // 所查询日期在分割日之前，索引-1，否则不变
        if (day < constellationEdgeDay[month - 1]) {
            index = index - 1;
        }
        // The symbol is converted to its position in AppConstants.CONSTELLATIONS, which is the
        // index used elsewhere; 0 is returned if no entry matches.
        for (int i = 0; i < AppConstants.CONSTELLATIONS.length; i++) {
            if (constellationArr[index].equals(AppConstants.CONSTELLATIONS[i])) {
                return i;
            }
        }
        return 0;
    }

    private void initBirthplacePicker() {
        birthplacePicker = new CityPickerDialog(this);
        birthplacePicker.setOnAddressSelectedListener(new OnAddressSelectedListener() {
            @Override
            public void onAddressSelected(Province province, com.smarttop.library.bean.City city, com.smarttop.library.bean.County county, Street street) {
                // Null levels become empty strings, so a selection without county or street yields
                // text with trailing spaces. The joined text is both displayed and sent for
                // geocoding.
                String p= province == null ? "" : province.name;
                String c = city == null ? "" : city.name;
                String a = county == null ? "" : county.name;
                String s = street == null ? "" : street.name;
                String address = p + " " + c + " " + a + " " + s;
                btn_birthplace.setText(address);
                //取消选择器
                birthplacePicker.dismiss();
                // 获取位置
                mPresenter.geocodeAddress(address, true);
            }
        });
        birthplacePicker.setOnCloseListener(new com.smarttop.library.widget.AddressSelector.OnDialogCloseListener() {
            @Override
            public void dialogclose() {
                if (birthplacePicker != null) {
                    birthplacePicker.dismiss();
                }
            }
        });
        //配置
        birthplacePicker.setTextSize(14);
        // The picker's text size, colours and title apply only to this birthplace dialog.
        birthplacePicker.setIndicatorColor(R.color.colorPrimary);
        birthplacePicker.setTextColor(R.color.black);
        birthplacePicker.setTextSelectedColor(R.color.colorPrimary);
        birthplacePicker.setTitleText("出生地点");
    }

    private void initAddressPicker() {
        addressPicker = new CityPickerDialog(this);
        addressPicker.setOnAddressSelectedListener(new OnAddressSelectedListener() {
            @Override
            public void onAddressSelected(Province province, com.smarttop.library.bean.City city, com.smarttop.library.bean.County county, Street street) {
                String p= province == null ? "" : province.name;
                String c = city == null ? "" : city.name;
                String a = county == null ? "" : county.name;
                String s = street == null ? "" : street.name;
                // Built the same way as the birthplace text; false routes the geocode result to
                // the current address fields.
                String address = p + " " + c + " " + a + " " + s;
                btn_address.setText(address);
                //取消选择器
                addressPicker.dismiss();
                // 获取位置
                mPresenter.geocodeAddress(address, false);
            }
        });
        addressPicker.setOnCloseListener(new com.smarttop.library.widget.AddressSelector.OnDialogCloseListener() {
            @Override
            public void dialogclose() {
                if (addressPicker != null) {
                    addressPicker.dismiss();
                }
            }
        });
        //配置
        addressPicker.setTextSize(14);
        addressPicker.setIndicatorColor(R.color.colorPrimary);
        addressPicker.setTextColor(R.color.black);
        addressPicker.setTextSelectedColor(R.color.colorPrimary);
        addressPicker.setOnCloseListener(new com.smarttop.library.widget.AddressSelector.OnDialogCloseListener() {
            @Override
            public void dialogclose() {
                if (addressPicker != null) {
                    addressPicker.dismiss();
                }
            }
        });
        // The title distinguishes this dialog from the birthplace picker, which uses the same
        // CityPickerDialog class.
        addressPicker.setTitleText("现居城市");
    }
}
