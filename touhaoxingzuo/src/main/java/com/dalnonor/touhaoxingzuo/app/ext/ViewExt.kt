package com.dalnonor.touhaoxingzuo.app.ext

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bumptech.glide.Glide
import com.dalnonor.touhaoxingzuo.app.weight.loadCallBack.LoadingCallback
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.kingja.loadsir.core.LoadService
import androidx.fragment.app.Fragment
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

/** Loads the image at [url]; [radius] > 0 rounds the [type] corners (dp). */
fun ImageView.load(url: String?, radius: Float = 0f, type: RoundedCornersTransformation.CornerType = RoundedCornersTransformation.CornerType.ALL) {
    var request = Glide.with(context).load(url).transition(DrawableTransitionOptions.withCrossFade(300))
    if (radius > 0) request = request.transform(CenterCrop(), RoundedCornersTransformation((radius * resources.displayMetrics.density).toInt(), 0, type))
    request.into(this)
}


/** Hides the view, fading it out over [duration] ms. */
fun View.goneAlphaAnimation(duration: Long = 500L): View {
    visibility = View.GONE
    startAnimation(AlphaAnimation(1f, 0f).apply { this.duration = duration })
    return this
}

/** Closes the soft keyboard of [activity]'s focused view. */
fun hideSoftKeyboard(activity: Activity?) {
    val view = activity?.currentFocus ?: return
    (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(view.windowToken, 0)
}

/** Gives [color] (the app's theme colour) to the float button, the pull-to-refresh and the loading page among [anyList]. */
fun setUiTheme(color: Int, vararg anyList: Any?) {
    anyList.forEach {
        when (it) {
            is FloatingActionButton -> it.backgroundTintList = ColorStateList.valueOf(color)
            is SwipeRefreshLayout -> it.setColorSchemeColors(color)
            is LoadService<*> -> it.setCallBack(LoadingCallback::class.java) { _, view ->
                ((view as? android.view.ViewGroup)?.getChildAt(0) as? ProgressBar)?.indeterminateTintList = ColorStateList.valueOf(color)
            }
        }
    }
}

@JvmName("goneOf")
fun gone(view: View?) = view?.gone()

@JvmName("visibleOf")
fun visible(view: View?) = view?.visible()

@JvmName("invisibleOf")
fun invisible(view: View?) = view?.invisible()

@JvmName("loadOf")
fun load(imageView: ImageView?, url: String?, radius: Float, type: RoundedCornersTransformation.CornerType) = imageView?.load(url, radius, type)

/** The confirm dialog with a cancel button (the room screens' form). */
fun showMessage(fragment: Fragment, message: String, positiveText: String = "确定", positiveAction: () -> Unit = {}, negativeText: String = "") =
    fragment.showMessage(message, positiveButtonText = positiveText, positiveAction = positiveAction, negativeButtonText = negativeText)

/** The same with a title only (the lists' log-out prompt). */
fun Fragment.showMessage(title: String, positiveBut: String, negativeBut: String, positiveButton: () -> Unit) =
    showMessage(title, positiveButtonText = positiveBut, positiveAction = positiveButton, negativeButtonText = negativeBut)
