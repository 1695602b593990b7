package app.functions;

import app.functions.base.FunctionBase;

/**
 * Three-argument callback; all arguments and the result are untyped Object.
 */
public interface Function3 extends FunctionBase {
  public Object invoke(Object arg1, Object arg2, Object arg3);
}
