package id.co.torretro.metapos.helper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

/**
 * Device identities of the SIM slots, used as the register number. Slot 1 falls back to the
 * device's ANDROID_ID when the telephony id cannot be read (no permission, no telephony); slot 2
 * is null when the device has no second slot.
 */
public class TelephonyInfo {

    private final String imsiSIM1;
    private final String imsiSIM2;

    private TelephonyInfo(String imsiSIM1, String imsiSIM2) {
        this.imsiSIM1 = imsiSIM1;
        this.imsiSIM2 = imsiSIM2;
    }

    public static TelephonyInfo getInstance(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String sim1 = deviceId(tm, 0);
        if (sim1 == null || sim1.isEmpty()) {
            sim1 = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        String sim2 = deviceId(tm, 1);
        return new TelephonyInfo(sim1, sim2);
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    private static String deviceId(TelephonyManager tm, int slot) {
        if (tm == null) return null;
        try {
            if (slot == 0) return tm.getDeviceId();
            if (Build.VERSION.SDK_INT >= 23 && tm.getPhoneCount() > slot) return tm.getDeviceId(slot);
        } catch (SecurityException e) {
            // READ_PHONE_STATE not granted
        }
        return null;
    }

    public String getImsiSIM1() {
        return imsiSIM1;
    }

    public String getImsiSIM2() {
        return imsiSIM2;
    }

    /**
     * The register number to use: slot 1 when it is set and slot 2 is empty or sorts after it,
     * otherwise slot 2. A null slot counts as "", so the result is "" when both are empty.
     */
    public String getPreferredImsi() {
        String sim1 = imsiSIM1 == null ? "" : imsiSIM1;
        String sim2 = imsiSIM2 == null ? "" : imsiSIM2;
        return !sim1.isEmpty() && (sim2.isEmpty() || sim1.compareTo(sim2) < 0) ? sim1 : sim2;
    }
}
