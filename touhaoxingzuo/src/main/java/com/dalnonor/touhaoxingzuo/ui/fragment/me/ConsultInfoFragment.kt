/*
 * Lets the user edit two sets of consultant labels, WellIn items and Tag items, and save the
 * chosen ones. lazyLoadData asks requestTagViewModel for both lists. The mTagResult observer in
 * createObserver then counts the preselected entries and fills two four-column grids. ProxyClick
 * opens a dialog that stores the typed text in wellInText or tagText before the add request is
 * sent. The add observer reads that field to build a removable chip, and the delete observer
 * removes the chip recorded by the delete tap. Per-set counters and text lists are shared by all
 * handlers, and goSaveTag sends the text lists joined by commas.
 */
package com.dalnonor.touhaoxingzuo.ui.fragment.me

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.textfield.TextInputEditText
import com.blankj.utilcode.util.KeyboardUtils
import com.mhy.http.okhttp.OkHttpUtils
import com.mhy.http.okhttp.callback.GenericsCallback
import com.dalnonor.library.base.appContext
import com.dalnonor.library.ext.nav
import com.dalnonor.library.ext.parseState
import com.dalnonor.touhaoxingzuo.app.base.BaseFragment
import com.dalnonor.touhaoxingzuo.app.event.MessageEvent
import com.dalnonor.touhaoxingzuo.app.ext.init
import com.dalnonor.touhaoxingzuo.app.ext.initClose
import com.dalnonor.touhaoxingzuo.app.util.CacheUtil
import com.dalnonor.touhaoxingzuo.data.callback.GsonGenericsSerializator
import com.dalnonor.touhaoxingzuo.data.model.okhttp.OkTagResponse
import com.dalnonor.touhaoxingzuo.data.model.okhttp.Tag
import com.dalnonor.touhaoxingzuo.data.model.okhttp.WellIn
import com.dalnonor.touhaoxingzuo.databinding.FragmentConsultInfoBinding
import com.dalnonor.touhaoxingzuo.R
import com.dalnonor.touhaoxingzuo.ui.adapter.ConsultTagAdapter
import com.dalnonor.touhaoxingzuo.ui.adapter.TagAdapter
import com.dalnonor.touhaoxingzuo.viewmodel.request.ConsultTagViewModel
import com.dalnonor.touhaoxingzuo.viewmodel.state.ConsultInfoViewModel

import kotlinx.android.synthetic.main.fragment_consult_info.*

import okhttp3.Call

import org.greenrobot.eventbus.EventBus

import per.goweii.anylayer.AnyLayer

class ConsultInfoFragment : BaseFragment<ConsultInfoViewModel, FragmentConsultInfoBinding>() {

    override fun layoutId(): Int = R.layout.fragment_consult_info

    /**
     * Counts the custom WellIn chips added on this screen. It rises in the add observer and falls
     * in the delete observer, and addWellIns refuses to add more once it reaches 3.
     */
    var wellInAddCount = 0
    /**
     * Counts the selected WellIn entries across both the grid and the custom chips. Every handler
     * changes it together with wellInTextList, so it should match that list's size, and every
     * selection path caps it at 3.
     */
    var wellInSelectCount = 0
    /**
     * These are the Tag counterparts of the two WellIn counters above, kept by the same rules.
     */
    var tagAddCount = 0
    var tagSelectCount = 0

    //想要删除的wellin或者tag
    var deleteWell: View? = null
    var deleteTag: View? = null
    var deleteWellText = ""
    var deleteTagText = ""
    // 是否需要删除一条已经选中的标签
    var isNeedDeletWellInSelectCount = false
    var isNeedDeletTagSelectCount = false

    override fun onBackPressed() = false

    /** 全部显示的标签列表 */
    private val mTagAllAdapter: TagAdapter by lazy { TagAdapter(arrayListOf()) }

    /** 全部显示的性感标签 */
    private val mConsultTagAdapter: ConsultTagAdapter by lazy { ConsultTagAdapter(arrayListOf()) }

    /** 专门用来自定义获取数据的viewmodel */
    private val requestTagViewModel : ConsultTagViewModel by viewModels()

