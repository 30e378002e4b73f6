/*
 * Gathers device, network, SIM, locale, display, root and identifier readings through static
 * helpers. Most helpers wrap their platform or reflection call in a try block, so a failure
 * becomes a fixed fallback such as an empty string, 0, -1 or a default code. They share no state,
 * but some build on others: resolution_ reuses screen_, density_ and screen_ share
 * getDisplayMetrics, net delegates to netType, and isRoot falls back to checkSu and
 * checkForBinary. getIds chains identifier sources in priority order and labels the winner through
 * calDeviceIdTypeName, while getMacAddress picks one of three MAC readers by SDK level.
 */
package cn.selnedor.get.common.hw;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import cn.selnedor.get.common.hw.core.BaseApiInterface;
import cn.selnedor.get.common.hw.core.DefaultSimApi;
import cn.selnedor.get.common.hw.core.NoDataSimApi;
import cn.selnedor.get.common.hw.core.SimApi21;
import cn.selnedor.get.common.hw.core.SimApi22;
import cn.selnedor.get.common.hw.core.SimApi24;
import cn.selnedor.get.common.hw.model.SubModelIDs;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.net.NetworkInterface;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;

public class HwJob {
    static int sdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    static String model() {
        try {
            return Build.MODEL;
        } catch (Exception e) {
            return "";
        }
    }

