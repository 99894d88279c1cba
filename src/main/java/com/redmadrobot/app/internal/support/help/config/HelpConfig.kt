package com.redmadrobot.app.internal.support.help.config

/**
 * The help desk's settings, handed to the help screens through the app graph. The screens read
 * no member of it yet.
 */
class HelpConfig
