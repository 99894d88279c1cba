package com.redmadrobot.app

import android.content.pm.Signature
import java.nio.file.Files
import org.robolectric.Shadows.shadowOf

/**
 * The app as Robolectric hosts it (robolectric.properties): Fresco's SoLoader reads
 * nativeLibraryDir, which Robolectric leaves unset, so it points at an empty folder first; and the
 * package gets a signing certificate, as an installed app has, which the session store's key reads.
 */
class TestApp : App() {
    override fun onCreate() {
        applicationInfo.nativeLibraryDir = Files.createTempDirectory("native").toString()
        shadowOf(packageManager).getInternalMutablePackageInfo(packageName).signatures =
            arrayOf(Signature("30820122300d06092a864886f70d01010105000382010f00"))
        super.onCreate()
    }
}
