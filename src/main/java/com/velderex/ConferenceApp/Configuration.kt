/*
 * Supplies this app's configuration by overriding DefaultConfiguration: the ordered list of tabs
 * with their content, the push-notification and statistic providers, and a background colour for
 * each tab position. Every method reads the server base address from the api_base_url string
 * resource of the passed Context, so nothing is cached between calls and each call builds new
 * provider objects. The tab list drives the colour method, because the colour for an index is
 * scaled by how many tabs getTabDefinitions returns. In the returned tabs, every piece of remote
 * content is fetched through a single RemoteContentProvider created for that call.
 */
package com.velderex.ConferenceApp

import android.content.Context

import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils

import com.velderex.ConferenceApp.Fragments.WebViewFragment
import com.velderex.ConferenceApp.Models.Document
import com.velderex.ConferenceApp.Providers.LocalContentProvider
import com.velderex.ConferenceApp.Providers.PushNotificationProvider
import com.velderex.ConferenceApp.Providers.RemoteContentProvider
import com.velderex.ConferenceApp.Providers.StatisticProvider

/**
* Konfigurierbare Inhalte: Tabs
*/

object Configuration : DefaultConfiguration() {

    // Tabs:
    override fun getTabDefinitions(context: Context): List<ConfigurationDefinition.TabDefinition> {

        // getExternalFilesDir returns null when shared storage is not available; the app's internal
        // files directory is used then.
        val localContentProvider = LocalContentProvider(context.resources.getString(R.string.api_base_url), (context.getExternalFilesDir(null) ?: context.filesDir).absolutePath)

        // This one instance is passed to every contact, document, news, location, search, web and
        // settings entry below, so all tabs of one returned list share it. A second call to
        // getTabDefinitions creates a separate instance.
        val remoteContentProvider = RemoteContentProvider(context, context.resources.getString(R.string.api_base_url))

        // The list order is the tab order, and a tab's position here is the index that
        // getContentItemBackgroundColorForIndex colours. Each TabDefinition gets a visible title,
        // a second fixed English string and its content item. All tabs except Home also pass a
        // fourth Dutch text. The document type keys "protocol", "eerste_lijn" and "corona" appear
        // twice: in the Werkafspraken display modes and again in the search DocumentType pairs,
        // where the key comes first and the label second. A new key must be added in both places
        // to be browsable and searchable. The Info tab's address is the same base URL with the
        // static page path appended directly, so the resource is expected to have no trailing
        // slash.
        return listOf(

                // "Home": Willkommensseite:
                ConfigurationDefinition.TabDefinition(
                        "Home",
                        "Home",
                        ConfigurationDefinition.TabDefinition.ContentItem.homeContentItem()
                ),

                // "Who is who": Adressen von Personen und Organisationen:
                ConfigurationDefinition.TabDefinition(
                        "Wie is wie",
                        "Contacts",
                        ConfigurationDefinition.TabDefinition.ContentItem.contactsContentItem(
                                listOf<ConfigurationDefinition.ContactDisplayMode>(
                                        ConfigurationDefinition.ContactDisplayMode(
                                                "Personen",
                                                ConfigurationDefinition.ContactDisplayMode.ContactType.CONTACTS,
                                                ConfigurationDefinition.ContactDisplayMode.Order.CATEGORIZED,
                                                remoteContentProvider
                                        ),

                                        ConfigurationDefinition.ContactDisplayMode(
                                                "Organisaties",
                                                ConfigurationDefinition.ContactDisplayMode.ContactType.ORGANIZATIONS,
                                                ConfigurationDefinition.ContactDisplayMode.Order.CATEGORIZED,
                                                remoteContentProvider
                                        )
                                )

                        ),   "Zoek zorgprofessionals in de regio"
                ),
                // Werkafspraken: Dokumente:
                ConfigurationDefinition.TabDefinition(
                        "Werkafspraken",
                        "Protocols",
                        ConfigurationDefinition.TabDefinition.ContentItem.documentsContentItem(
                                listOf<Document.DisplayMode>(
                                        Document.DisplayMode(
                                                "Transmuraal",
                                                "protocol",
                                                Document.DisplayMode.Order.CATEGORIZED,
                                                remoteContentProvider
                                        ),
                                        Document.DisplayMode(
                                                "Eerste lijn",
                                                "eerste_lijn",
                                                Document.DisplayMode.Order.CATEGORIZED,
                                                remoteContentProvider
                                        ),
                                        Document.DisplayMode(
                                                "Covid-19",
                                                "corona",
                                                Document.DisplayMode.Order.CATEGORIZED,
                                                remoteContentProvider
                                        )

                                )
                        ),"Afspraken tussen zorgverleners in de regio"
                ),

                // News: Newsletters und Pushnachrichten:
                ConfigurationDefinition.TabDefinition(
                        "Nieuws",
                        "News",
                        ConfigurationDefinition.TabDefinition.ContentItem.newsContentItem(
                                listOf<ConfigurationDefinition.NewsDisplayMode>(
                                        ConfigurationDefinition.NewsDisplayMode.newsletterDisplayMode(
                                                "Nieuwsbrieven",
                                                remoteContentProvider
                                        ),
                                        ConfigurationDefinition.NewsDisplayMode.pushNotificationDisplayMode(
                                                "Pushberichten",
                                                remoteContentProvider
                                        )

                                )

                        ),"Lees het laatste nieuws"
                ),

                // Sociale kaart: Orte mit Karte:
                ConfigurationDefinition.TabDefinition(
                        "Sociale kaart",
                        "Map",
                        ConfigurationDefinition.TabDefinition.ContentItem.locationsContentItem(
                                listOf<ConfigurationDefinition.LocationDisplayMode>(
                                        ConfigurationDefinition.LocationDisplayMode(
                                                "Lichamelijke zorg",
                                                ConfigurationDefinition.LocationDisplayMode.LocationType.LOCATIONS,
                                                remoteContentProvider,
                                                listOf<String>("lichamelijk")
                                        ),

                                        ConfigurationDefinition.LocationDisplayMode(
                                                "GGZ",
                                                ConfigurationDefinition.LocationDisplayMode.LocationType.LOCATIONS,
                                                remoteContentProvider,
                                                listOf<String>("ggz")
                                        )

                                )
                        ),"Toon zorgaanbieders op de kaart"
                ),

                // Search:
                ConfigurationDefinition.TabDefinition(
                        "Zoeken",
                        "Search",
                        ConfigurationDefinition.TabDefinition.ContentItem.searchContentItem(
                                listOf<ConfigurationDefinition.SearchSource>(
                                        ConfigurationDefinition.SearchSource(
                                                remoteContentProvider,
                                                listOf<ConfigurationDefinition.SearchSource.ContentItem>(
                                                        ConfigurationDefinition.SearchSource.ContentItem.documentsSearchSource(
                                                                listOf(
                                                                        ConfigurationDefinition.SearchSource.ContentItem.DocumentType("protocol", "Transmuraal"),
                                                                        ConfigurationDefinition.SearchSource.ContentItem.DocumentType("eerste_lijn", "Eerste lijn"),
                                                                        ConfigurationDefinition.SearchSource.ContentItem.DocumentType("corona", "Covid-19")
                                                                )
                                                        ),
                                                        ConfigurationDefinition.SearchSource.ContentItem.contactsSearchSource(),
                                                        ConfigurationDefinition.SearchSource.ContentItem.organizationsSearchSource()
                                                )
                                        )
                                )

                        ),"Zoek in de inhoud van de app"
                ),

                // Info: Statische Inhalte
                ConfigurationDefinition.TabDefinition(
                    "Info",
                    "Contact",
                    ConfigurationDefinition.TabDefinition.ContentItem.webContentItem(
                            WebViewFragment.Content.showURLContent(
                                    "${context.resources.getString(R.string.api_base_url) }/api/static_contents/app_info.html",
                                    remoteContentProvider
                            )

                    ),"Over deze app"
                ),

                // Settings: Login und Speichermechanismen:
                ConfigurationDefinition.TabDefinition(
                    "Instellingen",
                    "Settings",
                    ConfigurationDefinition.TabDefinition.ContentItem.settingsContentItem(
                            listOf<ConfigurationDefinition.SettingsSource>(
                                    ConfigurationDefinition.SettingsSource(
                                            "Haarlem en Meer",
                                            remoteContentProvider
                                    )
                            )
                    ),"Inlog en beheer opties"
                )

        )
    }

