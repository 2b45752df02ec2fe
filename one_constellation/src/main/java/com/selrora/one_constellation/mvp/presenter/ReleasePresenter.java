package com.selrora.one_constellation.mvp.presenter;

import com.selrora.one_constellation.base.BasePresenter;
import com.selrora.one_constellation.base.BaseContract;

/** The publish screen hands its post to the home tab (ReleasePostEvent), which uploads it. */
public class ReleasePresenter extends BasePresenter<BaseContract.BaseView> {
}
