/*
 * Holds what a web tab shows: a URL paired with its RemoteContentProvider, which can only be built
 * through showURLContent.
 */
package com.velderex.ConferenceApp.Fragments

import com.velderex.ConferenceApp.Providers.RemoteContentProvider

/**
* Webinhalte: was ein Web-Tab anzeigt.
*/
class WebViewFragment {

    class Content private constructor(val url: String, val contentProvider: RemoteContentProvider) {

        companion object {
            fun showURLContent(url: String, contentProvider: RemoteContentProvider) = Content(url, contentProvider)
        }
    }
}
