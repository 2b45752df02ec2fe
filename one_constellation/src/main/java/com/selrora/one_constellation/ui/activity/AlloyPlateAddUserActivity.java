/*
 * Screen that creates a new AlloyPlateUser profile, or edits one passed in the "data" intent
 * extra, collecting name, sex, birth time, birthplace, current city, a label and a head image.
 * Pickers, label taps and the OK handler all write into one shared user object and into the picker
 * buttons, whose text OK later checks before saving. When a new head image has been cropped,
 * saving becomes a chain: upload token, Luban compression, upload, then onHeadUrlResult saves the
 * profile with the returned URL. Presenter callbacks use code 2 for a result and code 3 for an
 * error hint, and the upload callbacks show loading on code 1. A successful save posts an add or
 * edit AlloyPlateUserEvent on EventBus and closes the screen, while a birthplace pick also asks
 * the presenter for coordinates that onLocationResult stores on the user.
 */
package com.selrora.one_constellation.ui.activity;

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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.smarttop.library.widget.OnAddressSelectedListener;
import com.selrora.one_constellation.R;
import com.selrora.one_constellation.app.MyApp;
import com.selrora.one_constellation.base.BaseActivity;
import com.selrora.one_constellation.base.SingleBaseResponse;
import com.selrora.one_constellation.bean.AlloyPlateUser;
import com.selrora.one_constellation.bean.BaiDuBean;
import com.selrora.one_constellation.bean.LabelBean;
import com.selrora.one_constellation.mvp.contract.AlloyPlateAddUserContract;
import com.selrora.one_constellation.mvp.presenter.AlloyPlateAddUserPresenter;
import com.selrora.one_constellation.ui.adapter.LableAdapter;
import com.selrora.one_constellation.ui.adapter.GlideEngine;
import com.selrora.one_constellation.ui.dialog.CityPickerDialog;
import com.selrora.one_constellation.ui.view.CustomLoadMoreView;
import com.selrora.one_constellation.utils.KeyboardUtils;
import com.selrora.one_constellation.utils.TimeUtils;
import com.selrora.one_constellation.utils.ToastUtils;
import com.selrora.one_constellation.utils.AppUtils;
import com.selrora.one_constellation.event.AlloyPlateUserEvent;
import com.selrora.one_constellation.manager.ImageManager;
import com.selrora.one_constellation.constants.AppConstants;
import com.yalantis.ucrop.UCrop;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.SelectionCreator;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import skin.support.widget.SkinCompatSupportable;

import top.zibin.luban.OnCompressListener;

