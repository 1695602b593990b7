/*
 * A public, empty subclass through which the static helper of FileNames can be reached.
 */
package io;

public abstract class ExtendedFileNames extends FileNames {
}
