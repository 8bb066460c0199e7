/*
 * Lets the shared LiveBroadcastReceiver base listen for connectivity change broadcasts.
 */
package core.writer.util

import android.net.ConnectivityManager
import core.writer.base.LiveBroadcastReceiver

class NetBroadcastReceiver : LiveBroadcastReceiver(action = ConnectivityManager.CONNECTIVITY_ACTION)
