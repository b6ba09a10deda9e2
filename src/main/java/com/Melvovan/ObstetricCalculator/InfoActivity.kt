/*
 * Shows a help screen for one calculator, chosen by the "tag" string extra of the launching
 * intent. onCreate fills the instruction text, sometimes inserts images and headers into the
 * container, and writes a numbered reference list whose titles become clickable through the
 * makeLinks extension. Each click span hands off to a LinkClickListener, which maps a fixed number
 * to one URL, or to an IndexedLinkClickListener, which reads a URL from an array by position; both
 * open it with an ACTION_VIEW intent. Once the content is built, loadAds asks for one native ad
 * unless a stored preference turns ads off, and onDestroy detaches the loader's listener.
 */
package com.Melvovan.ObstetricCalculator

import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.Selection
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat

import com.Melvovan.ObstetricCalculator.databinding.ActivityInfoBinding
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.nativeads.NativeAd
import com.yandex.mobile.ads.nativeads.NativeAdLoadListener
import com.yandex.mobile.ads.nativeads.NativeAdLoader
import com.yandex.mobile.ads.nativeads.NativeAdRequestConfiguration
import com.yandex.mobile.ads.nativeads.template.NativeBannerView

/**
 * Holds no state across recreation; everything on screen is rebuilt in onCreate from the intent's
 * tag and the current language resource.
 */
class InfoActivity: AppCompatActivity() {
    /**
     * Assigned in onCreate before anything else touches a view, so loadAds and every click span
     * depend on onCreate having run first.
     */
    private lateinit var binding: ActivityInfoBinding
    /**
     * Read from a string resource, so its value follows the device locale; the code only compares
     * it with "ru" to choose Russian images and references.
     */
    lateinit var lang: String
    private val refUrlCalendar = "https://pubmed.ncbi.nlm.nih.gov/28426621/"
    /**
     * Used both as display text and as the search key for makeLinks, so the string written into
     * the reference view must contain it character for character or no link is made.
     */
    private val refTitleCalendar = "Committee Opinion No 700: Methods for Estimating the Due Date. Obstet Gynecol. 2017;129(5):e150-e154."
    /**
     * Kept as a field rather than a local so onDestroy can clear its listener; stays null when ads
     * are turned off.
     */
    private var nativeAdLoader: NativeAdLoader? = null
    /**
     * Assigned in onCreate just before loadAds runs; the null check in loadAds only matters if
     * loadAds were called earlier.
     */
    private var sharedPrefPromo: SharedPreferences? = null

    /**
     * Requests one native ad and shows it in the placeholder container only after a successful
     * load.
     */
    private fun loadAds() {
        val infoNativePh = binding.infoNativePh
        // Hidden first so the placeholder stays collapsed whenever ads are off or the request
        // fails; only onAdLoaded makes it visible.
        infoNativePh.visibility = View.GONE
        // The flag is stored as the string "true" rather than a boolean; a missing key defaults to
        // "false", so ads load unless the flag was written.
        if (sharedPrefPromo == null || sharedPrefPromo!!.getString("adsDisabled", "false") == "true")
            return

        // Created with the activity as its context, so the loader must not outlive the screen;
        // onDestroy clears its listener.
        nativeAdLoader = NativeAdLoader(this)
        // Built before the request so the callback can capture it and fill it once an ad arrives.
        val bannerView = NativeBannerView(this)
        nativeAdLoader?.setNativeAdLoadListener(object : NativeAdLoadListener {
            override fun onAdLoaded(nativeAd: NativeAd) {
                Log.d("YANDEX_NATIVE", "Native loaded!")
                bannerView.setAd(nativeAd)
                // Clears any earlier content so that a second successful load would not stack two
                // banners.
                infoNativePh.removeAllViews()
                infoNativePh.addView(bannerView)
                // The cast assumes the placeholder's parent hands out margin-capable layout
                // params; the params are changed and then assigned back so the new margin is
                // applied.
                val params = infoNativePh.layoutParams as ViewGroup.MarginLayoutParams
                // Top margin of 48 in raw pixels, not density-independent units, so the gap looks
                // different across screen densities.
                params.setMargins(0, 48, 0, 0)
                infoNativePh.layoutParams = params
                infoNativePh.visibility = View.VISIBLE
            }

            // A failure is only logged; the placeholder stays GONE from the start of loadAds, so
            // the layout needs no rollback.
            override fun onAdFailedToLoad(error: AdRequestError) {
                Log.d("YANDEX_NATIVE", "Native failed!")
            }
        })

        // The native ad unit id lives in MainActivity's companion and is the same one the calculator
        // screens request.
        val adRequestConfiguration = NativeAdRequestConfiguration.Builder(MainActivity.YANDEX_AD_UNIT_ID).build()
        // The request runs asynchronously; one of the two listener callbacks later decides whether
        // the placeholder appears.
        nativeAdLoader?.loadAd(adRequestConfiguration)
    }

