/*
 * Copies the views of a FortuneDayFrag layout into the fragment's fields and routes clicks on the
 * presummary layout to the fragment's onViewClicked. The constructor needs a source tree that
 * holds every listed id with the stated view type. It keeps the target and the clicked view so
 * that unbind can later null every field and detach the listener. The expected order is one
 * constructor call, then at most one unbind; a second unbind throws.
 */
package com.selrora.one_constellation.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrora.one_constellation.R;
import com.selrora.one_constellation.ui.view.ScrollTextView;

public class FortuneDayFrag_ViewBinding implements Unbinder {
  /**
   * Doubles as the "still bound" flag: unbind sets it to null and refuses to run again once it is
   * null.
   */
  private FortuneDayFrag target;

  /**
   * Kept only so unbind can remove the click listener; no field of the fragment holds this view.
   */
  private View presummaryView;

  /**
   * Every lookup below throws IllegalStateException if the id is missing from source or the view
   * has another class. The quoted text only names the field in that message, so the layout and the
   * fragment's field types must stay in step.
   */
  @UiThread
  public FortuneDayFrag_ViewBinding(final FortuneDayFrag target, View source) {
    this.target = target;

    View view;
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    // Each of the five rows (day, love, career, health, money) has exactly five image slots
    // numbered 1 to 5, and all 25 must exist in the layout.
    target.ivStartDay1 = Utils.findRequiredViewAsType(source, R.id.iv_start_day_1, "field 'ivStartDay1'", ImageView.class);
    target.ivStartDay2 = Utils.findRequiredViewAsType(source, R.id.iv_start_day_2, "field 'ivStartDay2'", ImageView.class);
    target.ivStartDay3 = Utils.findRequiredViewAsType(source, R.id.iv_start_day_3, "field 'ivStartDay3'", ImageView.class);
    target.ivStartDay4 = Utils.findRequiredViewAsType(source, R.id.iv_start_day_4, "field 'ivStartDay4'", ImageView.class);
    target.ivStartDay5 = Utils.findRequiredViewAsType(source, R.id.iv_start_day_5, "field 'ivStartDay5'", ImageView.class);
    target.ivStartLove1 = Utils.findRequiredViewAsType(source, R.id.iv_start_love_1, "field 'ivStartLove1'", ImageView.class);
    target.ivStartLove2 = Utils.findRequiredViewAsType(source, R.id.iv_start_love_2, "field 'ivStartLove2'", ImageView.class);
    target.ivStartLove3 = Utils.findRequiredViewAsType(source, R.id.iv_start_love_3, "field 'ivStartLove3'", ImageView.class);
    target.ivStartLove4 = Utils.findRequiredViewAsType(source, R.id.iv_start_love_4, "field 'ivStartLove4'", ImageView.class);
    target.ivStartLove5 = Utils.findRequiredViewAsType(source, R.id.iv_start_love_5, "field 'ivStartLove5'", ImageView.class);
    target.ivStartCareer1 = Utils.findRequiredViewAsType(source, R.id.iv_start_career_1, "field 'ivStartCareer1'", ImageView.class);
    target.ivStartCareer2 = Utils.findRequiredViewAsType(source, R.id.iv_start_career_2, "field 'ivStartCareer2'", ImageView.class);
    target.ivStartCareer3 = Utils.findRequiredViewAsType(source, R.id.iv_start_career_3, "field 'ivStartCareer3'", ImageView.class);
    target.ivStartCareer4 = Utils.findRequiredViewAsType(source, R.id.iv_start_career_4, "field 'ivStartCareer4'", ImageView.class);
    target.ivStartCareer5 = Utils.findRequiredViewAsType(source, R.id.iv_start_career_5, "field 'ivStartCareer5'", ImageView.class);
    target.ivStartHealth1 = Utils.findRequiredViewAsType(source, R.id.iv_start_health_1, "field 'ivStartHealth1'", ImageView.class);
    target.ivStartHealth2 = Utils.findRequiredViewAsType(source, R.id.iv_start_health_2, "field 'ivStartHealth2'", ImageView.class);
    target.ivStartHealth3 = Utils.findRequiredViewAsType(source, R.id.iv_start_health_3, "field 'ivStartHealth3'", ImageView.class);
    target.ivStartHealth4 = Utils.findRequiredViewAsType(source, R.id.iv_start_health_4, "field 'ivStartHealth4'", ImageView.class);
    target.ivStartHealth5 = Utils.findRequiredViewAsType(source, R.id.iv_start_health_5, "field 'ivStartHealth5'", ImageView.class);
    target.ivStartMoney1 = Utils.findRequiredViewAsType(source, R.id.iv_start_money_1, "field 'ivStartMoney1'", ImageView.class);
    target.ivStartMoney2 = Utils.findRequiredViewAsType(source, R.id.iv_start_money_2, "field 'ivStartMoney2'", ImageView.class);
    target.ivStartMoney3 = Utils.findRequiredViewAsType(source, R.id.iv_start_money_3, "field 'ivStartMoney3'", ImageView.class);
    target.ivStartMoney4 = Utils.findRequiredViewAsType(source, R.id.iv_start_money_4, "field 'ivStartMoney4'", ImageView.class);
    target.ivStartMoney5 = Utils.findRequiredViewAsType(source, R.id.iv_start_money_5, "field 'ivStartMoney5'", ImageView.class);
    target.tvStar = Utils.findRequiredViewAsType(source, R.id.tv_star, "field 'tvStar'", TextView.class);
    target.tvColor = Utils.findRequiredViewAsType(source, R.id.tv_color, "field 'tvColor'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    // Cast to ScrollTextView, so the layout must declare this id with that class or binding fails
    // here.
    target.tvPresummary = Utils.findRequiredViewAsType(source, R.id.tv_presummary, "field 'tvPresummary'", ScrollTextView.class);
    target.tv_career_text = Utils.findRequiredViewAsType(source, R.id.tv_career_text, "field 'tv_career_text'", TextView.class);
    target.tv_color_text = Utils.findRequiredViewAsType(source, R.id.tv_color_text, "field 'tv_color_text'", TextView.class);
    target.layout_top = Utils.findRequiredViewAsType(source, R.id.layout_top, "field 'layout_top'", LinearLayout.class);
    target.layout_summary = Utils.findRequiredViewAsType(source, R.id.layout_summary, "field 'layout_summary'", LinearLayout.class);
    target.tv_summary = Utils.findRequiredViewAsType(source, R.id.tv_summary, "field 'tv_summary'", TextView.class);
    target.layout_love = Utils.findRequiredViewAsType(source, R.id.layout_love, "field 'layout_love'", LinearLayout.class);
    target.tv_love = Utils.findRequiredViewAsType(source, R.id.tv_love, "field 'tv_love'", TextView.class);
    target.layout_career = Utils.findRequiredViewAsType(source, R.id.layout_career, "field 'layout_career'", LinearLayout.class);
    target.tv_career = Utils.findRequiredViewAsType(source, R.id.tv_career, "field 'tv_career'", TextView.class);
    target.layout_health = Utils.findRequiredViewAsType(source, R.id.layout_health, "field 'layout_health'", LinearLayout.class);
    target.tv_health = Utils.findRequiredViewAsType(source, R.id.tv_health, "field 'tv_health'", TextView.class);
    target.layout_money = Utils.findRequiredViewAsType(source, R.id.layout_money, "field 'layout_money'", LinearLayout.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    // Looked up untyped because only a listener is attached; the text names the method for the
    // error message if the id is absent.
    view = Utils.findRequiredView(source, R.id.layout_presummary, "method 'onViewClicked'");
    presummaryView = view;
    // The debouncing listener lets a quick double tap reach onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Uses the constructor's final parameter rather than the field, so the call still reaches
        // the fragment after the field is nulled. unbind detaches this listener, so that cannot
        // happen in practice.
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy keeps the fragment reachable for the nulling below after the field is
    // cleared.
    FortuneDayFrag target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the fragment release its old view tree when the view is
    // destroyed, while the fragment itself lives on.
    target.tvDate = null;
    target.ivStartDay1 = null;
    target.ivStartDay2 = null;
    target.ivStartDay3 = null;
    target.ivStartDay4 = null;
    target.ivStartDay5 = null;
    target.ivStartLove1 = null;
    target.ivStartLove2 = null;
    target.ivStartLove3 = null;
    target.ivStartLove4 = null;
    target.ivStartLove5 = null;
    target.ivStartCareer1 = null;
    target.ivStartCareer2 = null;
    target.ivStartCareer3 = null;
    target.ivStartCareer4 = null;
    target.ivStartCareer5 = null;
    target.ivStartHealth1 = null;
    target.ivStartHealth2 = null;
    target.ivStartHealth3 = null;
    target.ivStartHealth4 = null;
    target.ivStartHealth5 = null;
    target.ivStartMoney1 = null;
    target.ivStartMoney2 = null;
    target.ivStartMoney3 = null;
    target.ivStartMoney4 = null;
    target.ivStartMoney5 = null;
    target.tvStar = null;
    target.tvColor = null;
    target.tvNumber = null;
    target.tvPresummary = null;
    target.tv_career_text = null;
    target.tv_color_text = null;
    target.layout_top = null;
    target.layout_summary = null;
    target.tv_summary = null;
    target.layout_love = null;
    target.tv_love = null;
    target.layout_career = null;
    target.tv_career = null;
    target.layout_health = null;
    target.tv_health = null;
    target.layout_money = null;
    target.tv_money = null;

    // Removing the listener breaks the link from the view to the anonymous class, which holds the
    // fragment.
    presummaryView.setOnClickListener(null);
    presummaryView = null;
  }
}
