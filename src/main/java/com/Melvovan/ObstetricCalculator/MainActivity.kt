/*
 * Builds the app's start screen as one RecyclerView that stacks five sections of calculator
 * entries, each a header plus a list, with spacers and a disclaimer footer, and fades the toolbar
 * title in as the list scrolls. Tapping an entry resolves its tag through DataSource and starts
 * the matching calculator activity, passing today's date and maternity-leave settings read from
 * one SharedPreferences file. A second preferences file holds string flags for ads, GDPR consent
 * and promo data. onCreate reads it to decide whether to initialize the ad SDK, whose callback
 * then loads a sticky banner, and whether to show the consent dialog. onCreate also starts a
 * background fetch of promo JSON on each fresh launch and stores a complete result back into that
 * file.
 */
package com.Melvovan.ObstetricCalculator

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.Melvovan.ObstetricCalculator.calendarMethods.ConceptionActivity
import com.Melvovan.ObstetricCalculator.calendarMethods.FetalMovementsActivity
import com.Melvovan.ObstetricCalculator.calendarMethods.GAbyEDDActivty
import com.Melvovan.ObstetricCalculator.calendarMethods.GivenDateActivity
import com.Melvovan.ObstetricCalculator.calendarMethods.LmpActivity
import com.Melvovan.ObstetricCalculator.calendarMethods.MatleaveActivity
import com.Melvovan.ObstetricCalculator.calendarMethods.UsActivity
import com.Melvovan.ObstetricCalculator.databinding.ActivityMainBinding
import com.Melvovan.ObstetricCalculator.fetalWeight.EFWByMotherActivity
import com.Melvovan.ObstetricCalculator.fetalWeight.RudakovActivity
import com.Melvovan.ObstetricCalculator.gynecologicalCalcs.BrcaActivity
import com.Melvovan.ObstetricCalculator.gynecologicalCalcs.CinActivity
import com.Melvovan.ObstetricCalculator.instrumentalMethods.BiometryActivity
import com.Melvovan.ObstetricCalculator.instrumentalMethods.CRLActivity
import com.Melvovan.ObstetricCalculator.instrumentalMethods.FetalgrowthActivity
import com.Melvovan.ObstetricCalculator.models.Footer
import com.Melvovan.ObstetricCalculator.models.FooterAdapter
import com.Melvovan.ObstetricCalculator.models.Header
import com.Melvovan.ObstetricCalculator.models.HeaderAdapter
import com.Melvovan.ObstetricCalculator.models.MainListItemsAdapter
import com.Melvovan.ObstetricCalculator.models.Spacer
import com.Melvovan.ObstetricCalculator.models.SpacerAdapter
import com.Melvovan.ObstetricCalculator.obstetricCalcs.BishopActivity
import com.Melvovan.ObstetricCalculator.obstetricCalcs.VBAC1Activity
import com.Melvovan.ObstetricCalculator.obstetricCalcs.VBAC2Activity
import com.yandex.mobile.ads.banner.BannerAdEventListener
import com.yandex.mobile.ads.banner.BannerAdSize
import com.yandex.mobile.ads.banner.BannerAdView
import com.yandex.mobile.ads.common.AdRequest
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.ImpressionData
import com.yandex.mobile.ads.common.MobileAds

import com.google.gson.Gson

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import java.net.HttpURLConnection
import java.net.URL
import java.util.Calendar
import java.util.Date

import kotlin.math.roundToInt
import kotlin.math.sin

class MainActivity : AppCompatActivity() {
 /**
  * Converts the screen size from physical pixels to density-independent units by dividing by
  * displayMetrics.density and rounding. For example, a width of 1080 px at density 2.75 gives
  * 392.7, returned as 393.
  */
 object ScreenUtil {

        fun getScreenHeight(context: Context): Int {
            val displayMetrics = context.resources.displayMetrics
            val px = displayMetrics.heightPixels / displayMetrics.density
            return px.roundToInt()
        }

