/*
 * Checks under Robolectric that the generated R class agrees with the packaged resources. It
 * covers ids mapping back to their type and entry names, the styleable index table, a layout,
 * plain values, the manifest's label, icon and banner, theme attributes, an XML file and styleable
 * reading. Every test reads through the shared application Context and Resources.
 */
package com.norredex.simulator.game2019;

import static org.junit.Assert.*;

import android.content.*;
import android.content.pm.*;
import android.content.res.*;
import android.view.*;
import android.widget.*;
import java.lang.reflect.Field;
import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class RTest {
    /**
     * JUnit builds a new instance for each test, so these fields are set up afresh before every
     * test.
     */
    Context context = RuntimeEnvironment.getApplication();
    Resources res = context.getResources();

    @Test
    public void idsAreTheOnesAaptAssigns() throws Exception {
        // Fields of R.styleable hold indices into AdsAttrs, not ids, so they are checked apart:
        // each int index must land on the attr id with the prefix removed. int[] fields are
        // skipped.
        for (Class<?> type : R.class.getClasses())
            for (Field f : type.getFields())
                if (type != R.styleable.class) {
                    assertEquals(type.getSimpleName(), res.getResourceTypeName(f.getInt(null)));
                    // R field names cannot hold dots, so entry names like a.b are compared as a_b.
                    assertEquals(f.getName(), res.getResourceEntryName(f.getInt(null)).replace('.', '_'));
                } else if (f.getType() == int.class)
                    assertEquals(R.attr.class.getField(f.getName().replace("AdsAttrs_", "")).get(null), R.styleable.AdsAttrs[f.getInt(null)]);
    }

    @Test
    public void ratingDialogInflates() {
        View dialog = View.inflate(context, R.layout.rating_dialog, null);
        assertTrue(dialog.findViewById(R.id.textView) instanceof TextView);
        assertTrue(dialog.findViewById(R.id.ratingBar) instanceof RatingBar);
    }

    @Test
    public void valuesReadBack() {
        assertEquals("Program", res.getString(R.string.app_name));
        assertEquals(12451000, res.getInteger(R.integer.google_play_services_version));
    }

    @Test
    public void applicationHasLabelIconAndBanner() {
        ApplicationInfo app = context.getApplicationInfo();
        assertEquals("Program", context.getString(app.labelRes));
        assertEquals(R.drawable.app_icon, app.icon);
        assertEquals(R.drawable.app_banner, app.banner);
        // Non-null drawables show the ids resolve to loadable files, not just equal numbers.
        assertNotNull(context.getDrawable(app.icon));
        assertNotNull(context.getDrawable(app.banner));
    }

    @Test
    public void themesYieldTheirParentsAttributes() {
        assertThemed(R.style.Theme_IAPTheme, android.R.attr.windowIsTranslucent);
        assertThemed(R.style.VrActivityTheme, android.R.attr.windowFullscreen);
        assertThemed(R.style.UnityThemeSelector, android.R.attr.windowNoTitle);
    }

    void assertThemed(int theme, int attr) {
        // The default false makes a theme lacking the attribute fail the check.
        assertTrue(new ContextThemeWrapper(context, theme).obtainStyledAttributes(new int[] {attr}).getBoolean(0, false));
    }

    @Test
    public void filePathsParse() throws Exception {
        XmlResourceParser paths = res.getXml(R.xml.file_paths);
        for (int i = 0; i < 3; i++) paths.next(); // document, paths, entry
        assertEquals(".", paths.getAttributeValue(null, "path"));
    }

    @Test
    public void adAttributesReadThroughStyleable() {
        // obtainStyledAttributes orders its results by the AdsAttrs array, so the generated index
        // picks out adUnitId.
        TypedArray ad = context.obtainStyledAttributes(
                Robolectric.buildAttributeSet().addAttribute(R.attr.adUnitId, "unit").build(), R.styleable.AdsAttrs);
        assertEquals("unit", ad.getString(R.styleable.AdsAttrs_adUnitId));
    }
}
