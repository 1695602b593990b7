/*
 * Callback contract with no arguments and an untyped result.
 */
package app.functions;

import kotlin.Function;

public interface Function0 extends Function {
  public Object invoke();
}
