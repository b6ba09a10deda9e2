/*
 * Runs a score screen with five groups of mutually exclusive buttons: dilation, length, station
 * (the presenting-part buttons), consistency and position. Each tap stores the chosen index in a
 * BishopViewModel field, calls calculate, then copies score and result into the result views.
 * onCreate must run first because binding and viewModel are lateinit. It then restores the buttons
 * from the view model, wires the handlers, draws the initial result and finally loads a native ad.
 * onDestroy detaches the ad listener so a late ad answer no longer reaches this activity's views.
 */
package com.Melvovan.ObstetricCalculator.obstetricCalcs

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider

import com.Melvovan.ObstetricCalculator.InfoActivity
import com.Melvovan.ObstetricCalculator.MainActivity
import com.Melvovan.ObstetricCalculator.R
import com.Melvovan.ObstetricCalculator.databinding.ActivityBishopBinding
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.nativeads.NativeAd
import com.yandex.mobile.ads.nativeads.NativeAdLoadListener
import com.yandex.mobile.ads.nativeads.NativeAdLoader
import com.yandex.mobile.ads.nativeads.NativeAdRequestConfiguration
import com.yandex.mobile.ads.nativeads.template.NativeBannerView

class BishopActivity : AppCompatActivity() {

    private var keyboardOn = false
    /**
     * Filled from R.string.lang in onCreate and compared with "ru" to pick the label text size;
     * reading it before onCreate throws UninitializedPropertyAccessException.
     */
    lateinit var lang: String
    /**
     * Assigned in onCreate before loadAds runs; while it is null, loadAds only hides the
     * placeholder.
     */
    private var sharedPrefPromo: SharedPreferences? = null
    private lateinit var binding: ActivityBishopBinding
    /**
     * Obtained through ViewModelProvider, so the same instance outlives configuration changes and
     * keeps the selected indices across activity recreation.
     */
    private lateinit var viewModel: BishopViewModel

    /**
     * Kept as a field only so onDestroy can clear its listener; it stays null when no ad request
     * was made.
     */
    private var nativeAdLoader: NativeAdLoader? = null

    private fun loadAds() {
        // The placeholder is hidden first and becomes visible only in onAdLoaded, so a failed or
        // skipped request leaves no empty gap.
        val nativePh = binding.bishopNativePh
        nativePh.visibility = View.GONE

        if (sharedPrefPromo != null) {
            // Ads are skipped entirely when the promo flag disabled them
            val adsFlag = sharedPrefPromo!!.getString("adsDisabled", "false")
            if (adsFlag == "true") {
                return
            }

            nativeAdLoader = NativeAdLoader(this)

            // Created before the request and captured by the listener, which fills it once an ad
            // arrives.
            val nativeAdView = NativeBannerView(this)

            nativeAdLoader?.setNativeAdLoadListener(object : NativeAdLoadListener {
                override fun onAdLoaded(nativeAd: NativeAd) {
                    Log.d("YANDEX_NATIVE", "Native loaded!")
                    nativeAdView.setAd(nativeAd)
                    // Clearing the container first means it holds just this banner, even if
                    // onAdLoaded runs more than once.
                    nativePh.removeAllViews()
                    nativePh.addView(nativeAdView)
                    // The cast needs the placeholder's parent to supply MarginLayoutParams,
                    // otherwise it throws ClassCastException; setMargins takes pixels, so the top
                    // gap is 48 px whatever the density.
                    val lp = nativePh.layoutParams as ViewGroup.MarginLayoutParams
                    lp.setMargins(0, 48, 0, 0)
                    // Assigning layoutParams back is what makes the view apply the new margin.
                    nativePh.layoutParams = lp
                    nativePh.visibility = View.VISIBLE
                }

                // Only logged; the placeholder stays GONE, and no retry is made.
                override fun onAdFailedToLoad(error: AdRequestError) {
                    Log.d("YANDEX_NATIVE", "Native failed!")
                }
            })

            // Uses the ad unit constant from MainActivity, and one request is made per onCreate.
            val nativeAdRequestConfiguration = NativeAdRequestConfiguration.Builder(MainActivity.YANDEX_AD_UNIT_ID).build()
            nativeAdLoader?.loadAd(nativeAdRequestConfiguration)
        }
    }

