/*
 * Holds Document.DisplayMode, which lists documents of a single type string with a title, an order
 * and the provider to load them from.
 */
package com.velderex.ConferenceApp.Models

import com.velderex.ConferenceApp.Providers.RemoteContentProvider

/**
* Dokumente, z. B. Werkafspraken.
*/
class Document {

    // One list of documents of a type, e.g. "protocol".
    class DisplayMode(val title: String, val documentType: String, val order: Order, val contentProvider: RemoteContentProvider) {

        /**
         * CATEGORIZED is the only order available.
         */
        enum class Order { CATEGORIZED }
    }
}
