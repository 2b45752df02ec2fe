/*
 * Shows a sign-in calendar popup whose grid holds a seven-entry slice of the full entry list and
 * reports taps to an OnSignInListener. Callers hand in data with setSignData(), which keeps the
 * response and runs refreshUi(). signToday() and signForDay() later flag matching entries and run
 * refreshUi() again. refreshUi() is the one place that recounts signed entries, restyles the
 * button, picks the visible week, saves the response under a per-user key and rebinds the adapter.
 * Its result also sets canDismiss and currentDay, which showPopupWindow() and the item click
 * handler read.
 */
package com.selrora.one_constellation.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.selrora.one_constellation.R;
import com.selrora.one_constellation.app.MyApp;
import com.selrora.one_constellation.base.BaseResponse;
import com.selrora.one_constellation.bean.StartNoteAdapterBean;
import com.selrora.one_constellation.ui.adapter.SignAdapter;
import com.selrora.one_constellation.ui.view.CustomLoadMoreView;
import com.selrora.one_constellation.utils.SpUtils;
import com.selrora.one_constellation.utils.TimeUtils;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

/**
 * Sign-in calendar popup. It saves the sign-in response per user and shows a seven-day window
 * around today. Once today is signed, showPopupWindow() calls dismiss() instead of super.showPopupWindow().
 */
public class SignInDialog extends BasePopupWindow implements View.OnClickListener {
    private View contentView;
    private TextView btnSign;
    private RecyclerView recyclerView;

    private SignAdapter adapter;
    /**
     * signList holds every entry from the response. weekList is the seven-entry slice the adapter
     * shows, and refreshUi() clears and refills it.
     */
    private List<StartNoteAdapterBean> signList = new ArrayList<>();
    private List<StartNoteAdapterBean> weekList = new ArrayList<>();
    private TextView tvToday;
    private TextView tvSignCount;
    private BaseResponse<StartNoteAdapterBean> response;
    /**
     * Day number of today's entry, written by refreshUi(). It stays 0 until then, so no tap can
     * request a retroactive sign before data arrives.
     */
    private int currentDay;
    /**
     * Counts signed entries across all of signList, not only the visible week.
     */
    private int signedCount = 0;
    /**
     * Starts true. refreshUi() sets it false once today's entry is signed, and nothing in this
     * class sets it back.
     */
    private boolean canDismiss = true;
    public  SignInDialog(Context context) {
        super(context);
        initViews();
        initAdapter();
    }

    /**
     * Views are bound only if onCreateContentView() has already assigned contentView. Otherwise every view field
     * stays null.
     */
    private void initViews() {
        if (contentView != null) {
            TextView tvMsg = contentView.findViewById(R.id.tv_msg);
            btnSign = contentView.findViewById(R.id.btn_sign);
            tvToday = contentView.findViewById(R.id.tv_today);
            tvSignCount = contentView.findViewById(R.id.tv_sign_count);
            TextView tvRetroactiveCount = contentView.findViewById(R.id.tv_retroactive_count);
            recyclerView = contentView.findViewById(R.id.recyclerView);
            btnSign.setOnClickListener(this);
        }
    }

