package core.writer.util

/**
 * Thrown when a text to import is missing or empty.
 */
class EmptyTextException : Exception()
