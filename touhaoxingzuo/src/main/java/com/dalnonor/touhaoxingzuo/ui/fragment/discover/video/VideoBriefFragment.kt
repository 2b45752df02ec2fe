/*
 * Holds the video brief screen on FragmentVideoBriefBinding with VideoDetailsViewModel, but sets
 * nothing up in initView and returns false from onBackPressed.
 */
package com.dalnonor.touhaoxingzuo.ui.fragment.discover.video

import android.os.Bundle
import com.dalnonor.touhaoxingzuo.R
import com.dalnonor.touhaoxingzuo.app.base.BaseFragment
import com.dalnonor.touhaoxingzuo.databinding.FragmentVideoBriefBinding
import com.dalnonor.touhaoxingzuo.viewmodel.state.VideoDetailsViewModel

class VideoBriefFragment : BaseFragment<VideoDetailsViewModel,FragmentVideoBriefBinding>() {
    override fun initView(savedInstanceState: Bundle?) {
    }

    override fun layoutId(): Int = R.layout.fragment_video_brief

    override fun onBackPressed(): Boolean = false
}
