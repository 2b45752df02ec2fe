/*
 * Collects a report against the target named by the launching Intent's toId and module extras. The
 * user picks up to three reason labels, types a description and attaches up to four images, then
 * submits through ReportPresenter. The images list holds the picked items plus one non-image
 * placeholder kept after them; tapping the placeholder opens the picker, and it is dropped while
 * four images are held. On commit with images, onUploadState first receives an upload token, then
 * onBlogUploadState uploads the images one at a time in list order and calls submitReport after
 * the last; without images, submitReport is called directly. The fields content, selectedLabels,
 * imageUrls, uploadTag, imageTotal and uploadIndex carry state between these callbacks.
 */
package com.selrora.one_constellation.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import byc.imagewatcher.ImageWatcher;
import byc.imagewatcher.ImageWatcherHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.selrora.one_constellation.R;
import com.selrora.one_constellation.app.MyApp;
import com.selrora.one_constellation.base.BaseActivity;
import com.selrora.one_constellation.base.SingleBaseResponse;
import com.selrora.one_constellation.bean.ImageBean;
import com.selrora.one_constellation.bean.LabelBean;
import com.selrora.one_constellation.constants.AppConstants;
import com.selrora.one_constellation.mvp.view.ReportView;
import com.selrora.one_constellation.mvp.presenter.ReportPresenter;
import com.selrora.one_constellation.manager.ImageManager;
import com.selrora.one_constellation.manager.ImageWatcherLoader;
import com.selrora.one_constellation.ui.adapter.GlideEngine;
import com.selrora.one_constellation.ui.adapter.ImageAdapter;
import com.selrora.one_constellation.ui.adapter.LableAdapter;
import com.selrora.one_constellation.ui.view.CustomLoadMoreView;
import com.selrora.one_constellation.utils.KeyboardUtils;
import com.selrora.one_constellation.utils.ToastUtils;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.SelectionCreator;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import skin.support.widget.SkinCompatSupportable;

public class ReportActivity extends BaseActivity<ReportPresenter> implements ReportView,SkinCompatSupportable {

    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    @BindView(R.id.title_name)
    TextView title_name;
    @BindView(R.id.edit_content)
    EditText edit_content;
    @BindView(R.id.tv_text_count)
    TextView tv_text_count;
    @BindView(R.id.tv_image_count)
    TextView tv_image_count;
    @BindView(R.id.btn_commit)
    TextView btn_commit;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView_image;
    @BindView(R.id.recyclerView_tag)
    RecyclerView recyclerView_tag;

    private List<LabelBean> labels = new ArrayList<>();
    private LableAdapter labelAdapter;
    private List<ImageBean> images = new ArrayList<>();
    private ImageAdapter imageAdapter;
    private ImageWatcherHelper imageWatcher;
    /**
     * Comma-joined texts of the selected labels, rebuilt on each commit and reused when the upload
     * chain ends in submitReport.
     */
    private String selectedLabels;
    private String content;
    /**
     * Space-separated strings returned by the image uploads; stays null when no image is attached.
     */
    private String imageUrls;
    /**
     * Taken from the toId extra and passed unchanged to submitReport, so it is null when the extra
     * is missing.
     */
    private String targetId;
    private String module;

