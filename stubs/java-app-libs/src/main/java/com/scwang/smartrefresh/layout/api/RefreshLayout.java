// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.api.RefreshLayout, not served;
// the served 2.x artifacts are built on the support library, not AndroidX).
package com.scwang.smartrefresh.layout.api;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public interface RefreshLayout {

    RefreshLayout setOnRefreshListener(@NonNull OnRefreshListener listener);

    RefreshLayout finishRefresh();

    boolean autoRefresh();
}
