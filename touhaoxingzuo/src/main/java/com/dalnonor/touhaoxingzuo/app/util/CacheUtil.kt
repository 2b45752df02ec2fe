/*
 * Keeps app session data and settings in MMKV key-value stores, and each getter and setter opens
 * its store by ID on every call instead of holding an instance. Objects such as the user, the live
 * info and the conference stream are written as Gson JSON and parsed back on read. An empty string
 * marks an absent object, so a getter returns null both before any write and after its setter got
 * null. Scalar values fall back to a fixed default (empty string, false, true or 0) while unset.
 * The properties at the end wrap the same get/set pairs, so both forms read and write the same
 * keys.
 */
package com.dalnonor.touhaoxingzuo.app.util

import android.text.TextUtils
import com.google.gson.Gson
import com.hyphenate.chat.EMConferenceStream
import com.tencent.mmkv.MMKV
import com.dalnonor.touhaoxingzuo.data.model.bean.AppUserInfo
import com.dalnonor.touhaoxingzuo.data.model.bean.CreateLiveResponse

object CacheUtil {

    /**
     * Returns null when no user is stored or it was cleared to an empty string by setUser(null).
     */
    fun getUser(): AppUserInfo? {
        // The "app" store also holds the login, first and top flags, each under its own key.
        val mmkv = MMKV.mmkvWithID("app")
        val userString = mmkv.decodeString("user")
        // TextUtils.isEmpty catches the empty string before Gson sees it, so fromJson only ever
        // gets text that setUser wrote from a real object.
        return if (TextUtils.isEmpty(userString)) {
            null
        } else Gson().fromJson(
            userString,
            AppUserInfo::class.java
        )
    }

    /**
     * The login flag follows the stored user: null clears it and sets logged-out, any user sets
     * logged-in.
     */
    fun setUser(userResponse: AppUserInfo?) {
        val mmkv = MMKV.mmkvWithID("app")
        if (userResponse == null) {
            // An empty string is written instead of removing the key, and getUser reads that as no
            // user.
            mmkv.encode(
                "user",
                ""
            )
            setIsLogin(false)
        } else {
            // The user is kept only as JSON, so a later getUser returns a new object parsed from
            // it, not the instance passed here.
            mmkv.encode(
                "user",
                Gson().toJson(userResponse)
            )
            setIsLogin(true)
        }
    }
  
    /**
     * Returns null when nothing is stored or setConsultInfo(null) stored an empty string.
     */
    fun getConsultInfo(): CreateLiveResponse? {
        // Kept in its own "live" store under "LiveInfo", apart from the user data in "app".
        val mmkv = MMKV.mmkvWithID("live")
        val consultString = mmkv.decodeString("LiveInfo")
        return if (TextUtils.isEmpty(consultString)) {
            null
        } else Gson().fromJson(
            consultString,
            CreateLiveResponse::class.java
        )
    }

    /**
     * Unlike setUser, this touches no flag; a non-null value replaces any earlier JSON in full.
     */
    fun setConsultInfo(userResponse: CreateLiveResponse?) {
        val mmkv = MMKV.mmkvWithID("live")
        if (userResponse == null) {
            mmkv.encode("LiveInfo", "")
        } else {
            mmkv.encode("LiveInfo", Gson().toJson(userResponse))
        }
    }



    /**
     * Null stores an empty string, which getEMConferenceStreamInfo reads back as null.
     */
    fun setEMConferenceStream(stream: EMConferenceStream?) {
        val mmkv = MMKV.mmkvWithID("stream")
        if (stream == null) {
            mmkv.encode("LiveStream", "")
        } else {
            mmkv.encode("LiveStream", Gson().toJson(stream))
        }
    }

    /**
     * The result is a new object that Gson builds from the stored JSON, so only state that Gson
     * serializes survives the round trip.
     */
    fun getEMConferenceStreamInfo(): EMConferenceStream? {
        val mmkv = MMKV.mmkvWithID("stream")
        val anchorString = mmkv.decodeString("LiveStream")
        return if (TextUtils.isEmpty(anchorString)) {
            null
        } else Gson().fromJson(
            anchorString,
            EMConferenceStream::class.java
        )
    }


