/*
 * Opens the in-app browser with an address in the "url" extra. Checks that the page load goes to
 * that address and that a title reported through the web chrome client becomes the toolbar title.
 */
package com.zenrara.ijintui.jointdevelopment.home.view;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.zenrara.ijintui.R;
import com.zenrara.ijintui.ServerTest;
import com.zenrara.ijintui.jointdevelopment.widght.X5WebView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The in-app browser, opened with the address in "url" (banners, "全文" links). */
public class WebViewActivityTest extends ServerTest {

    @Test
    public void showsThePageWithItsTitle() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class).putExtra("url", "https://example.com/news/new-line.html");
        Activity web = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        // `getView` is cast to the platform WebView, so its shadow can report the loaded URL and
        // the chrome client the activity registered.
        View view = ((X5WebView) web.findViewById(R.id.weview)).getView();
        WebView system = (WebView) view;
        assertEquals("https://example.com/news/new-line.html", shadowOf(system).getLastLoadedUrl());
        // Calling the registered chrome client's `onReceivedTitle` by hand plays the part of the
        // page reporting its title.
        shadowOf(system).getWebChromeClient().onReceivedTitle(system, "新线开通");
        assertEquals("新线开通", ((TextView) web.findViewById(R.id.tv_toolbar_title_text)).getText().toString());
    }
}
