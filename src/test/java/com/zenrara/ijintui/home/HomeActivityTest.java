/*
 * Checks that the launcher activity opens on the home tab and that each bottom radio button shows
 * its own fragment in the tab frame. shownTab finds the single visible fragment whose container is
 * R.id.frame. The test clicks the radios in order and compares each result with the expected
 * fragment class.
 */
package com.zenrara.ijintui.home;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import com.zenrara.ijintui.R;
import com.zenrara.ijintui.ServerTest;
import com.zenrara.ijintui.jointdevelopment.home.HomeFragment;
import com.zenrara.ijintui.jointdevelopment.mine.MyFragment;
import com.zenrara.ijintui.jointdevelopment.topic.TopicFragment;
import com.zenrara.ijintui.jointdevelopment.information.BaiduAdFragment;
import com.zenrara.ijintui.jointdevelopment.video.VideoFragmentRe;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

public class HomeActivityTest extends ServerTest {

    /** The one fragment the user sees in the tab frame. */
    private static Class<?> shownTab(AppCompatActivity activity) {
        Class<?> shown = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // A fragment's id is the id of the container it was added to, so this keeps only
            // fragments in the tab frame.
            if (f.getId() == R.id.frame && f.isVisible()) {
                // Fails as soon as a second visible fragment is found in the frame; the method
                // returns null when there is none.
                assertEquals("one tab shown", null, shown);
                shown = f.getClass();
            }
        }
        return shown;
    }

    @Test
    public void launcherStartsHomeAndEachTabShowsItsScreen() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertNotNull(launch);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        // The cast fails unless the launcher activity is an AppCompatActivity.
        AppCompatActivity home = (AppCompatActivity) Robolectric.buildActivity(launcher, launch).setup().get();
        idle();
        assertEquals(HomeFragment.class, shownTab(home));

        // The sequence ends on the first radio, so the last step also checks that switching back
        // to the home tab works.
        int[] radios = {R.id.homeBottomRadio2, R.id.homeBottomRadio3, R.id.homeBottomRadio4, R.id.homeBottomRadio5, R.id.homeBottomRadio1};
        Class<?>[] tabs = {VideoFragmentRe.class, TopicFragment.class, BaiduAdFragment.class, MyFragment.class, HomeFragment.class};
        for (int i = 0; i < radios.length; i++) {
            click(home.findViewById(radios[i]));
            assertEquals(tabs[i], shownTab(home));
        }
    }
}
