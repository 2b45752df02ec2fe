/*
 * Adds no state or behaviour of its own beyond BaseViewModel.
 */
package com.dalnonor.touhaoxingzuo.viewmodel.state

import com.dalnonor.library.base.viewmodel.BaseViewModel

class ConnOrderViewModel: BaseViewModel(){
}
