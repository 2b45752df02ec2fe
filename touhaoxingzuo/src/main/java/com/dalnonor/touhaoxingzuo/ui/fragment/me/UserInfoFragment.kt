/*
 * Shows and edits the user's profile: avatar, gender, birth time, birthplace, current city,
 * nickname and introduction. initView fills the view model and views from the "UserInfo" argument,
 * and the layout calls the ProxyClick handlers to open the image picker, date picker and address
 * popups. A picked image moves through forResult(188), then onActivityResult, which stores imgPath
 * and calls uploadImg. The mUploadImgResult observer then receives a token and host, uploads
 * through QnUploadHelper and stores the resulting URL in qnImgUrl. saveUserInfo gathers the
 * on-screen values with qnImgUrl and the gender flag for updateInfo, and a successful update
 * result navigates back to the main fragment.
 */
package com.dalnonor.touhaoxingzuo.ui.fragment.me

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.loper7.date_time_picker.dialog.CardDatePickerDialog
import com.luck.picture.lib.PictureMediaScannerConnection
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import com.luck.picture.lib.manager.PictureCacheManager
import com.luck.picture.lib.tools.ScreenUtils
import com.qiniu.android.http.ResponseInfo
import com.dalnonor.library.base.appContext
import com.dalnonor.library.ext.nav
import com.dalnonor.library.ext.navigateAction
import com.dalnonor.library.ext.parseState
import com.dalnonor.touhaoxingzuo.R
import com.dalnonor.touhaoxingzuo.app.appViewModel
import com.dalnonor.touhaoxingzuo.app.base.BaseFragment
import com.dalnonor.touhaoxingzuo.app.ext.initClose
import com.dalnonor.touhaoxingzuo.app.ext.showMessage
import com.dalnonor.touhaoxingzuo.app.network.NetworkApi
import com.dalnonor.touhaoxingzuo.app.network.QnUploadHelper
import com.dalnonor.touhaoxingzuo.app.util.CacheUtil
import com.dalnonor.touhaoxingzuo.app.util.DatetimeUtil
import com.dalnonor.touhaoxingzuo.app.weight.addressview.AddressPickerView
import com.dalnonor.touhaoxingzuo.app.weight.addressview.PopUtils
import com.dalnonor.touhaoxingzuo.app.weight.picture.FullyGridLayoutManager
import com.dalnonor.touhaoxingzuo.app.weight.picture.GlideEngine
import com.dalnonor.touhaoxingzuo.app.weight.picture.GridImageAdapter
import com.dalnonor.touhaoxingzuo.data.model.bean.AppUserInfo
import com.dalnonor.touhaoxingzuo.databinding.FragmentUserInfoBinding
import com.dalnonor.touhaoxingzuo.ui.fragment.live.entity.PreferenceManager
import com.dalnonor.touhaoxingzuo.ui.fragment.live.hxsdk.ConferenceInfo
import com.dalnonor.touhaoxingzuo.viewmodel.request.RequestMeViewModel
import com.dalnonor.touhaoxingzuo.viewmodel.state.UserInfoViewModel

/**
 * BaseFragment supplies mViewModel as a UserInfoViewModel and mDatabind as the binding of the
 * layout named by layoutId.
 */
class UserInfoFragment : BaseFragment<UserInfoViewModel, FragmentUserInfoBinding>() {

    //文件地址
    private var qnImgUrl: String? = null
    /**
     * Compressed local path of the picked image, set in onActivityResult; it is later passed as
     * both the file and the key argument to uploadPic once the upload token arrives.
     */
    private var imgPath: String? = null
    /**
     * initView sets this flag from the profile's gender; after that only switchMale and switchFemale
     * change it. saveUserInfo sends 1 when it is true and 0 when it is false.
     */
    private var isBrewing: Boolean = false //是否是女性
    /**
     * Profile parcelable from the fragment arguments; it supplies the initial avatar and gender,
     * and saveUserInfo falls back to its headUrl.
     */
    private var appUserInfo: AppUserInfo? = null
    /**
     * Scoped to this fragment; it owns the update and upload requests whose LiveData results
     * createObserver watches.
     */
    private val requestMeViewModel : RequestMeViewModel by viewModels()

    //图片适配器
    private var mAdapter: GridImageAdapter? = null

    /**
     * Binding viewmodel and click lets the layout's XML expressions read mViewModel.userInfo and
     * call ProxyClick methods directly.
     */
    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.viewmodel = mViewModel
        mDatabind.click = ProxyClick()

