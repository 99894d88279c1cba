package com.redmadrobot.config;

/**
 * The build's switches, as a build configuration class holds them: a release build that talks to
 * the back end, with analytics on, no debug menu, and the screen locked to portrait.
 */
public final class AppConfig {
    public static final Boolean DEBUG = false;
    public static final Boolean MOCK_MODE = false;
    public static final Boolean ANALYTICS_ENABLED = true;
    public static final Boolean DEBUG_MENU_ENABLED = false;
    public static final boolean rotationEnabled = false;

    private AppConfig() {
    }
}
