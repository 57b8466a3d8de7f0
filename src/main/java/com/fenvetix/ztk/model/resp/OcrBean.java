/*
 * Holds a recognition reply: a batch number, a status string and a nested Result. Result carries a
 * name, an id number and a card number, each stored as text.
 */
package com.fenvetix.ztk.model.resp;

public class OcrBean {
    private String batchNo;
    private String status;
    /**
     * Null until setResult is called, so reading name or numbers needs a null check on the result
     * first.
     */
    private Result result;

    public String getBatchNo() {
        return batchNo;
    }

    public void setBatchNo(String batchNo) {
        this.batchNo = batchNo;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public static class Result {
        private String name;
        private String idNumber;
        /**
         * The underscore name carries through to getCard_number/setCard_number, so accessor-based
         * bean tools see the property card_number.
         */
        private String card_number;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIdNumber() {
            return idNumber;
        }

        public void setIdNumber(String idNumber) {
            this.idNumber = idNumber;
        }

        public String getCard_number() {
            return card_number;
        }

        public void setCard_number(String card_number) {
            this.card_number = card_number;
        }

    }
}
