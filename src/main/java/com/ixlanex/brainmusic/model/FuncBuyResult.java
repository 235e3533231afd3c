package com.ixlanex.brainmusic.model;

/**
 * The answer to buying content with shells: the member's shell balances after the purchase, copied onto the
 * cached Member.
 */
public class FuncBuyResult {

    private float shell_count_total;
    private float shell_count_recharge;
    private float shell_count_donate;

    public float getShell_count_total() {
        return shell_count_total;
    }

    public void setShell_count_total(float shell_count_total) {
        this.shell_count_total = shell_count_total;
    }

    public float getShell_count_recharge() {
        return shell_count_recharge;
    }

    public void setShell_count_recharge(float shell_count_recharge) {
        this.shell_count_recharge = shell_count_recharge;
    }

    public float getShell_count_donate() {
        return shell_count_donate;
    }

    public void setShell_count_donate(float shell_count_donate) {
        this.shell_count_donate = shell_count_donate;
    }
}
