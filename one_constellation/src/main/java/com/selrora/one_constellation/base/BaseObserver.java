/*
 * Routes RxJava Observer events to two callbacks, onSucceed for each item and onFail for errors,
 * and treats a stream that completes without any item or error as a failure.
 */
package com.selrora.one_constellation.base;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.SocketException;

/**
 * 业务错误统一处理类
 * @param <T>
 */
public abstract class BaseObserver<T> implements Observer<T>{
    private boolean isFinsh = false;
    @Override
    public void onNext(T t) {
        isFinsh = true;
        onSucceed(t);
    }
    
    @Override
    public void onError(Throwable throwable) {
        isFinsh = true;
        onFail(throwable);
    }
    
    @Override
    public void onComplete() {
        // Example: an empty Observable gives onSubscribe and then onComplete, so isFinsh is still
        // false and onFail receives a SocketException.
        if(!isFinsh){
            isFinsh = true;
            onFail(new SocketException());
        }
    }
    
    @Override
    public void onSubscribe(Disposable d) {
        isFinsh = false;
    }
    
    /**
     * 成功回调
     * @param t
     */
    protected abstract void onSucceed(T t);
    
    /**
     * 失败
     */
    protected abstract void onFail(Throwable e);
}
