/*
 * Declares no members and only sits between FileSupport and FileNames.
 */
package io;

abstract class BaseFileOperations extends FileSupport {
}
