/*
 * Lets the user submit real-name verification details and then shows the outcome of the review. On
 * lazy load, the fragment asks ConsultEnterViewModel for a status code. The status observer then
 * chooses which panel is visible: the input form (mSVAuthInfo) or the status panel
 * (mLLStatusView). Each of the two ID photos is picked through PictureSelector with its own
 * request code, so onActivityResult knows which image view and flag to fill. Both flags must be
 * set before btnCommit sends the four text fields, and a successful submit re-queries the status.
 */
package com.dalnonor.touhaoxingzuo.ui.fragment.discover

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.dalnonor.library.base.appContext
import com.dalnonor.library.ext.nav
import com.dalnonor.library.ext.parseState
import com.dalnonor.library.ext.view.gone
import com.dalnonor.touhaoxingzuo.R
import com.dalnonor.touhaoxingzuo.app.base.BaseFragment
import com.dalnonor.touhaoxingzuo.app.event.MessageEvent
import com.dalnonor.touhaoxingzuo.app.ext.initBlackClose
import com.dalnonor.touhaoxingzuo.app.ext.visible
import com.dalnonor.touhaoxingzuo.app.weight.picture.FullyGridLayoutManager
import com.dalnonor.touhaoxingzuo.app.weight.picture.GlideEngine
import com.dalnonor.touhaoxingzuo.app.weight.picture.GridImageAdapter
import com.dalnonor.touhaoxingzuo.databinding.FragmentAuthNameBinding
import com.dalnonor.touhaoxingzuo.viewmodel.request.ConsultEnterViewModel
import com.dalnonor.touhaoxingzuo.viewmodel.state.HePanViewModel
import kotlinx.android.synthetic.main.fragment_auth_name.*
import org.greenrobot.eventbus.EventBus

class AuthNameFragment : BaseFragment<HePanViewModel, FragmentAuthNameBinding>() {

    /**
     * Click handlers bound to the layout through mDatabind.click in initView.
     */
    inner class ProxyClick {
        //提交实名认证信息
        fun btnCommit() {
            // Each field is trimmed before the emptiness checks, so input made only of spaces
            // counts as empty.
            val realName = mEtName.text?.trim().toString()
            val phoneNum = mEtPhone.text?.trim().toString()
            val idCard = mEtID.text?.trim().toString()
            val bankCard = mEtBankCard.text?.trim().toString()
            // Checks run in order and only the first failure is shown. For example, with no front
            // ID photo and an empty name, only the front-photo toast appears. realInfo receives
            // only the four text values, not the picked images.
            when {
                id1Flag.isEmpty() -> showNormalToast("请上传身份证头像面")
                id2Flag.isEmpty() -> showNormalToast("请上传身份证国徽面")
                realName.isEmpty() -> showNormalToast("请输入姓名")
                phoneNum.isEmpty() -> showNormalToast("请输入手机号码")
                idCard.isEmpty() -> showNormalToast("请输入本人身份证号")
                bankCard.isEmpty() -> showNormalToast("请输入收款银行卡号")
                else -> consultEnterViewModel.realInfo(realName,phoneNum,idCard,bankCard);
            }
        }

        /**
         * Opens the picker with request code 101, whose result onActivityResult routes to mIvID1.
         */
        fun btnID1() {
            updatePhone(ID_VIEW1)
        }
        fun btnID2() {
            updatePhone(ID_VIEW2)
        }
        /**
         * Switches from the status panel back to the input form, so the user can submit again
         * after a rejection.
         */
        fun btnReCommit(){
            mLLStatusView.gone()
            mSVAuthInfo.visible()
        }
    }


    /**
     * Source of all three LiveData results observed in createObserver.
     */
    private val consultEnterViewModel: ConsultEnterViewModel by viewModels()

    private var isBack = false
    /**
     * Compressed path of the most recently picked photo, overwritten by each pick regardless of
     * side.
     */
    private var imgPath:String?=null

    /**
     * Request codes passed to forResult and matched again in onActivityResult. The two must
     * differ, or both picks would land in the same branch.
     */
    private var ID_VIEW1 = 101 // 身份证头像面
    private var ID_VIEW2 = 102 // 身份证国徽面

