/*
 * Robolectric check that PushService is declared in the app's manifest and gets through a create,
 * start and destroy cycle without throwing.
 */
package com.garratix.uxg.jpush;

import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.ComponentName;
import android.content.pm.PackageManager;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Issue 8: the push service is declared and starts.
 */
@RunWith(RobolectricTestRunner.class)
public class PushServiceTest {

    @Test
    public void pushServiceStarts() throws PackageManager.NameNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        // getServiceInfo throws NameNotFoundException for an undeclared service, which fails the
        // test before the assert is reached.
        assertNotNull(app.getPackageManager().getServiceInfo(new ComponentName(app, PushService.class), 0));

        // startCommand(0, 1) passes flags 0 and start id 1. Any exception in the lifecycle fails
        // the test.
        Robolectric.buildService(PushService.class).create().startCommand(0, 1).destroy();
    }
}
