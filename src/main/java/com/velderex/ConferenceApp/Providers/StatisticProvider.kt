package com.velderex.ConferenceApp.Providers

/**
* Empfänger der Nutzungsstatistik.
*/
interface StatisticProvider
