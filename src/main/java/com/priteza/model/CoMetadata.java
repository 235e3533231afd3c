/*
 * Declares a public model class with no fields, constructors or methods.
 */
package com.priteza.model;

public class CoMetadata {
}
