/*
 * Switches home to its fourth bottom tab and checks that the news fragment it attaches shows its
 * toolbar title and loads the feed page in its web view.
 */
package com.zenrara.ijintui.jointdevelopment.information;

import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;

import com.zenrara.ijintui.R;
import com.zenrara.ijintui.home.HomeActivity;
import com.zenrara.ijintui.jointdevelopment.PostsTest;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class BaiduAdFragmentTest extends PostsTest {

    @Test
    public void theNewsTabLoadsTheFeedPage() {
        AppCompatActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        click(home.findViewById(R.id.homeBottomRadio4));
        Fragment news = null;
        // The fragment is found by type among home's attached fragments, and the last match is
        // kept. If none matches, `news` stays null and the `getView` call below throws.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof BaiduAdFragment) news = f;
        }
        assertEquals("简读资讯", text(news.getView(), R.id.tv_toolbar_title_text));
        WebView page = news.getView().findViewById(R.id.weview);
        assertEquals("https://cpu.baidu.com/1022/YOUR_BAIDU_APPSID/i", shadowOf(page).getLastLoadedUrl());
    }
}
