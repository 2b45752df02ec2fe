/*
 * Runs the feedback screen: the user enters text, an optional number and up to four images, then
 * submits through OpinionPresenter. Images chosen in Matisse, which opens only after Dexter grants
 * storage and camera permission, are added to imageBeans. imageBeans backs a four-column grid,
 * where a default ImageBean is the add tile. With images, a commit first asks for an upload token,
 * then uploads the images one at a time in onBlogImageResult, and then calls commitOpinion.
 * Without images it commits directly. Each presenter callback uses status 1 to show loading, 2 for
 * a result and 3 for an error message.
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
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.selrora.one_constellation.R;
import com.selrora.one_constellation.app.MyApp;
import com.selrora.one_constellation.base.BaseActivity;
import com.selrora.one_constellation.base.SingleBaseResponse;
import com.selrora.one_constellation.bean.ImageBean;
import com.selrora.one_constellation.mvp.view.OpinionView;
import com.selrora.one_constellation.mvp.presenter.OpinionPresenter;
import com.selrora.one_constellation.manager.ImageManager;
import com.selrora.one_constellation.manager.ImageWatcherLoader;
import com.selrora.one_constellation.ui.adapter.GlideEngine;
import com.selrora.one_constellation.ui.adapter.ImageAdapter;
import com.selrora.one_constellation.ui.view.CustomLoadMoreView;
import com.selrora.one_constellation.utils.KeyboardUtils;
import com.selrora.one_constellation.utils.ToastUtils;
import com.zhihu.matisse.MimeType;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import skin.support.widget.SkinCompatSupportable;

/**
 * 意见反馈
 */
public class OpinionActivity extends BaseActivity<OpinionPresenter> implements OpinionView, SkinCompatSupportable {

    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    @BindView(R.id.title_name)
    TextView title_name;

    @BindView(R.id.edit_content)
    EditText edit_content;
    @BindView(R.id.edit_number)
    EditText edit_number;

