/*
 * Each call builds a new WalletAdapter backed by a fresh, empty ArrayList.
 */
package com.dalnonor.touhaoxingzuo.ui.fragment.live

import com.dalnonor.touhaoxingzuo.ui.adapter.WalletAdapter

internal object WalletAdapterProvider : () -> WalletAdapter {
    override fun invoke(): WalletAdapter =
        WalletAdapter(ArrayList())
}
