/*
 * Decides when a time-limited coupon popup may be shown and tracks coupon tickets the user has
 * claimed, combining a server API with two local repositories keyed by the current user id cast to
 * int. requestTimeLimitCoupons fetches a coupon for a display position, and checkNeedShow then
 * compares it with the stored activity record to apply remaining-time, total-count and
 * popup-frequency limits, writing that record back. getTimeLimitCoupon claims a ticket and stores
 * a claim record, which clearUsedLocalCouponTicketByID later marks used while reopening the
 * activity. The other methods read or flag those records, and results reach callers through
 * repository callbacks and the listener interfaces at the end.
 */
package com.ixlanex.brainmusic.utils;

import com.fenroren.commonlib.base.CoLifeCycle;
import com.fenroren.commonlib.bean.LinkMetaBean;
import com.fenroren.commonlib.bean.db.CouponActivityInfo;
import com.fenroren.commonlib.bean.db.GetCouponRecord;
import com.fenroren.commonlib.service.CoApiError;
import com.fenroren.commonlib.service.CoCallBack;
import com.fenroren.commonlib.service.CouponActivityRepository;
import com.fenroren.commonlib.service.GetCouponRepository;
import com.fenroren.commonlib.service.UserInfoRepository;
import com.fenroren.commonlib.service.http.CoHttp;
import com.fenroren.commonlib.utils.JsonConvert;
import com.fenroren.commonlib.utils.ListUtils;
import com.fenroren.commonlib.utils.ToastUtils;
import com.ixlanex.brainmusic.api.CouponApi;
import com.ixlanex.brainmusic.model.CouponInfo;
import com.ixlanex.brainmusic.model.CouponTicket;

import java.util.Calendar;
import java.util.List;

/**
 * Holds no state; every method is static and works only on repository records and the objects
 * passed in.
 */
public class LimitTimeController {

    /**
     * 本地卡券是否展示
     */
    public static void checkNeedShowLocalTicket(OnLocalTicketListener onLocalTicketListener, int position){
        // Loads the user's not-expired activity records and calls onResult once for each record
        // whose show_position equals position, so a listener may receive several results. onNone
        // fires only when the list is empty or nothing matched.
        CouponActivityRepository.getInstance().getNotExpiredCouponActivityInfoListByUid((int)UserInfoRepository.instance().getUserId(), obj -> {
            List<CouponActivityInfo> infoList = (List<CouponActivityInfo>)obj;
            if (ListUtils.isEmpty(infoList)){
                if (onLocalTicketListener != null) {
                    onLocalTicketListener.onNone();
                }
            } else {
                boolean canShow = false;
                for (CouponActivityInfo info : infoList) {
                    if (info.getShow_position() == position) {
                        canShow = true;
                        if (onLocalTicketListener != null) {
                            onLocalTicketListener.onResult(info);
                        }
                    }
                }
                if (!canShow && onLocalTicketListener != null){
                    onLocalTicketListener.onNone();
                }
            }
        });
    }

    /**
     * Matches by symptom instead of position: the record's ticket JSON is parsed, and it matches
     * when its ticket_scope contains symptomType and its show end time is still ahead. A record
     * whose JSON does not parse gives a null model and is skipped.
     */
    public static void checkNeedShowLocalTicket(OnLocalTicketListener onLocalTicketListener, String symptomType){
        CouponActivityRepository.getInstance().getNotExpiredCouponActivityInfoListByUid((int)UserInfoRepository.instance().getUserId(), obj -> {
            List<CouponActivityInfo> infoList = (List<CouponActivityInfo>) obj;
            if (ListUtils.isEmpty(infoList)){
                if (onLocalTicketListener != null) {
                    onLocalTicketListener.onNone();
                }
            } else {
                boolean canShow = false;
                for (CouponActivityInfo info : infoList) {
                    CouponInfo.TicketModel model = JsonConvert.parseJson(info.getTicket_info(), CouponInfo.TicketModel.class);
                    // The end time is stored in seconds as an int and is cast to long before the
                    // multiplication by 1000, because any value above about 2.1 million seconds
                    // would overflow int arithmetic.
                    if (model != null
                            && !ListUtils.isEmpty(model.getTicket_scope())
                            && model.getTicket_scope().contains(symptomType)
                            && (long)info.getTicket_show_end_time_millis() * 1000 > System.currentTimeMillis()) {
                        canShow = true;
                        if (onLocalTicketListener != null) {
                            onLocalTicketListener.onResult(info);
                        }
                    }
                }
                if (!canShow && onLocalTicketListener != null){
                    onLocalTicketListener.onNone();
                }
            }
        });
    }

