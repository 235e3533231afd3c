package com.gallarex.core.base.business;

import com.gallarex.core.base.map.LocalSavedHandler;
import com.gallarex.core.itf.IBusiness;
import com.gallarex.core.itf.IHolderSavedStateHandler;
import com.gallarex.core.itf.IHolderLocaSavedStateHandler;
import com.gallarex.core.itf.ISaveStateHandle;

/**
 * A business that works for an agent (a view model or a screen, of type A) and may wrap the business
 * it depends on. Its saved state is the agent's when the agent has one; getNext finds a business of
 * the asked class in this one or the wrapped one.
 */
public abstract class BaseWrapBusiness<A> implements IBusiness, IHolderSavedStateHandler, IHolderLocaSavedStateHandler {

    protected final String TAG = getClass().getSimpleName();

    private A iAgent;
    private final IBusiness depBusi;
    private ISaveStateHandle ownSavedStateHandle;

    public BaseWrapBusiness() {
        this(null);
    }

    public BaseWrapBusiness(IBusiness depBusi) {
        this.depBusi = depBusi;
    }

    public A getIAgent() {
        return iAgent;
    }

    /** The agent (same as getIAgent). */
    public A getHalderAgent() {
        return iAgent;
    }

    public void setIAgent(A agent) {
        this.iAgent = agent;
    }

    /** Sets the agent (as setIAgent). */
    public void setAgentModel(A model) {
        this.iAgent = model;
    }

    public IBusiness getDepBusi() {
        return depBusi;
    }

    @Override
    public <Next extends IBusiness> Next getNext(Class<Next> businessClass) {
        if (businessClass.isInstance(this)) {
            return businessClass.cast(this);
        }
        if (depBusi != null) {
            Next next = depBusi.getNext(businessClass);
            if (next != null) {
                return next;
            }
        }
        return null;
    }

    @Override
    public ISaveStateHandle getHolderSavedStateHandle() {
        if (iAgent instanceof IHolderSavedStateHandler) {
            return ((IHolderSavedStateHandler) iAgent).getHolderSavedStateHandle();
        }
        if (ownSavedStateHandle == null) {
            ownSavedStateHandle = new LocalSavedHandler();
        }
        return ownSavedStateHandle;
    }

    /**
     * The agent's local handle when it has one, else this business's own (the same one
     * getHolderSavedStateHandle falls back to).
     */
    @Override
    public ISaveStateHandle getLocalSavedStateHandle() {
        if (iAgent instanceof IHolderLocaSavedStateHandler) {
            return ((IHolderLocaSavedStateHandler) iAgent).getLocalSavedStateHandle();
        }
        if (ownSavedStateHandle == null) {
            ownSavedStateHandle = new LocalSavedHandler();
        }
        return ownSavedStateHandle;
    }

    @Override
    public void setHolderSavedStateHandle(ISaveStateHandle handle) {
        if (iAgent instanceof IHolderSavedStateHandler) {
            ((IHolderSavedStateHandler) iAgent).setHolderSavedStateHandle(handle);
        } else {
            ownSavedStateHandle = handle;
        }
    }
}
