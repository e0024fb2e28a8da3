/*
 * Scans for networks while the dialog shows, lists the matching SSIDs and joins one through
 * WifiUtils with the camera's factory password. A broadcast receiver, registered in onViewCreated
 * and unregistered in onDestroyView, refreshes the list on each scan result. The connecting flag
 * allows one attempt at a time and keeps the loading view up during it. Every dialog opened by
 * openWifiDlg is kept in a companion list so dismissAllDialog can close them, and onDismiss
 * removes each one.
 */
package com.telveza.vrhouse.measurement.feature.dialog.wifi

import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.net.wifi.WifiManager
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralmedex.stone.action.ParamCommand
import com.ralmedex.stone.ui.BaseDialog
import com.ralmedex.stone.utils.UIUtils
import com.ralmedex.stone.utils.getBooleanInSp
import com.telveza.vrhouse.capture.utils.WifiUtil
import com.telveza.vrhouse.measurement.R
import com.telveza.vrhouse.measurement.data.KFConstants
import com.telveza.vrhouse.measurement.databinding.DlgWifiBinding
import com.telveza.widget.shortToast
import com.thanosfisherman.wifiutils.WifiUtils
import com.thanosfisherman.wifiutils.wifiConnect.ConnectionErrorCode
import com.thanosfisherman.wifiutils.wifiConnect.ConnectionSuccessListener

/**
 * Lists the camera Wi-Fi networks nearby (all networks with showAllWifi) and joins the one tapped, or the
 * first one found when auto-connect is on (SP AutoConnectWifi). On success it closes and runs command
 * with the SSID.
 */
