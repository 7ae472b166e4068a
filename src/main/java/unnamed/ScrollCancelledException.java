/*
 * A checked exception with no fields or message, so only its type carries meaning.
 */
package unnamed;

public final class ScrollCancelledException extends Exception {}
