/*
 * Provides a record screen that works the same way as the add-record screen but uses its own
 * layout. It binds the view model and a click proxy, makes the toolbar close action navigate up,
 * and loads a circle-cropped image into the avatar view. A boolean flag remembers which sex-switch
 * image is shown. ProxyClick.switchSex reads that flag to pick between switchMale and
 * switchFemale. Each of those sets the image and the flag together, which keeps the two consistent
 * only while no other code changes either one.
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
import com.dalnonor.touhaoxingzuo.databinding.FragmentFinishMeRecordBinding
import com.dalnonor.touhaoxingzuo.viewmodel.state.AddRecordViewModel

 class FinishMeRecordFragment: BaseFragment<AddRecordViewModel, FragmentFinishMeRecordBinding>() {
     /**
      * False at start, so the first tap on the switch shows the female image. True means the
      * female image is currently displayed.
      */
     private var isBrewing =false
    override fun layoutId(): Int {
     return R.layout.fragment_finish_me_record
    }

    override fun initView(savedInstanceState: Bundle?) {
      mDatabind.viewmodel = mViewModel
      mDatabind.click = ProxyClick()
      requireView().findViewById<Toolbar>(R.id.toolbar).initClose("") {
            nav(this).navigateUp()
        }
    }

    override fun initData() {
        // The image is circle-cropped and cross-faded in over 500 ms.
        Glide.with(appContext).load(ColorUtil.randomImage())
            .apply(RequestOptions.bitmapTransform(CircleCrop()))
            .transition(DrawableTransitionOptions.withCrossFade(500))
            .into(requireView().findViewById<ImageView>(R.id.mIvUserIcon))
    }

    override fun onBackPressed(): Boolean {
        return false
    }

     fun switchMale() {
        // Decodes the drawable afresh on each call. The new bitmap replaces the one already in the
        // view.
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
          // Each call flips the state: true leads to switchMale, which sets false, and false leads
          // to switchFemale, which sets true. Two taps return the view to where it started.
          if (isBrewing){
              switchMale()
          }else{
              switchFemale()
          }
         }
     }
}
