package com.dalnonor.library.callback.livedata.event

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * LiveData observed for the life of a fragment's view or of an activity. Each call observes through
 * its own wrapper, so one observer object may serve several screens at once (a screen made again
 * while the old one is still leaving).
 */
class EventLiveData<T> : MutableLiveData<T>() {

    fun observeInFragment(fragment: Fragment, observer: Observer<T>) {
        observe(fragment.viewLifecycleOwner, Observer { observer.onChanged(it) })
    }

    fun observeInActivity(activity: Activity, observer: Observer<T>) {
        observe(activity as LifecycleOwner, Observer { observer.onChanged(it) })
    }
}
