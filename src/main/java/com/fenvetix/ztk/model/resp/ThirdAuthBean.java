/*
 * An agent's name and number, with whether the third-party authorization is granted.
 */
package com.fenvetix.ztk.model.resp;

public class ThirdAuthBean {
    private String agentName;
    private String agentNo;
    /**
     * The field is isAuth but the accessors are isAuth() and setAuth, so bean-style readers see a
     * property named auth.
     */
    private boolean isAuth;

    public String getAgentName() {
        return agentName;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public String getAgentNo() {
        return agentNo;
    }

    public void setAgentNo(String agentNo) {
        this.agentNo = agentNo;
    }

    public boolean isAuth() {
        return isAuth;
    }

    public void setAuth(boolean isAuth) {
        this.isAuth = isAuth;
    }

}
