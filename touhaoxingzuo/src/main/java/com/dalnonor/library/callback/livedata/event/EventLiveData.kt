package com.dalnonor.library.callback.livedata.event

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/** LiveData observed for the life of a fragment's view or of an activity. */
class EventLiveData<T> : MutableLiveData<T>() {

    fun observeInFragment(fragment: Fragment, observer: Observer<T>) {
        observe(fragment.viewLifecycleOwner, observer)
    }

    fun observeInActivity(activity: Activity, observer: Observer<T>) {
        observe(activity as LifecycleOwner, observer)
    }
}
