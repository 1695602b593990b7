/*
 * Callback contract with one untyped argument and an untyped result.
 */
package app.functions;

import kotlin.Function;

public interface Function1 extends Function {
  public Object invoke(Object arg1);
}
