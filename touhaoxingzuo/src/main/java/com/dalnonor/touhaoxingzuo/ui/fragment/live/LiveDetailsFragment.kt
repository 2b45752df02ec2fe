package com.dalnonor.touhaoxingzuo.ui.fragment.live

import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import com.luck.picture.lib.tools.ScreenUtils
import com.dalnonor.library.ext.parseState
import com.dalnonor.touhaoxingzuo.R
import com.dalnonor.touhaoxingzuo.app.util.CacheUtil
import com.dalnonor.touhaoxingzuo.app.util.Utils
import com.dalnonor.touhaoxingzuo.app.weight.picture.FullyGridLayoutManager
import com.dalnonor.touhaoxingzuo.ui.fragment.live.hxsdk.OnItemClickListener
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import per.goweii.anylayer.AnyLayer

class LiveDetailsFragment : Fragment() {
    //请求Gift列表回调
    private fun createObserver() {
        requestLiveDetailsViewModel.mGiftList.observe(viewLifecycleOwner, Observer {
            parseState(it, { data ->
                if (data.giftLists != null) {
                    giftListAdapter.setList(data.giftLists)
                }
                // This is applied even when giftLists is null, so the flag can change while the
                // adapter keeps its previous list.
                giftListAdapter.setisOrderOK(data.isOrderOK)

                // A new dialog is built and shown on every successful gift list emission.
                context?.let { contexts ->
                    AnyLayer.dialog(contexts)
                        .contentView(R.layout.live_gift_dialog)
                        .gravity(Gravity.BOTTOM)
                        .backgroundDimAmount(0f)
                        .swipeDismiss(8)
                        .bindData { layers ->
                            giftDialog = layers
                            val mRVGift: SwipeRecyclerView? = layers.getView(R.id.mRVGift)
                            val mTvGiftRecharge: TextView? = layers.getView(R.id.mTvGiftRecharge)
                            mTvGiftStarNum = layers.getView(R.id.mTvGiftStarNum)
                            val layoutManager =
                                FullyGridLayoutManager(
                                    context,
                                    4,
                                    GridLayoutManager.VERTICAL,
                                    false
                                )
                            // mCoin must be set before a gift list result arrives, or the !!
                            // throws here.
                            mTvGiftStarNum?.text = "星光：${Utils.doubleTrans(mCoin!!)}"
                            mRVGift?.layoutManager = layoutManager
                            mRVGift?.addItemDecoration(
                                GridSpacingItemDecoration(
                                    4,
                                    ScreenUtils.dip2px(context, 10f),
                                    false
                                )
                            )
                            mRVGift?.adapter = giftListAdapter
                            giftListAdapter.setOnItemClickListener(object : OnItemClickListener {
                                override fun onItemClick(view: View?, position: Int) {
                                    quotaDouble = data.giftLists!![position].quota.toDouble()
                                    mGiftId = data.giftLists!![position].id.toString()
                                    val secondTime = System.currentTimeMillis()
                                    // Clicks no more than interval ms after the previous click
                                    // count toward a streak; a longer gap restarts it at 1. With
                                    // interval 1000, clicks at 0, 400 and 2000 ms give 1 (if the
                                    // one before was long ago), 2, then 1.
                                    if (secondTime - firstTime <= interval) {
                                        mCount++
                                    } else {
                                        mCount = 1
                                    }
                                    // This is measured from the last click, not the first, so
                                    // steady clicks just under interval keep the streak going.
                                    firstTime = secondTime //更新firstTime
                                    delay()
                                }
                            })
                            mTvGiftRecharge?.setOnClickListener {
                                layers.dismiss()
                                mStatNo = "充值"
                                requestLiveDetailsViewModel.getWalletList("ANDROID")
                            }
                        }
                        .show()
                }
            })
        })

        requestLiveDetailsViewModel.loveValue.observe(viewLifecycleOwner, Observer {
            parseState(it, { data ->
                val mTvLoveValue: TextView = requireView().findViewById(R.id.mTvLoveValue)
                mTvLoveValue.text = data?.toString()
            })
        })

        requestLiveDetailsViewModel.mGameList.observe(viewLifecycleOwner, Observer {
            parseState(it, { data ->
                requestLiveDetailsViewModel.checkisconsult(roomId)
                // This matches any string form containing the digit 1, such as 10 or 21.
                if (data.toString().contains("1")) {
                    startGame()
                }
            })
        })

        requestLiveDetailsViewModel.isOrNotBelongToConsultant.observe(viewLifecycleOwner,
            Observer {
                parseState(it, { data ->
                    /*
             1-房主身份
             2-连麦者身份
             3-观众身份
            */
                    mUserType = if (data.toString().contains("true")) {
                        // A user whose id matches consultantId is always 1, whatever the check
                        // returned; the check only separates 2 from 3 for everyone else.
                        if (liveResponse!!.consultantRelResponse.consultantId.toString() == CacheUtil.getUserID()) {
                            1 //房主身份
                        } else {
                            2 //连麦者身份
                        }
                    } else {
                        if (liveResponse!!.consultantRelResponse.consultantId.toString() == CacheUtil.getUserID()) {
                            1 //房主身份
                        } else {
                            3 //观众身份
                        }
                    }
                })
            })

        requestLiveDetailsViewModel.welcomeTxt.observe(viewLifecycleOwner, Observer {
            parseState(it, { data ->
                if (data != null && mTvWelcomeTxt != null) {
                    mTvWelcomeTxt!!.text = data.toString()
                }
            })
        })

        requestLiveDetailsViewModel.onlineCount.observe(viewLifecycleOwner, Observer {
            parseState(it, { data ->
                val onlineCount: String? = data.toString()
                if (onlineCount != null) {
                    val mTvLoveValue: TextView = requireView().findViewById(R.id.mTvOnlineUserCount)
                    mTvLoveValue.text = onlineCount
                    liveResponse?.run {
                        // roomUserNumber is read back from the view, so it matches the text just
                        // shown.
                        this.roomUserNumber =
                            requireView().findViewById<TextView>(R.id.mTvOnlineUserCount).text.toString()
                    }
                }
            })
        })
    }

}
