/*
 * Subclasses JPushMessageReceiver with no overrides, so its inherited behaviour applies unchanged.
 */
package com.zenrara.ijintui.jointdevelopment.push;

import cn.jpush.android.service.JPushMessageReceiver;

public class JPushReceiver extends JPushMessageReceiver {
}
