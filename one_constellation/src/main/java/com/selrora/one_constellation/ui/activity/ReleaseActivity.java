/*
 * Composes a new feed post from text, up to nine picked images, mentioned users, a place and a
 * visibility level, then hands it to the rest of the app as a ReleasePostEvent and closes. A draft
 * saved as JSON in shared preferences under "release" plus the user id is restored in initData and
 * rewritten or cleared on leaving. The image grid is backed by imageList, where entries whose
 * isImage() is false act as the "add" tile. The picker flow runs from a click, through the
 * permission check and Matisse (request code 23), to onActivityResult, which appends the chosen
 * files. The publish button's enabled state, set by updateReleaseButton, decides whether leaving
 * asks to save a draft.
 */
package com.selrora.one_constellation.ui.activity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import byc.imagewatcher.ImageWatcher;
import byc.imagewatcher.ImageWatcherHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.hz.android.keyboardlayout.KeyboardLayout;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.selrora.one_constellation.R;
import com.selrora.one_constellation.app.MyApp;
import com.selrora.one_constellation.base.BaseActivity;
import com.selrora.one_constellation.base.BaseContract;
import com.selrora.one_constellation.bean.ElementsBean;
import com.selrora.one_constellation.bean.ImageBean;
import com.selrora.one_constellation.bean.ReleaseBean;
import com.selrora.one_constellation.event.AtUsersEvent;
import com.selrora.one_constellation.event.ReleasePostEvent;
import com.selrora.one_constellation.mvp.presenter.ReleasePresenter;
import com.selrora.one_constellation.manager.ImageManager;
import com.selrora.one_constellation.manager.ImageWatcherLoader;
import com.selrora.one_constellation.ui.adapter.GlideEngine;
import com.selrora.one_constellation.ui.adapter.ImageAdapter;
import com.selrora.one_constellation.ui.dialog.ReleaseSaveDialog;
import com.selrora.one_constellation.ui.view.CustomLoadMoreView;
import com.selrora.one_constellation.utils.KeyboardUtils;
import com.selrora.one_constellation.utils.PermissionUtils;
import com.selrora.one_constellation.utils.SpUtils;
import com.selrora.one_constellation.utils.ToastUtils;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import common.display.app.utils.DensityUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import skin.support.widget.SkinCompatSupportable;

