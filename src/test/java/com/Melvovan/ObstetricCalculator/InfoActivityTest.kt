/*
 * Checks every info screen tag: its instruction text matches the expected string resource, its
 * references view has one clickable span over each numbered line's title, and clicking each span
 * starts an ACTION_VIEW intent for the expected address, in order.
 */
package com.Melvovan.ObstetricCalculator

import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class InfoActivityTest {
    /**
     * Prefixes joined to the ids below, so each expected address is built rather than written out
     * in full.
     */
    private val p = "https://pubmed.ncbi.nlm.nih.gov/"
    private val n = "http://www.ncbi.nlm.nih.gov/pubmed/"
    private val acog = p + "28426621/"
    /**
     * Each triple is a tag, its expected instruction resource, and the addresses its references
     * must open, in the order they appear in the text.
     */
    private val screens = listOf(
        Triple("conception", R.string.conception_instruction, listOf(acog)),
        Triple("crl", R.string.crl_instruction, listOf("19032393/", "1182090/", "19115262/", "18348183/", "25044000/", "1732970/").map { p + it }),
        Triple("brca", R.string.brca_instruction, listOf("2593165", "10491430", "18042936", "21562243", "28003316").map { n + it }),
        Triple("lmp", R.string.lmp_instruction, listOf(acog)),
        Triple("vbac1", R.string.vbac1_instruction, listOf(p + "17400840/")),
        Triple("vbac2", R.string.vbac2_instruction, listOf(p + "19813165/")),
        Triple("bishop", R.string.bishop_instruction, listOf(p + "14199536/", p + "19623003/")),
        Triple("usreport", R.string.usreport_instruction, listOf(acog)),
        Triple("rudakov", R.string.rudakov_instruction, listOf("https://docs.example/Rudakov.pdf")),
        Triple("quickening", R.string.quickening_instruction, listOf(acog)),
        Triple("givendate", R.string.givendate_instruction, listOf(acog)),
        Triple("matleave", R.string.matleave_instruction, listOf(acog)),
        Triple("biometry", R.string.fetometry_instruction, listOf(p + "6739822/")),
        Triple("fetalgrowth", R.string.fetalgrowth_instruction, listOf("3881966/", "27804212/", "28118360/", "10620643/").map { p + it }),
        Triple("gabyedd", R.string.gabyedd_instructions, listOf(acog)),
        Triple("efwbymother", R.string.efwbymother_instruction, listOf("https://journals.eco-vector.com/jowd/article/view/34649/")),
        Triple("cin", R.string.cin_instruction, listOf(p + "32243307/", p + "32243308/",
            "https://lhncbc.nlm.nih.gov/LHC-research/LHC-projects/image-processing/cervixca.html")),
    )

    @Test
    fun eachScreenShowsItsInstructionsAndEachReferenceOpensItsAddress() {
        for ((tag, instruction, urls) in screens) {
            val intent = Intent(RuntimeEnvironment.getApplication(), InfoActivity::class.java).putExtra("tag", tag)
            val info = Robolectric.buildActivity(InfoActivity::class.java, intent).setup().get()
            // The tag is the assertion message, so a failure names the screen.
            assertEquals(tag, info.getString(instruction), info.findViewById<TextView>(R.id.instruction_text).text.toString())
            val refs = info.findViewById<TextView>(R.id.references_textview)
            val text = refs.text as Spanned
            // Spans are not returned in a set order, so they are sorted by start offset to line up
            // with the text's lines and the address list.
            val links = text.getSpans(0, text.length, ClickableSpan::class.java).sortedBy { text.getSpanStart(it) }
            // Each numbered reference is linked over its whole title.
            assertEquals(tag, text.toString().lines().map { it.substringAfter(". ") },
                links.map { text.substring(text.getSpanStart(it), text.getSpanEnd(it)) })
            // Robolectric records a started activity instead of running it; nextStartedActivity
            // takes the next recorded intent, so each click's intent is read right after that
            // click.
            val opened = links.map {
                it.onClick(refs)
                shadowOf(info).nextStartedActivity.let { started -> started.action + " " + started.dataString }
            }
            // Both the action and the exact address are compared, so a wrong or swapped link fails
            // for that tag.
            assertEquals(tag, urls.map { Intent.ACTION_VIEW + " " + it }, opened)
        }
    }
}
