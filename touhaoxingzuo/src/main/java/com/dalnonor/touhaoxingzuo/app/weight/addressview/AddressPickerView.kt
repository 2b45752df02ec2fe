/*
 * A view for picking a place one level at a time from a JSON tree loaded at construction. `level`
 * holds the list now shown: tapping an entry appends its name to `chosen` and moves down to its
 * children. When there are no children, `level` becomes null, and "确定" becomes active and reports
 * the choice. `refresh` redraws the path text, the button state and the list after every change.
 */
package com.dalnonor.touhaoxingzuo.app.weight.addressview

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.dalnonor.touhaoxingzuo.R
import org.json.JSONArray
import org.json.JSONObject

/**
 * Picks a place level by level (province, city, county) from res/raw/address.json; "确定" answers
 * once the last level is reached, "重选" starts again.
 */
class AddressPickerView(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    interface OnAddressListener {
        fun onSureClick(address: String?, province: String?, city: String?, county: String?, town: String?)
    }

    private var listener: OnAddressListener? = null
    /**
     * The whole file is read and parsed on the UI thread when the view is created.
     */
    private val root = JSONArray(resources.openRawResource(R.raw.address).bufferedReader().use { it.readText() })
    private val chosen = ArrayList<String>()
    /**
     * null means a leaf was picked and choosing is over; the list is then empty.
     */
    private var level: JSONArray? = root
    private val path = TextView(context)
    private val sure = TextView(context)
    private val list = ListView(context)

    init {
        orientation = VERTICAL
        val bar = LinearLayout(context)
        path.layoutParams = LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)
        val again = TextView(context).apply { text = "重选"; setPadding(24, 24, 24, 24) }
        again.setOnClickListener { chosen.clear(); level = root; refresh() }
        sure.text = "确定"
        sure.setPadding(24, 24, 24, 24)
        sure.setOnClickListener {
            // The answer joins names with no separator, passes up to three levels, and always
            // passes null for the town.
            if (level == null) listener?.onSureClick(chosen.joinToString(""), chosen.getOrNull(0), chosen.getOrNull(1), chosen.getOrNull(2), null)
        }
        path.gravity = Gravity.CENTER_VERTICAL
        bar.addView(path)
        bar.addView(again)
        bar.addView(sure)
        addView(bar)
        addView(list, LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f))
        list.setOnItemClickListener { _, _, position, _ ->
            val item = level!!.get(position)
            if (item is JSONObject) {
                chosen.add(item.getString("name"))
                // `optJSONArray` gives null when "children" is missing, so an object without
                // children ends the choice the same way a plain string entry does.
                level = item.optJSONArray("children")
            } else {
                chosen.add(item.toString())
                level = null
            }
            refresh()
        }
        refresh()
    }

    fun setOnAddressListener(listener: OnAddressListener) {
        this.listener = listener
    }

    private fun refresh() {
        path.text = chosen.joinToString(" ")
        // The button is enabled only at a leaf, and the colour marks the same state.
        sure.isEnabled = level == null
        sure.setTextColor(ContextCompat.getColor(context, if (level == null) R.color.color_ff5470 else R.color.color_999))
        val names = ArrayList<String>()
        // Object entries show their "name", and string entries show themselves.
        level?.let { for (i in 0 until it.length()) names.add((it.get(i) as? JSONObject)?.getString("name") ?: it.getString(i)) }
        list.adapter = ArrayAdapter(context, android.R.layout.simple_list_item_1, names)
    }
}
