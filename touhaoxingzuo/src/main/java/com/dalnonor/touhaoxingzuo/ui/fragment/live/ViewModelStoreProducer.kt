/*
 * Each invoke calls the owner producer again and returns that owner's viewModelStore, so the owner
 * is looked up only when needed.
 */
package com.dalnonor.touhaoxingzuo.ui.fragment.live

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProducer(private val ownerProducer: () -> ViewModelStoreOwner) : Function0<ViewModelStore> {
   override fun invoke(): ViewModelStore {
       return ownerProducer().viewModelStore

    }

}
