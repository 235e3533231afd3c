/*
 * Holds the parameters and progress of one payment or redemption order as a mutable bean with
 * public fields and matching getters and setters. The status field is meant to hold one of the
 * STATUS constants, but nothing in the class checks it. Prices and amounts are kept as Strings, so
 * any parsing or arithmetic on them happens outside this class. There are no equals or hashCode
 * methods, so two models with identical fields are still different keys in a map.
 */
package com.fenroren.commonlib.bean.db;

/**
 * 支付参数模型
 *
 */
public class PayParamsModel {

    /**
     * Status codes run 0 to 4 and are plain ints; an unexpected value such as 7 is stored and
     * printed without error.
     */
    public static final int STATUS_WAIT_RECHARGE = 0; // 待充值
    public static final int STATUS_RECHARGE_SUCCESS = 1; // 充值成功
    public static final int STATUS_RECHARGE_CANCEL_OR_FAIL = 2; // 充值取消或失败
    public static final int STATUS_CONVERSION_SUCCESS = 3; // 兑换成功
    public static final int STATUS_CONVERSION_FAIL = 4; // 兑换失败


    public long id;
    public long userId;
    public int status;
    public int bizType;
    public String goodsName;
    /**
     * Kept as text, so the value is carried exactly as supplied; converting it to a number is up
     * to the caller.
     */
    public String priceNumberOrigin;
    public String ticketCoupon;
    public long createTime;
    public long updateTime;

    /**
     * 券id
     */
    public int ticketId;

    /**
     * 购买模式,true：列表购买
     */
    public String funcList;

    /**
     * 功能类别
     */
    public String funcType;

    /**
     * 功能id
     */
    public String funcId;

    /**
     * 来自什么功能
     */
    public String fromFuncType;

    /**
     * 来自什么id
     */
    public String fromFuncId;

    /**
     * 商品id
     */
    public int goodsId;

    /**
     * 购买数量
     */
    public int count;
    /**
     * 封面id
     */
    public int coverId;

    /**
     * 手机号码
     */
    public String mobile;

    /**
     * 支付补差价格, 单位：分
     */
    public String differencePrice;

    /**
     * 原始vip价格,单位：分
     */
    public String vipPrice;



    /**
     * Leaves ids, counts and times at 0, status at 0 (STATUS_WAIT_RECHARGE) and every String null.
     */
    public PayParamsModel() {
    }

    /**
     * Takes twenty-one arguments in field order; userId is declared int here but the field is
     * long, so the value is widened on assignment. An id above Integer.MAX_VALUE can only be set
     * through setUserId or the public field.
     */
    public PayParamsModel(long id, int userId, int status, int bizType, String goodsName, String priceNumberOrigin, String ticketCoupon, long createTime, long updateTime, int ticketId, String funcList, String funcType, String funcId, String fromFuncType, String fromFuncId, int goodsId, int count, int coverId, String mobile, String differencePrice, String vipPrice) {
        this.id = id;
        this.userId = userId;
        this.status = status;
        this.bizType = bizType;
        this.goodsName = goodsName;
        this.priceNumberOrigin = priceNumberOrigin;
        this.ticketCoupon = ticketCoupon;
        this.createTime = createTime;
        this.updateTime = updateTime;
        this.ticketId = ticketId;
        this.funcList = funcList;
        this.funcType = funcType;
        this.funcId = funcId;
        this.fromFuncType = fromFuncType;
        this.fromFuncId = fromFuncId;
        this.goodsId = goodsId;
        this.count = count;
        this.coverId = coverId;
        this.mobile = mobile;
        this.differencePrice = differencePrice;
        this.vipPrice = vipPrice;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getUserId() {
        return userId;
    }

    /**
     * Accepts a long, unlike the constructor's int parameter, so this is the way to set the full
     * range of userId.
     */
    public void setUserId(long userId) {
        this.userId = userId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getBizType() {
        return bizType;
    }

    public void setBizType(int bizType) {
        this.bizType = bizType;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getPriceNumberOrigin() {
        return priceNumberOrigin;
    }

    public void setPriceNumberOrigin(String priceNumberOrigin) {
        this.priceNumberOrigin = priceNumberOrigin;
    }

    public String getTicketCoupon() {
        return ticketCoupon;
    }

    public void setTicketCoupon(String ticketCoupon) {
        this.ticketCoupon = ticketCoupon;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public int getTicketId() {
        return ticketId;
    }

    public void setTicketId(int ticketId) {
        this.ticketId = ticketId;
    }

    public String getFuncList() {
        return funcList;
    }

    public void setFuncList(String funcList) {
        this.funcList = funcList;
    }

    public String getFuncType() {
        return funcType;
    }

    public void setFuncType(String funcType) {
        this.funcType = funcType;
    }

    public String getFuncId() {
        return funcId;
    }

    public void setFuncId(String funcId) {
        this.funcId = funcId;
    }

    public String getFromFuncType() {
        return fromFuncType;
    }

    public void setFromFuncType(String fromFuncType) {
        this.fromFuncType = fromFuncType;
    }

    public String getFromFuncId() {
        return fromFuncId;
    }

    public void setFromFuncId(String fromFuncId) {
        this.fromFuncId = fromFuncId;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getCoverId() {
        return coverId;
    }

    public void setCoverId(int coverId) {
        this.coverId = coverId;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getDifferencePrice() {
        return differencePrice;
    }

    public void setDifferencePrice(String differencePrice) {
        this.differencePrice = differencePrice;
    }

    public String getVipPrice() {
        return vipPrice;
    }

    public void setVipPrice(String vipPrice) {
        this.vipPrice = vipPrice;
    }

    /**
     * Numeric fields print bare and String fields are wrapped in single quotes; a null String
     * prints as 'null', the same as the literal text "null". For example, a fresh model prints
     * id=0, status=0 and goodsName='null'.
     */
    @Override
    public String toString() {
        return "PayParamsModel{" +
                "id=" + id +
                ", userId=" + userId +
                ", status=" + status +
                ", bizType=" + bizType +
                ", goodsName='" + goodsName + '\'' +
                ", priceNumberOrigin='" + priceNumberOrigin + '\'' +
                ", ticketCoupon='" + ticketCoupon + '\'' +
                ", createTime=" + createTime +
                ", updateTime=" + updateTime +
                ", ticketId=" + ticketId +
                ", funcList='" + funcList + '\'' +
                ", funcType='" + funcType + '\'' +
                ", funcId='" + funcId + '\'' +
                ", fromFuncType='" + fromFuncType + '\'' +
                ", fromFuncId='" + fromFuncId + '\'' +
                ", goodsId=" + goodsId +
                ", count=" + count +
                ", coverId=" + coverId +
                ", mobile='" + mobile + '\'' +
                ", differencePrice='" + differencePrice + '\'' +
                ", vipPrice='" + vipPrice + '\'' +
                '}';
    }
}
