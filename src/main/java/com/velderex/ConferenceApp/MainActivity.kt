/*
 * Builds the start screen in code. It creates one vertical LinearLayout and adds one coloured
 * TextView per tab, in the order the configuration returns them.
 */
package com.velderex.ConferenceApp

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView

/**
* Startseite: eine Zeile je Tab, in der Farbe des Tabs.
*/
class MainActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val tabRows = LinearLayout(this)
        tabRows.orientation = LinearLayout.VERTICAL
        // The row's position index, not the tab itself, picks the colour, so reordering tabs
        // changes their colours.
        Configuration.getTabDefinitions(this).forEachIndexed { index, tab ->
            val row = TextView(this)
            // listOfNotNull drops a missing subtitle, so that row has a single line and no
            // trailing newline.
            row.text = listOfNotNull(tab.title, tab.subtitle).joinToString("\n")
            row.setTextColor(Color.WHITE)
            // Color.parseColor throws IllegalArgumentException on a string it cannot parse, which
            // would abort onCreate.
            row.setBackgroundColor(Color.parseColor(Configuration.getContentItemBackgroundColorForIndex(index, this)))
            // These padding values are raw pixels, not dp.
            row.setPadding(32, 24, 32, 24)
            tabRows.addView(row)
        }
        setContentView(tabRows)
    }
}
