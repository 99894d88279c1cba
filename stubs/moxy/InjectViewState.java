// Stand-in for Moxy's @InjectViewState (a marker for moxy-compiler, whose output is already in the tree).
package moxy;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.CLASS)
public @interface InjectViewState {
}
