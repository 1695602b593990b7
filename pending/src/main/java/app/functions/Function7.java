/*
 * Callback contract with seven untyped arguments and an untyped result.
 */
package app.functions;

import kotlin.Function;

public interface Function7 extends Function {
  Object invoke(Object arg1, Object arg2, Object arg3, Object arg4, Object arg5, Object arg6, Object arg7);
}
