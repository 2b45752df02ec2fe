/*
 * Callbacks for reporting: an upload result, a blog upload result with the raw response string and
 * its ossToken, the report state, and an empty-result signal.
 */
package com.selrora.one_constellation.mvp.view;

import com.selrora.one_constellation.base.BaseContract;
import com.selrora.one_constellation.base.SingleBaseResponse;

public interface ReportView extends BaseContract.BaseView {
    void onUploadState(SingleBaseResponse<String> response, int state, String errorMsg);

    void onBlogUploadState(String response, int state, String errorMsg, String ossToken);

    void onReportState(SingleBaseResponse singleBaseResponse, int state, String errorMsg);

    void onEmptyResult();
}
