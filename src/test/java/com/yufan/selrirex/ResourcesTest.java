/*
 * Inflates every layout in R.layout under Robolectric, skipping those that name a dotted view
 * class missing from the class path, and gathers each failure in one list so a run reports all
 * broken layouts at once. Layouts listed in layout_casts.txt get extra checks for each listed
 * view: it must be found, be of the listed type and sit in a parent of the listed type. The final
 * assertion keeps a run that skipped every layout from passing.
 */
package com.yufan.selrirex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.xmlpull.v1.XmlPullParser;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ResourcesTest {

    /** Each line of layout_casts.txt: layout, then id[=Type][^ParentType] for each view the code looks up ("." is the root). */
    @Test
    public void everyLayoutInflatesWithTheViewsTheCodeCasts() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Map<String, String[]> casts = new HashMap<>();
        // A missing layout_casts.txt gives a null stream, and the reader's constructor then
        // throws, failing the test before any layout is checked.
        BufferedReader in = new BufferedReader(new InputStreamReader(
                getClass().getClassLoader().getResourceAsStream("layout_casts.txt"), "UTF-8"));
        for (String line; (line = in.readLine()) != null; ) {
            // Tokens are split on single spaces; the first names the layout, and a later line for
            // the same layout replaces an earlier one.
            String[] t = line.trim().split(" ");
            casts.put(t[0], t);
        }
        List<String> failures = new ArrayList<>();
        int inflated = 0;
        for (Field f : R.layout.class.getFields()) {
            int layout = f.getInt(null);
            if (namesMissingClass(context, layout)) {
                continue;
            }
            View root;
            try {
                // Passing a FrameLayout parent with attachToRoot false builds the root's layout
                // params without attaching it, so the root has no parent and "." can't carry a
                // ^ParentType.
                root = LayoutInflater.from(context).inflate(layout, new FrameLayout(context), false);
            } catch (RuntimeException e) {
                failures.add(f.getName() + ": " + e);
                continue;
            }
            inflated++;
            String[] expected = casts.get(f.getName());
            for (int i = 1; expected != null && i < expected.length; i++) {
                // For "title_tv=TextView^LinearLayout", idType is [title_tv, TextView] and parent
                // is LinearLayout; a bare "title_tv" only checks that the view exists.
                String[] idType = expected[i].split("\\^")[0].split("=");
                String parent = expected[i].contains("^") ? expected[i].split("\\^")[1] : null;
                View v = idType[0].equals(".") ? root
                        : root.findViewById(R.id.class.getField(idType[0]).getInt(null));
                if (v == null) {
                    failures.add(f.getName() + ": no " + idType[0]);
                } else if (idType.length > 1 && !viewClass(idType[1]).isInstance(v)) {
                    failures.add(f.getName() + ": " + idType[0] + " is " + v.getClass().getName());
                } else if (parent != null && !viewClass(parent).isInstance(v.getParent())) {
                    failures.add(f.getName() + ": parent of " + idType[0] + " is not " + parent);
                }
            }
        }
        assertTrue(failures.toString(), failures.isEmpty());
        assertTrue(inflated > 0);
    }

    /** AddPicAdapter and MessageNotificationAdapter load these by number through "drawable://". */
    @Test
    public void pinnedDrawablesDecodeByTheirNumbers() {
        Context context = RuntimeEnvironment.getApplication();
        // getResourceTypeName throws if a number no longer names any resource, and decodeStream
        // gives null if the resource is not a bitmap.
        for (int id : new int[] {2130837733, 2130837808}) {
            assertEquals("drawable", context.getResources().getResourceTypeName(id));
            assertNotNull(BitmapFactory.decodeStream(context.getResources().openRawResource(id)));
        }
    }

    /**
     * Dotted names load as given. A simple name is tried in android.widget, android.view and
     * android.webkit, then in android.support.v4.view, whose ClassNotFoundException fails the
     * test; "ViewPager", for example, is only found in that last package.
     */
    private static Class<?> viewClass(String name) throws ClassNotFoundException {
        if (name.contains(".")) {
            return Class.forName(name);
        }
        for (String pkg : new String[] {"android.widget.", "android.view.", "android.webkit."}) {
            try {
                return Class.forName(pkg + name);
            } catch (ClassNotFoundException e) {
                // try the next framework package
            }
        }
        return Class.forName("android.support.v4.view." + name);
    }

    /** True when the layout names a view class that is not on the class path yet. */
    private static boolean namesMissingClass(Context context, int layout) throws Exception {
        // Walks the layout's XML events and tries only start tags with a dot in the name, which
        // are class names, so framework tags and include or merge never cause a skip.
        XmlResourceParser p = context.getResources().getLayout(layout);
        for (int e = p.getEventType(); e != XmlPullParser.END_DOCUMENT; e = p.next()) {
            if (e == XmlPullParser.START_TAG && p.getName().contains(".")) {
                try {
                    Class.forName(p.getName());
                } catch (ClassNotFoundException ex) {
                    return true;
                }
            }
        }
        return false;
    }
}
