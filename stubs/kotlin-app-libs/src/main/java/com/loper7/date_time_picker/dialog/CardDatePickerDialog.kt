// Replaces DateTimePicker's CardDatePickerDialog (com.loper7.date_time_picker, not served): a
// dialog of number wheels (year, month, day, hour, minute as setDisplayType asks) that answers the
// chosen time in milliseconds.
package com.loper7.date_time_picker.dialog

import android.app.Dialog
import android.content.Context
import android.widget.Button
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.TextView
import java.util.Calendar

class CardDatePickerDialog private constructor(context: Context, private val b: Builder) : Dialog(context) {
    private val calendar = Calendar.getInstance()
    val pickers = LinkedHashMap<Int, NumberPicker>()

    init {
        calendar.timeInMillis = if (b.defaultTime > 0) b.defaultTime else System.currentTimeMillis()
        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        val row = LinearLayout(context)
        val fields = listOf(Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE)
        val labels = listOf("年", "月", "日", "时", "分")
        for (type in b.displayType.ifEmpty { mutableListOf(0, 1, 2, 3, 4) }) {
            // Any display type after the minute is skipped here, so the library's seconds wheel
            // (type 5) never appears in this stub.
            val field = fields.getOrNull(type) ?: continue
            val picker = NumberPicker(context).apply { wrapSelectorWheel = b.wrapSelectorWheel }
            pickers[field] = picker
            row.addView(picker)
            if (b.showDateLabel) row.addView(TextView(context).apply { text = labels[type] })
        }
        root.addView(row)
        val buttons = LinearLayout(context)
        buttons.addView(Button(context).apply {
            text = b.cancelText
            setOnClickListener { b.onCancel?.invoke(); dismiss() }
        })
        buttons.addView(Button(context).apply {
            text = b.chooseText
            setOnClickListener { b.onChoose?.invoke(selectedTime()); dismiss() }
        })
        root.addView(buttons)
        setContentView(root)
        refresh()
    }

    private fun refresh() {
        for ((field, p) in pickers) {
            p.setOnValueChangedListener(null)
            val offset = if (field == Calendar.MONTH) 1 else 0
            p.minValue = calendar.getActualMinimum(field) + offset
            p.maxValue = if (field == Calendar.YEAR) calendar.get(Calendar.YEAR) + 100 else calendar.getActualMaximum(field) + offset
            if (field == Calendar.YEAR) p.minValue = 1900
            p.value = calendar.get(field) + offset
            p.setOnValueChangedListener { _, _, v -> set(field, v - offset) }
        }
    }

    /** Sets one field, keeping the time within the builder's minimum and maximum (0 = none). */
    fun set(field: Int, value: Int) {
        calendar.set(field, value)
        if (b.minTime > 0 && calendar.timeInMillis < b.minTime) calendar.timeInMillis = b.minTime
        if (b.maxTime > 0 && calendar.timeInMillis > b.maxTime) calendar.timeInMillis = b.maxTime
        refresh()
    }

    fun selectedTime(): Long = calendar.timeInMillis

    class Builder(private val context: Context) {
        internal var displayType: MutableList<Int> = mutableListOf()
        /**
         * Background model, back-to-now, picker layout, theme color and focus date info are stored
         * but never read, so they change nothing in this stub, while the library applies them to
         * the dialog.
         */
        internal var backGroundModel = 0
        internal var showBackNow = true
        internal var maxTime = 0L
        internal var minTime = 0L
        internal var defaultTime = 0L
        internal var pickerLayout = 0
        internal var wrapSelectorWheel = true
        internal var themeColor = 0
        internal var showDateLabel = true
        internal var showFocusDateInfo = true
        internal var chooseText = "确定"
        internal var cancelText = "取消"
        internal var onChoose: ((Long) -> Unit)? = null
        internal var onCancel: (() -> Unit)? = null

        fun setDisplayType(types: MutableList<Int>) = apply { displayType = types }
        fun setBackGroundModel(model: Int) = apply { backGroundModel = model }
        fun showBackNow(b: Boolean) = apply { showBackNow = b }
        fun setMaxTime(t: Long) = apply { maxTime = t }
        fun setMinTime(t: Long) = apply { minTime = t }
        fun setDefaultTime(t: Long) = apply { defaultTime = t }
        fun setPickerLayout(layout: Int) = apply { pickerLayout = layout }
        fun setWrapSelectorWheel(b: Boolean) = apply { wrapSelectorWheel = b }
        fun setThemeColor(color: Int) = apply { themeColor = color }
        fun showDateLabel(b: Boolean) = apply { showDateLabel = b }
        fun showFocusDateInfo(b: Boolean) = apply { showFocusDateInfo = b }
        fun setOnChoose(text: String = "确定", listener: (Long) -> Unit) = apply { chooseText = text; onChoose = listener }
        fun setOnCancel(text: String = "取消", listener: () -> Unit) = apply { cancelText = text; onCancel = listener }
        fun build(): CardDatePickerDialog = CardDatePickerDialog(context, this)
    }

    companion object {
        @JvmStatic
        fun builder(context: Context): Builder = Builder(context)
    }
}
