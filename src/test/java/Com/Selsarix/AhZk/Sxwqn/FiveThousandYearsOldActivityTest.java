package Com.Selsarix.AhZk.Sxwqn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class FiveThousandYearsOldActivityTest extends RemoteControl {

    @Test
    public void launcherOpensStartScreenWithEnterFocused() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("Com.Selsarix.AhZk.Sxwqn");
        assertEquals(FiveThousandYearsOldActivity.class.getName(), launch.getComponent().getClassName());
        FiveThousandYearsOldActivity start = Robolectric
                .buildActivity(FiveThousandYearsOldActivity.class, launch).setup().get();

        ViewGroup content = start.findViewById(android.R.id.content);
        assertEquals(R.drawable.indexbg1, resId(content.getChildAt(0).getBackground()));
        assertTrue(start.ibtnForEnter.hasFocus());
        assertEquals(R.drawable.enter1, resId(start.ibtnForEnter.getDrawable()));
        assertEquals(R.drawable.help0, resId(start.ibtnForHelp.getDrawable()));
    }
}
