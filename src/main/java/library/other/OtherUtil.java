package library.other;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.provider.Settings;

/**
 * Device identity and Wi-Fi.
 */
public class OtherUtil {

    /**
     * The device's ANDROID_ID, stable for this app on this device.
     */
    public static String getUDID(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * SSID of the connected Wi-Fi as the system reports it, i.e. in double quotes such as
     * "\"office\"" (needs ACCESS_WIFI_STATE); empty when Wi-Fi is not available.
     */
    public static String getWifiInfo(Context context) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifiManager == null || wifiManager.getConnectionInfo() == null) {
            return "";
        }
        return wifiManager.getConnectionInfo().getSSID();
    }
}
