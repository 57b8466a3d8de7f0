package com.fenvetix.ztk.model.resp;

public class MonthCommissionBean {
    private boolean loading;

    public boolean getLoading() {
        return loading;
    }

    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

}
