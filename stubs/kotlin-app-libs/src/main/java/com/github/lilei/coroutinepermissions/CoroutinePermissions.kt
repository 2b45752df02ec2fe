// Replaces CoroutinePermissions (com.github.lilei, not served): asks for Android permissions from a
// fragment and resumes with the answer; a refusal throws InlineRequestPermissionException.
// The callers name the explanation rationale, reason or hintStr; all three are accepted.
package com.github.lilei.coroutinepermissions

import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class InlineRequestPermissionException(val denied: List<String>) :
    Exception("permissions denied: $denied")

suspend fun Fragment.requestPermissionsForResult(
    vararg permissions: String,
    title: String = "权限请求",
    rationale: String = "",
    reason: String = rationale,
    hintStr: String = reason
): Boolean {
    val ctx = requireContext()
    if (permissions.all { ContextCompat.checkSelfPermission(ctx, it) == PackageManager.PERMISSION_GRANTED }) return true
    return suspendCancellableCoroutine { cont ->
        val helper = PermissionFragment()
        helper.onResult = { denied ->
            if (denied.isEmpty()) cont.resume(true)
            else cont.resumeWithException(InlineRequestPermissionException(denied))
        }
        helper.permissions = arrayOf(*permissions)
        childFragmentManager.beginTransaction().add(helper, PermissionFragment.TAG).commitNow()
    }
}

class PermissionFragment : Fragment() {
    var permissions: Array<String> = emptyArray()
    var onResult: ((List<String>) -> Unit)? = null

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("DEPRECATION")
        requestPermissions(permissions, 1)
    }

    @Deprecated("platform callback")
    override fun onRequestPermissionsResult(requestCode: Int, perms: Array<out String>, grantResults: IntArray) {
        val denied = perms.filterIndexed { i, _ -> grantResults.getOrNull(i) != PackageManager.PERMISSION_GRANTED }
        parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        onResult?.invoke(if (perms.isEmpty()) permissions.toList() else denied)
        onResult = null
    }

    companion object {
        const val TAG = "coroutine-permissions"
    }
}
