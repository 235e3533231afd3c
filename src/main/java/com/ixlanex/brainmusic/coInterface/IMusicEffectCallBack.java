/*
 * Declares no methods, so implementing it requires no code.
 */
package com.ixlanex.brainmusic.coInterface;

public interface IMusicEffectCallBack {
}
