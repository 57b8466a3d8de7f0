/*
 * Holds seven summary figures as strings, with no derivation between them. There is a terminal
 * total, then for both deposit and dqDeposit a Total, a base value and a None value.
 */
package com.fenvetix.ztk.model.resp;

public class PosTotalTotalBean {
    private String totalTerminal;
    private String depositTotal;
    private String dqDepositTotal;
    /**
     * Nothing here checks deposit plus depositNone against depositTotal. Comparing them means
     * parsing each string first: for example "3" and "4" parse to 3 and 4, which sum to 7.
     */
    private String deposit;
    private String depositNone;
    /**
     * The dq fields follow the same pattern and are just as independent of one another.
     */
    private String dqDeposit;
    private String dqDepositNone;

    public String getTotalTerminal() {
        return totalTerminal;
    }

    public void setTotalTerminal(String totalTerminal) {
        this.totalTerminal = totalTerminal;
    }

    public String getDepositTotal() {
        return depositTotal;
    }

    public void setDepositTotal(String depositTotal) {
        this.depositTotal = depositTotal;
    }

    public String getDqDepositTotal() {
        return dqDepositTotal;
    }

    public void setDqDepositTotal(String dqDepositTotal) {
        this.dqDepositTotal = dqDepositTotal;
    }

    public String getDeposit() {
        return deposit;
    }

    public void setDeposit(String deposit) {
        this.deposit = deposit;
    }

    public String getDepositNone() {
        return depositNone;
    }

    public void setDepositNone(String depositNone) {
        this.depositNone = depositNone;
    }

    public String getDqDeposit() {
        return dqDeposit;
    }

    public void setDqDeposit(String dqDeposit) {
        this.dqDeposit = dqDeposit;
    }

    public String getDqDepositNone() {
        return dqDepositNone;
    }

    public void setDqDepositNone(String dqDepositNone) {
        this.dqDepositNone = dqDepositNone;
    }

}
