package app.functions;

import app.functions.base.FunctionBase;

/**
 * Four-argument callback; all arguments and the result are untyped Object.
 */
public interface Function4 extends FunctionBase {
  Object invoke(Object arg1, Object arg2, Object arg3, Object arg4);
}