public class AlloyPlateAddUserActivity extends BaseActivity<AlloyPlateAddUserPresenter>
        implements AlloyPlateAddUserContract, SkinCompatSupportable {

    @BindView(R.id.btn_ok)
    TextView btn_ok;
    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    @BindView(R.id.title_name)
    TextView title_name;

    @BindView(R.id.edit_user)
    EditText edit_user;
    @BindView(R.id.btn_man)
    RadioButton btn_man;
    @BindView(R.id.btn_woman)
    RadioButton btn_woman;
    /**
     * The text of btn_address, btn_birthplace and btn_birthday shows the chosen values and doubles
     * as form state, since OnClick compares it with the placeholder to decide whether a value was
     * picked.
     */
    @BindView(R.id.btn_address)
    TextView btn_address;
    @BindView(R.id.btn_birthplace)
    TextView btn_birthplace;
    @BindView(R.id.btn_birthday)
    TextView btn_birthday;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.img_layout)
    RelativeLayout img_layout;
    @BindView(R.id.img_head)
    ImageView img_head;

    private TimePickerView timePicker;//时间选择器
    private CityPickerDialog birthplacePicker;
    private CityPickerDialog addressPicker;

    /**
     * Holds every value the form collects; pickers, label clicks and the OK handler write into
     * this one object, and onUserSaveResult replaces it with the server's copy before posting it.
     */
    private AlloyPlateUser user;
    /**
     * Decided in initView by whether the intent carried a user; it picks the title, the default
     * date of the time picker and whether the saved event is tagged add or edit.
     */
    private boolean isAdding = true;
    /**
     * Set only after a crop succeeds in onActivityResult; when true, OK starts the upload chain
     * instead of saving directly, and the time picker stops swapping the head for the sign
     * placeholder.
     */
    private boolean headUpdated = false;
    private LableAdapter labelAdapter;

    /**
     * Filesystem path of the cropped image, taken from the UCrop output Uri and later handed to
     * Luban for compression.
     */
    private String headPath;
    /**
     * Name of the cropped output file, sent with the compressed image in uploadHead.
     */
    private String headFileName;
    private List<LabelBean> labelList = new ArrayList<>();

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_alloy_plate_add_user_data);
    }

    @Override
    public AlloyPlateAddUserPresenter getPresenter() {
        return new AlloyPlateAddUserPresenter();
    }

    @Override
    protected void initData() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // A null extra means a new profile; otherwise the form is prefilled from the passed user,
        // and that object is then edited in place.
        user = (AlloyPlateUser) getIntent().getSerializableExtra("data");
        if (user == null) {
            isAdding = true;
            user = new AlloyPlateUser();
            title_name.setText("添加档案");
        } else {
            isAdding = false;
            title_name.setText("编辑档案");
            edit_user.setText(user.getName());
            ImageManager.loadHead(this, user.getHead(), img_head, user.getSign());
            if (user.getSex() == 1) {
                btn_man.setChecked(true);
            } else {
                btn_woman.setChecked(true);
            }
            // Filling the birthday button also replaces its placeholder text, so an edited profile
            // passes the birth-time check in OnClick without reopening the picker.
            btn_birthday.setText(TimeUtils.formatTime(user.getBirthTime(), "yyyy-MM-dd HH:mm"));
            if (user.getBirthPlace() != null) {
                btn_birthplace.setText(user.getBirthPlace());
            }
            if (user.getLivePlace() != null) {
                btn_address.setText(user.getLivePlace());
            }
        }
        // These run only after user and isAdding are set, because setupLabels reads the stored
        // label and setupBirthTimePicker reads isAdding and the birth time.
        setupLabels();
        setupPickerStyle();
        setupBirthTimePicker();
        setupBirthplacePicker();
        setupAddressPicker();
    }

    /**
     * Crops are saved as JPEG at quality 90, with uCrop's bottom controls shown and free-style
     * resizing of the crop frame allowed.
     */
    private UCrop applyCropOptions(@NonNull UCrop uCrop) {
        UCrop.Options options = new UCrop.Options();
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        options.setCompressionQuality(90);
        options.setHideBottomControls(false);
        options.setFreeStyleCropEnabled(true);
        return uCrop.withOptions(options);
    }

    /**
     * Starts the crop frame at a square ratio; 50:50 is the same proportion as 1:1.
     */
    private UCrop applyAspectRatio(@NonNull UCrop uCrop) {
        uCrop = uCrop.withAspectRatio(50, 50);
        return uCrop;
    }

    /**
     * Maps a month (1-12) and day to an index into AppConstants.CONSTELLATIONS, or 0 if the symbol
     * is not found there. Example: month 3, day 25: 25 >= arr[2] (21), so index stays 3 and the
     * symbol is ♈.
     */
    private int getSignIndex(int month, int day) {
        String[] dict = {"♑", "♒", "♓", "♈", "♉", "♊", "♋", "♌", "♍", "♎", "♏", "♐", "♑"};
        int[] arr = new int[]{20, 19, 21, 21, 21, 22, 23, 23, 23, 23, 22, 22};
        // Month must be 1 to 12, or arr[month - 1] throws. dict has thirteen entries, starting and
        // ending with the same symbol, so a day before the month's cutoff falls back to index
        // month - 1 and a later day keeps index month. Example: month 1, day 10: 10 < arr[0] (20),
        // so index becomes 0; month 12, day 25: 25 >= arr[11] (22), so index stays 12; both land
        // on the equal first and last entries.
        int index = month;
        if (day < arr[index - 1]) {
            index = index - 1;
        }
        String s = dict[index];
        // The returned value is the position in AppConstants.CONSTELLATIONS, not in dict, so both
        // arrays must use the same symbol strings.
        for (int i = 0; i < AppConstants.CONSTELLATIONS.length; i++) {
            if (s.equals(AppConstants.CONSTELLATIONS[i])) {
                return i;
            }
        }
        return 0;
    }

    /**
     * A stored label that is not in LABELS leaves no item selected, since only a null label gets
     * the default below.
     */
    private void setupLabels() {
        labelList.clear();
        for (int i = 0; i < AppConstants.LABELS.length; i++) {
            LabelBean bean = new LabelBean();
            bean.setLable(AppConstants.LABELS[i]);
            if (AppConstants.LABELS[i].equals(user.getLabel())) {
                bean.setSelect(true);
            } else {
                bean.setSelect(false);
            }
            labelList.add(bean);
        }

        // With no stored label the first item is selected and stored on user. An empty LABELS
        // array makes get(0) throw.
        if (user.getLabel() == null) {
            labelList.get(0).setSelect(true);
            user.setLabel(labelList.get(0).getLable());
        }

        labelAdapter = new LableAdapter(labelList);
        // Four labels per row.
        GridLayoutManager manager = new GridLayoutManager(this, 4);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(labelAdapter);
        labelAdapter.setEnableLoadMore(false);
        labelAdapter.setLoadMoreView(new CustomLoadMoreView());
        labelAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Selection is single: every item is cleared before the tapped one is marked, and
                // the label goes into user at once, so OK never has to read the list back.
                for (int i = 0; i < labelAdapter.getItemCount(); i++) {
                    labelAdapter.getItem(i).setSelect(false);
                }
                labelAdapter.getItem(position).setSelect(true);
                user.setLabel(labelAdapter.getItem(position).getLable());
                // The whole list is redrawn because the previously selected position is not
                // tracked.
                labelAdapter.notifyDataSetChanged();
            }
        });
    }

    private void setupAddressPicker() {
        addressPicker = new CityPickerDialog(this);
        addressPicker.setOnAddressSelectedListener(new OnAddressSelectedListener() {
            @Override
            public void onAddressSelected(com.smarttop.library.bean.Province province, com.smarttop.library.bean.City city, com.smarttop.library.bean.County district, com.smarttop.library.bean.Street street) {
                // Null levels become empty strings but the separating spaces stay, so a pick with
                // only a province A and a city B yields "A B" plus two trailing spaces; this text
                // is stored as the live place with no coordinate lookup.
                String data = (province == null ? "" : province.name) + " " +
                        (city == null ? "" : city.name) + " " +
                        (district == null ? "" : district.name) + " " +
                        (street == null ? "" : street.name);
                btn_address.setText(data);
                user.setLivePlace(data);
                addressPicker.dismiss();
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

    private void setupPickerStyle() {
        com.smarttop.library.widget.AddressSelector builder = new com.smarttop.library.widget.AddressSelector(this);
        builder.setTextSize(15);
        builder.setIndicatorBackgroundColor(android.R.color.holo_orange_light);
        builder.setTextSelectedColor(android.R.color.holo_orange_light);
        builder.setTextUnSelectedColor(android.R.color.holo_blue_light);
    }

    /**
     * Same dialog type as the address picker, but here the choice is not put on user directly:
     * OnClick reads it back from the button text, and the presenter is asked to geocode it.
     */
    private void setupBirthplacePicker() {
        birthplacePicker = new CityPickerDialog(this);
        birthplacePicker.setOnAddressSelectedListener(new OnAddressSelectedListener() {
            @Override
            public void onAddressSelected(com.smarttop.library.bean.Province province, com.smarttop.library.bean.City city, com.smarttop.library.bean.County district, com.smarttop.library.bean.Street street) {
                String data = (province == null ? "" : province.name) + " " +
                        (city == null ? "" : city.name) + " " +
                        (district == null ? "" : district.name) + " " +
                        (street == null ? "" : street.name);
                btn_birthplace.setText(data);
                birthplacePicker.dismiss();
                // The lookup answers asynchronously, and isEdit true makes onLocationResult copy
                // the returned lat and lng onto user when it succeeds.
                mPresenter.getLocation(data, true);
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
        birthplacePicker.setTextSize(14);
        birthplacePicker.setIndicatorColor(R.color.colorPrimary);
        birthplacePicker.setTextColor(R.color.black);
        birthplacePicker.setTextSelectedColor(R.color.colorPrimary);
        birthplacePicker.setTitleText("出生地点");
    }

    /**
     * Builds the birth-time dialog once; its selection callback writes the birth time and sign
     * index into user.
     */
    private void setupBirthTimePicker() {
        Calendar selectedDate = Calendar.getInstance();
        if (isAdding) {
            selectedDate.set(2000, 1, 1);
        } else {
            // Edit mode splits the stored millisecond time into fields through formatted strings;
            // "MM" is reduced by one because Calendar months are zero-based, e.g. "03" becomes 2
            // for March.
            selectedDate.set(
                    Integer.valueOf(TimeUtils.formatTime(user.getBirthTime(), "yyyy")),
                    Integer.valueOf(TimeUtils.formatTime(user.getBirthTime(), "MM")) - 1,
                    Integer.valueOf(TimeUtils.formatTime(user.getBirthTime(), "dd")),
                    Integer.valueOf(TimeUtils.formatTime(user.getBirthTime(), "HH")),
                    Integer.valueOf(TimeUtils.formatTime(user.getBirthTime(), "mm")));
        }
        Calendar startDate = Calendar.getInstance();
        // The selectable range runs from 1 January 1970 to today; month 0 is January.
        startDate.set(1970, 0, 1);
        Calendar endDate = Calendar.getInstance();
        Date date = new Date();
        // Date.getYear() counts from 1900
        endDate.set(date.getYear() + 1900, date.getMonth(), date.getDate());

        TimePickerView.Builder builder = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                String dateStr = AppUtils.formatDate(date, "yyyy-MM-dd HH:mm");
                // The birth time is kept as epoch milliseconds of the picked Date.
                user.setBirthTime(date.getTime());
                btn_birthday.setText(dateStr);
                // Month and day are parsed back from formatted text so getSignIndex gets a 1-based
                // month; a picked 25 March gives month 3, day 25 and the index of ♈.
                int month = Integer.valueOf(AppUtils.formatDate(date, "MM"));
                int day = Integer.valueOf(AppUtils.formatDate(date, "dd"));
                int signIndex = getSignIndex(month, day);
                user.setSign(signIndex);
                // Only when no head was cropped on this screen and none is stored is the head
                // reloaded with an empty URL and the new sign index, so the placeholder image
                // follows the chosen sign.
                if (!headUpdated && (user.getHead() == null || user.getHead().equals(""))) {
                    ImageManager.loadHead(AlloyPlateAddUserActivity.this, "", img_head, user.getSign());
                }
            }
        });
        builder.setDate(selectedDate);//默认选中时间
        builder.setRangDate(startDate, endDate);//设置起始时间结束时间
        builder.setLayoutRes(R.layout.pickerview_custom_time, new com.bigkoo.pickerview.listener.CustomListener() {
            @Override
            public void customLayout(View v) {
                final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                TextView ivCancel = (TextView) v.findViewById(R.id.iv_cancel);
                tvSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // returnData fires onTimeSelect with the wheels' current date before the
                        // dialog closes; timePicker is already assigned by build() by the time
                        // these buttons can be tapped.
                        timePicker.returnData();
                        timePicker.dismiss();
                    }
                });
                //取消按钮
                ivCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //取消点击事件
                        timePicker.dismiss();
                    }
                });
            }
        });
        // The seconds wheel is hidden, so the sixth label is never shown.
        builder.setType(new boolean[]{true, true, true, true, true, false});//设置显示“年月日时分”
        builder.setLabel("年", "月", "日", "时", "分", "秒");
        builder.isCyclic(false);
        builder.setDividerColor(0xff24ad9d);
        timePicker = builder.build();
    }

    /**
     * Lets the user pick one JPEG or PNG, or take a photo stored through the app's file provider
     * authority; request code 23 must match the check in onActivityResult.
     */
    public void openImagePicker() {
        com.zhihu.matisse.SelectionCreator selector = com.zhihu.matisse.Matisse.from(this)
                .choose(MimeType.of(MimeType.JPEG, MimeType.PNG));
        selector.theme(R.style.Matisse_thxz);
        selector.countable(true);
        selector.capture(true);
        selector.captureStrategy(new com.zhihu.matisse.internal.entity.CaptureStrategy(true,
                "com.selrora.one_constellation.fileprovider"));
        selector.maxSelectable(1);
        selector.gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size));
        selector.restrictOrientation(1);
        selector.thumbnailScale(0.85f);
        selector.imageEngine(new GlideEngine());
        selector.forResult(23);
    }

    /**
     * Crop output goes to the cache directory under a name built from the logged-in user's id and
     * the current time; this local headFileName shadows the field, which onActivityResult sets
     * from the output file instead.
     */
    private void startCrop(@NonNull Uri uri) {
        String headFileName = "user_head_" + MyApp.getUserInfo().getId() + "_" + TimeUtils.getCurrentTime();
        headFileName = "" + headFileName;
        UCrop crop = UCrop.of(uri, Uri.fromFile(new File(getCacheDir(), headFileName)));
        crop = applyAspectRatio(crop);
        crop = applyCropOptions(crop);
        // UCrop reports back through onActivityResult with UCrop.REQUEST_CROP.
        crop.start(this);
    }

    /**
     * One handler for the back, OK, head, birthday, birthplace and address taps, told apart by
     * view id.
     */
    @OnClick({R.id.rl_back, R.id.btn_ok, R.id.img_layout, R.id.btn_birthday, R.id.btn_birthplace, R.id.btn_address})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                // Back hides the keyboard and closes the screen without saving.
                KeyboardUtils.hideKeyboard(v, this);
                finish();
                break;
            case R.id.btn_ok:
                // The name is written to user before the empty check, so even a rejected tap
                // updates it; only the empty string is rejected, so a name of spaces passes.
                String name = edit_user.getText().toString();
                AlloyPlateUser finalUser = user;
                finalUser.setName(name);
                int sex = 1;
                if ("".equals(name)) {
                    ToastUtils.show("您还没有设置昵称");
                    break;
                } else {
                    // Sex is 1 when the man button is checked and 0 otherwise, matching initView,
                    // which checks btn_man only for 1.
                    if (btn_man.isChecked()) {
                        sex = 1;
                        user.setSex(sex);
                    } else {
                        sex = 0;
                        user.setSex(sex);
                    }
                }
                String btnTime = btn_birthday.getText().toString();
                // Checks run in the order name, birth time, birthplace, and each failure shows one
                // toast and stops; the live place is not required.
                if ("请选择".equals(btnTime)) {
                    ToastUtils.show("您还没有设置出生时间");
                    break;
                }
                String btnBirthPlace = btn_birthplace.getText().toString();
                if ("请选择".equals(btnBirthPlace)) {
                    ToastUtils.show("您还没有设置出生地点");
                    break;
                } else {
                    user.setBirthPlace(btnBirthPlace);
                }
                // With a new head the save is deferred: getUploadToken starts the chain that ends
                // in onHeadUrlResult, which saves with the uploaded URL.
                if (headUpdated) {
                    //重新上传头像
                    mPresenter.getUploadToken();
                    return;
                }
                // Without a new head the stored head URL is sent as it is, and lon and lat are
                // whatever onLocationResult last stored on user.
                mPresenter.saveUser(user.getId(),
                        user.getName(), user.getBirthTime(), user.getLon(),
                        user.getLat(), user.getTimeZone(), user.getBirthPlace(), user.getLivePlace(),
                        user.getHead(), user.getSex(), user.getSign(), user.getLabel());
                break;

            case R.id.btn_address:
                if (addressPicker != null) {
                    addressPicker.show();
                }
                break;
            case R.id.btn_birthday:
                KeyboardUtils.hideKeyboard(v, this);
                if (timePicker != null) {
                    timePicker.show();
                }
                break;
            case R.id.btn_birthplace:
                if (birthplacePicker != null) {
                    birthplacePicker.show();
                }
                break;
            case R.id.img_layout:
                // The picker needs storage and camera access; it opens only if both are granted,
                // and after a denial the user is told to restart and allow them.
                com.karumi.dexter.Dexter.withActivity(this).withPermissions(
                        "android.permission.WRITE_EXTERNAL_STORAGE",
                        "android.permission.CAMERA"
                ).withListener(new com.karumi.dexter.listener.multi.MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(com.karumi.dexter.MultiplePermissionsReport report) {
                        if (report.areAllPermissionsGranted()) {
                            openImagePicker();
                        } else {
                            ToastUtils.show("请重启应用允许请求的权限");
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<com.karumi.dexter.listener.PermissionRequest> permissions, com.karumi.dexter.PermissionToken token) {
                        // Rationale cases go straight on to the system prompt, with no explanation
                        // shown first.
                        token.continuePermissionRequest();
                    }
                }).check();
                break;
        }
    }


    @Override
    public void onHeadUrlResult(final String url, int code, String hint) {
        switch (code) {
            case 1:
                showLoading();
                break;
            case 2:
                closeLoading();
                ToastUtils.show("上传成功");
                user.setHead(url);
                mPresenter.saveUser(user.getId(),
                        user.getName(), user.getBirthTime(), user.getLon(),
                        user.getLat(), user.getTimeZone(), user.getBirthPlace(), user.getLivePlace(),
                        user.getHead(), user.getSex(), user.getSign(), user.getLabel());
                ImageManager.loadHead(this, user.getHead(), img_head, user.getSign());
                break;
            case 3:
                closeLoading();
                ToastUtils.show(hint);
                break;
        }
    }

    @Override
    public void onUploadTokenResult(final SingleBaseResponse<String> response, int code, String hint) {
        switch (code) {
            case 1:
                showLoading();
                break;
            case 2:
                closeLoading();
                if (response.isSuccess()) {
                    top.zibin.luban.Luban.Builder build = top.zibin.luban.Luban.with(this);
                    build.load(headPath);
                    // Sets Luban's threshold of 100 KB; images below it are passed on without
                    // compression.
                    build.ignoreBy(100);
                    build.filter(new top.zibin.luban.CompressionPredicate() {
                        @Override
                        public boolean apply(String filePath) {
                            // GIF files and empty paths are left uncompressed.
                            return !TextUtils.isEmpty(filePath) && !filePath.toLowerCase().endsWith(".gif");
                        }
                    });
                    build.setCompressListener(new OnCompressListener() {
                        @Override
                        public void onSuccess(File file) {
                            // The upload itself reports back through onHeadUrlResult, which saves
                            // the profile.
                            closeLoading();
                            mPresenter.uploadHead(file.getAbsolutePath(), headFileName, response.getData());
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
                    build.launch();
                } else {
                    ToastUtils.show(response.getMessage());
                }
                break;
            case 3:
                closeLoading();
                ToastUtils.show(hint);
                break;
        }
    }

    @Override
    public void onLocationResult(BaiDuBean baiDuBean, int code, String hint, boolean isEdit) {
        switch (code) {
            case 2:
                if (baiDuBean != null && baiDuBean.getStatus() == 0 && baiDuBean.getResult() != null) {
                    BaiDuBean.ResultBean.LocationBean bean =
                            baiDuBean.getResult().getLocation();
                    // isEdit is the flag passed to getLocation, and the birthplace picker always
                    // passes true.
                    if (isEdit) {
                        //获取到的经纬度赋给当前bean
                        user.setLat(bean.getLat());
                        user.setLon(baiDuBean.getResult().getLocation().getLng());
                    } else {
                        bean.getLat();
                        baiDuBean.getResult().getLocation().getLng();
                    }
                }
                break;
            case 3:
                ToastUtils.show(hint);
                break;
        }
    }

    @Override
    public void onUserSaveResult(final SingleBaseResponse<AlloyPlateUser> response,
                                 int code, String hint) {
        switch (code) {
            case 1:
                break;
            case 2:
                if (response != null && response.isSuccess() && response.getData() != null) {
                    user = response.getData();
                    if (isAdding) {
                        ToastUtils.show("添加成功");
                        EventBus.getDefault().post(new AlloyPlateUserEvent(user, "add"));
                    } else {
                        ToastUtils.show("编辑成功");
                        EventBus.getDefault().post(new AlloyPlateUserEvent(user, "edit"));
                    }
                    finish();
                } else if (response != null && !response.isSuccess()) {
                    ToastUtils.show(response.getMessage());
                }
                break;
            case 3:
                ToastUtils.show(hint);
                break;
        }
    }

    @Override
    public void onEmptyResult() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            final Uri resultUri = UCrop.getOutput(data);
            // The File is built from the Uri's string form only to take its last segment as the
            // upload name; headPath uses the Uri's path for the real file.
            final File file = new File(resultUri + "");//裁剪后的图片
            ImageManager.loadHeadUri(this, resultUri, img_head, user.getSign());
            headPath = resultUri.getPath();
            headFileName = file.getName();
            headUpdated = true;
        }

        // This check ignores requestCode, so any result of UCrop.RESULT_ERROR shows the crop error
        // toast.
        if (resultCode == UCrop.RESULT_ERROR) {
            ToastUtils.show("错误提示：剪裁错误");
        }

        if (requestCode == 23 && resultCode == RESULT_OK) {
            List<Uri> types = com.zhihu.matisse.Matisse.obtainResult(data);
            // maxSelectable(1) makes the first Uri the only one; an empty list would make get(0)
            // throw.
            Uri uri = types.get(0);
            if (uri != null) {
                startCrop(uri);
            }
        }

    }
}
