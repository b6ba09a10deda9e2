// Stand-in for MyTracker SDK internal (shrunk name): plain stand-in.
package com.my.tracker.obfuscated;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import java.util.List;

public class t_2 {
    public static void b(t_2 target, BillingResult billingResult, List<SkuDetails> list) {
    }
}
