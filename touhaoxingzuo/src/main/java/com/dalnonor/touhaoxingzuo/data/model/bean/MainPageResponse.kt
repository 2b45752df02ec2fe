/*
 * Holds the main page's user data as an immutable value. When it is parceled, the nested
 * ConsultantPage object goes with it.
 */
package com.dalnonor.touhaoxingzuo.data.model.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parcel code from the constructor properties, so ConsultantPage must
 * itself be Parcelable for this class to compile.
 */
@Parcelize
data class MainPageResponse(val collects: Int,
                            val consultantPage: ConsultantPage,        //顾问申请页面
                            val coupons: Int,
                            val fans: Int,
                            val follows: Int,
                            val genderUrl: String,
                            val headUrl: String,
                            val nickname: String,
                            val signUrl: String,
                            val userId: Int,
                            val userType: Int,
                            val selfState: String
                            ) : Parcelable
