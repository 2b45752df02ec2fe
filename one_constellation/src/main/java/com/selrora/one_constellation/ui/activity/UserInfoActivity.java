/*
 * Lets the signed-in user edit their profile: nickname, sex, birth date and time, birth place,
 * current city and head image. The screen is filled first from the user cached in MyApp and again
 * when AddUserPresenter's user fetch returns. Each picker writes its choice straight into the
 * shared user object, and place choices go out for geocoding, which later adds coordinates and
 * area codes to the same object. Saving either submits the user at once or, after a new crop,
 * fetches an upload token, compresses and uploads the image, then submits with the returned URL.
 * Presenter callbacks report progress through a code: 1 shows loading, 2 carries the response and
 * 3 carries an error text.
 */
package com.selrora.one_constellation.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.smarttop.library.bean.Province;

import com.google.gson.Gson;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.selrora.one_constellation.R;
import com.selrora.one_constellation.app.MyApp;
import com.selrora.one_constellation.base.BaseActivity;
import com.selrora.one_constellation.base.SingleBaseResponse;
import com.selrora.one_constellation.bean.BaiDuBean;
import com.selrora.one_constellation.bean.BaiDuGecodingBean;
import com.selrora.one_constellation.bean.UserBean;
import com.selrora.one_constellation.constants.AppConstants;
import com.selrora.one_constellation.event.LoadUserEvent;
import com.selrora.one_constellation.manager.ImageManager;
import com.selrora.one_constellation.mvp.contract.AddUserView;
import com.selrora.one_constellation.mvp.presenter.AddUserPresenter;
import com.selrora.one_constellation.ui.adapter.GlideEngine;
import com.selrora.one_constellation.ui.dialog.CityPickerDialog;
import com.selrora.one_constellation.utils.AppUtils;
import com.selrora.one_constellation.utils.KeyboardUtils;
import com.selrora.one_constellation.utils.SpUtils;
import com.selrora.one_constellation.utils.TimeUtils;
import com.selrora.one_constellation.utils.ToastUtils;
import com.yalantis.ucrop.UCrop;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.SelectionCreator;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import skin.support.widget.SkinCompatSupportable;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class UserInfoActivity extends BaseActivity<AddUserPresenter>
        implements AddUserView, SkinCompatSupportable {

    @BindView(R.id.edit_user)
    EditText edit_user;
    @BindView(R.id.btn_man)
    RadioButton btn_man;
    @BindView(R.id.btn_woman)
    RadioButton btn_woman;
    @BindView(R.id.btn_ok)
    TextView btn_ok;
    @BindView(R.id.img_head)
    ImageView img_head;
    @BindView(R.id.img_layout)
    LinearLayout img_layout;
    @BindView(R.id.btn_birthday)
    TextView btn_birthday;
    @BindView(R.id.btn_birthplace)
    TextView btn_birthplace;

    @BindView(R.id.btn_address)
    TextView btn_address;
    /**
     * Built once by initBirthdayPicker during initView; the click handler still null-checks it
     * before showing it.
     */
    private TimePickerView timePicker;
    private CityPickerDialog birthPlacePicker;
    private CityPickerDialog addressPicker;
    /**
     * Both are set only after a successful crop: headPath is the local file that Luban compresses,
     * and headFileName is the name passed along with the head upload.
     */
    private String headPath, headFileName;
    /**
     * Becomes true after a crop succeeds and stays true; it makes btn_ok upload the image before
     * submitting, and it stops the birthday picker from redrawing the placeholder over the cropped
     * image.
     */
    private boolean headCropped = false;

    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    @BindView(R.id.title_name)
    TextView title_name;

    @BindView(R.id.layout_uid)
    LinearLayout layout_uid;
    @BindView(R.id.tv_uid)
    TextView tv_uid;

    /**
     * 用户对象
     */
    private UserBean user;

    /**
     * Crop output is written as JPEG at quality 90, and free-style crop lets the user resize the
     * crop frame away from the starting ratio. The bottom controls stay visible.
     */
    private UCrop applyCropOptions(@NonNull UCrop uCrop) {
        UCrop.Options options = new UCrop.Options();
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        options.setCompressionQuality(90);
        options.setHideBottomControls(false);

        options.setFreeStyleCropEnabled(true);

        return uCrop.withOptions(options);
    }

    private UCrop applyAspectRatio(@NonNull UCrop uCrop) {
        // Equal width and height, so the crop frame starts square (50:50 is the same as 1:1).
        return uCrop.withAspectRatio(50, 50);
    }

    /**
     * 是否拥有读取sd卡权限
     */
    private void checkPermissionsAndPick() {
        // Camera is requested alongside storage because openMatisse turns on in-picker capture.
        // The picker opens only if both are granted; any denial just shows a toast. When a
        // rationale would be shown, the request simply continues with no extra explanation.
        Dexter.withActivity(this).withPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        if (report.areAllPermissionsGranted()) {
                            openMatisse();
                        } else {
                            ToastUtils.show("请重启应用允许请求的权限");
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        token.continuePermissionRequest();
                    }
                }).check();
    }

    /**
     * 获取星座
     *
     * @param month /
     * @param day   /
     * @return 返回星座下标
     */
    private int getSignIndex(int month, int day) {
        //12星座
        String[] signArr = new String[]{"\u2651", "\u2652", "\u2653", "\u2648", "\u2649", "\u264a", "\u264b", "\u264c", "\u264d", "\u264e", "\u264f", "\u2650", "\u2651"};
        // signArr has 13 entries and its first and last are the same, so index can be month
        // (1..12) or month - 1 (0..11) and always stays inside the array. sub[month - 1] is the
        // day on which that month's sign starts; earlier days belong to the previous entry.
        int index = month;
        //判断如果小于该月的第一个星座默认为前一个月
        int[] sub = new int[]{20, 19, 21, 21, 21, 22, 23, 23, 23, 23, 22, 22};
        // Example: month 3, day 10 gives sub[2] = 21, and since 10 < 21 the index falls to 2. Day
        // 25 of the same month keeps index 3. For January before the 20th the index becomes 0,
        // which holds the same value as entry 12.
        if (day < sub[month - 1]) {
            index = index - 1;
        }
        // The chosen symbol is turned into a position in AppConstants.CONSTELLATIONS. That
        // position, not the signArr index, is what gets stored as the user's sign.
        for (int i = 0; i < AppConstants.CONSTELLATIONS.length; i++) {
            if (signArr[index].equals(AppConstants.CONSTELLATIONS[i])) {
                return i;
            }
        }
        // Reached only when the chosen entry is not in AppConstants.CONSTELLATIONS, and then
        // it falls back to index 0.
        return 0;
    }

    @Override
    public AddUserPresenter getPresenter() {
        return new AddUserPresenter();
    }

    /**
     * 初始化城市居住地选择器
     */
    private void initAddressPicker() {
        addressPicker = new CityPickerDialog(this);
        addressPicker.setOnAddressSelectedListener(new com.smarttop.library.widget.OnAddressSelectedListener() {
            @Override
            public void onAddressSelected(Province province, com.smarttop.library.bean.City city, com.smarttop.library.bean.County district, com.smarttop.library.bean.Street street) {
                // A null level gives an empty string but keeps its separator. For example, a
                // province and a city with no district or street give "P C  " with two trailing
                // spaces. This exact text is both shown and sent for geocoding.
                String address = (province == null ? "" : province.name) + " " +
                        (city == null ? "" : city.name) + " " +
                        (district == null ? "" : district.name) + " " +
                        (street == null ? "" : street.name);
                btn_address.setText(address);
                addressPicker.dismiss();
                // The false flag marks this as the current city. The location and geocode
                // callbacks use it to write live fields instead of birth fields.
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
        addressPicker.setTextSize(14);
        // Colours are passed as resource ids, the same way the birth-place picker is styled.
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
        addressPicker.setTitleText("现居城市");
    }

    /**
     * 初始化城市选择器
     */
    private void initPickerStyle() {
        //非必须设置项
        com.smarttop.library.widget.AddressSelector cityPickerStyle = new com.smarttop.library.widget.AddressSelector(this);
        //设置头部标题栏文字大小 sp
        cityPickerStyle.setTextSize(15);
        //设置头部标题栏背景颜色
        cityPickerStyle.setIndicatorBackgroundColor(android.R.color.holo_orange_light);
        //设置头部标题栏取消文字颜色
        cityPickerStyle.setTextSelectedColor(android.R.color.holo_orange_light);
        //设置头部标题栏确定文字颜色
        cityPickerStyle.setTextUnSelectedColor(android.R.color.holo_blue_light);
    }

    /**
     * 初始化出生地点选择器
     */
    private void initBirthPlacePicker() {
        birthPlacePicker = new CityPickerDialog(this);
        birthPlacePicker.setOnAddressSelectedListener(new com.smarttop.library.widget.OnAddressSelectedListener() {
            @Override
            public void onAddressSelected(Province province, com.smarttop.library.bean.City city, com.smarttop.library.bean.County district, com.smarttop.library.bean.Street street) {
                String address = (province == null ? "" : province.name) + " " +
                        (city == null ? "" : city.name) + " " +
                        (district == null ? "" : district.name) + " " +
                        (street == null ? "" : street.name);
                btn_birthplace.setText(address);
                birthPlacePicker.dismiss();
                // The true flag makes the location callbacks store the birth latitude, longitude
                // and area code for this address.
                mPresenter.geocodeAddress(address, true);
            }
        });
        birthPlacePicker.setOnCloseListener(new com.smarttop.library.widget.AddressSelector.OnDialogCloseListener() {
            @Override
            public void dialogclose() {
                if (birthPlacePicker != null) {
                    birthPlacePicker.dismiss();
                }
            }
        });
        birthPlacePicker.setTextSize(14);
        birthPlacePicker.setIndicatorColor(R.color.colorPrimary);
        birthPlacePicker.setTextColor(R.color.black);
        birthPlacePicker.setTextSelectedColor(R.color.colorPrimary);
        birthPlacePicker.setTitleText("出生地点");
    }

    /**
     * 执行打开系统相册
     */
    public void openMatisse() {
        // Only a single JPEG or PNG can be chosen. The camera option saves its shots through the
        // FileProvider authority given to CaptureStrategy.
        SelectionCreator creator = Matisse.from(this).choose(MimeType.of(MimeType.JPEG,
                MimeType.PNG
        ));
        creator.theme(R.style.Matisse_thxz);
        creator.countable(true);
        creator.capture(true);   //显示拍摄
        creator.captureStrategy(new CaptureStrategy(true, "com.selrora.one_constellation.fileprovider"));
        creator.maxSelectable(1);
        creator.gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size));
        creator.restrictOrientation(1);
        creator.thumbnailScale(0.85f);
        creator.imageEngine(new GlideEngine());
        // Request code 23 must match the check in onActivityResult, or the chosen image is never
        // handed to the cropper.
        creator.forResult(23);
    }

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_user_info);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        title_name.setText("用户资料");
        //加载本地用户信息
        user = MyApp.getUserInfo();
        // initBirthdayPicker has to run after user is assigned, because it seeds the wheel from
        // user.getBirthTime().
        initPickerStyle();
        initBirthdayPicker();
        initBirthPlacePicker();
        initAddressPicker();

        edit_user.setText(user.getNickname());
        ImageManager.loadHead(this, user.getHeadUrl(), img_head, user.getSign());
        // Only sex value 1 selects "man"; any other value, including 0, selects "woman". btn_ok
        // writes back the same 1/0 pair.
        if (user.getSex() == 1) {
            btn_man.setChecked(true);
        } else {
            btn_woman.setChecked(true);
        }
        // The display uses the same yyyy-MM-dd HH:mm pattern as onTimeSelect, so the text looks
        // the same whether it came from the cache or from the picker.
        btn_birthday.setText(TimeUtils.formatTime(user.getBirthTime(),
                "yyyy-MM-dd HH:mm"));
        if (user.getBirthPlace() != null) {
            btn_birthplace.setText(user.getBirthPlace());
        }
        if (user.getLivePlace() != null) {
            btn_address.setText(user.getLivePlace());
        }
    }

    /**
     * Refreshes the profile from the presenter so that any fields missing from the local cache can
     * be filled in.
     */
    @Override
    protected void initData() {
        //请求用户信息，避免未完善
        mPresenter.loadUserInfo();
    }

    /**
     * 初始化出生日期
     */
    private void initBirthdayPicker() {
        Calendar startCalendar = Calendar.getInstance();
        // Each field is cut from the formatted birth time and parsed back to a number. MM is
        // lowered by 1 because Calendar months start at 0; for example "03" becomes 2, which is
        // March.
        startCalendar.set(Integer.valueOf(TimeUtils.formatTime(user.getBirthTime(),
                "yyyy")),
                Integer.valueOf(TimeUtils.formatTime(user.getBirthTime(),
                        "MM")) - 1,
                Integer.valueOf(TimeUtils.formatTime(user.getBirthTime(),
                        "dd")),
                Integer.valueOf(TimeUtils.formatTime(user.getBirthTime(),
                        "HH")),
                Integer.valueOf(TimeUtils.formatTime(user.getBirthTime(),
                        "mm")));
        Calendar startDate = Calendar.getInstance();
        // The picker range runs from 1 January 1970 up to today, so no future birth date can be
        // picked.
        startDate.set(1970, Calendar.JANUARY, 1);
        Calendar endDate = Calendar.getInstance();
        Date date = new Date();
        // Date.getYear() counts years from 1900 and getMonth() starts at 0, so this rebuilds
        // today's year, month and day for Calendar.set.
        endDate.set(date.getYear() + 1900, date.getMonth(), date.getDate());
        //时间选择器 ，自定义布局
        TimePickerView.Builder timePickerBuilder = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Choosing a date updates the label, the stored birth time in milliseconds and the
                // sign all at once. btn_ok later reads the user's birth time and only checks the
                // label against the placeholder.
                String dataString = AppUtils.formatDate(date, "yyyy-MM-dd HH:mm");
                long timesDate = date.getTime();
                btn_birthday.setText(dataString);
                int month = Integer.valueOf(AppUtils.formatDate(date, "MM"));
                int day = Integer.valueOf(AppUtils.formatDate(date, "dd"));
                // The month and day go back through getSignIndex, so the sign always follows the
                // chosen date. For example, 10 March is worked out with index 2.
                int sign = getSignIndex(month, day);
                //及时更新星座
                user.setSign(sign);

                user.setBirthTime(timesDate);

                // The head is redrawn only while no new crop exists and the user has no head URL.
                // It passes an empty URL with the new sign, so a real or cropped image is never
                // replaced.
                if (!headCropped && (user.getHeadUrl() == null || "".equals(user.getHeadUrl()))) {
                    ImageManager.loadHead(UserInfoActivity.this, "", img_head, user.getSign());
                }
            }
        });
        timePickerBuilder.setDate(startCalendar);
        //时间设置只到当前年份，到当前月份
        timePickerBuilder.setRangDate(startDate, endDate);
        timePickerBuilder.setLayoutRes(R.layout.pickerview_custom_time, new com.bigkoo.pickerview.listener.CustomListener() {
            @Override
            public void customLayout(View v) {
                // The custom layout supplies its own buttons. Finish calls returnData, which hands
                // the wheel value to the OnTimeSelectListener above, and then closes the picker.
                // Cancel only closes it, so nothing changes.
                final TextView tvFinish = v.findViewById(R.id.tv_finish);
                final TextView ivCancel = v.findViewById(R.id.iv_cancel);
                tvFinish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        timePicker.returnData();
                        timePicker.dismiss();
                    }
                });
                ivCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        timePicker.dismiss();
                    }
                });
            }
        });
        // Year, month, day, hour and minute wheels are shown and seconds is hidden, to match the
        // yyyy-MM-dd HH:mm format.
        timePickerBuilder.setType(new boolean[]{true, true, true, true, true, false});
        timePickerBuilder.setLabel("年", "月", "日", "时", "分", "秒");
        timePickerBuilder.isCyclic(false);
        timePickerBuilder.setDividerColor(0xFF24AD9D);
        timePicker = timePickerBuilder.build();
    }

    /**
     * 启动头像剪切，放入cache
     */
    private void startCrop(@NonNull Uri uri) {
        // The name holds the cached user's id and the current time, so each crop writes a new file
        // in the app cache directory. The name has no file extension.
        String destinationFileName = "user_head_" + MyApp.getUserInfo().getId() + "_" + TimeUtils.getCurrentTime();
        destinationFileName += "";
        UCrop uCrop = UCrop.of(uri, Uri.fromFile(new File(getCacheDir(), destinationFileName)));
        // The aspect ratio goes on before the options. Both calls return the builder that the next
        // step must use.
        uCrop = applyAspectRatio(uCrop);
        uCrop = applyCropOptions(uCrop);
        uCrop.start(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After a crop, resultUri.getPath() becomes the file that is later compressed and
        // uploaded, and the preview shows the cropped image right away.
        if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            Uri resultUri = UCrop.getOutput(data);
            File file = new File(resultUri + "");
            ImageManager.loadHeadUri(this, resultUri, img_head, user.getSign());
            //上传由此路径操作
            headPath = resultUri.getPath();
            //回调提交到服务器的文件名
            headFileName = file.getName();
            headCropped = true;
        }
        // A crop failure only shows a toast. headCropped keeps its earlier value, so any earlier
        // crop is still used.
        if (resultCode == UCrop.RESULT_ERROR) {
            ToastUtils.show("错误提示：" + "剪裁错误");
        }
        // The picker allows only one image, so the first URI is the whole selection and goes
        // straight into the cropper.
        if (requestCode == 23 && resultCode == RESULT_OK) {
            Uri uri = Matisse.obtainResult(data).get(0);
            if (uri != null) {
                startCrop(uri);
            }
        }
    }


    @OnClick({R.id.img_layout, R.id.btn_birthday, R.id.btn_birthplace, R.id.btn_ok, R.id.btn_address
    , R.id.rl_back, R.id.layout_uid})
    public void OnClick(View view) {
        switch (view.getId()) {

            case R.id.layout_uid:
                ToastUtils.show("已复制星号");
                // Copies the uid from the MyApp user, which onUserFetched updates whenever it
                // shows the uid row.
                AppUtils.copyText(MyApp.getUserInfo().getUid());
                break;

            case R.id.img_layout:
                checkPermissionsAndPick();
                break;
            case R.id.rl_back:
                KeyboardUtils.hideKeyboard(view, this);
                finish();
                break;
            case R.id.btn_birthday: {
                KeyboardUtils.hideKeyboard(view, this);
                if (timePicker != null) {
                    timePicker.show();
                }
            }
            break;
            case R.id.btn_address: {
                if (addressPicker != null) {
                    addressPicker.show();
                }
            }
            break;
            case R.id.btn_birthplace: {
                if (birthPlacePicker != null) {
                    birthPlacePicker.show();
                }
            }
            break;
            // Checks run in order and stop at the first one that fails: empty nickname, then birth
            // time, birth place and current city still showing the "请选择" placeholder. The nickname
            // and sex are written to user before the later checks, so they stay changed even if a
            // later check stops the save.
            case R.id.btn_ok: {

                String nickName = edit_user.getText().toString();
                if ("".equals(nickName)) {
                    ToastUtils.show("您还没有设置昵称");
                    return;
                }
                user.setNickname(nickName);

                if (btn_man.isChecked()) {
                    user.setSex(1);
                } else {
                    user.setSex(0);
                }

                String birthTime = btn_birthday.getText().toString();
                if ("请选择".equals(birthTime)) {
                    ToastUtils.show("您还没有设置出生时间");
                    return;
                }

                // The place texts are saved exactly as shown, whether they came from the cache or
                // from a picker. Coordinates and area codes arrive separately through the geocode
                // callbacks.
                String birthPlace = btn_birthplace.getText().toString();
                if ("请选择".equals(birthPlace)) {
                    ToastUtils.show("您还没有设置出生地点");
                    return;
                }
                user.setBirthPlace(birthPlace);

                String livePlace = btn_address.getText().toString();
                if ("请选择".equals(livePlace)) {
                    ToastUtils.show("您还没有设置现居地点");
                    return;
                }
                user.setLivePlace(livePlace);

                // After a new crop the save becomes a chain: getUploadToken leads to
                // onImageUploaded, which compresses and uploads the image; onHeadUploaded then
                // stores the URL and submits. Without a crop, the existing head URL is submitted
                // directly.
                if (headCropped){
                    //提交修改前先上传头像
                    mPresenter.getUploadToken();
                }else{
                    //头像早已经上传到服务器上
                    mPresenter.submitUserData(user.getNickname(), user.getHeadUrl(), user.getSex(), "", user.getBirthTime(),
                            user.getBirthZone(), user.getBirthLon(), user.getBirthLat(), user.getBirthPlace(), user.getBirthAdCode(), user.getLivePlace(),
                            user.getLiveAdCode(), user.getInviteCode(), user.getSign());
                }

            }
            break;
            default:
                break;
        }

    }

    @Override
    public void onImageUploaded(SingleBaseResponse<String> result, int code, String error) {
        // Code 2 carries the upload token in result.getData(). A success starts compression, and a
        // failure shows the server message.
        switch (code) {
            case 1:
                showLoading();
                break;
            case 2:
                closeLoading();
                if (result.isSuccess()) {
                    //先压缩头像，再上传
                    Luban.Builder builder = Luban.with(this);
                    // Luban compresses the cropped file at headPath. ignoreBy(100) keeps files
                    // under 100 KB as they are, and the filter skips empty paths and GIFs.
                    builder.load(headPath);
                    builder.ignoreBy(100);
                    builder.filter(new CompressionPredicate() {
                        @Override
                        public boolean apply(String path) {
                            return !TextUtils.isEmpty(path) && !path.toLowerCase().endsWith(".gif");
                        }
                    });
                    builder.setCompressListener(new OnCompressListener() {
                        @Override
                        public void onSuccess(File file) {
                            closeLoading();
                            // The compressed file is uploaded under the cropped file's name with
                            // the token from this response. The upload result comes back in
                            // onHeadUploaded.
                            mPresenter.uploadHead(file.getAbsolutePath(), headFileName, result.getData());
                        }

                        @Override
                        public void onError(Throwable e) {
                            closeLoading();
                            ToastUtils.show("图片压缩失败");
                        }

                        @Override
                        public void onStart() {
                            showLoading();
                        }
                    });
                    builder.launch();
                } else {
                    ToastUtils.show(result.getMessage());
                }
                break;
            case 3:
                closeLoading();
                ToastUtils.show(error);
                break;
            default:
                break;
        }
    }

    @Override
    public void onHeadUploaded(String result, int code, String error) {
        switch (code) {
            case 1:
                showLoading();
                break;
            case 2:
                closeLoading();
                ToastUtils.show("上传成功");
                //设置headurl
                user.setHeadUrl(result);//头像url
                //提交更新用户
                mPresenter.submitUserData(user.getNickname(), user.getHeadUrl(), user.getSex(), "", user.getBirthTime(),
                        user.getBirthZone(), user.getBirthLon(), user.getBirthLat(), user.getBirthPlace(), user.getBirthAdCode(), user.getLivePlace(),
                        user.getLiveAdCode(), user.getInviteCode(), user.getSign());

                // The head is then reloaded from the new server URL instead of the local crop.
                ImageManager.loadHead(UserInfoActivity.this, user.getHeadUrl(), img_head, user.getSign());
                break;
            case 3:
                closeLoading();
                ToastUtils.show(error);
                break;
            default:
                break;
        }
    }

    @Override
    public void onUserFetched(SingleBaseResponse<UserBean> result, int code, String error) {
        // A successful fetch replaces the whole user object, so edits made on screen before the
        // response arrives are overwritten. The widgets are then refreshed to match, and the
        // result is saved both as JSON under the "user" key and in MyApp.
        switch (code) {
            case 2:
                if (result != null) {
                    if (result.isSuccess()) {
                        UserBean res = result.getData();
                        if (res != null) {
                            user = res;

                            edit_user.setText(res.getNickname());
                            // Places the cursor after the loaded nickname so typing adds to it.
                            edit_user.setSelection(edit_user.getText().toString().length());
                            ImageManager.loadHead(UserInfoActivity.this, user.getHeadUrl(), img_head, user.getSign());
                            if (user.getSex() == 1) {
                                btn_man.setChecked(true);
                            } else {
                                btn_woman.setChecked(true);
                            }
                            //显示一致
                            btn_birthday.setText(TimeUtils.formatTime(user.getBirthTime(),
                                    "yyyy-MM-dd HH:mm"));
                            if (user.getBirthPlace() != null) {
                                btn_birthplace.setText(user.getBirthPlace());
                            }
                            if (user.getLivePlace() != null) {
                                btn_address.setText(user.getLivePlace());
                            }

                            // The uid row shows only when the server sent a uid; otherwise it is
                            // hidden.
                            if (user.getUid() != null) {
                                layout_uid.setVisibility(View.VISIBLE);
                                tv_uid.setText(user.getUid());
                            } else {
                                layout_uid.setVisibility(View.GONE);
                            }

                            Gson gson = new Gson();
                            String json = gson.toJson(user);
                            //写入磁盘
                            SpUtils.put(UserInfoActivity.this, "user", json);
                            //写入application 最终获取使用此缓存
                            MyApp.setUserInfo(res);
                        }

                    } else {
                        ToastUtils.show(result.getMessage());
                    }
                }
                break;
            case 3:
                ToastUtils.show(error);
                break;
            default:
                break;
        }
    }

    @Override
    public void onRegisterResult(SingleBaseResponse result, int code, String error) {
        // On success the user object holding this screen's edits becomes the new cached profile.
        // LoadUserEvent is then posted so subscribers can reload, and the screen closes. A failure
        // leaves the screen open and shows the server message.
        switch (code) {
            case 1:
                showLoading();
                break;
            case 2:
                closeLoading();
                if (result.isSuccess()) {
                    ToastUtils.show("保存成功");
                    //将此用户信息保存到本地
                    Gson gson = new Gson();
                    // The same JSON is written to preferences and parsed back into a new UserBean
                    // for MyApp. The cached copy therefore does not change if this screen's user
                    // object changes later.
                    String json = gson.toJson(user);
                    //写入磁盘
                    SpUtils.put(UserInfoActivity.this, "user", json);
                    //写入application 最终获取使用此缓存
                    MyApp.setUserInfo(gson.fromJson(json, UserBean.class));
                    MyApp.setUserInfo(gson.fromJson(json, UserBean.class));
                    EventBus.getDefault().post(new LoadUserEvent());
                    //保存成功了，返回即可
                    finish();
                } else {
                    ToastUtils.show(result.getMessage());
                }

                break;
            case 3:
                closeLoading();
                ToastUtils.show(error);
                break;
            default:
                break;
        }
    }

    @Override
    public void onEmptyCallback() {

    }

    @Override
    public void onLocationResult(BaiDuBean response, int code, String error, boolean isBirth) {
        switch (code) {
            case 2:
                if (response != null) {
                    if (response.getStatus() == 0) {
                        if (response.getResult() != null) {
                            Double mLat, mLon;
                            // For the birth place the coordinates are stored on user before
                            // reverse geocoding. For the current city they are only passed on to
                            // reverseGeocode and never stored.
                            if (isBirth) {
                                user.setBirthLat(response.getResult().getLocation().getLat()); //弧度
                                user.setBirthLon(response.getResult().getLocation().getLng());
                                mPresenter.reverseGeocode(user.getBirthLat(), user.getBirthLon(), true);
                            } else {
                                mLat = response.getResult().getLocation().getLat();
                                mLon = response.getResult().getLocation().getLng();
                                mPresenter.reverseGeocode(mLat, mLon, false);
                            }
                        }
                    }
                }
                break;
            case 3:
                ToastUtils.show(error);
                break;
            default:
                break;
        }
    }

    @Override
    public void onGeocodeResult(BaiDuGecodingBean response, int code, String error, boolean isBirth) {
        switch (code) {
            case 2:
                if (response != null) {
                    if (response.getStatus() == 0) {
                        if (response.getResult() != null) {
                            if (isBirth) {
                                user.setBirthLat(response.getResult().getLocation().getLat());
                                user.setBirthLon(response.getResult().getLocation().getLng());
                                user.setBirthAdCode(response.getResult().getAddressComponent().getAdcode());
                            } else {
                                user.setLiveAdCode(response.getResult().getAddressComponent().getAdcode());
                            }
                        }
                    }
                }
                break;
            case 3:
                ToastUtils.show(error);
                break;
            default:
                break;
        }

    }

    @Override
    public void onIgnoredResult(SingleBaseResponse result, int code, String error) {

    }
}
