/*
 * Adapts one target object to many callback interfaces at once: the constructor stores a target c
 * and a selector b, and each override casts c to the type its callback expects and forwards the
 * call. Overrides with several cases switch on b and send every unmatched value to their else
 * branch, while the rest ignore b. A c that does not fit the chosen branch fails with
 * ClassCastException. The execute override does the heavy work, running dropped-event bookkeeping,
 * purging and rescheduling against an EventStore database, each inside its own transaction.
 */
package com.my.target

import android.app.usage.UsageStatsManager
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.location.LocationManager
import android.view.View

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsResponseListener
import com.google.android.gms.appset.AppSetIdInfo
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.ironsource.mediationsdk.sdk.InitializationListener
import com.my.target.common.MyTargetActivity
import com.my.target.instreamads.InstreamAd
import com.my.target.instreamads.InstreamAudioAd
import com.my.tracker.obfuscated.T_2
import com.tapjoy.TJTaskHandler
import com.tapjoy.TapjoyConnectCore
import com.yandex.mobile.ads.mediation.ironsource.isg

import histogram.ParsingHistogramReporter
import hosting.ViewHost
import io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable
import io.appmetrica.analytics.coreapi.internal.servicecomponents.ActivationBarrierCallback
import io.appmetrica.analytics.impl.C2_2
import io.appmetrica.analytics.impl.N5_2
import layout.ReleasableViewGroup
import metrics.DropReason
import metrics.DroppedEventMetrics
import persistence.EventStore
import reporting.MetricsBuilder
import scheduling.ContextRescheduler
import scheduling.EventUploader
import sync.GuardedTask
import transport.TransportContext

import java.util.ArrayList
import java.util.HashMap
import javax.inject.Provider

