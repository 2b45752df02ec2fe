/*
 * Applies the online-user list response to LiveDetailsFragment on the UI thread. When roomUserList
 * is present, it puts roomUserNumber into the dialog title and the cached liveResponse, and stores
 * the list in userListData. It then shows the list size and feeds the list to the online-user
 * adapter, and also to the top-list adapter when isRefGiftList is set. Failures are only logged.
 */
package com.dalnonor.touhaoxingzuo.ui.fragment.live

import android.widget.TextView
import com.blankj.utilcode.util.LogUtils
import com.mhy.http.okhttp.callback.GenericsCallback
import com.mhy.http.okhttp.callback.IGenericsSerializator
import com.dalnonor.touhaoxingzuo.R
import com.dalnonor.touhaoxingzuo.data.model.okhttp.OkUserListResponse
import okhttp3.Call

// Object: anonymous object: GenericsCallback<OkUserListResponse>() in LiveDetailsFragment.getUserList
class UserListCallback(
    private val fragment: LiveDetailsFragment,
    serializator: IGenericsSerializator
) : GenericsCallback<OkUserListResponse>(serializator) {
    override fun onError(call: Call, e: Exception, id: Int) {
        LogUtils.e("========== 获取用户列表失败 ==============")
    }

    override fun onResponse(response: OkUserListResponse?, id: Int) {
        fragment.activity?.runOnUiThread(Runnable {
            // This expression's value is unused, but its !! throws on a null response before any
            // UI work.
            response!!.data.roomUserNumber
            if (response.data.roomUserList != null) {
                LogUtils.e(
                    "========== 获取用户人数" + response.data.roomUserNumber + "列表 ==============" + response.data.roomUserList
                )
                if (fragment.mTvDiaTitle != null) {
                    fragment.mTvDiaTitle!!.text = "在线用户(" + response.data.roomUserNumber + ")"
                }
                if (fragment.liveResponse != null) {
                    // liveResponse keeps the count as a string, so for example 12 is stored as
                    // "12".
                    fragment.liveResponse!!.roomUserNumber = response.data.roomUserNumber.toString()
                }
                fragment.userListData = response.data.roomUserList

                // This label shows the list size, which can differ from the roomUserNumber used in
                // the title.
                fragment.requireView()
                    .findViewById<TextView>(R.id.mTvOnlineUserCount).text =
                    response.data.roomUserList.size.toString()

                fragment.liveOnlineUserListAdapter.setList(response.data.roomUserList)
                if (fragment.isRefGiftList) {
                    fragment.liveTopListAdapter.setList(response.data.roomUserList)
                }
            }
        })
    }
}
