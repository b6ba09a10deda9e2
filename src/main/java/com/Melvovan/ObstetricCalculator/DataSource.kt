/*
 * Holds the display labels for the calculator entries on the main list and groups them into five
 * category lists: calendar, fetal weight, gynecological, instrumental and obstetric. Each builder
 * method creates a new ArrayList of MainListItem. Each item is made from a drawable resource, one
 * of the label fields below and a short key string. Because the builders read the label fields at
 * call time, any label reassigned beforehand shows up in lists built afterwards. Lists already
 * built keep the old text. The object keeps no other state.
 */
package com.Melvovan.ObstetricCalculator

import com.Melvovan.ObstetricCalculator.models.MainListItem

object DataSource {
    /**
     * The labels are mutable vars rather than constants, so code can overwrite them before the
     * lists are built. Each label is used by exactly one builder below.
     */
    var lmpCell = "EDD by Last Menstrual Period"
    var usreportCell = "EDD by Ultrasound Report"
    var conceptionCell = "EDD by Conception Date"
    var quickeningCell = "EDD by Quickening"
    var givendateCell = "EDD for a Given Date"
    var matleaveCell = "Timeframe for Maternity Leave"
    var gestageCell = "Gestational Age from EDD"
    var crlCell = "Gestational Age by Crown-Rump Length (I trimester)"
    var fetometryCell = "Gestational Age by Fetal Biometry (II trimester)"
    var fetalgrowthCell = "Fetal Growth and Doppler"
    var efwbymotherCell = "Estimated Fetal Weight by Maternal Anthropometry"
    var efwbyrudakovCell = "Estimated Fetal Weight by Rudakov's Method"
    var bishopCell = "Bishop Score"
    var vbac1Cell = "Vaginal Birth after Cesarean Section (at entry to prenatal care)"
    var vbac2Cell = "Vaginal Birth after Cesarean Section (at admission for delivery)"
    var brcaCell = "Breast Cancer Risk"
    var cinCell = "Cervical Cancer Risk"


    /**
     * Builds a fresh seven-item list in a fixed order, starting with the last-period entry and
     * ending with gestational age from EDD. Callers get a new list on every call, so changing it
     * does not affect later calls.
     */
    fun calendarItems(): ArrayList<MainListItem> {
        val mainListOfLists = ArrayList<MainListItem>()
        mainListOfLists.add(MainListItem(R.drawable.ic_last_period, lmpCell, "lmp"))
        mainListOfLists.add(MainListItem(R.drawable.ic_ultrasound, usreportCell, "us"))
        mainListOfLists.add(MainListItem(R.drawable.ic_conception, conceptionCell, "conception"))
        mainListOfLists.add(MainListItem(R.drawable.ic_quickening, quickeningCell, "quickening"))
        mainListOfLists.add(MainListItem(R.drawable.ic_calendar, givendateCell, "givendate"))
        mainListOfLists.add(MainListItem(R.drawable.ic_maternity_leave, matleaveCell, "matLeave"))
        mainListOfLists.add(MainListItem(R.drawable.ic_current_gestage, gestageCell, "gaByEdd"))

        return mainListOfLists
    }

    /**
     * Both fetal-weight entries share the same ic_weight icon and differ only in label and key.
     */
    fun fetalWeightItems(): ArrayList<MainListItem> {
        val mainListOfLists = ArrayList<MainListItem>()
        mainListOfLists.add(MainListItem(R.drawable.ic_weight, efwbymotherCell, "maternalAntro"))
        mainListOfLists.add(MainListItem(R.drawable.ic_weight, efwbyrudakovCell, "rudakov"))

        return mainListOfLists
    }

    /**
     * Pairs the two cancer-risk labels with their own drawables under the keys "brca" and "cin".
     */
    fun gynecologicalItems(): ArrayList<MainListItem> {
        val mainListOfLists = ArrayList<MainListItem>()
        mainListOfLists.add(MainListItem(R.drawable.breast_cancer, brcaCell, "brca"))
        mainListOfLists.add(MainListItem(R.drawable.cin, cinCell, "cin"))

        return mainListOfLists
    }

    /**
     * Builds the three ultrasound-based entries: first trimester CRL, second trimester biometry,
     * then growth and Doppler.
     */
    fun instrumentalItems(): ArrayList<MainListItem> {
        val mainListOfLists = ArrayList<MainListItem>()
        mainListOfLists.add(MainListItem(R.drawable.ic_ga_crl, crlCell, "crl"))
        mainListOfLists.add(MainListItem(R.drawable.ic_ga_biometry, fetometryCell, "fetometry"))
        mainListOfLists.add(MainListItem(R.drawable.ic_fetal_growth, fetalgrowthCell, "fetalgrowth"))

        return mainListOfLists
    }

    /**
     * Both VBAC entries reuse ic_vbac and are told apart by the keys "vbac1" and "vbac2".
     */
    fun obstetricItems(): ArrayList<MainListItem> {
        val mainListOfLists = ArrayList<MainListItem>()
        mainListOfLists.add(MainListItem(R.drawable.bishop_score, bishopCell, "bishop"))
        mainListOfLists.add(MainListItem(R.drawable.ic_vbac, vbac1Cell, "vbac1"))
        mainListOfLists.add(MainListItem(R.drawable.ic_vbac, vbac2Cell, "vbac2"))

        return mainListOfLists
    }
}
