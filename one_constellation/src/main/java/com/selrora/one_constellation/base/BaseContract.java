/*
 * Defines the presenter–view contract: presenters are bound with attachView and released with
 * detachView, while views expose lifecycle binding and loading and status callbacks.
 */
package com.selrora.one_constellation.base;

import com.trello.rxlifecycle2.LifecycleTransformer;

/**
 * MVP基类
 * 包含Presenter、View
 */
public class BaseContract {
	/**
	 * 施主，我是控制器，我来此就是控制你
	 *
	 * @param <T> 视图层
	 */
	public interface BasePresenter<T extends BaseView> {
		void attachView(T view);
		
		void detachView();
	}
	
	
	public interface BaseView {
		<T> LifecycleTransformer<T> bindToLife();
		
		void showLoading();
		
		void closeLoading();
		
		void onRetry();

		void showSuccess();

		void showFaild();

		void showNoNet();
	}
	
}
