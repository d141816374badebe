package com.zendaro.android;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.TextView;

import java.util.function.BooleanSupplier;

import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/**
 * What the screen tests share: the stub server, waiting for background work, and opening the
 * screen that the last one started.
 */
public abstract class AppTestSupport {

    @BeforeClass
    public static void startStubServer() throws Exception {
        StubServer.ensureStarted();
    }

    /** Runs the UI thread's queue until the condition holds, as background work completes. */
    public static void waitFor(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        fail("timed out waiting");
    }

    /** The next screen that the app started, created and shown as Android would. */
    public static <T extends Activity> T openStarted(Class<T> type) {
        Intent intent = startedIntent();
        if (!type.getName().equals(intent.getComponent().getClassName())) {
            fail("started " + intent.getComponent().getClassName());
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    public static Intent startedIntent() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no screen was started", intent);
        return intent;
    }

    /** The text of view viewId in the adapter's row at position. */
    public static String rowText(AdapterView<?> list, int position, int viewId) {
        Adapter adapter = list.getAdapter();
        View row = adapter.getView(position, null, list);
        return ((TextView) (viewId == 0 ? row : row.findViewById(viewId))).getText().toString();
    }
}
