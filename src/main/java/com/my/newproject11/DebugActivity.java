/*
 * Shows a crash report. It reads the single stack-trace string from the launching intent and takes
 * the exception's simple name from the trace's first line. It looks that name up in ConfigMap and
 * shows any message found, followed by the trace, in a scrolling TextView. Any failure while
 * building the screen is rethrown unchanged.
 */
package com.my.newproject11;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;

import modder.hub.ConfigMap;

/** The crash screen: ConfigMap's message for the crash's exception, if it has one, then the trace. */
public class DebugActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // CrashReporter puts exactly one string extra, the stack trace.
            Bundle extras = getIntent().getExtras();
            // The first key is taken whatever it is. With no extras, getExtras returns null and
            // this line throws.
            String trace = extras.getString(extras.keySet().iterator().next());
            // The trace's first line is "package.Outer$ExceptionName: detail"; ConfigMap is keyed by
            // the simple name.
            String message = new ConfigMap().get(trace.split("[:\n]", 2)[0].trim().replaceAll(".*[.$]", ""));
            TextView text = new TextView(this);
            // The message is joined to the trace with no separator, which CrashReportTest expects.
            text.setText(message == null ? trace : message + trace);
            ScrollView scroll = new ScrollView(this);
            scroll.addView(text);
            setContentView(scroll);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T erases to Throwable, so checked exceptions pass through without a throws
        // clause. The RuntimeException return type only lets callers write "throw rethrow(...)".
        throw (T) thrown;
    }
}
