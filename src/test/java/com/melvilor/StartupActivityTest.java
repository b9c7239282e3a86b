/*
 * Robolectric tests that launch StartupActivity through the package's launch intent and count its
 * toasts, call its static DoSmth with a null context, and capture System.err around a call to its
 * static ll. The third test drives the main looper by hand, so output printed during the call can
 * be told apart from output of work posted to the looper.
 */
package com.melvilor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.Toast;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartupActivityTest {

    @Test
    public void launchShowsFiveLongCreditToasts() {
        Application app = RuntimeEnvironment.getApplication();
        // Resolving the launch intent and checking its component confirms StartupActivity is the
        // package's launcher entry, not just a class that can be built.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(StartupActivity.class.getName(), launch.getComponent().getClassName());

        // setup() runs the lifecycle through create, start and resume, so toasts shown in any of
        // those steps are recorded.
        Robolectric.buildActivity(StartupActivity.class, launch).setup();

        // The application shadow records every toast shown, in order, so five separate show calls
        // are each counted, not only the latest.
        List<Toast> toasts = shadowOf(app).getShownToasts();
        assertEquals(5, toasts.size());
        for (Toast toast : toasts) {
            assertEquals(Toast.LENGTH_LONG, toast.getDuration());
        }
        assertEquals(34, ShadowToast.getTextOfLatestToast().length());
    }

    @Test
    public void doSmthSwallowsFailureOfNullContext() {
        StartupActivity.DoSmth(null);

        // Reaching this line means the call returned without throwing, and the count proves it
        // showed no toast.
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void llLoadsLibraryOnlyWhenLooperRunsAndPrintsItsFailure() {
        PrintStream err = System.err;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Autoflush sends printed output into the buffer right away, so the checks see it without
        // an explicit flush.
        System.setErr(new PrintStream(printed, true));
        try {
            StartupActivity.ll();
            // Empty output here shows nothing was printed during the call itself, before the
            // looper ran anything.
            assertEquals("", printed.toString());

            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            // Restoring in finally keeps System.err intact for later tests even when an assertion
            // above fails.
            System.setErr(err);
        }
        assertTrue(printed.toString().contains("UnsatisfiedLinkError"));
    }
}
