package com.dalnonor.touhaoxingzuo.ui.fragment.live

/**
 * These handlers, observers and callbacks read and update this fragment's mic, timer and coupon
 * state.
 */
open class LiveDetailsFragment : BasePregnancyPrepareIntroFragment<LiveDetailsViewModel>(), HttpResponse {



}