    /**
     * Binds the state view model and the ProxyClick handlers into the layout, then sets up
     * refresh, both grids, their tap handlers and the toolbar.
     */
    override fun initView(savedInstanceState: Bundle?) {
        //通过Databinding 绑定Click 事件
        mDatabind.viewmodel = mViewModel
        mDatabind.click = ProxyClick()
        //初始化 下拉刷新
        mDatabind.meSwipe.init {
            // Pull-to-refresh only stops the spinner; it does not reload anything.
            mDatabind.meSwipe.isRefreshing = false
        }

        // 性感标签
        mRvTagList1.init(GridLayoutManager(appContext, 4, RecyclerView.VERTICAL, false),
            mConsultTagAdapter, false)
        // The cap is checked before the flip. With 3 selected, tapping an unselected item shows a
        // toast and changes nothing. Tapping a selected item still passes, because its isSelect is
        // 1, and deselects it.
        mConsultTagAdapter.setOnItemClickListener { adapter, view, position ->
            val item = mConsultTagAdapter.data[position] as WellIn
            if (wellInSelectCount >= 3 && item.isSelect == 0) {
                Toast.makeText(appContext,"最多选择3个",Toast.LENGTH_SHORT).show()
                return@setOnItemClickListener
            }
            // isSelect works as a 0/1 flag. After the flip, the counter and the text list are
            // updated together so the save payload matches what is shown.
            item.isSelect = if (item.isSelect == 1) 0 else 1
            if (item.isSelect == 1) {
                wellInSelectCount++
                wellInTextList.add(item.tag)
            }else {
                wellInSelectCount--
                wellInTextList.remove(item.tag)
            }
            // Hands the changed item back to the adapter at the same position.
            mConsultTagAdapter.setData(position, item)
        }
        // 标签
        mRvTagList2.init(GridLayoutManager(appContext, 4, RecyclerView.VERTICAL, false),
            mTagAllAdapter, false)
        // Applies the same three-item cap and toggle rules to the Tag grid, with its own counter
        // and list.
        mTagAllAdapter.setOnItemClickListener { adapter, view, position ->
            val item = mTagAllAdapter.data[position] as Tag
            if (tagSelectCount >= 3 && item.isSelect == 0) {
                Toast.makeText(appContext,"最多选择3个",Toast.LENGTH_SHORT).show()
                return@setOnItemClickListener
            }
            item.isSelect = if (item.isSelect == 1) 0 else 1
            if (item.isSelect == 1) {
                tagSelectCount++
                tagTextList.add(item.tag)
            }else {
                tagSelectCount--
                tagTextList.remove(item.tag)
            }

            mTagAllAdapter.setData(position, item)
        }

        //关闭
        toolbar.initClose(""){
            nav().navigateUp()
        }
        this.mTvCommTitle.text="咨询师标签"
    }

    // 之前保存的选中的性感标签和标签的信息
    var wellInTextList = mutableListOf<String>()
    var tagTextList  = mutableListOf<String>()

    // 从接口中获取到的信息，解析后填充到集合中
    override fun lazyLoadData() {
        // Only starts the request; the result is handled by the mTagResult observer.
        requestTagViewModel.getTagList()

    }

    /**
     * Posts with the cached token in an accessToken header and shows a retry toast on failure. The
     * screen's own load goes through requestTagViewModel instead.
     */
    fun getTagList() {

        OkHttpUtils.post().url("https://api.consult.example:6902/user/consultant/consultant/tag/list")
            .addHeader("accessToken", CacheUtil.getAccessToken())
            .build()
            .execute(object : GenericsCallback<OkTagResponse>(GsonGenericsSerializator()) {

                override fun onError(call: Call, e: Exception, id: Int) {
                    Toast.makeText(
                        appContext,
                        "请求失败,请稍后重试!",
                        Toast.LENGTH_SHORT
                    ).show()
                }

                override fun onResponse(responseContent: OkTagResponse, id: Int) {
                }
            })
    }

