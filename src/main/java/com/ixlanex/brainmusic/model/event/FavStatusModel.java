/*
 * Declares an empty class with no fields or methods, so it carries no data.
 */
package com.ixlanex.brainmusic.model.event;

public class FavStatusModel {
}
