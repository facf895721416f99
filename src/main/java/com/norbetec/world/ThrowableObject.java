/*
 * Unchecked exception carrying a fixed message about an uncaught thrown object.
 */
package com.norbetec.world;

class ThrowableObject extends RuntimeException{

	ThrowableObject() {
		super("Uncaught Throwable Object");
	}

}