    /** 这样vm和ui操作就统一在同一块代码里面了*/
    override fun createObserver() {

        // Each entry with isSelect == 1 is counted and its text recorded before the list reaches
        // its adapter, so the cap and the save payload start from the server's state. For example,
        // if two WellIn items arrive selected, wellInSelectCount becomes 2 and the user can pick
        // only one more.
        requestTagViewModel.mTagResult.observe(viewLifecycleOwner) { resultState ->
            parseState(
                resultState,
                {
                    //这里一定是主线程，可以大胆更新UI
                    for(i in 0 until it.wellIn.size) {
                        if (it.wellIn[i].isSelect == 1) {
                            wellInSelectCount++
                            wellInTextList.add(it.wellIn[i].tag)
                        }
                    }
                    mConsultTagAdapter.setList(it.wellIn)

                    for(i in 0 until it.tags.size) {
                        if (it.tags[i].isSelect == 1) {
                            tagSelectCount++
                            tagTextList.add(it.tags[i].tag)
                        }
                    }
                    mTagAllAdapter.setList(it.tags)
                }
            )
        }

        // On success, builds a chip from layout_wellins_add labelled with wellInText, the name
        // stored by addWellIns just before the request. Both outcomes dismiss the loading shown
        // there.
        requestTagViewModel.consultantWellInAdd.observe(viewLifecycleOwner) { resultState ->
            parseState(resultState,
                {
                    dismissLoading()
                    val view = layoutInflater.inflate(R.layout.layout_wellins_add, null)
                    val tv = view.findViewById<TextView>(R.id.tvWellIn)
                    tv.text = wellInText
                    tv.setOnClickListener {
                        // The chip's TextView isSelected flag holds its state. The cap blocks only
                        // selecting, never deselecting.
                        if ( !tv.isSelected && wellInSelectCount >= 3) {
                            Toast.makeText(appContext,"最多选择3个",Toast.LENGTH_SHORT).show()
                        }else{
                            tv.isSelected = !tv.isSelected
                            // Mirrors the selection onto the background view so it draws in the
                            // same state.
                            val bg = view.findViewById<View>(R.id.bg)
                            bg.isSelected = tv.isSelected
                            if (tv.isSelected) {
                                wellInSelectCount++
                                wellInTextList.add(tv.text.toString())
                            } else {
                                wellInSelectCount--
                                wellInTextList.remove(tv.text.toString())
                            }
                        }
                    }
                    // Sends the chip's text to the server. The view stays in place until the
                    // delete observer reports success.
                    view.findViewById<ImageView>(R.id.ivDelete).setOnClickListener {
                        deleteWell = view
                        deleteWellText = tv.text.toString()
                        isNeedDeletWellInSelectCount = tv.isSelected
                        requestTagViewModel.consultantWellInDelete(deleteWellText)
                    }
                    // Appending the chip and raising wellInAddCount here is what addWellIns checks
                    // against its limit of three.
                    mDatabind.layoutAddWellIns.addView(view)
                    wellInAddCount++
                },
                {
                    dismissLoading()
                    showNormalToast(it.errorMsg)
                }
            )
        }

        // On success, removes the remembered chip and lowers the added count. It undoes the
        // selection only if the chip was selected when delete was tapped. On error the chip stays.
        requestTagViewModel.consultantWellInDelete.observe(viewLifecycleOwner){
            parseState(it,
                {
                    mDatabind.layoutAddWellIns.removeView(deleteWell)
                    wellInAddCount--
                    if (isNeedDeletWellInSelectCount) {
                        wellInSelectCount--
                        wellInTextList.remove(deleteWellText)
                    }

                }
                ,
                {
                    showNormalToast(it.errorMsg)
                }
            )
        }

        // Mirrors the WellIn add flow for Tag items, using tagText, layout_tag_add and
        // layoutAddTag.
        requestTagViewModel.consultantTagAdd.observe(viewLifecycleOwner){
            parseState(it,
                {
                    dismissLoading()
                    val view = layoutInflater.inflate(R.layout.layout_tag_add, null)
                    val tv = view.findViewById<TextView>(R.id.tvTag)
                    tv.text = tagText
                    tv.setOnClickListener {
                        if (!tv.isSelected && tagSelectCount >= 3) {
                            Toast.makeText(appContext, "最多选择3个", Toast.LENGTH_SHORT).show()
                        } else {
                            tv.isSelected = !tv.isSelected
                            val bg = view.findViewById<View>(R.id.bg)
                            bg.isSelected = tv.isSelected
                            if (tv.isSelected) {
                                tagSelectCount++
                                tagTextList.add(tv.text.toString())
                            } else {
                                tagSelectCount--
                                tagTextList.remove(tv.text.toString())
                            }
                        }
                    }
                    view.findViewById<ImageView>(R.id.ivDelete).setOnClickListener {
                        deleteTag = view
                        deleteTagText = tv.text.toString()
                        isNeedDeletTagSelectCount = tv.isSelected
                        requestTagViewModel.consultantTagDelete(deleteTagText)
                    }
                    mDatabind.layoutAddTag.addView(view)
                    tagAddCount++

                },
                {
                    dismissLoading()
                    showNormalToast(it.errorMsg)
                }
            )
        }

        // Mirrors the WellIn delete flow, using the deleteTag fields and the Tag counters.
        requestTagViewModel.consultantTagDelete.observe(viewLifecycleOwner){
            parseState(it,
                {
                    mDatabind.layoutAddTag.removeView(deleteTag)
                    tagAddCount--
                    if (isNeedDeletTagSelectCount) {
                        tagSelectCount--
                        tagTextList.remove(deleteTagText)
                    }
                },
                {
                    showNormalToast(it.errorMsg)
                }
            )
        }
        // On success, posts MessageEvent("update_tag") on the default EventBus so subscribers can
        // refresh, then leaves the screen. On error, it dismisses the loading and shows the
        // message.
        requestTagViewModel.consultantTagSet.observe(viewLifecycleOwner){
            parseState(it,
                {
                    EventBus.getDefault().post(MessageEvent("update_tag"))
                    nav().navigateUp()
                },
                {
                    dismissLoading()
                    showNormalToast(it.errorMsg)
                }
            )
        }
    }

