/*
 * Describes a role plus a list of Options, each carrying its own role id, name and checked flag.
 * The outer object only stores the list reference it is given, which stays null until setOptions
 * is called.
 */
package com.fenvetix.ztk.model.resp;

import java.util.List;

public class ExpandRoleBean {
    private String roleId;
    private String roleName;
    private List<Options> options;

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public List<Options> getOptions() {
        return options;
    }

    public void setOptions(List<Options> options) {
        this.options = options;
    }

    /**
     * Option entries repeat the role id and name fields of the outer type and add a selection
     * flag, false by default.
     */
    public static class Options {
        private String roleId;
        private String roleName;
        private boolean checked;

        public String getRoleId() {
            return roleId;
        }

        public void setRoleId(String roleId) {
            this.roleId = roleId;
        }

        public String getRoleName() {
            return roleName;
        }

        public void setRoleName(String roleName) {
            this.roleName = roleName;
        }

        /**
         * Both getChecked and isChecked return the same field, so either accessor style reads one
         * value.
         */
        public boolean getChecked() {
            return checked;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

    }
}
