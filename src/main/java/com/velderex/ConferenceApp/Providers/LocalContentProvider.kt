package com.velderex.ConferenceApp.Providers

/**
* Inhalte im lokalen Speicher unter path, geladen von baseUrl.
*/
class LocalContentProvider(val baseUrl: String, val path: String)