    @BindView(R.id.tv_text_count)
    TextView tv_text_count;
    @BindView(R.id.tv_image_count)
    TextView tv_image_count;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.btn_commit)
    TextView btn_commit;

    /**
     * Grid entries: real images have isImage true and a file path in src, and an entry built with
     * the default constructor acts as the add tile.
     */
    private List<ImageBean> imageBeans = new ArrayList<>();
    private ImageAdapter imageAdapter;
    private ImageWatcherHelper imageWatcher;


    /**
     * Trimmed feedback text, taken when the commit button is clicked and sent unchanged through
     * the whole upload chain.
     */
    private String commitContent;
    /**
     * Upload names joined by single spaces; reset to null on each commit click, so it is still
     * null when no image is attached.
     */
    private String contentText;
    private String numberText;

    /**
     * Time of the commit click in milliseconds, placed in every uploaded file name so that names
     * from separate submissions differ.
     */
    private String uploadTag = "";
    /**
     * Set when the token arrives. imageCount is the number of image entries and uploadIndex is the
     * position of the next image to upload.
     */
    private int imageCount = 0;
    private int uploadIndex = 0;
    /**
     * 申请运行时权限
     */
    private void requestStoragePermission() {
        // The picker opens only when every requested permission is granted, and any denial just
        // shows a toast. The rationale callback continues the request without showing its own
        // explanation.
        com.karumi.dexter.Dexter.withActivity(this)
                .withPermissions(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
                        if (multiplePermissionsReport.areAllPermissionsGranted()) {
                            openImagePicker();
                        } else {
                            ToastUtils.show("请重启应用允许请求的权限");
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
                        permissionToken.continuePermissionRequest();
                    }
                }).check();
    }
    /**
     * 获取imageBeans集合里面图片的数目
     */
    private int countSelectedImages() {
        // Entries are counted only when isImage is true, so the add tile is never counted. The
        // result drives the "n/4" label and the choice between uploading and committing directly.
        int count = 0;
        for (int i = 0; i < imageBeans.size(); i++) {
            if (imageBeans.get(i).isImage()) {
                count++;
            }
        }
        return count;
    }

    private void initImageWatcher() {
        // Sets up the full-screen viewer that tapped grid images open in, loading pictures through
        // ImageWatcherLoader and using error_picture as the error image.
        imageWatcher = ImageWatcherHelper.with(this, new ImageWatcherLoader());
        imageWatcher.setTranslucentStatus(0);
        imageWatcher.setErrorImageRes(R.mipmap.error_picture);
        imageWatcher.setOnPictureLongPressListener(new ImageWatcher.OnPictureLongPressListener() {
            @Override
            public void onPictureLongPress(ImageView imageView, Uri uri, int i) {

            }
        });
        imageWatcher.addOnStateChangedListener(new ImageWatcher.OnStateChangedListener() {
            @Override
            public void onStateChanged(ImageWatcher imageWatcher, int position, Uri uri, int size) {

            }

            @Override
            public void onStateChangeUpdate(ImageWatcher imageWatcher, ImageView imageView, int i, Uri uri, float v, int i1) {

            }
        });
    }

    /**
     * 设置adapter
     */
    private void initRecyclerView() {
        imageAdapter = new ImageAdapter(imageBeans);
        // Four tiles per row.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(imageAdapter);
        imageAdapter.setEnableLoadMore(false);

        // The grid starts with a single add tile and no images.
        imageAdapter.addData(new ImageBean());

        imageAdapter.setLoadMoreView(new CustomLoadMoreView());
        imageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int count;
                switch (view.getId()) {
                    case R.id.item_iv:
                        //先查看该图片是否含有图片资源
                        boolean isImage = imageAdapter.getItem(position).isImage();
                        // An image tile opens the viewer on every image in the grid. The add tile
                        // hides the keyboard and goes through the permission check to the picker.
                        if (isImage) {
                            //设置起始的位置，展开动画显示的矩形区域
                            List<Uri> urIs = new ArrayList<>();
                            SparseArray<ImageView> imgList = new SparseArray<>();
                            // The sparse array is keyed by adapter position, and the URIs are
                            // collected in the same order, so each picture can be matched to its
                            // tile.
                            for (int i = 0; i < imageAdapter.getItemCount(); i++) {
                                if (imageAdapter.getItem(i).isImage()) {
                                    urIs.add(Uri.fromFile(new File(imageAdapter.getItem(i).getSrc())));
                                    imgList.put(i, (ImageView) adapter.getViewByPosition(recyclerView, i, R.id.item_iv));
                                }
                            }
                            imageWatcher.show((ImageView) adapter.getViewByPosition(recyclerView, position, R.id.item_iv), imgList, urIs);
                            KeyboardUtils.hideKeyboard(view, OpinionActivity.this);
                        } else {
                            //打开媒体选择器
                            KeyboardUtils.hideKeyboard(view, OpinionActivity.this);
                            requestStoragePermission();
                        }
                        break;
                    case R.id.item_delete:
                        //删除对应Item
                        imageAdapter.remove(position);
                        //判断图片集合中是否已经包含了添加按钮
                        count = 0;
                        // The add tile is appended only when none is left. For example, with four
                        // images and no tile, deleting one leaves three and the tile comes back.
                        for (int i = 0; i < imageAdapter.getItemCount(); i++) {
                            if (!imageAdapter.getItem(i).isImage()) {
                                count++;
                            }
                        }
                        if (count == 0) {
                            //添加一个添加状态的图片
                            imageAdapter.addData(new ImageBean());
                        }
                        // Recounts after the removal so that the label matches the remaining
                        // images.
                        tv_image_count.setText(countSelectedImages() + "/4");
                        imageAdapter.notifyDataSetChanged();
                        break;
                }

            }
        });

    }


    @Override
    public OpinionPresenter getPresenter() {
        return new OpinionPresenter();
    }

    @Override
    public void onCommitStatus(SingleBaseResponse model, final int status, String msg) {
        // Status 2 closes the screen only when the response reports success; otherwise the server
        // message is shown and the input stays.
        switch (status) {
            case 1:
                showLoading();
                break;
            case 2:
                closeLoading();
                if (model.isSuccess()) {
                    ToastUtils.show("提交成功！感谢您的反馈。");
                    finish();
                } else {
                    ToastUtils.show(model.getMessage());
                }
                break;
            case 3:
                closeLoading();
                ToastUtils.show(msg);
                break;
        }
    }

    @Override
    public void onUploadResult(SingleBaseResponse<String> model, final int status, String msg) {
        switch (status) {
            case 1:
                showLoading();
                break;
            case 2:
                closeLoading();
                // On success, counts the images and starts the upload chain at index 0. The data
                // from this response is passed to uploadImage, and it returns as url in
                // onBlogImageResult for the uploads that follow.
                if (model.isSuccess()) {
                    imageCount = 0;
                    uploadIndex = 0;
                    for (int i = 0; i < imageBeans.size(); i++) {
                        if (imageBeans.get(i).isImage()) {
                            imageCount += 1;
                        }
                    }
                    String uploadPath = imageBeans.get(uploadIndex).getSrc();
                    // Names follow OPINION_IM_<user id>_<uploadTag>_<index>, so that each image of
                    // one submission gets a distinct name.
                    String ifn = "OPINION_IM_" + MyApp.getUserInfo().getId() + "_" + uploadTag + "_" + uploadIndex;
                    mPresenter.uploadImage(uploadPath, ifn, model.getData());
                } else {
                    ToastUtils.show(model.getMessage());
                }
                break;
            case 3:
                closeLoading();
                ToastUtils.show(msg);
                break;

        }
    }

    @Override
    public void onEmptyResult() {

    }


    @Override
    public void onBlogImageResult(String img, int status, String msg, String url) {
        // Each successful upload appends the returned name; while images remain, a space is added
        // and the next one is uploaded with the same url, otherwise the opinion is committed.
        // Example: three images returning a, b, c give contentText "a b c", and commitOpinion runs
        // after the third result. With a single image, contentText is just its name.
        switch (status) {
            case 1:
                showLoading();
                break;
            case 2:
                closeLoading();
                // A null name at status 2 stops the chain: loading is closed, nothing more is
                // uploaded and nothing is committed.
                if (img != null) {
                    uploadIndex += 1;
                    if (contentText == null) {
                        contentText = "";
                    }
                    contentText = contentText + img;

                    if (imageCount > 1 && uploadIndex < imageCount) {
                        if (uploadIndex < imageCount) {
                            contentText = contentText + " ";
                        }
                        String path = imageBeans.get(uploadIndex).getSrc();
                        String ifn = "OPINION_IM_" + MyApp.getUserInfo().getId() + "_" + uploadTag + "_" + uploadIndex;
                        mPresenter.uploadImage(path, ifn, url);
                    } else {
                        mPresenter.commitOpinion(commitContent, contentText, numberText);
                    }
                }
                break;
            case 3:
                closeLoading();
                ToastUtils.show(msg);
                break;

        }
    }

    /**
     * 打开媒体选择器
     */

    public void openImagePicker() {
        int count = 0;
        for (int i = 0; i < imageBeans.size(); i++) {
            if (imageBeans.get(i).isImage()) {
                count++;
            }
        }
        // Only the free slots can be picked. With one image already chosen, maxSelected is 3, and
        // with four chosen a toast appears instead of the picker.
        int maxSelected = 4 - count;
        if (maxSelected == 0) {
            ToastUtils.show("最多只能选择" + 4 + "张图片");
        } else {
            // Limits the picker to JPEG and PNG, turns on numbered selection and camera capture
            // through the app's file provider, and starts it with request code 23, which
            // onActivityResult handles.
            com.zhihu.matisse.SelectionCreator selectionCreator = com.zhihu.matisse.Matisse.from(this).choose(MimeType.of(MimeType.JPEG, MimeType.PNG));
            selectionCreator.theme(R.style.Matisse_thxz);
            selectionCreator.countable(true);
            selectionCreator.capture(true);
            selectionCreator.captureStrategy(new com.zhihu.matisse.internal.entity.CaptureStrategy(true, "com.selrora.one_constellation.fileprovider"));
            selectionCreator.maxSelectable(maxSelected);
            selectionCreator.gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size));
            selectionCreator.restrictOrientation(1);
            selectionCreator.thumbnailScale(0.85f);
            selectionCreator.imageEngine(new GlideEngine());
            selectionCreator.forResult(23);
        }
    }


    @OnClick({R.id.rl_back, R.id.btn_commit})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                //关闭软键盘
                KeyboardUtils.hideKeyboard(view, this);
                finish();
                break;
            case R.id.btn_commit:
                // Text that is empty after trimming blocks the submission. The number field is
                // read without trimming.
                commitContent = edit_content.getText().toString().trim();
                if ("".equals(commitContent)) {
                    ToastUtils.show("请输入举报内容");
                    return;
                }
                numberText = edit_number.getText().toString();
                // Cleared so that names from an earlier attempt cannot carry into this submission.
                contentText = null;
                KeyboardUtils.hideKeyboard(view, this);
                // When images are attached, commitOpinion is reached only at the end of the upload
                // chain that getUploadToken starts.
                if (countSelectedImages() > 0) {
                    uploadTag = System.currentTimeMillis() + "";
                    mPresenter.getUploadToken();
                } else {
                    mPresenter.commitOpinion(commitContent, contentText, numberText);
                }
                break;
        }
    }

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_opidion);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        title_name.setText("意见反馈");
        edit_content.setMaxEms(500);
        edit_content.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Refreshes the counter on every edit as the current length against 500.
                tv_text_count.setText(edit_content.getText().toString().length() + "/500");
            }
        });
        //设置adapter
        initRecyclerView();
        //设置图片预览
        initImageWatcher();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 23:
                if (resultCode == RESULT_OK) {
                    // Each non-null URI becomes an image entry holding the file path that
                    // ImageManager.getPath resolves.
                    for (int i = 0; i < com.zhihu.matisse.Matisse.obtainResult(data).size(); i++) {
                        //所有图片
                        Uri uri = com.zhihu.matisse.Matisse.obtainResult(data).get(i);
                        if (uri != null) {
                            ImageBean imageBean = new ImageBean();
                            imageBean.setImage(true);
                            imageBean.setSrc(ImageManager.getPath(this, uri));
                            imageBeans.add(imageBean);
                        }
                    }

                    // Removes the first add tile, then a new one is appended after the new images
                    // so that the tile stays last.
                    for (int i = 0; i < imageBeans.size(); i++) {
                        if (!imageBeans.get(i).isImage()) {
                            imageBeans.remove(i);
                            break;
                        }
                    }

                    imageAdapter.addData(new ImageBean());
                    //判断是否超过4个图片，如果超过则去除添加的按钮本身
                    if (imageBeans.size() > 4) {
                        imageBeans.remove(imageBeans.size() - 1);
                    }
                    tv_image_count.setText(countSelectedImages() + "/4");
                    imageAdapter.notifyDataSetChanged();
                }
                break;
        }
    }
}