        /**
         * Same conversion for the width; loadAds passes this value as the sticky banner width.
         */
        fun getScreenWidth(context: Context): Int {
            val displayMetrics = context.resources.displayMetrics
            val px = displayMetrics.widthPixels / displayMetrics.density
            return px.roundToInt()
        }

    }
    companion object {
        @JvmField
        var YANDEX_AD_UNIT_ID = "R-M-XXXXXXX-2"
        /**
         * Ad unit that loadAds assigns to the banner view.
         */
        var YANDEX_BANNER_UNIT_ID = "R-M-XXXXXXX-1"
        /**
         * Endpoint that updatePromo fetches with a GET, asking for JSON.
         */
        var PROMO_URL = "https://promo.example/promo/android"
    }
    val TAG = "MainActivity"
    lateinit var headerAdapter: HeaderAdapter
    /**
     * The five list adapters are assigned in setupDataInRecyclerView. onItemClick compares its
     * adapter argument against them to choose which DataSource list a position indexes, so they
     * must be set before any click arrives.
     */
    lateinit var mainListItemsAdapter: MainListItemsAdapter
    lateinit var fetalWeightAdapter: MainListItemsAdapter
    lateinit var instrumentalItemsAdapter: MainListItemsAdapter
    lateinit var gynecologicalAdapter: MainListItemsAdapter
    lateinit var obstetricalAdapter: MainListItemsAdapter
    /**
     * ConcatAdapter that chains every section in display order.
     */
    lateinit var adapter: ConcatAdapter
    /**
     * Locale code read from the lang string resource in onCreate. onItemClick uses it to pick
     * maternity-leave defaults, and showGdpr skips the dialog for "ru".
     */
    lateinit var lang: String
    private lateinit var binding: ActivityMainBinding
    /**
     * Preferences file named after the package. It holds the flags adsDisabled and gdprAnswered
     * and the promo keys lang, image and url, all stored as strings, including the values "true"
     * and "null".
     */
    var sharedPrefPromo: SharedPreferences? = null
    /**
     * Set to the layout's banner view only when loadAds runs with ads enabled; it is null
     * otherwise and after destroyBanner.
     */
    private var bannerAd: BannerAdView? = null
    /**
     * Accumulated vertical scroll in pixels, summed from each dy. It drives the toolbar fade and
     * survives recreation through onSaveInstanceState.
     */
    var scrollOffset: Float = 0f
    /**
     * Preferences file matLeavePrefs; integers stored there override the locale defaults computed
     * in onItemClick.
     */
    private var sharedPref: SharedPreferences? = null

    /**
     * Callback passed to MobileAds.initialize in onCreate. The banner request is made only here,
     * so loading waits until the SDK has finished initializing.
     */
    private fun onAdsInitialized() {
        Log.d("YandexAds", "SDK initialized, loading ads")
        loadAds()
    }
    /**
     * Handlers for the showGdpr buttons. Accept and decline both record an answer, but the privacy
     * button only opens the policy page, so gdprAnswered stays unset and the dialog appears again
     * on the next launch.
     */
    private fun onGdprAcceptClicked(dialog: DialogInterface, which: Int) {
        onGdprAnswered(this@MainActivity, true)
    }
    private fun onGdprPrivacyClicked(dialog: DialogInterface, which: Int) {
    openPrivacyPolicy()
    }
    private fun onGdprDeclineClicked(dialog: DialogInterface, which: Int) {
        onGdprAnswered(this@MainActivity, false)
    }





    /**
     * Opens the settings screen. onItemClick rereads matLeavePrefs on every tap rather than
     * caching the values.
     */
    private fun onSettingsClicked(view: View) {
        val intent = Intent(this, SettingsActivity::class.java)
        startActivity(intent)

    }

    /**
     * Releases the banner, detaches it from the root view and clears the reference. A second call,
     * such as the one from onDestroy after loadAds already tore the banner down, therefore does
     * nothing.
     */
    private fun destroyBanner() {
        bannerAd?.let { ad ->
            ad.destroy()
            binding.root.removeView(ad)
        }
        bannerAd = null
    }