    /**
     * Server errors become onNoShowData, while onStart, onCache and onComplete do nothing.
     */
    public static void requestTimeLimitCoupons(final CoLifeCycle cycle, final int position, final OnRequestListener onRequestListener) {
        CoHttp.api(CouponApi.class).getTimeLimitCoupons(position).call(cycle, new CoCallBack<CouponInfo>() {

            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(CouponInfo response) {
                // The position is stamped onto the response before checkNeedShow so that a newly
                // inserted activity record carries it. checkNeedShow runs only when a listener is
                // given, so without one no local record is written.
                response.setShow_position(position);
                if (onRequestListener != null){
                    checkNeedShow(response, onRequestListener);
                }
            }

            @Override
            public void onCache(CouponInfo response) {

            }

            @Override
            public void onError(CoApiError e) {
                if (onRequestListener != null) {
                    onRequestListener.onNoShowData();
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Claims the ticket for activity aid. A claim record is stored before the listener is told, so
     * lookups by ticket id can find it. onResult is only ever called with true, and on error the
     * user sees a toast and the listener is not called.
     */
    public static void getTimeLimitCoupon(CoLifeCycle cycle, final int aid, final LinkMetaBean linkMetaBean, final OnGetListener onGetListener){
        CoHttp.api(CouponApi.class).getCouponQualification(aid).call(cycle, new CoCallBack<CouponTicket>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(CouponTicket response) {
                GetCouponRecord getCouponRecord = new GetCouponRecord();
                getCouponRecord.setActivity_id(aid);
                getCouponRecord.setTicket_id(response.getTicket().getTicket_id());
                getCouponRecord.setUser_id((int)UserInfoRepository.instance().getUserId());
                getCouponRecord.setTicket_scope(response.getTicket().getTicket_scope());
                GetCouponRepository.getInstance().insertCouponRecord(getCouponRecord);
                response.getTicket().setLink_meta(linkMetaBean);
                if (onGetListener != null) {
                    onGetListener.onResult(true, response);
                }
            }

            @Override
            public void onCache(CouponTicket response) {

            }

            @Override
            public void onError(CoApiError e) {
                ToastUtils.showTopMsg(e.comsg);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Looks up the user's claim record for this coupon id and hands the raw result to the listener
     * unchanged.
     */
    public static void isCouponExist(CouponInfo couponInfo, final CallBackListener callBackListener){
        GetCouponRepository.getInstance().queryGetCouponRecordByUIDAndAID((int)UserInfoRepository.instance().getUserId(), couponInfo.getId(), new CouponActivityRepository.ObjectCallBack() {
            @Override
            public void callBack(Object object) {
                if (callBackListener != null){
                    callBackListener.callBack(object);
                }
            }
        });
    }

    /**
     * Picks one of three paths against the stored record: no record means a first show; an
     * unrejected record with time left resumes its countdown; otherwise the count and frequency
     * limits decide.
     */
    private static void checkNeedShow(final CouponInfo couponInfo, final OnRequestListener onRequestListener) {
        if (couponInfo == null) {
            return;
        }
        CouponActivityRepository.getInstance().getCouponActivityInfoByUidAndAId((int) UserInfoRepository.instance().getUserId(), couponInfo.getId(), new CouponActivityRepository.ObjectCallBack() {
            @Override
            public void callBack(Object object) {
                // On a first show the countdown is the full remain time, the shown count starts at
                // 1, and the record is inserted before reporting.
                if (object == null) {
                    couponInfo.setShow_time_millis(couponInfo.getCoupon_remain_time() * 60 * 1000L);
                    couponInfo.setHas_show_coupon_total_count(1);
                    couponInfo.setLast_show_time_millis(System.currentTimeMillis());
                    CouponActivityRepository.getInstance().insertCouponActivityInfo(couponInfo.getCouponActivityInfo());
                    if (onRequestListener != null){
                        onRequestListener.onResult(couponInfo);
                    }
                } else {
                    CouponActivityInfo couponActivityInfo = (CouponActivityInfo) object;
                    // Remain time is in minutes, so 30 gives 30 × 60 × 1000 = 1,800,000 ms.
                    couponInfo.setShow_time_millis(couponInfo.getCoupon_remain_time() * 60 * 1000L);
                    // A user_reject of 0 means the popup was still running. The elapsed time since
                    // the last show (stored in seconds) is subtracted from the full countdown. For
                    // example, a 30-minute coupon last shown 10 minutes ago gives 1,800,000 −
                    // 600,000 = 1,200,000 ms left, which is shown with big_popup_first set to 0.
                    // If no time is left, the record is flagged rejected and the limit checks
                    // below still run.
                    if (couponActivityInfo.getUser_reject() == 0) {
                        long l = System.currentTimeMillis() - (couponActivityInfo.getLast_show_time_millis() * 1000L);
                        l = couponInfo.getShow_time_millis() - l;
                        if (l > 0) {
                            couponInfo.setShow_time_millis(l);
                            couponInfo.setBig_popup_first(0);
                            if (onRequestListener != null){
                                onRequestListener.onResult(couponInfo);
                            }
                            return;
                        } else {
                            couponActivityInfo.setUser_reject(1);
                            CouponActivityRepository.getInstance().updateCouponActivityInfo(couponActivityInfo);
                        }
                    }
                    // Greater or equal, so a record whose count has reached coupon_total_count
                    // is not shown again.
                    if (couponActivityInfo.getHas_show_coupon_total_count() >= couponInfo.getCoupon_total_count()) {
                        if (onRequestListener != null){
                            onRequestListener.onNoShowData();
                        }
                    } else {
                        // The next show is allowed only after the end of the last show day
                        // (23:59:59 local time) plus coupon_popup_freq − 1 days. With a frequency
                        // of 1 it may show again from the next day, and with 3 it waits until the
                        // end of the day two days after the last show.
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTimeInMillis(couponActivityInfo.getLast_show_time_millis() * 1000L);
                        calendar.set(Calendar.HOUR_OF_DAY, 23);
                        calendar.set(Calendar.MINUTE, 59);
                        calendar.set(Calendar.SECOND, 59);
                        if (calendar.getTimeInMillis() + ((couponInfo.getCoupon_popup_freq()) - 1) * 24 * 3600 * 1000L < System.currentTimeMillis()) {
                            // A new show raises the count, stores now and the new end time in
                            // seconds as int, and clears the reject flag. The countdown on
                            // couponInfo stays the full remain time.
                            couponActivityInfo.setHas_show_coupon_total_count(couponActivityInfo.getHas_show_coupon_total_count() + 1);
                            couponActivityInfo.setLast_show_time_millis((int) (System.currentTimeMillis() / 1000L));
                            couponActivityInfo.setTicket_show_end_time_millis((int)((System.currentTimeMillis() + (couponInfo.getCoupon_remain_time()*60*1000L)) / 1000L));
                            couponActivityInfo.setUser_reject(0);
                            CouponActivityRepository.getInstance().updateCouponActivityInfo(couponActivityInfo);
                            if (onRequestListener != null){
                                onRequestListener.onResult(couponInfo);
                            }
                        } else {
                            if (onRequestListener != null){
                                onRequestListener.onNoShowData();
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Flags the stored copy of the record as rejected, so the next checkNeedShow skips the resume
     * path. Nothing happens if no stored record exists.
     */
    public static void userReject(final CouponActivityInfo couponActivityInfo) {
        if (couponActivityInfo == null) {
            return;
        }
        CouponActivityRepository.getInstance().getCouponActivityInfoByUidAndAId(couponActivityInfo.getUser_id(), couponActivityInfo.getId(), new CouponActivityRepository.ObjectCallBack() {
            @Override
            public void callBack(Object object) {
                if (object != null){
                    CouponActivityInfo dbCouponActivityInfo = (CouponActivityInfo) object;
                    dbCouponActivityInfo.setUser_reject(1);
                    CouponActivityRepository.getInstance().updateCouponActivityInfo(dbCouponActivityInfo);
                }
            }
        });
    }

    /**
     * A ticket id of -1 is ignored. For a used ticket, the owning activity's reject flag is
     * cleared so it can be offered again, and the claim record is marked used. These two updates
     * are issued independently of each other.
     */
    public synchronized static void clearUsedLocalCouponTicketByID(int ticketId) {
        if (ticketId == -1) {
            return;
        }
        GetCouponRepository.getInstance().queryGetCouponRecordByUIDAndTID((int) UserInfoRepository.instance().getUserId(), ticketId, object -> {
            if (object != null){
                GetCouponRecord getCouponRecord = (GetCouponRecord)object;
                CouponActivityRepository.getInstance().getCouponActivityInfoByUidAndAId(getCouponRecord.getUser_id(), getCouponRecord.getActivity_id(), obj -> {
                    if (obj != null){
                        CouponActivityInfo couponActivityInfo = (CouponActivityInfo) obj;
                        couponActivityInfo.setUser_reject(0);
                        CouponActivityRepository.getInstance().updateCouponActivityInfo(couponActivityInfo);
                    }
                });
                getCouponRecord.setIs_used(1);
                GetCouponRepository.getInstance().updateTicket(getCouponRecord, null);
            }
        });
    }

    /**
     * For -1 the listener is never called. Otherwise it receives the user's claim record for the
     * ticket, or whatever the query returns when none exists.
     */
    public synchronized static void checkTicketIsUsed(int ticketId, CallBackListener callBackListener) {
        if (ticketId == -1) {
            return;
        }
        GetCouponRepository.getInstance().queryGetCouponRecordByUIDAndTID((int) UserInfoRepository.instance().getUserId(), ticketId, object -> {
            if (callBackListener != null){
                callBackListener.callBack(object);
            }
        });
    }

    /**
     * Passes the repository result untyped, so the receiver must cast it.
     */
    public interface CallBackListener{
        void callBack(Object object);
    }

    /**
     * onResult carries a coupon to display, and onNoShowData is called when nothing should be
     * shown or the request failed.
     */
    public interface OnRequestListener{
        void onResult(CouponInfo couponInfo);
        void onNoShowData();
    }

    public interface OnGetListener{
        void onResult(boolean isSuccess, CouponTicket couponTicket);
    }

    /**
     * onResult may be called several times per check, once for each matching record.
     */
    public interface OnLocalTicketListener{
        void onResult(CouponActivityInfo couponActivityInfo);
        void onNone();
    }


}
