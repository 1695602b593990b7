/*
 * Declares no members; it only adds Kotlin's Function as supertype.
 */
package app.functions;

import kotlin.Function;

public interface Function2Marker extends Function {
}