public class ReleaseActivity extends BaseActivity<ReleasePresenter> implements BaseContract.BaseView, SkinCompatSupportable {

    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    @BindView(R.id.title_name)
    TextView title_name;
    @BindView(R.id.right_name)
    TextView right_name;
    @BindView(R.id.edit_content)
    EditText edit_content;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.layout_setting)
    RelativeLayout layout_setting;
    @BindView(R.id.btn_image)
    ImageView btn_image;
    @BindView(R.id.btn_at)
    TextView btn_at;
    @BindView(R.id.btn_location)
    TextView btn_location;
    @BindView(R.id.layout_bottom)
    LinearLayout layout_bottom;
    @BindView(R.id.layout_function)
    LinearLayout layout_function;
    @BindView(R.id.layout_select_function)
    LinearLayout layout_select_function;
    @BindView(R.id.layout_padding)
    LinearLayout layout_padding;
    @BindView(R.id.btn_setting)
    ImageView btn_setting;
    @BindView(R.id.btn_voice)
    ImageView btn_voice;
    @BindView(R.id.btn_video)
    ImageView btn_video;

    @BindView(R.id.keyboard_layout)
    KeyboardLayout keyboard_layout;

    private ImageAdapter adapter;
    private PopupWindow popupWindow;
    /**
     * Inner layout of the visibility popup, whose margins are recomputed on each opening so the
     * popup sits just above the bottom bars.
     */
    private LinearLayout popupAnimaLayout;
    /**
     * Text of the post; set when a draft is restored, on publish and on saving, not on every
     * keystroke.
     */
    private String content;
    /**
     * Either "TEXT" or "IMAGE n", where n is the count of real images, as built in the publish
     * branch.
     */
    private String genre = "TEXT";
    private int imageCount = 0;
    /**
     * Visibility level chosen in the popup: 1, 2 or 3, one per row, defaulting to 1.
     */
    private int access = 1;
    /**
     * Grid entries; real images have isImage() true and a file path in getSrc(), while an entry
     * with isImage() false is the tile for adding more.
     */
    private List<ImageBean> imageList = new ArrayList<>();
    /**
     * Space-separated file paths of the real images, rebuilt on each publish attempt.
     */
    private String resource = "";
    private String adCode = "";
    /**
     * JSON of the mentioned users, filled by eventBusReceive and copied into both the post and the
     * draft.
     */
    private String atUsers = "";
    private String place = "";
    private Double lon = 0.00, lat = 0.00;
    private ImageWatcherHelper imageWatcher;

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_release);
    }

    @Override
    public ReleasePresenter getPresenter() {
        return new ReleasePresenter();
    }

    @Override
    protected void initData() {

        // The draft key is per user, so each account restores only its own unsent post; an empty
        // string means no draft.
        String str = (String) SpUtils.get(this, "release" + MyApp.getUserInfo().getId(), "");
        if (!"".equals(str)) {
            Gson gson = new Gson();
            ReleaseBean dbBean = gson.fromJson(str, ReleaseBean.class);
            content = dbBean.getContent();
            edit_content.setText(content);//把值传给文本框
            // The cursor is placed after the restored text, so this line must follow setText.
            edit_content.setSelection(content.length());//把光标放在文本末尾
            imageList = dbBean.getmList();
            // The restored list replaces the field, so later counting and publishing see the
            // draft's images.
            adapter.setNewData(imageList);
            atUsers = dbBean.getAtUser();
            adCode = dbBean.getAdCode();
            place = dbBean.getPlace();
            lat = dbBean.getLat();
            lon = dbBean.getLon();

            // A restored draft always starts with publishing enabled, whatever its contents.
            updateReleaseButton(true);
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        // Registered here so AtUsersEvent reaches eventBusReceive; it is unregistered in
        // onDestroy.
        EventBus.getDefault().register(this);

        // 状态栏半透明白色
        if (!PermissionUtils.setLightStatusBar(this, false)) {
            PermissionUtils.setStatusBarColor(this, 1442840575);
        }

        title_name.setText("新动态");
        right_name.setVisibility(View.VISIBLE);
        right_name.setText("发布");

        // Publishing starts disabled until text or images are added.
        updateReleaseButton(false);
        edit_content.requestFocus();

        // 软键盘的显示监听
        keyboard_layout.setKeyboardLayoutListener(new KeyboardLayout.KeyboardStateListener() {
            @Override
            public void onKeyboardStateChanged(boolean isKeyBoardVis, int height) {

                ViewGroup.LayoutParams layoutParams = layout_bottom.getLayoutParams();
                // The grid has three columns, so more than three entries means a second row; the
                // bottom area then gets 240dp instead of 120dp while the keyboard shows, and wraps
                // its content otherwise.
                layoutParams.height = isKeyBoardVis? DensityUtils.dp2px(ReleaseActivity.this, imageList.size()>3?240.0F:120.0F) : ViewGroup.LayoutParams.WRAP_CONTENT;
                layout_bottom.setLayoutParams(layoutParams);
            }
        });


        // The adapter is built over imageList; the grid's add tile and image cells both come from
        // these entries.
        adapter = new ImageAdapter(imageList);
        GridLayoutManager layoutManager = new GridLayoutManager(ReleaseActivity.this, 3);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setEnableLoadMore(false);//关闭加载更多的功能
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                switch (view.getId()) {
                    case R.id.item_iv:
                        // Tapping a real image opens the full-screen viewer; tapping the add tile
                        // starts the permission and picker flow instead.
                        if (ReleaseActivity.this.adapter.getItem(position).isImage()) {
                            List<Uri> imageListUrl = new ArrayList<>();
                            SparseArray<ImageView> imageViewArray = new SparseArray<>();
                            // Only image entries go into the viewer, and each thumbnail view is
                            // keyed by its grid position, so the viewer can animate from the
                            // tapped cell.
                            for (int i = 0; i < ReleaseActivity.this.adapter.getItemCount(); i++) {
                                //图片在列表中的位置（position)
                                if (ReleaseActivity.this.adapter.getItem(i).isImage()) {
                                    imageListUrl.add(Uri.fromFile(new File(ReleaseActivity.this.adapter.getItem(i).getSrc())));
                                    imageViewArray.put(i, (ImageView) adapter.getViewByPosition(recyclerView, i, R.id.item_iv));
                                }
                            }

                            //点击图片
                            imageWatcher.show((ImageView) adapter.getViewByPosition(recyclerView, position, R.id.item_iv), imageViewArray, imageListUrl);

                            KeyboardUtils.hideKeyboard(view, ReleaseActivity.this);
                        } else {

                            KeyboardUtils.hideKeyboard(view, ReleaseActivity.this);

                            checkPermissionsThenPick();
                        }
                        break;
                    case R.id.item_delete:
                        // After removing the tapped entry, the loop below counts add tiles left;
                        // if none remain, one is appended so the user can add images again.
                        ReleaseActivity.this.adapter.remove(position);

                        int count = 0;
                        for (int i = 0; i < ReleaseActivity.this.adapter.getItemCount(); i++) {
                            //图片在列表中的位置（position)
                            if (!ReleaseActivity.this.adapter.getItem(i).isImage()) {
                                count ++;
                            }
                        }
                        if (count == 0) {
                            ReleaseActivity.this.adapter.addData(new ImageBean());
                        }

                        // A single remaining entry can only be the add tile, so the list is
                        // emptied and the button then depends on whether the text is blank.
                        if (ReleaseActivity.this.adapter.getItemCount() == 1) {
                            ReleaseActivity.this.adapter.getData().clear();

                            if ("".equals(edit_content.getText().toString().trim())) {
                                updateReleaseButton(false);
                            } else {
                                updateReleaseButton(true);
                            }
                        }

                        ReleaseActivity.this.adapter.notifyDataSetChanged();
                        break;
                }
            }
        });

        //权限设置
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_at_setting, null);
        popupAnimaLayout = view.findViewById(R.id.popup_anima);
        LinearLayout layout_type1 = view.findViewById(R.id.layout_type1);
        LinearLayout layout_type2 = view.findViewById(R.id.layout_type2);
        LinearLayout layout_type3 = view.findViewById(R.id.layout_type3);
        ImageView btn_check1 = view.findViewById(R.id.btn_check1);
        ImageView btn_check2 = view.findViewById(R.id.btn_check2);
        ImageView btn_check3 = view.findViewById(R.id.btn_check3);

        layout_type1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                access = 1;
                btn_check1.setImageResource(R.drawable.check_true);
                btn_check2.setImageResource(R.drawable.check_false);
                btn_check3.setImageResource(R.drawable.check_false);
            }
        });

        layout_type2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                access = 2;
                btn_check1.setImageResource(R.drawable.check_false);
                btn_check2.setImageResource(R.drawable.check_true);
                btn_check3.setImageResource(R.drawable.check_false);
            }
        });

        layout_type3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                access = 3;
                btn_check1.setImageResource(R.drawable.check_false);
                btn_check2.setImageResource(R.drawable.check_false);
                btn_check3.setImageResource(R.drawable.check_true);
            }
        });

        // Focusable with a background drawable so a touch outside the popup or the back key closes
        // it.
        popupWindow = new PopupWindow(view);

        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true); // 获取焦点
        popupWindow.setBackgroundDrawable(new BitmapDrawable());

        // 回车键不能发送空白
        edit_content.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Returning true consumes the key, so Enter is swallowed only while the box holds
                // nothing but whitespace; other keys pass through.
                return KeyEvent.KEYCODE_ENTER == event.getKeyCode() && "".equals(edit_content.getText().toString().trim());
            }
        });

        edit_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Publishing is allowed if there is any grid entry or any non-blank text; blank
                // text with an empty list disables it.
                boolean enable = true;
                //文字模式下内容为空时不能发布
                if (imageList.isEmpty() && "".equals(edit_content.getText().toString().trim())) {
                    enable = false;
                }

                updateReleaseButton(enable);
            }
        });

        // Image viewer used by the grid click handler and by onBackPressed; it loads pictures
        // through ImageWatcherLoader and shows error_picture on failure.
        ImageWatcherHelper watcher = ImageWatcherHelper.with(this, new ImageWatcherLoader());
        watcher.setTranslucentStatus(0);
        watcher.setErrorImageRes(R.mipmap.error_picture);
        watcher.setOnPictureLongPressListener(new ImageWatcher.OnPictureLongPressListener() {
            @Override
            public void onPictureLongPress(ImageView imageView, Uri uri, int i) {

            }
        });
        watcher.addOnStateChangedListener(new ImageWatcher.OnStateChangedListener() {
            @Override
            public void onStateChanged(ImageWatcher imageWatcher, int i, Uri uri, int i1) {

            }

            @Override
            public void onStateChangeUpdate(ImageWatcher imageWatcher, ImageView imageView, int i, Uri uri, float v, int i1) {

            }
        });
        imageWatcher = watcher;
    }



    /**
     * Dexter asks for storage and camera together; the picker opens only if both are granted,
     * otherwise a toast asks the user to restart and allow them.
     */
    private void checkPermissionsThenPick() {

        Dexter.withActivity(this)
                .withPermissions(
                        "android.permission.WRITE_EXTERNAL_STORAGE",
                        "android.permission.CAMERA")
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        if (!report.areAllPermissionsGranted()) {
                            ToastUtils.show("请重启应用允许请求的权限");
                            return;
                        }

                        openImagePicker();
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken token) {
                        // The request continues without showing any rationale.
                        token.continuePermissionRequest();
                    }
                }).check();
    }

    /**
     * Counts the real images already in the grid and lets Matisse pick only the rest of the nine;
     * for example, with six images the picker allows three, and with nine it shows a toast and
     * returns.
     */
    public void openImagePicker() {

        int imageCount = 0;
        for (int i = 0; i < imageList.size(); i++) {
            //图片在列表中的位置（position)
            if (imageList.get(i).isImage()) {
                imageCount ++;
            }
        }

        int limitCount = 9 - imageCount;

        if (limitCount == 0) {
            ToastUtils.show("最多只能选择9张图片");
            return;
        }


        Matisse.from(ReleaseActivity.this)
                .choose(MimeType.of(MimeType.JPEG, MimeType.PNG, MimeType.GIF))
                .theme(R.style.Matisse_thxz)
                .countable(true)
                .capture(true)
                .captureStrategy(new CaptureStrategy(true, "com.selrora.one_constellation.fileprovider")) // 拍照图片存放路径
                .maxSelectable(limitCount) // 设置最多允许选择图片的个数
                .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size))    // 选择图片的时候图片的大小
                .restrictOrientation(1)
                .thumbnailScale(0.85f)
                .imageEngine(new GlideEngine()) // 加载框架
                .forResult(23);
    }


    /**
     * The button's enabled flag doubles as the "has content" signal that handleBack reads to
     * decide whether to offer saving a draft.
     */
    private void updateReleaseButton(boolean enable) {
        right_name.setEnabled(enable);
        right_name.setBackground(enable ? getResources().getDrawable(R.drawable.rounded_gradual_change_btn_bg_13) : getResources().getDrawable(R.drawable.rounded_gray_bg_13));
    }

    @OnClick({R.id.btn_setting, R.id.btn_image, R.id.btn_at, R.id.btn_location, R.id.btn_video, R.id.btn_voice, R.id.rl_back, R.id.right_name, R.id.edit_content})
    public void OnClick(View view) {

        Intent intent;
        switch (view.getId()) {
            case R.id.edit_content:

                layout_function.setVisibility(View.GONE);

                // Tapping the text box hides the function panel and brings the keyboard back.
                KeyboardUtils.showKeyboard(edit_content, this);
                break;
            case R.id.rl_back:
                KeyboardUtils.hideKeyboard(edit_content, this);
                handleBack();
                break;
            case R.id.btn_image:
                KeyboardUtils.hideKeyboard(view, this);
                checkPermissionsThenPick();
                break;
            case R.id.btn_at:
                intent = new Intent(ReleaseActivity.this, ATUserActivity.class);
                startActivity(intent);
                break;
            case R.id.btn_location:
                intent = new Intent(ReleaseActivity.this, ATAddressActivity.class);
                startActivity(intent);
                break;
            // After hiding the keyboard this case falls through into the voice case, so both show
            // the same toast.
            case R.id.btn_video:
                KeyboardUtils.hideKeyboard(view, this);
            case R.id.btn_voice:
                ToastUtils.show("功能暂未开放");
                break;
            case R.id.btn_setting:
                if (popupWindow != null) {

                    // 弹窗距底部的高度为底部各布局高度之和
                    int popHeight = layout_setting.getHeight() + (layout_function.isShown() ? layout_function.getHeight() + layout_select_function.getHeight() : layout_select_function.getHeight());

                    ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) popupAnimaLayout.getLayoutParams();
                    // The right margin copies the padding layout's right padding so the popup
                    // lines up with the bar's contents.
                    marginLayoutParams.setMargins(0, 0, layout_padding.getPaddingRight(), popHeight);
                    popupAnimaLayout.setLayoutParams(marginLayoutParams);

                    popupWindow.setAnimationStyle(R.style.pop_animation);

                    // Anchored to the window's bottom-right; the margins set above do the
                    // offsetting.
                    popupWindow.showAtLocation(btn_setting, Gravity.BOTTOM | Gravity.RIGHT, 0, 0);
                }
                break;
            case R.id.right_name:

                content = edit_content.getText().toString();

                //获取上传图片的列表
                if (imageList.size() > 0) {
                    // Counter and path string are reset first so repeated publish attempts don't
                    // stack up older values.
                    imageCount = 0;
                    resource = "";
                    for (int i = 0; i < imageList.size(); i++) {

                        if (imageList.get(i).isImage()) {
                            imageCount ++;
                            // Paths are joined with single spaces; three images give genre "IMAGE
                            // 3" and resource "a b c".
                            resource += (resource.isEmpty() ? "" : " ") + imageList.get(i).getSrc();
                        }
                    }
                    genre = "IMAGE" + " " + imageCount;

                } else {
                    genre = "TEXT";
                }

                if (genre.contains("TEXT")) {
                    // A text-only post must have non-blank text, otherwise a toast is shown and
                    // nothing is sent.
                    if ("".equals(edit_content.getText().toString().trim())) {
                        ToastUtils.show("动态不能为空");
                        return;
                    }

                    KeyboardUtils.hideKeyboard(view, this);
                } else {

                    KeyboardUtils.hideKeyboard(view, this);

                    String tempName = System.currentTimeMillis() + "";
                    // Every image file must still exist on disk; the first missing one stops
                    // publishing with a toast giving its one-based grid position.
                    for (int i = 0; i < imageList.size(); i++) {

                        ImageBean imageBean = imageList.get(i);
                        if (imageBean.isImage()) {
                            boolean isExist = new File(imageBean.getSrc()).exists();
                            if (!isExist) {
                                ToastUtils.show("第" + (i + 1) + "个图片不存在，请点击删除");
                                return;
                            }
                        }
                    }
                }

                ElementsBean postBean = new ElementsBean();

                ElementsBean.BlogBean releaseBean = new ElementsBean.BlogBean();
                // The id is "-1", likes and comments start at zero and the time is now, since the
                // post has not been created anywhere yet.
                releaseBean.setId("-1");
                releaseBean.setUserId(MyApp.getUserInfo().getId());
                releaseBean.setContent(content);
                releaseBean.setResource(resource);
                releaseBean.setGenre(genre);
                releaseBean.setAtUsers(atUsers);
                releaseBean.setAdCode(adCode);
                releaseBean.setPlace(place);
                releaseBean.setLon(lon);
                releaseBean.setLat(lat);
                releaseBean.setPraises(0);
                releaseBean.setComments(0);
                releaseBean.setAccess(access);
                releaseBean.setAddTime(System.currentTimeMillis());
                // Author fields are copied from the logged-in user so the new entry can be shown
                // straight away.
                postBean.setNickname(MyApp.getUserInfo().getNickname());
                postBean.setHeadUrl(MyApp.getUserInfo().getHeadUrl());
                postBean.setSign(MyApp.getUserInfo().getSign());
                postBean.setSex(MyApp.getUserInfo().getSex());
                postBean.setPraised(false);
                postBean.setBlog(releaseBean);

                // The post leaves this screen only through this event with action "add"; the
                // screen finishes right after.
                EventBus.getDefault().post(new ReleasePostEvent(postBean, "add"));

                finish();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBusReceive(final AtUsersEvent event) {

        // A null user list leaves any earlier mentions unchanged; otherwise the list replaces them
        // as JSON.
        if (event.getUsers() != null) {
            Gson gson = new Gson();
            atUsers = gson.toJson(event.getUsers());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any returning result closes the function panel, resets the voice icon and reopens the
        // keyboard.
        if (layout_function.isShown()) {
            btn_voice.setImageResource(R.drawable.release_voice_false);
            layout_function.setVisibility(View.GONE);
            KeyboardUtils.showKeyboard(edit_content, this);
        }

        if (requestCode == 23 && resultCode == RESULT_OK) {

            // Null URIs are skipped; each other URI is turned into a file path and appended as a
            // real image entry.
            for (int i = 0; i < Matisse.obtainResult(data).size(); i++) {

                Uri uri = Matisse.obtainResult(data).get(i);
                if (uri != null) {


                    ImageBean dbBean = new ImageBean();
                    dbBean.setImage(true);
                    dbBean.setSrc(ImageManager.getPath(this, uri));
                    imageList.add(dbBean);
                }
            }

            // Only the first add tile is removed; a new one is appended next through the adapter,
            // so the tile moves to the end after the new images.
            for (int i = 0; i < imageList.size(); i++) {
                //图片在列表中的位置（position)
                if (!imageList.get(i).isImage()) {
                    imageList.remove(i);
                    break;
                }
            }

            adapter.addData(new ImageBean());

            // If the list goes over nine entries, its last entry is dropped to keep the nine-entry
            // limit.
            if (imageList.size() > 9) {

                // 最多只能选择9张图片
                imageList.remove(imageList.size() - 1);
            }

            adapter.notifyDataSetChanged();

            // The button is disabled only when the list is empty and the content field is the
            // empty string.
            if (imageList.size() <= 0 && "".equals(content)) {
                updateReleaseButton(false);
            } else {
                updateReleaseButton(true);
            }
        }
    }

    /**
     * With content (button enabled) the save dialog decides: status 3 saves text, images, mentions
     * and place as a draft, status 4 clears it, and other statuses return without finishing. With
     * no content the draft is cleared and the screen closes.
     */
    private void handleBack() {

        if (right_name.isEnabled()) {
            ReleaseSaveDialog releaseSaveDialog = new ReleaseSaveDialog(this);
            releaseSaveDialog.setListener(new ReleaseSaveDialog.OnReleaseSaveListener() {
                @Override
                public void onAction(int status) {

                    switch (status) {
                        case 3:
                            ReleaseBean dbBean = new ReleaseBean();
                            content = edit_content.getText().toString();
                            dbBean.setContent(content);
                            dbBean.setAdCode(adCode);
                            dbBean.setAtUser(atUsers);
                            dbBean.setLat(lat);
                            dbBean.setLon(lon);
                            dbBean.setmList(imageList);
                            dbBean.setPlace(place);

                            SpUtils.put(ReleaseActivity.this, "release" + MyApp.getUserInfo().getId(), new Gson().toJson(dbBean));
                            break;
                        case 4:
                            SpUtils.put(ReleaseActivity.this, "release" + MyApp.getUserInfo().getId(), "");
                            break;
                        default:
                            return;
                    }
                    finish();
                }
            });
            releaseSaveDialog.showPopupWindow();
        } else {
            SpUtils.put(this, "release" + MyApp.getUserInfo().getId(), "");
            finish();
        }
    }

    @Override
    public void onBackPressed() {

        // An open image viewer takes the back press first, so back closes the viewer before any
        // draft handling.
        if (imageWatcher.handleBackPressed()) {
            return;
        }
        handleBack();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
    }

    @Override
    public void applySkin() {

    }

}