    /**
     * Does nothing when sharedPrefPromo is null. With adsDisabled set to "true" it tears down any
     * banner and returns; any other value, including a missing key, configures the layout's banner
     * view and requests an ad.
     */
    private fun loadAds() {

        sharedPrefPromo?.let { prefs ->
            when (prefs.getString("adsDisabled", "false")) {
                "true" -> {
                    destroyBanner()
                    return
                }

                else -> {
                    // The banner view comes from the inflated layout, so binding must already be
                    // set. onCreate guarantees this, because SDK initialization starts only after
                    // inflation.
                    bannerAd = binding.mainAdView
                    bannerAd?.setAdUnitId(YANDEX_BANNER_UNIT_ID)
                    Log.d("YandexAds", "loadAds 1")
                    // Sticky size takes the width in density-independent units, which ScreenUtil
                    // derives from the current display.
                    bannerAd?.setAdSize(
                        BannerAdSize.stickySize(
                            this@MainActivity,
                            ScreenUtil.getScreenWidth(this@MainActivity)
                        )
                    )

                    Log.d("YandexAds", "loadAds 2")
                    // Every callback only logs, so a failed load leaves the view in place and
                    // nothing here retries.
                    bannerAd?.setBannerAdEventListener(object : BannerAdEventListener {
                        override fun onAdLoaded() {
                            Log.d("YANDEX_BANNER", "Banner loaded!")
                        }

                        override fun onAdFailedToLoad(adRequestError: AdRequestError) {
                            Log.d(
                                "YANDEX_BANNER",
                                "Banner failed to load!: ${adRequestError.description}"
                            )
                        }

                        override fun onAdClicked() {
                            Log.d("YANDEX_BANNER", "Banner ad clicked")
                        }

                        override fun onLeftApplication() {
                            Log.d("YANDEX_BANNER", "Banner left app")
                        }

                        override fun onReturnedToApplication() {
                            Log.d("YANDEX_BANNER", "Banner returned to app")
                        }

                        override fun onImpression(impressionData: ImpressionData?) {
                            Log.d("YANDEX_BANNER", "Banner impressed")
                        }
                    })
                    Log.d("YandexAds", "loadAds 3")


                    // A default request with no extra parameters.
                    val bannerAdRequest = AdRequest.Builder().build()
                    Log.d("YandexAds", "loadAds 4")
                    bannerAd?.loadAd(bannerAdRequest)
                    Log.d("YandexAds", "loadAds 5")


                }
            }


        }
    }

    /**
     * Passes the choice to the ad SDK and records "true" under gdprAnswered whichever way the user
     * chose; apply writes the preference asynchronously.
     */
    private fun onGdprAnswered(context: Context, consentAccepted: Boolean) {
        MobileAds.setUserConsent(consentAccepted)
        sharedPrefPromo?.edit()?.apply {
            putString("gdprAnswered", "true")
            apply()
        }

    }

