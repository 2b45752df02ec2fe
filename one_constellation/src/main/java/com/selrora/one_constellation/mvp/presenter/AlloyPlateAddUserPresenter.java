/*
 * Drives adding or editing a synastry person through the base request helper. It geocodes a place,
 * gets an upload token, uploads the head with the inherited upload helper and saves the person.
 * Each result goes to the matching AlloyPlateAddUserContract callback with the helper's state and
 * message.
 */
package com.selrora.one_constellation.mvp.presenter;

import com.selrora.one_constellation.base.BasePresenter;
import com.selrora.one_constellation.mvp.contract.AlloyPlateAddUserContract;

public class AlloyPlateAddUserPresenter extends BasePresenter<AlloyPlateAddUserContract> {

    public void getLocation(String address, boolean isBirth) {
        // The lambda captures isBirth and returns it with the result.
        request(api().geocode(address), (r, s, msg) -> mView.onLocationResult(r, s, msg, isBirth));
    }

    public void getUploadToken() {
        request(api().getUploadToken(), (r, s, msg) -> mView.onUploadTokenResult(r, s, msg));
    }

    public void uploadHead(String path, String key, String token) {
        request(upload(path, key, token), (r, s, msg) -> mView.onHeadUrlResult(r, s, msg));
    }

    /** A synastry person (id null: a new one). */
    public void saveUser(String id, String name, long birthTime, double lon, double lat, int timeZone, String birthPlace,
                         String livePlace, String head, int sex, int sign, String label) {
        request(api().saveMatchPerson(id, name, birthTime, lon, lat, timeZone, birthPlace, livePlace, head, sex, sign, label),
                (r, s, msg) -> mView.onUserSaveResult(r, s, msg));
    }
}
