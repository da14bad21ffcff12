// Stand-in for cn.jpush.android.service.JCommonService (the JPush SDK is not served; push is a service not
// rebuilt here).
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The service the push SDK binds to. The stand-in offers no binding.
 */
public class JCommonService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
