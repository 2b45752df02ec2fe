/*
 * Subclassing TypeToken keeps the ArrayList<String> type argument visible to Gson at runtime,
 * despite generic erasure.
 */
package com.dalnonor.touhaoxingzuo.app.util

import com.google.gson.reflect.TypeToken

internal class SearchHistoryTypeToken : TypeToken<ArrayList<String>>()
