/*
 * Stand-in under the app's shrunk name for the multidex installer: it hands on to the real
 * androidx.multidex package.
 */
package c.l;

import android.content.Context;

import androidx.multidex.MultiDex;

public class a_2 {
    public static void d(Context context) {
        MultiDex.install(context);
    }
}
