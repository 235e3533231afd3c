/*
 * Declares no fields or methods, so only its type carries meaning.
 */
package com.fenroren.babyzone.home.model

class EmptyDataModel