    override fun onDestroy() {
        // The reference is dropped before the activity is torn down. A request still in flight is
        // not cancelled here, but its answer no longer reaches this activity's views.
        nativeAdLoader?.setNativeAdLoadListener(null)
        nativeAdLoader = null
        super.onDestroy()
    }

    private fun onBackClick(view: View) {
        // Routes the on-screen back button through the same path as the system back action.
        onBackPressed()
    }

    private fun onInfoClick(view: View) {
        // The string extra "tag" is set to "bishop" for InfoActivity; this activity stays on the
        // back stack, so returning keeps its selections.
        val intent = Intent(this, InfoActivity::class.java)
        intent.putExtra("tag", "bishop")
        startActivity(intent)
    }

    // Each group acts like a radio group: the clicked button locks itself, the others are reset
    private fun onDilation1Click(view: View) {
        binding.bishopDilationBtn1.apply {
            // Reads the button's own state after the tap: if it is now checked it gets disabled,
            // so a second tap cannot clear the only choice in the group. If it reads unchecked, it
            // stays enabled.
            isEnabled = !isChecked
        }
        binding.bishopDilationBtn2.apply {
            isChecked = false
            isEnabled = true
        }
        binding.bishopDilationBtn3.apply {
            isChecked = false
            isEnabled = true
        }
        binding.bishopDilationBtn4.apply {
            isChecked = false
            isEnabled = true
        }
        // Indices start at 0, so button 1 stores 0. The field must be set before calculate, and
        // setResultsToValue must follow calculate, otherwise the old score is shown.
        viewModel.dilation = 0
        viewModel.calculate()
        setResultsToValue()
    }

    /**
     * Same pattern for index 1: button 2 locks, while buttons 1, 3 and 4 are unchecked and enabled
     * again.
     */
    private fun onDilation2Click(view: View) {
        binding.bishopDilationBtn1.apply {
            isChecked = false
            isEnabled = true
        }
        binding.bishopDilationBtn2.apply {
            isEnabled = !isChecked
        }
        binding.bishopDilationBtn3.apply {
            isChecked = false
            isEnabled = true
        }
        binding.bishopDilationBtn4.apply {
            isChecked = false
            isEnabled = true
        }
        viewModel.dilation = 1
        viewModel.calculate()
        setResultsToValue()
    }

    /**
     * Index 2: button 3 locks and the other three buttons are reset.
     */
    private fun onDilation3Click(view: View) {
        binding.bishopDilationBtn1.apply {
            isChecked = false
            isEnabled = true
        }
        binding.bishopDilationBtn2.apply {
            isChecked = false
            isEnabled = true
        }
        binding.bishopDilationBtn3.apply {
            isEnabled = !isChecked
        }
        binding.bishopDilationBtn4.apply {
            isChecked = false
            isEnabled = true
        }
        viewModel.dilation = 2
        viewModel.calculate()
        setResultsToValue()
    }

    /**
     * Index 3, the highest dilation value stored by any handler.
     */
    private fun onDilation4Click(view: View) {
        binding.bishopDilationBtn1.apply {
            isChecked = false
            isEnabled = true
        }
        binding.bishopDilationBtn2.apply {
            isChecked = false
            isEnabled = true
        }
        binding.bishopDilationBtn3.apply {
            isChecked = false
            isEnabled = true
        }
        binding.bishopDilationBtn4.apply {
            isEnabled = !isChecked
        }
        viewModel.dilation = 3
        viewModel.calculate()
        setResultsToValue()
    }

