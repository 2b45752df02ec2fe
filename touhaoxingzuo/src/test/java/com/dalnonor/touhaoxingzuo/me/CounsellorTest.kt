/*
 * Exercises the counsellor flows against the fake server: opening a counsellor's page from
 * Discover to follow and message them, applying to settle in, passing the real-name step and
 * confirming, plus a rejected applicant and a malformed ID card. Each test seeds server.state
 * directly (clearing follows, adding a settles record) before start(), steers the screens with
 * ConsultTestBase's settle and tap helpers, and then checks both what is shown and what the server
 * stored. openSettleIn and pickIdPhotos hold the shared steps; pickIdPhotos casts screen, so it
 * only works while AuthNameFragment is on top.
 */
package com.dalnonor.touhaoxingzuo.me

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.dalnonor.touhaoxingzuo.R
import com.dalnonor.touhaoxingzuo.app.util.CacheUtil
import com.dalnonor.touhaoxingzuo.ui.fragment.live.LiveUserInfoFragment
import android.app.Activity
import android.widget.CheckBox
import android.widget.RadioButton
import com.dalnonor.touhaoxingzuo.ui.fragment.MainFragment
import com.dalnonor.touhaoxingzuo.ui.fragment.discover.AuthNameFragment
import com.dalnonor.touhaoxingzuo.ui.fragment.discover.ConsultEnterFragment
import com.google.gson.JsonParser
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.robolectric.shadows.ShadowToast
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CounsellorTest : ConsultTestBase() {

    @Test
    fun discoverCounsellorOpensHisPageFollowAndChat() {
        signedInAs(10001)
        // Clearing the follows means the page opens unfollowed, so the follow label and the later
        // contains check depend only on this test's tap.
        server.state.user(10001).follows.clear()
        start()
        // The first counsellor in the Discover consult list; the later userId check expects this
        // to be user 10002.
        tapItem(R.id.rlConsult, 0)
        // Waiting for the level name means the profile has loaded before the other fields are
        // read.
        settle { text(R.id.tvLevelName) == "金牌咨询师" }
        assertTrue(screen is LiveUserInfoFragment)
        assertEquals("塔罗师月影", text(R.id.tvName))
        assertEquals("3元/分钟", text(R.id.tvFee))
        assertEquals(2, sv<ViewGroup>(R.id.layoutGoodAt)!!.childCount)
        assertEquals("关注", text(R.id.tvFollow))
        tap(R.id.tvFollow)
        // The follow goes to the server, so the label is awaited before server.state is checked.
        settle { text(R.id.tvFollow) == "已关注" }
        assertTrue(server.state.user(10001).follows.contains(10002L))
        tapText("私信")
        settle { screen is com.dalnonor.touhaoxingzuo.ui.fragment.msg.ChatContentFragment }
        // The chat screen is opened for the counsellor, whose id is passed as the Int argument
        // "userId".
        assertEquals(10002, screen!!.requireArguments().getInt("userId"))
    }

    /** Signed in as [userId] with a settle-in record [settle] (JSON) on the server, the settle-in screen opened from Discover. */
    fun openSettleIn(userId: Long, settle: String? = null) {
        signedInAs(userId)
        // The record is parsed from JSON and appended to "settles" before start(), with
        // server.state locked around the add, so the settle-in screen finds it on its first load.
        if (settle != null) synchronized(server.state) { server.state.list("settles").add(JsonParser.parseString(settle).asJsonObject) }
        start()
        settle { sv<View>(R.id.mLlStartMem)?.hasOnClickListeners() == true } // set once the discover page has loaded
        tap(R.id.mLlStartMem)
        settle { screen is ConsultEnterFragment }
    }

    fun pickIdPhotos() {
        val auth = screen as AuthNameFragment
        // The picked media is marked compressed, with compressPath equal to path.
        val media = LocalMedia().apply { path = "/sdcard/id.png"; compressPath = path; isCompressed = true }
        // Request codes 101 and 102 both receive the same photo;
        // aMalformedIdCardIsRefusedAndTheFormStays shows that submitting without photos is
        // refused.
        auth.onActivityResult(101, Activity.RESULT_OK, PictureSelector.putIntentResult(arrayListOf(media)))
        auth.onActivityResult(102, Activity.RESULT_OK, PictureSelector.putIntentResult(arrayListOf(media)))
    }

    @Test
    fun applyingPassingReviewRealNameAndBecomingACounsellor() {
        openSettleIn(10003)
        // The form has to be shown before the fields are typed into.
        settle { sv<View>(R.id.mNsvBack)!!.isShown }
        type(R.id.mEtName, "王星"); type(R.id.mEtAge, "28"); type(R.id.mEtAgeLimit, "3"); type(R.id.mEtCity, "北京")
        type(R.id.mEtPhone, "13900000003")
        sv<RadioButton>(R.id.mRb_woman)!!.isChecked = true
        tapText("下一步")
        // Picking the first tag brings up its question scenario, which the next wait checks.
        tapItem(R.id.mRvTagList1, 0)
        settle { text(R.id.mTvContent).startsWith("问题场景：来访者与恋人分手") }
        type(R.id.mEtInputFeedback, "先倾听，再帮助她看见自己的需要")
        tapText("提交")
        settle { text(R.id.mTvStatusTxt) == "咨询师入驻信息正在审核中" }
        // The first tag's label is stored on the server as wellIn.
        assertEquals("情感咨询", server.state.list("settles")[0].get("wellIn").asString)

        server.state.advance(600) // reviewed: approved
        main.onBackPressed()
        settle { screen is MainFragment && sv<View>(R.id.mLlStartMem)?.hasOnClickListeners() == true } // the discover page loaded again
        tap(R.id.mLlStartMem)
        // After approval the menu entry reads 未认证 until the real-name step is done.
        settle { text(R.id.mIvAppMenuSubTxt) == "未认证" }
        tap(R.id.menuItem)
        settle { sv<View>(R.id.mSVAuthInfo)?.isShown == true }
        pickIdPhotos()
        type(R.id.mEtName, "王星"); type(R.id.mEtPhone, "13900000003"); type(R.id.mEtID, "11010119980101002X")
        type(R.id.mEtBankCard, "6222020200112233445")
        tapText("提交")
        // The expected status text joins the name and the ID number with a newline.
        settle { text(R.id.mTvStatusTxt2) == "真是姓名：王星\n身份证号：11010119980101002X" }

        main.onBackPressed() // AuthName posts update_consult_enter_info
        settle { text(R.id.mIvAppMenuSubTxt) == "已认证" && sv<View>(R.id.mBtnConfirm)!!.isEnabled }
        tap(R.id.mBtnConfirm) // the agreement is not ticked yet
        // The refused confirm leaves the server's userType at 0.
        assertEquals("请先阅读并同意咨询师入驻协议", ShadowToast.getTextOfLatestToast())
        assertEquals(0, server.state.user(10003).userType)
        sv<CheckBox>(R.id.mProtocolCheck)!!.isChecked = true
        tap(R.id.mBtnConfirm)
        settle { screen is MainFragment }
        assertEquals("已成为咨询师", ShadowToast.getTextOfLatestToast())
        // Only a confirm with the agreement ticked sets userType to 1.
        assertEquals(1, server.state.user(10003).userType)
        settle { !CacheUtil.isPartner } // the live tab shows the partner tip once
    }

    @Test
    fun anApplicantUnder18IsRejectedAndMayApplyAgain() {
        // A record with status 0 and age 16 makes the screen show that the application failed
        // review.
        openSettleIn(10003, """{"userId":10003,"status":0,"age":"16","phone":"13900000003","sentAt":0}""")
        settle { text(R.id.mTvStatusTxt) == "未通过审核" }
        tap(R.id.mTvReCommit)
        // No wait is needed here, since tap has already settled.
        assertTrue(sv<View>(R.id.mNsvBack)!!.isShown)
    }

    @Test
    fun aMalformedIdCardIsRefusedAndTheFormStays() {
        // A status 1 record brings up the same 未认证 entry as the approved application in the full
        // flow.
        openSettleIn(10003, """{"userId":10003,"status":1}""")
        settle { text(R.id.mIvAppMenuSubTxt) == "未认证" }
        tap(R.id.menuItem)
        settle { sv<View>(R.id.mSVAuthInfo)?.isShown == true }
        // With nothing filled in, the first check that fails is the missing ID photo.
        tapText("提交")
        assertEquals("请上传身份证头像面", ShadowToast.getTextOfLatestToast())
        pickIdPhotos()
        type(R.id.mEtName, "王星"); type(R.id.mEtPhone, "13900000003"); type(R.id.mEtID, "1234"); type(R.id.mEtBankCard, "6222020200112233445")
        tapText("提交")
        settle { ShadowToast.getTextOfLatestToast() == "身份证号格式不正确" }
        assertTrue(sv<View>(R.id.mSVAuthInfo)!!.isShown)
        // The refused form leaves the settle-in record's status at 1.
        assertEquals(1, server.state.list("settles")[0].get("status").asInt)
    }
}
