/*
 * Carries no id; each instance is distinct under identity equals.
 */
package model;

public final class EmptyRecordType implements RecordType {
}