    /**
     * Defaults to false until setPartner is called.
     */
    fun isPartner(): Boolean {
        val mmkv = MMKV.mmkvWithID("show")
    return mmkv.decodeBool("partner", false)
   }

    /**
     * This Boolean lives in the "show" store, separate from the string partner level kept under
     * the same key name in the "level" store.
     */
    fun setPartner(isShow: Boolean) {
        val mmkv = MMKV.mmkvWithID("show")
        mmkv.encode("partner", isShow)
    }

    /**
     * Stays false until setIsLogin(true) runs or setUser gets a non-null user.
     */
    fun isLogin(): Boolean {
        val mmkv = MMKV.mmkvWithID("app")
        return mmkv.decodeBool("login", false)
    }

    /**
     * setUser also calls this, so writing the flag alone can leave it out of step with the stored
     * user.
     */
    fun setIsLogin(isLogin: Boolean) {
        val mmkv = MMKV.mmkvWithID("app")
        mmkv.encode("login", isLogin)
    }

    /**
     * Defaults to true until setFirst stores a value.
     */
    fun isFirst(): Boolean {
        val mmkv = MMKV.mmkvWithID("app")
        return mmkv.decodeBool("first", true)
    }

    /**
     * Returns the result of the MMKV write.
     */
    fun setFirst(first: Boolean): Boolean {
        val mmkv = MMKV.mmkvWithID("app")
        return mmkv.encode("first", first)
    }
  
  /**
   * Defaults to true until setIsNeedTop stores a value.
   */
  fun isNeedTop(): Boolean {
        val mmkv = MMKV.mmkvWithID("app")
        return mmkv.decodeBool("top", true)
    }

    /**
     * Returns the MMKV write result, as setFirst does.
     */
    fun setIsNeedTop(isNeedTop: Boolean): Boolean {
        val mmkv = MMKV.mmkvWithID("app")
        return mmkv.encode("top", isNeedTop)
   }

  /**
   * Returns an empty list when no history is stored; the type token lets Gson build a list of
   * strings.
   */
  fun getSearchHistoryData(): ArrayList<String> {
        val searchHistory = MMKV.mmkvWithID("cache")
        val searchHistoryList = searchHistory.decodeString("history")
        return if (!TextUtils.isEmpty(searchHistoryList)) {
            // Gson parses into the type from SearchHistoryTypeToken; text that is not a JSON array
            // of strings makes fromJson throw instead of returning an empty list.
            Gson().fromJson(searchHistoryList, SearchHistoryTypeToken().type)
        } else ArrayList()
    }

    /**
     * The string is stored as given and must be a JSON array of strings, or the getter cannot
     * parse it.
     */
    fun setSearchHistoryData(searchResponseStr: String) {
        val searchHistory = MMKV.mmkvWithID("cache")
        // Replaces the whole history, so adding an entry means reading the list, changing it and
        // writing its JSON back.
        searchHistory.encode("history", searchResponseStr)
    }

    /**
     * The access and refresh tokens sit in separate stores ("token" and "reftoken"), so either can
     * be replaced without touching the other.
     */
    fun setAccessToken(accessToken: String) {
        val mmkv = MMKV.mmkvWithID("token")
        mmkv.encode("accessToken", accessToken)
    }

    /**
     * Returns an empty string when no token is stored.
     */
    fun getAccessToken(): String {
        val mmkv = MMKV.mmkvWithID("token")
        return mmkv.decodeString("accessToken", "")
    }

    fun setRefreshToken(refreshToken: String) {
        val mmkv = MMKV.mmkvWithID("reftoken")
        mmkv.encode("refreshToken", refreshToken)
    }

    /**
     * Returns an empty string until setRefreshToken has run.
     */
    fun getRefreshToken(): String {
        val mmkv = MMKV.mmkvWithID("reftoken")
        return mmkv.decodeString("refreshToken", "")
    }
  /**
   * Stored under "UserName" in the "name" store, which getUserName reads with an empty-string
   * default.
   */
  fun setUserName(username: String) {
        val mmkv = MMKV.mmkvWithID("name")
        mmkv.encode("UserName", username)
    }

