/*
 * Zero-argument action that builds a tel: URI from servicePhone, e.g. "12345" gives "tel:12345",
 * and starts it from the click's fragment.
 */
package com.dalnonor.touhaoxingzuo.ui.fragment.me

import android.content.Intent
import android.net.Uri

class ProxyClickServiceAction(
    private val click: MeFragment.ProxyClick,
    private val servicePhone: String
) : () -> Unit {

    override fun invoke() {
        //启动拨打电话界面，但不会直接拨打电话
        val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$servicePhone"))
        click.fragment.startActivity(intent)
    }
}
