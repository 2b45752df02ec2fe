package com.dalnonor.touhaoxingzuo.consult

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalnonor.touhaoxingzuo.app.util.CacheUtil
import com.dalnonor.touhaoxingzuo.me.MeTestBase
import com.hyphenate.chat.EMClient
import org.junit.After
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Screen helpers; the cached user, the counsellor flags and the IM sign-in cleared after each test (later test classes share them). */
abstract class ConsultTestBase : MeTestBase() {

    @After
    fun clearCache() {
        CacheUtil.user = null
        CacheUtil.userType = ""
        CacheUtil.isPartner = false
        CacheUtil.partnerLevel = ""
        EMClient.getInstance().logout(false)
    }

    /** A view of the screen on top (the main screen keeps its pages' views). */
    fun <T : View> sv(id: Int): T? = screen?.view?.findViewById(id)

    fun tap(id: Int) {
        sv<View>(id)!!.performClick()
        until { true }
    }

    /** The first view under the screen whose text is [text]. */
    fun byText(text: String, root: View = screen!!.requireView()): View? {
        if (root is TextView && root.text.toString() == text && root.isShown) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) byText(text, root.getChildAt(i))?.let { return it }
        return null
    }

    fun tapText(text: String) {
        until { byText(text) != null }
        byText(text)!!.performClick()
        until { true }
    }

    fun type(id: Int, text: String) = sv<EditText>(id)!!.setText(text)

    fun text(id: Int) = sv<TextView>(id)?.text.toString()

    /** [until] with the clock moving, so that frames (layout passes) run too. */
    fun settle(done: () -> Boolean) = until { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)); done() }

    fun tapItem(list: Int, position: Int) {
        settle { sv<RecyclerView>(list)?.findViewHolderForAdapterPosition(position) != null }
        sv<RecyclerView>(list)!!.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        until { true }
    }
}