class WifiAutoConnectDialog(
    private val showAllWifi: Boolean,
    private val command: ParamCommand<String>,
    private val cancelable: Boolean
) : BaseDialog() {

    /**
     * Holds the filtered SSIDs in display order, and click positions index into it.
     */
    private val wifiList = mutableListOf<String>()
    private val wifiAdapter = WifiListAdapter(mutableListOf())
    /**
     * True from the start of connect until its success or failure callback. It blocks both taps
     * and auto-connect in the meantime.
     */
    private var connecting = false
    /**
     * Guards unregisterReceiver, which throws for a receiver that is not registered.
     */
    private var receiverRegistered = false

    private val scanReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Each scan-results broadcast is treated as a finished scan.
            showScanResults(true)
        }
    }

    /**
     * Null before initViews has set a DlgWifiBinding.
     */
    private val dlgBinding get() = binding as? DlgWifiBinding

    override fun initViews(inflater: LayoutInflater) {
        binding = DataBindingUtil.inflate<DlgWifiBinding>(inflater, R.layout.dlg_wifi, null, false).apply {
            view = this@WifiAutoConnectDialog
            rvWifi.layoutManager = LinearLayoutManager(inflater.context)
            rvWifi.adapter = wifiAdapter
        }
        binding?.lifecycleOwner = this
        wifiAdapter.setOnItemClickListener { _, _, position -> connect(wifiList[position]) }
    }

    override fun initBuilder(): DialogBuilder {
        // Sets a margin of ten percent of the screen width on each side. On a 1080-pixel screen
        // that is 108 px, which leaves the dialog 864 px wide.
        val margin = (UIUtils.screenW * 0.10).toInt()
        return DialogBuilder.newDialog().setGravity(Gravity.CENTER).setMargin(margin, 0, margin, 0)
            .setCancelable(cancelable)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered before the scan starts, so its result broadcast is not missed.
        requireContext().registerReceiver(scanReceiver, IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION))
        receiverRegistered = true
        // a refused scan (throttled) leaves the last results as the final answer
        showScanResults(!wifiManager(requireContext()).startScan())
    }

    private fun showScanResults(done: Boolean) {
        // A broadcast that arrives once the dialog has no context does nothing.
        val context = context ?: return
        wifiList.clear()
        // Blank SSIDs are dropped. Without showAllWifi, only SSIDs that WifiUtil.cameraOf
        // recognises are kept, and distinct removes repeated names.
        wifiManager(context).scanResults.orEmpty().map { it.SSID.orEmpty() }
            .filter { it.isNotBlank() && (showAllWifi || WifiUtil.cameraOf(it) != null) }
            .distinct().forEach { wifiList.add(it) }
        wifiAdapter.setList(wifiList)
        // The nothing-found text shows only after a finished scan with no match. While a scan is
        // still pending, the loading view shows instead.
        dlgBinding?.tvFindNothing?.visibility = if (done && wifiList.isEmpty()) View.VISIBLE else View.GONE
        // Loading shows during a connect, or while a scan is pending and the list is empty. For
        // example, done=false with two SSIDs hides it.
        showLoading(connecting || (!done && wifiList.isEmpty()))
        // With the SP flag on and no attempt running, each refresh joins the first listed SSID.
        if (!connecting && wifiList.isNotEmpty() && KFConstants.AutoConnectWifi.getBooleanInSp()) {
            connect(wifiList.first())
        }
    }

    private fun showLoading(show: Boolean, text: String = "") {
        dlgBinding?.kfpLoading?.apply {
            visibility = if (show) View.VISIBLE else View.GONE
            // The label is reset on each call, so hiding the view also empties it.
            currentProgress.text = text
        }
    }

    private fun connect(ssid: String) {
        // A second tap or scan result during an attempt is ignored.
        if (connecting) return
        connecting = true
        showLoading(true, UIUtils.getString(R.string.app_wifi_connecting))
        disconnect(requireContext())
        // Gives up on the attempt after 15000 ms.
        WifiUtils.withContext(requireContext())
            .connectWith(ssid, cameraPassword(ssid))
            .setTimeout(15000)
            .onConnectionResult(object : ConnectionSuccessListener {
                override fun success() {
                    connecting = false
                    // State loss is allowed because the result may arrive after the host has saved
                    // its state, and the dialog is closed before command runs.
                    dismissAllowingStateLoss()
                    command.execute(ssid)
                }

                override fun failed(errorCode: ConnectionErrorCode) {
                    connecting = false
                    showLoading(false)
                    // Only the failure to turn Wi-Fi on gets its own message. Every other error
                    // code shows the general failure text.
                    UIUtils.getString(
                        if (errorCode == ConnectionErrorCode.COULD_NOT_ENABLE_WIFI) R.string.app_wifi_could_not_enable_wifi
                        else R.string.app_wifi_connect_failed
                    ).shortToast()
                }
            }).start()
    }

    // the cameras' factory passwords: Theta's are the digits of its SSID
    private fun cameraPassword(ssid: String): String =
        if (WifiUtil.cameraOf(ssid) in WifiUtil.thetaArray) ssid.filter { it.isDigit() } else "88888888"

    override fun onDestroyView() {
        if (receiverRegistered) {
            requireContext().unregisterReceiver(scanReceiver)
            receiverRegistered = false
        }
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Keeps the companion list from holding closed dialogs.
        dialogs.remove(this)
    }

    companion object {
        private val dialogs = mutableListOf<WifiAutoConnectDialog>()

        /**
         * Uses the application context, so the WifiManager holds no activity.
         */
        private fun wifiManager(context: Context) =
            context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager

        @JvmStatic
        fun openWifiDlg(
            activity: FragmentActivity,
            showAllWifi: Boolean,
            command: ParamCommand<String>,
            cancelable: Boolean
        ) {
            val dialog = WifiAutoConnectDialog(showAllWifi, command, cancelable)
            dialogs.add(dialog)
            dialog.show(activity.supportFragmentManager, "WifiAutoConnectDialog")
        }

        @JvmStatic
        fun dismissAllDialog() {
            // Iterates over a copy, because each dismissal may remove its dialog from the list
            // through onDismiss.
            dialogs.toList().forEach { it.dismissAllowingStateLoss() }
            dialogs.clear()
        }

        /** Leaves the current network, so the phone joins the camera's next. */
        @JvmStatic
        fun disconnect(context: Context) {
            wifiManager(context).disconnect()
        }
    }
}
