package com.synotra.zucizaoju;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The host's part of a start, as the system does it: the launcher intent from the manifest starts its activity,
 * each activity that the app then starts is started in turn, and the main looper runs in between.
 */
public final class AppHost {

    private AppHost() {
    }

    /** Starts the launcher activity and follows the activities it starts while the looper runs for the given time. */
    public static Activity launch(long runMillis) {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return follow(start(launcher), runMillis);
    }

    /** An explicit intent for one of the app's activities. */
    public static Intent intent(Class<? extends Activity> type) {
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }

    /** How many of the list's rows are of the type (a result list mixes rows with its header and footer). */
    public static int count(List<?> rows, Class<?> type) {
        int n = 0;
        for (Object row : rows) {
            if (type.isInstance(row)) {
                n++;
            }
        }
        return n;
    }

    /** Starts the activity that the intent names, as the system would. */
    public static Activity start(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Lets the main looper run, starting each activity that the shown one starts; returns the one shown last. */
    public static Activity follow(Activity shown, long runMillis) {
        long step = 100;
        for (long t = 0; t <= runMillis; t += step) {
            ShadowLooper.idleMainLooper(step, TimeUnit.MILLISECONDS);
            pause();
            Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next == null) {
                next = Shadows.shadowOf(shown).getNextStartedActivity();
            }
            if (next != null && next.getComponent() != null) {
                shown = start(next);
            }
        }
        return shown;
    }

    /** Lets the main looper run until the condition holds, giving worker threads real time (at most 10 s). */
    public static void waitFor(java.util.function.BooleanSupplier condition) {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            pause();
        }
        ShadowLooper.idleMainLooper();
    }

    private static void pause() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Clicks the shown view that has the text, or its nearest clickable parent; false when none shows it. */
    public static boolean clickText(View root, String text) {
        View view = find(root, text);
        while (view != null && !view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        if (view == null) {
            return false;
        }
        view.performClick();
        ShadowLooper.idleMainLooper();
        return true;
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The texts of the views that are shown. */
    public static List<String> visibleTexts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                texts.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