    fun getUserName(): String {
        val mmkv = MMKV.mmkvWithID("name")
        return mmkv.decodeString("UserName", "")
    }

    /**
     * Uses the key "userId" in the "position" store, so it never overwrites setUserID's value in
     * the "id" store.
     */
    fun setUserPosition(userId: String) {
        val mmkv = MMKV.mmkvWithID("position")
        mmkv.encode("userId", userId)
    }

    fun getUserPosition(): String {
        val mmkv = MMKV.mmkvWithID("position")
        return mmkv.decodeString("userId", "")
    }

    /**
     * The "id" store also holds optionId and consultID, each under its own key.
     */
    fun setUserID(userId: String) {
        val mmkv = MMKV.mmkvWithID("id")
        mmkv.encode("userId", userId)
    }

    fun getUserID(): String {
        val mmkv = MMKV.mmkvWithID("id")
        return mmkv.decodeString("userId", "")
    }

    /**
     * The "micuserid" store is separate from the "id" store, so this value never overwrites or
     * follows getUserID.
     */
    fun setMicUserID(userId: String) {
        val mmkv = MMKV.mmkvWithID("micuserid")
        mmkv.encode("MicUserID", userId)
    }

    fun getMicUserID(): String {
        val mmkv = MMKV.mmkvWithID("micuserid")
        return mmkv.decodeString("MicUserID", "")
    }

    /**
     * Stored as a plain string; getUserType returns an empty string until this runs.
     */
    fun setUserType(username: String) {
        val mmkv = MMKV.mmkvWithID("type")
        mmkv.encode("UserType", username)
    }

    fun getUserType(): String {
        val mmkv = MMKV.mmkvWithID("type")
        return mmkv.decodeString("UserType", "")
    }

    /**
     * Kept in the "level" store as a string and unrelated to the Boolean flag that isPartner reads
     * from "show".
     */
    fun setPartnerLevel(partner: String) {
        val mmkv = MMKV.mmkvWithID("level")
        mmkv.encode("partner", partner)
    }

    fun getPartnerLevel(): String {
        val mmkv = MMKV.mmkvWithID("level")
        return mmkv.decodeString("partner", "")
    }

    /**
     * Same "id" store as the user ID, under the separate key "optionId".
     */
    fun setOptionId(optionId: String) {
        val mmkv = MMKV.mmkvWithID("id")
        mmkv.encode("optionId", optionId)
    }
      fun getOptionId(): String {
        val mmkv = MMKV.mmkvWithID("id")
        return mmkv.decodeString("optionId", "")
    }

    /**
     * getMicStatus returns 0 until a status is stored.
     */
    fun setMicStatus(roomMeetStatus: Int) {
        val mmkv = MMKV.mmkvWithID("status")
        mmkv.encode("roomMeetStatus", roomMeetStatus)
    }

    /**
     * The default 0 is also a value that can be stored, so a stored 0 reads the same as no status
     * at all.
     */
    fun getMicStatus(): Int {
        val mmkv = MMKV.mmkvWithID("status")
        return mmkv.decodeInt("roomMeetStatus", 0)
    }
  /**
   * Defaults to true until setSwhoPrivacy stores a value.
   */
  fun isSwhoPrivacy(): Boolean {
        val mmkv = MMKV.mmkvWithID("privacy")
        return mmkv.decodeBool("Privacy", true)
    }

    /**
     * Returns the MMKV write result for the "Privacy" key in the "privacy" store.
     */
    fun setSwhoPrivacy(first: Boolean): Boolean {
        val mmkv = MMKV.mmkvWithID("privacy")
        return mmkv.encode("Privacy", first)
    }

    /**
     * Goes to the "id" store under "consultID", the key that getConsultUserID and the
     * consultUserID property read.
     */
    fun setConsultUserID(consultID: String) {
        val mmkv = MMKV.mmkvWithID("id")
        mmkv.encode("consultID", consultID)
    }

    fun getConsultUserID(): String {
        val mmkv = MMKV.mmkvWithID("id")
        return mmkv.decodeString("consultID", "")
    }


