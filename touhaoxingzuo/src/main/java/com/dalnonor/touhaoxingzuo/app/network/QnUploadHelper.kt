package com.dalnonor.touhaoxingzuo.app.network

import com.qiniu.android.http.ResponseInfo
import com.qiniu.android.storage.UploadManager
import java.io.File

/** Sends a picture to the object storage with the upload token the server gave. */
object QnUploadHelper {
    interface UploadCallBack {
        /** [url]: the stored file's key, to be put after the storage host */
        fun success(url: String)

        fun fail(key: String, info: ResponseInfo)
    }

    fun uploadPic(filePath: String?, fileName: String?, token: String, callBack: UploadCallBack) {
        val key = "img_" + System.currentTimeMillis() + "_" + File(fileName ?: filePath ?: "").name
        UploadManager().put(filePath ?: "", key, token, { k, info, _ ->
            if (info.isOK) callBack.success(k) else callBack.fail(k, info)
        }, null)
    }
}
