package com.dalnonor.library.base

import android.app.Application

/** The application context, set by [BaseApp.onCreate]. */
lateinit var appContext: Application
