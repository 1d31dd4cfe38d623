// Stand-in for QuickSDK (not rebuilt): an order that the game places.
package com.quicksdk.entity;

public class OrderInfo {

    private String cpOrderID, goodsName, goodsID, goodsDesc, extrasParams;
    private int count, amount, price;

    public void setCpOrderID(String cpOrderID) { this.cpOrderID = cpOrderID; }
    public void setGoodsName(String goodsName) { this.goodsName = goodsName; }
    public void setCount(int count) { this.count = count; }
    public void setAmount(int amount) { this.amount = amount; }
    public void setGoodsID(String goodsID) { this.goodsID = goodsID; }
    public void setGoodsDesc(String goodsDesc) { this.goodsDesc = goodsDesc; }
    public void setPrice(int price) { this.price = price; }
    public void setExtrasParams(String extrasParams) { this.extrasParams = extrasParams; }

    /**
     * Only the order ID and amount can be read back in this stub; the rest is stored but never
     * read.
     */
    public String getCpOrderID() { return cpOrderID; }
    public int getAmount() { return amount; }
}
