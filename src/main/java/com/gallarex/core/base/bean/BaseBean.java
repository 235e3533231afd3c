package com.gallarex.core.base.bean;

import com.fenroren.commonlib.bean.itf.IAttribute;

/**
 * Base of the module's item beans: carries the attribute id that marks an item uniquely (null until
 * set), as IAttribute asks.
 */
public class BaseBean implements IAttribute {
    private String mAttributeId;

    @Override
    public String getAttributeId() {
        return mAttributeId;
    }

    public void setAttributeId(String attributeId) {
        this.mAttributeId = attributeId;
    }
}
