package com.dalnonor.touhaoxingzuo.msg

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.dalnonor.touhaoxingzuo.R
import com.dalnonor.touhaoxingzuo.ui.fragment.msg.ChatContentFragment
import com.dalnonor.touhaoxingzuo.ui.fragment.msg.MyFriendsFragment
import com.dalnonor.touhaoxingzuo.ui.fragment.msg.SearchFragment
import com.dalnonor.touhaoxingzuo.ui.fragment.msg.StarFriendsFragment
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** From tab 2 to my friends (counts, star friends), search by nickname and follow. */
@RunWith(RobolectricTestRunner::class)
class FriendsTest : MsgTestBase() {

    private fun text(id: Int) = current().requireView().findViewById<TextView>(id).text.toString()

    /** The list of the screen, or of its shown tab (out of the layout while the loading page shows). */
    private fun list(): SwipeRecyclerView? = current().let { screen ->
        if (screen is MyFriendsFragment) screen.childFragmentManager.fragments.first { it is StarFriendsFragment && it.isVisible }.requireView()
        else screen.requireView()
    }.findViewById(R.id.recyclerView)

    private fun rows(): Int = list()?.adapter?.itemCount ?: 0

    /** Laid out shorter than its 20 rows, the list is scrolled to its end. */
    private fun scrollToEnd() {
        val list = list()!!
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 600)
        list.smoothScrollToPosition(rows() - 1)
    }

    @Test
    fun searchesAndFollowsAUser() {
        startOnMsgTab(10001)
        byText<View>("我的好友").performClick()
        until { current() is MyFriendsFragment && text(R.id.mTvFrieds) == "1" }
        assertEquals("1", text(R.id.mTvFollows))
        assertEquals("1", text(R.id.mTvFands))
        until { rows() > 1 }
        assertEquals("互相关注", row(list()!!, 0).findViewById<TextView>(R.id.mIvChatNum).text)
        // a friend opens the chat with him
        row(list()!!, 0).performClick()
        until { current() is ChatContentFragment && text(R.id.mTvCommTitle) == "塔罗师月影" }
        main.onBackPressed()
        until { current() is MyFriendsFragment }

        current().requireView().findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.menu_add_friends, 0)
        until { current() is SearchFragment }
        current().requireView().findViewById<EditText>(R.id.mTvSearch).setText("新用户")
        until { rows() > 1 }
        val follow = row(list()!!, 0).findViewById<TextView>(R.id.mIvChatNum)
        assertEquals("新用户_10003", row(list()!!, 0).findViewById<TextView>(R.id.mIvUserName).text)
        assertEquals("关注Ta", follow.text)
        follow.performClick()
        until { follow.text == "已关注" }
        assertTrue(server.state.user(10001).follows.contains(10003L))

        main.onBackPressed()
        until { current() is MyFriendsFragment && text(R.id.mTvFollows) == "2" }
    }

    @Test
    fun scrollingToTheEndOfASearchLoadsItsNextPage() {
        // 21 users match: a page holds 20, the last one is on page 2
        val ids = (1..21).map { server.state.addUser("1390000%04d".format(it), "12345678", "寻星$it").id }
        startOnMsgTab(10001)
        byText<View>("我的好友").performClick()
        until { current() is MyFriendsFragment }
        current().requireView().findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.menu_add_friends, 0)
        until { current() is SearchFragment }
        current().requireView().findViewById<EditText>(R.id.mTvSearch).setText("寻星")
        val found = { list()?.originAdapter?.itemCount ?: 0 }
        until { found() == 20 }
        scrollToEnd()
        until { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); found() == 21 }
        // page 2 is added below page 1, and its row's button follows that user
        assertEquals("寻星21", row(list()!!, 20).findViewById<TextView>(R.id.mIvUserName).text)
        row(list()!!, 20).findViewById<TextView>(R.id.mIvChatNum).performClick()
        until { server.state.user(10001).follows.contains(ids[20]) }
    }

    @Test
    fun scrollingToTheEndLoadsTheNextPageOfStarFriends() {
        // 10001 has one star friend; 20 more make 21, a page holds 20, the last is on page 2
        for (i in 1..20) {
            val him = server.state.addUser("1390000%04d".format(i), "12345678", "星友$i")
            him.follows.add(10001L)
            server.state.user(10001).follows.add(him.id)
        }
        startOnMsgTab(10001)
        byText<View>("我的好友").performClick()
        val friends = { list()?.originAdapter?.itemCount ?: 0 }
        until { current() is MyFriendsFragment && friends() == 20 }
        scrollToEnd()
        until { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); friends() == 21 }
        // page 2 is added below page 1, and a tap on its row opens the chat with that user
        assertEquals("星友20", row(list()!!, 20).findViewById<TextView>(R.id.mIvUserName).text)
        row(list()!!, 20).performClick()
        until { current() is ChatContentFragment && text(R.id.mTvCommTitle) == "星友20" }
    }
}
