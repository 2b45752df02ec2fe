/*
 * Drops clicks that arrive less than 800 ms after the last accepted one and forwards the rest to
 * onMultiClick.
 */
package com.dalnonor.touhaoxingzuo.ui.fragment.live.entity;

import android.view.View;

/**
 * 防止快速重复点击的工具
 */
public abstract class OnMultiClickListener implements View.OnClickListener{
    private static final int MIN_CLICK_DELAY_TIME = 800;
    /**
     * Static, so every instance shares it: after a click is accepted on any view, all these
     * listeners ignore clicks for 800 ms.
     */
    private static long lastClickTime = 0L;

    public OnMultiClickListener() {
    }

    @Override
    public void onClick(View v) {
        long currentTime = System.currentTimeMillis();
        if(currentTime - lastClickTime >= 800L) { //设置的间隔时长 800 毫秒
            lastClickTime = currentTime;
            this.onMultiClick(v);
        }

    }

    public abstract void onMultiClick(View view);
}
