package com.dalnonor.touhaoxingzuo.consult

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalnonor.touhaoxingzuo.R
import com.dalnonor.touhaoxingzuo.me.MeTestBase
import com.dalnonor.touhaoxingzuo.ui.fragment.live.LiveUserInfoFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CounsellorTest : MeTestBase() {

    /** The first view under the screen whose text is [text]. */
    fun byText(text: String, root: View = main.window.decorView): View? {
        if (root is TextView && root.text.toString() == text && root.isShown) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) byText(text, root.getChildAt(i))?.let { return it }
        return null
    }

    fun tapText(text: String) {
        until { byText(text) != null }
        byText(text)!!.performClick()
        until { true }
    }

    fun type(id: Int, text: String) = view<EditText>(id)!!.setText(text)

    fun text(id: Int) = view<TextView>(id)?.text.toString()

    fun tapItem(list: Int, position: Int) {
        until { view<RecyclerView>(list)?.findViewHolderForAdapterPosition(position) != null }
        view<RecyclerView>(list)!!.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        until { true }
    }

    @Test
    fun discoverCounsellorOpensHisPageAndFollowing() {
        signedInAs(10001)
        server.state.user(10001).follows.clear()
        startMain()
        tapItem(R.id.rlConsult, 0)
        until { text(R.id.tvLevelName) == "金牌咨询师" }
        assertTrue(screen is LiveUserInfoFragment)
        assertEquals("塔罗师月影", text(R.id.tvName))
        assertEquals("3元/分钟", text(R.id.tvFee))
        assertEquals(2, view<ViewGroup>(R.id.layoutGoodAt)!!.childCount)
        assertEquals("关注", text(R.id.tvFollow))
        click(R.id.tvFollow)
        until { text(R.id.tvFollow) == "已关注" }
        assertTrue(server.state.user(10001).follows.contains(10002L))
    }
}