    /**
     * Returns a new RemoteContentProvider on every call, built the same way as the one in
     * getTabDefinitions but as a separate instance. That it can be returned here shows
     * RemoteContentProvider is a PushNotificationProvider. Although the return type allows null,
     * this override never returns null.
     */
    override fun getPushNotificationProvider(context: Context): PushNotificationProvider? {
        return RemoteContentProvider(context, context.resources.getString(R.string.api_base_url))
    }

    /**
     * Like getPushNotificationProvider, it creates a fresh RemoteContentProvider with the same
     * base URL, this time used through the StatisticProvider type. It never returns null.
     */
    override fun getStatisticProvider(context: Context): StatisticProvider? {
        return RemoteContentProvider(context, context.resources.getString(R.string.api_base_url))
    }

    /**
     * Returns a colour string of the form "#RRGGBB" for the tab at position index. Its only input
     * besides index is the number of tabs, so every call rebuilds the whole tab list, including a
     * new RemoteContentProvider, just to count it. An index beyond size - 1 gives a ratio above 1,
     * which is passed to blendARGB as it is.
     */
    override fun getContentItemBackgroundColorForIndex(index: Int, context: Context): String {
        // ContextCompat.getColor resolves the colour resource to a packed ARGB int. It works the
        // same on old and new API levels.
        val startColor = ContextCompat.getColor(context, R.color.c4cBlue)
        // This is the colour for ratio 1.0, reached by the last tab index, size - 1.
        val endColor = ContextCompat.getColor(context, R.color.c4cGreen)
        // Spreads index 0..size-1 evenly from c4cBlue to c4cGreen. With the eight tabs below, size
        // - 1 = 7, so index 0 gives 0.0 (pure blue), index 3 gives 3/7 and index 7 gives 1.0 (pure
        // green). Adding or removing a tab changes every tab's colour.
        val ratio: Float = 1f / (getTabDefinitions(context).size - 1) * index
        // blendARGB interpolates each of the alpha, red, green and blue channels separately by
        // ratio. Masking with 0xffffff then clears the alpha byte, so only the 24 RGB bits are
        // left for formatting. For example, a blend of 0xFF00AB12 becomes 0x0000AB12.
        val result = ColorUtils.blendARGB(startColor, endColor, ratio) and 0xffffff
        // %06X prints the RGB value as uppercase hexadecimal, padded with zeros to six digits.
        // This keeps leading zero channels, so 0x00AB12 becomes "#00AB12" rather than "#AB12".
        return String.format("#%06X", result)
    }
}
