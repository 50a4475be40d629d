/*
 * Holds the data for one fact row. FactsDataActivity builds each item from one JSON object, and
 * FactsAdapter reads its picture URL, fact and category for the list row. A tap then passes the
 * fact, id and detail picture URL to FactDataDetailActivity.
 */
package com.veldelix.free.hookup.dating.mingle.tingle.factsdata;

/**
 * FactsRowItem
 *
 * This class manages the data to be input for the RecyclerView
 */

public class FactsRowItem {

    private String factPicUrl;
    private String fact;
    /**
     * FactsDataActivity always constructs items with an empty string here.
     */
    private String factText;
    private String factCategory;
    /**
     * This is a long because FactDataDetailActivity reads it back with getLong. The JSON int from
     * rowObj.getInt widens into it, so for example 7 becomes 7L.
     */
    private long factId;
    private String factDetailPicUrl;

    public FactsRowItem(String factPicUrl, String fact, String factText, String factCategory, long factId, String factDetailPicUrl) {
        this.factPicUrl = factPicUrl;
        this.fact = fact;
        this.factText = factText;
        this.factCategory = factCategory;
        this.factId = factId;
        this.factDetailPicUrl = factDetailPicUrl;
    }

    public String getFactPicUrl() {
        return factPicUrl;
    }

    public void setFactPicUrl(String factPicUrl) {
        this.factPicUrl = factPicUrl;
    }

    public String getFact() {
        return fact;
    }

    public void setFact(String fact) {
        this.fact = fact;
    }

    public String getFactText() {
        return factText;
    }

    public void setFactText(String factText) {
        this.factText = factText;
    }

    public String getFactCategory() {
        return factCategory;
    }

    public void setFactCategory(String factCategory) {
        this.factCategory = factCategory;
    }

    public long getFactId() {
        return factId;
    }

    public void setFactId(long factId) {
        this.factId = factId;
    }

    public String getFactDetailPicUrl() {
        return factDetailPicUrl;
    }

    public void setFactDetailPicUrl(String factDetailPicUrl) {
        this.factDetailPicUrl = factDetailPicUrl;
    }
}
