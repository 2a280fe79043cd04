/*
 * Produces one device UUID per install, stores it in shared preferences and caches it in a static
 * field for the process. On first use the constructor fills the cache. It prefers a UUID derived
 * from ANDROID_ID, then one from the telephony device id, and otherwise a random one.
 * getDeviceUuid only reads the cache, so a DevicesUtil must be constructed first.
 */
package com.lorlaza.footballmatch.utils;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.telephony.TelephonyManager;

import java.io.UnsupportedEncodingException;
import java.util.UUID;

public class DevicesUtil {

    protected static UUID deviceUuid;
    /**
     * Source digit written over the first UUID character: 1 for ANDROID_ID, 2 for the telephony
     * device id, 3 for random.
     */
    private static String idSource = "0";

    public DevicesUtil(Context context) {
        if (deviceUuid == null) {

            synchronized (DevicesUtil.class) {
                if (deviceUuid == null) {
                    final SharedPreferences prefs = context.getSharedPreferences("device_id", Context.MODE_PRIVATE);
                    final String id = prefs.getString("device_id", null);
                    if (id != null) {
                        deviceUuid = UUID.fromString(id);
                    } else {
                        final String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);//获取SSAID
                        try {
                            // A null ANDROID_ID and the one specific value listed here are both
                            // treated as unusable.
                            if (androidId != null && !"9774d56d682e549c".equals(androidId)) {
                                idSource = "1";
                                deviceUuid = UUID.nameUUIDFromBytes(androidId.getBytes("utf8"));//使用SSAID生成UUID
                            } else {
                                try {
                                    // Without READ_PHONE_STATE the device id cannot be read, so a
                                    // random UUID is used.
                                    if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                                        idSource = "3";
                                        deviceUuid = UUID.randomUUID();
                                    } else {
                                        // A null device id and the two fixed placeholder values
                                        // count as invalid and fall back to a random UUID.
                                        final String deviceId = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
                                        //如果deviceId无效 使用随机生成UUID
                                        if (deviceId != null && !"0123456789abcdef".equals(deviceId.toLowerCase()) && !"000000000000000".equals(deviceId.toLowerCase())) {

                                            idSource = "2";
                                            deviceUuid = UUID.nameUUIDFromBytes(deviceId.getBytes("utf8"));//使用IMEI生成UUID
                                        } else {
                                            idSource = "3";
                                            deviceUuid = UUID.randomUUID();
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    idSource = "3";
                                    deviceUuid = UUID.randomUUID();
                                }

                            }
                        } catch (UnsupportedEncodingException e) {
                            idSource = "3";
                            deviceUuid = UUID.randomUUID();
                        } finally {
                            // 以ID来源标记替换UUID的首位
                            deviceUuid = UUID.fromString(idSource + deviceUuid.toString().substring(1));
                        }

                        // The saved string already carries the source digit; for example, a UUID
                        // starting with a9f0 derived from the device id is stored starting with
                        // 29f0. Later runs load it unchanged.
                        prefs.edit().putString("device_id", deviceUuid.toString()).commit();
                    }

                }
            }
        }

    }

    public UUID getDeviceUuid() {
        DebugLog.log("DeviceUuidFactory", "------>获取的设备ID号为：" + deviceUuid.toString());
        return deviceUuid;
    }

}
