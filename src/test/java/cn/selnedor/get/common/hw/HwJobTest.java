/*
 * Checks HwJob's static readers under Robolectric. Each test sets platform state through shadows,
 * settings or system property overrides, then calls a reader and asserts its result. Several tests
 * change one input and assert again within the same method, so later steps depend on what earlier
 * ones left, such as the cleared UDID or the ready slots. Readers that take a Context get the
 * Application, whose telephony and connectivity managers are the ones held in tm and cm.
 */
package cn.selnedor.get.common.hw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.view.Display;
import android.view.WindowManager;

import cn.selnedor.get.common.hw.model.SubModelIDs;

import com.huawei.android.os.BuildEx;

import java.util.Collections;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowSubscriptionManager;
import org.robolectric.shadows.ShadowSubscriptionManager.SubscriptionInfoBuilder;
import org.robolectric.shadows.ShadowSystemProperties;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class HwJobTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final TelephonyManager tm = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
    private final ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);

    @Test
    public void idsFollowTheirPriority() {
        shadowOf(tm).setSubscriberId("460001234567890");
        Settings.System.putString(app.getContentResolver(), Settings.System.ANDROID_ID, "a1b2");
        assertEquals("a1b2", HwJob.getAndroidId(app));
        // BuildEx here is the test stub, whose getUDID returns this static field, so setting it
        // makes the UDID the chosen id.
        BuildEx.udid = "UDID-1";
        try {
            SubModelIDs ids = HwJob.getIds(app);
            assertEquals("UDID-1", ids.deviceId_);
            assertEquals("udid", ids.deviceIdName_);
            assertEquals(9, ids.deviceIdType_);
            assertEquals("460001234567890", ids.imsi_);
        } finally {
            BuildEx.udid = "";
        }

        shadowOf(tm).setDeviceId("864000000000001");
        SubModelIDs ids = HwJob.getIds(app);
        assertEquals("864000000000001", ids.deviceId_);
        assertEquals("imei|meid", ids.deviceIdName_);
        assertEquals(0, ids.deviceIdType_);

        // With neither UDID nor IMEI, the serial is hashed: the expected value is the lower-case
        // hex SHA-256 of "abc".
        shadowOf(tm).setDeviceId(null);
        ShadowBuild.setSerial("abc");
        ids = HwJob.getIds(app);
        assertEquals("ba7816bf8f01cfea414140de5dae2223b00361a396177a9cb410ff61f20015ad", ids.deviceId_);
        assertEquals("serial_hash", ids.deviceIdName_);
        assertEquals(9, ids.deviceIdType_);

        // An empty serial falls through to a random id hashed to 64 lower-case hex digits. The
        // last assertion shows a new one is made on each call.
        ShadowBuild.setSerial("");
        ids = HwJob.getIds(app);
        assertTrue(ids.deviceId_.matches("[0-9a-f]{64}"));
        assertEquals("uuid_hash", ids.deviceIdName_);
        assertNotEquals(ids.deviceId_, HwJob.getIds(app).deviceId_);
    }

    @Test
    public void buildAndRomDetails() {
        ShadowBuild.setModel("NOH-AN00");
        ShadowBuild.setBrand("HUAWEI");
        ShadowBuild.setManufacturer("Huawei");
        ShadowBuild.setProduct("NOH");
        assertEquals(35, HwJob.sdkVersion());
        assertEquals("NOH-AN00", HwJob.model());
        // phoneType_ also gives the model, manufacture upper-cases "Huawei", and firmwareVersion
        // is the trimmed release string.
        assertEquals("NOH-AN00", HwJob.phoneType_());
        assertEquals("NOH", HwJob.product_());
        assertEquals("HUAWEI", HwJob.brand());
        assertEquals("HUAWEI", HwJob.manufacture());
        assertEquals(Build.VERSION.RELEASE.trim(), HwJob.firmwareVersion());

        // These overrides reach readers that go through android.os.SystemProperties, which
        // ShadowSystemProperties serves.
        ShadowSystemProperties.override("ro.build.version.magic", "MagicUI_4.0");
        ShadowSystemProperties.override("ro.build.hw_emui_api_level", "27");
        ShadowSystemProperties.override("ro.build.version.emui", "EmotionUI_10.0");
        ShadowSystemProperties.override("ro.product.CustCVersion", "C00");
        ShadowSystemProperties.override("ro.product.cpu.abi", "arm64-v8a");
        assertEquals("MagicUI_4.0", HwJob.magicui());
        assertEquals(27, HwJob.enuivCode());
        // emuivName keeps what follows the underscore, so "EmotionUI_10.0" gives "10.0"; arm64-v8a
        // counts as 2.
        assertEquals("10.0", HwJob.emuivName());
        assertEquals("C00", HwJob.getCustCVersion());
        assertEquals(2, HwJob.getSysteBit());

        // A non-numeric API level gives 0 and a version with a second underscore gives "".
        // armeabi-v7a gives 1.
        ShadowSystemProperties.override("ro.build.hw_emui_api_level", "x");
        ShadowSystemProperties.override("ro.build.version.emui", "EmotionUI_10.0_1");
        ShadowSystemProperties.override("ro.product.cpu.abi", "armeabi-v7a");
        assertEquals(0, HwJob.enuivCode());
        assertEquals("", HwJob.emuivName());
        assertEquals(1, HwJob.getSysteBit());
    }

    @Test
    public void displaySize() {
        Display display = ((WindowManager) app.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        shadowOf(display).setRealWidth(1080);
        shadowOf(display).setRealHeight(2340);
        shadowOf(display).setDensityDpi(480);
        // Screen and resolution both join the real width and height with an underscore; density
        // gives the dpi as a string.
        assertEquals("1080_2340", HwJob.screen_(app));
        assertEquals("1080_2340", HwJob.resolution_(app));
        assertEquals("480", HwJob.density_(app));
    }

    @Test
    public void network() {
        // With no active network, each reader returns its own empty value: 0, "UNKNOWN", "" and
        // -1.
        shadowOf(cm).setActiveNetworkInfo(null);
        assertEquals(0, HwJob.net(app));
        assertEquals("UNKNOWN", HwJob.getNetworkInfo_V2(app));
        assertEquals("", HwJob.getNetworkInfo(app));
        assertEquals(-1, HwJob.wifiRssi(app));

        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, true));
        assertEquals(1, HwJob.net(app));
        assertEquals("WIFI", HwJob.getNetworkInfo_V2(app));

        // An LTE mobile network gives net 4, and getNetworkInfo_V2 returns its extra info.
        // getNetworkInfo joins subtype name and type name, leaving the trailing field empty.
        NetworkInfo lte = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_LTE, true, true);
        ReflectionHelpers.setField(lte, "mTypeName", "MOBILE");
        ReflectionHelpers.setField(lte, "mSubtypeName", "LTE");
        shadowOf(lte).setExtraInfo("cmnet");
        shadowOf(cm).setActiveNetworkInfo(lte);
        assertEquals(4, HwJob.net(app));
        assertEquals("cmnet", HwJob.getNetworkInfo_V2(app));
        assertEquals("LTE|MOBILE|", HwJob.getNetworkInfo(app));

        ShadowSystemProperties.override("net.dns1", "8.8.8.8");
        ShadowSystemProperties.override("net.dns2", "114.114.114.114");
        ShadowSystemProperties.override("net.dns3", "8.8.8.8");
        ShadowSystemProperties.override("net.dns4", "");
        assertEquals("8.8.8.8;114.114.114.114", HwJob.getDns());
        // When every server is empty or blank, the result is the four-letter string "null", not a
        // null reference.
        ShadowSystemProperties.override("net.dns1", "");
        ShadowSystemProperties.override("net.dns2", " ");
        ShadowSystemProperties.override("net.dns3", "");
        assertEquals("null", HwJob.getDns());
    }

    @Test
    public void simOperator() {
        // Both slots are ready, and subscription 7 in slot 1 is the default data one, so its
        // operator 46011 is returned.
        ShadowSystemProperties.override("gsm.sim.state", "READY,READY");
        ShadowSystemProperties.override("gsm.sim.operator.numeric", "46000,46011");
        SubscriptionManager sm = (SubscriptionManager) app.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE);
        shadowOf(sm).setActiveSubscriptionInfoList(Collections.singletonList(
                SubscriptionInfoBuilder.newBuilder().setId(7).setSimSlotIndex(1).buildSubscriptionInfo()));
        ShadowSubscriptionManager.setDefaultDataSubscriptionId(7);
        assertEquals("46011", HwJob.mccMnc());

        // Without a valid data subscription, the first ready slot wins: slot 0 gives 46000. Once
        // slot 0 is ABSENT, slot 1 gives 46011.
        ShadowSubscriptionManager.setDefaultDataSubscriptionId(SubscriptionManager.INVALID_SUBSCRIPTION_ID);
        assertEquals("46000", HwJob.mccMnc());
        ShadowSystemProperties.override("gsm.sim.state", "ABSENT,READY");
        assertEquals("46011", HwJob.mccMnc());

        // mcc is the first three digits of the SIM operator and mnc is the rest. An operator too
        // short to split, like "31", gives 460 and 01.
        shadowOf(tm).setSimOperator("31026");
        assertEquals("310", HwJob.mcc(app));
        assertEquals("26", HwJob.mnc(app));
        shadowOf(tm).setSimOperator("31");
        assertEquals("460", HwJob.mcc(app));
        assertEquals("01", HwJob.mnc(app));
    }

    @Test
    public void localeAndRegion() {
        // The locale joins language, script and country with underscores, leaving out the script
        // when there is none.
        Locale.setDefault(Locale.forLanguageTag("zh-Hans-CN"));
        assertEquals("zh_Hans_CN", HwJob.local());
        Locale.setDefault(Locale.US);
        assertEquals("en_US", HwJob.local());

        // The region property is upper-cased. When it is empty, the last part of ro.product.locale
        // is used, so "en-gb" gives GB and "zh-Hans-CN" gives CN.
        ShadowSystemProperties.override("ro.product.locale.region", "gb");
        assertEquals("GB", HwJob.accountZone_());
        ShadowSystemProperties.override("ro.product.locale.region", "");
        ShadowSystemProperties.override("ro.product.locale", "en-gb");
        assertEquals("GB", HwJob.accountZone_());
        ShadowSystemProperties.override("ro.product.locale", "zh-Hans-CN");
        assertEquals("CN", HwJob.accountZone_());
    }

    @Test
    public void deviceState() {
        // gsmSupport_ is 1 when all three packages carry FLAG_SYSTEM. Reinstalling gms without the
        // flag replaces it and gives 0.
        install("com.google.android.gsf.login", ApplicationInfo.FLAG_SYSTEM);
        install("com.google.android.gsf", ApplicationInfo.FLAG_SYSTEM);
        install("com.google.android.gms", ApplicationInfo.FLAG_SYSTEM);
        assertEquals(1, HwJob.gsmSupport_(app));
        install("com.google.android.gms", 0);
        assertEquals(0, HwJob.gsmSupport_(app));

        assertEquals(0, HwJob.isSubUser_());
        // Android gives each user a range of 100000 uids, so 1010123 belongs to user 10 and counts
        // as a sub-user; the default uid is user 0.
        ShadowProcess.setUid(10 * 100000 + 10123);
        assertEquals(1, HwJob.isSubUser_());
    }

    /**
     * Sets the name on both the PackageInfo and its ApplicationInfo. A second call with the same
     * name replaces the first entry.
     */
    private void install(String name, int flags) {
        PackageInfo info = new PackageInfo();
        info.packageName = name;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = name;
        info.applicationInfo.flags = flags;
        shadowOf(app.getPackageManager()).installPackage(info);
    }
}
