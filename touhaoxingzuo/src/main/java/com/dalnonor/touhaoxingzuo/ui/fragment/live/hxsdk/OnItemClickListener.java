package com.dalnonor.touhaoxingzuo.ui.fragment.live.hxsdk;

import android.view.View;

/** A tap on the row at position of a list (gifts, pay methods, covers, backgrounds). */
public interface OnItemClickListener {
    void onItemClick(View view, int position);
}
