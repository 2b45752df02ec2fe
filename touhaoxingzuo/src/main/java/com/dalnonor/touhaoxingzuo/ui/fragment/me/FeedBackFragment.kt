/*
 * Runs the feedback form: the user picks a feedback type, writes text and picks up to four photos
 * or videos, then sends the feedback to the server. initView binds the view model and ProxyClick,
 * calls feedbackPage to load the type labels and the limits shown in the counters, and registers a
 * broadcast receiver for deletions made in the picture preview; onDestroy unregisters that
 * receiver. Picker results come back through onActivityResult and fill the GridImageAdapter, while
 * the chosen radio button label is kept in feedBackText. btnCommit checks the text and calls
 * feedback, which leaves the screen once the server reports success.
 */
package com.dalnonor.touhaoxingzuo.ui.fragment.me

import android.Manifest
import android.app.Activity.RESULT_OK
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.LogUtils
import com.luck.picture.lib.PictureMediaScannerConnection
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.broadcast.BroadcastManager
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnCallbackListener
import com.luck.picture.lib.listener.OnItemClickListener
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.luck.picture.lib.manager.PictureCacheManager
import com.luck.picture.lib.permissions.PermissionChecker
import com.luck.picture.lib.style.PictureCropParameterStyle
import com.luck.picture.lib.style.PictureParameterStyle
import com.luck.picture.lib.tools.ScreenUtils
import com.luck.picture.lib.tools.ToastUtils
import com.mhy.http.okhttp.OkHttpUtils
import com.mhy.http.okhttp.callback.GenericsCallback
import com.dalnonor.library.ext.nav
import com.dalnonor.touhaoxingzuo.R
import com.dalnonor.touhaoxingzuo.app.base.BaseFragment
import com.dalnonor.touhaoxingzuo.app.ext.initClose
import com.dalnonor.touhaoxingzuo.app.util.CacheUtil
import com.dalnonor.touhaoxingzuo.app.util.ColorUtil
import com.dalnonor.touhaoxingzuo.app.weight.button.MyRadioGroup
import com.dalnonor.touhaoxingzuo.app.weight.picture.FullyGridLayoutManager
import com.dalnonor.touhaoxingzuo.app.weight.picture.GlideEngine
import com.dalnonor.touhaoxingzuo.app.weight.picture.GridImageAdapter
import com.dalnonor.touhaoxingzuo.data.bindadapter.CustomBindAdapter
import com.dalnonor.touhaoxingzuo.data.callback.GsonGenericsSerializator
import com.dalnonor.touhaoxingzuo.data.model.okhttp.FeedbackPageResponse
import com.dalnonor.touhaoxingzuo.data.model.okhttp.OkBaseResponse
import com.dalnonor.touhaoxingzuo.databinding.FragmentFeedbackBinding
import com.dalnonor.touhaoxingzuo.viewmodel.state.FeedBackViewModel
import java.lang.ref.WeakReference
import kotlinx.android.synthetic.main.fragment_feedback.*
import okhttp3.Call

/**
 * Fragment bound to FeedBackViewModel and FragmentFeedbackBinding; most members need initView to
 * have run first, because it creates mAdapter and wires the views they use.
 */
class FeedBackFragment : BaseFragment<FeedBackViewModel, FragmentFeedbackBinding>() {

    override fun layoutId(): Int = R.layout.fragment_feedback

    /**
     * Left empty on purpose of flow: the server data is requested from initView through
     * feedbackPage, not here.
     */
    override fun lazyLoadData() {
    }

    /**
     * Label of the checked radio button, sent as the "type" parameter; it stays an empty string
     * until the user checks a button.
     */
    private var feedBackText = ""

    var photoSize = 0

