// Stand-in for Cicerone 5's Command (obfuscated name): one navigation step for a navigator.
package f.a.a.b;

public interface c_2 {
}
