package com.selrora.one_constellation.mvp.presenter;

import com.selrora.one_constellation.base.BasePresenter;
import com.selrora.one_constellation.mvp.contract.HomeView;

public class HomePresenter extends BasePresenter<HomeView> {
    /** Feed event of notifications. */
    private static final int EVENT_INFORM = 1;

    /** A page of the notifications not yet fetched. */
    public void getClients(int pageSize, int page) {
        request(api().getClients(EVENT_INFORM, pageSize, page), (r, s, m) -> mView.onClientLoaded(r, s, m));
    }

    public void getUploadToken() {
        request(api().getUploadToken(), (r, s, m) -> mView.onPublishResult(r, s, m));
    }

    /** Uploads the file at path under key; the view gets its url. */
    public void uploadImage(String path, String key, String token) {
        request(upload(path, key, token), (r, s, m) -> mView.onImageUploaded(r, s, m, token));
    }

    public void releaseBlog(String content, String resource, String genre, String adCode, String place, double lon, double lat,
                            int access, String atUsers) {
        request(api().releaseBlog(content, resource, genre, adCode, place, lon, lat, access, atUsers),
                (r, s, m) -> mView.onReleaseResult(r, s, m));
    }
}