    /**
     * Binding the view model and ProxyClick first lets the layout's data-binding expressions and
     * click handlers resolve before the views are used below.
     */
    override fun initView(savedInstanceState: Bundle?) {
        //状态页配置
        mDatabind.viewmodel = mViewModel
        //事件回调注册
        mDatabind.click = ProxyClick()
        // The toolbar close action pops this fragment off the navigation stack.
        toolbar.initClose(getString(R.string.me_feedback)){
            nav().navigateUp()
        }

        // 反馈类型及图片、详情长度获取
        feedbackPage()

        // Updates the character counter on every edit, e.g. 12 characters show "12/500" and
        // cleared text shows "0/500".
        CustomBindAdapter.afterTextChanged(mEtInputFeedback) {
            mTvInpuTxtNum.text = if (it.isNotEmpty()) "${it.length}/500" else "0/500"
        }

        //图片
        //设置样式
        val manager = FullyGridLayoutManager(context, 4, GridLayoutManager.VERTICAL, false)
        // Four-column grid with 8 dp spacing; the picker below also uses four columns and a limit
        // of four items.
        mRecyclerView.layoutManager = manager
        mRecyclerView.addItemDecoration(GridSpacingItemDecoration(4, ScreenUtils.dip2px(context, 8f), false))
        mAdapter = GridImageAdapter(context, onAddPicClickListener)
        // Caps the grid at four items, the same limit as maxSelectNum(4) in the picker and the
        // "/4" in the photo counter labels.
        mAdapter!!.setSelectMax(4)
        mRecyclerView.setAdapter(mAdapter)
        // Tapping a thumbnail opens a preview; position indexes adapter.data, so the size check
        // skips a tap on an empty list.
        mAdapter!!.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(v: View, position: Int) {
                val selectList = mAdapter!!.data
                if (selectList.size > 0) {
                    val media = selectList[position]
                    // getMimeType reduces the item's MIME string to a picker type: videos and
                    // audio open their own players, and everything else opens the image preview
                    // with the whole list, so the user can swipe between items and delete from
                    // there.
                    when (PictureMimeType.getMimeType(media.mimeType)) {
                        PictureConfig.TYPE_VIDEO ->                             // 预览视频
                            PictureSelector.create(this@FeedBackFragment)
                                .externalPictureVideo(media.path)

                        PictureConfig.TYPE_AUDIO ->                             // 预览音频
                            PictureSelector.create(this@FeedBackFragment)
                                .externalPictureAudio(media.path)

                        else ->                             //     预览图片 可自定长按保存路径
                            PictureSelector.create(this@FeedBackFragment)
                                .setPictureStyle(mPictureParameterStyle)
                                .isNotPreviewDownload(true)
                                .imageEngine(GlideEngine.createGlideEngine())
                                .openExternalPreview(position, selectList)
                    }
                }
            }
        })
        // Registered only while an activity is attached; the action string must match the one
        // checked in broadcastReceiver and the one used to unregister in onDestroy.
        activity?.let {
            BroadcastManager.getInstance(it).registerReceiver(
                broadcastReceiver,
                "com.luck.picture.lib.action.delete_preview_position"
            )
        }
        // Stores the text of the newly checked button, which may be a label that feedbackPage set
        // from the server.
        rg_status.setOnCheckedChangeListener(object : MyRadioGroup.OnCheckedChangeListener{
            override fun onCheckedChanged(group: MyRadioGroup?, checkedId: Int) {
                feedBackText = group?.findViewById<RadioButton>(checkedId)?.text.toString()
            }
        })
    }

    /**
     * 意见反馈
     */
    private fun feedback(type: String, detail: String, images: String){
        // Posts the type, detail and images as form fields with the cached access token in a
        // header; the response is parsed into OkBaseResponse through the Gson serializer.
        OkHttpUtils.post()//
            .url("https://app.service.example:6902/app/app/feedback")//
            .addParams("type", type)//
            .addParams("detail", detail)//
            .addParams("images", images)//
            .addHeader("accessToken", CacheUtil.accessToken)
            .build()//
            .execute(object : GenericsCallback<OkBaseResponse>(GsonGenericsSerializator()) {
                override fun onResponse(response : OkBaseResponse?, id: Int) {
                    // Success needs both the success flag and non-null data; the data is shown as
                    // a toast and the fragment closes. Any other answer shows the server's error
                    // message and keeps the form open.
                    if (response != null && response.success && response.data != null){
                        showNormalToast(response.data.toString())
                        nav().navigateUp()
                    }else{
                        showNormalToast(response?.errorMessage.toString())
                    }
                }

                // Network or parsing failures show the exception message, and the form stays open.
                override fun onError(call: Call, e: Exception, id: Int) {
                    showNormalToast(e.message.toString())
                }
            })
    }

    /**
     * 反馈类型页面及图片、详情长度获取
     */
    private fun feedbackPage(){
        // Asks the server for the feedback types and the limits; only the access token header is
        // sent.
        OkHttpUtils.post()//
            .url("https://app.service.example:6902/app/app/feedbackPage")//
            .addHeader("accessToken", CacheUtil.accessToken)
            .build()//
            .execute(object : GenericsCallback<FeedbackPageResponse>(GsonGenericsSerializator()) {
                override fun onResponse(response : FeedbackPageResponse?, id: Int) {
                    LogUtils.e(response.toString())
                    // Only a successful response changes the screen; otherwise the server's error
                    // message is shown as a toast.
                    if (response!!.success){
                        // Nothing is updated if the view is destroyed before the response
                        // arrives.
                        val root = view ?: return
                        // The three radio buttons are relabelled only when the server sends at
                        // least three types, e.g. four types fill the buttons with the first
                        // three; with two or fewer, the layout's labels stay.
                        if (response.data.types.size > 2){
                            root.findViewById<RadioButton>(R.id.mRb1).text = response.data.types[0]
                            root.findViewById<RadioButton>(R.id.mRb2).text = response.data.types[1]
                            root.findViewById<RadioButton>(R.id.mRb3).text = response.data.types[2]
                        }
                        // Resets both counters to the server's limits, e.g. detailLength 300 and
                        // imageMaxCount 4 give "0/300" and "上传图片（0/4)".
                        root.findViewById<TextView>(R.id.mTvInpuTxtNum).text = "0/${response.data.detailLength}"
                        root.findViewById<TextView>(R.id.mTvPhotoNum).text = "上传图片（0/${response.data.imageMaxCount})"
                    }else{
                        showNormalToast(response.errorMessage.toString())
                    }
                }

                // Failures are ignored here, so the radio buttons and counters keep their layout
                // values.
                override fun onError(call: Call, e: Exception, id: Int) {

                }
            })
    }

    /**
     * Set as the binding's click object in initView; the layout calls btnCommit from the submit
     * button.
     */
    inner class ProxyClick {
        fun btnCommit() {
            // Trimming makes input made only of spaces count as empty, e.g. "   " becomes "" and
            // the warning toast is shown.
            val content = mEtInputFeedback.text?.trim().toString()
            if (content.isEmpty()){
                showNormalToast("请输入反馈内容")
                return
            }
            // Sends the selected type label (empty if none was checked), the trimmed text and the
            // value of ColorUtil.randomImage() as the images field.
            feedback(feedBackText, content, ColorUtil.randomImage())
        }
    }

    override fun createObserver() {

    }

    /**
     * Null until initView creates it; the non-null assertions below depend on that.
     */
    private var mAdapter: GridImageAdapter? = null
    /**
     * Opens the gallery for images, videos and audio with crop and compress turned on.
     * selectionData passes the current grid items so they show as already chosen, and
     * forResult(188) sends the picks to onActivityResult.
     */
    private val onAddPicClickListener = object : GridImageAdapter.onAddPicClickListener {
        override fun onAddPicClick() {

            //全局相册监听
            PictureSelector.create(this@FeedBackFragment)
                .openGallery(PictureMimeType.ofAll())
                .imageEngine(GlideEngine.createGlideEngine())
                .setPictureStyle(mPictureParameterStyle)
                .isWeChatStyle(false)
                .isUseCustomCamera(false)
                .setLanguage(-1)
                .isWithVideoImage(true)
                .maxSelectNum(4)
                .maxVideoSelectNum(1)
                .imageSpanCount(4)
                .isReturnEmpty(false)
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .isOriginalImageControl(false)
                .selectionMode(PictureConfig.MULTIPLE)
                .isPreviewImage(true)
                .isPreviewVideo(true)
                .isEnablePreviewAudio(true)
                .isCamera(true)
                .isZoomAnim(true)
                .isEnableCrop(true)
                .isCompress(true)
                .compressQuality(80)
                .synOrAsy(true)
                .isGif(true)
                .freeStyleCropEnabled(true)
                .showCropFrame(true)
                .showCropGrid(true)
                .isOpenClickSound(true)
                .selectionData(mAdapter!!.data)
                .isPreviewEggs(false).cutOutQuality(90).minimumCompressSize(100).forResult(188)
        }
    }


    //图片、视频选择参数
    private var mPictureParameterStyle: PictureParameterStyle? = null
    /**
     * Filled in together with mPictureParameterStyle by getWhiteStyle; both stay null until that
     * method runs.
     */
    private var mCropParameterStyle: PictureCropParameterStyle? = null
    /**
     * Gets deletions made inside the external preview and removes the same position from the grid.
     */
    private val broadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            // Broadcasts with no action are ignored before the action is compared.
            if (TextUtils.isEmpty(action)){
                return
            }
            if ("com.luck.picture.lib.action.delete_preview_position" == action) {
                val extras = intent.extras
                if (extras != null) {
                    // getInt gives 0 when the extra is missing, so a broadcast without "position"
                    // removes the first item.
                    val position = extras.getInt("position")
                    ToastUtils.s(context, "delete image index:${position}")


                    // Removing the item and then calling notifyItemRemoved lets the grid animate
                    // just that cell instead of redrawing everything.
                    mAdapter!!.remove(position)
                    mAdapter!!.notifyItemRemoved(position)
                    // Recounts from the adapter, e.g. three items with one deleted gives
                    // "上传图片（2/4)".
                    mTvPhotoNum.text = "上传图片（${mAdapter!!.data.size}/4)"
                }
            }
        }
    }

    /**
     * 图片、视频选择回调
     */
    private class MyResultCallback(adapter: GridImageAdapter) : OnResultCallbackListener<LocalMedia> {
        /**
         * A weak reference, so this callback does not keep the adapter alive after the screen goes
         * away.
         */
        private val mAdapterWeakReference: WeakReference<GridImageAdapter> = WeakReference<GridImageAdapter>(adapter)
        /**
         * Replaces the grid contents only when the adapter still exists and the result has items;
         * an empty result leaves the current list as it is.
         */
        override fun onResult(result: List<LocalMedia>) {
            for (media in result) {
            }
            if (mAdapterWeakReference.get() != null && result.isNotEmpty()) {
                val adapter = mAdapterWeakReference.get()
                adapter!!.setList(result)
                adapter.notifyDataSetChanged()
            }
        }

        /**
         * Cancelling only writes a log line; the grid is not changed.
         */
        override fun onCancel() {
            Log.i("onCancel", "PictureSelector Cancel")
        }

    }

    /**
     * Returns false for every back press.
     */
    override fun onBackPressed(): Boolean = false

    /**
     * Unregisters with the same action string used in initView; the context check skips this step
     * when the fragment is already detached.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (broadcastReceiver != null && context != null) {
            BroadcastManager.getInstance(context).unregisterReceiver(
                broadcastReceiver,
                "com.luck.picture.lib.action.delete_preview_position"
            )
        }

    }

    /**
     * 删除缓存
     */
    private fun clearCache() {
        // Without a context, neither the cache lookup nor the permission request can run, so the
        // method returns early.
        if (context == null) {
            return
        }
        //需要SDCard 权限
        if (PermissionChecker.checkSelfPermission(
                context,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        ) {
            PictureCacheManager.deleteAllCacheDirFile(context, object : OnCallbackListener<String?> {
                override fun onCall(data: String?) {
                    PictureMediaScannerConnection(context, data)
                    Log.i("clearCache", "刷新图库:$data")
                }
            })
        } else {
            PermissionChecker.requestPermissions(
                activity, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 1
            )
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Runs once for each grant result: a granted one deletes only the image cache (ofImage),
        // and a denied one shows the permission toast.
        if (requestCode == 1) {
            for (grantResult in grantResults) {
                if (grantResult == PackageManager.PERMISSION_GRANTED) {
                    PictureCacheManager.deleteCacheDirFile(context,
                        PictureMimeType.ofImage(),
                        object : OnCallbackListener<String?> {
                            override fun onCall(data: String?) {
                                PictureMediaScannerConnection(context, data)
                                Log.i("onRequestPermissionsResult", "刷新图库:$data")
                            }
                        })
                } else {
                    Toast.makeText(
                        context,
                        getString(R.string.picture_jurisdiction),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored, so the grid keeps its current items.
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                // 188 is the request code passed to forResult in onAddPicClickListener.
                188 -> {
                    val selectList = PictureSelector.obtainMultipleResult(data)

                    for (media in selectList) {
                    }
                    // The returned list replaces the grid's whole contents, and the counter shows
                    // its size, e.g. three picks give "上传图片（3/4)".
                    mAdapter!!.setList(selectList)
                    mAdapter!!.notifyDataSetChanged()
                    mTvPhotoNum.text = "上传图片（${selectList.size}/4)"
                }
            }
        }
    }

    /**
     * Builds the white preview and picker style and the matching crop style; requireContext throws
     * if the fragment is not attached when this runs.
     */
    private fun getWhiteStyle() {
        // 白色主题
        mPictureParameterStyle = PictureParameterStyle()
        mPictureParameterStyle!!.let {
            it.isChangeStatusBarFontColor = true
            it.isOpenCompletedNumStyle = false
            it.isOpenCheckNumStyle = false
            it.pictureStatusBarColor = Color.parseColor("#FFFFFF")
            it.pictureTitleBarBackgroundColor = Color.parseColor("#FFFFFF")
            it.pictureTitleUpResId = R.drawable.picture_icon_orange_arrow_up
            it.pictureTitleDownResId = R.drawable.picture_icon_orange_arrow_down
            it.pictureFolderCheckedDotStyle = R.drawable.picture_orange_oval
            it.pictureLeftBackIcon = R.drawable.picture_icon_back_arrow
            it.pictureTitleTextColor = ContextCompat.getColor(requireContext(), R.color.black)
            it.pictureCancelTextColor = ContextCompat.getColor(requireContext(), R.color.black)
            it.pictureCheckedStyle = R.drawable.picture_checkbox_selector
            it.pictureBottomBgColor =
                ContextCompat.getColor(requireContext(), R.color.picture_color_fa)
            it.pictureCheckNumBgStyle = R.drawable.picture_num_oval
            it.picturePreviewTextColor =
                ContextCompat.getColor(requireContext(), R.color.picture_color_fa632d)
            it.pictureUnPreviewTextColor =
                ContextCompat.getColor(requireContext(), R.color.picture_color_9b)
            it.pictureCompleteTextColor =
                ContextCompat.getColor(requireContext(), R.color.picture_color_fa632d)
            it.pictureUnCompleteTextColor =
                ContextCompat.getColor(requireContext(), R.color.picture_color_9b)
            it.picturePreviewBottomBgColor =
                ContextCompat.getColor(requireContext(), R.color.picture_color_white)
            it.pictureOriginalControlStyle = R.drawable.picture_original_checkbox
            it.pictureOriginalFontColor =
                ContextCompat.getColor(requireContext(), R.color.app_color_53575e)
            it.pictureExternalPreviewDeleteStyle = R.drawable.picture_icon_black_delete
            it.pictureExternalPreviewGonePreviewDelete = true
            // The crop style reuses the status bar font-colour flag set just above, so cropping
            // and picking use the same status bar text setting.
            mCropParameterStyle = PictureCropParameterStyle(
                ContextCompat.getColor(requireContext(), R.color.white),
                ContextCompat.getColor(requireContext(), R.color.white),
                ContextCompat.getColor(requireContext(), R.color.black),
                it.isChangeStatusBarFontColor
            )
        }
    }
}
