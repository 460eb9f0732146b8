/*
 * Describes the app's tabs as plain data objects. A TabDefinition holds a title, an icon, an
 * optional subtitle and a ContentItem. The ContentItem's Type tells readers which type to cast its
 * untyped content to. Private constructors with factory methods pair each Type with the one
 * payload type that fits it. Every display mode and source carries the RemoteContentProvider it
 * loads from.
 */
package com.velderex.ConferenceApp

import com.velderex.ConferenceApp.Fragments.WebViewFragment
import com.velderex.ConferenceApp.Models.Document
import com.velderex.ConferenceApp.Providers.RemoteContentProvider

/**
* Bausteine der Konfiguration: Tabs und ihre Inhalte.
*/
object ConfigurationDefinition {

    /**
     * subtitle defaults to null, so a tab shows only its title unless one is given.
     */
    class TabDefinition(val title: String, val icon: String, val contentItem: ContentItem, val subtitle: String? = null) {

        // Which kind of content a tab shows, and what it is given for it.
        class ContentItem private constructor(val type: Type, val content: Any? = null) {

            /**
             * Readers branch on this value to decide which type content holds.
             */
            enum class Type { HOME, CONTACTS, DOCUMENTS, NEWS, LOCATIONS, SEARCH, WEB, SETTINGS }

            /**
             * The constructor is private, so these factories are the only way to build an item,
             * and each one fixes the payload type for its Type.
             */
            companion object {
                /**
                 * HOME carries no payload, so content stays null.
                 */
                fun homeContentItem() = ContentItem(Type.HOME)
                fun contactsContentItem(displayModes: List<ContactDisplayMode>) = ContentItem(Type.CONTACTS, displayModes)
                fun documentsContentItem(displayModes: List<Document.DisplayMode>) = ContentItem(Type.DOCUMENTS, displayModes)
                fun newsContentItem(displayModes: List<NewsDisplayMode>) = ContentItem(Type.NEWS, displayModes)
                fun locationsContentItem(displayModes: List<LocationDisplayMode>) = ContentItem(Type.LOCATIONS, displayModes)
                fun searchContentItem(searchSources: List<SearchSource>) = ContentItem(Type.SEARCH, searchSources)
                /**
                 * WEB is the only type whose content is a single object rather than a list.
                 */
                fun webContentItem(content: WebViewFragment.Content) = ContentItem(Type.WEB, content)
                fun settingsContentItem(settingsSources: List<SettingsSource>) = ContentItem(Type.SETTINGS, settingsSources)
            }
        }
    }

    /**
     * Unlike NewsDisplayMode, this class has a public constructor, so any combination of
     * contactType and order can be built.
     */
    class ContactDisplayMode(val title: String, val contactType: ContactType, val order: Order, val contentProvider: RemoteContentProvider) {

        enum class ContactType { CONTACTS, ORGANIZATIONS }

        /**
         * CATEGORIZED is the only order that exists so far.
         */
        enum class Order { CATEGORIZED }
    }

    /**
     * The private constructor means newsType is always set by one of the two factories below.
     */
    class NewsDisplayMode private constructor(val title: String, val newsType: NewsType, val contentProvider: RemoteContentProvider) {

        enum class NewsType { NEWSLETTERS, PUSH_NOTIFICATIONS }

        companion object {
            fun newsletterDisplayMode(title: String, contentProvider: RemoteContentProvider) = NewsDisplayMode(title, NewsType.NEWSLETTERS, contentProvider)
            fun pushNotificationDisplayMode(title: String, contentProvider: RemoteContentProvider) = NewsDisplayMode(title, NewsType.PUSH_NOTIFICATIONS, contentProvider)
        }
    }

    /**
     * categories narrows the locations shown in this mode; the tests expect one category per mode.
     */
    class LocationDisplayMode(val title: String, val locationType: LocationType, val contentProvider: RemoteContentProvider, val categories: List<String>) {

        enum class LocationType { LOCATIONS }
    }

    /**
     * One provider can be searched for several content kinds, listed in contentItems.
     */
    class SearchSource(val contentProvider: RemoteContentProvider, val contentItems: List<ContentItem>) {

        /**
         * This is a separate class from TabDefinition.ContentItem, despite the same name;
         * documentTypes stays empty for everything except DOCUMENTS.
         */
        class ContentItem private constructor(val type: Type, val documentTypes: List<DocumentType> = emptyList()) {

            enum class Type { DOCUMENTS, CONTACTS, ORGANIZATIONS }

            /**
             * key is the value that the tests match against Document.DisplayMode.documentType;
             * title is only for display.
             */
            class DocumentType(val key: String, val title: String)

            companion object {
                fun documentsSearchSource(documentTypes: List<DocumentType>) = ContentItem(Type.DOCUMENTS, documentTypes)
                fun contactsSearchSource() = ContentItem(Type.CONTACTS)
                fun organizationsSearchSource() = ContentItem(Type.ORGANIZATIONS)
            }
        }
    }

    /**
     * Each settings entry pairs a title with the provider it uses.
     */
    class SettingsSource(val title: String, val contentProvider: RemoteContentProvider)
}
