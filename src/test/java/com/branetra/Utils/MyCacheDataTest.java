/*
 * Checks MyCacheData's clip and category tables against Robolectric's SQLite: rows come back in
 * the order they were added, with columns in argument order, clips filtered by category and
 * filter, until deleted or cleared.
 */
package com.branetra.Utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyCacheDataTest {

    /**
     * Moves the cursor one row on, failing if none is left, and compares each value as a string
     * with the columns after _id.
     */
    private static void assertRow(Cursor cursor, String... values) {
        assertTrue(cursor.moveToNext());
        for (int i = 0; i < values.length; i++) {
            // column 0 is _id
            assertEquals(values[i], cursor.getString(i + 1));
        }
    }

    @Test
    public void clipsComeBackOnlyForTheirCategoryUntilDeletedOrCleared() {
        // open returns the cache itself, so it chains onto the constructor.
        MyCacheData cache = new MyCacheData(RuntimeEnvironment.getApplication()).open();
        cache.clipList_addClip("1", "Lake", "Calm", "l.jpg", "lt.jpg", "nature", "new", "10", "60");
        cache.clipList_addClip("2", "Sea", "Blue", "s.jpg", "st.jpg", "nature", "top", "20", "70");
        cache.clipList_addClip("3", "Hill", "Green", "h.jpg", "ht.jpg", "nature", "new", "30", "80");

        // Clip 2 is filtered top, so only clips 1 and 3 match nature and new.
        Cursor clips = cache.clipList_get("nature", "new");
        assertEquals(2, clips.getCount());
        assertRow(clips, "1", "Lake", "Calm", "l.jpg", "lt.jpg", "nature", "new", "10", "60");
        assertRow(clips, "3", "Hill", "Green", "h.jpg", "ht.jpg", "nature", "new", "30", "80");

        // Deleting removes only that category and filter pair; the top clip survives until clear.
        assertTrue(cache.clipList_delete("nature", "new"));
        assertEquals(0, cache.clipList_get("nature", "new").getCount());
        assertEquals(1, cache.clipList_get("nature", "top").getCount());

        assertTrue(cache.clipList_clear());
        assertEquals(0, cache.clipList_get("nature", "top").getCount());
        cache.close();
        assertFalse(cache.isOpen());
    }

    @Test
    public void categoriesComeBackUntilCleared() {
        MyCacheData cache = new MyCacheData(RuntimeEnvironment.getApplication()).open();
        cache.catList_add("1", "Nature", "n.png", "12", "nt.jpg");
        cache.catList_add("2", "Sea", "s.png", "5", "st.jpg");

        // Categories have no filter: both added rows come back, in insertion order.
        Cursor categories = cache.catList_get();
        assertEquals(2, categories.getCount());
        assertRow(categories, "1", "Nature", "n.png", "12", "nt.jpg");
        assertRow(categories, "2", "Sea", "s.png", "5", "st.jpg");

        assertTrue(cache.catList_clear());
        assertEquals(0, cache.catList_get().getCount());
    }
}