    /**
     * Set to the request code as text ("101" or "102") once a photo is picked for that side.
     * btnCommit only checks that they are non-empty.
     */
    private var id1Flag = ""
    private var id2Flag = ""


    /**
     * Its data list is handed to the picker as selectionData in updatePhone, so it must be created
     * in initView before any picker opens.
     */
    private var mAdapter: GridImageAdapter? = null

    /**
     * Posts an update event whenever the user backs out of this page, so subscribers can refresh
     * their consult-enter info.
     */
    override fun onBackPressed(): Boolean {
        EventBus.getDefault().post(MessageEvent("update_consult_enter_info"))
        return false
    }

    override fun layoutId(): Int = R.layout.fragment_auth_name

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.click = ProxyClick()

        view!!.findViewById<Toolbar>(R.id.toolbar).initBlackClose("") {
            nav().navigateUp()
        }
        view!!.findViewById<TextView>(R.id.mTvCommTitle).text = "实名认证"
        // 创建一个 GridLayoutManager 对象，设置列数为1
        val layoutManager = FullyGridLayoutManager(context, 1, GridLayoutManager.VERTICAL, false)
        // 将 RecyclerView 和 GridLayoutManager 关联起来
        mInfoRecyclerView.layoutManager = layoutManager
        mAdapter = GridImageAdapter(context, null)
        // Limits the adapter to one image, matching maxSelectNum(1) in the picker.
        mAdapter!!.selectMax = 1
        mInfoRecyclerView.adapter = mAdapter
    }

    /**
     * Only the status is fetched here; what the page shows waits for mConsultStatusResult.
     */
    override fun lazyLoadData() {
        // 查询认证审核状态
        consultEnterViewModel.consultStatus()
    }

    override fun createObserver() {
        // On success the status is queried again, so the page follows the new review state. On
        // failure the error is shown and the form stays visible for another try.
        consultEnterViewModel.mRealInfoResult.observe(viewLifecycleOwner, Observer { resultState ->
            parseState(resultState, {
                // 提交认证信息成功之后，重新刷新认证状态
                consultEnterViewModel.consultStatus()
            }, {
                showNormalToast(it.errorMsg)
                mSVAuthInfo.visible()
                mLLStatusView.gone()
            })
        })

        // 认证信息
        consultEnterViewModel.mGetRealInfoResult.observe(viewLifecycleOwner, Observer { resultState ->
            parseState(resultState, {
                // Hides the resubmit button and fills the second status line with the returned
                // name and ID number. If fetching the details fails, the form is shown instead.
                mTvReCommit.gone()
                mTvStatusTxt3.visible()
                mTvStatusTxt.text = "实名认证已完成"
                mTvStatusTxt2.text = "真是姓名："+it.realName+"\n身份证号："+it.idCard
            }, {
                mSVAuthInfo.visible()
                mLLStatusView.gone()
            })
        })

        //认证审核结果
        consultEnterViewModel.mConsultStatusResult.observe(viewLifecycleOwner, Observer { resultState ->
            parseState(resultState, {
                // Maps the status code to a panel: 0 shows the pending panel, -1 and -3 show the
                // rejected panel with a resubmit button, 1 and -2 show the form, and 2 and 3 show
                // the completed panel and fetch details. Any other code leaves the views
                // unchanged.
                when(it){
                    0 -> {
                        // 审核中的状态
                        mSVAuthInfo!!.gone()
                        mLLStatusView.visible()
                        mIvStatusIcon.visible()

                        mIvStatusIcon.setImageResource(R.drawable.consult_status_icon1)
                        mTvStatusTxt!!.text = "实名认证信息正在审核…"
                        mTvStatusTxt2!!.gone()
                        mTvStatusTxt3!!.gone()
                        mTvReCommit!!.gone()
                    }
                    -1, -3 -> {
                        // 审核拒绝的状态
                        mSVAuthInfo!!.gone()
                        mLLStatusView.visible()
                        mIvStatusIcon.visible()

                        mIvStatusIcon.setImageResource(R.drawable.consult_status_icon2)
                        mTvStatusTxt!!.text = "实名认证失败…"
                        mTvStatusTxt2.visible()
                        mTvStatusTxt2.text = "请重新上传实名认证资料"
                        mTvStatusTxt3!!.gone()
                        mTvReCommit.visible()
                    }
                    1, -2 -> {
                        // 显示认证信息填写页面
                        mSVAuthInfo.visible()
                        mLLStatusView!!.gone()
                    }
                    2, 3 -> {
                        // 认证完成，查询认证详情
                        mSVAuthInfo!!.gone()
                        mLLStatusView.visible()
                        mTvStatusTxt.visible()
                        mTvStatusTxt2.visible()
                        mIvStatusIcon.visible()

                        // The completed-state texts are set later by the mGetRealInfoResult
                        // observer. This branch only sets visibility and the icon.
                        consultEnterViewModel.getRealInfo()
                        mIvStatusIcon.setImageResource(R.drawable.consult_status_icon3)

                    }
                }
            })
        })
    }

    /**
     * viewId doubles as the request code. The picker opens for a single image that is cropped and
     * then compressed at quality 80, and the result returns through onActivityResult with the same
     * code.
     */
    private fun updatePhone(viewId: Int) {
        PictureSelector.create(this)
            .openGallery(PictureMimeType.ofImage())
            .imageEngine(GlideEngine.createGlideEngine())
            .theme(R.style.picture_white_style)
            .isWeChatStyle(false) // 是否开启微信图片选择风格
            .isUseCustomCamera(false) // 是否使用自定义相机
            .setLanguage(-1) // 设置语言
            .isWithVideoImage(false) // 图片和视频是否可以同选
            .circleDimmedLayer(false) // 是否显示圆形裁剪
            .maxSelectNum(1)
            .maxVideoSelectNum(1)
            .imageSpanCount(4) // 每行多少张图片
            .isReturnEmpty(false)
            .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED) // 设置相册Activity方向
            .isOriginalImageControl(false) // 是否显示原图控制按钮
            .selectionMode(PictureConfig.SINGLE) // 设置模式
            .isPreviewImage(true) // 是否可预览
            .isCamera(true) // 是否显示拍照按钮
            .isZoomAnim(true) // 图片列表点击、预览缩放动画
            .isEnableCrop(true) // 是否裁剪
            .isCompress(true) // 是否压缩
            .compressQuality(80) // 设置压缩质量，范围0~100
            .synOrAsy(true) // 同步true或异步false 压缩
            .isGif(false) // 是否显示gif图片
            .freeStyleCropEnabled(true)  // 裁剪框是否可拖拽
            .showCropFrame(true) // 是否显示裁剪框
            .showCropGrid(true)  // 是否显示裁剪框网格
            .isOpenClickSound(false) // 拍照是否开启声音，如果设置false代表拍照是没有声音
            .selectionData(mAdapter!!.data)
            .isPreviewEggs(false)  // 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
            .cutOutQuality(90) // 裁剪输出质量
            .minimumCompressSize(100) // 小于100kb的图片不压缩
            .forResult(viewId)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled picks leave the previous image and flag as they were.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                ID_VIEW1 -> {
                    val selectList = PictureSelector.obtainMultipleResult(data)
                    // Only the first entry is read, since the picker allows one selection.
                    // compressPath is used because compression is enabled in updatePhone.
                    imgPath = selectList[0].compressPath.toString()
                    Glide.with(appContext).load(imgPath)
                        .transition(DrawableTransitionOptions.withCrossFade(500))
                        .into(mIvID1)

                    // Marks the front side as picked: id1Flag becomes "101", which lets btnCommit
                    // past its first check.
                    id1Flag = ID_VIEW1.toString()

                }

                ID_VIEW2 -> {
                    val selectList = PictureSelector.obtainMultipleResult(data)
                    imgPath = selectList[0].compressPath.toString()
                    Glide.with(appContext).load(imgPath)
                        .transition(DrawableTransitionOptions.withCrossFade(500))
                        .into(mIvID2)
                    // Marks the back side as picked: id2Flag becomes "102", which satisfies
                    // btnCommit's second check.
                    id2Flag = ID_VIEW2.toString()
                }
            }
        }
    }
}
