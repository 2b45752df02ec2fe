package com.dalnonor.library.callback.livedata.event

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * LiveData of events: an observer gets the values set after it started observing, not one set before
 * (a view built again does not get the last event again). Observed for the life of a fragment's view or
 * of an activity.
 */
class EventLiveData<T> : MutableLiveData<T>() {
    private var version = 0

    override fun setValue(value: T?) {
        version++
        super.setValue(value)
    }

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        val since = version
        super.observe(owner, Observer<T> { if (version > since) observer.onChanged(it) })
    }

    fun observeInFragment(fragment: Fragment, observer: Observer<T>) {
        observe(fragment.viewLifecycleOwner, observer)
    }

    fun observeInActivity(activity: Activity, observer: Observer<T>) {
        observe(activity as LifecycleOwner, observer)
    }
}
