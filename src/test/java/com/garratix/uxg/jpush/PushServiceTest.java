package com.garratix.uxg.jpush;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

/**
 * Issue 8: the push service is declared and starts.
 */
@RunWith(RobolectricTestRunner.class)
public class PushServiceTest {

    @Test
    public void pushServiceStarts() throws PackageManager.NameNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        assertNotNull(app.getPackageManager().getServiceInfo(new ComponentName(app, PushService.class), 0));

        ServiceController<PushService> service = Robolectric.buildService(PushService.class).create().startCommand(0, 1);
        assertNull(service.get().onBind(new Intent(app, PushService.class)));
        service.destroy();
    }
}
