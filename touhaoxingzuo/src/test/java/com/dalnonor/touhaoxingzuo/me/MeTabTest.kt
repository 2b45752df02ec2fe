/*
 * Checks the Me tab of signed-in user 10002, whose profile, tags and menu come from the fake
 * server, and edits user 10001's profile with a new head image. The edit test feeds a picked image
 * into UserInfoFragment.onActivityResult, waits through reflection for the private qnImgUrl field
 * to be set, saves, and reads the stored user back from server.state before checking the Me tab
 * again.
 */
package com.dalnonor.touhaoxingzuo.me

import android.app.Activity
import android.widget.EditText
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.dalnonor.touhaoxingzuo.R
import com.dalnonor.touhaoxingzuo.ui.fragment.MainFragment
import com.dalnonor.touhaoxingzuo.ui.fragment.me.UserInfoFragment
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/** The Me tab of a signed-in user, and editing the profile with a new head image. */
@RunWith(RobolectricTestRunner::class)
class MeTabTest : MeTestBase() {
    @Test
    fun meTabShowsTheUsersPageAndServerMenu() {
        signedInAs(10002)
        openMeTab()
        val menu = me.requireView().findViewById<SwipeRecyclerView>(R.id.recyclerView).adapter!!
        // The level and the eight menu items load separately, so both are awaited before the other
        // fields are read.
        until { view<TextView>(R.id.mTvConsultLevelTxt)!!.text == "金牌咨询师" && menu.itemCount == 8 }
        assertEquals("塔罗师月影", view<TextView>(R.id.me_name)!!.text.toString())
        assertEquals("ID：10002", view<TextView>(R.id.me_info)!!.text.toString())
        assertEquals("1", view<TextView>(R.id.mTvMeFans)!!.text.toString())
        // mTvTag1 is a LinearLayout holding one child per tag; two are expected.
        assertEquals(2, view<android.widget.LinearLayout>(R.id.mTvTag1)!!.childCount)
        assertEquals("邀请好友", view<TextView>(R.id.mTvSendYqTxt)!!.text.toString())
    }

    @Test
    fun profileIsEditedWithANewHeadImage() {
        signedInAs(10001)
        openMeTab()
        // The profile has to have loaded before the head image is clicked.
        until { me.appUserInfo != null }
        click(R.id.imageView)
        val info = screen as UserInfoFragment
        assertEquals("河南省焦作市", view<TextView>(R.id.mTvBirAddress)!!.text.toString())

        // Three bytes are enough, since the test only waits for the upload to finish.
        val picture = File(main.cacheDir, "head.png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        val media = LocalMedia().apply { path = picture.path; compressPath = picture.path; isCompressed = true }
        info.onActivityResult(188, Activity.RESULT_OK, PictureSelector.putIntentResult(arrayListOf(media)))
        // qnImgUrl is private, so it is read through reflection; it stays null until the upload is
        // done.
        val uploaded = UserInfoFragment::class.java.getDeclaredField("qnImgUrl").apply { isAccessible = true }
        until { uploaded.get(info) != null }
        view<EditText>(R.id.mTvNickName)!!.setText("小白")
        info.ProxyClick().saveUserInfo()
        until { screen is MainFragment }

        val user = server.state.user(10001)
        assertEquals("小白", user.nickname)
        assertEquals("河南省焦作市", user.birthPlace)
        assertEquals(1, user.sex)
        // The head URL's path after /files/ names a file the server has stored.
        assertNotNull(server.state.file(user.headUrl.substringAfter("/files/")))
        // After saving, the main pager is back on the Me tab at index 3.
        assertEquals(3, view<ViewPager2>(R.id.mainViewpager)!!.currentItem)
        until { view<TextView>(R.id.me_name)?.text == "小白" }
    }
}
