/*
 * Callbacks for a user's post list: the list itself, an empty signal, and the outcomes of
 * praising, changing visibility or deleting a post. Each outcome echoes the position or blog id it
 * concerns, so the screen can update that one entry.
 */
package com.selrora.one_constellation.mvp.view;

import com.selrora.one_constellation.base.BaseContract;
import com.selrora.one_constellation.base.SingleBaseResponse;
import com.selrora.one_constellation.bean.StartBlogInfoBean;

public interface BlogListView extends BaseContract.BaseView {
    void onEmptyData();

    void onBlogListResult(SingleBaseResponse<StartBlogInfoBean> result, int requestCode, String error);

    void onPraiseResult(SingleBaseResponse<Integer> result, int requestCode, String error, int position);

    void onEditResult(SingleBaseResponse result, int requestCode, String error, int isPublic, String blogId);

    void onDeleteResult(SingleBaseResponse result, int requestCode, String error, String blodId);
}
