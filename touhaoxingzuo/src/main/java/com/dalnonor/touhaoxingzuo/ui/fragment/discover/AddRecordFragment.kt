/*
 * Provides the screen for adding a record: it binds the view model and a click proxy to the
 * layout, makes the toolbar close action navigate up, and loads a circle-cropped image into the
 * avatar view. A boolean flag records which of two sex-switch images is showing.
 * ProxyClick.switchSex reads that flag and calls switchMale or switchFemale. Each of those swaps
 * the bitmap and sets the flag, so the image and the flag stay in step as long as both change only
 * through these two methods.
 */
package com.dalnonor.touhaoxingzuo.ui.fragment.discover

import android.graphics.BitmapFactory
import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.dalnonor.library.base.appContext
import com.dalnonor.library.ext.nav
import com.dalnonor.touhaoxingzuo.R
import com.dalnonor.touhaoxingzuo.app.base.BaseFragment
import com.dalnonor.touhaoxingzuo.app.ext.initClose
import com.dalnonor.touhaoxingzuo.app.util.ColorUtil
import com.dalnonor.touhaoxingzuo.databinding.FragmentAddRecordBinding
import com.dalnonor.touhaoxingzuo.viewmodel.state.AddRecordViewModel

class AddRecordFragment : BaseFragment<AddRecordViewModel, FragmentAddRecordBinding>() {
    /**
     * Starts false, so the first switchSex call goes to switchFemale. True means the female image
     * is showing.
     */
    private var isBrewing =false
    override fun layoutId(): Int {
     return R.layout.fragment_add_record
    }

    override fun initView(savedInstanceState: Bundle?) {
       mDatabind.viewmodel = mViewModel
       mDatabind.click = ProxyClick()
      requireView().findViewById<Toolbar>(R.id.toolbar).initClose("添加档案") {
            nav(this).navigateUp()
        }

    }

    override fun initData() {
        // The image is cropped to a circle and fades in over 500 ms instead of appearing at once.
        Glide.with(appContext).load(ColorUtil.randomImage())
            .apply(RequestOptions.bitmapTransform(CircleCrop()))
            .transition(DrawableTransitionOptions.withCrossFade(500))
            .into(requireView().findViewById<ImageView>(R.id.mIvUserIcon))
    }

    override fun onBackPressed(): Boolean {
        return false
    }

     fun switchMale() {
        // The resource is decoded again on every call rather than cached, and setImageBitmap
        // replaces whatever image the view held.
        val bitmap = BitmapFactory.decodeResource(resources, R.drawable.switch_male)
        requireView().findViewById<ImageView>(R.id.mSwitchSex).setImageBitmap(bitmap)
        isBrewing = false
    }
     fun switchFemale() {
        val bitmap = BitmapFactory.decodeResource(resources, R.drawable.switch_female)
        requireView().findViewById<ImageView>(R.id.mSwitchSex).setImageBitmap(bitmap)
        isBrewing = true
    }

     inner class ProxyClick{
         fun switchSex(){
          // Toggle on the flag. Starting from false, a first tap shows the female image and sets
          // true, and a second tap shows the male image and sets false again.
          if (isBrewing){
              switchMale()
          }else{
              switchFemale()
          }
         }
     }
}
