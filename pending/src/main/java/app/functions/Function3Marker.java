package app.functions;

import app.functions.base.FunctionBase;

/**
 * Marker only, with no invoke, so it fixes no call signature.
 */
public interface Function3Marker extends FunctionBase {
}
