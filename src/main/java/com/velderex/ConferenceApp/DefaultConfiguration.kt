/*
 * Declares what every app configuration must supply: the tab list, the optional push and statistic
 * providers, and a background colour for each tab position. Each method receives a Context, so
 * implementations can read resources.
 */
package com.velderex.ConferenceApp

import android.content.Context

import com.velderex.ConferenceApp.Providers.PushNotificationProvider
import com.velderex.ConferenceApp.Providers.StatisticProvider

/**
* Basis der Konfiguration: was eine App-Konfiguration festlegen muss.
*/
abstract class DefaultConfiguration {

    abstract fun getTabDefinitions(context: Context): List<ConfigurationDefinition.TabDefinition>

    /**
     * A null return means the app has no provider of this kind.
     */
    abstract fun getPushNotificationProvider(context: Context): PushNotificationProvider?

    abstract fun getStatisticProvider(context: Context): StatisticProvider?

    abstract fun getContentItemBackgroundColorForIndex(index: Int, context: Context): String
}
