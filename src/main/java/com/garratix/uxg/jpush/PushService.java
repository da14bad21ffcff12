/*
 * Subclasses the JPush JCommonService without adding or overriding anything, so all of its
 * behaviour is inherited.
 */
package com.garratix.uxg.jpush;

import cn.jpush.android.service.JCommonService;

public class PushService extends JCommonService {
}
