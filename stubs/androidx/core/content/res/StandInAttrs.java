// Stand-in helper (not an androidx class): reads the app-namespace ("app:") attributes of the androidx/material stand-in views.
package androidx.core.content.res;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * Looks up app attributes by name (they are declared in res/values/widgets.xml) and reads them from an
 * AttributeSet with the theme applied. Names whose attribute is not declared read as absent.
 */
public final class StandInAttrs {
    private final TypedArray array;
    private final Map<String, Integer> index = new HashMap<>();

    private StandInAttrs(Context context, AttributeSet set, String... names) {
        int n = names.length;
        long[] pairs = new long[n];
        int count = 0;
        for (int i = 0; i < n; i++) {
            int id = attrId(context, names[i]);
            if (id != 0) {
                pairs[count++] = ((long) id << 16) | i;
            }
        }
        pairs = Arrays.copyOf(pairs, count);
        Arrays.sort(pairs);
        int[] ids = new int[count];
        for (int k = 0; k < count; k++) {
            ids[k] = (int) (pairs[k] >>> 16);
            index.put(names[(int) (pairs[k] & 0xFFFF)], k);
        }
        array = context.obtainStyledAttributes(set, ids);
    }

    public static StandInAttrs read(Context context, AttributeSet set, String... names) {
        return new StandInAttrs(context, set, names);
    }

    /** Resource id of the app attribute with this name, or 0 when it is not declared. */
    public static int attrId(Context context, String name) {
        if (name.startsWith("android:")) {
            return context.getResources().getIdentifier(name.substring(8), "attr", "android");
        }
        return context.getResources().getIdentifier(name, "attr", context.getPackageName());
    }

    private int at(String name) {
        Integer i = index.get(name);
        return i == null ? -1 : i;
    }

    public boolean has(String name) {
        int i = at(name);
        return i >= 0 && array.hasValue(i);
    }

    public int getInt(String name, int def) {
        int i = at(name);
        return i >= 0 ? array.getInt(i, def) : def;
    }

    public float getFloat(String name, float def) {
        int i = at(name);
        return i >= 0 ? array.getFloat(i, def) : def;
    }

    public boolean getBoolean(String name, boolean def) {
        int i = at(name);
        return i >= 0 ? array.getBoolean(i, def) : def;
    }

    public int getDimensionPixelSize(String name, int def) {
        int i = at(name);
        return i >= 0 ? array.getDimensionPixelSize(i, def) : def;
    }

    public float getDimension(String name, float def) {
        int i = at(name);
        return i >= 0 ? array.getDimension(i, def) : def;
    }

    public int getResourceId(String name, int def) {
        int i = at(name);
        return i >= 0 ? array.getResourceId(i, def) : def;
    }

    public String getString(String name) {
        int i = at(name);
        return i >= 0 ? array.getString(i) : null;
    }

    public CharSequence getText(String name) {
        int i = at(name);
        return i >= 0 ? array.getText(i) : null;
    }

    public Drawable getDrawable(String name) {
        int i = at(name);
        return i >= 0 && array.hasValue(i) ? array.getDrawable(i) : null;
    }

    public ColorStateList getColorStateList(String name) {
        int i = at(name);
        return i >= 0 && array.hasValue(i) ? array.getColorStateList(i) : null;
    }

    /** The raw value, for attributes that take either a reference or an enum (e.g. "parent"). */
    public TypedValue peekValue(String name) {
        int i = at(name);
        return i >= 0 ? array.peekValue(i) : null;
    }

    public void recycle() {
        array.recycle();
    }
}
