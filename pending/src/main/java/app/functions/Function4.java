/*
 * Callback contract with four untyped arguments and an untyped result.
 */
package app.functions;

import kotlin.Function;

public interface Function4 extends Function {
  Object invoke(Object arg1, Object arg2, Object arg3, Object arg4);
}
