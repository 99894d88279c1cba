// Obfuscated Timber facade, joined to the served timber.log.Timber: a(tag) gives a tagged tree,
// a(tree) plants one; the log calls follow one scheme, a = d (debug), b = w (warn), c = e (error).
// Tree b_2 and DebugTree a_3 join Timber.Tree and Timber.DebugTree with log = a(...) and
// isLoggable = a(tag, priority).
package g.a;

import timber.log.Timber;

public final class a_2 {
    private static final b_2 TAGGED = new b_2() {
        @Override
        public void a(String message, Object... args) {
            Timber.d(message, args);
        }

        @Override
        public void a(Throwable t, String message, Object... args) {
            Timber.d(t, message, args);
        }

        @Override
        public void b(Throwable t) {
            Timber.w(t);
        }

        @Override
        public void c(Throwable t) {
            Timber.e(t);
        }

        @Override
        protected void a(int priority, String tag, String message, Throwable t) {
            Timber.log(priority, t, message);
        }
    };

    private a_2() {
    }

    public static b_2 a(String tag) {
        Timber.tag(tag);
        return TAGGED;
    }

    public static void a(Timber.Tree tree) {
        Timber.plant(tree);
    }

    public static void a(Throwable t) {
        Timber.d(t);
    }

    public static void a(Throwable t, String message, Object... args) {
        Timber.d(t, message, args);
    }

    public static void b(String message, Object... args) {
        Timber.w(message, args);
    }

    public static void c(Throwable t) {
        Timber.e(t);
    }

    public abstract static class b_2 extends Timber.Tree {
        public void a(String message, Object... args) {
            d(message, args);
        }

        public void a(Throwable t, String message, Object... args) {
            d(t, message, args);
        }

        public void b(Throwable t) {
            w(t);
        }

        public void c(Throwable t) {
            e(t);
        }

        protected abstract void a(int priority, String tag, String message, Throwable t);

        protected boolean a(String tag, int priority) {
            return true;
        }

        @Override
        protected void log(int priority, String tag, String message, Throwable t) {
            a(priority, tag, message, t);
        }

        @Override
        protected boolean isLoggable(String tag, int priority) {
            return a(tag, priority);
        }
    }

    public static class a_3 extends Timber.DebugTree {
        protected void a(int priority, String tag, String message, Throwable t) {
            super.log(priority, tag, message, t);
        }

        @Override
        protected void log(int priority, String tag, String message, Throwable t) {
            a(priority, tag, message, t);
        }
    }
}
