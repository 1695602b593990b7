/*
 * Callback contract with three untyped arguments and an untyped result.
 */
package app.functions;

import kotlin.Function;

public interface Function3 extends Function {
  public Object invoke(Object arg1, Object arg2, Object arg3);
}
