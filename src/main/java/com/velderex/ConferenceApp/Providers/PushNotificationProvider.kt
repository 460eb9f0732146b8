package com.velderex.ConferenceApp.Providers

/**
* Quelle der Pushnachrichten.
*/
interface PushNotificationProvider