    /**
     * The length group repeats the dilation pattern, writing 0 to 3 into viewModel.length.
     */
    private fun onLength1Click(view: View) {
        binding.bishopLengthBtn1.apply {
            isEnabled = !isChecked
        }
        binding.bishopLengthBtn2.apply {
            isChecked = false
            isEnabled = true
        }
        binding.bishopLengthBtn3.apply {
            isChecked = false
            isEnabled = true
        }
        binding.bishopLengthBtn4.apply {
            isChecked = false
            isEnabled = true
        }
        viewModel.length = 0
        viewModel.calculate()
        setResultsToValue()
    }

    private fun onLength2Click(view: View) {
        binding.bishopLengthBtn1.apply {
            isChecked = false
            isEnabled = true
        }
        binding.bishopLengthBtn2.apply {
            isEnabled = !isChecked
        }
        binding.bishopLengthBtn3.apply {
            isChecked = false
            isEnabled = true
        }
        binding.bishopLengthBtn4.apply {
            isChecked = false
            isEnabled = true
        }
        viewModel.length = 1
        viewModel.calculate()
        setResultsToValue()
    }

    /**
     * Index 2: button 3 locks and the other three length buttons are reset.
     */
    private fun onLength3Click(view: View) {
        binding.bishopLengthBtn1.apply {
            isChecked = false
            isEnabled = true
        }
        binding.bishopLengthBtn2.apply {
            isChecked = false
            isEnabled = true
        }
        binding.bishopLengthBtn3.apply {
            isEnabled = !isChecked
        }
        binding.bishopLengthBtn4.apply {
            isChecked = false
            isEnabled = true
        }
        viewModel.length = 2
        viewModel.calculate()
        setResultsToValue()
    }

    private fun onLength4Click(view: View) {
        binding.bishopLengthBtn1.apply {
            isChecked = false
            isEnabled = true
        }
        binding.bishopLengthBtn2.apply {
            isChecked = false
            isEnabled = true
        }
        binding.bishopLengthBtn3.apply {
            isChecked = false
            isEnabled = true
        }
        binding.bishopLengthBtn4.apply {
            isEnabled = !isChecked
        }
        viewModel.length = 3
        viewModel.calculate()
        setResultsToValue()
    }

    /**
     * The presenting-part buttons write viewModel.station, again with indices 0 to 3.
     */
    private fun onPresentingPart1Click(view: View) {
        binding.bishopPresentingPartBtn1.apply {
            isEnabled = !isChecked
        }
        binding.bishopPresentingPartBtn2.apply {
            isChecked = false
            isEnabled = true
        }
        binding.bishopPresentingPartBtn3.apply {
            isChecked = false
            isEnabled = true
        }
        binding.bishopPresentingPartBtn4.apply {
            isChecked = false
            isEnabled = true
        }
        viewModel.station = 0
        viewModel.calculate()
        setResultsToValue()
    }

    private fun onPresentingPart2Click(view: View) {
        binding.bishopPresentingPartBtn1.apply {
            isChecked = false
            isEnabled = true
        }
        binding.bishopPresentingPartBtn2.apply {
            isEnabled = !isChecked
        }
        binding.bishopPresentingPartBtn3.apply {
            isChecked = false
            isEnabled = true
        }
        binding.bishopPresentingPartBtn4.apply {
            isChecked = false
            isEnabled = true
        }
        viewModel.station = 1
        viewModel.calculate()
        setResultsToValue()
    }

    private fun onPresentingPart3Click(view: View) {
        binding.bishopPresentingPartBtn1.apply {
            isChecked = false
            isEnabled = true
        }
        binding.bishopPresentingPartBtn2.apply {
            isChecked = false
            isEnabled = true
        }
        binding.bishopPresentingPartBtn3.apply {
            isEnabled = !isChecked
        }
        binding.bishopPresentingPartBtn4.apply {
            isChecked = false
            isEnabled = true
        }
        viewModel.station = 2
        viewModel.calculate()
        setResultsToValue()
    }

