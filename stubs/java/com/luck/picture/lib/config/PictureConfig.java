// Stand-in for PictureSelector 2.x (com.luck.picture.lib): only the members this app calls.
package com.luck.picture.lib.config;

public final class PictureConfig {
    /** Request code the app passes to forResult and checks in onActivityResult. */
    public static final int CHOOSE_REQUEST = 188;
}
