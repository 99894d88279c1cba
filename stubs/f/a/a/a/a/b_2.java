// Stand-in for Cicerone 5's SupportAppScreen (obfuscated name): a screen shown as the fragment b() makes.
package f.a.a.a.a;

import androidx.fragment.app.Fragment;
import f.a.a.g_2;

public abstract class b_2 extends g_2 {
    public Fragment b() {
        return null;
    }
}
