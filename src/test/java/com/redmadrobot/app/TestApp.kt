package com.redmadrobot.app

import java.nio.file.Files

/**
 * App as Robolectric starts it for the tests and the launcher (Robolectric picks the Test-named
 * subclass): Fresco's SoLoader reads nativeLibraryDir, which Robolectric leaves unset.
 */
class TestApp : App() {
    override fun onCreate() {
        applicationInfo.nativeLibraryDir = Files.createTempDirectory("native").toString()
        super.onCreate()
    }
}
