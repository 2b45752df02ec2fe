/*
 * Empty view model that inherits all of its behaviour from BaseViewModel.
 */
package com.dalnonor.touhaoxingzuo.viewmodel

import com.dalnonor.library.base.viewmodel.BaseViewModel

class DiscoverConsulModel: BaseViewModel() {
}