    /**
     * Stored under "wechat" in the "text" store; the getter returns an empty string until this
     * runs.
     */
    fun setWechatText(specialText: String) {
        val mmkv = MMKV.mmkvWithID("text")
        mmkv.encode("wechat", specialText)
    }

    fun getWechatText(): String {
        val mmkv = MMKV.mmkvWithID("text")
        return mmkv.decodeString("wechat", "")
    }
  

    // the same values as properties, the form most callers use
    var accessToken: String
        @JvmName("accessTokenGet") get() = getAccessToken()
        @JvmName("accessTokenSet") set(value) {
            setAccessToken(value)
        }
    var refreshToken: String
        @JvmName("refreshTokenGet") get() = getRefreshToken()
        @JvmName("refreshTokenSet") set(value) {
            setRefreshToken(value)
        }
    var userID: String
        @JvmName("userIDGet") get() = getUserID()
        @JvmName("userIDSet") set(value) {
            setUserID(value)
        }
    var userType: String
        @JvmName("userTypeGet") get() = getUserType()
        @JvmName("userTypeSet") set(value) {
            setUserType(value)
        }
    var micUserID: String
        @JvmName("micUserIDGet") get() = getMicUserID()
        @JvmName("micUserIDSet") set(value) {
            setMicUserID(value)
        }
    var consultUserID: String
        @JvmName("consultUserIDGet") get() = getConsultUserID()
        @JvmName("consultUserIDSet") set(value) {
            setConsultUserID(value)
        }
    var wechatText: String
        @JvmName("wechatTextGet") get() = getWechatText()
        @JvmName("wechatTextSet") set(value) {
            setWechatText(value)
        }
    var partnerLevel: String
        @JvmName("partnerLevelGet") get() = getPartnerLevel()
        @JvmName("partnerLevelSet") set(value) {
            setPartnerLevel(value)
        }
    var optionId: String
        @JvmName("optionIdGet") get() = getOptionId()
        @JvmName("optionIdSet") set(value) {
            setOptionId(value)
        }
    /**
     * Reads through getMicStatus, so it gives 0 while no status is stored.
     */
    var micStatus: Int
        @JvmName("micStatusGet") get() = getMicStatus()
        @JvmName("micStatusSet") set(value) {
            setMicStatus(value)
        }
    /**
     * Nullable because getUser returns null for no stored user; assigning null also sets the login
     * flag to false through setUser.
     */
    var user: AppUserInfo?
        @JvmName("userGet") get() = getUser()
        @JvmName("userSet") set(value) {
            setUser(value)
        }
    /**
     * Assigning null stores an empty string, so the next read gives null.
     */
    var consultInfo: CreateLiveResponse?
        @JvmName("consultInfoGet") get() = getConsultInfo()
        @JvmName("consultInfoSet") set(value) {
            setConsultInfo(value)
        }
    /**
     * The default getter name isLogin() would clash with the function isLogin(), which is why it
     * is renamed; inside the getter the call resolves to that function, not to the property.
     */
    var isLogin: Boolean
        @JvmName("isLoginGet") get() = isLogin()
        @JvmName("isLoginSet") set(value) {
            setIsLogin(value)
        }
    var isPartner: Boolean
        @JvmName("isPartnerGet") get() = isPartner()
        @JvmName("isPartnerSet") set(value) {
            setPartner(value)
        }
    /**
     * Writes through setEMConferenceStream and reads through getEMConferenceStreamInfo, the same
     * getter eMConferenceStreamInfo uses, so both properties see one stored value.
     */
    var eMConferenceStream: EMConferenceStream?
        @JvmName("eMConferenceStreamGet") get() = getEMConferenceStreamInfo()
        @JvmName("eMConferenceStreamSet") set(value) {
            setEMConferenceStream(value)
        }
    /**
     * Read-only alias of eMConferenceStream; its getter is renamed because the default name would
     * match the function getEMConferenceStreamInfo.
     */
    val eMConferenceStreamInfo: EMConferenceStream?
        @JvmName("eMConferenceStreamInfoGet") get() = getEMConferenceStreamInfo()
}
