/*
 * Checked exception that wraps another Exception as its cause, thrown by com.google.b.a.b.
 */
package com.google.b;

public final class b extends Exception {
	public b(Exception e) {
		super(e);
	}
}
