/*
 * Builds a readable name and version for the vendor system running on the device.
 * getCustomRomVersion picks one vendor helper from Build.MANUFACTURER. Each helper reads one or
 * two system properties through getSystemProperty, using names from ROM_PROPERTY_MAP or a literal
 * key, and formats them. When nothing is found, the helper returns the vendor name with "(X)". Any
 * exception on that path is caught at the top and becomes a fallback label carrying
 * Build.VERSION.RELEASE.
 */
package com.garratix.uxg.util

import android.annotation.SuppressLint
import android.os.Build
import kotlin.text.Regex

object CustomRomVersionUtils {
    /**
     * Maps a vendor key to property names. Helpers read them by index, so a name's position
     * decides whether it is first choice or fallback; for example, oppo tries [0] before [1],
     * while vivo prefers [1].
     */
    private val ROM_PROPERTY_MAP = mapOf(
        "miui" to arrayOf("ro.miui.ui.version.name", "ro.miui.version.code_time"),
        "huawei" to arrayOf("ro.build.version.emui", "ro.system.build.version.emui"),
        "oppo" to arrayOf("ro.build.version.opporom", "ro.coloros.version"),
        "vivo" to arrayOf("ro.vivo.os.version", "ro.originos.version"),
        "oneplus" to arrayOf("ro.oxygen.version", "ro.h2os.version"),
        "realme" to arrayOf("ro.realme.ui.version"),
        "samsung" to arrayOf("ro.oneui.version"),
        "meizu" to arrayOf("ro.build.display.id"),
        "honor" to arrayOf("ro.build.version.magic"),
        "zte" to arrayOf("ro.myos.version")
    )

    fun getCustomRomVersion(): String {
        return try {
            // Lowercased so the contains checks below ignore case; a null manufacturer becomes
            // empty and falls to the else branch.
            val manufacturer = Build.MANUFACTURER?.lowercase() ?: ""
            // Substrings are tested top to bottom and the first hit wins, e.g. "HUAWEI" → "huawei"
            // → getEmuiVersion. Unmatched vendors get the stock Android label with the release
            // number.
            when {
                manufacturer.contains("xiaomi") -> getMiuiVersion()
                manufacturer.contains("huawei") -> getEmuiVersion()
                manufacturer.contains("honor") -> getMagicUiVersion()
                manufacturer.contains("oppo") -> getColorOsVersion()
                manufacturer.contains("vivo") -> getVivoOsVersion()
                manufacturer.contains("oneplus") -> getOnePlusVersion()
                manufacturer.contains("realme") -> getRealmeUiVersion()
                manufacturer.contains("samsung") -> getOneUiVersion()
                manufacturer.contains("meizu") -> getFlymeVersion()
                manufacturer.contains("zte") -> getMyOsVersion()
                else -> "原生Android (Android ${Build.VERSION.RELEASE})"
            }
        } catch (_: Exception) {
            "未知定制系统 (Android ${Build.VERSION.RELEASE})"
        }
    }

    /**
     * Reads through SystemPropUtils.getString, giving defaultValue when the property is unset.
     * Only a SecurityException from that call triggers the second reflective lookup here, and any
     * failure there also yields defaultValue.
     */
    @SuppressLint("PrivateApi")
    private fun getSystemProperty(key: String, defaultValue: String = ""): String {
        return try {
            SystemPropUtils.getString(key, defaultValue)
        } catch (_: SecurityException) {
            try {
                val clazz = Class.forName("android.os.SystemProperties")
                val method = clazz.getMethod("get", String::class.java, String::class.java)
                method.invoke(null, key, defaultValue) as String
            } catch (_: Exception) {
                defaultValue
            }
        }
    }

    /**
     * 1. 小米 / 红米 MIUI / HyperOS
     */
    private fun getMiuiVersion(): String {
        // Every key used with !! in these helpers is present in ROM_PROPERTY_MAP, so the lookup is
        // non-null. An empty property selects the "(X)" label.
        val version = getSystemProperty(ROM_PROPERTY_MAP["miui"]!![0])
        return if (version.isNotEmpty()) "MIUI $version" else "MIUI (X)"
    }

