package com.fenvetix.ztk.model.resp;

/**
 * 首页代理商收益: profit share, cashback and total income of the month, as the home cards show them
 */
public class HomeAgentBaseBean {
    private String profitAmount;
    private String returnAmount;
    private String incomeAmount;

    public String getProfitAmount() {
        return profitAmount;
    }

    public void setProfitAmount(String profitAmount) {
        this.profitAmount = profitAmount;
    }

    public String getReturnAmount() {
        return returnAmount;
    }

    public void setReturnAmount(String returnAmount) {
        this.returnAmount = returnAmount;
    }

    public String getIncomeAmount() {
        return incomeAmount;
    }

    public void setIncomeAmount(String incomeAmount) {
        this.incomeAmount = incomeAmount;
    }
}
