/*
 * Drives the launcher activity and MainActivity under Robolectric. On a first launch the launcher
 * is expected to stay open on a four-page intro, and its skip button starts MainActivity, finishes
 * the intro and makes AppInfo report that the first launch is over. Once setFirstFlag has run,
 * launching forwards to MainActivity at once. The last test switches MainActivity's two tabs and
 * checks which fragment fills main_content.
 */
package com.example.hhskj.hhs;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;

import com.example.hhskj.hhs.fragment.FragmentMy;
import com.example.hhskj.hhs.fragment.FragmentSocial;
import com.example.hhskj.hhs.timolib.AppInfo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WelcomeActivityTest extends AppTestCase {

    /** Launches the manifest's launcher activity, as the device does. */
    @SuppressWarnings("unchecked")
    private Activity launch() throws ClassNotFoundException {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Resolving the class from the launch intent keeps the test on whatever activity the
        // manifest marks as launcher, and passing the intent on gives that activity the same
        // intent a device would.
        Class<? extends Activity> launcherClass =
                (Class<? extends Activity>) Class.forName(launcher.getComponent().getClassName());
        return Robolectric.buildActivity(launcherClass, launcher).setup().get();
    }

    @Test
    public void firstLaunchShowsFourIntroPagesAndSkipOpensMain() throws Exception {
        Activity welcome = launch();
        ViewPager pager = welcome.findViewById(R.id.in_viewpager);
        assertEquals(4, pager.getAdapter().getCount());
        // in_ll holds one child per intro page.
        assertEquals(4, ((LinearLayout) welcome.findViewById(R.id.in_ll)).getChildCount());
        assertFalse(welcome.isFinishing());

        click(welcome.findViewById(R.id.btn_tiaoguo));
        assertEquals(MainActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
        assertTrue(welcome.isFinishing());
        // Skipping ends the first-launch state, the same state that laterLaunchGoesStraightToMain
        // sets up directly.
        assertFalse(AppInfo.getInstance().isFirst());
    }

    @Test
    public void laterLaunchGoesStraightToMain() throws Exception {
        AppInfo.getInstance().setFirstFlag();
        Activity welcome = launch();
        assertEquals(MainActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void tabsSwitchBetweenSocialAndMy() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Fragment transactions from onCreate run on the main looper, so the looper is idled
        // before the first fragment lookup.
        shadowOf(main.getMainLooper()).idle();
        assertTrue(main.getFragmentManager().findFragmentById(R.id.main_content) instanceof FragmentSocial);

        click(main.findViewById(R.id.tab_my));
        assertTrue(main.getFragmentManager().findFragmentById(R.id.main_content) instanceof FragmentMy);

        click(main.findViewById(R.id.tab_social));
        assertTrue(main.getFragmentManager().findFragmentById(R.id.main_content) instanceof FragmentSocial);
    }
}
