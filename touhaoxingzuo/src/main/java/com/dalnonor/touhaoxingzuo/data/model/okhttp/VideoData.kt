/*
 * Immutable record of one video: author details, like and collect flags with their counts, comment
 * and share counts, timing, title and URL.
 */
package com.dalnonor.touhaoxingzuo.data.model.okhttp

data class VideoData(
    val authorHeadUrl: String,
    val authorId: Int,
    val authorName: String,
    val collect: Boolean,
    val collects: Int,
    val comments: Int,
    val like: Boolean,
    val likes: Int,
    val shares: Int,
    val timeLong: Int,
    val upTime: String,
    val videoId: Int,
    val videoTitle: String,
    val videoUrl: String
)
