/*
 * Empty class with no fields or methods; only its type carries information.
 */
package com.ixlanex.brainmusic.model.event;

public class XiaoMiLoginFail {
}
