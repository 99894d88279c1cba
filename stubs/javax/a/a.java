// Obfuscated javax.inject.Provider (second spelling), joined to it through javax.a.a_2.
package javax.a;

public interface a<T> extends a_2<T> {
}
