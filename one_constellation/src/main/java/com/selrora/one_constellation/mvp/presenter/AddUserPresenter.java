/*
 * Drives the sign-up profile screen: checking an invite code, saving the completed profile,
 * getting an upload token, uploading the head image, geocoding places both ways and loading the
 * user. Most methods tell the view state 1 before the request. They then report 2 with the answer
 * from onSucceed or 3 with the exception message from onFail, so the screen can show and hide
 * progress around each call. loadUserInfo instead uses the base class's request helper. uploadHead
 * takes an upload token, which getUploadToken answers.
 */
package com.selrora.one_constellation.mvp.presenter;

import com.selrora.one_constellation.api.RetrofitClient;
import com.selrora.one_constellation.base.BaseObserver;
import com.selrora.one_constellation.base.BasePresenter;
import com.selrora.one_constellation.base.SingleBaseResponse;
import com.selrora.one_constellation.bean.BaiDuBean;
import com.selrora.one_constellation.bean.BaiDuGecodingBean;
import com.selrora.one_constellation.mvp.contract.AddUserView;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class AddUserPresenter extends BasePresenter<AddUserView> {

    public void checkInvitationCode(String inviteCode) {
        // State 1 is sent before the request starts, so the screen shows loading even if the
        // request fails at once.
        mView.onUserInfoSaved(null, 1, null);
        request(RetrofitClient.getApi().checkInviteCode(inviteCode), new BaseObserver<SingleBaseResponse<Object>>() {
            @Override
            protected void onSucceed(SingleBaseResponse<Object> response) {
                mView.onUserInfoSaved(response, 2, null);
            }

            @Override
            protected void onFail(Throwable e) {
                // On failure only the message travels; the response is null.
                mView.onUserInfoSaved(null, 3, e.getMessage());
            }
        });
    }

    /** The signed-in user's profile. */
    public void loadUserInfo() {
        request(api().getUser(), (r, s, msg) -> mView.onUserFetched(r, s, msg));
    }

    /** Saves the profile filled in after sign-up, which completes the user. */
    public void submitUserData(String nickname, String headUrl, int sex, String signature, long birthTime, Integer birthZone,
                               double birthLon, double birthLat, String birthPlace, String birthAdCode, String livePlace,
                               String liveAdCode, String inviteCode, int sign) {
        mView.onRegisterResult(null, 1, null);
        // birthZone is the only boxed argument, so it may be passed as null. All fourteen values
        // go to completeUser in the declared order.
        request(RetrofitClient.getApi().completeUser(nickname, headUrl, sex, signature, birthTime, birthZone, birthLon,
                birthLat, birthPlace, birthAdCode, livePlace, liveAdCode, inviteCode, sign),
                new BaseObserver<SingleBaseResponse<Object>>() {
                    @Override
                    protected void onSucceed(SingleBaseResponse<Object> response) {
                        mView.onRegisterResult(response, 2, null);
                    }

                    @Override
                    protected void onFail(Throwable e) {
                        mView.onRegisterResult(null, 3, e.getMessage());
                    }
                });
    }

    public void getUploadToken() {
        // The response handed over in state 2 carries the upload token that uploadHead needs.
        mView.onImageUploaded(null, 1, null);
        request(RetrofitClient.getApi().getUploadToken(), new BaseObserver<SingleBaseResponse<String>>() {
            @Override
            protected void onSucceed(SingleBaseResponse<String> response) {
                mView.onImageUploaded(response, 2, null);
            }

            @Override
            protected void onFail(Throwable e) {
                mView.onImageUploaded(null, 3, e.getMessage());
            }
        });
    }

    /** Uploads the image file under the key fileName; answers its URL. */
    public void uploadHead(String path, String fileName, String token) {
        mView.onHeadUploaded(null, 1, null);
        // The body is labelled image/jpeg and reads the file at path when the request is written,
        // so the file must still exist at that point.
        RequestBody file = RequestBody.create(MediaType.parse("image/jpeg"), new File(path));
        // map reduces the server's answer to its url string. If the key is missing, the exception
        // thrown inside map ends the stream with an error instead of a URL.
        request(RetrofitClient.getApi().upload(token, fileName, file).map(answer -> answer.get("url").getAsString()),
                new BaseObserver<String>() {
                    @Override
                    protected void onSucceed(String url) {
                        mView.onHeadUploaded(url, 2, null);
                    }

                    @Override
                    protected void onFail(Throwable e) {
                        mView.onHeadUploaded(null, 3, e.getMessage());
                    }
                });
    }

    public void geocodeAddress(String address, final boolean isOfBirthplace) {
        // isOfBirthplace is captured and returned unchanged in all three states. This keeps a
        // birthplace lookup and a live-place lookup apart when both run at once.
        mView.onLocationResult(null, 1, null, isOfBirthplace);
        request(RetrofitClient.getApi().geocode(address), new BaseObserver<BaiDuBean>() {
            @Override
            protected void onSucceed(BaiDuBean response) {
                mView.onLocationResult(response, 2, null, isOfBirthplace);
            }

            @Override
            protected void onFail(Throwable e) {
                mView.onLocationResult(null, 3, e.getMessage(), isOfBirthplace);
            }
        });
    }

    public void reverseGeocode(double lat, double lng, final boolean isOfBirthplace) {
        mView.onGeocodeResult(null, 1, null, isOfBirthplace);
        // The coordinates go as one "lat,lng" string with latitude first; for example, 39.9 and
        // 116.4 become "39.9,116.4".
        request(RetrofitClient.getApi().reverseGeocode(lat + "," + lng), new BaseObserver<BaiDuGecodingBean>() {
            @Override
            protected void onSucceed(BaiDuGecodingBean response) {
                mView.onGeocodeResult(response, 2, null, isOfBirthplace);
            }

            @Override
            protected void onFail(Throwable e) {
                mView.onGeocodeResult(null, 3, e.getMessage(), isOfBirthplace);
            }
        });
    }
}
