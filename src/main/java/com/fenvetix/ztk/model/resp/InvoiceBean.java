/*
 * Holds two amounts as strings, one for drawn and one for undrawn invoices. No arithmetic or
 * parsing happens here, so the values stay exactly as received.
 */
package com.fenvetix.ztk.model.resp;

public class InvoiceBean {
    private String drawInvoiceAmount;
    private String unDrawInvoiceAmount;

    public String getDrawInvoiceAmount() {
        return drawInvoiceAmount;
    }

    public void setDrawInvoiceAmount(String drawInvoiceAmount) {
        this.drawInvoiceAmount = drawInvoiceAmount;
    }

    public String getUnDrawInvoiceAmount() {
        return unDrawInvoiceAmount;
    }

    public void setUnDrawInvoiceAmount(String unDrawInvoiceAmount) {
        this.unDrawInvoiceAmount = unDrawInvoiceAmount;
    }

}
