package Com.Selsarix.AhZk.Sxwqn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.ImageView;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class ContentTest extends RemoteControl {

    static final String[][] LABELS = {
            {"史前时代", "启蒙时代"},
            {"夏", "商", "西周"},
            {"春秋战国", "秦", "汉", "三国", "两晋", "南北朝"},
            {"隋", "唐", "五代", "宋", "元", "明", "清"},
            {"旧民主时期", "新民主时期"}};
    static final int[] PLATES = {R.drawable.pp1, R.drawable.pp2, R.drawable.pp3, R.drawable.pp4,
            R.drawable.pp5};

    static Content open(Intent intent) {
        return Robolectric.buildActivity(Content.class, intent).setup().get();
    }

    static Content open(int tag) {
        return open(new Intent(RuntimeEnvironment.getApplication(), Content.class).putExtra("tag", tag));
    }

    static String text(int entry) throws Exception {
        try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open("t" + entry + ".txt")) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    static int picture(int entry) {
        return RuntimeEnvironment.getApplication().getResources()
                .getIdentifier("pi" + entry, "drawable", "Com.Selsarix.AhZk.Sxwqn");
    }

    static Button entry(Content page, int index) {
        return (Button) page.listLayout.getChildAt(index);
    }

    static void assertShows(Content page, int entry) throws Exception {
        assertEquals(entry, page.tag);
        assertEquals(text(entry), page.con.getText().toString());
        assertEquals(picture(entry), resId(page.pic.getBackground()));
        assertEquals(0, page.sv.getScrollY());
    }

    @Test
    public void menuEntriesOpenTheirGroupWithTheFirstEntryShown() throws Exception {
        Main menu = Robolectric.buildActivity(Main.class).setup().get();
        ImageView[] entries = {menu.img1, menu.img2, menu.img3, menu.img4, menu.img5};
        int first = 1;
        for (int group = 0; group < 5; group++) {
            entries[group].performClick();
            Content page = open(shadowOf(menu).getNextStartedActivity());
            assertEquals(PLATES[group], resId(page.tx.getBackground()));
            assertEquals(LABELS[group].length, page.listLayout.getChildCount());
            for (int i = 0; i < LABELS[group].length; i++) {
                assertEquals(LABELS[group][i], entry(page, i).getText().toString());
            }
            assertTrue(entry(page, 0).isFocused());
            assertShows(page, first);
            first += LABELS[group].length;
        }
    }

    @Test
    public void focusingOrClickingAnEntryLoadsItsTextAndPictureAtTheTop() throws Exception {
        int number = 1;
        for (int group = 1; group <= 5; group++) {
            Content page = open(group);
            for (int i = 0; i < page.listLayout.getChildCount(); i++, number++) {
                if (i > 0) {
                    page.sv.scrollTo(0, 200);
                    press(page, KeyEvent.KEYCODE_DPAD_DOWN);
                    assertTrue(entry(page, i).isFocused());
                    assertShows(page, number);
                }
                page.sv.scrollTo(0, 200);
                entry(page, i).performClick();
                assertShows(page, number);
            }
        }
    }

    @Test
    public void textAreaKeepsTheSelectedEntryMarkedAndLeadsBackOrDown() {
        for (int group = 1; group <= 5; group++) {
            Content page = open(group);
            int count = page.listLayout.getChildCount();
            for (int i = 0; i < count; i++) {
                entry(page, i).requestFocus();
                press(page, KeyEvent.KEYCODE_DPAD_RIGHT);
                assertTrue(page.sv.isFocused());
                assertFalse(page.sv.isScrollbarFadingEnabled());
                for (int j = 0; j < count; j++) {
                    assertEquals(j == i ? R.drawable.bg2 : R.drawable.bg, resId(entry(page, j).getBackground()));
                }
                press(page, KeyEvent.KEYCODE_DPAD_LEFT);
                assertTrue(entry(page, i).isFocused());
                assertTrue(page.sv.isScrollbarFadingEnabled());
            }
            press(page, KeyEvent.KEYCODE_DPAD_RIGHT);
            // Down scrolls the text first and moves on to the return button at its end.
            for (int presses = 0; presses < 20 && press(page, KeyEvent.KEYCODE_DPAD_DOWN); presses++) {
            }
            assertTrue(page.imgreturn.isFocused());
        }
    }

    @Test
    public void returnButtonAndBackCloseThePage() {
        Content page = open(3);
        page.imgreturn.performClick();
        assertTrue(page.isFinishing());

        page = open(3);
        press(page, KeyEvent.KEYCODE_BACK);
        assertTrue(page.isFinishing());
    }

    @Test
    public void missingOrUnknownTagOpensAnEmptyPageWithTheDefaultText() throws Exception {
        Intent noTag = new Intent(RuntimeEnvironment.getApplication(), Content.class);
        for (Content page : new Content[] {open(noTag), open(9)}) {
            assertEquals(0, page.listLayout.getChildCount());
            assertEquals(0, page.tag);
            assertEquals(text(1), page.con.getText().toString());
            assertEquals(R.drawable.pi1, resId(page.pic.getBackground()));
        }
        assertEquals("", open(1).getFromAssets("t0.txt"));
    }
}
