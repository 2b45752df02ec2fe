package com.dalnonor.touhaoxingzuo.me

import android.widget.TextView
import com.dalnonor.touhaoxingzuo.R
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** T20: the Me tab of a signed-in user. */
@RunWith(RobolectricTestRunner::class)
class MeTabTest : MeTestBase() {
    @Test
    fun meTabShowsTheUsersPageAndServerMenu() {
        signedInAs(10001)
        openMeTab()
        until { view<TextView>(R.id.mTvMeFollows)!!.text == "1" }
        assertEquals("星友小白", view<TextView>(R.id.me_name)!!.text.toString())
        assertEquals("ID：10001", view<TextView>(R.id.me_info)!!.text.toString())
        assertEquals("1", view<TextView>(R.id.mTvMeFans)!!.text.toString())
        assertEquals(8, view<SwipeRecyclerView>(R.id.recyclerView)!!.adapter!!.itemCount)
    }
}
