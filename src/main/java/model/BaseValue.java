/*
 * An abstract base type with no members of its own.
 */
package model;

public abstract class BaseValue {
}
