/*
 * Checks MyJson's parsing of JSON arrays into ItemMenu and ItemImage lists and its isJSON and
 * isJSONArray tests, using the lenient syntax org.json accepts, with bare keys and single quotes.
 */
package com.branetra.Utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.branetra.Objects.ItemImage;
import com.branetra.Objects.ItemMenu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class MyJsonTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void menusAndClipsComeBackInOrder() {
        // Each object's icon field comes back through getImageLink, and the list keeps the array's
        // order.
        ArrayList<ItemMenu> menus = MyJson.getMenuItemList(
                "[{id:'1',name:'Nature',icon:'n.png'},{id:'2',name:'Sea',icon:'s.png'}]", context);
        assertEquals(2, menus.size());
        assertEquals("Nature", menus.get(0).getMenuName());
        assertEquals("2", menus.get(1).getMenuId());
        assertEquals("s.png", menus.get(1).getImageLink());

        // For clips, the link field comes back through getLink.
        ArrayList<ItemImage> clips = MyJson.getClipsList("[{id:'7',name:'Lake',link:'l.jpg',views:'3',duration:'9'},"
                + "{id:'8',name:'Hill',link:'h.jpg',views:'4',duration:'5'}]", context);
        assertEquals(2, clips.size());
        assertEquals("7", clips.get(0).getId());
        assertEquals("Hill", clips.get(1).getName());
        assertEquals("h.jpg", clips.get(1).getLink());
    }

    @Test
    public void inputThatIsNotAJsonArrayGivesAnEmptyList() {
        // null, a single object and a truncated array each give an empty list, not null and not an
        // exception.
        for (String input : new String[] {null, "{id:'1',name:'Nature',icon:'n.png'}", "[{id:'1',"}) {
            assertTrue(MyJson.getMenuItemList(input, context).isEmpty());
            assertTrue(MyJson.getClipsList(input, context).isEmpty());
        }
    }

    @Test
    public void isJsonAndIsJsonArrayTellEachApart() {
        // isJSON accepts the object and rejects the array, isJSONArray does the reverse, and both
        // reject null.
        assertTrue(MyJson.isJSON("{a:[1]}"));
        assertFalse(MyJson.isJSON("[1]"));
        assertFalse(MyJson.isJSON(null));
        assertTrue(MyJson.isJSONArray("[{a:1}]"));
        assertFalse(MyJson.isJSONArray("{a:[1]}"));
        assertFalse(MyJson.isJSONArray(null));
    }
}