    static String product_() {
        try {
            return android.os.Build.PRODUCT;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Returns 0 when there is no active network or any lookup throws; otherwise netType turns the
     * active network into a small code.
     */
    static int net(Context paramContext) {
        try {
            ConnectivityManager localConnectivityManager = (ConnectivityManager) paramContext.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo localNetworkInfo = localConnectivityManager.getActiveNetworkInfo();
            if (localNetworkInfo != null) {
                return netType(localNetworkInfo);
            }
        } catch (Exception localException) {
        }
        return 0;
    }

    /**
     * Codes are 1 for Wi-Fi and for type 13, 4 for LTE, 3 for the listed 3G-generation subtypes
     * and 2 for the listed 2G-generation subtypes. A disconnected network, any other type or an
     * unlisted mobile subtype gives 0; for example, a connected mobile network reporting HSPA
     * yields 3.
     */
    private static int netType(NetworkInfo info) {
        try {
            if (info != null && info.isConnected()) {
                int networkType = info.getType();
                switch (networkType) {
                    case ConnectivityManager.TYPE_WIFI:
                        return 1;
                    case 13:
                        return 1;
                }

                // Only mobile networks reach the subtype switch, so a connected network of any
                // other type falls through to 0.
                if (networkType == ConnectivityManager.TYPE_MOBILE) {
                    switch (info.getSubtype()) {

                        case TelephonyManager.NETWORK_TYPE_LTE:
                            return 4;
                        case TelephonyManager.NETWORK_TYPE_UMTS:
                        case TelephonyManager.NETWORK_TYPE_EVDO_0:
                        case TelephonyManager.NETWORK_TYPE_EVDO_A:
                        case TelephonyManager.NETWORK_TYPE_HSDPA:
                        case TelephonyManager.NETWORK_TYPE_HSUPA:
                        case TelephonyManager.NETWORK_TYPE_HSPA:
                        case TelephonyManager.NETWORK_TYPE_EVDO_B:
                        case TelephonyManager.NETWORK_TYPE_EHRPD:
                        case TelephonyManager.NETWORK_TYPE_HSPAP:
                            return 3;
                        case TelephonyManager.NETWORK_TYPE_GPRS:
                        case TelephonyManager.NETWORK_TYPE_EDGE:
                        case TelephonyManager.NETWORK_TYPE_CDMA:
                        case TelephonyManager.NETWORK_TYPE_1xRTT:
                        case TelephonyManager.NETWORK_TYPE_IDEN:
                            return 2;
                    }
                }
            }
        } catch (Exception e) {
        }
        return 0;
    }

    /**
     * Returns the operator code string from the chosen SIM API implementation, or an empty string
     * when every candidate slot yields nothing or any call throws.
     */
    static String mccMnc() {
        try {
            BaseApiInterface api;
            // Which interface implementation is used depends on the exact SDK level. On 22, the
            // choice also depends on dataSimSupport() from the first implementation.
            switch (Build.VERSION.SDK_INT) {
                case 21:
                    api = new SimApi21();
                    break;
                case 22:
                    api = new SimApi22();
                    if (api.dataSimSupport() != 3) {
                        api = new NoDataSimApi();
                    }
                    break;
                case 23:
                    api = new SimApi22();
                    break;
                case 24:
                case 25:
                    new SimApi24();
                    // falls through to the default implementation
                default:
                    api = new DefaultSimApi();
                    break;

            }
            // Candidate indexes are tried in order: the value from dataSimSlot() when it is not
            // negative, then 0, then 1, each only when isSimReady() accepts it. The first non-empty
            // result from simOperator() wins, and anything else gives "".
            int dataSimId = api.dataSimSlot();
            if (dataSimId >= 0) {
                String res = api.simOperator(dataSimId);
                if (res != null && !res.isEmpty()) {
                    return res;
                }
            }
            if (api.isSimReady(0)) {
                String res = api.simOperator(0);
                if (res != null && !res.isEmpty()) {
                    return res;
                }
            }
            if (api.isSimReady(1)) {
                String res = api.simOperator(1);
                if (res != null && !res.isEmpty()) {
                    return res;
                }
            }
        } catch (Exception e) {
        }
        return "";
    }

    /**
     * Takes the first three characters of the SIM operator string, but only when it is longer than
     * three characters; otherwise, or on any exception, it returns "460". For example, "12345"
     * gives "123".
     */
    public static String mcc(Context context) {
        try {
            TelephonyManager mTelephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String networkOperator = mTelephonyManager.getSimOperator(); // 返回移动网络运营商的MCC+MNC
            if (mTelephonyManager != null) {
                if (networkOperator != null) {
                    if (networkOperator.length() > 3) {
                        return networkOperator.substring(0, 3);
                    }
                }
            }
        } catch (Exception e) {
        }
        return "460";
    }

    /**
     * Returns everything after the first three characters of the SIM operator string, so "12345"
     * gives "45" and an exactly three-character string gives "". It returns "01" when the service
     * or string is null, or when substring throws on a string shorter than three characters.
     */
    public static String mnc(Context context) {
        try {
            TelephonyManager mTelephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (mTelephonyManager != null) {
                if (mTelephonyManager.getSimOperator() != null) {
                    int len = mTelephonyManager.getSimOperator().length();
                    return mTelephonyManager.getSimOperator().substring(3, len);
                }
            }
        } catch (Exception e) {
        }

        return "01";
    }

    /**
     * Returns the text of whatever _Utils.getFromSystemproperties gives for this property key, or
     * "" when that is null or throws.
     */
    static String magicui() {
        try {
            Object res = _Utils.getFromSystemproperties("ro.build.version.magic");
            if (res != null) {
                return res.toString();
            }
        } catch (Exception e) {
        }
        return "";
    }

    /**
     * From SDK 26 this uses Build.getSerial, which throws without the phone-state permission; the
     * catch then leaves serial as "". Below 26 it reads the Build.SERIAL field.
     */
    static String fetchSerial() {
        String serial = "";
        try {
            if (Build.VERSION.SDK_INT >= 26) {
                serial = Build.getSerial();
            } else {
                serial = Build.SERIAL;
            }
        } catch (Exception e) {
        }
        return serial;
    }

    static String firmwareVersion() {
        try {
            return android.os.Build.VERSION.RELEASE.trim();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Builds language_country, or language_script_country when a script is known; for example, it
     * gives "zh_Hans_CN" rather than "en_US". The en and US defaults apply only when there is no
     * default locale, and the script is read only from SDK 21.
     */
    @SuppressLint("NewApi")
    static String local() {
        try {
            String language = "en";
            String script = "";
            String country = "US";
            Locale currLocale = Locale.getDefault();
            if (currLocale != null) {
                language = currLocale.getLanguage();
                if (Build.VERSION.SDK_INT >= 21) {
                    script = currLocale.getScript();
                }
                country = currLocale.getCountry();
            }
            if (TextUtils.isEmpty(script)) {
                return language + "_" + country;
            }

            return language + "_" + script + "_" + country;
        } catch (Exception e) {
            return "";
        }
    }

    static String buildNumber_() {
        try {
            return android.os.Build.DISPLAY;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Returns the same Build.MODEL value as model().
     */
    static String phoneType_() {
        try {
            return android.os.Build.MODEL;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Returns densityDpi as text, or "" when no display metrics are available.
     */
    static String density_(Context paramContext) {
        try {
            DisplayMetrics dm = getDisplayMetrics(paramContext);
            if (dm != null) {
                return String.valueOf(dm.densityDpi);
            }
            return "";
        } catch (Exception localException) {
            return "";
        }
    }

    /**
     * Formats the metrics as width_height in pixels, for example "1080_2340".
     */
    static String screen_(Context paramContext) {
        try {
            DisplayMetrics dm = getDisplayMetrics(paramContext);
            if (dm != null) {
                return dm.widthPixels + "_" + dm.heightPixels;
            }
        } catch (Exception localException) {
        }
        return "";
    }

    /**
     * Probes three package names in turn and returns 0 as soon as one is not installed. Any
     * exception other than a missing package, for instance from getPackageManager, reaches the
     * outer catch and yields 1.
     */
    static int gsmSupport_(Context paramContext) {
        try {
            PackageManager localPackageManager = paramContext.getPackageManager();
            try {
                localPackageManager.getPackageInfo("com.google.android.gsf.login", PackageManager.GET_INSTRUMENTATION);
            } catch (PackageManager.NameNotFoundException e) {
                return 0;
            }
            try {
                localPackageManager.getPackageInfo("com.google.android.gsf", PackageManager.GET_INSTRUMENTATION);
            } catch (PackageManager.NameNotFoundException e) {
                return 0;
            }
            int i;
            try {
                i = localPackageManager.getPackageInfo("com.google.android.gms", PackageManager.GET_INSTRUMENTATION).applicationInfo.flags;
            } catch (PackageManager.NameNotFoundException e) {
                return 0;
            }
            // The result is 1 only when all three packages exist and the last one is a system app.
            if ((i & ApplicationInfo.FLAG_SYSTEM) == 0) {
                return 0;
            }
            return 1;
        } catch (Exception e) {
            return 1;
        }
    }

    static String resolution_(Context paramContext) {
        return screen_(paramContext);
    }

    /**
     * Runs "which su" and returns 1 when it prints any line. If starting the process or reading
     * from it throws, the result comes from checkSu's file scan instead. An empty output returns 0
     * without that scan, and the finally block destroys the process on every path.
     */
    static int isRoot(Context context) {
        Process p = null;
        try {
            p = Runtime.getRuntime().exec(new String[]{"which", "su"});
            // 读取输出结果
            BufferedReader in = new BufferedReader(new InputStreamReader(p.getInputStream()));
            // 读取结果转换为字符串数据
            String line = in.readLine();
            if (line != null) {
                return 1;
            }
        } catch (Throwable t) {
            return checkSu();
        } finally {
            if (p != null) {
                p.destroy();
            }
        }
        return 0;
    }

    /**
     * Splits the colon-separated directory list and returns 1 at the first directory holding a
     * file of that name, such as /system/xbin/su; it returns 0 when none exists or the scan
     * throws.
     */
    private static int checkForBinary(String filename) {
        try {
            String[] pathDirs = "/sbin:/vendor/bin:/system/sbin:/system/bin:/system/xbin:/system/bin/.ext:/system/sd/xbin:/system/usr/we-need-root:/cache:/data:/dev:/system/vendor/bin:/vendor/xbin:/system/vendor/xbin:/product/bin:/product/xbin:/data/local/tmp:/data/local/bin:/data/local/xbin:/data/local:/system/bin/failsafe"
                    .split(":");
            for (String pathDir : pathDirs) {
                File f = new File(pathDir + File.separator + filename);
                if (f.exists()) {
                    return 1;
                }
            }
        } catch (Exception e) {
        }
        return 0;
    }

    private static int checkSu() {
        try {
            return checkForBinary("su");
        } catch (Exception e) {
        }
        return 0;
    }

    /**
     * Returns null when the window service or default display is missing. getRealMetrics fills in
     * the full physical display size; if it throws, the new metrics object is still returned
     * unfilled.
     */
    @SuppressLint("NewApi")
    private static DisplayMetrics getDisplayMetrics(Context paramContext) {
        DisplayMetrics dm = null;
        try {
            Object obj = paramContext.getSystemService(Context.WINDOW_SERVICE);
            if (obj == null) {
                return null;
            }

            Display display = ((WindowManager) obj).getDefaultDisplay();
            if (display != null) {
                dm = new DisplayMetrics();
                try {
                    display.getRealMetrics(dm);
                } catch (Exception localException) {
                }

            }
        } catch (Exception e) {
        }
        return dm;
    }

    /**
     * Parses the property as an integer; a null value, non-numeric text or a failed lookup gives
     * 0.
     */
    static int enuivCode() {
        try {
            Object res = _Utils.getFromSystemproperties("ro.build.hw_emui_api_level");
            if (res != null) {
                return Integer.parseInt(res.toString());
            }
        } catch (Exception e) {
        }
        return 0;
    }

    /**
     * Splits the property on underscores and returns the second part only when there are exactly
     * two parts, so "abc_1.2" gives "1.2"; any other shape gives "".
     */
    static String emuivName() {
        try {
            Object res = _Utils.getFromSystemproperties("ro.build.version.emui");
            if (res != null) {
                String r = res.toString();
                if (!r.isEmpty()) {
                    String[] ems = r.split("_");
                    if (ems.length == 2) {
                        return ems[1];
                    }
                }
            }
        } catch (Exception e) {
        }
        return "";
    }

    /**
     * Prefers the region property, upper-cased. If it is blank, the locale property is read: any
     * value containing "CN" becomes "CN", otherwise the text after the last hyphen is upper-cased,
     * so "en-us" gives "US". If that text is also blank, the default Locale's country is used. An
     * exception from either lookup, such as calling toString on a null result, returns "CN".
     */
    static String accountZone_() {
        try {
            String accountZone = _Utils.getFromSystemproperties("ro.product.locale.region").toString();
            if (accountZone == null || accountZone.trim().length() == 0) {
                accountZone = _Utils.getFromSystemproperties("ro.product.locale").toString();
                if (accountZone.trim().length() != 0 && accountZone.contains("CN")) {
                    accountZone = "CN";
                } else {
                    // The bounds check keeps a trailing hyphen, as in "en-", from producing an
                    // empty substring; the whole string is kept instead.
                    int index = accountZone.lastIndexOf("-");
                    if (index >= 0 && (index + 1) < accountZone.length()) {
                        accountZone = accountZone.substring(index + 1);
                    }
                    if (accountZone != null && accountZone.trim().length() != 0) {
                        accountZone = accountZone.toUpperCase(Locale.US);
                    } else {
                        Locale tl = Locale.getDefault();
                        if (tl != null) {
                            String country = tl.getCountry();
                            if (!country.isEmpty()) {
                                accountZone = country.toUpperCase(Locale.US);
                            }
                        }
                    }
                }
            } else {
                accountZone = accountZone.toUpperCase(Locale.US);
            }
            return accountZone;
        } catch (Exception localException) {
            return "CN";
        }
    }

    /**
     * Calls UserHandle.myUserId through reflection; a nonzero user id gives 1, while user 0 or any
     * reflection failure gives 0.
     */
    public static int isSubUser_() {
        try {
            Class mUserHandler = Class.forName("android.os.UserHandle");
            int i = (Integer) mUserHandler.getMethod("myUserId").invoke(mUserHandler);
            if (i != 0) {
                return 1;
            } else {
                return 0;
            }
        } catch (Exception localException) {
        }
        return 0;
    }

    /**
     * Returns 2 when the primary ABI property contains "arm64", and 1 in every other case,
     * including a missing property or a failed lookup.
     */
    static int getSysteBit() {
        try {
            Object res = _Utils.getFromSystemproperties("ro.product.cpu.abi");
            if (res != null) {
                String cpuabi = res.toString();
                if (cpuabi != null && !cpuabi.isEmpty()) {
                    if (cpuabi.contains("arm64")) {
                        return 2;
                    }
                }
            }
        } catch (Exception e) {
        }
        return 1;
    }

    static String timeZone_() {
        try {
            return TimeZone.getDefault().getID();
        } catch (Exception localException) {
        }
        return "";
    }
    /**
     * Returns "WIFI" for connected Wi-Fi and the non-blank extra-info string for a connected
     * mobile network. In all other cases, such as no connection, other types or a blank extra
     * info, it returns "UNKNOWN".
     */
    static String getNetworkInfo_V2(Context paramContext) {
        String res = "UNKNOWN";
        try {
            ConnectivityManager conn = (ConnectivityManager) paramContext.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo ni = conn.getActiveNetworkInfo();
            if (ni != null && ni.isConnected()) {
                int netType = ni.getType();
                String APN = null;
                switch (netType) {
                    case ConnectivityManager.TYPE_WIFI:
                        res = "WIFI";
                        break;

                    case ConnectivityManager.TYPE_MOBILE:
                        APN = ni.getExtraInfo();
                        if (!(APN == null || APN.trim().length() == 0)) {
                            res = APN;
                        }
                        break;

                }
            }

        } catch (Exception localException) {
        }
        return res;
    }
    /**
     * Returns "" when the property lookup throws, including when it gives null and toString fails.
     */
    static String getCustCVersion() {
        try {
            return _Utils.getFromSystemproperties("ro.product.CustCVersion").toString();
        } catch (Exception localException) {
        }
        return "";
    }

    /**
     * Reads net.dns1 to net.dns4 through reflection on SystemProperties, skips blank values and
     * duplicates while keeping first-seen order, and joins the rest with semicolons. For example,
     * values A, B, A and blank give "A;B". No values, or any failure, give the literal string
     * "null".
     */
    static String getDns() {
        String result = "null";
        List<Object> dnsList = new ArrayList<Object>();
        try {
            Class<?> spClass = Class.forName("android.os.SystemProperties");
            Method met = spClass.getMethod("get", String.class);
            final String[] dnsItems = {"net.dns1", "net.dns2", "net.dns3", "net.dns4"};
            for (int i = 0; i < dnsItems.length; i++) {
                Object dns = met.invoke(null, dnsItems[i]);
                if (dns == null || ((String) dns).trim().length() == 0) {
                    continue;
                }
                if (!dnsList.contains(dns)) {
                    dnsList.add(dns);
                }
            }
            StringBuilder sb = new StringBuilder();
            for (Object dns : dnsList) {
                sb.append(dns);
                sb.append(";");
            }
            result = sb.toString();
            if (result.length() > 0) {
                // Drops the trailing semicolon left by the join loop.
                result = result.substring(0, result.length() - 1);
            } else {
                result = "null";
            }
        } catch (Exception localException) {
            result = "null";
        }
        return result;
    }

    /**
     * Produces "subtype|type|" with a trailing separator, for example "LTE|MOBILE|". When there is
     * no active network, the null NetworkInfo throws inside the try before anything is appended,
     * so the result is "".
     */
    static String getNetworkInfo(Context paramContext) {
        StringBuffer sb = new StringBuffer();
        try {
            NetworkInfo ni = ((ConnectivityManager) paramContext.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            sb.append(ni.getSubtypeName());
            sb.append("|");
            sb.append(ni.getTypeName());
            sb.append("|");
        } catch (Exception localException) {
        }
        return sb.toString();
    }

    /**
     * Upper-cases with the default locale and has no try block, so any exception reaches the
     * caller.
     */
    static String manufacture() {
        return Build.MANUFACTURER.toUpperCase();
    }

    /**
     * Any exception from the service lookup or the device-id call, such as a missing permission,
     * maps to "".
     */
    static String imei(Context paramContext) {
        try {
            return ((TelephonyManager) paramContext.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
        } catch (Exception localException) {
        }
        return "";
    }

    static String imsi(Context context) {
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            return telephonyManager.getSubscriberId();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Only for an active, connected Wi-Fi network, scales the RSSI into 0 to 99 through
     * calculateSignalLevel with 100 levels; otherwise, or on failure, it returns -1.
     */
    static int wifiRssi(Context paramContext) {
        try {
            ConnectivityManager localConnectivityManager = (ConnectivityManager) paramContext
                    .getSystemService(Context.CONNECTIVITY_SERVICE);

            NetworkInfo localNetworkInfo = localConnectivityManager.getActiveNetworkInfo();

            if ((localNetworkInfo != null) && (localNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI)
                    && (localNetworkInfo.isConnected())) {
                WifiManager wifi_service = (WifiManager) paramContext
                        .getSystemService(Context.WIFI_SERVICE);
                WifiInfo wifiInfo = wifi_service.getConnectionInfo();
                return WifiManager.calculateSignalLevel(wifiInfo.getRssi(), 100);
            }
        } catch (Exception localException) {

        }

        return -1;
    }

    static String brand() {
        return Build.BRAND;
    }

    /**
     * Returns the constant placeholder when the context or Wi-Fi service is missing. Otherwise it
     * returns WifiInfo's MAC, upper-cased when it is non-empty.
     */
    private static String getMacDefault(Context context) {
        String mac = "02:00:00:00:00:00";
        if (context == null) {
            return mac;
        }

        WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifi == null) {
            return mac;
        }
        WifiInfo info = null;
        try {
            info = wifi.getConnectionInfo();
        } catch (Exception e) {
        }
        if (info == null) {
            return null;
        }
        mac = info.getMacAddress();
        if (!TextUtils.isEmpty(mac)) {
            mac = mac.toUpperCase(Locale.ENGLISH);
        }
        return mac;
    }

    /**
     * Reads the first line of the sysfs address file for wlan0; an IOException keeps the
     * placeholder value.
     */
    private static String getMacAddress() {
        String macSerial = "02:00:00:00:00:00";
        try (BufferedReader reader = new BufferedReader(new FileReader(new File("/sys/class/net/wlan0/address")))) {
            macSerial = reader.readLine();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return macSerial;
    }

    /**
     * Finds the interface named wlan0, ignoring case, and formats its hardware bytes as uppercase
     * hex pairs each followed by a colon; bytes 0x0A and 0x1B give "0A:1B:" before the last colon
     * is removed. It returns "" when wlan0 has no hardware address, and the placeholder when no
     * wlan0 exists or enumeration throws.
     */
    private static String getMacFromHardware() {
        try {
            List<NetworkInterface> all = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface nif : all) {
                if (!nif.getName().equalsIgnoreCase("wlan0")) {
                    continue;
                }

                byte[] macBytes = nif.getHardwareAddress();
                if (macBytes == null) {
                    return "";
                }

                StringBuilder res1 = new StringBuilder();
                for (byte b : macBytes) {
                    res1.append(String.format("%02X:", b));
                }

                if (res1.length() > 0) {
                    res1.deleteCharAt(res1.length() - 1);
                }
                return res1.toString();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return "02:00:00:00:00:00";
    }

    /**
     * Chooses a reader by SDK level: below 23 the WifiManager path, exactly 23 the sysfs file, and
     * 24 and above the NetworkInterface scan.
     */
    public static String getMacAddress(Context context) {
        // 如果是6.0以下，直接通过wifimanager获取
        String mac = "02:00:00:00:00:00";
        if (Build.VERSION.SDK_INT < 23) {
            mac = getMacDefault(context);
        } else if (Build.VERSION.SDK_INT >= 23 && Build.VERSION.SDK_INT < 24) {
            mac = getMacAddress();
        } else if (Build.VERSION.SDK_INT >= 24) {
            mac = getMacFromHardware();
        }
        return mac;
    }

    /**
     * Reads the ANDROID_ID key through Settings.System; any exception gives "".
     */
    static String getAndroidId(Context context) {
        try {
            return Settings.System.getString(context.getContentResolver(), Settings.System.ANDROID_ID);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Resolves a class and its no-argument getUDID method through _UdidUtils, invokes it and
     * returns its text. Any exception, including the class being absent or the call returning
     * null, gives "".
     */
    static String getUdid() {
        try {
            Class buildExClass = _UdidUtils.forName("com.huawei.android.os.BuildEx");
            Method getUdidMethod = _UdidUtils.method(buildExClass, "getUDID", new Class<?>[]{});
            return _UdidUtils.invoke(getUdidMethod, new Object[]{}).toString();
        } catch (Exception localException) {

        }

        return "";

    }

    /**
     * deviceIdType_ starts at 9 and changes to 0 only on the imei branch, while imsi_ is always
     * read. Udid, imei and serial are fetched only until one is non-empty, so later fields stay
     * unset. The serial and UUID fallbacks store the hex of _Utils.sha_256 over the bytes rather
     * than the raw value, and the UUID branch hashes a new random input on each call.
     */
    static SubModelIDs getIds(Context context) {
        SubModelIDs ids = new SubModelIDs();
        // udid
        ids.udid_ = getUdid();
        ids.deviceIdType_ = 9;
        ids.imsi_ = imsi(context);
        if (ids.udid_ != null && !ids.udid_.isEmpty()) {
            ids.deviceId_ = ids.udid_;
            ids.deviceIdName_ = calDeviceIdTypeName(1);
        } else {
            ids.imei_ = imei(context);
            if (ids.imei_ != null && !ids.imei_.isEmpty()) {
                ids.deviceId_ = ids.imei_;
                ids.deviceIdName_ = calDeviceIdTypeName(2);
                ids.deviceIdType_ = 0;
            } else {
                ids.serial_ = fetchSerial();
                if (ids.serial_ != null && !ids.serial_.isEmpty()) {
                    ids.deviceId_ = _Utils
                            .byte2Hex(_Utils.sha_256(ids.serial_.getBytes(Charset.defaultCharset())), false);
                    ids.deviceIdName_ = calDeviceIdTypeName(3);
                } else {
                    ids.deviceId_ = _Utils
                            .byte2Hex(_Utils.sha_256(UUID.randomUUID().toString().getBytes(Charset.defaultCharset())),
                                    false);
                    ids.deviceIdName_ = calDeviceIdTypeName(4);
                }
            }
        }
        return ids;
    }

    /**
     * Maps 1 to 4 to the labels that getIds stores in deviceIdName_; any other number gives
     * "unknown".
     */
    private static String calDeviceIdTypeName(int paramInt) {
        String str = "unknown";
        switch (paramInt) {
            case 1:
                str = "udid";
                break;
            case 2:
                str = "imei|meid";
                break;
            case 3:
                str = "serial_hash";
                break;
            case 4:
                str = "uuid_hash";
                break;
            default:
                break;
        }
        return str;
    }
}
