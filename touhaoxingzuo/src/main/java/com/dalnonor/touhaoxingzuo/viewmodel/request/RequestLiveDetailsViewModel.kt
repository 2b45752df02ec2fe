package com.dalnonor.touhaoxingzuo.viewmodel.request

import com.dalnonor.touhaoxingzuo.app.network.apiService

/**
 * Holds no state; each member wraps one apiService call.
 */
class RequestLiveDetailsViewModel {
    /**
     * suspend { } returns the lambda unrun, so no request is sent until a coroutine invokes it,
     * and each invocation sends another.
     */
    fun shutupByUserID(roomId: String, userId: String) = suspend {
        apiService.shutupByUserID(roomId, userId)
    }

    fun shutupIn(roomId: String, userId: String) = suspend {
        apiService.shutupIn(roomId, userId)
    }

    fun shutupOut(roomId: String, userId: String) = suspend {
        apiService.shutupOut(roomId, userId)
    }

    fun startGame(roomId: String) = suspend {
        apiService.startGame(roomId)
    }

    fun stopGame(roomId: String) = suspend {
        apiService.stopGame(roomId)
    }

    fun suspendstatus(roomId: String) = suspend {
        apiService.suspendstatus(roomId)
    }

    fun unpaid() = suspend {
        apiService.unpaid()
    }

    fun upnotice(roomId: String, external : String) = suspend {
        apiService.upnotice(roomId, external)
    }
    fun userCount(roomId: String) = suspend {
        apiService.userCount(roomId)
    }

}