// Shared callback adapter: [b] selects which target [c] is and how a shared method dispatches to it.
class O_2(@JvmField val c: Any?, @JvmField val b: Int) : z0_2.a_2, gb.d_2, z5_2.b_2.a_2, OnCompleteListener<Any?>, SkuDetailsResponseListener,
        com.my.tracker.obfuscated.p_2.c_2, OnSuccessListener<Any?>, v5.a_2, com.yandex.mobile.ads.mediation.google.g0_2,
        InitializationListener, GuardedTask<Any?>, l_2.b_2, TJTaskHandler<Any?>, FunctionWithThrowable<Any?, Any?>, ActivationBarrierCallback,
        Provider<Any?> {
    /**
     * Selector 8 casts c to p1_2; any other value, valid or not, casts it to o1_2.
     */
    override fun a(context: Context): View =
            when (b) {
        8 -> com.yandex.mobile.ads.mediation.google.d_2.b(c as com.yandex.mobile.ads.mediation.google.p1_2, context)
        else -> com.yandex.mobile.ads.mediation.google.d_2.c(c as com.yandex.mobile.ads.mediation.google.o1_2, context)
    }


    /**
     * Selector 18 hands the argument on as a UsageStatsManager; every other value treats it as a
     * LocationManager.
     */
    override fun apply(t: Any?): Any? =
            when (b) {
        18 -> C2_2.c(c as io.appmetrica.analytics.impl.e2, t as UsageStatsManager)
        else -> io.appmetrica.analytics.location.impl.u_2.a(c as io.appmetrica.analytics.location.impl.u_2, t as LocationManager)
    }


    override fun c() {
        (c as x5_2.e_2).a()
    }


    /**
     * Selectors 11, 12 and 13 are matched explicitly; any other value, such as the 14 that S_2
     * passes in, takes the rescheduling branch.
     */
    override fun execute(): Any? {
        val target = c
        return when (b) {
        11 -> {
    // Collects the dropped-event counters into a metrics snapshot
    val store = target as EventStore
    val builder = MetricsBuilder()
    builder.header = null
    builder.entries = ArrayList()
    builder.summary = null
    builder.namespace = ""
    // The map and the builder go to the row callback, and whatever it returns is cast to
    // DroppedEventMetrics.
    val hashMap = HashMap<Any?, Any?>()
    val database: SQLiteDatabase = store.openDatabase()
    database.beginTransaction()
    try {
        val metrics = EventStore.readCursor(database.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped", arrayOf()),
                E_2(6, store, hashMap, builder)) as DroppedEventMetrics
        // This is reached only if reading returns normally; if it throws, endTransaction in the
        // finally block rolls the read back.
        database.setTransactionSuccessful()
        metrics
    } finally {
        database.endTransaction()
    }
}
        12 -> {
    // Records events older than the maximum age as dropped, then deletes them
    val store = target as EventStore
    // With now at 100,000 and maxEventAgeMs at 30,000 the cutoff is 70,000; the strict less-than
    // keeps an event stamped exactly 70,000.
    val cutoff = store.clock.now() - store.config.maxEventAgeMs
    val database: SQLiteDatabase = store.openDatabase()
    database.beginTransaction()
    try {
        // The same bound argument feeds both the count and the delete, so the rows recorded as
        // dropped are the rows removed.
        val args = arrayOf(cutoff.toString())
        // GROUP BY yields one row per transport_name, with the count in column 0 and the name in
        // column 1.
        val cursor: Cursor = database.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name", args)
        try {
            while (cursor.moveToNext()) {
                val count = cursor.getInt(0)
                val transportName = cursor.getString(1)
                store.recordDroppedEvents(count, DropReason.MESSAGE_TOO_OLD, transportName)
            }
        } finally {
            // The cursor is closed before the delete runs, even when recording a row throws.
            cursor.close()
        }
        // The number of deleted rows becomes execute's result for this selector.
        val deleted = database.delete("events", "timestamp_ms < ?", args)
        database.setTransactionSuccessful()
        deleted
    } finally {
        database.endTransaction()
    }
}
        13 -> {
    // Here c is an EventUploader, and the store is reached through its metricsStore.
    val store = (target as EventUploader).metricsStore as EventStore
    val database: SQLiteDatabase = store.openDatabase()
    database.beginTransaction()
    try {
        // Clearing the counters and stamping the upload time share one transaction, so both take
        // effect or neither does.
        database.compileStatement("DELETE FROM log_event_dropped").execute()
        database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.clock.now()).execute()
        database.setTransactionSuccessful()
    } finally {
        database.endTransaction()
    }
    null
}
else -> {
    val rescheduler = target as ContextRescheduler
    // Each loaded context is passed to the scheduler with the fixed arguments 1 and false.
    for (context: TransportContext in (rescheduler.store as EventStore).loadContexts(T_2(14))) {
        rescheduler.scheduler.schedule(context, 1, false)
    }
    null
}
    }
    }


    /**
     * Ignores b; the cast fails at once if c is not a ParsingHistogramReporter.
     */
    override fun get(): Any? =
            c as ParsingHistogramReporter


    override fun onComplete(task: Task<Any?>) {
        com.my.tracker.obfuscated.r_2.b_2.b(c as com.my.tracker.obfuscated.r_2.c_2, task)
    }


    override fun onInitializationComplete() {
        isg.b(c as com.yandex.mobile.ads.mediation.ironsource.o0_2.isa)
    }


    override fun onSkuDetailsResponse(billingResult: BillingResult, list: MutableList<SkuDetails>?) {
        com.my.tracker.obfuscated.t_2.b(c as com.my.tracker.obfuscated.t_2, billingResult, list)
    }


    override fun onSuccess(appSetIdInfo: Any?) {
        com.vungle.ads.internal.platform.a_2.b(c as com.vungle.ads.internal.platform.a_2, appSetIdInfo as AppSetIdInfo)
    }


    override fun onWaitFinished() {
        N5_2.a(c as N5_2)
    }


    /**
     * Selector 1 finishes the activity; every other value goes to z5_2.g.
     */
    override fun a() {
        when (b) {
        1 -> (c as MyTargetActivity).finish()
          else -> z5_2.g(c as z5_2)
    } 
    }


    /**
     * The result is cast to a nullable String, so a null result is passed on rather than rejected.
     */
    override fun onComplete(result: Any?) {
        TapjoyConnectCore.a(c as TapjoyConnectCore, result as String?)
    }


    /**
     * Selector 15 takes the InstreamAd path with model cast to u2; all others take the audio path
     * with c3_2.
     */
    override fun a(model: q_2, response: m_2) {
        when (b) {
        15 -> InstreamAd.a(c as InstreamAd, model as u2, response)
          else -> InstreamAudioAd.a(c as InstreamAudioAd, model as c3_2, response)
    } 
    }


    override fun a(list: MutableList<Any>?) {
        (c as com.my.tracker.obfuscated.u_2).b(list)
    }

/**
 * The host argument is not kept; the view becomes c with the selector fixed at 20.
 */
constructor(host: ViewHost, view: ReleasableViewGroup)
: this(view, 20)
{
}
}