    /**
     * Index 3: button 4 locks and the other three presenting-part buttons are reset.
     */
    private fun onPresentingPart4Click(view: View) {
        binding.bishopPresentingPartBtn1.apply {
            isChecked = false
            isEnabled = true
        }
        binding.bishopPresentingPartBtn2.apply {
            isChecked = false
            isEnabled = true
        }
        binding.bishopPresentingPartBtn3.apply {
            isChecked = false
            isEnabled = true
        }
        binding.bishopPresentingPartBtn4.apply {
            isEnabled = !isChecked
        }
        viewModel.station = 3
        viewModel.calculate()
        setResultsToValue()
    }

    /**
     * Consistency has only three buttons, so its indices run from 0 to 2.
     */
    private fun onConsistency1Click(view: View) {
        binding.bishopConsistencyPartBtn1.apply {
            isEnabled = !isChecked
        }
        binding.bishopConsistencyPartBtn2.apply {
            isChecked = false
            isEnabled = true
        }
        binding.bishopConsistencyPartBtn3.apply {
            isChecked = false
            isEnabled = true
        }
        viewModel.consistency = 0
        viewModel.calculate()
        setResultsToValue()
    }

    private fun onConsistency2Click(view: View) {
        binding.bishopConsistencyPartBtn1.apply {
            isChecked = false
            isEnabled = true
        }
        binding.bishopConsistencyPartBtn2.apply {
            isEnabled = !isChecked
        }
        binding.bishopConsistencyPartBtn3.apply {
            isChecked = false
            isEnabled = true
        }
        viewModel.consistency = 1
        viewModel.calculate()
        setResultsToValue()
    }

    private fun onConsistency3Click(view: View) {
        binding.bishopConsistencyPartBtn1.apply {
            isChecked = false
            isEnabled = true
        }
        binding.bishopConsistencyPartBtn2.apply {
            isChecked = false
            isEnabled = true
        }
        binding.bishopConsistencyPartBtn3.apply {
            isEnabled = !isChecked
        }
        viewModel.consistency = 2
        viewModel.calculate()
        setResultsToValue()
    }

    /**
     * Position also has three buttons and stores indices 0 to 2.
     */
    private fun onPosition1Click(view: View) {
        binding.bishopPositionPartBtn1.apply {
            isEnabled = !isChecked
        }
        binding.bishopPositionPartBtn2.apply {
            isChecked = false
            isEnabled = true
        }
        binding.bishopPositionPartBtn3.apply {
            isChecked = false
            isEnabled = true
        }
        viewModel.position = 0
        viewModel.calculate()
        setResultsToValue()
    }

    private fun onPosition2Click(view: View) {
        binding.bishopPositionPartBtn1.apply {
            isChecked = false
            isEnabled = true
        }
        binding.bishopPositionPartBtn2.apply {
            isEnabled = !isChecked
        }
        binding.bishopPositionPartBtn3.apply {
            isChecked = false
            isEnabled = true
        }
        viewModel.position = 1
        viewModel.calculate()
        setResultsToValue()
    }

    /**
     * Index 2: button 3 locks and position buttons 1 and 2 are reset.
     */
    private fun onPosition3Click(view: View) {
        binding.bishopPositionPartBtn1.apply {
            isChecked = false
            isEnabled = true
        }
        binding.bishopPositionPartBtn2.apply {
            isChecked = false
            isEnabled = true
        }
        binding.bishopPositionPartBtn3.apply {
            isEnabled = !isChecked
        }
        viewModel.position = 2
        viewModel.calculate()
        setResultsToValue()
    }

