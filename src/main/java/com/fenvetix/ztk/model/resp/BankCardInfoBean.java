/*
 * Carries a settlement bank card's holder name, identity number, account, bank, branch and region
 * codes, and lets it move between components as a Parcelable. writeToParcel writes the eight
 * strings in a fixed order, and the Parcel constructor, reached through CREATOR, reads them back
 * in that same order.
 */
package com.fenvetix.ztk.model.resp;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 结算银行卡 (passed between screens as a Parcelable)
 */
public class BankCardInfoBean implements Parcelable {
    public BankCardInfoBean() {
    }

    /**
     * The reads must follow writeToParcel's order exactly. A field added or moved in only one of
     * the two shifts every later value; for example, swapping the last two reads would put the
     * province code into cityCode.
     */
    protected BankCardInfoBean(Parcel in) {
        // readString returns null for a null written with writeString, so null fields survive the
        // round trip.
        bankAccountName = in.readString();
        identityNo = in.readString();
        bankAccountNo = in.readString();
        bankName = in.readString();
        branchBankNo = in.readString();
        branchBankName = in.readString();
        provinceCode = in.readString();
        cityCode = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(bankAccountName);
        dest.writeString(identityNo);
        dest.writeString(bankAccountNo);
        dest.writeString(bankName);
        dest.writeString(branchBankNo);
        dest.writeString(branchBankName);
        dest.writeString(provinceCode);
        dest.writeString(cityCode);
    }

    @Override
    public int describeContents() {
        // 0 because only strings are written, with no file descriptors.
        return 0;
    }

    /**
     * Required by Parcelable; Android looks up this static field to rebuild instances and arrays.
     */
    public static final Creator<BankCardInfoBean> CREATOR = new Creator<BankCardInfoBean>() {
        @Override
        public BankCardInfoBean createFromParcel(Parcel in) {
            return new BankCardInfoBean(in);
        }

        @Override
        public BankCardInfoBean[] newArray(int size) {
            return new BankCardInfoBean[size];
        }
    };

    /**
     * Declared after CREATOR, which Java allows; the order of declaration has no effect on the
     * parcel order.
     */
    private String bankAccountName;
    private String identityNo;
    private String bankAccountNo;
    private String bankName;
    private String branchBankNo;
    private String branchBankName;
    private String provinceCode;
    private String cityCode;

    public String getBankAccountName() {
        return bankAccountName;
    }

    public void setBankAccountName(String bankAccountName) {
        this.bankAccountName = bankAccountName;
    }

    public String getIdentityNo() {
        return identityNo;
    }

    public void setIdentityNo(String identityNo) {
        this.identityNo = identityNo;
    }

    public String getBankAccountNo() {
        return bankAccountNo;
    }

    public void setBankAccountNo(String bankAccountNo) {
        this.bankAccountNo = bankAccountNo;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBranchBankNo() {
        return branchBankNo;
    }

    public void setBranchBankNo(String branchBankNo) {
        this.branchBankNo = branchBankNo;
    }

    public String getBranchBankName() {
        return branchBankName;
    }

    public void setBranchBankName(String branchBankName) {
        this.branchBankName = branchBankName;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

}
