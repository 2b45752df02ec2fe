/*
 * Files a report. A token is fetched, each picture is uploaded with it, and the report is then
 * submitted with its labels and the module it came from.
 */
package com.selrora.one_constellation.mvp.presenter;

import com.selrora.one_constellation.base.BasePresenter;
import com.selrora.one_constellation.mvp.view.ReportView;

public class ReportPresenter extends BasePresenter<ReportView> {

    /** The upload token for the report's pictures. */
    public void uploadImages() {
        // Although the method is named uploadImages, it only fetches the token.
        request(api().getUploadToken(), (r, s, msg) -> mView.onUploadState(r, s, msg));
    }

    public void uploadImage(String path, String key, String token) {
        // The token is handed back unchanged to onBlogUploadState.
        request(upload(path, key, token), (r, s, msg) -> mView.onBlogUploadState(r, s, msg, token));
    }

    public void submitReport(String toId, String content, String labels, String images, String module) {
        request(api().submitReport(toId, content, labels, images, module), (r, s, msg) -> mView.onReportState(r, s, msg));
    }
}
