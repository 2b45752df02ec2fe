/*
 * Star bill screen with two swipeable tabs, for recharge records and consumption records, held in
 * a ViewPager2 that is linked to a MagicIndicator tab strip. initView wires the toolbar back arrow
 * to navigateUp and gives the pager its fragment list. It then binds the indicator to that same
 * pager together with the title list.
 */
package com.dalnonor.touhaoxingzuo.ui.fragment.me

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.dalnonor.library.ext.nav
import com.dalnonor.touhaoxingzuo.R
import com.dalnonor.touhaoxingzuo.app.base.BaseFragment
import com.dalnonor.touhaoxingzuo.app.ext.bindViewPager2
import com.dalnonor.touhaoxingzuo.app.ext.initClose
import com.dalnonor.touhaoxingzuo.app.ext.init
import com.dalnonor.touhaoxingzuo.databinding.FragmentStarbillBinding
import com.dalnonor.touhaoxingzuo.viewmodel.request.RequestStarBillViewModel
import net.lucode.hackware.magicindicator.MagicIndicator

class StarBillFragment : BaseFragment<RequestStarBillViewModel, FragmentStarbillBinding>() {

    /** ViewPager 标题 */
    var titleData: ArrayList<String> = arrayListOf("充值记录", "消费记录")


    /** 创建viewpage 集合 */
    private var fragments = ArrayList<Fragment>().apply {
        // Both pages are RechargeRecordFragment instances. Page order must match titleData, so
        // index 0 pairs with 充值记录 and index 1 with 消费记录.
        add(RechargeRecordFragment())
        add(RechargeRecordFragment())
    }

    override fun layoutId(): Int = R.layout.fragment_starbill

    override fun initView(savedInstanceState: Bundle?) {
        requireView().findViewById<Toolbar>(R.id.toolbar).initClose("") {
            nav().navigateUp()
        }

        requireView().findViewById<ViewPager2>(R.id.collect_view_pager).init(this, fragments)
        // Looks the pager up again by the same id, so the indicator and the init call act on one
        // ViewPager2.
        requireView().findViewById<MagicIndicator>(R.id.collect_magic_indicator).bindViewPager2(
            requireView().findViewById<ViewPager2>(
                R.id.collect_view_pager
            ), titleData, "0"
        )
    }

    override fun onBackPressed(): Boolean {
        return false
    }

}
