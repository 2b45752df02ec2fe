/*
 * Tests the Me page's money features end to end against the server: paying an unpaid consult
 * order, paging the consult order list, recharging through the pay choice screen, and claiming and
 * using coupons and invitation codes. The payment result is set through the static
 * WeChatPayUtil.paidForTests. While it is false a pay tap ends in the failure toast, and it is
 * reset after every test. The helpers look up views inside the fragment on top of the navigation
 * stack, not the whole window. tapRow finds a row by climbing from a matching TextView up to the
 * RecyclerView's direct child.
 */
package com.dalnonor.touhaoxingzuo.me

import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.dalnonor.touhaoxingzuo.R
import com.dalnonor.touhaoxingzuo.ui.adapter.OrderListAdapter
import com.dalnonor.touhaoxingzuo.ui.fragment.MainFragment
import com.dalnonor.touhaoxingzuo.ui.fragment.me.ConnOrderFragment
import com.dalnonor.touhaoxingzuo.ui.fragment.me.DiscountFragment
import com.dalnonor.touhaoxingzuo.ui.fragment.me.OrderDetailsFragment
import com.dalnonor.touhaoxingzuo.ui.fragment.me.OrderListFragment
import com.dalnonor.touhaoxingzuo.ui.fragment.me.PayChoiceFragment
import com.dalnonor.touhaoxingzuo.ui.fragment.me.RechargeDetailsFragment
import com.dalnonor.touhaoxingzuo.ui.fragment.me.StarBillFragment
import com.dalnonor.touhaoxingzuo.ui.fragment.me.WalletFragment
import com.google.gson.JsonObject
import com.kongzue.wechatsdkhelper.WeChatPayUtil
import com.kongzue.wechatsdkhelper.WeChatShareUtil
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Consult orders, wallet and recharge, coupons and invitation codes, all from the Me page. */
@RunWith(RobolectricTestRunner::class)
class WalletTest : MeTestBase() {
    @After
    fun unpaid() {
        // Reset here rather than only where it is set, so a test that stops midway cannot leave
        // later tests paying successfully.
        WeChatPayUtil.paidForTests = false
    }

    /**
     * The return type is non-null although the lookup can miss, so a missing id fails where the
     * value is used; screen!! fails if nothing is on top.
     */
    private fun <T : View> on(id: Int): T = screen!!.requireView().findViewById(id)

    private fun text(id: Int) = on<TextView>(id).text.toString()

