/*
 * An empty class with no fields or methods, so only its type carries meaning.
 */
package com.fenroren.purealarmclock.model;

public class ShowOptimizingUseTipEvent {
}
