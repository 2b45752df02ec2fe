/*
 * Handles a tap on the room's online-user count by requesting the first page of room users and
 * opening a bottom dialog that lists them. The dialog's views are bound once, when it is shown.
 * Its title starts from the fragment's cached liveResponse and is kept on the fragment as
 * mTvDiaTitle, so the user-list callback can rewrite it later. The list reuses the fragment's
 * liveOnlineUserListAdapter, and tapping a row asks the view model for that user's info by
 * indexing the fragment's userListData with the row position.
 */
package com.dalnonor.touhaoxingzuo.ui.fragment.live

import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.lihang.ShadowLayout
import com.lishang.aop.click.SingleClick
import com.dalnonor.touhaoxingzuo.R
import com.dalnonor.library.base.appContext
import com.dalnonor.library.ext.view.invisible
import com.dalnonor.touhaoxingzuo.app.ext.gone
import com.dalnonor.touhaoxingzuo.app.ext.init
import com.dalnonor.touhaoxingzuo.app.ext.load
import com.dalnonor.touhaoxingzuo.app.ext.visible
import com.dalnonor.touhaoxingzuo.app.util.CacheUtil
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import per.goweii.anylayer.AnyLayer
import per.goweii.anylayer.Layer

// Object: android.view.View.OnClickListener in LiveDetailsFragment.initView
class OnlineUserCountClickListener(
    private val fragment: LiveDetailsFragment
) : View.OnClickListener {
    /**
     * The SingleClick interval is 5000. onClick delegates here so the annotation applies to every
     * tap.
     */
    @SingleClick(5000)
    fun invoke(it: View) {
        // This fetches page "0" with size "20". The direct request's callback fills the dialog
        // list and title count.
        if (fragment.roomId != null) {
            // Both requests carry the same room id and paging. When roomId is null, neither runs
            // and the dialog still opens with whatever liveResponse already holds.
            fragment.requestLiveDetailsViewModel.getUserList(fragment.roomId, "0", "20")
            fragment.getUserList(fragment.roomId, "0", "20")
        }
        // A detached fragment has no context, so no dialog appears, but the requests above have
        // already been sent.
        fragment.context?.let { context ->
            AnyLayer.dialog(context).contentView(R.layout.live_online_user_dialog)
                .gravity(Gravity.BOTTOM).backgroundDimDefault().swipeDismiss(8)
                .bindData(object : Layer.DataBinder {
                    // Each getView lookup returns null when the layout lacks that id. The optional
                    // views are null-checked before use, while the title and the bottom row are
                    // dereferenced with !! and must exist.
                    override fun bindData(layer: Layer) {
                        val recyclerView: SwipeRecyclerView? =
                            layer.getView(com.selrora.one_constellation.R.id.recyclerView)
                        // Kept on the fragment so the user-list response can update the count
                        // while the dialog is open.
                        fragment.mTvDiaTitle = layer.getView(R.id.mTvDiaTitle)
                        val mIvOnlinUserNum: TextView? =
                            layer.getView(R.id.mIvOnlinUserNum)
                        val mIvOnlinUserName: TextView? =
                            layer.getView(R.id.mIvOnlinUserName)
                        val mTvOnlinGiftVal: TextView? =
                            layer.getView(R.id.mTvOnlinGiftVal)
                        val mIvOnlinUserIcon: ImageView? =
                            layer.getView(R.id.mIvOnlinUserIcon)
                        val mIvSignUrl: ImageView? =
                            layer.getView(com.selrora.one_constellation.R.id.mIvSignUrl)
                        val mShadowBottom: ShadowLayout? =
                            layer.getView(R.id.mShadowBottom)
                        // The title starts from the cached count, for example 12 gives "在线用户(12)".
                        // Without a count it shows only the label.
                        if (fragment.liveResponse?.roomUserNumber != null) {
                            // roomUserNumber is appended as it is. The null check above keeps the
                            // literal "null" out of the title.
                            val titleView = fragment.mTvDiaTitle!!
                            val sb = StringBuilder()
                            sb.append("在线用户(")
                            sb.append(fragment.liveResponse?.roomUserNumber)
                            sb.append(")")
                            titleView.text = sb.toString()
                        } else {
                            fragment.mTvDiaTitle!!.text = "在线用户"
                        }
                        // CacheUtil.consultInfo must be set (!!). Comparing consultantId as text
                        // with the cached user ID decides which branch below runs.
                        val consultInfo = CacheUtil.consultInfo!!
                        // The consultant does not get the personal row at the bottom.
                        if (consultInfo.consultantRelResponse.consultantId.toString() == CacheUtil.userID) {
                            mShadowBottom!!.gone()
                        } else {
                            mShadowBottom!!.visible()
                            // 遍历集合
                            if (fragment.liveResponse?.roomUserList != null) {
                                // Each entry that is not the cached user, including one with a
                                // null userId, hides the row, and the matching entry shows it
                                // again and ends the loop. With entries A, self, B, the row is
                                // hidden by A, then filled and shown for self, and B is never
                                // reached. With no match the row ends hidden, and with an empty
                                // list it stays visible as set just before the loop.
                                for (roomUser in fragment.liveResponse?.roomUserList!!) {
                                    // 防止报空指针
                                    if (roomUser.userId != null) {
                                        // The bottom row is filled from the room entry whose
                                        // userId equals the cached user ID.
                                        if (roomUser.userId == CacheUtil.userID) {
                                            mShadowBottom.visible()
                                            if (mIvOnlinUserNum != null) {
                                                // Invisible rather than gone keeps the row's layout
                                                // spacing.
                                                mIvOnlinUserNum.invisible()
                                            }
                                            // Name, contribution, avatar and signature are each
                                            // written only when their view exists, and name and
                                            // images also need a non-null value. Otherwise the
                                            // view keeps what the layout shows.
                                            if (roomUser.nickName != null) {
                                                if (mIvOnlinUserName != null) {
                                                    mIvOnlinUserName.text = roomUser.nickName
                                                }
                                            }
                                            if (mTvOnlinGiftVal != null) {
                                                mTvOnlinGiftVal.text = roomUser.contribution
                                            }
                                            if (roomUser.headUrl != null && mIvOnlinUserIcon != null) {
                                                mIvOnlinUserIcon.load(
                                                    roomUser.headUrl,
                                                    0f,
                                                    RoundedCornersTransformation.CornerType.ALL
                                                )
                                            }
                                            if (roomUser.signUrl != null &&
                                                roomUser.signUrl != null && mIvSignUrl != null
                                            ) {
                                                mIvSignUrl.load(
                                                    roomUser.signUrl,
                                                    0f,
                                                    RoundedCornersTransformation.CornerType.ALL
                                                )
                                            }
                                            // Stops at the first match, so a later entry with the
                                            // same userId is never read.
                                            break
                                        } else {
                                            mShadowBottom.gone()
                                        }
                                    } else {
                                        mShadowBottom.gone()
                                    }
                                }
                            } else {
                                // Without a room list there is no entry to fill, so the row is
                                // hidden.
                                mShadowBottom.gone()
                            }
                        }
                        // The dialog list shares the fragment's adapter, so later setList calls
                        // refresh it in place.
                        val linearLayoutManager
                                : RecyclerView.LayoutManager =
                            LinearLayoutManager(appContext, RecyclerView.VERTICAL, false)
                        if (recyclerView != null) {
                            // init receives the vertical LinearLayoutManager built from the
                            // application context and the fragment's shared adapter. With no
                            // recyclerView in the layout, this step is skipped.
                            recyclerView.init(
                                linearLayoutManager,
                                fragment.liveOnlineUserListAdapter, false
                            )
                        }
                        // The listener is set on the shared adapter each time the dialog binds,
                        // replacing any earlier one on that adapter.
                        fragment.liveOnlineUserListAdapter.setOnItemClickListener(object :
                            OnItemClickListener {
                            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                                // The position indexes userListData, which receives the same list
                                // passed to this adapter.
                                fragment.requestLiveDetailsViewModel.commUserInfo(
                                    fragment.userListData!![position].userId
                                )
                            }
                        })
                    }
                }).show()
        }
    }

    /**
     * All clicks go through invoke.
     */
    override fun onClick(it: View) {
        invoke(it)
    }
}
