package app.functions;

import app.functions.base.FunctionBase;

/**
 * Two-argument callback; both arguments and the result are untyped Object.
 */
public interface Function2 extends FunctionBase {
  public Object invoke(Object arg1, Object arg2);
}
