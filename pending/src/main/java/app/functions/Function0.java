package app.functions;

import app.functions.base.FunctionBase;

/**
 * Zero-argument callback; the result is Object, so callers cast it.
 */
public interface Function0 extends FunctionBase {
  public Object invoke();
}
