/*
 * Shows one horoscope luck period (today, tomorrow, week, month or year) in a single reusable
 * fragment. A companion factory packs a tab index and one Parcelable period object into the
 * arguments Bundle. initView reads them back and branches on the index. Indexes 1 and 2 fill the
 * rating panel, mLlLuckInfo, with text fields and five ScaleRatingBar values. Indexes 3 to 5 fill
 * the scrolling text panel, mLlLuckMwy, and hide each category row whose text is null.
 */
package com.dalnonor.touhaoxingzuo.ui.fragment.discover

import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import com.dalnonor.touhaoxingzuo.R
import com.dalnonor.touhaoxingzuo.app.base.BaseFragment
import com.dalnonor.touhaoxingzuo.app.ext.gone
import com.dalnonor.touhaoxingzuo.app.ext.visible
import com.dalnonor.touhaoxingzuo.data.model.bean.luck.Month
import com.dalnonor.touhaoxingzuo.data.model.bean.luck.Today
import com.dalnonor.touhaoxingzuo.data.model.bean.luck.Tomorrow
import com.dalnonor.touhaoxingzuo.data.model.bean.luck.Week
import com.dalnonor.touhaoxingzuo.data.model.bean.luck.Year
import com.dalnonor.touhaoxingzuo.databinding.FragmentLucktabBinding
import com.dalnonor.touhaoxingzuo.viewmodel.state.LuckTabViewModel
import com.willy.ratingbar.ScaleRatingBar

/**
 * Binds LuckTabViewModel and FragmentLucktabBinding through BaseFragment, but initView looks every
 * view up by id with requireView().findViewById rather than through the binding.
 */
class LuckTabFragment : BaseFragment<LuckTabViewModel, FragmentLucktabBinding>() {

    /**
     * This layout must contain both panels and every id that initView looks up, because each
     * branch fetches its views from it by id.
     */
    override fun layoutId() = R.layout.fragment_lucktab

    /**
     * At most one of these five period fields is non-null per instance, because each factory
     * stores exactly one Parcelable key; getParcelable returns null for the four absent keys.
     */
    private var today: Today? = null
    private var tomorrow: Tomorrow? = null
    private var week:Week?=null
    private var month:Month?=null
    private var year:Year?=null
    /**
     * The default of 1 only survives when arguments is null. When arguments exist without an
     * "index" key, getInt returns 0, which matches no when branch, so no view is filled.
     */
    private var index:Int = 1

