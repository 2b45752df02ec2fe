package com.selrora.one_constellation.base;

import com.selrora.one_constellation.api.ApiService;
import com.selrora.one_constellation.api.RetrofitClient;

import java.io.File;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Base of the presenters: holds the attached view and runs API calls off the main thread, answering on
 * it while the view's screen lives.
 */
public abstract class BasePresenter<V extends BaseContract.BaseView> implements BaseContract.BasePresenter<V> {
    protected V mView;

    @Override
    public void attachView(V view) {
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
    }

    protected static ApiService api() {
        return RetrofitClient.getApi();
    }

    /** A view callback: state 1 the request started, 2 its response, 3 it failed (message). */
    protected interface ViewCallback<R> {
        void answer(R response, int state, String message);
    }

    /** Tells the view the request started, runs it and hands the response or the error to the view. */
    protected <R> void request(Observable<R> call, ViewCallback<R> callback) {
        callback.answer(null, 1, null);
        request(call, new BaseObserver<R>() {
            @Override
            protected void onSucceed(R response) {
                callback.answer(response, 2, null);
            }

            @Override
            protected void onFail(Throwable e) {
                callback.answer(null, 3, e.getMessage());
            }
        });
    }

    protected <R> void request(Observable<R> call, BaseObserver<R> observer) {
        call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mView.<R>bindToLife())
                .subscribe(observer);
    }

    /** Uploads the file at path under key with an upload token; emits the file's url. */
    protected Observable<String> upload(String path, String key, String token) {
        RequestBody file = RequestBody.create(MediaType.parse("application/octet-stream"), new File(path));
        return api().upload(token, key, file).map(answer -> answer.get("url").getAsString());
    }
}
