// Stand-in for the Aftermath library (org.michaelevans.aftermath), which the registry does not serve:
// marks the method that takes the result of the given request code (see the `$$Aftermath` delegates).
package org.michaelevans.aftermath;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface OnActivityResult {
    int value();
}
