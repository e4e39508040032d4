/*
 * Sends screen-view events to the application's Matomo tracker, using a fixed set of screen paths.
 * Callers pick a Screens constant and pass it to trackScreen; nothing else is stored.
 */
package at.renrovia.autostrom.common

import at.renrovia.autostrom.application.ETFMobilityApplication
import org.matomo.sdk.extra.TrackHelper

object MatomoUtils {
    private const val SCREEN_PREFIX = "screen/"

    enum class Screens(
        val screenPath: String,
    ) {
        /**
         * Each path is the prefix plus a suffix, so CHARGING_START_QR becomes
         * screen/charging/start-scan.
         */
        CHARGING("${SCREEN_PREFIX}charging"),
        CONTRACTS("${SCREEN_PREFIX}contracts"),
        MAP("${SCREEN_PREFIX}map"),
        INFO("${SCREEN_PREFIX}info"),
        PROFILE("${SCREEN_PREFIX}profile"),
        CHARGING_START("${SCREEN_PREFIX}charging/stations-nearby"),
        CHARGING_START_QR("${SCREEN_PREFIX}charging/start-scan"),
        CHARGING_STOP_QR("${SCREEN_PREFIX}charging/stop-scan"),

        INVOICE_LIST("${SCREEN_PREFIX}contracts/invoice-list")
    }

    fun trackScreen(screen: Screens) {
        TrackHelper.track().screen(screen.screenPath).with(ETFMobilityApplication.get().tracker())
    }

}