    /**
     * Passes the name typed in the dialog to the add observer, which reads it when the reply
     * arrives.
     */
    var wellInText = ""

    var tagText = ""

    //点击
    inner class ProxyClick {

        //添加性感标签
        fun addWellIns() {
            // Compares only the number of added chips, not the selections, against three.
            if (wellInAddCount == 3) {
                Toast.makeText(appContext, "最多添加三个", Toast.LENGTH_SHORT).show()
                return
            }
            // Shows a centered, dimmed dialog and opens the soft keyboard on its input once it is
            // bound.
            AnyLayer.dialog(mActivity)
                .contentView(R.layout.dialog_add_tag)
                .gravity(Gravity.CENTER)
                .backgroundDimDefault()
                .swipeDismiss(8)

                .bindData { layer ->
                    val etInput: TextInputEditText? = layer.getView(R.id.et_content)
                    KeyboardUtils.showSoftInput(etInput!!)
                    val tvCancel: TextView? = layer.getView(R.id.dialog_cancel)
                    tvCancel?.setOnClickListener(
                        View.OnClickListener {
                            layer.dismiss()
                        }
                    )

                    //确定
                    val tvPositive: TextView? = layer.getView(R.id.dialog_submit)

                    tvPositive?.setOnClickListener {
                        // The text is trimmed first, so input made only of whitespace counts as
                        // empty.
                        var name: String? = etInput.text.toString().trim()
                        if (name.isNullOrEmpty()) {
                            Toast.makeText(
                                appContext,
                                "请输入新标签~",
                                Toast.LENGTH_SHORT
                            ).show()
                            return@setOnClickListener
                        } else {
                            // The text is stored before the request so the add observer can label
                            // the chip. The loading shown here is dismissed by that observer.
                            showLoading("请求网络中...")
                            wellInText = name
                            requestTagViewModel.consultantWellInAdd(name)
                            layer.dismiss()
                        }
                    }
                }
                .show()
        }

        //添加标签
        fun addTag() {
            // Has the same limit and dialog flow as addWellIns, but for Tag items, with the name
            // passed through tagText.
            if (tagAddCount == 3) {
                Toast.makeText(appContext, "最多添加三个", Toast.LENGTH_SHORT).show()
                return
            }
            AnyLayer.dialog(mActivity)
                .contentView(R.layout.dialog_add_tag)
                .gravity(Gravity.CENTER)
                .backgroundDimDefault()
                .swipeDismiss(8)

                .bindData { layer ->
                    val etInput: TextInputEditText? = layer.getView(R.id.et_content)
                    KeyboardUtils.showSoftInput(etInput!!)
                    val tvCancel: TextView? = layer.getView(R.id.dialog_cancel)
                    tvCancel?.setOnClickListener(
                        View.OnClickListener {
                            layer.dismiss()
                        }
                    )

                    //确定
                    val tvPositive: TextView? = layer.getView(R.id.dialog_submit)

                    tvPositive?.setOnClickListener {
                        var name: String? = etInput.text.toString().trim()
                        if (name.isNullOrEmpty()) {
                            Toast.makeText(
                                appContext,
                                "请输入新标签~",
                                Toast.LENGTH_SHORT
                            ).show()
                            return@setOnClickListener
                        } else {
                            showLoading("请求网络中...")
                            tagText = name
                            requestTagViewModel.consultantTagAdd(name)
                            layer.dismiss()
                        }
                    }
                }
                .show()
        }

        /*
         *
         * 保存标签
         * */
        fun goSaveTag() {
            // Joins each text list with commas and no trailing comma: ["A","B"] becomes "A,B", and
            // an empty list gives "". Order follows the order in which entries were loaded or
            // selected.
            showLoading("保存中...")
            var wellins = ""
            //取出当前选中的标签，用逗号拼接

            for (i in 0 until wellInTextList.size) {
                wellins += wellInTextList[i]
                if (i < wellInTextList.size - 1) {
                    wellins += ","
                }
            }
            var tags  = ""
            for (i in 0 until tagTextList.size) {
                tags += tagTextList[i]
                if (i < tagTextList.size - 1) {
                    tags += ","
                }
            }
            mConsultTagAdapter
            // Sends both strings; the consultantTagSet observer handles the reply.
            requestTagViewModel.consultantTagSet(wellins, tags)

        }
    }
}