    companion object {
        /**
         * Each factory pairs the index with its own key string, and the two must agree with
         * initView. For example, newWeekInstance(3, week) stores "week", which only branch 3
         * reads; passing index 1 instead would read the null today field.
         */
        fun newTodayInstance(index:Int,today: Today): LuckTabFragment {
            val args = Bundle()
            args.putInt("index",index)
            args.putParcelable("today", today)
            val fragment = LuckTabFragment()
            fragment.arguments = args
            return fragment
        }
        /**
         * Stores the Tomorrow object under "tomorrow", read only by branch 2.
         */
        fun newTomorrowInstance(index:Int,tomorrow: Tomorrow): LuckTabFragment {
            val args = Bundle()
            args.putInt("index",index)
            args.putParcelable("tomorrow", tomorrow)
            val fragment = LuckTabFragment()
            fragment.arguments = args
            return fragment
        }
        /**
         * Stores the Week object under "week", read only by branch 3.
         */
        fun newWeekInstance(index:Int,week: Week): LuckTabFragment {
            val args = Bundle()
            args.putInt("index",index)
            args.putParcelable("week", week)
            val fragment = LuckTabFragment()
            fragment.arguments = args
            return fragment
        }
        /**
         * Stores the Month object under "month", read only by branch 4.
         */
        fun newMonthInstance(index:Int,month: Month): LuckTabFragment {
            val args = Bundle()
            args.putInt("index",index)
            args.putParcelable("month", month)
            val fragment = LuckTabFragment()
            fragment.arguments = args
            return fragment
        }
        /**
         * Stores the Year object under "year", read only by branch 5.
         */
        fun newYearInstance(index:Int,year: Year): LuckTabFragment {
            val args = Bundle()
            args.putInt("index",index)
            args.putParcelable("year", year)
            val fragment = LuckTabFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onBackPressed() = false

    /**
     * Uses requireView(), so it must run after the fragment's view exists. Every view is found by
     * id again on each line instead of being cached.
     */
    override fun initView(savedInstanceState: Bundle?) {
        // The Bundle keys here must match the factory keys exactly; a misspelled key silently
        // yields null.
        arguments?.let {
            today = it.getParcelable("today")
            tomorrow = it.getParcelable("tomorrow")
            week = it.getParcelable("week")
            month = it.getParcelable("month")
            year = it.getParcelable("year")
            index = it.getInt("index")
        }
        // 1 = today, 2 = tomorrow (rating view); 3 = week, 4 = month, 5 = year (text view)
        when(index){
            // Shows the rating panel and hides the text panel. The text setters use safe calls, so
            // a null field sets null text. The ratings instead dereference today with !!.
            1->{
                requireView().findViewById<LinearLayout>(R.id.mLlLuckInfo).visible()
                requireView().findViewById<NestedScrollView>(R.id.mLlLuckMwy).gone()

                requireView().findViewById<TextView>(R.id.mTvDetailDate).text =today?.date
                requireView().findViewById<TextView>(R.id.mTvDesc).text =today?.presummary
                requireView().findViewById<TextView>(R.id.mTvLuckColor).text =today?.color
                requireView().findViewById<TextView>(R.id.mTvLuckNum).text =today?.number
                requireView().findViewById<TextView>(R.id.mTvGuiStar).text =today?.star
                // Each rating comes from toFloat() on the matching field; for example, a summary
                // of 4 becomes a rating of 4.0f on mBarSummary.
                requireView().findViewById<ScaleRatingBar>(R.id.mBarSummary).rating = (today!!.summary).toFloat()
                requireView().findViewById<ScaleRatingBar>(R.id.mBarLove).rating = (today!!.love).toFloat()
                requireView().findViewById<ScaleRatingBar>(R.id.mBarHealth).rating = (today!!.health).toFloat()
                requireView().findViewById<ScaleRatingBar>(R.id.mBarCareer).rating = (today!!.career).toFloat()
                requireView().findViewById<ScaleRatingBar>(R.id.mBarMoney).rating = (today!!.money).toFloat()
            }
            // Mirrors branch 1 field for field, but reads the tomorrow object.
            2->{
                requireView().findViewById<LinearLayout>(R.id.mLlLuckInfo).visible()
                requireView().findViewById<NestedScrollView>(R.id.mLlLuckMwy).gone()

                requireView().findViewById<TextView>(R.id.mTvDetailDate).text =tomorrow?.date
                requireView().findViewById<TextView>(R.id.mTvDesc).text =tomorrow?.presummary
                requireView().findViewById<TextView>(R.id.mTvLuckColor).text =tomorrow?.color
                requireView().findViewById<TextView>(R.id.mTvLuckNum).text =tomorrow?.number
                requireView().findViewById<TextView>(R.id.mTvGuiStar).text =tomorrow?.star
                // The same five fields as branch 1, in the same order, are converted with
                // toFloat() into the five bars.
                requireView().findViewById<ScaleRatingBar>(R.id.mBarSummary).rating = (tomorrow!!.summary).toFloat()
                requireView().findViewById<ScaleRatingBar>(R.id.mBarLove).rating = (tomorrow!!.love).toFloat()
                requireView().findViewById<ScaleRatingBar>(R.id.mBarHealth).rating = (tomorrow!!.health).toFloat()
                requireView().findViewById<ScaleRatingBar>(R.id.mBarCareer).rating = (tomorrow!!.career).toFloat()
                requireView().findViewById<ScaleRatingBar>(R.id.mBarMoney).rating = (tomorrow!!.money).toFloat()
            }
            // Swaps the panels: the rating panel is hidden and the scrolling text panel shown.
            // Each of the five categories then has a container (mLL…) and a text view (mTv…) under
            // the same suffix.
            3->{
                requireView().findViewById<LinearLayout>(R.id.mLlLuckInfo).gone()
                requireView().findViewById<NestedScrollView>(R.id.mLlLuckMwy).visible()
                // A null category hides both its container and its text view. For example, a week
                // with only love null hides mLLAqLuck and mTvAqLuck and leaves the other four rows
                // visible. Nothing here makes a row visible again, so rows start in whatever state
                // the layout gives them.
                if (week?.summary == null){
                    requireView().findViewById<LinearLayout>(R.id.mLLZhLuck).gone()
                    requireView().findViewById<TextView>(R.id.mTvZhLuck).gone()
                }
                if (week?.love == null){
                    requireView().findViewById<LinearLayout>(R.id.mLLAqLuck).gone()
                    requireView().findViewById<TextView>(R.id.mTvAqLuck).gone()
                }
                if (week?.health == null){
                    requireView().findViewById<LinearLayout>(R.id.mLLJkLuck).gone()
                    requireView().findViewById<TextView>(R.id.mTvJkLuck).gone()
                }
                if (week?.career == null){
                    requireView().findViewById<LinearLayout>(R.id.mLLSyLuck).gone()
                    requireView().findViewById<TextView>(R.id.mTvSyLuck).gone()
                }
                if (week?.money == null){
                    requireView().findViewById<LinearLayout>(R.id.mLLCyLuck).gone()
                    requireView().findViewById<TextView>(R.id.mTvCyLuck).gone()
                }
                // Text is assigned to all five views after the hide checks, including hidden ones;
                // a hidden view just receives null text.
                requireView().findViewById<TextView>(R.id.mTvZhLuck).text =week?.summary
                requireView().findViewById<TextView>(R.id.mTvAqLuck).text =week?.love
                requireView().findViewById<TextView>(R.id.mTvJkLuck).text =week?.health
                requireView().findViewById<TextView>(R.id.mTvSyLuck).text =week?.career
                requireView().findViewById<TextView>(R.id.mTvCyLuck).text =week?.money
            }
            // Same pattern as the week branch, reading month; the five category ids are shared
            // across branches 3 to 5.
            4->{
                requireView().findViewById<LinearLayout>(R.id.mLlLuckInfo).gone()
                requireView().findViewById<NestedScrollView>(R.id.mLlLuckMwy).visible()
                // Each null check must keep its container and text view pairing (summary to Zh,
                // love to Aq, health to Jk, career to Sy, money to Cy) consistent with the setters
                // below.
                if (month?.summary == null){
                    requireView().findViewById<LinearLayout>(R.id.mLLZhLuck).gone()
                    requireView().findViewById<TextView>(R.id.mTvZhLuck).gone()
                }
                if (month?.love == null){
                    requireView().findViewById<LinearLayout>(R.id.mLLAqLuck).gone()
                    requireView().findViewById<TextView>(R.id.mTvAqLuck).gone()
                }
                if (month?.health == null){
                    requireView().findViewById<LinearLayout>(R.id.mLLJkLuck).gone()
                    requireView().findViewById<TextView>(R.id.mTvJkLuck).gone()
                }
                if (month?.career == null){
                    requireView().findViewById<LinearLayout>(R.id.mLLSyLuck).gone()
                    requireView().findViewById<TextView>(R.id.mTvSyLuck).gone()
                }
                if (month?.money == null){
                    requireView().findViewById<LinearLayout>(R.id.mLLCyLuck).gone()
                    requireView().findViewById<TextView>(R.id.mTvCyLuck).gone()
                }
                requireView().findViewById<TextView>(R.id.mTvZhLuck).text =month?.summary
                requireView().findViewById<TextView>(R.id.mTvAqLuck).text =month?.love
                requireView().findViewById<TextView>(R.id.mTvJkLuck).text =month?.health
                requireView().findViewById<TextView>(R.id.mTvSyLuck).text =month?.career
                requireView().findViewById<TextView>(R.id.mTvCyLuck).text =month?.money
            }
            // Same pattern as the week and month branches, reading year.
            5->{
                requireView().findViewById<LinearLayout>(R.id.mLlLuckInfo).gone()
                requireView().findViewById<NestedScrollView>(R.id.mLlLuckMwy).visible()
                if (year?.summary == null){
                    requireView().findViewById<LinearLayout>(R.id.mLLZhLuck).gone()
                    requireView().findViewById<TextView>(R.id.mTvZhLuck).gone()
                }
                if (year?.love == null){
                    requireView().findViewById<LinearLayout>(R.id.mLLAqLuck).gone()
                    requireView().findViewById<TextView>(R.id.mTvAqLuck).gone()
                }
                if (year?.health == null){
                    requireView().findViewById<LinearLayout>(R.id.mLLJkLuck).gone()
                    requireView().findViewById<TextView>(R.id.mTvJkLuck).gone()
                }
                if (year?.career == null){
                    requireView().findViewById<LinearLayout>(R.id.mLLSyLuck).gone()
                    requireView().findViewById<TextView>(R.id.mTvSyLuck).gone()
                }
                if (year?.money == null){
                    requireView().findViewById<LinearLayout>(R.id.mLLCyLuck).gone()
                    requireView().findViewById<TextView>(R.id.mTvCyLuck).gone()
                }
                // These setters use the same field-to-view mapping as branches 3 and 4, so a
                // change to the layout ids must be made in all three branches.
                requireView().findViewById<TextView>(R.id.mTvZhLuck).text =year?.summary
                requireView().findViewById<TextView>(R.id.mTvAqLuck).text =year?.love
                requireView().findViewById<TextView>(R.id.mTvJkLuck).text =year?.health
                requireView().findViewById<TextView>(R.id.mTvSyLuck).text =year?.career
                requireView().findViewById<TextView>(R.id.mTvCyLuck).text =year?.money
            }
        }



    }

}