    /**
     * Maps a tapped position back to its item's tag. The when compares adapter by equality against
     * the five fields, and each branch reads a fresh list from DataSource. Those lists must
     * therefore keep the same order and length as the ones the adapters were built with. A tag
     * left empty means no adapter matched, and nothing is started.
     */
    private fun onItemClick(position: Int, adapter: MainListItemsAdapter) {
        var tag = ""
        when (adapter) {
            mainListItemsAdapter -> tag = (DataSource.calendarItems()[position]).tag
            instrumentalItemsAdapter -> tag = DataSource.instrumentalItems()[position].tag
            fetalWeightAdapter -> tag = DataSource.fetalWeightItems()[position].tag
            obstetricalAdapter -> tag = DataSource.obstetricItems()[position].tag
            gynecologicalAdapter -> tag = DataSource.gynecologicalItems()[position].tag
        }

        if (tag != "") {
            // Today's date is split into day, month and year. Calendar.MONTH counts from zero, so
            // one is added, and March is sent as 3 rather than 2.
            val date = Date()
            val calendar = Calendar.getInstance()
            calendar.time = date
            val day = calendar.get(Calendar.DAY_OF_MONTH)
            val month = calendar.get(Calendar.MONTH) + 1
            val year = calendar.get(Calendar.YEAR)

            // Locale defaults: "de" gets weeksStart 34, daysBeforeDue 42 and matLeaveTotal 98.
            // "fr" and "es" keep 34 and 42 with a total of 112. Every other locale is switched to
            // 30, 70 and 140 by the when below.
            var weeksStart = 34
            var daysStart = 0
            var matLeaveTotal = if (lang == "de") 98 else 112
            var daysBeforeDue = 42

            // The Unit branch leaves the values untouched, so that the else branch covers only the
            // remaining locales.
            when (lang) {
                "de", "fr", "es" -> Unit
                else -> {
                    weeksStart = 30
                    matLeaveTotal = 140
                    daysBeforeDue = 70
                }
            }
            // Copied to a local so the smart cast to non-null holds. Each stored integer wins over
            // its default, and daysStart has no locale default, so it falls back to 0. For
            // example, with lang "fr" and only weeksStart stored as 32, the screen receives
            // weeksStart 32, daysStart 0, matLeaveTotal 112 and daysBeforeDue 42.
            val prefs = sharedPref
            if (prefs != null) {
                weeksStart = prefs.getInt("weeksStart", weeksStart)
                daysStart = prefs.getInt("daysStart", 0)
                matLeaveTotal = prefs.getInt("matLeaveTotal", matLeaveTotal)
                daysBeforeDue = prefs.getInt("daysBeforeDue", daysBeforeDue)
            }
            // Each known tag picks its destination activity, so these strings must match the tags
            // DataSource assigns to its items.
            lateinit var intent: Intent
            when (tag) {
                "conception" -> {
                    intent = Intent(this, ConceptionActivity::class.java)
                }

                "gaByEdd" -> {
                    intent = Intent(this, GAbyEDDActivty::class.java)
                }

                "lmp" -> {
                    intent = Intent(this, LmpActivity::class.java)
                }

                "us" -> {
                    intent = Intent(this, UsActivity::class.java)
                }

                "quickening" -> {
                    intent = Intent(this, FetalMovementsActivity::class.java)
                }

                "givendate" -> {
                    intent = Intent(this, GivenDateActivity::class.java)
                }

                "matLeave" -> {
                    intent = Intent(this, MatleaveActivity::class.java)
                }

                "crl" -> {
                    intent = Intent(this, CRLActivity::class.java)
                }

                "bishop" -> {
                    intent = Intent(this, BishopActivity::class.java)
                }

                "vbac1" -> {
                    intent = Intent(this, VBAC1Activity::class.java)
                }

                "vbac2" -> {
                    intent = Intent(this, VBAC2Activity::class.java)
                }

                "maternalAntro" -> {
                    intent = Intent(this, EFWByMotherActivity::class.java)
                }

                "rudakov" -> {
                    intent = Intent(this, RudakovActivity::class.java)
                }

                "fetometry" -> {
                    intent = Intent(this, BiometryActivity::class.java)
                }

                "fetalgrowth" -> {
                    intent = Intent(this, FetalgrowthActivity::class.java)
                }

                "brca" -> {
                    intent = Intent(this, BrcaActivity::class.java)
                }

                "cin" -> {
                    intent = Intent(this, CinActivity::class.java)
                }
            }
            // Every destination receives the same seven extras, whether or not it uses the date or
            // the leave settings.
            intent.putExtra("day", day)
            intent.putExtra("month", month)
            intent.putExtra("year", year)
            intent.putExtra("weeksStart", weeksStart)
            intent.putExtra("daysStart", daysStart)
            intent.putExtra("matLeaveTotal", matLeaveTotal)
            intent.putExtra("daysBeforeDue", daysBeforeDue)

            startActivity(intent)
        }

    }

