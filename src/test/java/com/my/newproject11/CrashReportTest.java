/*
 * Tests the crash path on Robolectric. It takes the default handler installed by SketchApplication
 * and feeds it an exception under a SecurityManager that records and blocks System.exit. It then
 * checks the process kill, the DebugActivity intent and its single trace extra. Last, it checks
 * what DebugActivity shows with and without a ConfigMap message.
 */
package com.my.newproject11;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Process;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.TextView;

import java.security.Permission;

import modder.hub.ConfigMap;
import modder.hub.CrashReporter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class CrashReportTest {

    @After
    public void resetHandler() {
        // Clears the process-wide handler so that one test's CrashReporter does not outlive that
        // test.
        Thread.setDefaultUncaughtExceptionHandler(null);
    }

    private static String shownText(Intent intent) {
        DebugActivity activity = Robolectric.buildActivity(DebugActivity.class, intent).setup().get();
        // The content frame's first child is the ScrollView that DebugActivity sets, and that
        // ScrollView's only child is the TextView.
        ViewGroup scroll = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        return ((TextView) scroll.getChildAt(0)).getText().toString();
    }

    @Test
    public void crashOpensDebugActivityWithTheTraceAndEndsTheProcess() throws Throwable {
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        assertTrue(handler instanceof CrashReporter);
        Throwable crash = new ArithmeticException("divide by zero");
        // A one-element array lets the anonymous SecurityManager store the exit code. The value -1
        // stays only if exit is never attempted.
        int[] status = {-1};
        SecurityManager previous = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int code) {
                status[0] = code;
                // Throwing is what stops exit from ending the test JVM. fail() is reached only if
                // the handler returns without attempting to exit.
                throw new SecurityException();
            }
        });
        try {
            handler.uncaughtException(Thread.currentThread(), crash);
            fail();
        } catch (SecurityException expected) {
            // System.exit's own exception came through the dispatcher as itself.
        } finally {
            // The previous manager is restored in finally, so a failing assertion cannot leave the
            // blocking manager installed.
            System.setSecurityManager(previous);
        }
        assertEquals(1, status[0]);
        // ShadowProcess only records the kill, so the test process keeps running.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));

        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DebugActivity.class.getName(), intent.getComponent().getClassName());
        // The flags must be exactly NEW_TASK combined with CLEAR_TASK, nothing more.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, intent.getFlags());
        Bundle extras = intent.getExtras();
        assertEquals(1, extras.size());
        String key = extras.keySet().iterator().next();
        String trace = Log.getStackTraceString(crash);
        // The test does not fix the extra's key, only its value, which must be
        // Log.getStackTraceString of the crash.
        assertEquals(trace, extras.getString(key));

        ConfigMap messages = new ConfigMap();
        // The message and the trace are joined with no separator, matching DebugActivity.
        assertEquals(messages.get(ArithmeticException.class.getSimpleName()) + trace, shownText(intent));

        // An exception ConfigMap has no message for shows the trace alone.
        assertFalse(messages.containsKey(IllegalMonitorStateException.class.getSimpleName()));
        String otherTrace = Log.getStackTraceString(new IllegalMonitorStateException("not owner"));
        // putExtra replaces the value under the same key, so the intent still has the single extra
        // that DebugActivity reads.
        assertEquals(otherTrace, shownText(intent.putExtra(key, otherTrace)));
    }
}
