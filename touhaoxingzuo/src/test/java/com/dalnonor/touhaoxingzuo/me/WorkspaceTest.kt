/*
 * Tests the counsellor side of the Me page as user 10002: earnings and the month's orders, a retry
 * after a failed load, adding a fourth expertise tag, promotion once targets are met, and copying
 * an account number. Counsellor records are edited directly in the server's counsellors list.
 * Consult orders are put into a private orders list that is reached by reflection. Both are
 * changed before the screen that reads them is opened or reopened, because each screen loads from
 * the server when it opens.
 */
package com.dalnonor.touhaoxingzuo.me

import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalnonor.touhaoxingzuo.R
import com.dalnonor.touhaoxingzuo.ui.fragment.me.AccountDetailsFragment
import com.dalnonor.touhaoxingzuo.ui.fragment.me.ConsultFragment
import com.dalnonor.touhaoxingzuo.ui.fragment.me.LevelUpdateFragment
import com.google.android.material.textfield.TextInputEditText
import com.google.gson.JsonObject
import com.selrora.server.State
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class WorkspaceTest : ConsultTestBase() {

    /**
     * first throws if no counsellor has that id; the object returned is the server's own record,
     * so property changes reach the server.
     */
    fun counsellor(id: Long): JsonObject = server.state.list("counsellors").first { it.get("userId").asLong == id }

    /** A consult order of client 10001 with counsellor 10002, as a finished consultation leaves it. */
    @Suppress("UNCHECKED_CAST")
    fun orders(): MutableList<Map<String, Any?>> {
        // Calls KotlinLiveRoutes' static live method with the server state, then reads that
        // result's private orders field. Adding to or clearing the returned list changes what the
        // server answers.
        val live = Class.forName("com.selrora.server.KotlinLiveRoutes").getDeclaredMethod("live", State::class.java)
            .apply { isAccessible = true }.invoke(null, server.state)
        return live.javaClass.getDeclaredField("orders").apply { isAccessible = true }.get(live) as MutableList<Map<String, Any?>>
    }

    fun order(amount: Double, minutes: Int, paid: Boolean) {
        val orders = orders()
        // orderNo uses the current size, so C0, C1 and so on stay distinct. time is the server's
        // now, so the order falls in the current week and month.
        orders.add(mapOf("orderNo" to "C${orders.size}", "userId" to 10001L, "consultantId" to 10002L, "amount" to amount,
            "totalTime" to "${minutes}分钟", "status" to if (paid) 1 else 0, "time" to server.state.now()))
    }

    @Test
    fun earningsThenOrdersOfTheMonth() {
        orders().clear() // the seed's orders fall in other weeks or months, as the date goes
        // One paid order of 6.0 for 2 minutes and one unpaid order of 4.0 for 1 minute.
        order(6.0, 2, true)
        order(4.0, 1, false)
        signedInAs(10002)
        openMe()
        settle { view<View>(R.id.mLLzxsSy)?.isShown == true }
        click(R.id.mLLzxsSy)
        // Month earnings and withdrawable amount both read 6.00; the live time is awaited
        // non-empty before its value is checked.
        settle { screen is ConsultFragment && text(R.id.mTvMonthSY) == "6.00" && text(R.id.mTvWithdrawNum) == "6.00" && text(R.id.mTvLiveTime) != "" }
        // 3分钟 is 2 + 1 minutes, and the week's order count is 2, so both checks count the unpaid
        // order too.
        assertEquals("3分钟", text(R.id.mTvLiveTime))
        assertEquals("2", text(R.id.mTvWeetOrder))

        tap(R.id.mBtnDesc)
        settle { screen is AccountDetailsFragment && text(R.id.mTvMonthSY) == "4.00" }
        val list = sv<RecyclerView>(R.id.recyclerView)!!
        settle { list.findViewHolderForAdapterPosition(0) != null }
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick() // the month opens onto its orders
        // Opening the month adds its two orders under the group row: 1 + 2 = 3 items.
        settle { list.adapter!!.itemCount == 3 }
        assertEquals(2, ((list as com.yanzhenjie.recyclerview.SwipeRecyclerView).originAdapter as com.dalnonor.touhaoxingzuo.ui.adapter.ExpandableAdapter).getChildrenCount(0))
    }

    @Test
    fun honourThatFailsToLoadOffersARetry() {
        signedInAs(10002)
        openMe()
        settle { view<View>(R.id.mLLzxsSy)?.isShown == true }
        System.setProperty("app.server", "http://127.0.0.1:1") // the network drops
        click(R.id.mLLzxsSy)
        settle { screen is ConsultFragment && text(R.id.error_text) == "网络连接异常" }
        // Restored before the retry tap so the retried request reaches the server.
        System.setProperty("app.server", server.url())
        (sv<View>(R.id.error_text)!!.parent as View).performClick()
        // The honour value text appears only after a successful reload.
        settle { text(R.id.mTvHonorValue).startsWith("荣誉值") }
    }

    @Test
    fun aFourthGoodAtItemIsRefused() {
        signedInAs(10002)
        start()
        navigate(R.id.action_mainfragment_to_consultInfoFragment)
        val list = { sv<RecyclerView>(R.id.mRvTagList1)!! }
        settle { list().adapter!!.itemCount == 3 && list().findViewHolderForAdapterPosition(2) != null } // 情感咨询 and 职场规划 chosen, 学业 not
        tap(R.id.addWellIn)
        // The add button may open a dialog or put the input view straight into the window; either
        // one ends the wait.
        settle { ShadowDialog.getLatestDialog() != null || main.window.decorView.findViewById<View>(R.id.et_content) != null }
        main.window.decorView.findViewById<TextInputEditText>(R.id.et_content).setText("塔罗解读")
        main.window.decorView.findViewById<View>(R.id.dialog_submit).performClick()
        // The added tag shows up as one row, and the server's own_wellIn must contain it. It is
        // checked by wrapping it in a JsonObject and searching the serialized text.
        settle { sv<android.view.ViewGroup>(R.id.layoutAddWellIns)!!.childCount == 1 }
        assertTrue(JsonObject().apply { add("a", counsellor(10002).get("own_wellIn")) }.toString().contains("塔罗解读"))
        list().findViewHolderForAdapterPosition(2)!!.itemView.performClick() // 学业: the third
        sv<android.view.ViewGroup>(R.id.layoutAddWellIns)!!.getChildAt(0).findViewById<View>(R.id.tvWellIn).performClick()
        // With three already chosen, picking the added tag is refused with a toast.
        assertEquals("最多选择3个", ShadowToast.getTextOfLatestToast())
        tap(R.id.mBtnSaveUserInfo)
        settle { screen !is com.dalnonor.touhaoxingzuo.ui.fragment.me.ConsultInfoFragment }
        // Saving leaves the screen, and the server keeps exactly three chosen tags.
        assertEquals(3, counsellor(10002).getAsJsonArray("wellIn").size())
    }

    @Test
    fun promotionWaitsForTheTargets() {
        // Set before the level screen opens, because the screen reads the level from the server
        // when it opens.
        counsellor(10002).addProperty("level", "初级咨询师")
        signedInAs(10002)
        start()
        navigate(R.id.action_mainfragment_to_consultLevelFragment)
        settle { text(R.id.mTvLevelTxt) == "初级咨询师" }
        assertFalse(sv<View>(R.id.mBtnConfirm)!!.isEnabled)
        // Five paid orders of 12.0 and 12 minutes each, 60.0 and 60 minutes in total; the screen
        // is opened again so it reads them.
        repeat(5) { order(12.0, 12, true) }
        navigate(R.id.action_mainfragment_to_consultLevelFragment)
        settle { text(R.id.mTvLevelTxt) == "初级咨询师" && sv<View>(R.id.mBtnConfirm)!!.isEnabled }
        tap(R.id.mBtnConfirm)
        settle { text(R.id.mTvLevelTxt) == "中级咨询师" }
        assertEquals("晋级成功", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aShareholderPartnerCopiesTheAccountNumber() {
        // Partner name and number are set on the server record before the Me page loads it.
        counsellor(10002).addProperty("partnerName", "股东合伙人")
        counsellor(10002).addProperty("partner", 7)
        signedInAs(10002)
        openMe()
        settle { view<View>(R.id.mTvPartner)?.isShown == true }
        click(R.id.mTvPartner)
        settle { text(R.id.mTvConsultLevel) == "股东合伙人" }
        tap(R.id.mRlBtn)
        settle { screen is LevelUpdateFragment }
        // The copy control is taken to be the last child of the account number's parent.
        val copy = (0 until (sv<View>(R.id.mTvAccoutNum)!!.parent as android.view.ViewGroup).childCount)
            .map { (sv<View>(R.id.mTvAccoutNum)!!.parent as android.view.ViewGroup).getChildAt(it) }.last()
        copy.performClick()
        val clip = (main.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertEquals(text(R.id.mTvAccoutNum), clip.getItemAt(0).text.toString())
    }
}