    private fun tap(id: Int) {
        on<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun back() {
        navHost.navController.navigateUp()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The text views of the screen on top reading [text]. */
    private fun texts(v: View, text: String): List<TextView> =
        if (v is TextView && v.text.toString() == text) listOf(v)
        else if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it), text) } else emptyList()

    /** Taps the list row of the screen on top showing [text]. */
    private fun tapRow(text: String) {
        // Waits for the text first, because rows arrive from the server after the screen opens.
        until { texts(screen!!.requireView(), text).isNotEmpty() }
        var row: View = texts(screen!!.requireView(), text).first()
        // Climbs parents to the direct child of a RecyclerView, which is the row view that gets
        // clicked; the text must sit inside a RecyclerView for the climb to stop.
        while (row.parent !is RecyclerView) row = row.parent as View
        row.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun unpaidConsultOrderIsPaidFromItsDetails() {
        signedInAs(10003)
        openMeTab()
        clickMenu("咨询订单")
        assertTrue(screen is OrderListFragment)
        // The label includes leading spaces and must match the row's whole text exactly, because
        // texts compares whole strings.
        tapRow("   未支付")
        assertTrue(screen is OrderDetailsFragment)
        // The details screen fills its status later, so the test waits before tapping pay.
        until { text(R.id.mTvstatus) == "未支付" }
        tap(R.id.mBtnLogin)
        assertTrue(screen is PayChoiceFragment)
        assertEquals("￥12.5", text(R.id.mTvamount))
        // The pay button is waited visible before the first pay tap.
        until { on<View>(R.id.mBtnLogin).visibility == View.VISIBLE }

        // WeChat answers unpaid: the order stays unpaid
        tap(R.id.mBtnLogin)
        until { ShadowToast.getTextOfLatestToast() == "支付失败" }
        // Setting the flag makes the next tap on the same pay screen succeed.
        WeChatPayUtil.paidForTests = true
        tap(R.id.mBtnLogin)
        // A successful payment returns to the details screen, which must then show the paid status
        // and hide the pay button.
        until { screen is OrderDetailsFragment && text(R.id.mTvstatus) == "支付成功" }
        assertEquals(View.GONE, on<View>(R.id.mBtnLogin).visibility)
    }

    @Test
    fun consultOrdersPastTheFirstPageLoadAtTheListsEnd() {
        repeat(25) { // with the seed's two, 27 orders: a page of 20 and one of 7
            // Added to the server's list before sign-in and start, so the first page request
            // already includes them; userId 10003 makes them this user's orders.
            server.state.list("consultOrders").add(JsonObject().apply {
                addProperty("orderNo", "C8000${10 + it}"); addProperty("userId", 10003); addProperty("consultantId", 10002)
                addProperty("amount", 12.5); addProperty("totalTime", "5分钟"); addProperty("status", 1); addProperty("time", 1796932800000L)
            })
        }
        signedInAs(10003)
        openMeTab()
        clickMenu("咨询订单")
        val list = on<SwipeRecyclerView>(R.id.recyclerView)
        // Sums the order lists held by each adapter entry, so the total counts orders, not groups:
        // 20 after the first page, 20 + 7 = 27 after the second.
        val orders = { (list.originAdapter as OrderListAdapter).data.sumOf { it.list.size } }
        until { orders() == 20 }
        // the user drags the list to its end
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_DRAGGING)
        // 100000 px is more than any list height, so the list ends up at its last row.
        list.scrollBy(0, 100000)
        until { orders() == 27 }
    }

    @Test
    fun rechargePaidThroughWeChatGrowsTheBalance() {
        signedInAs(10001)
        openMeTab()
        clickMenu("我的钱包")
        assertTrue(screen is WalletFragment)
        // 100 is user 10001's starting balance, awaited because the wallet loads it from the
        // server.
        until { text(R.id.mTvStarNum) == "100" }
        tapRow("30元")
        assertTrue(screen is PayChoiceFragment)
        // 30元 is offered as 300星光, ten per yuan, the same rate customAmountBuysTenStarsAYuan
        // checks.
        assertEquals("300星光", text(R.id.mTvstatus))
        until { on<View>(R.id.mBtnLogin).visibility == View.VISIBLE }
        WeChatPayUtil.paidForTests = true
        tap(R.id.mBtnLogin)
        // After payment the app returns to the wallet: 100 + 300 = 400, on screen and in the
        // server's user record.
        until { screen is WalletFragment && text(R.id.mTvStarNum) == "400" }
        assertEquals(400L, server.state.user(10001).coins)

        tap(R.id.mTvRechargeRecord)
        assertTrue(screen is ConnOrderFragment)
        tapRow("星光充值  300星币")
        assertTrue(screen is RechargeDetailsFragment)
        until { text(R.id.mTvamount) == "30元" }
        tap(R.id.mTvCopy)
        val clipboard = main.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The copy button must put exactly the order number shown on screen onto the clipboard.
        assertEquals(text(R.id.mTvorderNo), clipboard.primaryClip!!.getItemAt(0).text.toString())

        // Two navigateUp calls: details back to the record list, then the list back to the wallet.
        back()
        back()
        tap(R.id.mTvStarBill)
        assertTrue(screen is StarBillFragment)
        assertEquals(2, on<ViewPager2>(R.id.collect_view_pager).adapter!!.itemCount)
        tapRow("星光充值  300星币") // the 充值记录 tab lists the recharge and opens its details
        assertTrue(screen is RechargeDetailsFragment)
        until { text(R.id.mTvamount) == "30元" }
    }

    @Test
    fun customAmountBuysTenStarsAYuan() {
        signedInAs(10001)
        openMeTab()
        clickMenu("我的钱包")
        until { text(R.id.mTvStarNum) == "100" }
        on<EditText>(R.id.mEtInputStarNum).setText(".")
        assertEquals(View.INVISIBLE, on<View>(R.id.mBtnSaveUserInfo).visibility)
        on<EditText>(R.id.mEtInputStarNum).setText("3.5")
        // 3.5 yuan × 10 = 35 stars, shown in brackets.
        assertEquals("(35星光)", text(R.id.mTvShowTxt))
        tap(R.id.mBtnSaveUserInfo)
        assertEquals("35星光", text(R.id.mTvstatus))
        until { on<View>(R.id.mBtnLogin).visibility == View.VISIBLE }
        tap(R.id.mBtnLogin)
        // paidForTests is still false, so this payment fails.
        until { ShadowToast.getTextOfLatestToast() == "支付失败" }
        // single() requires exactly one recharge order after the failed payment: 35 coins, status
        // 0, and a balance still at 100.
        val order = server.state.list("rechargeOrders").single()
        assertEquals(35, order.get("coin").asInt)
        assertEquals(0, order.get("status").asInt)
        assertEquals(100L, server.state.user(10001).coins)
    }

    @Test
    fun invitationCodeGrantsACouponToUse() {
        signedInAs(10003)
        openMeTab()
        // The coupon screen is opened through the Me fragment's click handler directly, not
        // through a menu row.
        me.ProxyClick().discount()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(screen is DiscountFragment)
        // The right-hand action opens the code form; its views are then reached with view(), which
        // searches the whole window.
        tap(R.id.mTvRight)
        view<EditText>(R.id.mEtInputLiveTitle)!!.setText("A1B2C3")
        click(R.id.mTvUserConnMic)
        until { ShadowToast.getTextOfLatestToast() == "体验券已发放至“券包”" }
        // A valid code records 10001 as 10003's inviter on the server.
        assertEquals("10001", server.state.user(10003).inviterId)

        // Going back and reopening the coupons makes the list load again with the new coupon in
        // it.
        back()
        me.ProxyClick().discount()
        shadowOf(Looper.getMainLooper()).idle()
        until { texts(screen!!.requireView(), "去使用").isNotEmpty() }
        (texts(screen!!.requireView(), "去使用").first().parent as View).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(screen is MainFragment)
        until { view<ViewPager2>(R.id.mainViewpager)!!.currentItem == 1 }
    }

    @Test
    fun wrongInvitationCodeIsRefused() {
        signedInAs(10003)
        openMeTab()
        clickMenu("填写邀请码")
        click(R.id.mTvUserConnMic)
        // Checked at once without until, so the empty-code toast is shown during the click itself.
        assertEquals("请输入邀请码", ShadowToast.getTextOfLatestToast())
        view<EditText>(R.id.mEtInputLiveTitle)!!.setText("ZZZ999")
        click(R.id.mTvUserConnMic)
        until { ShadowToast.getTextOfLatestToast() == "邀请码无效" }
        // A refused code leaves the inviter empty on the server.
        assertEquals("", server.state.user(10003).inviterId)
    }

    @Test
    fun expiredCouponsAndInvitingFriends() {
        signedInAs(10003)
        openMeTab()
        me.ProxyClick().discount()
        shadowOf(Looper.getMainLooper()).idle()
        // Switches to the expired coupons; the row tap only has to find an item dated 2025-12-31
        // and not fail.
        tap(R.id.mTvInvalidDiscount)
        tapRow("有效期至2025-12-31")
        back()
        back()

        // The invite sheet is opened from the Me fragment; its WeChat entry records what was
        // shared in WeChatShareUtil.lastShared.
        me.ProxyClick().inviteSend()
        shadowOf(Looper.getMainLooper()).idle()
        view<View>(R.id.weixin_touch_layout)!!.performClick()
        until { WeChatShareUtil.lastShared != null }
        assertTrue(WeChatShareUtil.lastShared.url.endsWith("/files/invite.html"))
    }
}
