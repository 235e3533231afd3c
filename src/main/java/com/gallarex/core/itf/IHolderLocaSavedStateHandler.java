/*
 * Exposes the ISaveStateHandle that an implementer keeps as its local saved state.
 */
package com.gallarex.core.itf;

public interface IHolderLocaSavedStateHandler {
    ISaveStateHandle getLocalSavedStateHandle();
}
