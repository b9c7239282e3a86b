/*
 * When the activity is created, it builds a short credit text from one-character helper methods
 * and shows it as a run of long toasts. Each helper returns one fixed character and adds one to
 * the shared static callCount, except charUpperM, which adds to charCount instead. DoSmth wraps
 * the toast step so that a failure prints a stack trace instead of escaping onCreate. ll
 * separately posts a native library load to the calling thread's Handler.
 */
package com.melvilor;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Toast;

public final class StartupActivity extends Activity {

    /**
     * Static and never reset, so it keeps growing: each showMessages call adds 34, one per
     * character, making 68 after two calls.
     */
    private static int callCount = 0;
    /**
     * Starts at 180 and is raised only by charUpperM, apart from callCount.
     */
    private static int charCount = 180;

    private static String letterO() { callCount++; return "o"; }
    private static String letterL() { callCount++; return "l"; }
    private static String letterP() { callCount++; return "p"; }
    private static String letterE() { callCount++; return "e"; }
    private static String letterI() { callCount++; return "i"; }
    private static String letterY() { callCount++; return "y"; }
    private static String space() { callCount++; return " "; }
    private static String period() { callCount++; return "."; }
    private static String letterUpperB() { callCount++; return "B"; }
    private static String letterN() { callCount++; return "n"; }
    private static String letterD() { callCount++; return "d"; }
    private static String letterA() { callCount++; return "a"; }
    private static String letterB() { callCount++; return "b"; }
    private static String pipe() { callCount++; return "|"; }
    private static String letterUpperM() { callCount++; return "M"; }
    private static String letterC() { callCount++; return "c"; }
    private static String letterT() { callCount++; return "t"; }
    private static String letterM() { callCount++; return "m"; }
    /**
     * Unlike the other helpers, this one counts into charCount rather than callCount.
     */
    private static String charUpperM() { charCount++; return Character.toString('M'); }
    private static String letterS() { callCount++; return "s"; }
    private static String letterF() { callCount++; return "f"; }
    private static String letterX() { callCount++; return "x"; }

    /**
     * Java evaluates the concatenation left to right, so the helpers run in the order written.
     * Toast.makeText needs a Looper on the calling thread.
     */
    private static void showMessages(final Context ctx, int count) {
        // The credit text is assembled one character at a time
        final String msg = letterUpperM() + letterO() + letterD() + letterI() + letterF()
                + letterI() + letterE() + letterD() + space()
                + letterB() + letterY() + space()
                + letterUpperB() + letterO() + letterB()
                + space() + pipe() + pipe() + space()
                + letterC() + letterO() + letterN() + letterT() + letterE() + letterS() + letterT()
                + period()
                + letterE() + letterX() + letterA() + letterM() + letterP() + letterL() + letterE();
        // The five identical long toasts queue, so the text stays
        // up for five long durations in a row.
        Toast.makeText(ctx, msg, Toast.LENGTH_LONG).show();
        Toast.makeText(ctx, msg, Toast.LENGTH_LONG).show();
        Toast.makeText(ctx, msg, Toast.LENGTH_LONG).show();
        Toast.makeText(ctx, msg, Toast.LENGTH_LONG).show();
        Toast.makeText(ctx, msg, Toast.LENGTH_LONG).show();
    }

    /**
     * Its only effect is raising charCount by one, because the returned string is discarded.
     */
    private static void logCharUpperM(final Context ctx) {
        charUpperM();
    }

    /**
     * Any Exception from showMessages, such as Toast failing on a thread without a Looper, is
     * printed here rather than thrown to the caller.
     */
    public static void DoSmth(final Context ctx) {
        try {
            showMessages(ctx, 3);
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity sets no content view, so the toasts are all it shows.
        DoSmth(this);
    }

    public static void ll() {
        // Handler() binds to the calling thread's Looper, so that thread must have one. The zero
        // delay still defers the call until the current message finishes. A failed load is printed,
        // so it doesn't crash that thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    // UnsatisfiedLinkError is an Error, not an Exception, so it needs its own
                    // catch below.
                    System.loadLibrary("");
                } catch (final UnsatisfiedLinkError e) {
                    e.printStackTrace();
                }
            }
        }, 0L);
    }
}
