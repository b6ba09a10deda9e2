/*
 * Packages a single deferred action as a Runnable: c is the object acted on, and b picks which
 * action run performs on it. Most cases cast c and forward to one method. A few inline cases rerun
 * context rescheduling inside an EventStore's critical section, detach child views after releasing
 * them, or clear pending and scheduling flags. Work happens only when run is invoked, on whatever
 * thread calls it.
 */
package com.my.target

import com.my.target.common.views.StarsRatingView
import com.my.tracker.campaign.CampaignService
import com.my.tracker.recsys.OfferRequest
import com.tapjoy.TJSetUserIDListener
import com.tapjoy.TapjoyConnectCore
import com.unity3d.ads.IUnityAdsInitializationListener
import com.unity3d.ads.IUnityAdsTokenListener
import com.unity3d.services.ads.UnityAdsImplementation
import com.unity3d.services.ads.gmascar.managers.BiddingBaseManager
import com.unity3d.services.ads.operation.show.ShowOperationState
import com.unity3d.services.banners.BannerView
import com.unity3d.services.banners.view.ScarBannerContainer
import com.yandex.mobile.ads.mediation.unityads.uat

import layout.ReleasableViewGroup
import listener.AdEventListener
import persistence.EventStore
import scheduling.ContextRescheduler
import state.PendingUpdater
import visibility.VisibilityTracker
import widget.LayoutView

// Deferred action: [b] selects what is run against [c].
class S_2(@JvmField val c: Any?, @JvmField val b: Int) : Runnable {
    /**
     * Values 0 to 28 each name a cast and a call; any other value lands on the PendingUpdater
     * branch, and a mismatched c throws ClassCastException.
     */
    override fun run() {
            when (b) {
        0 -> (c as ya).a()
        1 -> (c as com.my.tracker.obfuscated.b0_2).a()
        2 -> com.my.tracker.obfuscated.c_2.b(c as com.my.tracker.obfuscated.c_2)
        3 -> com.my.tracker.obfuscated.d0_2.a(c as com.my.tracker.obfuscated.d0_2)
        4 -> com.my.tracker.obfuscated.p_2.l(c as com.my.tracker.obfuscated.p_2)
        5 -> OfferRequest.c(c as OfferRequest)
        6 -> UnityAdsImplementation.a(c as IUnityAdsTokenListener)
        7 -> BiddingBaseManager.c(c as BiddingBaseManager)
        8 -> ShowOperationState.a(c as ShowOperationState)
        9 -> BannerView.a(c as BannerView)
        10 -> ScarBannerContainer.a(c as ScarBannerContainer)
        11 -> (c as IUnityAdsInitializationListener).onInitializationComplete()
        12 -> com.vungle.ads.l_2.b(c as com.vungle.ads.internal.executor.f_2)
        13 -> com.vungle.ads.w_2.b(c as com.vungle.ads.w_2)
        14 -> com.vungle.ads.internal.k_2.a(c as AdEventListener)
        15 -> com.vungle.ads.internal.load.c_2.a(c as com.vungle.ads.internal.load.c_2)
        16 -> com.vungle.ads.internal.util.a_2.a(c as com.vungle.ads.internal.util.a_2)
        17 -> uat.b(c as uat)
        18 -> (c as LayoutView).requestLayout()
        19 -> StarsRatingView.a(c as StarsRatingView)
        20 -> {
    // Reschedules all stored contexts inside the store's critical section
    val rescheduler = c as ContextRescheduler
    // In O_2.execute, selector 14 falls to the else branch, which reschedules every loaded
    // context.
    val task = O_2(rescheduler, 14)
    (rescheduler.guard as EventStore).runCriticalSection(task)
}
        21 -> (c as CampaignService).stopSelf()
        22 -> TapjoyConnectCore.a(c as TJSetUserIDListener)
        23 -> (c as io.appmetrica.analytics.impl.e_2).a()
        24 -> io.appmetrica.analytics.impl.f2_2.a(c as io.appmetrica.analytics.impl.f2_2)
        // For this case c is an array of values, not a single object.
        25 -> io.appmetrica.analytics.impl.m1_2.a(c as Array<Any?>)
        26 -> (c as io.appmetrica.analytics.impl.m1_2).e()
        27 -> {
    // Releases every child view before removing them all
    val viewGroup = c as ReleasableViewGroup
    var index = 0
    // childCount is read again on every pass, and the index advances before the visitor call.
    while (index < viewGroup.childCount) {
        // A null child makes the loop throw instead of skipping it.
        val childAt = viewGroup.getChildAt(index++) ?: throw IndexOutOfBoundsException()
        androidx.appcompat.app.a_2.L0(viewGroup.releaseViewVisitor, childAt)
    }
    // Children are removed only after all of them have been released, so each is released while it
    // is still attached.
    viewGroup.removeAllViews()
}
        28 -> {
    val tracker = c as VisibilityTracker
    // Only the flag is reset; this case does no other work.
    tracker.scheduled = false
}
        else -> {
    val updater = c as PendingUpdater
    // The update runs only when a change is pending, and it passes the current value with true.
    if (updater.pending) {
        updater.update(updater.current, true)
    }
    // The flag is cleared either way, so a second run with nothing pending does nothing.
    updater.pending = false
}
    }
    }
}
