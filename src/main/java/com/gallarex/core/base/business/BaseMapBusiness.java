package com.gallarex.core.base.business;

import com.gallarex.core.itf.IBusiness;
import com.gallarex.core.util.InjectionHelp;

import java.util.HashMap;
import java.util.Map;

/**
 * A business that keeps the other businesses it needs by class: getNext makes one on first use
 * (for the same agent) and hands the same one out afterwards.
 */
public abstract class BaseMapBusiness<A> extends BaseWrapBusiness<A> {

    private final Map<Class<?>, IBusiness> businessMap = new HashMap<>();

    public BaseMapBusiness() {
        super();
    }

    public BaseMapBusiness(IBusiness depBusi) {
        super(depBusi);
    }

    @Override
    public <Next extends IBusiness> Next getNext(Class<Next> businessClass) {
        if (businessClass.isInstance(this)) {
            return businessClass.cast(this);
        }
        IBusiness kept = businessMap.get(businessClass);
        if (kept != null) {
            return businessClass.cast(kept);
        }
        Next next = super.getNext(businessClass);
        if (next == null && !businessClass.isInterface()
                && !java.lang.reflect.Modifier.isAbstract(businessClass.getModifiers())) {
            next = InjectionHelp.injectBusiness(businessClass, getIAgent());
        }
        if (next != null) {
            businessMap.put(businessClass, next);
        }
        return next;
    }
}
