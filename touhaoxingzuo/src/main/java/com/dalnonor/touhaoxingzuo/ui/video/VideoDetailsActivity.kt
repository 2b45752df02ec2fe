/*
 * Shows a single video, fetched by the ID passed in the launching intent, in a vertical ViewPager2
 * that is driven by key events. onCreate shows a loading indicator and posts the ID with the
 * cached access token. The response is wrapped as a one-item list for the adapter, which binds
 * text, an icon and a looping CustomGsyVideo player to each page. Selecting a page stores its
 * index and calls startVideo, which finds that page's player through the pager's layout manager.
 * Pause, resume and stop pass through to GSYVideoManager, and resume only restarts playback once a
 * response has set up the layout manager.
 */
package com.dalnonor.touhaoxingzuo.ui.video

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.gyf.immersionbar.ImmersionBar
import com.mhy.http.okhttp.OkHttpUtils
import com.mhy.http.okhttp.callback.GenericsCallback
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.dalnonor.touhaoxingzuo.R
import com.dalnonor.touhaoxingzuo.app.ext.load
import com.dalnonor.touhaoxingzuo.app.util.CacheUtil
import com.dalnonor.touhaoxingzuo.data.callback.GsonGenericsSerializator
import com.dalnonor.touhaoxingzuo.data.model.okhttp.OkVideoDetailsResponse
import kotlinx.android.synthetic.main.activity_video_details.*
import okhttp3.Call

class VideoDetailsActivity : BaseVideoActivity() {

    var  TAG = "ImitationDouYin"
    private var videoID = ""
    lateinit var adapter: Adapter

