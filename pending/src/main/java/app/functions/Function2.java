/*
 * Callback contract with two untyped arguments and an untyped result.
 */
package app.functions;

import kotlin.Function;

public interface Function2 extends Function {
  public Object invoke(Object arg1, Object arg2);
}