    /**
     * 2. 华为 EMUI / HarmonyOS
     */
    private fun getEmuiVersion(): String {
        val emuiVersion = getSystemProperty(ROM_PROPERTY_MAP["huawei"]!![0])
        return when {
            // Strips the prefix and turns underscores into dots, e.g. "EmotionUI_9_1" → "9_1" →
            // "EMUI 9.1".
            emuiVersion.isNotEmpty() -> "EMUI ${emuiVersion.replace("EmotionUI_", "").replace("_", ".")}"
            // Reached only when the EMUI property is empty; the Harmony version defaults to "X",
            // giving "HarmonyOS X".
            getSystemProperty("ro.build.os.fullname").contains("HarmonyOS") ->
                "HarmonyOS ${getSystemProperty("ro.build.version.harmony", "X")}"
            else -> "EMUI (X)"
        }
    }

    /**
     * 3. 荣耀 MagicUI / MagicOS
     */
    private fun getMagicUiVersion(): String {
        val version = getSystemProperty(ROM_PROPERTY_MAP["honor"]!![0])
        return if (version.isNotEmpty()) "MagicUI $version" else "MagicUI (X)"
    }

    /**
     * 4. OPPO ColorOS
     */
    private fun getColorOsVersion(): String {
        val version = getSystemProperty(ROM_PROPERTY_MAP["oppo"]!![0])
        val backupVersion = getSystemProperty(ROM_PROPERTY_MAP["oppo"]!![1])
        // The second property is used only when the first is empty.
        val finalVersion = version.ifEmpty { backupVersion }
        return if (finalVersion.isNotEmpty()) "ColorOS $finalVersion" else "ColorOS (X)"
    }

    /**
     * 5. VIVO OriginOS / FuntouchOS
     */
    private fun getVivoOsVersion(): String {
        val vivoVersion = getSystemProperty(ROM_PROPERTY_MAP["vivo"]!![0])
        val originOsVersion = getSystemProperty(ROM_PROPERTY_MAP["vivo"]!![1])
        // The OriginOS property wins over the FuntouchOS one when both are set.
        return when {
            originOsVersion.isNotEmpty() -> "OriginOS $originOsVersion"
            vivoVersion.isNotEmpty() -> "FuntouchOS $vivoVersion"
            else -> "vivo OS (X)"
        }
    }

    /**
     * 6. 一加 OxygenOS / HydrogenOS
     */
    private fun getOnePlusVersion(): String {
        val oxygenVersion = getSystemProperty(ROM_PROPERTY_MAP["oneplus"]!![0])
        val hydrogenVersion = getSystemProperty(ROM_PROPERTY_MAP["oneplus"]!![1])
        return when {
            oxygenVersion.isNotEmpty() -> "OxygenOS $oxygenVersion"
            hydrogenVersion.isNotEmpty() -> "HydrogenOS $hydrogenVersion"
            else -> "OnePlus OS (X)"
        }
    }

    /**
     * 7. realme UI
     */
    private fun getRealmeUiVersion(): String {
        val version = getSystemProperty(ROM_PROPERTY_MAP["realme"]!![0])
        return if (version.isNotEmpty()) "realme UI $version" else "realme UI (X)"
    }

    /**
     * 8. 三星 One UI
     */
    private fun getOneUiVersion(): String {
        val version = getSystemProperty(ROM_PROPERTY_MAP["samsung"]!![0])
        return if (version.isNotEmpty()) "OneUI $version" else "OneUI (X)"
    }

    /**
     * 9. 魅族 Flyme
     */
    private fun getFlymeVersion(): String {
        val version = getSystemProperty(ROM_PROPERTY_MAP["meizu"]!![0])
        // The display id counts only if it contains "Flyme"; otherwise the "(X)" label is
        // returned.
        return if (version.contains("Flyme")) {
            val num = Regex("""Flyme\s+OS?\s+([0-9.]+)""").find(version)?.groupValues?.get(1) ?: version
            "Flyme $num"
        } else "Flyme (X)"
    }

    /**
     * 10. 中兴 MyOS
     */
    private fun getMyOsVersion(): String {
        val version = getSystemProperty(ROM_PROPERTY_MAP["zte"]!![0])
        return if (version.isNotEmpty()) "MyOS $version" else "MyOS (X)"
    }
}