    //获取layoutManager和当前屏幕播放的position
    lateinit var layoutManager: LinearLayoutManager
    /**
     * Index of the page currently selected; written by onPageSelected and read by startVideo's
     * delayed runnable.
     */
    private var position: Int = 0
    private fun getVideoDetails(videoId : String) {
        OkHttpUtils
            .post()
            .url("https://api.videoapp.example:6902/app/video/page")
            .addParams("videoId",videoId)
            .addHeader("accessToken", CacheUtil.accessToken)
            .build()
            .execute(object : GenericsCallback<OkVideoDetailsResponse>(
                GsonGenericsSerializator()
            ){
                // Only hides the loading indicator, so no adapter or layoutManager is created and
                // onResume will not try to start playback.
                override fun onError(call: Call, e: Exception, i: Int) {
                    dismissLoadingLive()
                }

                override fun onResponse(response: OkVideoDetailsResponse?, i: Int) {
                    dismissLoadingLive()
                    //讲数据转到本地
                    val data = ArrayList<VideoBean>()
                    // Each field goes through toString on a nullable value, so a missing response
                    // or field becomes the literal text "null" rather than failing.
                    data.add(
                        VideoBean(
                            response?.data?.authorHeadUrl.toString(),
                            response?.data?.authorName.toString(),
                            response?.data?.authorHeadUrl.toString(),
                            response?.data?.videoTitle.toString(),
                            response?.data?.videoUrl.toString(),
                            arrayListOf("70005042"),

                            )
                    )

                    adapter = Adapter(data)
                    viewPager2.adapter = adapter
                    // ViewPager2 hosts its pages in a RecyclerView as its first child; its layout
                    // manager is kept so startVideo can look up the view at a page index.
                    layoutManager =
                        (viewPager2.getChildAt(0) as RecyclerView).layoutManager as LinearLayoutManager
                    //添加监听
                    viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback(){
                        override fun onPageSelected(p: Int) {
                            position = p
                            super.onPageSelected(p)
                            Log.i("ImitationDouYin", "position --$p:${layoutManager.childCount}")
                            startVideo()
                        }
                    })
                }
            })
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_video_details)
        ImmersionBar.with(this)
            .statusBarDarkFont(false, 0.2f)
            .navigationBarColor(R.color.black)
            .transparentStatusBar()
            .init()

        showLoadingLive("加载中...")
        //获取视频详情
        videoID = intent.getStringExtra("VideoID").toString()
        getVideoDetails(videoID)


    }
    /**
     * Callers must set position and layoutManager first; onResume checks layoutManager before
     * calling this.
     */
    fun startVideo() {
        dismissLoadingLive()
        // Releasing every player first leaves at most one video playing when a new page is
        // started.
        GSYVideoManager.releaseAllVideos()
        // The work runs 100 ms later on the main thread; if the page view is still not attached by
        // then, findViewByPosition returns null and each call is skipped without error.
        Handler(Looper.getMainLooper()).postDelayed(object : Runnable{
            override fun run() {
                layoutManager.findViewByPosition(position)
                    ?.findViewById<CustomGsyVideo>(R.id.gsyVideo)?.setLooping(true)
                layoutManager.findViewByPosition(position)
                    ?.findViewById<CustomGsyVideo>(R.id.gsyVideo)?.startPlayLogic()
                Log.i(TAG,
                    "position == $position la=$layoutManager;${
                        layoutManager.findViewByPosition(position)
                            ?.findViewById<CustomGsyVideo>(
                                R.id.gsyVideo
                            )?.url
                    }"
                )
                // Focus goes to the player so that it can receive later key input.
                layoutManager.findViewByPosition(position)
                    ?.findViewById<CustomGsyVideo>(R.id.gsyVideo)?.requestFocus()
            }
        },100)

    }


    class Adapter(var mList: ArrayList<VideoBean> = ArrayList()) :
        RecyclerView.Adapter<Adapter.ViewHolder>() {

        //上下文
        lateinit var context: Context

        class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            /**
             * Captured from the first parent the holder is created in; it is kept for use outside
             * onCreateViewHolder.
             */
            context = parent.context
            val view: View = LayoutInflater.from(parent.context).inflate(R.layout.item_video, parent, false)
            return ViewHolder(view)
        }

        override fun getItemCount(): Int {
            return mList.size
        }

        @SuppressLint("SetTextI18n")
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            //名称
            holder.itemView.findViewById<TextView>(R.id.tv_app_name).text =
                mList[position].name
            //视频标题
            holder.itemView.findViewById<TextView>(R.id.tv_content).text =
                mList[position].content
            // Caching is turned off for local sources: a path containing "rawresource" or starting
            // with "android" gives false, while an https URL gives true.
            holder.itemView.findViewById<ImageView>(R.id.img_icon).load(mList[position].icon)
            // 本地资源不缓存
            val isCache =
                (!mList[position].path.contains("rawresource") && !mList[position].path.startsWith("android"))
            holder.itemView.findViewById<CustomGsyVideo>(R.id.gsyVideo)
                .setUp(mList[position].path, isCache, "")
            // Ties the player to its adapter index, so the player reports which page it belongs
            // to.
            holder.itemView.findViewById<CustomGsyVideo>(R.id.gsyVideo).setPlayPosition(position)
            //循环播放
            holder.itemView.findViewById<CustomGsyVideo>(R.id.gsyVideo)
                .setLooping(true)
        }

        //设置当前应用ID
        private fun goPlayer(id: String) {
            AppConfig.APP_ID = id
            AppConfig.SHOW_STICK = AppConfig.APP_ID == "70003277"
        }
    }


    /**
     * Paging and finishing react only to the key release, so a single press moves one page even
     * though both the down and up events pass through here.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        if (event.action == KeyEvent.ACTION_UP) {
            when(event.keyCode) {
                4 -> {
                    finish()
                }
                19 -> {
                    if (viewPager2.currentItem > 0) viewPager2.setCurrentItem(viewPager2.currentItem - 1)
                }
                20 -> {
                    // The adapter check guards the case where a key is pressed before the response
                    // arrives, because adapter is still uninitialised then.
                    if (this::adapter.isInitialized && viewPager2.currentItem < adapter.itemCount)
                        viewPager2.setCurrentItem(viewPager2.currentItem + 1)
                }
            }
        }
        // Volume, mute and centre keys go to the default handling. Every other key, including
        // those handled above, is reported as consumed, so the system does not act on them a
        // second time.
        return  when(event.keyCode){
            KeyEvent.KEYCODE_VOLUME_UP,
            KeyEvent.KEYCODE_VOLUME_DOWN,
            KeyEvent.KEYCODE_VOLUME_MUTE,
            KeyEvent.KEYCODE_MUTE,
            KeyEvent.KEYCODE_DPAD_CENTER ->{
                // 执行默认系统行为，如调整音量
                super.dispatchKeyEvent(event)
            }
            else -> {
                true
            }
        }
    }
    override fun onPause() {
        super.onPause()
        // Pauses the playing video while the activity is in the background; onResume restarts it
        // through startVideo.
        GSYVideoManager.onPause()
    }

    override fun onResume() {
        super.onResume()
        if (this::layoutManager.isInitialized)
            startVideo()
    }


    override fun onStop() {
        super.onStop()
        // Releases every player on stop, so returning to the activity always starts the video
        // again from a new player.
        GSYVideoManager.releaseAllVideos()
    }
}
