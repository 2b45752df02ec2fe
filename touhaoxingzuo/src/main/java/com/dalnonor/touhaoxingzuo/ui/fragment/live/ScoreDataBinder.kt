/*
 * Binds a five-step rating dialog shown through AnyLayer. The five check boxes act as stars:
 * tapping box n checks boxes 1 to n, unchecks the rest and writes n with one decimal into tvScore.
 * The confirm button only dismisses the layer, so the chosen score lives only in the tvScore text
 * and the box states.
 */
package com.dalnonor.touhaoxingzuo.ui.fragment.live

import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import com.selrora.one_constellation.R
import per.goweii.anylayer.Layer

object ScoreDataBinder : Layer.DataBinder {
    override fun bindData(layer: Layer) {

        // getView may return null, so every view is used through safe calls and a missing one is
        // simply skipped.
        val mBtnConfirm = layer.getView<AppCompatButton>(R.id.mBtnConfirm)
        val check1 = layer.getView<CheckBox>(com.dalnonor.touhaoxingzuo.R.id.check1)
        val check2 = layer.getView<CheckBox>(com.dalnonor.touhaoxingzuo.R.id.check2)
        val check3 = layer.getView<CheckBox>(com.dalnonor.touhaoxingzuo.R.id.check3)
        val check4 = layer.getView<CheckBox>(com.dalnonor.touhaoxingzuo.R.id.check4)
        val check5 = layer.getView<CheckBox>(com.dalnonor.touhaoxingzuo.R.id.check5)
        val tvScore = layer.getView<TextView>(com.dalnonor.touhaoxingzuo.R.id.tvScore)


        // The box has already toggled itself when its listener runs, so each listener sets all
        // five states explicitly; tapping box 1 while it is checked leaves it checked rather than
        // clearing it.
        check1?.setOnClickListener {
            check1?.isChecked = true
            check2?.isChecked = false
            check3?.isChecked = false
            check4?.isChecked = false
            check5?.isChecked = false

            tvScore?.text = "1.0"
        }
        check2?.setOnClickListener {
            check1?.isChecked = true
            check2?.isChecked = true
            check3?.isChecked = false
            check4?.isChecked = false
            check5?.isChecked = false

            tvScore?.text = "2.0"
        }
        // Example: tapping box 3 gives checked, checked, checked, unchecked, unchecked, and
        // tvScore shows "3.0".
        check3?.setOnClickListener {
            check1?.isChecked = true
            check2?.isChecked = true
            check3?.isChecked = true
            check4?.isChecked = false
            check5?.isChecked = false

            tvScore?.text = "3.0"
        }
        check4?.setOnClickListener {
            check1?.isChecked = true

            check2?.isChecked = true
            check3?.isChecked = true
            check4?.isChecked = true
            check5?.isChecked = false

            tvScore?.text = "4.0"
        }

        check5?.setOnClickListener {
            check1?.isChecked = true
            check2?.isChecked = true
            check3?.isChecked = true
            check4?.isChecked = true
            check5?.isChecked = true

            tvScore?.text = "5.0"
        }




        // Nothing is read or sent before dismissing; the score is not passed on from here.
        mBtnConfirm?.setOnClickListener {
            layer.dismiss()
        }

    }


}
