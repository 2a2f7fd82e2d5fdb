package com.zenrara.ijintui;

import android.app.Application;

import base.project.baseproject.utils.T;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.Utils;
import com.zenrara.ijintui.application.TheApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void theApplicationSetsUpEverySdkAndToastsShow() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof TheApplication);
        assertSame(app, Utils.getApp());
        assertFalse(JPushInterface.getRegistrationID(app).isEmpty());

        T.showShort("你好");
        assertEquals("你好", ShadowToast.getTextOfLatestToast());
    }
}
