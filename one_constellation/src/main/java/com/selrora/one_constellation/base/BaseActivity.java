/*
 * Base screen for the app's activities: onCreate runs a fixed setup sequence that subclasses fill
 * in through initContentView, initView and initData, connects an optional presenter to this view,
 * and registers the activity with AppManager, which onDestroy undoes. It also gives a loading
 * dialog built on first use, an RxLifecycle binding for streams, and empty status callbacks that
 * subclasses may override.
 */
package com.selrora.one_constellation.base;

import android.os.Bundle;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.app.SkinAppCompatDelegateImpl;

import butterknife.ButterKnife;

import com.selrora.one_constellation.base.BaseContract.BaseView;
import com.selrora.one_constellation.manager.AppManager;
import com.selrora.one_constellation.ui.dialog.LoadingDialog;
import com.selrora.one_constellation.utils.PermissionUtils;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

public abstract class BaseActivity<T extends BasePresenter> extends RxAppCompatActivity implements BaseView {
	
	public T mPresenter;
	public LoadingDialog dialog;
	
	/**
	 * Activity布局
	 */
	public abstract void initContentView();
	
	/**
	 * 初始化视图
	 *
	 * @param savedInstanceState
	 */
	public abstract void initView(Bundle savedInstanceState);
	
	/**
	 * 初始化数据
	 */
	protected abstract void initData();
	
	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Requested before initContentView, which sets the layout, because window features must be
		// set before content is added to the window.
		supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
		initContentView();
		initStatusBar();
		/** 绑定View */
		ButterKnife.bind(this);
		// getPresenter is called twice here and only the second result is stored; with the default
		// null, nothing is attached now or detached in onDestroy.
		if (getPresenter() != null) {
			mPresenter = getPresenter();
		}
		// Attached before initView and initData so that presenter calls made from those hooks
		// already have a view.
		attachView();
		initView(savedInstanceState);
		initData();
		// Registered last, after the whole setup has run; onDestroy removes it again.
		AppManager.getInstance().addActivity(this);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		AppManager.getInstance().removeActivity(this);
		if (mPresenter != null) {
			mPresenter.detachView();
		}
		if (dialog != null) {
			dialog.dismiss();
			dialog = null;
		}
	}
	
	public T getPresenter() {
		return null;
	}
	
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
			dialog = new LoadingDialog(this, "玩命加载中...");
		}
		dialog.show();
	}
	
	@Override
	public void closeLoading() {
		if(dialog == null){
			// Building a dialog only to dismiss it means closeLoading never dismisses a null
			// dialog, even when it is called before showLoading.
			dialog = new LoadingDialog(this, "玩命加载中...");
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
	
	private void initStatusBar() {
		PermissionUtils.setLightStatusBar(this,true);
		PermissionUtils.setStatusBarTransparent(this);
		if (!PermissionUtils.isStatusBarSet(this, false)) {
			PermissionUtils.setStatusBarColor(this,0x55ffffff);
		}
	}
	
	@NonNull
	@Override
	public AppCompatDelegate getDelegate() {
		return SkinAppCompatDelegateImpl.get(this, this);
	}
}