    /**
     * Reads only view model fields, so callers must run calculate first. The score is shown as its
     * integer text, and result picks one of three state strings.
     */
    private fun setResultsToValue() {
        binding.bishopResult.text = viewModel.score.toString()
        // The when has no else branch, so a result outside 0..2 leaves the previous state text on
        // screen.
        when (viewModel.result) {
            0 -> binding.bishopState.text = resources.getString(R.string.bishopBadState)
            1 -> binding.bishopState.text = resources.getString(R.string.bishopModerateState)
            2 -> binding.bishopState.text = resources.getString(R.string.bishopGoodState)
        }
    }

    /**
     * Order matters here: the binding must exist before any view access, and the view model before
     * the restore block. The preferences must be set before loadAds, which runs last.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both handlers use the binding, so inflating it and setting the content view come first.
        binding = ActivityBishopBinding.inflate(layoutInflater)
        setContentView(binding.root)
        viewModel = ViewModelProvider(this)[BishopViewModel::class.java]
        // Taken from the localized resources, so it follows the app's active locale.
        lang = resources.getString(R.string.lang)
        // This is the preferences file whose "adsDisabled" key loadAds checks.
        sharedPrefPromo = getSharedPreferences("com.Melvovan.ObstetricCalculator", Context.MODE_PRIVATE)

        binding.bishopBackBtn.setOnClickListener { onBackClick(it) }
        binding.bishopInfoBtn.setOnClickListener { onInfoClick(it) }

        // Restore the selected buttons from the view model state
        when (viewModel.dilation) {
            // Each group checks the button whose number is the stored index plus one and disables
            // it, like the click handlers do. An index outside the group's range leaves every
            // button in that group unchecked.
            0 -> {
                // For example, a stored dilation of 2 reaches the branch below that checks and
                // disables bishopDilationBtn3, matching the state a tap on that button leaves.
                binding.bishopDilationBtn1.apply {
                    isChecked = true
                    isEnabled = false
                }
            }
            1 -> {
                binding.bishopDilationBtn2.apply {
                    isChecked = true
                    isEnabled = false
                }
            }
            2 -> {
                binding.bishopDilationBtn3.apply {
                    isChecked = true
                    isEnabled = false
                }
            }
            3 -> {
                binding.bishopDilationBtn4.apply {
                    isChecked = true
                    isEnabled = false
                }
            }
        }
        // Restores the length group the same way, for indices 0 to 3.
        when (viewModel.length) {
            0 -> {
                binding.bishopLengthBtn1.apply {
                    isChecked = true
                    isEnabled = false
                }
            }
            1 -> {
                binding.bishopLengthBtn2.apply {
                    isChecked = true
                    isEnabled = false
                }
            }
            2 -> {
                binding.bishopLengthBtn3.apply {
                    isChecked = true
                    isEnabled = false
                }
            }
            3 -> {
                binding.bishopLengthBtn4.apply {
                    isChecked = true
                    isEnabled = false
                }
            }
        }

        // Restores the station selection into the presenting-part buttons.
        when (viewModel.station) {
            0 -> {
                binding.bishopPresentingPartBtn1.apply {
                    isChecked = true
                    isEnabled = false
                }
            }
            1 -> {
                binding.bishopPresentingPartBtn2.apply {
                    isChecked = true
                    isEnabled = false
                }
            }
            2 -> {
                binding.bishopPresentingPartBtn3.apply {
                    isChecked = true
                    isEnabled = false
                }
            }
            3 -> {
                binding.bishopPresentingPartBtn4.apply {
                    isChecked = true
                    isEnabled = false
                }
            }
        }

        // Only three consistency buttons exist, so just indices 0 to 2 are matched.
        when (viewModel.consistency) {
            0 -> {
                binding.bishopConsistencyPartBtn1.apply {
                    isChecked = true
                    isEnabled = false
                }
            }
            1 -> {
                binding.bishopConsistencyPartBtn2.apply {
                    isChecked = true
                    isEnabled = false
                }
            }
            2 -> {
                binding.bishopConsistencyPartBtn3.apply {
                    isChecked = true
                    isEnabled = false
                }
            }
        }

        // Position is restored in the same way, also with three buttons.
        when (viewModel.position) {
            0 -> {
                binding.bishopPositionPartBtn1.apply {
                    isChecked = true
                    isEnabled = false
                }
            }
            1 -> {
                binding.bishopPositionPartBtn2.apply {
                    isChecked = true
                    isEnabled = false
                }
            }
            2 -> {
                binding.bishopPositionPartBtn3.apply {
                    isChecked = true
                    isEnabled = false
                }
            }
        }

        // Each listener passes the tapped view to its handler, which writes a fixed index for that
        // button.
        binding.bishopDilationBtn1.setOnClickListener { onDilation1Click(it) }
        binding.bishopDilationBtn2.setOnClickListener { onDilation2Click(it) }
        binding.bishopDilationBtn3.setOnClickListener { onDilation3Click(it) }
        binding.bishopDilationBtn4.setOnClickListener { onDilation4Click(it) }

        binding.bishopLengthBtn1.setOnClickListener { onLength1Click(it) }
        binding.bishopLengthBtn2.setOnClickListener { onLength2Click(it) }
        binding.bishopLengthBtn3.setOnClickListener { onLength3Click(it) }
        binding.bishopLengthBtn4.setOnClickListener { onLength4Click(it) }

        // Non-Russian labels get a smaller text size
        binding.bishopPresentingPartBtn1.setOnClickListener { onPresentingPart1Click(it) }
        // The Kotlin textSize setter calls setTextSize(float), so 15f means 15 sp; Russian labels
        // keep the size from the layout.
        if (lang != "ru") {
            binding.bishopPresentingPartBtn1.textSize = 15f
        }
        binding.bishopPresentingPartBtn2.setOnClickListener { onPresentingPart2Click(it) }
        if (lang != "ru") {
            binding.bishopPresentingPartBtn2.textSize = 15f
        }
        binding.bishopPresentingPartBtn3.setOnClickListener { onPresentingPart3Click(it) }
        if (lang != "ru") {
            binding.bishopPresentingPartBtn3.textSize = 15f
        }
        binding.bishopPresentingPartBtn4.setOnClickListener { onPresentingPart4Click(it) }
        if (lang != "ru") {
            binding.bishopPresentingPartBtn4.textSize = 15f
        }

        binding.bishopConsistencyPartBtn1.setOnClickListener { onConsistency1Click(it) }
        if (lang != "ru") {
            binding.bishopConsistencyPartBtn1.textSize = 15f
        }
        binding.bishopConsistencyPartBtn2.setOnClickListener { onConsistency2Click(it) }
        if (lang != "ru") {
            binding.bishopConsistencyPartBtn2.textSize = 15f
        }
        binding.bishopConsistencyPartBtn3.setOnClickListener { onConsistency3Click(it) }
        if (lang != "ru") {
            binding.bishopConsistencyPartBtn3.textSize = 15f
        }

        // The position buttons follow the same rule: a listener, then the smaller text when lang
        // is not "ru".
        binding.bishopPositionPartBtn1.setOnClickListener { onPosition1Click(it) }
        if (lang != "ru") {
            binding.bishopPositionPartBtn1.textSize = 15f
        }
        binding.bishopPositionPartBtn2.setOnClickListener { onPosition2Click(it) }
        if (lang != "ru") {
            binding.bishopPositionPartBtn2.textSize = 15f
        }
        binding.bishopPositionPartBtn3.setOnClickListener { onPosition3Click(it) }
        if (lang != "ru") {
            binding.bishopPositionPartBtn3.textSize = 15f
        }

        // Computes the result once on open, so restored indices, or the view model's initial
        // values, show a score before any tap.
        viewModel.calculate()
        setResultsToValue()

        // Runs last because it needs the binding's placeholder and the preferences assigned above.
        loadAds()
    }

}