        requireView().findViewById<Toolbar>(R.id.toolbar).apply {
            initClose("个人资料"){
                nav().navigateUp()
            }
        }
        appUserInfo = arguments?.getParcelable("UserInfo")
        if(appUserInfo!=null){
            // Putting the profile into the observable field lets data binding fill the text
            // fields, which saveUserInfo later reads back from the views.
            mViewModel.userInfo.set(appUserInfo)
        }
        // With no headUrl the layout's default avatar stays; otherwise the image is loaded
        // circle-cropped with a 500 ms crossfade.
        if (appUserInfo!!.headUrl != null) {
            Glide.with(appContext).load(appUserInfo!!.headUrl).apply(RequestOptions.bitmapTransform(CircleCrop())).transition(DrawableTransitionOptions.withCrossFade(500)).into(requireView().findViewById<ImageView>(R.id.mIvUserIcon))
        }
        // A gender of 1 shows the female icon; any other value, including a null profile, shows
        // the male icon.
        requireView().findViewById<ImageView>(R.id.mSwitchSex).setImageResource(
            if (appUserInfo?.gender ==1) R.drawable.switch_female else R.drawable.switch_male
        )
        isBrewing = appUserInfo?.gender == 1

        //选择器
        val manager = FullyGridLayoutManager(
            context,
            4,
            RecyclerView.VERTICAL,
            false
        )
        requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.mInfoRecyclerView).layoutManager =
            manager
        requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.mInfoRecyclerView)
            .addItemDecoration(
                GridSpacingItemDecoration(
                    4, ScreenUtils.dip2px(context, 8f),
                    false
                )
            )
        mAdapter = GridImageAdapter(context, null)
        // One slot, in line with maxSelectNum(1) and single selection mode in the picker.
        mAdapter!!.setSelectMax(1)
        requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.mInfoRecyclerView).adapter =
            mAdapter


    }

    /**
     * Nothing is fetched here; all initial data comes from the fragment arguments.
     */
    override fun lazyLoadData() {

    }


    /**
     * Only a successful result with request code 188, the code updatePhone passes to forResult, is
     * handled; because the picker allows a single selection, the first list entry is the chosen
     * image.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            // 188: 图片选择的请求码
            if (requestCode == 188) {
                // The compressed path exists because the picker runs with isCompress(true) and
                // synchronous compression.
                val mMediaList = PictureSelector.obtainMultipleResult(data)
                imgPath = mMediaList[0].compressPath.toString()
                //开始上传图片
                requestMeViewModel.uploadImg("durable")
            };
        }
    }

    //弹出登录框
    private fun showLogout() {
        showMessage("登录超时,请重新登录",
            positiveButtonText = "退出",
            positiveAction = {
                NetworkApi.INSTANCE.cookieJar.clear()
                CacheUtil.run { user = null }
                CacheUtil.run { userID = "" }
                ConferenceInfo.getInstance().setConference(null)
                PreferenceManager.getInstance().setCurrentUserName("")
                //已登录类型
                CacheUtil.run { userType = "" }
                CacheUtil.run { accessToken = "" }
                requestMeViewModel.userInfo.value = null
                nav().navigateAction(R.id.action_to_registerFragment)
            },
            negativeButtonText = "取消")
    }
    /**
     * Both observers are bound to viewLifecycleOwner, so they stop delivering once the view is
     * destroyed.
     */
    override fun createObserver() {
        //更新资料回调
        requestMeViewModel.getUpdateInfoResult.observe(viewLifecycleOwner, Observer { resultState ->
            parseState(resultState, {
                // On a successful update it navigates to the main fragment with isMeTab set to
                // true, presumably to reopen the "me" tab.
                val bundle = Bundle()
                bundle.putBoolean("isMeTab",true)
                nav().navigateAction(
                    R.id.action_mainfragment_to_mainfragment, bundle
                )
            }, {
                // The server's error message is shown as a toast, and the user stays on this
                // screen with the edits intact.
                showNormalToast(it.errorMsg)
            })
        })
        //上传图片
        requestMeViewModel.mUploadImgResult.observe(viewLifecycleOwner, Observer { resultState ->
            parseState(resultState, { uploadImgResponse ->
                val token = uploadImgResponse.token
                val host = uploadImgResponse.host
                QnUploadHelper.uploadPic(
                    imgPath,
                    imgPath,
                    token,
                    object : QnUploadHelper.UploadCallBack {
                        // The URL is kept in qnImgUrl for saveUserInfo and also written into the
                        // shared appViewModel user, so other screens see the new avatar before
                        // saving.
                        override fun success(url: String) {
                            //图片存起来  点击保存的时候使用
                            qnImgUrl = host + url
                            appViewModel.userInfo.value?.headUrl = qnImgUrl!!
                            // The upload callback can arrive after this fragment's view is gone;
                            // in that case only the URL is kept and no image is loaded.
                            val iconView = view?.findViewById<ImageView>(R.id.mIvUserIcon) ?: return
                            Glide.with(appContext).load(qnImgUrl).apply(
                                RequestOptions.bitmapTransform(
                                    CircleCrop()
                                )
                            ).transition(DrawableTransitionOptions.withCrossFade(500))
                                .into(iconView)
                        }

                        // After a failed upload qnImgUrl keeps its previous value, so a save sends
                        // the old or original avatar.
                        override fun fail(key: String, info: ResponseInfo) {
                            showNormalToast("头像上传失败")
                        }
                    }
                )
            }, {
                showNormalToast(it.errorMsg)
            })
        })


    }

    /**
     * The gender flag changes together with the icon, and saveUserInfo reads only the flag.
     */
    fun switchMale() {
        val icon = BitmapFactory.decodeResource(this.resources, R.drawable.switch_male)
        requireView().findViewById<ImageView>(R.id.mSwitchSex).setImageBitmap(icon)
        isBrewing = false
    }

    /**
     * Same drawable that initView shows for gender 1, set here through a decoded bitmap.
     */
    fun switchFemale() {
        val icon = BitmapFactory.decodeResource(this.resources, R.drawable.switch_female)
        requireView().findViewById<ImageView>(R.id.mSwitchSex).setImageBitmap(icon)
        isBrewing = true
    }


    override fun layoutId(): Int = R.layout.fragment_user_info

    //权限申请后删除缓存
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Request code 1 is checked here; the picture cache is cleared once for every granted
        // entry, so two grants clear it twice.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 1) {
            for (i in grantResults) {
                if (i == PackageManager.PERMISSION_GRANTED) {
                    // 删除图片选择、预览、裁剪、压缩缓存数据
                    PictureCacheManager.deleteCacheDirFile(
                        context,
                        PictureMimeType.ofImage()
                    ) { s -> PictureMediaScannerConnection(context, s) }

                }
            }
        }
    }

    /**
     * The class is inner so its handlers can read and write the fragment's fields; the layout
     * reaches it through mDatabind.click.
     */
    inner class ProxyClick {
        //图片选择
        fun updatePhone() {
            // 进入相册
            PictureSelector.create(this@UserInfoFragment)
                .openGallery(PictureMimeType.ofImage()) //全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .imageEngine(GlideEngine.createGlideEngine()) // 外部传入图片加载引擎，必传项
                .theme(R.style.picture_white_style)
                .isWeChatStyle(false) // 是否开启微信图片选择风格
                .isUseCustomCamera(false) // 是否使用自定义相机
                .setLanguage(-1) // 设置语言，默认中文
                .isWithVideoImage(false) // 图片和视频是否可以同选,只在ofAll模式下有效
                .circleDimmedLayer(true) //  开启圆形裁剪
                .maxSelectNum(1)
                .maxVideoSelectNum(1)
                .imageSpanCount(4) // 每行显示个数 int
                .isReturnEmpty(false)
                .setRequestedOrientation(-1)
                .isOriginalImageControl(false) // 是否显示原图复选框
                .selectionMode(1) // 单选
                .isPreviewImage(true)
                .isCamera(true)
                .isZoomAnim(true) // 图片列表点击 缩放效果 默认true
                .isEnableCrop(true) //是否开启裁剪
                .isCompress(true) // 是否压缩
                .compressQuality(80)
                .synOrAsy(true) //同步true或异步false 压缩 默认同步
                .isGif(true)// 是否显示gif图片
                .freeStyleCropEnabled(true) // 裁剪框是否可拖拽
                .showCropFrame(true)
                .showCropGrid(true) // 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .isOpenClickSound(false) // 是否开启点击声音
                .selectionData(mAdapter!!.getData()) // 是否传入已选图片 List<LocalMedia> list
                .isPreviewEggs(false) // 预览图片时是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                .cutOutQuality(90) // 裁剪输出质量 默认100
                .minimumCompressSize(100) // 小于100kb的图片不压缩
                .forResult(188);//结果回调onActivityResult code
        }

        //选择时间
        fun setBirthDay() {
            // 初始化自定义样式的
            CardDatePickerDialog.builder(requireContext())
                .setDisplayType(mutableListOf(0, 1, 2, 3, 4)) // 显示样式
                .setBackGroundModel(2) // 显示效果
                .showBackNow(false) // 是否显示此刻
                .setMaxTime(0L) // 可选（可选择的最大时间）
                .setPickerLayout(R.layout.layout_date_picker_segmentation) // 自定义样式xml
                .setMinTime(0L) //  可选（可选择的最小时间）
                .setDefaultTime(0L) // 默认选择时间
                .setWrapSelectorWheel(false) // 是否循环滚动
                .setThemeColor(Color.parseColor("#FF7FAE")) // 设置主题颜色
                .showDateLabel(true) // 是否显示底部标签文字
                .showFocusDateInfo(true) // 是否显示滚轮上方被选中的时间提示文字
                .setOnChoose("选择") {
                    // The chosen time arrives in milliseconds and is shown as "yyyy-MM-dd HH:mm";
                    // saveUserInfo sends this displayed text, not the raw value.
                    requireView().findViewById<TextView>(R.id.mTvBirTime).text =
                        DatetimeUtil.conversionTime(it, "yyyy-MM-dd HH:mm").toString()
                }
                .setOnCancel("关闭") {}
                .build().show()
        }

        //选择出生地
        fun broAddress() {
            // Each call builds a new bottom popup 540 dp tall, converted to pixels by SizeUtils.
            val pop =
                PopUtils(activity, R.layout.pop_choose_address, R.style.AnimBottom, -1, SizeUtils.dp2px(540f))

            // Closing without confirming leaves the birthplace field unchanged.
            pop.getview().findViewById<ImageView>(R.id.iv_close).setOnClickListener {
                pop.dismiss()
            }

            pop.getview().findViewById<AddressPickerView>(R.id.addressView).setOnAddressListener(object :
                AddressPickerView.OnAddressListener {
                // Only the combined address string is used; province, city, county and town are
                // ignored.
                override fun onSureClick(address: String?, province: String?, city: String?, county: String?, town: String?) {
                    requireView().findViewById<TextView>(R.id.mTvBirAddress).setText(address)
                    pop.dismiss()
                }
            })
            // The popup is anchored to the birthplace field and shown at the bottom of the screen
            // with no offset.
            pop.showAtLocation(requireView().findViewById<TextView>(R.id.mTvBirAddress), Gravity.BOTTOM, 0, 0)
        }

        //现居城市
        fun nowAddress() {
            // Same popup as broAddress, but the result goes into the current-city field.
            val pop =
                PopUtils(activity, R.layout.pop_choose_address, R.style.AnimBottom, -1, SizeUtils.dp2px(540f))

            pop.getview().findViewById<ImageView>(R.id.iv_close).setOnClickListener {
                pop.dismiss()
            }
            pop.getview().findViewById<AddressPickerView>(R.id.addressView).setOnAddressListener(object :
                AddressPickerView.OnAddressListener {
                override fun onSureClick(address: String?, province: String?, city: String?, county: String?, town: String?) {
                    requireView().findViewById<TextView>(R.id.mTvNowCityAddress).setText(address)
                    pop.dismiss()
                }
            })

            pop.showAtLocation(requireView().findViewById<TextView>(R.id.mTvNowCityAddress), Gravity.BOTTOM, 0, 0);
        }

        /**
         * Flips between the two gender states, and each branch updates both the icon and the flag.
         */
        fun switchSex() {
            if (isBrewing) {
                switchMale()
            } else {
                switchFemale()
            }
        }

        fun saveUserInfo() {
            // With no successful upload in this session, the original profile avatar is sent so
            // the save does not clear it.
            if (qnImgUrl == null) {
                qnImgUrl = appUserInfo?.headUrl
            }
            // All values come from the visible views at tap time, trimmed, so edits exist only in
            // the views until this request is sent.
            val mTvBirTime = requireView().findViewById<TextView>(R.id.mTvBirTime).text.toString().trim()
            val mTvBirAddress = requireView().findViewById<TextView>(R.id.mTvBirAddress).text.toString().trim()
            val mTvNowCityAddress = requireView().findViewById<TextView>(R.id.mTvNowCityAddress).text.toString().trim()
            val mTvNickName = requireView().findViewById<EditText>(R.id.mTvNickName).text.toString().trim()
            val mEtIntroduction = requireView().findViewById<EditText>(R.id.mEtIntroduction).text.toString().trim()
            val gender = if (isBrewing) {
                1
            } else {
                0
            }
            // If neither an upload nor the original profile provided an avatar URL, qnImgUrl is
            // still null here and an empty headUrl is sent.
            requestMeViewModel.updateInfo(qnImgUrl ?: "",mTvNickName,gender,mEtIntroduction,mTvBirTime,mTvBirAddress,mTvNowCityAddress)

        }
    }

    override fun onBackPressed(): Boolean = false
}
