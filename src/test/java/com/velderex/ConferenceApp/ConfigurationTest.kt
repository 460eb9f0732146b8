/*
 * Uses Robolectric to pin the configuration's output from outside. The tests check tab order,
 * titles, icons and content types, that the document tab and the search tab agree, whether
 * providers are shared or rebuilt, and the colour ramp. Expected URLs come from the api_base_url
 * resource. Tabs are addressed by fixed index, so moving a tab means updating every index used
 * here.
 */
package com.velderex.ConferenceApp

import android.content.Context
import android.content.ContextWrapper
import com.velderex.ConferenceApp.ConfigurationDefinition.TabDefinition.ContentItem.Type
import com.velderex.ConferenceApp.Fragments.WebViewFragment
import com.velderex.ConferenceApp.Models.Document
import com.velderex.ConferenceApp.Providers.RemoteContentProvider
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ConfigurationTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    private val baseUrl = context.getString(R.string.api_base_url)

    /**
     * The cast is unchecked, so a wrong index or type parameter only fails with ClassCastException
     * later, where the result is used.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> List<ConfigurationDefinition.TabDefinition>.content(index: Int) = this[index].contentItem.content as T

    @Test
    fun tabsComeInTheFilesOrderWithTheirContent() {
        val tabs = Configuration.getTabDefinitions(context)

        // These three lists line up by position: entry i of each describes the same tab.
        assertEquals(listOf("Home", "Wie is wie", "Werkafspraken", "Nieuws", "Sociale kaart", "Zoeken", "Info", "Instellingen"), tabs.map { it.title })
        assertEquals(listOf("Home", "Contacts", "Protocols", "News", "Map", "Search", "Contact", "Settings"), tabs.map { it.icon })
        assertEquals(listOf(Type.HOME, Type.CONTACTS, Type.DOCUMENTS, Type.NEWS, Type.LOCATIONS, Type.SEARCH, Type.WEB, Type.SETTINGS), tabs.map { it.contentItem.type })
        assertNull(tabs[0].subtitle)
        assertEquals("Over deze app", tabs[6].subtitle)
        // Tab 4 must have exactly two location modes with one category each.
        assertEquals(listOf(listOf("lichamelijk"), listOf("ggz")), tabs.content<List<ConfigurationDefinition.LocationDisplayMode>>(4).map { it.categories })
        // The web URL must be built from the resource base URL plus this fixed path.
        assertEquals("$baseUrl/api/static_contents/app_info.html", tabs.content<WebViewFragment.Content>(6).url)
    }

    @Test
    fun werkafsprakenAndZoekenShareTheirDocumentTypeKeys() {
        val tabs = Configuration.getTabDefinitions(context)
        // single() fails unless the search tab has exactly one source.
        val searchItems = tabs.content<List<ConfigurationDefinition.SearchSource>>(5).single().contentItems

        // The keys must match in order, so adding a document type to one tab and not the other
        // breaks this test.
        assertEquals(
                tabs.content<List<Document.DisplayMode>>(2).map { it.documentType },
                searchItems.single { it.type == ConfigurationDefinition.SearchSource.ContentItem.Type.DOCUMENTS }.documentTypes.map { it.key }
        )
    }

    @Test
    fun oneRemoteProviderServesEveryTabOfACall() {
        val tabs = Configuration.getTabDefinitions(context)
        // The providers are gathered from every tab that has one; HOME is left out because it has
        // no content.
        val providers = tabs.content<List<ConfigurationDefinition.ContactDisplayMode>>(1).map { it.contentProvider } +
                tabs.content<List<Document.DisplayMode>>(2).map { it.contentProvider } +
                tabs.content<List<ConfigurationDefinition.NewsDisplayMode>>(3).map { it.contentProvider } +
                tabs.content<List<ConfigurationDefinition.LocationDisplayMode>>(4).map { it.contentProvider } +
                tabs.content<List<ConfigurationDefinition.SearchSource>>(5).map { it.contentProvider } +
                tabs.content<WebViewFragment.Content>(6).contentProvider +
                tabs.content<List<ConfigurationDefinition.SettingsSource>>(7).map { it.contentProvider }

        // This count is the total number of modes and sources across those seven tabs; adding or
        // removing one changes it.
        assertEquals(12, providers.size)
        // All must be the very same instance, so one call builds a single shared
        // RemoteContentProvider.
        providers.forEach { assertSame(providers[0], it) }
        assertEquals(baseUrl, providers[0].baseUrl)
        // A second call must build a fresh provider rather than reuse the first call's.
        assertNotSame(providers[0], Configuration.getTabDefinitions(context).content<WebViewFragment.Content>(6).contentProvider)
    }

    @Test
    fun pushNotificationProviderIsANewRemoteProviderOnTheBaseUrl() {
        // The cast fails if the provider is null or is not a RemoteContentProvider.
        val provider = Configuration.getPushNotificationProvider(context) as RemoteContentProvider

        assertEquals(baseUrl, provider.baseUrl)
        // Each call must return a new instance.
        assertNotSame(provider, Configuration.getPushNotificationProvider(context))
    }

    @Test
    fun statisticProviderIsANewRemoteProviderOnTheBaseUrl() {
        val provider = Configuration.getStatisticProvider(context) as RemoteContentProvider

        assertEquals(baseUrl, provider.baseUrl)
        assertNotSame(provider, Configuration.getStatisticProvider(context))
    }

    @Test
    fun tabColoursRunEvenlyFromBlueToGreen() {
        val blue = context.getColor(R.color.c4cBlue)
        val green = context.getColor(R.color.c4cGreen)
        // Indexes 0 through 7 cover all eight tabs.
        val colours = (0..7).map { Configuration.getContentItemBackgroundColorForIndex(it, context) }

        // Masking with 0xffffff drops the alpha byte, and %06X gives six uppercase hex digits, so
        // the format must match exactly.
        assertEquals(String.format("#%06X", blue and 0xffffff), colours.first())
        assertEquals(String.format("#%06X", green and 0xffffff), colours.last())
        colours.forEachIndexed { index, colour ->
            val rgb = colour.removePrefix("#").toInt(16)
            for (shift in listOf(16, 8, 0)) {
                val from = blue shr shift and 0xff
                val to = green shr shift and 0xff
                // Each channel is interpolated linearly over seven steps with a tolerance of 1;
                // for example, a channel going from 16 to 128 must be 64 ± 1 at index 3, since 16
                // + 112 × 3 / 7 = 64.
                assertEquals(from + (to - from) * index / 7.0, (rgb shr shift and 0xff).toDouble(), 1.0)
            }
        }
    }

    @Test
    fun tabsAndColoursNeedNoExternalStorage() {
        // This context reports no external files directory, so the configuration must work without
        // external storage.
        val noStorage = object : ContextWrapper(context) {
            override fun getExternalFilesDir(type: String?): File? = null
        }

        assertEquals(8, Configuration.getTabDefinitions(noStorage).size)
        // This literal must equal the c4cGreen value checked at index 7 in the colour test, or one
        // of the two tests fails.
        assertEquals("#2E7D32", Configuration.getContentItemBackgroundColorForIndex(7, noStorage))
    }
}
