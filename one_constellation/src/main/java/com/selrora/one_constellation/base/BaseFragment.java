/*
 * Base fragment that inflates its layout once, binds views with ButterKnife, attaches an optional
 * presenter and runs initView and initData, then returns the same cached root view on later
 * onCreateView calls. It shares the loading-dialog and RxLifecycle helpers of the activity base.
 * Its onDestroy detaches the presenter, drops the cached root and dismisses the dialog.
 */
package com.selrora.one_constellation.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.selrora.one_constellation.ui.dialog.LoadingDialog;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.components.support.RxFragment;

public abstract class BaseFragment<T extends BaseContract.BasePresenter> extends RxFragment implements BaseContract.BaseView {
	
	protected T mPresenter;
	public LoadingDialog dialog;
	protected View mRootView;
	
	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// Setup runs only on the first inflation; later calls reuse mRootView, so initView and
		// initData are not repeated.
		if (mRootView == null) {
			mRootView = inflater.inflate(getLayoutId(), container, false);
			ButterKnife.bind(this,mRootView);
			if (getPresenter() != null) {
				mPresenter = getPresenter();
			}
			attachView();
			initView(mRootView);
			initData();
		} else {
			// A View can have only one parent, so the cached root is removed from its old
			// container before it is returned again.
			ViewGroup parent = (ViewGroup) mRootView.getParent();
			if (parent != null) {
				parent.removeView(mRootView);
			}
		}
		return mRootView;
	}
	
	public T getPresenter() {
		return null;
	}
	
	/**
	 * 获取布局文件
	 *
	 * @return 布局layoutId
	 */
	protected abstract int getLayoutId();
	
	/**
	 * 初始化控件
	 *
	 * @param view
	 */
	protected abstract void initView(View view);
	
	
	/**
	 * 初始化数据
	 */
	protected abstract void initData();
	
	private void attachView() {
		if (mPresenter != null) {
			mPresenter.attachView(this);
		}
	}
	
	@Override
	public <T> LifecycleTransformer<T> bindToLife() {
		return bindToLifecycle();
	}
	
	@Override
	public void showLoading() {
		if(dialog == null){
			// getContext() is null when the fragment is not attached, so the loading helpers are
			// meant for an attached fragment.
			dialog = new LoadingDialog(getContext(), "玩命加载中...");
		}
		dialog.show();
	}
	
	@Override
	public void closeLoading() {
		if(dialog == null){
			dialog = new LoadingDialog(getContext(), "玩命加载中...");
		}
		dialog.dismiss();
	}
	
	@Override
	public void onRetry() {
	
	}
	
	@Override
	public void showSuccess() {
	
	}
	
	@Override
	public void showFaild() {
	
	}

	@Override
	public void showNoNet() {
	
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		if (mPresenter != null) {
			mPresenter.detachView();
		}
		mRootView = null;
		if (dialog != null) {
			dialog.dismiss();
			dialog = null;
		}
	}
}
