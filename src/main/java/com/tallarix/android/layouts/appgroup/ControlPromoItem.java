/*
 * Marks promo placeholder rows by storing "promo" in col20, and inserts at most one of them into
 * an item or group list, only when ControlConfigAppsGp.isShowAppBrain() is true. Long lists get
 * the promo at a fixed index and shorter lists get it at the end.
 */
package com.tallarix.android.layouts.appgroup;

import com.tallarix.android.data.ControlConfigAppsGp;
import com.tallarix.pda.entity.PdaDocumentitem;

import java.util.List;

public class ControlPromoItem {

    static final String PROMO = "promo";

    static PdaDocumentitem createPromoItem() {
        PdaDocumentitem pdaDocumentitem = new PdaDocumentitem();
        pdaDocumentitem.setCol20(PROMO);

        return pdaDocumentitem;
    }

    /**
     * Changes the list in place and returns the same list; null comes back unchanged. For example,
     * with 12 items the promo goes in at index 8 and becomes the ninth row, while with 7 items it
     * is appended at index 7.
     */
    public static List<PdaDocumentitem> addPromoToItems(List<PdaDocumentitem> listEntity) {
        if (listEntity != null && ControlConfigAppsGp.isShowAppBrain() && !isAlreadyHavePromo(listEntity)) {
            if (listEntity.size() < 10) {
                listEntity.add(createPromoItem());
            } else {
                listEntity.add(8, createPromoItem());
            }
        }

        return listEntity;
    }

    /**
     * A linear scan that stops at the first promo item.
     */
    private static boolean isAlreadyHavePromo(List<PdaDocumentitem> listEntity) {
        boolean have = false;
        for (PdaDocumentitem pdaDocumentitem : listEntity) {
            if (isPromoItem(pdaDocumentitem)) {
                have = true;
                break;
            }
        }

        return have;
    }

    /**
     * The same as addPromoToItems but with smaller limits: 6 groups put the promo at index 4,
     * while 3 groups get it appended at index 3.
     */
    public static void addPromoToGroups(List<PdaDocumentitem> listEntity) {
        if (listEntity != null && ControlConfigAppsGp.isShowAppBrain() && !isAlreadyHavePromo(listEntity)) {
            if (listEntity.size() < 5) {
                listEntity.add(createPromoItem());
            } else {
                listEntity.add(4, createPromoItem());
            }
        }
    }

    /**
     * A null item or a null col20 counts as not promo.
     */
    public static boolean isPromoItem(PdaDocumentitem pdaDocumentitem) {
        boolean ret = false;
        if (pdaDocumentitem != null) {
            String col20 = pdaDocumentitem.getCol20();
            if (col20 != null) {
                ret = PROMO.equals(col20);
            }
        }

        return ret;
    }

}
