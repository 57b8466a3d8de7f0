/*
 * Holds terminal counts as strings for open, unopened and total terminals, plus canTransfer.
 * Nothing here checks that open plus unopened equals total, so any such sum must be computed after
 * parsing.
 */
package com.fenvetix.ztk.model.resp;

public class PosBillUpdateBean {
    /**
     * Kept as a string, not a boolean or number, so any test on it compares text.
     */
    private String canTransfer;
    private String openTerminal;
    private String unOpenTerminal;
    private String totalTerminal;

    public String getCanTransfer() {
        return canTransfer;
    }

    public void setCanTransfer(String canTransfer) {
        this.canTransfer = canTransfer;
    }

    public String getOpenTerminal() {
        return openTerminal;
    }

    public void setOpenTerminal(String openTerminal) {
        this.openTerminal = openTerminal;
    }

    public String getUnOpenTerminal() {
        return unOpenTerminal;
    }

    public void setUnOpenTerminal(String unOpenTerminal) {
        this.unOpenTerminal = unOpenTerminal;
    }

    public String getTotalTerminal() {
        return totalTerminal;
    }

    public void setTotalTerminal(String totalTerminal) {
        this.totalTerminal = totalTerminal;
    }

}
