/*
 * Shows the screen for the single "noads" in-app purchase and keeps it in sync with billing state.
 * In onCreate, the view is inflated, then the BillingHelper singleton is obtained, then its price
 * and purchase flows are converted to LiveData and observed with this activity as lifecycle owner.
 * A purchased state writes an "adsDisabled" flag to private SharedPreferences and hides the buy
 * button. The button starts the billing flow. makeLinks is a standalone helper that turns given
 * substrings of a TextView into clickable spans.
 */
package com.Melvovan.ObstetricCalculator

import android.content.SharedPreferences
import android.graphics.Color
import android.os.Bundle
import android.text.Selection
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData

import com.Melvovan.ObstetricCalculator.databinding.ActivitySettingsBinding

import kotlinx.coroutines.GlobalScope

class SettingsActivity : AppCompatActivity() {

    private lateinit var billingHelper: BillingHelper

    private lateinit var binding: ActivitySettingsBinding

    private var sharedPrefPromo: SharedPreferences? = null

    lateinit var lang: String

    /**
     * Returns null for a null SKU, so callers must use safe calls. Otherwise it wraps the helper's
     * price flow as LiveData.
     */
    private fun getSkuPrice(sku: String?): LiveData<String>? {
        return if (sku == null) {
            null
        } else {
            billingHelper.getSkuPrice(sku).asLiveData()
        }
    }

    private fun getSkuPurchaseState(sku: String?): LiveData<Boolean>? {
        return if (sku == null) {
            null
        } else {
            billingHelper.isPurchased(sku).asLiveData()
        }
    }

    /**
     * A null SKU shows a short toast instead of launching billing.
     */
    private fun makePurchase(sku: String?) {
        if (sku != null) {
            billingHelper.launchBillingFlow(this, sku)
        } else {
            Toast.makeText(this, "Item not available", Toast.LENGTH_SHORT).show()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySettingsBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        binding.settingsBackBtn.setOnClickListener { onBackPressed() }

        lang = resources.getString(R.string.lang)

        // The preferences file name is the package name. The purchase observer below stores the
        // ads flag in this file.
        val promo_file_name = "com.Melvovan.ObstetricCalculator"

        sharedPrefPromo = getSharedPreferences(promo_file_name, MODE_PRIVATE)

        val price: LiveData<String>?
        val purchaseState: LiveData<Boolean>?
        billingHelper =
            BillingHelper.getInstance(this.application, GlobalScope, arrayOf("com.melvovan.obstetriccalculator.noads"), arrayOf(""))

        price = getSkuPrice("com.melvovan.obstetriccalculator.noads")
        // The observer ignores the emitted argument and reads price.value. The text becomes the
        // IAP message, then the "only" string, then the price, joined by single spaces.
        price?.observe(this, { _ -> binding.settingsIapText.text = resources.getString(R.string.iap_settings_text) + " " + resources.getString(R.string.only) + " " + price.value })
        purchaseState = getSkuPurchaseState("com.melvovan.obstetriccalculator.noads")
        // Only a true state acts. It stores the string "true" (not a boolean) under "adsDisabled",
        // swaps in the thank-you text and removes the buy button. A false state leaves any stored
        // flag and the button as they are.
        purchaseState?.observe(this, { _ ->
            if (purchaseState.value == true) {
                sharedPrefPromo?.edit()?.let {
                    it.putString("adsDisabled", "true")
                    it.apply()
                }
                binding.settingsIapText.text = resources.getString(R.string.thanksfortheiapmessage1)
                binding.settingIapBtn.visibility = View.GONE
            }
        })

        binding.settingIapBtn.setOnClickListener { view -> makePurchase("com.melvovan.obstetriccalculator.noads") }

        // Both branches set GONE, so this text stays hidden whatever the language.
        if (lang == "ru") {
            binding.settingTgText.visibility = View.GONE
        } else {
            binding.settingTgText.visibility = View.GONE
        }


    }

    /**
     * Each pair maps a substring to the listener run when it is tapped. Spans go on a copy of the
     * text, which replaces the view's text at the end.
     */
    fun makeLinks(view: TextView, vararg links: Pair<String, View.OnClickListener>) {
        val spanableText = SpannableString(view.text)
        var startIndexOfLink = -1
        for (link in links) {
            val clickableSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // Disables spanning after the link
                    Selection.setSelection((widget as TextView).text as Spannable, 0)
                    widget.invalidate()
                    link.second.onClick(widget)
                }

                // The link uses the paint's link color with an underline. The view's highlight is
                // set to transparent, so a tap leaves no coloured background.
                override fun updateDrawState(ds: TextPaint) {
                    ds.color = ds.linkColor
                    ds.isUnderlineText = true
                    view.highlightColor = Color.TRANSPARENT
                }
            }
            // Each search starts one past the previous match. Links must therefore appear in
            // argument order: with the text "a b a" and two links "a", the matches are 0 and then
            // 4. A miss resets the index to -1, so the next link is searched from the start again.
            startIndexOfLink = view.text.toString().indexOf(link.first, startIndexOfLink + 1)
            if (startIndexOfLink == -1) continue
            spanableText.setSpan(
                clickableSpan, startIndexOfLink, startIndexOfLink + link.first.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        view.movementMethod = LinkMovementMethod.getInstance() // without LinkMovementMethod, link can not click
        view.setText(spanableText, TextView.BufferType.SPANNABLE)
    }

}
