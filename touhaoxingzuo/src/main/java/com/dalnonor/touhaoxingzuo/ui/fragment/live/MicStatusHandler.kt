/*
 * Applies a new mic status to LiveDetailsFragment. It first releases the players whose dialogs are
 * showing, requests the mic list again and caches the status. Status 1 sets isPay and isRunTime,
 * restarts the chronometer from zero and calls changePower('2') in the web page. Any other value
 * clears isRunTime, hides and stops the chronometer and drops pending userRun posts.
 */
package com.dalnonor.touhaoxingzuo.ui.fragment.live

import android.graphics.Color
import android.os.SystemClock
import android.widget.Chronometer
import com.blankj.utilcode.util.LogUtils
import com.dalnonor.touhaoxingzuo.app.ext.gone
import com.dalnonor.touhaoxingzuo.app.ext.visible
import com.dalnonor.touhaoxingzuo.app.util.CacheUtil

//麦序接受处理处理
class MicStatusHandler(private val observer: MicStatusObserver) : Function1<Int?, Unit> {
    override fun invoke(it: Int?) {
        if(observer.fragment.isShowConsultDialog){
            observer.fragment.ijkPlayerAdmin.release()
        }
        if(observer.fragment.isShowUserDialog){
            observer.fragment.ijkPlayerUser.release()
        }
        observer.fragment.getOKMicList(observer.fragment.roomId,"0","3")
        LogUtils.e("麦序状态获取 ============== "+it+"==================")
        // A null status throws here, after the players are released and the mic list request has
        // started.
        CacheUtil.setMicStatus(it!!)
        if(it==1){
            observer.fragment.isPay = true
            observer.fragment.view!!.findViewById<Chronometer>(com.dalnonor.touhaoxingzuo.R.id.mChronometer)!!.visible()
            observer.fragment.view!!.findViewById<Chronometer>(com.dalnonor.touhaoxingzuo.R.id.mChronometer)!!.alpha=1.0f
            observer.fragment.view!!.findViewById<Chronometer>(com.dalnonor.touhaoxingzuo.R.id.mChronometer)!!.setTextColor(Color.parseColor("#ffffff"))
            // Setting base to the current elapsed time makes the chronometer count from 00:00 in
            // the consult-duration format set below.
            observer.fragment.view!!.findViewById<Chronometer>(com.dalnonor.touhaoxingzuo.R.id.mChronometer)!!.base = SystemClock.elapsedRealtime()
            observer.fragment.view!!.findViewById<Chronometer>(com.dalnonor.touhaoxingzuo.R.id.mChronometer)!!.format="咨询时长：%s"
            observer.fragment.view!!.findViewById<Chronometer>(com.dalnonor.touhaoxingzuo.R.id.mChronometer)!!.start()
            observer.fragment.isRunTime = true
            observer.fragment.mAgentWeb?.urlLoader?.loadUrl("javascript:changePower('2')")
        }else{
            observer.fragment.isRunTime=false
            observer.fragment.view!!.findViewById<Chronometer>(com.dalnonor.touhaoxingzuo.R.id.mChronometer)!!.gone()
            // Pending userRun posts are dropped so nothing queued on userHandler runs after the
            // timer stops.
            observer.fragment.userHandler.removeCallbacks(observer.fragment.userRun)
            // Each findViewById call needs the fragment's view to exist, or the !! throws.
            observer.fragment.view!!.findViewById<Chronometer>(com.dalnonor.touhaoxingzuo.R.id.mChronometer)!!.stop()
        }
    }
}
