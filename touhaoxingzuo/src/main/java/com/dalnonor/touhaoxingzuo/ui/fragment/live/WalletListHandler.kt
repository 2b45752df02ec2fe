/*
 * Takes a wallet options response, loads its options into the fragment's shared walletAdapter and
 * opens a bottom dialog for buying 星光. In the dialog, the typed amount drives a live 星光 preview
 * and whether the recharge button shows. Clicking that button goes through jumpByLogin to the pay
 * list screen with the typed price. Tapping a preset option forwards that option's id and price
 * instead. layerRef carries the dialog's Layer from the binder to the item click listener set
 * afterwards, so both paths dismiss the same dialog.
 */
package com.dalnonor.touhaoxingzuo.ui.fragment.live

import android.view.Gravity
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.GridLayoutManager
import android.widget.Button
import android.widget.TextView
import com.blankj.utilcode.util.ConvertUtils
import com.selrora.one_constellation.R as OneConstellationR
import com.dalnonor.library.base.appContext
import com.dalnonor.library.ext.nav
import com.dalnonor.library.ext.navigateAction
import com.dalnonor.touhaoxingzuo.R
import com.dalnonor.touhaoxingzuo.app.ext.gone
import com.dalnonor.touhaoxingzuo.app.ext.hideSoftKeyboard
import com.dalnonor.touhaoxingzuo.app.ext.invisible
import com.dalnonor.touhaoxingzuo.app.ext.jumpByLogin
import com.dalnonor.touhaoxingzuo.app.ext.visible
import com.dalnonor.touhaoxingzuo.app.util.Arith
import com.dalnonor.touhaoxingzuo.app.util.CacheUtil
import com.dalnonor.touhaoxingzuo.app.util.Utils
import com.dalnonor.touhaoxingzuo.app.weight.recycleview.SpaceItemDecoration
import com.dalnonor.touhaoxingzuo.data.bindadapter.CustomBindAdapter
import com.dalnonor.touhaoxingzuo.data.model.bean.WalletListResponse
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import kotlin.jvm.internal.Ref
import per.goweii.anylayer.AnyLayer
import per.goweii.anylayer.Layer

/**
 * As a function type, an instance is called directly with the response, and each call builds and
 * shows a new dialog.
 */
class WalletListHandler(owner: WalletListObserver, layerRef: Ref.ObjectRef<Layer?>) :
    (WalletListResponse) -> Unit {
    private val owner: WalletListObserver = owner
    private val layerRef: Ref.ObjectRef<Layer?> = layerRef
    override fun invoke(data: WalletListResponse) {
        val fragment = owner.fragment
        // The options are set before the dialog exists, so the list is already filled when the
        // adapter is attached in the binder.
        fragment.walletAdapter.setList(data.options)
        AnyLayer.dialog(fragment.requireContext())
            .contentView(R.layout.live_recharge_dialog)
            .gravity(Gravity.BOTTOM)
            .backgroundDimAmount(0.4f)
            // swipe down to dismiss
            .swipeDismiss(8)
            .bindData(object : Layer.DataBinder {
                override fun bindData(layer: Layer) {
                    // Kept in layerRef so the adapter's item click listener, which is set outside
                    // this binder, can dismiss this dialog.
                    layerRef.element = layer
                    val rechargeList = layer.getView<SwipeRecyclerView>(R.id.mRvRechargeList)
                    val goRecharge = layer.getView<Button>(R.id.goRecharge)
                    val starNumInput = layer.getView<AppCompatEditText>(OneConstellationR.id.mEtInputStarNum)
                    val amountView = layer.getView<TextView>(R.id.mTvAmount)
                    val showTxtView = layer.getView<TextView>(OneConstellationR.id.mTvShowTxt)
                    val consultInfoView = layer.getView<TextView>(R.id.mTvConsultInfo)
                    // The balance is shown with the 星光 suffix, so an amount of 120 reads "120星光".
                    amountView?.setText("${data.amount}" + "星光")
                    // Presets are laid out three per row.
                    val layoutManager = GridLayoutManager(appContext, 3)
                    rechargeList?.setLayoutManager(layoutManager)
                    // Each bind adds another 5dp spacing decoration to the list.
                    rechargeList?.addItemDecoration(
                        SpaceItemDecoration(
                            ConvertUtils.dp2px(5f),
                            ConvertUtils.dp2px(5f)
                        )
                    )
                    // The fragment's adapter is reused rather than a new one, so the item click
                    // listener set after show() reaches these same rows.
                    rechargeList?.adapter = fragment.walletAdapter
                    consultInfoView?.setText(fragment.mStatNo.toString())
                    if (starNumInput != null) {
                        // The callback runs on each text change with the current text, so the
                        // preview and button always follow the latest input, including when the
                        // field is cleared.
                        CustomBindAdapter.afterTextChanged(starNumInput) {
                            if (it.isNotEmpty()) {
                                showTxtView.visible()
                                // One typed unit is shown as ten 星光, so typing 5 shows (50星光).
                                var starNum = Arith.mul(it.toDouble(), 10.0)
                                showTxtView?.setText(
                                    "(" + Utils.doubleTrans(starNum) + "星光)"
                                )
                                goRecharge.visible()
                            } else {
                                showTxtView.gone()
                                // invisible keeps the button's space in the layout, while the hint
                                // uses gone and gives up its space.
                                goRecharge.invisible()
                            }
                        }
                    }
                    // The price comes from the typed text, trimmed and suffixed, so typing "30"
                    // sends payPrice "30元" with the option id read from CacheUtil rather than from
                    // a preset.
                    goRecharge?.setOnClickListener {
                        // Only the navigation waits on jumpByLogin; the keyboard hide and dismiss
                        // below run either way.
                        jumpByLogin(fragment.nav()) { navIt ->
                            val bundleOf = bundleOf(
                                "mOptionId" to CacheUtil.getOptionId(),
                                "payPrice" to "${starNumInput?.text}".trim() + "元",
                                "isStat" to true,
                                "isLiveOpen" to true
                            )
                            navIt.navigateAction(
                                R.id.action_to_payListFragment,
                                bundleOf
                            )
                        }
                        // The keyboard is hidden while the fragment's activity is still at hand,
                        // then the dialog is closed.
                        hideSoftKeyboard(fragment.activity)
                        layer.dismiss()
                    }
                }
            })
            .show()
        // Set after show(); tapping a preset dismisses the dialog and passes that option's own id
        // and price instead of the typed amount.
        fragment.walletAdapter.setOnItemClickListener { _, _, position ->
            layerRef.element?.dismiss()
            jumpByLogin(fragment.nav()) { navIt ->
                val bundleOf = bundleOf(
                    "mOptionId" to data.options[position].optionId.toString(),
                    "payPrice" to data.options[position].price,
                    "isStat" to true,
                    "isLiveOpen" to true
                )
                navIt.navigateAction(
                    R.id.action_to_payListFragment,
                    bundleOf
                )
            }
        }
    }
}