    private void initAdapter() {
        // Seven columns, so the seven-entry weekList fills exactly one row.
        GridLayoutManager linearLayoutManager = new GridLayoutManager(contentView.getContext(), 7);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The adapter starts on signList, but refreshUi() replaces its data with weekList through
        // setNewData().
        adapter = new SignAdapter(signList);
        adapter.setEnableLoadMore(false);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                StartNoteAdapterBean bean = (StartNoteAdapterBean) adapter.getData().get(position);
                // Only the item_type child acts, and only on unsigned entries. Today's entry goes
                // to onSignToday(), an earlier day to onRetroactiveSign(day), and later days are
                // ignored. listener is used unchecked here, so setListener() must come before the
                // first tap.
                if (view.getId() == R.id.item_type) {
                    if (!bean.isSingIn()) {
                        if (bean.isToday()) {
                            listener.onSignToday();
                        } else {
                            // With currentDay 10, tapping unsigned day 8 requests a retroactive
                            // sign, while day 12 does nothing.
                            if (bean.getDay()<currentDay){
                                listener.onRetroactiveSign(bean.getDay());
                            }
                        }
                    }
                }
            }
        });
        recyclerView.setAdapter(adapter);
    }

    @Override
    public View onCreateContentView() {
        contentView = createPopupById(R.layout.dialog_sign_in);
        AutoUtils.auto(contentView);
        return contentView;
    }

    @Override
    public void showPopupWindow() {
        if (canDismiss) {
            super.showPopupWindow();
        } else {
            dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        // Every click, including btn_sign, ends with dismiss().
        switch (v.getId()) {
            case R.id.btn_sign:
                if (listener != null) {
                    listener.onSignToday();
                }
                break;
        }
        dismiss();
    }

    private OnSignInListener listener;

    public void setListener(OnSignInListener listener) {
        this.listener = listener;
    }

    /**
     * Flags every entry whose day matches, duplicates included. An unmatched day changes nothing
     * but still saves and rebinds. setSignData() must have run first, because refreshUi() uses
     * response.
     */
    public void signForDay(int day) {
        for (int i = 0; i < signList.size(); i++) {
            if (signList.get(i).getDay() == day) {
                signList.get(i).setSingIn(true);
            }
        }
        refreshUi();
    }

    /**
     * Same as signForDay() but matches on isToday(). refreshUi() then sets canDismiss to false
     * because today is now signed.
     */
    public void signToday() {
        for (int i = 0; i < signList.size(); i++) {
            if (signList.get(i).isToday()) {
                signList.get(i).setSingIn(true);
            }
        }
        refreshUi();
    }

    private void refreshUi() {
        // With no entries, calls dismiss() and returns before anything is saved or rebound.
        if (signList == null || signList.size() == 0) {
            dismiss();
            return;
        }
        // Stamps the current date before saving. The key "sign" plus the user id keeps one stored
        // record per user.
        response.setDate(TimeUtils.getCurrentDate());
        SpUtils.put(contentView.getContext(), "sign" + MyApp.getUserInfo().getId(), new Gson().toJson(response));
        weekList.clear();
        signedCount = 0;
        for (int i = 0; i < signList.size(); i++) {
            StartNoteAdapterBean bean = signList.get(i);
            if (bean.isSingIn()) {
                signedCount++;
            }
            if (bean.isToday()) {
                tvToday.setText(bean.getDay() + "");

                if (bean.isSingIn()) {
                    canDismiss = false;
                    btnSign.setText("已签到");
                    btnSign.setEnabled(false);
                    btnSign.setBackground(contentView.getContext().getResources().getDrawable(R.drawable.rounded_gray_bg_18));
                } else {
                    btnSign.setText("立即签到");
                    btnSign.setEnabled(true);
                    btnSign.setBackground(contentView.getContext().getResources().getDrawable(R.drawable.rounded_gradual_change_btn_bg_18));
                }
                // The window always spans seven indices, so signList needs at least seven entries.
                // Example with 30 entries: currentDay 2 gives indices 0 to 6; currentDay 10 gives
                // 6 to 12; currentDay 28 meets 28 + 3 >= 30 and gives 23 to 29.
                int startIndex = 0;
                int endIndex = 7;
                currentDay = bean.getDay();
                if (currentDay <= 3 + 1) {
                    startIndex = 0;
                } else if (currentDay + 3 >= signList.size()) {
                    startIndex = signList.size() - 7;
                    endIndex = signList.size();
                } else {
                    startIndex = currentDay - 3 - 1;
                    endIndex = currentDay + 3;
                }
                for (int j = startIndex; j < endIndex; j++) {
                    weekList.add(signList.get(j));
                }
            }
        }
        // Shows the total over all entries, not only the visible week.
        tvSignCount.setText("已累计签到" + signedCount + "天");
        adapter.setNewData(weekList);
    }

    /**
     * Must run before signToday() or signForDay(). An empty data list makes refreshUi() dismiss at
     * once.
     */
    public void setSignData(BaseResponse<StartNoteAdapterBean> response) {
        this.response = response;
        signList = response.getData();
        refreshUi();
    }

    public interface OnSignInListener {
        void onSignToday();

        void onRetroactiveSign(int day);
    }

}
