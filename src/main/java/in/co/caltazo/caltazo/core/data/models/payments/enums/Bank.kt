/*
 * Maps bank codes to a display name and a logo image location, and turns an incoming code string
 * into one of these constants. Each constant's name is the code itself. fromBankCode resolves a
 * string by comparing it with the constants' names in declaration order. When nothing matches it
 * falls back to OTHER, so callers always get a non-null Bank.
 */
package `in`.co.caltazo.caltazo.core.data.models.payments.enums

import androidx.annotation.Keep

/**
 * bankName is the text shown for the bank, and bankLogoUri points to its icon. In every entry
 * below, the URI ends with the constant's own name plus .webp, so a new constant should follow
 * that pattern and have a matching image. fromBankCode compares constant names as strings, so
 * renaming a constant changes which incoming codes resolve to it.
 */
@Keep
enum class Bank(val bankName: String, val bankLogoUri: String) {
    AIRP("Airtel Payments Bank", "https://cdn.paymentsdemo.example/design/bank-icons/AIRP.webp"),
    ALLA("Allahabad Bank", "https://cdn.paymentsdemo.example/design/bank-icons/ALLA.webp"),
    ANDB("Andhra Bank", "https://cdn.paymentsdemo.example/design/bank-icons/ANDB.webp"),
    AUBL("AU Small Finance Bank", "https://cdn.paymentsdemo.example/design/bank-icons/AUBL.webp"),
    /**
     * BARB_R and BARB are separate constants. Matching is exact, so the code BARB never resolves
     * to BARB_R, and the same holds for LAVB_R and PUNB_R further down.
     */
    BARB_R("Bank of Baroda - Retail Banking", "https://cdn.paymentsdemo.example/design/bank-icons/BARB_R.webp"),
    BARB("Bank of Baroda", "https://cdn.paymentsdemo.example/design/bank-icons/BARB.webp"),
    BBKM("Bank of Bahrain and Kuwait", "https://cdn.paymentsdemo.example/design/bank-icons/BBKM.webp"),
    BCBM("Bharat Co-Operative Bank", "https://cdn.paymentsdemo.example/design/bank-icons/BCBM.webp"),
    BDBL("Bandhan Bank", "https://cdn.paymentsdemo.example/design/bank-icons/BDBL.webp"),
    BKDN("Dena Bank", "https://cdn.paymentsdemo.example/design/bank-icons/BKDN.webp"),
    BKID("Bank of India", "https://cdn.paymentsdemo.example/design/bank-icons/BKID.webp"),
    CBIN("Central Bank of India", "https://cdn.paymentsdemo.example/design/bank-icons/CBIN.webp"),
    CIUB("City Union Bank", "https://cdn.paymentsdemo.example/design/bank-icons/CIUB.webp"),
    CNRB("Canara Bank", "https://cdn.paymentsdemo.example/design/bank-icons/CNRB.webp"),
    CORP("Corporation Bank", "https://cdn.paymentsdemo.example/design/bank-icons/CORP.webp"),
    COSB("Cosmos Co-operative Bank", "https://cdn.paymentsdemo.example/design/bank-icons/COSB.webp"),
    CSBK("Catholic Syrian Bank", "https://cdn.paymentsdemo.example/design/bank-icons/CSBK.webp"),
    DBSS("Development Bank of Singapore", "https://cdn.paymentsdemo.example/design/bank-icons/DBSS.webp"),
    DCBL("DCB Bank", "https://cdn.paymentsdemo.example/design/bank-icons/DCBL.webp"),
    DEUT("Deutsche Bank", "https://cdn.paymentsdemo.example/design/bank-icons/DEUT.webp"),
    DLXB("Dhanlaxmi Bank", "https://cdn.paymentsdemo.example/design/bank-icons/DLXB.webp"),
    ESAF("ESAF Small Finance Bank", "https://cdn.paymentsdemo.example/design/bank-icons/ESAF.webp"),
    ESFB("Equitas Small Finance Bank", "https://cdn.paymentsdemo.example/design/bank-icons/ESFB.webp"),
    FDRL("Federal Bank", "https://cdn.paymentsdemo.example/design/bank-icons/FDRL.webp"),
    FSFB("Fincare Small Finance Bank", "https://cdn.paymentsdemo.example/design/bank-icons/FSFB.webp"),
    HDFC("HDFC Bank", "https://cdn.paymentsdemo.example/design/bank-icons/HDFC.webp"),
    HSBC("HSBC", "https://cdn.paymentsdemo.example/design/bank-icons/HSBC.webp"),
    IBKL("IDBI", "https://cdn.paymentsdemo.example/design/bank-icons/IBKL.webp"),
    ICIC("ICICI Bank", "https://cdn.paymentsdemo.example/design/bank-icons/ICIC.webp"),
    IDFB("IDFC FIRST Bank", "https://cdn.paymentsdemo.example/design/bank-icons/IDFB.webp"),
    IDIB("Indian Bank", "https://cdn.paymentsdemo.example/design/bank-icons/IDIB.webp"),
    INDB("Indusind Bank", "https://cdn.paymentsdemo.example/design/bank-icons/INDB.webp"),
    IOBA("Indian Overseas Bank", "https://cdn.paymentsdemo.example/design/bank-icons/IOBA.webp"),
    JAKA("Jammu and Kashmir Bank", "https://cdn.paymentsdemo.example/design/bank-icons/JAKA.webp"),
    JSBP("Janata Sahakari Bank (Pune)", "https://cdn.paymentsdemo.example/design/bank-icons/JSBP.webp"),
    JSFB("Jana Small Finance Bank", "https://cdn.paymentsdemo.example/design/bank-icons/JSFB.webp"),
    KARB("Karnataka Bank", "https://cdn.paymentsdemo.example/design/bank-icons/KARB.webp"),
    KCCB("The Kalupur Commercial Co-Operative Bank", "https://cdn.paymentsdemo.example/design/bank-icons/KCCB.webp"),
    KJSB("Kalyan Janata Sahakari Bank", "https://cdn.paymentsdemo.example/design/bank-icons/KJSB.webp"),
    KKBK("Kotak Mahindra Bank", "https://cdn.paymentsdemo.example/design/bank-icons/KKBK.webp"),
    KVBL("Karur Vysya Bank", "https://cdn.paymentsdemo.example/design/bank-icons/KVBL.webp"),
    LAVB_R("Lakshmi Vilas Bank - Retail Banking", "https://cdn.paymentsdemo.example/design/bank-icons/LAVB_R.webp"),
    LAVB("Lakshmi Vilas Bank", "https://cdn.paymentsdemo.example/design/bank-icons/LAVB.webp"),
    MAHB("Bank of Maharashtra", "https://cdn.paymentsdemo.example/design/bank-icons/MAHB.webp"),
    MSNU("Mehsana Urban Bank", "https://cdn.paymentsdemo.example/design/bank-icons/MSNU.webp"),
    NESF("North East Small Finance Bank", "https://cdn.paymentsdemo.example/design/bank-icons/NESF.webp"),
    NKGS("NKGSB Co-operative Bank", "https://cdn.paymentsdemo.example/design/bank-icons/NKGS.webp"),
    NSPB("NSDL Payments Bank", "https://cdn.paymentsdemo.example/design/bank-icons/NSPB.webp"),
    ORBC("Oriental Bank of Commerce", "https://cdn.paymentsdemo.example/design/bank-icons/ORBC.webp"),
    PMCB("Punjab & Maharashtra Co-operative Bank", "https://cdn.paymentsdemo.example/design/bank-icons/PMCB.webp"),
    PSIB("Punjab & Sind Bank", "https://cdn.paymentsdemo.example/design/bank-icons/PSIB.webp"),
    PUNB_R("Punjab National Bank - Retail Banking", "https://cdn.paymentsdemo.example/design/bank-icons/PUNB_R.webp"),
    PUNB("Punjab National Bank", "https://cdn.paymentsdemo.example/design/bank-icons/PUNB.webp"),
    RATN("RBL Bank", "https://cdn.paymentsdemo.example/design/bank-icons/RATN.webp"),
    SRCB("Saraswat Co-operative Bank", "https://cdn.paymentsdemo.example/design/bank-icons/SRCB.webp"),
    SBBJ("State Bank of Bikaner and Jaipur", "https://cdn.paymentsdemo.example/design/bank-icons/SBBJ.webp"),
    SBHY("State Bank of Hyderabad", "https://cdn.paymentsdemo.example/design/bank-icons/SBHY.webp"),
    SBIN("State Bank of India", "https://cdn.paymentsdemo.example/design/bank-icons/SBIN.webp"),
    SBMY("State Bank of Mysore", "https://cdn.paymentsdemo.example/design/bank-icons/SBMY.webp"),
    SBTR("State Bank of Travancore", "https://cdn.paymentsdemo.example/design/bank-icons/SBTR.webp"),
    SCBL("Standard Chartered Bank", "https://cdn.paymentsdemo.example/design/bank-icons/SCBL.webp"),
    SIBL("South Indian Bank", "https://cdn.paymentsdemo.example/design/bank-icons/SIBL.webp"),
    STBP("State Bank of Patiala", "https://cdn.paymentsdemo.example/design/bank-icons/STBP.webp"),
    SURY("Suryoday Small Finance Bank", "https://cdn.paymentsdemo.example/design/bank-icons/SURY.webp"),
    SVCB("Shamrao Vithal Co-operative Bank", "https://cdn.paymentsdemo.example/design/bank-icons/SVCB.webp"),
    SYNB("Syndicate Bank", "https://cdn.paymentsdemo.example/design/bank-icons/SYNB.webp"),
    TJSB("Thane Janata Sahakari Bank", "https://cdn.paymentsdemo.example/design/bank-icons/TJSB.webp"),
    TMBL("Tamilnadu Mercantile Bank", "https://cdn.paymentsdemo.example/design/bank-icons/TMBL.webp"),
    TNSC("Tamilnadu State Apex Co-operative Bank", "https://cdn.paymentsdemo.example/design/bank-icons/TNSC.webp"),
    UBIN("Union Bank of India", "https://cdn.paymentsdemo.example/design/bank-icons/UBIN.webp"),
    UCBA("UCO Bank", "https://cdn.paymentsdemo.example/design/bank-icons/UCBA.webp"),
    UTBI("United Bank of India", "https://cdn.paymentsdemo.example/design/bank-icons/UTBI.webp"),
    UTIB("Axis Bank", "https://cdn.paymentsdemo.example/design/bank-icons/UTIB.webp"),
    VARA("Varachha Co-operative Bank Limited", "https://cdn.paymentsdemo.example/design/bank-icons/VARA.webp"),
    YESB("Yes Bank", "https://cdn.paymentsdemo.example/design/bank-icons/YESB.webp"),
    /**
     * OTHER is the fallback for null or unknown codes, and it is also an exact match for the
     * string OTHER. Its position does not affect lookup, which compares names only.
     */
    OTHER("Other", "https://cdn.paymentsdemo.example/design/bank-icons/OTHER.webp");

    companion object {
        /**
         * Unlike valueOf, which throws IllegalArgumentException on an unknown name, this never
         * throws: null or unmatched input yields OTHER. Matching is case-sensitive and exact, so
         * "SBIN" gives SBIN while "sbin" or " SBIN" give OTHER.
         */
        fun fromBankCode(bankCode: String?): Bank {
            // The let block runs only for a non-null code. Inside it, the forEach lambda's own it
            // shadows the let's it, and the comparison reads bankCode directly, so the outer it is
            // never used.
            bankCode?.let {
                // values() returns a fresh array on each call, and each lookup walks the entries
                // in order until the first name that matches.
                values().forEach {
                    if (it.name == bankCode)
                        // forEach is inline, so this labelled return leaves fromBankCode itself
                        // with the first match. A return@forEach here would only skip to the next
                        // constant, and the function would still end at OTHER.
                        return@fromBankCode it
                }
            }
            // Reached for null input or when no constant's name matched.
            return OTHER
        }
    }
}
