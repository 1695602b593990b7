package app.functions;

import app.functions.base.FunctionBase;

/**
 * One-argument callback; the argument and result are untyped Object.
 */
public interface Function1 extends FunctionBase {
  public Object invoke(Object arg1);
}