    @Override
    public ReportPresenter getPresenter() {
        return new ReportPresenter();
    }

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_report);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        title_name.setText("举报");

        Intent intent = getIntent();
        targetId = intent.getStringExtra("toId");
        module = intent.getStringExtra("module");

        edit_content.setMaxEms(500);
        edit_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length against the 500 limit, for example "12/500" after
                // twelve characters.
                tv_text_count.setText(edit_content.getText().toString().length() + "/" + 500);
            }
        });

        setupImageWatcher();
        setupLabelList();
        setupImageList();
    }

    private void setupImageList() {
        imageAdapter = new ImageAdapter(images);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        recyclerView_image.setLayoutManager(layoutManager);
        recyclerView_image.setAdapter(imageAdapter);
        imageAdapter.setEnableLoadMore(false);
        // Seeds the list with an ImageBean on which setImage(true) was never called; the click
        // handler treats that as the add placeholder.
        imageAdapter.addData(new ImageBean());
        imageAdapter.setLoadMoreView(new CustomLoadMoreView());
        imageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            int id = view.getId();
            switch (id){
                case R.id.item_iv:
                    // For an image item, this builds the preview: the URIs of all image items and
                    // their thumbnail views keyed by adapter position, so the watcher can open at
                    // the tapped thumbnail.
                    if (imageAdapter.getItem(position).isImage()){
                        List list = new ArrayList();
                        SparseArray<ImageView> views = new SparseArray<>();
                        for (int i = 0; i < imageAdapter.getItemCount(); i++) {
                            if (imageAdapter.getItem(i).isImage()){
                                list.add(Uri.fromFile(new File(imageAdapter.getItem(i).getSrc())));
                                views.put(i, (ImageView) adapter.getViewByPosition(recyclerView_image, i, R.id.item_iv));
                            }
                        }
                        imageWatcher.show((ImageView) adapter.getViewByPosition(recyclerView_image, position, R.id.item_iv), views, list);
                        KeyboardUtils.hideKeyboard(view, ReportActivity.this);
                    }else {
                        // the placeholder item opens the picker
                        KeyboardUtils.hideKeyboard(view, ReportActivity.this);
                        checkPermissionsAndPick();
                    }
                    break;
                case R.id.item_delete:
                    // After a delete, a placeholder is added back only if none is left. For
                    // example, with four images and no placeholder, deleting one leaves three
                    // images plus a new placeholder.
                    imageAdapter.remove(position);
                    int i1 = 0;
                    for (int i = 0; i < imageAdapter.getItemCount(); i++) {
                        if (!imageAdapter.getItem(i).isImage()){
                            ++i1;
                        }
                    }
                    // put the add placeholder back if it is gone
                    if (i1 == 0){
                        imageAdapter.addData(new ImageBean());
                    }
                    tv_image_count.setText(countImages() + "/" + 4);
                    imageAdapter.notifyDataSetChanged();
                    break;
            }
        }
    });
    }

    private void setupLabelList() {
        labels.clear();
        for (int i = 0; i < AppConstants.labelNames.length; i++) {
            LabelBean labelBean = new LabelBean();
            labelBean.setLable(AppConstants.labelNames[i]);
            labelBean.setSelect(false);
            labels.add(labelBean);
        }
        labelAdapter = new LableAdapter(labels);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        recyclerView_tag.setLayoutManager(layoutManager);
        recyclerView_tag.setAdapter(labelAdapter);
        labelAdapter.setEnableLoadMore(false);
        labelAdapter.setLoadMoreView(new CustomLoadMoreView());
        labelAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            // Counts the other selected labels. The clicked label toggles only when fewer than
            // three others are selected, so with three others selected a fourth tap just shows the
            // toast. Deselecting is always possible because at most three can be selected at once.
            int count = 0;
            int select = 0;
            // count selected labels other than the clicked one
            for (int i = 0; i < labelAdapter.getItemCount(); i++) {
                if (labelAdapter.getItem(i).isSelect()){
                    if (i == position){
                        select = 1;
                    }else {
                        count++;
                    }
                }
            }
            if (count < 3){
                labelAdapter.getItem(position).setSelect(select == 1?false:true);
            }else {
                ToastUtils.show("最多选择三个");
            }
            labelAdapter.notifyDataSetChanged();
        }
    });
    }

    private void setupImageWatcher() {
        // Sets up the full-screen image preview used by the image list. Its long-press and state
        // listeners do nothing.
        ImageWatcherHelper notification = ImageWatcherHelper.with(this, new ImageWatcherLoader());
        notification.setTranslucentStatus(0);
        notification.setErrorImageRes(R.mipmap.error_picture);
        notification.setOnPictureLongPressListener(new ImageWatcher.OnPictureLongPressListener() {
        @Override
        public void onPictureLongPress(ImageView imageView, Uri uri, int s) {
        }
    });

        notification.addOnStateChangedListener(new ImageWatcher.OnStateChangedListener() {
        @Override
        public void onStateChanged(ImageWatcher imageWatcher, int position, Uri uri, int c) {

        }

        @Override
        public void onStateChangeUpdate(ImageWatcher imageWatcher, ImageView targetThumbView, int position, Uri uri, float positionOffset, int positionOffsetPixels) {
        }
    });
        imageWatcher = notification;
    }

    private void checkPermissionsAndPick() {
        // Asks for storage and camera access together. The picker opens only when both are
        // granted; otherwise a toast is shown.
        Dexter.withActivity(this)
                .withPermissions(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA
                )
                .withListener(new MultiplePermissionsListener() {
        @Override public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
            if (multiplePermissionsReport.areAllPermissionsGranted()) {
                openImagePicker();
            } else {
                ToastUtils.show("请重启应用允许请求的权限");
            }
        }
        @Override public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken
                permissionToken) {
            // Continues straight to the system permission dialog without showing an extra
            // explanation.
            permissionToken.continuePermissionRequest();
        }
    }).check();
    }

    @OnClick({R.id.rl_back, R.id.btn_commit})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                KeyboardUtils.hideKeyboard(view, this);
                finish();
                break;
            case R.id.btn_commit:
                // Builds the label string with a trailing comma, for example "A,C," for labels A
                // and C. An empty result means no label is selected, which blocks the submit.
                selectedLabels = "";
                for (int i = 0; i < labelAdapter.getItemCount(); i++) {
                    if (labelAdapter.getItem(i).isSelect()){
                        selectedLabels = selectedLabels + labelAdapter.getItem(i).getLable() + ",";
                    }
                }
                if ("".equals(selectedLabels.trim())){
                    ToastUtils.show("请选择举报原因");
                    return;
                }
                content = edit_content.getText().toString().trim();
                if ("".equals(content)){
                    ToastUtils.show("请输入举报内容");
                    return;
                }
                KeyboardUtils.hideKeyboard(view, ReportActivity.this);
                // Cleared before each submit, so a retry does not append to the strings from an
                // earlier upload.
                imageUrls = null;
                if (countImages() > 0) {
                    // One timestamp shared by the storage keys of every image in this submit.
                    uploadTag = System.currentTimeMillis() + "";
                    mPresenter.uploadImages();
                }else {
                    mPresenter.submitReport(targetId, content, selectedLabels, imageUrls, module);
                }
                break;
        }
    }

    /**
     * Counts only real image items, so the placeholder is excluded. For example, [image, image,
     * placeholder] gives 2.
     */
    private int countImages() {
        int count = 0;
        for (int i = 0; i < images.size(); i++) {
            if (images.get(i).isImage()) {
                count++;
            }
        }
        return count;
    }

    private String uploadTag = "";
    /**
     * Number of image items and index of the next one to upload. Both are reset when the token
     * arrives, and uploadIndex also indexes images.
     */
    private int imageTotal = 0;
    private int uploadIndex = 0;

    /**
     * State 1 shows loading, 2 carries the token response and 3 an error message. On success, the
     * image count is recomputed and images.get(0) is uploaded under a key such as
     * COMPLAIN_IM_<user id>_<uploadTag>_0, with response.getData() passed as the token. This
     * relies on the image items sitting before the placeholder, which onActivityResult keeps true.
     */
    @Override
    public void onUploadState(SingleBaseResponse<String> response, int state, String errorMsg) {
        switch (state) {
            case 1:
                showLoading();
                break;
            case 2:
                closeLoading();
                if (response.isSuccess()) {
                    imageTotal = 0;
                    uploadIndex = 0;
                    for (int i = 0; i < images.size(); i++) {
                        if (images.get(i).isImage()){
                            ++imageTotal;
                        }
                    }
                    mPresenter.uploadImage(images.get(uploadIndex).getSrc(), "COMPLAIN_IM_" + MyApp.getUserInfo().getId() + "_" + uploadTag + "_" + uploadIndex, response.getData());
                } else {
                    ToastUtils.show(response.getMessage());
                }
                break;
            case 3:
                closeLoading();
                ToastUtils.show(errorMsg);
                break;
        }
    }

    /**
     * Each finished upload appends its returned string and advances uploadIndex. With two images:
     * after the first, uploadIndex is 1 and less than 2, so a space is appended and images.get(1)
     * is uploaded using ossToken; after the second, uploadIndex is 2 and submitReport gets "url0
     * url1". A null response only closes the loading view.
     */
    @Override
    public void onBlogUploadState(String response, int state, String errorMsg, String ossToken) {
        switch (state) {
            case 1:
                showLoading();
                break;
            case 2:
                closeLoading();
                if (response != null) {
                    ++uploadIndex;
                    if (imageUrls == null){
                        imageUrls = "";
                    }
                    imageUrls = imageUrls + response;
                    // upload the next image, or submit once all are done
                    if (imageTotal > 1 && uploadIndex < imageTotal) {
                        if (uploadIndex < imageTotal){
                            imageUrls = imageUrls + " ";
                        }
                        mPresenter.uploadImage(images.get(uploadIndex).getSrc(), "COMPLAIN_IM_" + MyApp.getUserInfo().getId() + "_" + uploadTag + "_" + uploadIndex, ossToken);
                    } else {
                        mPresenter.submitReport(targetId, content, selectedLabels, imageUrls, module);
                    }
                }
                break;
            case 3:
                closeLoading();
                ToastUtils.show(errorMsg);
                break;
        }
    }

    /**
     * On a successful submit, a toast is shown and the screen closes; otherwise the server message
     * or the error is shown and the form stays open.
     */
    @Override
    public void onReportState(SingleBaseResponse singleBaseResponse, int state, String errorMsg) {
        switch (state) {
            case 1:
                showLoading();
                break;
            case 2:
                closeLoading();
                if (singleBaseResponse.isSuccess()) {
                    ToastUtils.show("举报成功！");
                    finish();
                } else {
                    ToastUtils.show(singleBaseResponse.getMessage());
                }
                break;
            case 3:
                closeLoading();
                ToastUtils.show(errorMsg);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 23 is the request code passed to Matisse.forResult in openImagePicker.
        if (requestCode == 23 && resultCode == RESULT_OK) {
            for (int i = 0; i < Matisse.obtainResult(data).size(); i++) {
                Uri image = Matisse.obtainResult(data).get(i);
                if (image != null) {
                    ImageBean imageBean = new ImageBean();
                    imageBean.setImage(true);
                    // Stores a file path, because the preview builds its URIs with
                    // Uri.fromFile(new File(src)).
                    imageBean.setSrc(ImageManager.getPath(this, image));
                    images.add(imageBean);
                }
            }

            // move the add placeholder to the end, dropping it once four images are chosen
            for (int i = 0; i < images.size(); i++) {
                if (!images.get(i).isImage()) {
                    images.remove(i);
                    break;
                }
            }
            imageAdapter.addData(new ImageBean());
            if (images.size() > 4) {
                images.remove(images.size() - 1);
            }
            tv_image_count.setText(countImages() + "/" + 4);
            imageAdapter.notifyDataSetChanged();
        }
    }

    public void openImagePicker() {
        int count = 0;
        for (int i = 0; i < images.size(); i++) {
            if (images.get(i).isImage()) {
                count++;
            }
        }
        // The picker allows only the remaining slots, so with one image attached it allows three.
        // At four images it shows a toast instead of opening.
        int defaultSelectionLimit = 4 - count;
        if (defaultSelectionLimit == 0) {
            ToastUtils.show("最多只能选择" + 4 + "张图片");
        } else {
            SelectionCreator matisse = Matisse.from(this)
                    .choose(MimeType.of(MimeType.JPEG, MimeType.PNG));
            matisse.theme(R.style.Matisse_thxz);
            matisse.countable(true);
            matisse.capture(true);
            matisse.captureStrategy(new CaptureStrategy(true, "com.selrora.one_constellation.fileprovider"));
            matisse.maxSelectable(defaultSelectionLimit);
            matisse.gridExpectedSize(getResources()
                    .getDimensionPixelSize(R.dimen.grid_expected_size));
            matisse.restrictOrientation(1);
            matisse.thumbnailScale(0.85f);
            matisse.imageEngine(new GlideEngine());
            matisse.forResult(23);
        }
    }

    @Override
    public void onBackPressed() {
        // Lets the image preview close first when it is open, before back leaves the activity.
        if (!imageWatcher.handleBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onEmptyResult() {

    }

}
