/*
 * Starts MainActivity under Robolectric and reads back the rows it builds. It checks each row's
 * title, the one expected subtitle and the background colour against the configuration.
 */
package com.velderex.ConferenceApp

import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Test
    fun showsOneRowPerTabOnItsColour() {
        // setup() drives the activity through create, start and resume, so onCreate has already
        // added its rows.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The first child of the content frame is the LinearLayout passed to setContentView.
        val tabRows = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup
        val rows = (0 until tabRows.childCount).map { tabRows.getChildAt(it) as TextView }
        // setBackgroundColor gives each row a ColorDrawable; its colour is formatted like the
        // configuration's strings so the two can be compared as text.
        val colours = rows.map { String.format("#%06X", (it.background as ColorDrawable).color and 0xffffff) }

        // This only prints the rows for a person to inspect and asserts nothing.
        rows.forEachIndexed { index, row -> println("${colours[index]}  ${row.text.toString().replace("\n", " / ")}") }
        // The first line of each row is the tab title, because the title comes before the subtitle
        // in the joined text.
        assertEquals(listOf("Home", "Wie is wie", "Werkafspraken", "Nieuws", "Sociale kaart", "Zoeken", "Info", "Instellingen"), rows.map { it.text.lines().first() })
        assertEquals("Werkafspraken\nAfspraken tussen zorgverleners in de regio", rows[2].text.toString())
        // This comparison works only if the configuration returns uppercase #RRGGBB strings,
        // because parsing and reformatting would turn any other form into a different string.
        colours.forEachIndexed { index, colour -> assertEquals(Configuration.getContentItemBackgroundColorForIndex(index, activity), colour) }
    }
}
