/*
 * Robolectric tests of the launcher screen: its list's sections and entries, the intent each entry
 * sends (today's date and the leave defaults, or saved or locale-specific values), the promo
 * fetched at launch from a local HTTP server, and the ads consent dialog. The tests share the
 * app's package-named SharedPreferences file, which prefs reads afresh on each use.
 */
package com.Melvovan.ObstetricCalculator

import com.Melvovan.ObstetricCalculator.calendarMethods.ConceptionActivity
import com.Melvovan.ObstetricCalculator.calendarMethods.FetalMovementsActivity
import com.Melvovan.ObstetricCalculator.calendarMethods.GAbyEDDActivty
import com.Melvovan.ObstetricCalculator.calendarMethods.GivenDateActivity
import com.Melvovan.ObstetricCalculator.calendarMethods.LmpActivity
import com.Melvovan.ObstetricCalculator.calendarMethods.MatleaveActivity
import com.Melvovan.ObstetricCalculator.calendarMethods.UsActivity
import com.Melvovan.ObstetricCalculator.fetalWeight.EFWByMotherActivity
import com.Melvovan.ObstetricCalculator.fetalWeight.RudakovActivity
import com.Melvovan.ObstetricCalculator.gynecologicalCalcs.BrcaActivity
import com.Melvovan.ObstetricCalculator.gynecologicalCalcs.CinActivity
import com.Melvovan.ObstetricCalculator.instrumentalMethods.BiometryActivity
import com.Melvovan.ObstetricCalculator.instrumentalMethods.CRLActivity
import com.Melvovan.ObstetricCalculator.instrumentalMethods.FetalgrowthActivity
import com.Melvovan.ObstetricCalculator.obstetricCalcs.BishopActivity
import com.Melvovan.ObstetricCalculator.obstetricCalcs.VBAC1Activity
import com.Melvovan.ObstetricCalculator.obstetricCalcs.VBAC2Activity
import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.sun.net.httpserver.HttpServer
import com.yandex.mobile.ads.common.MobileAds
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper
import java.net.InetSocketAddress
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * Titles and the screens they must open, in list order; indexes 0..6, 7..9, 10..11, 12..14 and
     * 15..16 form the sections checked below.
     */
    private val entries = listOf(
        R.string.main_screen_lmp_cell to LmpActivity::class.java,
        R.string.main_screen_usreport_cell to UsActivity::class.java,
        R.string.main_screen_conception_cell to ConceptionActivity::class.java,
        R.string.main_screen_quickening_cell to FetalMovementsActivity::class.java,
        R.string.main_screen_givendate_cell to GivenDateActivity::class.java,
        R.string.main_screen_matleave_cell to MatleaveActivity::class.java,
        R.string.main_screen_gestage_cell to GAbyEDDActivty::class.java,
        R.string.main_screen_crl_cell to CRLActivity::class.java,
        R.string.main_screen_fetometry_cell to BiometryActivity::class.java,
        R.string.main_screen_fetalgrowth_cell to FetalgrowthActivity::class.java,
        R.string.main_screen_efw_by_mother_cell to EFWByMotherActivity::class.java,
        R.string.main_screen_efw_by_rudakov_cell to RudakovActivity::class.java,
        R.string.main_screen_bishop_cell to BishopActivity::class.java,
        R.string.main_screen_vbac1_cell to VBAC1Activity::class.java,
        R.string.main_screen_vbac2_cell to VBAC2Activity::class.java,
        R.string.main_screen_brca_cell to BrcaActivity::class.java,
        R.string.main_screen_cin_cell to CinActivity::class.java,
    )

    /**
     * A getter, so each use reads the application the current test runs with.
     */
    private val prefs get() = RuntimeEnvironment.getApplication().getSharedPreferences("com.Melvovan.ObstetricCalculator", 0)

    @Test
    fun eachEntryOpensItsScreenWithTodayAndTheLeaveDefaults() {
        val main = Screens.launch().get()
        assertEquals(MainActivity::class.java, main.javaClass)
        // The list shows five headed sections with their 17 entries, in DataSource order.
        val list = main.findViewById<RecyclerView>(R.id.mainRecyclerView)
        // Rows exist only near the visible area, so each position is scrolled to, measured and
        // laid out at 1080x1920 before its holder is looked up; empty texts are dropped.
        val shown = (0 until list.adapter!!.itemCount).flatMap { position ->
            list.scrollToPosition(position)
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1920)
            Screens.texts(list.findViewHolderForAdapterPosition(position)!!.itemView).filter { it.isNotEmpty() }
        }
        val s = { id: Int -> main.getString(id) }
        val titles = entries.map { s(it.first) }
        // Expected order: first heading and subtitle, seven entries, the same heading with the
        // instrumental subtitle, three entries, then three titled sections of two, three and two
        // entries, then the disclaimer.
        assertEquals(listOf(s(R.string.main_screen_edd_title), s(R.string.main_screen_edd_subtitle)) +
            titles.subList(0, 7) + s(R.string.main_screen_edd_title) + s(R.string.main_screen_instrumental_subtitle) +
            titles.subList(7, 10) + s(R.string.main_screen_efw_title) + titles.subList(10, 12) +
            s(R.string.main_screen_obstetric_calcs_title) + titles.subList(12, 15) +
            s(R.string.main_screen_gynecological_calcs_title) + titles.subList(15, 17) +
            s(R.string.activity_main_disclaimer), shown)
        val today = Calendar.getInstance()
        for ((title, type) in entries) {
            val intent = Screens.tapEntry(main, main.getString(title))
            // Compared by class name, since the intent carries only a component.
            assertEquals(type.name, intent.component!!.className)
            assertEquals(today.get(Calendar.DAY_OF_MONTH), intent.getIntExtra("day", 0))
            assertEquals(today.get(Calendar.MONTH) + 1, intent.getIntExtra("month", 0))
            assertEquals(today.get(Calendar.YEAR), intent.getIntExtra("year", 0))
            // With no saved settings, the leave defaults are 30 weeks, 140 days in total and 70
            // before the due date.
            assertEquals(30, intent.getIntExtra("weeksStart", 0))
            // The -1 fallback makes a missing extra fail instead of matching 0.
            assertEquals(0, intent.getIntExtra("daysStart", -1))
            assertEquals(140, intent.getIntExtra("matLeaveTotal", 0))
            assertEquals(70, intent.getIntExtra("daysBeforeDue", 0))
            // Each screen starts from that intent and shows its views.
            Robolectric.buildActivity(type, intent).setup().get()
        }
    }

    @Test
    fun savedLeaveSettingsOverrideTheDefaults() {
        // Values saved in matLeavePrefs replace the week, day and total defaults, while
        // daysBeforeDue, not saved here, keeps 70.
        RuntimeEnvironment.getApplication().getSharedPreferences("matLeavePrefs", 0).edit()
            .putInt("weeksStart", 28).putInt("daysStart", 3).putInt("matLeaveTotal", 126).commit()
        val main = Screens.launch().get()
        val intent = Screens.tapEntry(main, main.getString(R.string.main_screen_lmp_cell))
        assertEquals(28, intent.getIntExtra("weeksStart", 0))
        assertEquals(3, intent.getIntExtra("daysStart", 0))
        assertEquals(126, intent.getIntExtra("matLeaveTotal", 0))
        assertEquals(70, intent.getIntExtra("daysBeforeDue", 0))
    }

    @Test
    @Config(qualifiers = "de")
    fun germanDefaults() {
        // Under the de qualifier the defaults become 34 weeks, 98 days in total and 42 before the
        // due date.
        val main = Screens.launch().get()
        val intent = Screens.tapEntry(main, main.getString(R.string.main_screen_matleave_cell))
        assertEquals(34, intent.getIntExtra("weeksStart", 0))
        assertEquals(98, intent.getIntExtra("matLeaveTotal", 0))
        assertEquals(42, intent.getIntExtra("daysBeforeDue", 0))
    }

    /** Launches Main with the promo server answering this body, and waits until the answer is handled. */
    private fun launchWithPromo(body: String) {
        // Port 0 lets the system pick a free port, which is read back from server.address so the
        // promo URL can point at it.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // Every path answers 200 with the body, with its length given so the response is not
        // chunked.
        server.createContext("/") { exchange ->
            val bytes = body.toByteArray()
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        // PROMO_URL is swapped for this launch and restored in finally, so later tests, and a wait
        // that ends without success, still see the original.
        val default = MainActivity.PROMO_URL
        MainActivity.PROMO_URL = "http://127.0.0.1:${server.address.port}/promo"
        try {
            Screens.launch()
            // The answer is logged on the main thread just before it is stored.
            val until = System.currentTimeMillis() + 10000
            while (ShadowLog.getLogsForTag("FETCH_DATA").none { it.msg == body } && System.currentTimeMillis() < until) {
                Thread.sleep(20)
                ShadowLooper.idleMainLooper()
            }
        } finally {
            MainActivity.PROMO_URL = default
            server.stop(0)
        }
    }

    /**
     * Reads the three stored promo fields, null for any key never written.
     */
    private fun storedPromo() = listOf("lang", "image", "url").map { prefs.getString(it, null) }

    @Test
    fun promoIsFetchedAtLaunchAndStoredOnlyWhole() {
        launchWithPromo("""{"lang":"en","image":"https://img/p.png","url":"https://promo/p"}""")
        assertEquals(listOf("en", "https://img/p.png", "https://promo/p"), storedPromo())
        // A missing or null field stores no part of the promo.
        for (body in listOf("""{"lang":"fr","image":"fr.png"}""", """{"lang":"fr","image":"fr.png","url":null}""")) {
            launchWithPromo(body)
            // A rejected body leaves the string "null" in all three keys rather than removing
            // them, so the whole promo stored by the earlier launch is replaced too.
            assertEquals(listOf("null", "null", "null"), storedPromo())
        }
    }

    @Test
    fun consentIsAskedOnceAndPassedToTheAdsSdk() {
        // Runs once per dialog button, clearing prefs first so the dialog is shown again.
        for ((button, consent) in listOf(DialogInterface.BUTTON_POSITIVE to true, DialogInterface.BUTTON_NEGATIVE to false)) {
            prefs.edit().clear().commit()
            Screens.launch()
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(button).performClick()
            ShadowLooper.idleMainLooper()
            assertEquals("true", prefs.getString("gdprAnswered", null))
            // Reads the ads SDK's static userConsent field by reflection to see what the app
            // passed on.
            assertEquals(consent, MobileAds::class.java.getDeclaredField("userConsent").apply { isAccessible = true }.get(null))
        }
        // Answered: not asked again; with ads disabled: not asked at all.
        val asked = ShadowDialog.getShownDialogs().size
        Screens.launch()
        // Clearing removes gdprAnswered, so only adsDisabled keeps this launch from asking.
        prefs.edit().clear().putString("adsDisabled", "true").commit()
        Screens.launch()
        assertEquals(asked, ShadowDialog.getShownDialogs().size)
    }
}
