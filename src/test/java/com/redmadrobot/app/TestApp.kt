package com.redmadrobot.app

import java.nio.file.Files

/**
 * The app as Robolectric hosts it (robolectric.properties): Fresco's SoLoader reads
 * nativeLibraryDir, which Robolectric leaves unset, so it points at an empty folder first.
 */
class TestApp : App() {
    override fun onCreate() {
        applicationInfo.nativeLibraryDir = Files.createTempDirectory("native").toString()
        super.onCreate()
    }
}
