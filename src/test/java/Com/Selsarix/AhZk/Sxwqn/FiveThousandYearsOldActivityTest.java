package Com.Selsarix.AhZk.Sxwqn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Process;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;

public class FiveThousandYearsOldActivityTest extends RemoteControl {

    static FiveThousandYearsOldActivity launch() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("Com.Selsarix.AhZk.Sxwqn");
        assertEquals(FiveThousandYearsOldActivity.class.getName(), launch.getComponent().getClassName());
        return Robolectric.buildActivity(FiveThousandYearsOldActivity.class, launch).setup().get();
    }

    /** The panel of the dialog shown last. */
    static ViewGroup shownPanel() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
    }

    @Test
    public void launcherOpensStartScreenWithEnterFocused() {
        FiveThousandYearsOldActivity start = launch();

        ViewGroup content = start.findViewById(android.R.id.content);
        assertEquals(R.drawable.indexbg1, resId(content.getChildAt(0).getBackground()));
        assertTrue(start.ibtnForEnter.isFocused());
        assertEquals(R.drawable.enter1, resId(start.ibtnForEnter.getDrawable()));
        assertEquals(R.drawable.help0, resId(start.ibtnForHelp.getDrawable()));
    }

    @Test
    public void dpadMovesFocusAlongTheButtonsAndEachShowsItsStateImage() {
        FiveThousandYearsOldActivity start = launch();
        ImageView[] buttons = {start.ibtnForEnter, start.ibtnForHelp, start.ibtnForAbout, start.ibtnForExit};
        int[][] images = {{R.drawable.enter0, R.drawable.enter1}, {R.drawable.help0, R.drawable.help1},
                {R.drawable.about0, R.drawable.about1}, {R.drawable.exit0, R.drawable.exit1}};
        int[] moves = {KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_DPAD_RIGHT,
                KeyEvent.KEYCODE_DPAD_LEFT};
        int[] focused = {1, 2, 3, 2};
        for (int m = 0; m < moves.length; m++) {
            press(start, moves[m]);
            for (int b = 0; b < buttons.length; b++) {
                assertEquals(b == focused[m], buttons[b].isFocused());
                assertEquals(images[b][b == focused[m] ? 1 : 0], resId(buttons[b].getDrawable()));
            }
        }

        start.ibtnForHelp.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        assertEquals(R.drawable.help2, resId(start.ibtnForHelp.getDrawable()));
        start.ibtnForHelp.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, 5, 0));
        assertEquals(R.drawable.help0, resId(start.ibtnForHelp.getDrawable()));
    }

    @Test
    public void enterOpensTheMenuAndClosesTheStartScreen() {
        FiveThousandYearsOldActivity start = launch();
        press(start, KeyEvent.KEYCODE_DPAD_CENTER);

        Intent next = shadowOf(start).getNextStartedActivity();
        assertEquals(Main.class.getName(), next.getComponent().getClassName());
        assertTrue(start.isFinishing());
        assertTrue(Robolectric.buildActivity(Main.class, next).setup().get().img1.isFocused());
    }

    @Test
    public void helpAndAboutShowTheirPanelsInADialog() {
        FiveThousandYearsOldActivity start = launch();
        start.ibtnForHelp.performClick();
        assertEquals(R.drawable.help, resId(shownPanel().getBackground()));
        ShadowDialog.getLatestDialog().dismiss();

        start.ibtnForAbout.performClick();
        assertEquals(R.drawable.about, resId(shownPanel().getBackground()));
    }

    @Test
    public void exitAndBackAskFirstThenCancelKeepsAndConfirmEndsTheApp() {
        FiveThousandYearsOldActivity start = launch();
        press(start, KeyEvent.KEYCODE_BACK);
        ViewGroup panel = shownPanel();
        assertEquals(R.drawable.abg, resId(panel.getBackground()));
        assertEquals("确定要退出吗？", ((TextView) panel.getChildAt(0)).getText().toString());
        ViewGroup buttons = (ViewGroup) panel.getChildAt(1);
        assertEquals(R.drawable.confirm0, resId(((ImageView) buttons.getChildAt(0)).getDrawable()));
        buttons.getChildAt(1).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(start.isFinishing());
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));

        start.ibtnForExit.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((ViewGroup) shownPanel().getChildAt(1)).getChildAt(0).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}
