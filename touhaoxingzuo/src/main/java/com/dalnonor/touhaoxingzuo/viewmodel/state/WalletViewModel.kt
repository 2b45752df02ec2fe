/*
 * Derives the wallet text's visibility from its content, so bound views hide the text while it is
 * empty.
 */
package com.dalnonor.touhaoxingzuo.viewmodel.state

import androidx.databinding.ObservableInt
import com.dalnonor.library.base.viewmodel.BaseViewModel
import com.dalnonor.library.callback.databind.StringObservableField

class WalletViewModel : BaseViewModel(){

    //我的钱包
    var walletText = StringObservableField()

    //我的钱包是否显示
    var walletTextVisible = object : ObservableInt(walletText){
        // Computed on every read; passing walletText as a dependency makes changes to it notify
        // this field too.
        override fun get(): Int {
            return if (walletText.get().isEmpty()){
                8//View.GONE
            }else{
                0//View.VISIBLE
            }
        }
    }

}
