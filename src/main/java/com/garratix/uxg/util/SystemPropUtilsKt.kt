@file:JvmName("SystemPropUtilsKt")

package com.garratix.uxg.util

/**
 * 是否是miui或hyperOS
 */
val isMiui = SystemPropUtils.getString("ro.miui.ui.version.name").isNotEmpty()


/**
 * 获取系统SDK版本号
 */
val sdkInt = SystemPropUtils.getInt("ro.build.version.sdk", 0)

/**
 * 获取系统是否启动完成
 */
val isBootCompleted = SystemPropUtils.getBoolean("sys.boot.completed", false)
