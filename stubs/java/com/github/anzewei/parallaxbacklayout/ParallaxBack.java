// Stand-in for ParallaxBackLayout (com.github.anzewei.parallaxbacklayout.ParallaxBack): the annotation
// marking screens that may be swiped back, with the edges this app names.
package com.github.anzewei.parallaxbacklayout;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Inherited
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ParallaxBack {
    Edge edge() default Edge.LEFT;

    /**
     * Only LEFT exists in this stub; the library's Edge also has RIGHT, TOP and BOTTOM.
     */
    enum Edge {
        LEFT
    }
}