    /**
     * Hands the privacy policy address to whichever app handles ACTION_VIEW.
     */
    private fun openPrivacyPolicy() {
        val intent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse("https://obstetric-calculator.example/privacy")
        )
        startActivity(intent)
    }

    /**
     * Maps progress in 0..1 to opacity along half a cosine wave, equal to (1 - cos(pi*x))/2, which
     * is flat near both ends and steepest in the middle. x = 0 gives 0, x = 0.25 gives about
     * 0.146, x = 0.5 gives 0.5 and x = 1 gives 1.
     */
    fun easeEndsForOpacity(x: Float): Float {
        return (0.5 * sin(2.0 * Math.PI * x / 2 - Math.PI / 2) + 0.5).toFloat()
    }
    /**
     * Builds one adapter per section and chains them so a single RecyclerView shows everything.
     * Each list adapter's click lambda passes the adapter itself to onItemClick, because positions
     * restart at 0 in every list and the adapter is what tells sections apart. This needs
     * setupDataSource to have run first, and it must finish before any click or scroll because it
     * sets the lateinit adapters.
     */
    private fun setupDataInRecyclerView() {
        binding.mainRecyclerView.layoutManager = LinearLayoutManager(this)
        val mainList = DataSource.calendarItems()
        mainListItemsAdapter = MainListItemsAdapter(mainList){ position -> onItemClick(position, mainListItemsAdapter)}

        val instrumentalList = DataSource.instrumentalItems()
        instrumentalItemsAdapter = MainListItemsAdapter(instrumentalList){ position -> onItemClick(position, instrumentalItemsAdapter)}

        val fetalWeightList = DataSource.fetalWeightItems()
        fetalWeightAdapter = MainListItemsAdapter(fetalWeightList){ position -> onItemClick(position, fetalWeightAdapter)}

        val obstetricList = DataSource.obstetricItems()
        obstetricalAdapter = MainListItemsAdapter(obstetricList){ position -> onItemClick(position, obstetricalAdapter)}

        val gynecologicalList = DataSource.gynecologicalItems()
        gynecologicalAdapter = MainListItemsAdapter(gynecologicalList){ position -> onItemClick(position, gynecologicalAdapter)}

        val eddHeaderTitle = getString(R.string.main_screen_edd_title)
        val eddHeaderSubTitle = getString(R.string.main_screen_edd_subtitle)

        val instrumentalHeaderTitle = getString(R.string.main_screen_edd_title)
        val instrumentalHeaderSubtitle = getString(R.string.main_screen_instrumental_subtitle)

        val eddHeaderAdapter = HeaderAdapter(Header(eddHeaderTitle, eddHeaderSubTitle))
        val instrumentalHeaderAdapter = HeaderAdapter(Header(instrumentalHeaderTitle, instrumentalHeaderSubtitle))
        // The last three sections have an empty subtitle.
        val fetalWeightHeaderAdapter = HeaderAdapter(Header(getString(R.string.main_screen_efw_title), ""))
        val obstetricHeaderAdapter = HeaderAdapter(Header(getString(R.string.main_screen_obstetric_calcs_title), ""))
        val gynecologicalHeaderAdapter = HeaderAdapter(Header(getString(R.string.main_screen_gynecological_calcs_title), ""))

        val disclaimer = getString(R.string.activity_main_disclaimer)
        val footerAdapter = FooterAdapter(Footer(disclaimer))

        // Each section is a header, a small spacer and its list, with larger spacers between
        // sections; the disclaimer footer and a closing spacer end the list. Reordering these
        // entries changes only the layout, not click handling, since clicks are routed by adapter
        // rather than by global position.
        adapter = ConcatAdapter(
            SpacerAdapter(Spacer(9)),
            eddHeaderAdapter,
            SpacerAdapter(Spacer(8)),
            mainListItemsAdapter,
            SpacerAdapter(Spacer(24)),
            instrumentalHeaderAdapter,
            SpacerAdapter(Spacer(8)),
            instrumentalItemsAdapter,
            SpacerAdapter(Spacer(24)),
            fetalWeightHeaderAdapter,
            SpacerAdapter(Spacer(8)),
            fetalWeightAdapter,
            SpacerAdapter(Spacer(24)),
            obstetricHeaderAdapter,
            SpacerAdapter(Spacer(8)),
            obstetricalAdapter,
            SpacerAdapter(Spacer(24)),
            gynecologicalHeaderAdapter,
            SpacerAdapter(Spacer(8)),
            gynecologicalAdapter,
            footerAdapter,
            SpacerAdapter(Spacer(24)),
        )

        binding.mainRecyclerView.adapter = adapter
        // The listener is added once per activity instance. The offset therefore grows only from
        // this instance's scroll events, starting from the value restored in onCreate.
        binding.mainRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Update the scroll offset
                scrollOffset += dy

                // Calculate the new alpha value, eased between fully transparent and fully opaque
                val progress = scrollOffset / 180f
                // The full fade spans the first 180 pixels of accumulated scroll. For example,
                // scrollOffset 90 gives progress 0.5 and alpha 0.5, anything at or past 180 stays
                // fully opaque, and values at or below zero stay transparent.
                val alphaValue = when {
                    progress <= 0f -> 0f
                    progress >= 1f -> 1f
                    else -> easeEndsForOpacity(progress)
                }

                // Update the title and line alpha
                binding.tvTitle.alpha = alphaValue
                binding.toolbarLine.alpha = alphaValue
            }
        })


    }

    /**
     * Copies localized labels into DataSource's shared properties. onCreate runs it before
     * setupDataInRecyclerView asks DataSource for the item lists.
     */
    private fun setupDataSource() {
        DataSource.lmpCell = getString(R.string.main_screen_lmp_cell)
        DataSource.usreportCell = getString(R.string.main_screen_usreport_cell)
        DataSource.conceptionCell = getString(R.string.main_screen_conception_cell)
        DataSource.quickeningCell = getString(R.string.main_screen_quickening_cell)
        DataSource.givendateCell = getString(R.string.main_screen_givendate_cell)
        DataSource.matleaveCell = getString(R.string.main_screen_matleave_cell)
        DataSource.gestageCell = getString(R.string.main_screen_gestage_cell)
        DataSource.crlCell = getString(R.string.main_screen_crl_cell)
        DataSource.fetometryCell = getString(R.string.main_screen_fetometry_cell)
        DataSource.fetalgrowthCell = getString(R.string.main_screen_fetalgrowth_cell)
        DataSource.efwbymotherCell = getString(R.string.main_screen_efw_by_mother_cell)
        DataSource.efwbyrudakovCell = getString(R.string.main_screen_efw_by_rudakov_cell)
        DataSource.bishopCell = getString(R.string.main_screen_bishop_cell)
        DataSource.vbac1Cell = getString(R.string.main_screen_vbac1_cell)
        DataSource.vbac2Cell = getString(R.string.main_screen_vbac2_cell)
        DataSource.brcaCell = getString(R.string.main_screen_brca_cell)
        DataSource.cinCell = getString(R.string.main_screen_cin_cell)
    }

    /**
     * Skipped entirely for the "ru" locale and once gdprAnswered is "true". Otherwise it shows a
     * three-button consent dialog every time onCreate reaches this call.
     */
    private fun showGdpr() {
        if (lang == "ru") return

        sharedPrefPromo?.let {
            if (it.getString("gdprAnswered", "false") == "true") return
        }

        // Each button delegates to its handler above, and the dialog closes after any button is
        // pressed.
        AlertDialog.Builder(this@MainActivity)
            .setTitle("GDPR")
            .setMessage(R.string.gdprMessage)
            .setPositiveButton(R.string.gdprAccept) { dialog, which -> onGdprAcceptClicked(dialog, which) }
            .setNeutralButton(
                R.string.gdprPrivacy
            )
            { dialog, which -> onGdprPrivacyClicked(dialog, which) }
            .setNegativeButton(R.string.gdprDecline)
            { dialog, which -> onGdprDeclineClicked(dialog, which) }
            .show()
    }

    /**
     * Resets the three promo keys to the string "null" before fetching. Until a complete response
     * is stored, readers see the same "null" markers that every failure path leaves behind.
     */
    private fun updatePromo() {
        sharedPrefPromo?.edit()?.apply {
            putString("lang", "null")
            putString("image", "null")
            putString("url", "null")
            apply()
        }

        // GlobalScope is not tied to this activity, so the request and the later preference write
        // continue even if the activity is destroyed in the meantime. Network and stream errors
        // fall through to the outer catch and are only logged.
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val url = URL(PROMO_URL)
                Log.d("FETCH_DATA", "Start")
                with(url.openConnection() as HttpURLConnection) {
                    setRequestProperty("Accept", "application/json")
                    requestMethod = "GET"
                    doInput = true
                    doOutput = false

                    val status = responseCode
                    // Any status other than 200 leaves the "null" markers in place.
                    if (status != 200) {
                        Log.e("FETCH_DATA", status.toString())
                        return@with
                    }

                    // Reads the whole body as text; use closes the reader even if reading throws.
                    val data = inputStream.bufferedReader().use { reader ->
                        reader.readText()
                    }

                    // Parsing and storing run on the main thread. A body that Gson cannot parse is
                    // logged and dropped, leaving the markers unchanged.
                    withContext(Dispatchers.Main) {
                        Log.d("FETCH_DATA", data)
                        val gson = Gson()
                        var info = PromoInfo("null", "null", "null")

                        try {
                            info = gson.fromJson(data, PromoInfo::class.java)
                        } catch (e: Exception) {
                            Log.e("FETCH_DATA", e.toString())
                            return@withContext
                        }

                        val prefs = sharedPrefPromo
                        // A promo is stored only when all three fields are present, never part of
                        // one.
                        // Gson leaves a missing or null field null, which is not "null".
                        if (listOf<String?>(info.lang, info.image, info.url).none { it == null || it == "null" } && prefs != null) {
                            prefs.edit().apply {
                                putString("lang", info.lang)
                                putString("image", info.image)
                                putString("url", info.url)
                                apply()
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                Log.e("FETCH_DATA", e.toString())
            }
        }
    }

    /**
     * Order matters here. binding must be inflated before any view is touched, and lang must be
     * set before setupDataSource, the dialog or any click. Both preference files must be opened
     * before loadAds, updatePromo or showGdpr read them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)

        setContentView(binding.root)
        lang = getString(R.string.lang)
        binding.settingsButton.setOnClickListener(::onSettingsClicked)
        val context = this@MainActivity
        sharedPref = context.getSharedPreferences(
            "matLeavePrefs", Context.MODE_PRIVATE
        )

        sharedPrefPromo =  context.getSharedPreferences(
            "com.Melvovan.ObstetricCalculator", Context.MODE_PRIVATE
        )
        // Restores the fade position saved by onSaveInstanceState; a fresh launch starts at 0.
        if (savedInstanceState != null) {
            scrollOffset = savedInstanceState.getFloat("scrollOffset")
        }
        setupDataSource()
        setupDataInRecyclerView()
        // Once per launch: a recreated activity keeps the promo already fetched.
        if (savedInstanceState == null) updatePromo()

        // When adsDisabled is "true", onCreate returns here, so the ad SDK is not initialized and
        // showGdpr is never called. Any other value starts SDK initialization, and the banner
        // loads later from its completion callback.
        sharedPrefPromo?.let { prefs ->
            when (prefs.getString("adsDisabled", "false")) {
                "true"-> {
                    Log.i("YandexAds", "ADS disabled")
                    return
                }
                else -> {
                    Log.i("YandexAds", "ADS not disabled, initializing")
                    MobileAds.initialize(this) {
                        onAdsInitialized()
                    }
                }
            }
        }

        // Runs right after initialization is requested, without waiting for it to complete.
        showGdpr()
        sharedPrefPromo?.edit()

    }

    /**
     * Frees the banner before the activity is torn down.
     */
    override fun onDestroy() {
        destroyBanner()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()

    }
    /**
     * Stores the offset under the key that onCreate reads back.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putFloat("scrollOffset", scrollOffset)
    }
}