    /**
     * Turns each given substring of this TextView's text into a clickable span bound to its
     * listener, then puts the spanned copy back into the view.
     */
    fun TextView.makeLinks(vararg links: Pair<String, View.OnClickListener>) {
        // Copies the current text; when that text is already Spanned, the copy keeps the earlier
        // spans, so repeated calls from the reference loops add links without dropping earlier
        // ones.
        val spannableString = SpannableString(this.text)
        // Carries over between pairs, so each search starts one character after the previous
        // match; pairs must be passed in the order they appear in the text. Example: in "1. A\n2.
        // B" the first title is found at 3 and the second search begins at 4.
        var startIndexOfLink = -1
        for (link in links) {
            // A fresh span per pair, so each one captures its own listener through link.second.
            val clickableSpan = object : ClickableSpan() {
                override fun onClick(view: View) {
                    // The cast relies on the text having been set as SPANNABLE at the end of this
                    // method; moving the selection to 0 drops the selection that
                    // LinkMovementMethod leaves on the tapped link.
                    Selection.setSelection((view as TextView).text as Spannable, 0)
                    view.invalidate()
                    link.second.onClick(view)
                }

                override fun updateDrawState(ds: TextPaint) {
                    // Uses the paint's link color so clickable titles match the theme's link
                    // styling.
                    ds.color = ds.linkColor
                    ds.isUnderlineText = true // set to false to remove underline
                    // Makes the tap highlight of the whole TextView transparent, so the pressed
                    // link shows no background block.
                    this@makeLinks.highlightColor = Color.TRANSPARENT
                }
            }
            // When a title is not found the index becomes -1, so the next search starts again at 0
            // instead of after the last match.
            startIndexOfLink = this.text.toString().indexOf(link.first, startIndexOfLink + 1)
            // A title missing from the text is skipped without error, which leaves that reference
            // as plain text.
            if (startIndexOfLink != -1)
                spannableString.setSpan(
                    clickableSpan, startIndexOfLink, startIndexOfLink + link.first.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
        }
        this.movementMethod = LinkMovementMethod.getInstance() // without LinkMovementMethod, link can not click

        // BufferType.SPANNABLE keeps the stored text mutable, which both the cast in onClick and
        // later makeLinks calls on the same view rely on.
        this.setText(spannableString, TextView.BufferType.SPANNABLE)
    }

    /**
     * Builds the screen once from the intent's tag; unknown or missing tags fall through to an
     * empty branch, so only the layout's default content and the ad remain.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.infoBackBtn.setOnClickListener { onBackPressed() }
        lang = resources.getString(R.string.lang)
        // Opens the same private preferences file that holds the ads-off flag read in loadAds.
        sharedPrefPromo = getSharedPreferences("com.Melvovan.ObstetricCalculator", MODE_PRIVATE)

        // getStringExtra returns null when no tag was sent, which matches none of the branches and
        // reaches else.
        when(intent.getStringExtra("tag")) {
            "conception" -> {
                // Each branch first sets the instruction text, then writes the numbered reference
                // list, then makes its titles clickable.
                binding.instructionText.text = resources.getString(R.string.conception_instruction)
                // The "1. " prefix stays outside the searched title, so only the title is
                // underlined; with this text the title starts at index 3.
                binding.referencesTextview.text = "1. $refTitleCalendar"
                // Tag 5 opens the same due-date reference that the other calendar branches open
                // with their own numbers.
                binding.referencesTextview.makeLinks(
                    Pair(refTitleCalendar, LinkClickListener(this@InfoActivity, 5))
                )
            }
            "crl" -> { // Crown Rump Length
                // Crown-rump length screen: six references, each linked by position in a URL
                // array.
                binding.instructionText.text = resources.getString(R.string.crl_instruction)
                // Titles and URLs are matched by index, so both arrays must keep the same length
                // and order; a shorter URL array would throw when a later title is tapped.
                val refsCrl = arrayOf("McLennan AC, Schluter PJ. Construction of modern Australian first trimester ultrasound dating and growth charts. J Med Imaging Radiat Oncol. 2008;52(5):471-479.",
                    "Robinson HP, Fleming JE. A critical evaluation of sonar \"crown-rump length\" measurements. Br J Obstet Gynaecol. 1975;82(9):702-710.",
                    "Sahota DS, Leung TY, Leung TN, Chan OK, Lau TK. Fetal crown-rump length and estimation of gestational age in an ethnic Chinese population. Ultrasound Obstet Gynecol. 2009;33(2):157-160.",
                    "Verburg BO, Steegers EA, De Ridder M, et al. New charts for ultrasound dating of pregnancy and assessment of fetal growth: longitudinal data from a population-based cohort study. Ultrasound Obstet Gynecol. 2008;31(4):388-396.",
                    "Papageorghiou AT, Kennedy SH, Salomon LJ, et al. International standards for early fetal size and pregnancy dating based on ultrasound measurement of crown-rump length in the first trimester of pregnancy. Ultrasound Obstet Gynecol. 2014;44(6):641-648.",
                    "Hadlock FP, Shah YP, Kanon DJ, Lindsey JV. Fetal crown-rump length: reevaluation of relation to menstrual age (5-18 weeks) with high-resolution real-time US. Radiology. 1992 Feb;182(2):501-5.")
                val refUrlsCrl = arrayOf("https://pubmed.ncbi.nlm.nih.gov/19032393/",
                    "https://pubmed.ncbi.nlm.nih.gov/1182090/", "https://pubmed.ncbi.nlm.nih.gov/19115262/",
                    "https://pubmed.ncbi.nlm.nih.gov/18348183/",
                    "https://pubmed.ncbi.nlm.nih.gov/25044000/", "https://pubmed.ncbi.nlm.nih.gov/1732970/")
                // The list is built by hand with indices 0 to 5, so adding a reference means
                // extending this string as well as both arrays.
                binding.referencesTextview.text = "1. ${refsCrl[0]}\n2. ${refsCrl[1]}" +
                        "\n3. ${refsCrl[2]}\n4. ${refsCrl[3]}\n5. ${refsCrl[4]}\n6. ${refsCrl[5]}"
                // One makeLinks call per title; each call restarts its search at index 0, so the
                // order of these calls does not matter.
                for (i in refsCrl.indices) {
                    // The tag number passed here plays no part in which URL opens; only the array
                    // and index do.
                    binding.referencesTextview.makeLinks(
                        Pair(refsCrl[i], InfoActivity
                            .IndexedLinkClickListener(this@InfoActivity, refUrlsCrl,i, 2))
                    )
                }
            }
            "brca" -> {
                // Breast cancer risk screen: five references linked by position, in the same way
                // as the CRL branch.
                binding.instructionText.text = resources.getString(R.string.brca_instruction)
                val refsBrca = arrayOf("Gail MH et al. Projecting individualized probabilities of developing breast cancer for white females who are being examined annually. JNCI 1989; 81(24): 1879-86.",
                    "Costantino J, Gail MH, Pee D, Anderson S, Redmond CK, Benichou J, Wieand HS. Validation studies for models to project the risk of invasive and total breast cancer. JNCI 1999; 91:1541-8.",
                    "Gail MH et al. Projecting individualized absolute invasive breast cancer risk in African American women. JNCI 2007; 99:1782-92.",
                    "Matsuno RK, Costantino JP, Ziegler RG, Anderson GL, Li H, Pee D, Gail MH. Projecting individualized absolute invasive breast cancer risk in asian and pacific islander american women. JNCI 2011; 103:951-61.",
                    "Banegas MP, John EM, Slattery ML, Gomez SL, Yu M, LaCroix AZ, Pee D, Chlebowski RT, Hines LM, Thompson CA, Gail MH. Projecting Individualized Absolute Invasive Breast Cancer Risk in U.S. Hispanic Women. JNCI/ 2016; 109.")
                // These five URLs line up with refsBrca by index; reordering one array without the
                // other would send taps to the wrong article.
                val refUrlsBrca = arrayOf("http://www.ncbi.nlm.nih.gov/pubmed/2593165",
                    "http://www.ncbi.nlm.nih.gov/pubmed/10491430",
                    "http://www.ncbi.nlm.nih.gov/pubmed/18042936",
                    "http://www.ncbi.nlm.nih.gov/pubmed/21562243",
                    "http://www.ncbi.nlm.nih.gov/pubmed/28003316")
                // Indices 0 to 4 are spelled out, so the text must change together with the
                // arrays.
                binding.referencesTextview.text = "1. ${refsBrca[0]}\n2. ${refsBrca[1]}" +
                        "\n3. ${refsBrca[2]}\n4. ${refsBrca[3]}\n5. ${refsBrca[4]}"
                for (i in refsBrca.indices) {
                    binding.referencesTextview.makeLinks(
                        Pair(refsBrca[i], InfoActivity
                            .IndexedLinkClickListener(this@InfoActivity, refUrlsBrca,i, 0))
                    )
                }
            }
            "lmp" -> {
                // Last menstrual period screen; tag 2 opens the shared due-date reference.
                binding.instructionText.text = resources.getString(R.string.lmp_instruction)
                binding.referencesTextview.text = "1. $refTitleCalendar"
                binding.referencesTextview.makeLinks(
                    Pair(refTitleCalendar, LinkClickListener(this@InfoActivity, 2))
                )
            }
            "vbac1" -> {
                // Single reference; the text passed to makeLinks must equal the text after "1. "
                // exactly, or the title is not linked.
                binding.instructionText.text = resources.getString(R.string.vbac1_instruction)
                binding.referencesTextview.text = "1. Grobman WA, Lai Y, Landon MB, et al. " +
                        "Development of a nomogram for prediction of vaginal " +
                        "birth after cesarean delivery. Obstet Gynecol. 2007;109(4):806-812."
                // Tag 1 maps to its own article in LinkClickListener.
                binding.referencesTextview.makeLinks(
                    Pair(
                        "Grobman WA, Lai Y, Landon MB, et al. " +
                                "Development of a nomogram for prediction of vaginal " +
                                "birth after cesarean delivery. Obstet Gynecol. 2007;109(4):806-812.",
                        LinkClickListener(this@InfoActivity, 1)
                    )
                )
            }
            "vbac2" -> {
                // Adds a score image below the instruction text in addition to the reference.
                binding.instructionText.text = resources.getString(R.string.vbac2_instruction)
                val calcImage = AppCompatImageView(this)
                // Inserted at child index 2 of the container, so its place depends on the order of
                // that container's children in the layout.
                binding.activityInfoContainer.addView(calcImage, 2)
                // Russian locale gets the Russian image; every other language gets the English
                // one.
                if (lang == "ru")
                    calcImage.setImageResource(R.drawable.bishop_ru)
                else
                    calcImage.setImageResource(R.drawable.bishop_en)
                // Height is set after addView because a view added without params receives default
                // layout params there; before that, layoutParams would be null. 550 is in raw
                // pixels.
                calcImage.layoutParams.height = 550
                calcImage.setPadding(0, 18, 0, 0)
                binding.referencesTextview.text = "1. Grobman WA, Lai Y, Landon MB, et al. Does information available at " +
                        "admission for delivery improve prediction of vaginal birth after " +
                        "cesarean?. Am J Perinatol. 2009;26(10):693-701."
                // Tag 3 maps to this article's URL in LinkClickListener.
                binding.referencesTextview.makeLinks(
                    Pair(
                        "Grobman WA, Lai Y, Landon MB, et al. Does information available at " +
                                "admission for delivery improve prediction of vaginal birth after " +
                                "cesarean?. Am J Perinatol. 2009;26(10):693-701.",
                        LinkClickListener(this@InfoActivity, 3)
                    )
                )
            }
            "bishop" -> {
                // Same inserted image as the vbac2 branch, with two references instead of one.
                binding.instructionText.text = resources.getString(R.string.bishop_instruction)
                val calcImage = AppCompatImageView(this)
                // Index 2 again; only one view is inserted here, so nothing shifts.
                binding.activityInfoContainer.addView(calcImage, 2)
                if (lang == "ru")
                    calcImage.setImageResource(R.drawable.bishop_ru)
                else
                    calcImage.setImageResource(R.drawable.bishop_en)
                calcImage.layoutParams.height = 550
                calcImage.setPadding(0, 18, 0, 0)
                // Two numbered entries separated by a newline; the second title starts after the
                // first, which the pair order in makeLinks below must follow.
                binding.referencesTextview.text = "1. Bishop EH. Pelvic Scoring for Elective Induction. Obstet Gynecol. 1964;24:266-268.\n2. " +
                        "ACOG Practice Bulletin No. 107: Induction of labor. Obstet Gynecol. 2009;114(2 Pt 1):386-397."
                // Pairs follow text order so the carried-over search index finds the second title;
                // tags 18 and 19 each map to their own article.
                binding.referencesTextview.makeLinks(
                    Pair(
                        "Bishop EH. Pelvic Scoring for Elective Induction. Obstet Gynecol. 1964;24:266-268.",
                        LinkClickListener(this@InfoActivity, 18)
                    ),
                    Pair(
                        "ACOG Practice Bulletin No. 107: Induction of labor. Obstet Gynecol. 2009;114(2 Pt 1):386-397.",
                        LinkClickListener(this@InfoActivity, 19)
                    )
                )
            }
            "usreport" -> {
                // Ultrasound report screen; tag 4 opens the shared due-date reference.
                binding.instructionText.text = resources.getString(R.string.usreport_instruction)
                binding.referencesTextview.text = "1. $refTitleCalendar"
                binding.referencesTextview.makeLinks(
                    Pair(refTitleCalendar, LinkClickListener(this@InfoActivity, 4))
                )
            }
            "rudakov" -> {
                // Inserts four views in a row, at container indices 2 to 5, each just below the
                // one added before.
                binding.instructionText.text = resources.getString(R.string.rudakov_instruction)
                // Declared var so the same name can be reused for the second image below.
                var calcImage = AppCompatImageView(this)
                binding.activityInfoContainer.addView(calcImage, 2)
                calcImage.setImageResource(R.drawable.ball_rudakov)
                calcImage.layoutParams.height = 550
                calcImage.setPadding(0, 18, 0, 18)
                // Inflated with no parent, so the root's layout attributes from the XML are
                // ignored and addView supplies defaults.
                var referenceHeader = LayoutInflater.from(this@InfoActivity).inflate(R.layout.header_info, null)
                binding.activityInfoContainer.addView(referenceHeader, 3)
                (referenceHeader as LinearLayoutCompat).getChildAt(0).let {
                    (it as AppCompatTextView).text = resources.getString(R.string.reference_rudakov_header)
                }
                calcImage = AppCompatImageView(this)
                // Index 4 follows the header just inserted at 3, keeping the image, header, image,
                // header order.
                binding.activityInfoContainer.addView(calcImage, 4)
                calcImage.setImageResource(R.drawable.rudakov)
                // 400 pixels, smaller than the first image; set after addView for the same reason
                // as above.
                calcImage.layoutParams.height = 400
                calcImage.setPadding(0, 18, 0, 18)
                referenceHeader = LayoutInflater.from(this@InfoActivity).inflate(R.layout.header_info, null)
                // Index 5 places the second header after the second image and before the views
                // that were already at index 2 and later.
                binding.activityInfoContainer.addView(referenceHeader, 5)
                (referenceHeader as LinearLayoutCompat).getChildAt(0).let {
                    (it as AppCompatTextView).text = resources.getString(R.string.reference_header_instruction)
                }
                // A Russian-language reference shown regardless of locale; tag 17 in the link
                // below maps to its document.
                binding.referencesTextview.text = "1. Рудаков А. В. Определение веса плода у рожениц. " +
                        "Вопросы физиологии и патологии родового акта. Ленинград., " +
                        "1958, стр. 58-65."
                binding.referencesTextview.makeLinks(
                    Pair(
                        "Рудаков А. В. Определение веса плода у рожениц. Вопросы физиологии и патологии " +
                                "родового акта. Ленинград., 1958, стр. 58-65.",
                        LinkClickListener(this@InfoActivity, 17)
                    )
                )
            }
            "quickening" -> {
                // Quickening screen; tag 6 opens the shared due-date reference.
                binding.instructionText.text = resources.getString(R.string.quickening_instruction)
                binding.referencesTextview.text = "1. $refTitleCalendar"
                binding.referencesTextview.makeLinks(
                    Pair(refTitleCalendar, LinkClickListener(this@InfoActivity, 6))
                )
            }
            "givendate" -> {
                // Given-date screen; tag 7 opens the shared due-date reference.
                binding.instructionText.text = resources.getString(R.string.givendate_instruction)
                binding.referencesTextview.text = "1. $refTitleCalendar"
                binding.referencesTextview.makeLinks(
                    Pair(refTitleCalendar, LinkClickListener(this@InfoActivity, 7))
                )
            }
            "matleave" -> {
                // Maternity leave screen; the reference depends on the locale.
                binding.instructionText.text = resources.getString(R.string.matleave_instruction)
                // Any language other than Russian shows the due-date reference with tag 8.
                if (lang != "ru") {
                    binding.referencesTextview.text = "1. $refTitleCalendar"
                    binding.referencesTextview.makeLinks(
                        Pair(refTitleCalendar, LinkClickListener(this@InfoActivity, 8))
                    )
                } else {
                    // The Russian locale shows a labor-law reference instead; tag 10 maps to its
                    // page.
                    binding.referencesTextview.text = "1. \"Трудовой кодекс Российской Федерации\" от " +
                            "30.12.2001 N 197-ФЗ (ред. от 25.02.2022) (с изм. и " +
                            "доп., вступ. в силу с 01.03.2022)"
                    binding.referencesTextview.makeLinks(
                        Pair(
                            "\"Трудовой кодекс Российской Федерации\" от " +
                                    "30.12.2001 N 197-ФЗ (ред. от 25.02.2022) (с изм. и " +
                                    "доп., вступ. в силу с 01.03.2022)",
                            LinkClickListener(this@InfoActivity, 10)
                        )
                    )
                }
            }
            "biometry" -> {
                // Biometry screen; tag 9 maps to its article.
                binding.instructionText.text = resources.getString(R.string.fetometry_instruction)
                binding.referencesTextview.text = "1. Hadlock FP, Deter RL, Harrist RB, Park SK. " +
                        "Estimating fetal age: computer-assisted analysis of " +
                        "multiple fetal growth parameters. Radiology. 1984;152(2):497-501."
                binding.referencesTextview.makeLinks(
                    Pair(
                        "Hadlock FP, Deter RL, Harrist RB, Park SK. " +
                                "Estimating fetal age: computer-assisted analysis of " +
                                "multiple fetal growth parameters. Radiology. 1984;152(2):497-501.",
                        LinkClickListener(this@InfoActivity, 9)
                    )
                )
            }
            "fetalgrowth" -> {
                // Fetal growth screen with four references in one text block.
                binding.instructionText.text = resources.getString(R.string.fetalgrowth_instruction)
                // Entries are joined with "\n" plus a number prefix, and the four titles below
                // must match these fragments exactly.
                binding.referencesTextview.text = "1. Hadlock FP. Estimation of fetal weight with the use of head, body and " +
                        "femur measurements a prospective study. Am J Obstet Gynecol 1985;151(3):333.\n2. " +
                        "Stirnemann J, Villar J, Salomon LJ, et al. International estimated fetal " +
                        "weight standards of the INTERGROWTH-21st Project. Ultrasound Obstet " +
                        "Gynecol. 2017;49(4):478-486.\n3. " +
                        "Kiserud T, Piaggio G, Carroli G, et al. The World Health Organization fetal " +
                        "growth charts: a multinational longitudinal study of ultrasound biometric " +
                        "measurements and estimated fetal weight. PLoS Med 2017;14: e1002220.\n4. " +
                        "Mari G, Deter RL, Carpenter RL, et al. Noninvasive diagnosis by Doppler " +
                        "ultrasonography of fetal anemia due to maternal red-cell alloimmunization. " +
                        "Collaborative Group for Doppler Assessment of the Blood Velocity in Anemic " +
                        "Fetuses. N Engl J Med. 2000;342(1):9-14."
                // Four pairs in text order, so each search starts after the previous match; tags
                // 12 to 15 map to one article each.
                binding.referencesTextview.makeLinks(
                    Pair(
                        "Hadlock FP. Estimation of fetal weight with the use of head, body and " +
                                "femur measurements a prospective study. Am J Obstet Gynecol 1985;151(3):333.",
                        LinkClickListener(this@InfoActivity, 12)
                    ),
                    Pair(
                        "Stirnemann J, Villar J, Salomon LJ, et al. International estimated fetal " +
                                "weight standards of the INTERGROWTH-21st Project. Ultrasound Obstet " +
                                "Gynecol. 2017;49(4):478-486.",
                        LinkClickListener(this@InfoActivity, 13)
                    ),
                    Pair(
                        "Kiserud T, Piaggio G, Carroli G, et al. The World Health Organization fetal " +
                                "growth charts: a multinational longitudinal study of ultrasound biometric " +
                                "measurements and estimated fetal weight. PLoS Med 2017;14: e1002220.",
                        LinkClickListener(this@InfoActivity, 14)
                    ),
                    Pair(
                        "Mari G, Deter RL, Carpenter RL, et al. Noninvasive diagnosis by Doppler " +
                                "ultrasonography of fetal anemia due to maternal red-cell alloimmunization. " +
                                "Collaborative Group for Doppler Assessment of the Blood Velocity in Anemic " +
                                "Fetuses. N Engl J Med. 2000;342(1):9-14.",
                        LinkClickListener(this@InfoActivity, 15)
                    )
                )
            }
            "gabyedd" -> {
                // Due date by gestational age screen; tag 11 opens the shared due-date reference.
                binding.instructionText.text = resources.getString(R.string.gabyedd_instructions)
                binding.referencesTextview.text = "1. $refTitleCalendar"
                binding.referencesTextview.makeLinks(
                    Pair(refTitleCalendar, LinkClickListener(this@InfoActivity, 11))
                )
            }
            "efwbymother" -> {
                // Fetal weight by maternal measures screen; tag 16 maps to its article.
                binding.instructionText.text = resources.getString(R.string.efwbymother_instruction)
                binding.referencesTextview.text = "1. Mudrov V.A. Possibilities of geometric modeling in reducing the error of estimated fetal weight calculation // " +
                        "Journal of obstetrics and women's diseases. - 2020. Vol.69. N.4. P.13-22."
                binding.referencesTextview.makeLinks(
                    Pair(
                        "Mudrov V.A. Possibilities of geometric modeling in reducing the error of estimated fetal weight calculation // " +
                                "Journal of obstetrics and women's diseases. - 2020. Vol.69. N.4. P.13-22.",
                        LinkClickListener(this@InfoActivity, 16)
                    )
                )
            }
            "cin" -> {
                // Cervical screening screen: three references linked by position.
                binding.instructionText.text = resources.getString(R.string.cin_instruction)
                // Three URLs lined up by index with refsCin; the last one is a project page rather
                // than an article.
                val refUrlsCin = arrayOf("https://pubmed.ncbi.nlm.nih.gov/32243307/",
                    "https://pubmed.ncbi.nlm.nih.gov/32243308/",
                    "https://lhncbc.nlm.nih.gov/LHC-research/LHC-projects/image-processing/cervixca.html")
                val refsCin = arrayOf("Perkins RB, Guido RS, Castle PE, et al. 2019 ASCCP Risk-Based " +
                        "Management Consensus Guidelines for " +
                        "Abnormal Cervical Cancer Screening Tests and Cancer Precursors [published " +
                        "correction appears in J Low Genit Tract Dis. 2020 Oct;24(4):427]. J Low " +
                        "Genit Tract Dis. 2020;24(2):102-131.",
                    "Egemen D, Cheung LC, Chen X, et al. Risk Estimates Supporting the 2019 ASCCP " +
                            "Risk-Based Management Consensus Guidelines. J Low Genit Tract Dis. 2020;24(2):132-143.",
                    "Risk Estimates Supporting the 2019 ASCCP Risk-Based Management Consensus " +
                            "Guidelines (Tables)")
                // Indices 0 to 2 are written out, so the text must change together with both
                // arrays.
                binding.referencesTextview.text = "1. ${refsCin[0]}\n2. ${refsCin[1]}" +
                        "\n3. ${refsCin[2]}"
                // One makeLinks call per title, each searching from index 0.
                for (i in refsCin.indices) {
                    binding.referencesTextview.makeLinks(
                        Pair(refsCin[i], InfoActivity
                            .IndexedLinkClickListener(this@InfoActivity, refUrlsCin,i, 1))
                    )
                }
            }
            else -> {
            }
        }

        // Runs for every tag, including unknown ones, after the content is in place.
        loadAds()
    }

    override fun onDestroy() {
        // Detaching the listener first keeps a late ad callback from touching views of a destroyed
        // screen.
        nativeAdLoader?.setNativeAdLoadListener(null)
        nativeAdLoader = null
        super.onDestroy()
    }

    /**
     * Maps a fixed tag number to one reference URL. Tags 2, 4-8 and 11 all open the ACOG CO 700
     * URL; each calendar screen has its own tag.
     */
    class LinkClickListener(private val activity: InfoActivity, val tag: Int): View.OnClickListener {
        /**
         * Picks the URL from tag and opens it with ACTION_VIEW; several tags share one URL so each
         * screen can pass its own number.
         */
        override fun onClick(view: View?) {
            when (tag) {
                // Each branch starts a separate activity to view the URL; if no app on the device
                // can handle it, startActivity throws.
                1 -> activity.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://pubmed.ncbi.nlm.nih.gov/17400840/")
                    )
                )
                // Shared due-date reference, as for tags 4 to 8 and 11.
                2 -> activity.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(
                            "https://pubmed.ncbi.nlm.nih.gov/28426621/"
                        )
                    )
                )
                3 -> activity.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://pubmed.ncbi.nlm.nih.gov/19813165/")
                    )
                )
                4 -> activity.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://pubmed.ncbi.nlm.nih.gov/28426621/")
                    )
                )
                5 -> activity.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(
                            "https://pubmed.ncbi.nlm.nih.gov/28426621/"
                        )
                    )
                )
                6 -> activity.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(
                            "https://pubmed.ncbi.nlm.nih.gov/28426621/"
                        )
                    )
                )
                7 -> activity.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://pubmed.ncbi.nlm.nih.gov/28426621/")
                    )
                )
                8 -> activity.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://pubmed.ncbi.nlm.nih.gov/28426621/")
                    )
                )
                9 -> activity.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://pubmed.ncbi.nlm.nih.gov/6739822/")
                    )
                )
                // The only labor-law link, used by the Russian maternity leave reference.
                10 -> activity.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(
                            "http://www.consultant.ru/document/cons_doc_LAW_34683/" +
                                    "dee45bc06a23ff585430585ef34c8124f5d89120/"
                        )
                    )
                )
                11 -> activity.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://pubmed.ncbi.nlm.nih.gov/28426621/")
                    )
                )
                12 -> activity.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://pubmed.ncbi.nlm.nih.gov/3881966/")
                    )
                )
                13 -> activity.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://pubmed.ncbi.nlm.nih.gov/27804212/")
                    )
                )
                14 -> activity.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://pubmed.ncbi.nlm.nih.gov/28118360/")
                    )
                )
                15 -> activity.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://pubmed.ncbi.nlm.nih.gov/10620643/")
                    )
                )
                16 -> activity.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://journals.eco-vector.com/jowd/article/view/34649/")
                    )
                )
                // Used by the rudakov branch's Russian reference.
                17 -> activity.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://docs.example/Rudakov.pdf")
                    )
                )
                18 -> activity.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://pubmed.ncbi.nlm.nih.gov/14199536/")
                    )
                )
                19 -> activity.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://pubmed.ncbi.nlm.nih.gov/19623003/")
                    )
                )
                else -> {
                    // Any tag outside 1 to 19 closes the screen instead of opening a link.
                    activity.onBackPressed()
                }
            }
        }

    }

    /**
     * Opens the URL at index in linksArray; the caller must pass an index within the array,
     * because it is only read when the link is tapped.
     */
    class IndexedLinkClickListener(private val activity: InfoActivity,
                                   private val linksArray: Array<String>,
                                   private val index: Int, val tag: Int): View.OnClickListener {
        override fun onClick(view: View?) {
            // The URL is looked up at click time, not when the listener is made, so an
            // out-of-range index only fails on tap.
            activity.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(linksArray[index])
                )
            )
        }

    }

}
