// Stand-in for Moxy's @InjectPresenter (moxy-compiler marker; the generated binders are in the tree).
package moxy.presenter;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.CLASS)
public @interface InjectPresenter {
}
