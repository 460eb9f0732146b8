package com.velderex.ConferenceApp.Providers

import android.content.Context

/**
* Inhalte vom Server unter baseUrl; liefert auch Pushnachrichten und Statistik.
*/
class RemoteContentProvider(val context: Context, val baseUrl: String) : PushNotificationProvider, StatisticProvider
