// Stand-in for the Meizu cycle-pay (pay-and-sign) SDK (not served): the scene an agreement is signed for, by its wire name.
package com.meizu.cycle_pay.constant;

public enum SignScene {
    DEFAULT("DEFAULT"),
    DIGITAL_MEDIA("INDUSTRY|DIGITAL_MEDIA");

    private final String name;

    SignScene(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
