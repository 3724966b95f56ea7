/*
 * Declares the app's HTTP endpoints as a Retrofit service interface nested in a holder class. Each
 * method binds a relative POST path and its request data to an RxJava Observable of a Response
 * that wraps the decoded payload type. Request data takes one of three forms: form-encoded fields
 * or maps, multipart lists the caller builds beforehand, or a whole object serialized in the body
 * (two methods). Nothing goes over the network until a caller subscribes to the returned
 * Observable. Several paths are shared by more than one method, and those methods differ only in
 * the fields they send or in how the reply is typed.
 */
package com.ralvavik.kaoyantong.http;

import com.ralvavik.kaoyantong.LianBaoPayReq;
import com.ralvavik.kaoyantong.bean.ActivityAdvertisementBean;
import com.ralvavik.kaoyantong.bean.AddressBean;
import com.ralvavik.kaoyantong.bean.AliBindBean;
import com.ralvavik.kaoyantong.bean.AliLoginInfoBean;
import com.ralvavik.kaoyantong.bean.AliLoginToken;
import com.ralvavik.kaoyantong.bean.AnswerBean;
import com.ralvavik.kaoyantong.bean.AnswerReportBean;
import com.ralvavik.kaoyantong.bean.AnswerSheetBean;
import com.ralvavik.kaoyantong.bean.BaiJiaYunToken;
import com.ralvavik.kaoyantong.bean.BalanceBean;
import com.ralvavik.kaoyantong.bean.BillBean;
import com.ralvavik.kaoyantong.bean.CardBean;
import com.ralvavik.kaoyantong.bean.CertificateBean;
import com.ralvavik.kaoyantong.bean.CertificateListBean;
import com.ralvavik.kaoyantong.bean.CheckRealNameAuthBean;
import com.ralvavik.kaoyantong.bean.ConsumptionListBean;
import com.ralvavik.kaoyantong.bean.ContainCourseBean;
import com.ralvavik.kaoyantong.bean.CouponBean;
import com.ralvavik.kaoyantong.bean.CourseCalendarBean;
import com.ralvavik.kaoyantong.bean.CourseCatalogueBean;
import com.ralvavik.kaoyantong.bean.CourseCommentResultBean;
import com.ralvavik.kaoyantong.bean.CourseCouponBean;
import com.ralvavik.kaoyantong.bean.CourseInfoBean;
import com.ralvavik.kaoyantong.bean.CourseResultBean;
import com.ralvavik.kaoyantong.bean.CreateMemberOrderBean;
import com.ralvavik.kaoyantong.bean.CreditCertificateBean;
import com.ralvavik.kaoyantong.bean.DocumentBean;
import com.ralvavik.kaoyantong.bean.EveryDayWelfareTaskBean;
import com.ralvavik.kaoyantong.bean.ExaminationPaperBean;
import com.ralvavik.kaoyantong.bean.ExpressListBean;
import com.ralvavik.kaoyantong.bean.FeedBackResultBean;
import com.ralvavik.kaoyantong.bean.FeedBackTypeBean;
import com.ralvavik.kaoyantong.bean.FenXiaoInfoBean;
import com.ralvavik.kaoyantong.bean.GoodsDetailBean;
import com.ralvavik.kaoyantong.bean.GoodsListBean;
import com.ralvavik.kaoyantong.bean.GroupDetailsBean;
import com.ralvavik.kaoyantong.bean.HistoryInvoiceListBean;
import com.ralvavik.kaoyantong.bean.HomeTopBannerBean;
import com.ralvavik.kaoyantong.bean.IncomeBean;
import com.ralvavik.kaoyantong.bean.InvoiceBean;
import com.ralvavik.kaoyantong.bean.InvoiceNeedBean;
import com.ralvavik.kaoyantong.bean.KnowledgeParentBean;
import com.ralvavik.kaoyantong.bean.LianBaoBean;
import com.ralvavik.kaoyantong.bean.LianBaoOrderInfoBean;
import com.ralvavik.kaoyantong.bean.LoginBean;
import com.ralvavik.kaoyantong.bean.MainSchoolBean;
import com.ralvavik.kaoyantong.bean.MemberCardBean;
import com.ralvavik.kaoyantong.bean.MockExamDetailBean;
import com.ralvavik.kaoyantong.bean.MockExamRankBean;
import com.ralvavik.kaoyantong.bean.MyCourseBean;
import com.ralvavik.kaoyantong.bean.MySchoolBean;
import com.ralvavik.kaoyantong.bean.MyShareRecordBean;
import com.ralvavik.kaoyantong.bean.NewsBean;
import com.ralvavik.kaoyantong.bean.NoticeBean;
import com.ralvavik.kaoyantong.bean.NoticeListBean;
import com.ralvavik.kaoyantong.bean.OrderPayBean;
import com.ralvavik.kaoyantong.bean.OrderResultBean;
import com.ralvavik.kaoyantong.bean.OverplusDayBean;
import com.ralvavik.kaoyantong.bean.PayCourseListBean;
import com.ralvavik.kaoyantong.bean.PhoneLoginBean;
import com.ralvavik.kaoyantong.bean.PinTuanCourseBean;
import com.ralvavik.kaoyantong.bean.PinTuanListBean;
import com.ralvavik.kaoyantong.bean.PropertyBean;
import com.ralvavik.kaoyantong.bean.ProtocolBean;
import com.ralvavik.kaoyantong.bean.ProvinceBean;
import com.ralvavik.kaoyantong.bean.QuestionDetailBean;
import com.ralvavik.kaoyantong.bean.QuestionFavoriteBean;
import com.ralvavik.kaoyantong.bean.QuestionFavoriteListBean;
import com.ralvavik.kaoyantong.bean.QuestionHomeBaseInfoBean;
import com.ralvavik.kaoyantong.bean.ReceiptDetailBean;
import com.ralvavik.kaoyantong.bean.ReceiptListBean;
import com.ralvavik.kaoyantong.bean.RecentLiveBean;
import com.ralvavik.kaoyantong.bean.RecentWatchRecordBean;
import com.ralvavik.kaoyantong.bean.SchoolEnrollBean;
import com.ralvavik.kaoyantong.bean.SchoolInfoBean;
import com.ralvavik.kaoyantong.bean.SchoolInterfixBean;
import com.ralvavik.kaoyantong.bean.SchoolScoreBean;
import com.ralvavik.kaoyantong.bean.SchoolVideoBean;
import com.ralvavik.kaoyantong.bean.SearchSchoolBean;
import com.ralvavik.kaoyantong.bean.ShareQuestionInfoBean;
import com.ralvavik.kaoyantong.bean.SignDaysBean;
import com.ralvavik.kaoyantong.bean.SubmitPaperBean;
import com.ralvavik.kaoyantong.bean.TeacherInfoBean;
import com.ralvavik.kaoyantong.bean.UploadPictureBean;
import com.ralvavik.kaoyantong.bean.UserInfoBean;
import com.ralvavik.kaoyantong.bean.VersionBean;
import com.ralvavik.kaoyantong.bean.WithdrawByAliBean;
import com.ralvavik.kaoyantong.bean.WithdrawRecordBean;
import com.ralvavik.kaoyantong.bean.WithdrawRuleBean;
import com.ralvavik.kaoyantong.bean.WrongQuestionBookBean;
import com.ralvavik.kaoyantong.bean.WrongQuestionListBean;
import com.ralvavik.kaoyantong.bean.base.BaseBean;
import com.ralvavik.kaoyantong.bean.base.PageBean;
import com.ralvavik.kaoyantong.bean.base.Response;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * Holder class with no fields or methods of its own; it only encloses the Api interface.
 */
public class ApiInterface {
    /**
     * The package-private constructor keeps code outside this package from creating instances,
     * though none is needed: a nested interface is implicitly static and is reached as
     * ApiInterface.Api.
     */
    ApiInterface() {}

    /**
     * Each method's annotations fix the path, the encoding and the wire field names, and its
     * generic return type decides how the reply is decoded. Paths have no leading slash, so they
     * resolve against the base URL of the Retrofit instance. The Observable return type needs an
     * RxJava 2 call adapter registered on that instance.
     */
    public interface Api {
        @FormUrlEncoded
        @POST("login")
        Observable<Response<LoginBean>> login(@Field("method") String method,
                                      @Field("device") String device,
                                      @Field("mobile") String mobile,
                                      @Field("password") String password,
                                      @Field("verificationCode") String verificationCode);

        /**
         * Sends event and mobile as form fields; the payload is decoded as a list of strings, like
         * several other write calls in this interface.
         */
        @FormUrlEncoded
        @POST("login/send")
        Observable<Response<List<String>>> getPhoneCode(@Field("event") String event,
                                                @Field("mobile") String mobile);

        /**
         * Posts to the same path as modifyMeFragmentHeader but sends the field avatar instead of
         * background, so the two calls differ only in which form field carries the value.
         */
        @FormUrlEncoded
        @POST("app/user/avatar")
        Observable<Response<List<String>>> modifyAvater(@Field("avatar") String avatar);

        @FormUrlEncoded
        @POST("app/user/avatar")
        Observable<Response<List<String>>> modifyMeFragmentHeader(@Field("background") String background);

        /**
         * Only the new password is sent; this request carries no old-password or verification-code
         * field.
         */
        @FormUrlEncoded
        @POST("common/changePassword")
        Observable<Response<List<String>>> modifyPassWord(@Field("password") String password);

        /**
         * Posts name and certificate number to app/user/zfbRealName. checkRealNameAuth posts to
         * the same path and also sends mobile, and both decode a CheckRealNameAuthBean.
         */
        @FormUrlEncoded
        @POST("app/user/zfbRealName")
        Observable<Response<CheckRealNameAuthBean>> checkIdentificationAuth(@Field("user_name") String userName,
                                                                    @Field("cert_no") String identitNumber);

        /**
         * Adds auth_code and verify_id to the name and certificate number; the Java parameter
         * identitNumber goes out under the wire name cert_no.
         */
        @FormUrlEncoded
        @POST("app/user/realName")
        Observable<Response<List<String>>> saveIdentificationAuth(@Field("user_name") String userName,
                                                          @Field("cert_no") String identitNumber,
                                                          @Field("auth_code") String auth_code,
                                                          @Field("verify_id") String verify_id);

        /**
         * Same fields as saveIdentificationAuth plus mobile, posted to a different path. The
         * argument order is userName, identitNumber, mobile, auth_code, verify_id, and all five
         * are Strings, so a swapped pair still compiles and sends values under the wrong names.
         */
        @FormUrlEncoded
        @POST("app/user/zfbRealNameResult")
        Observable<Response<List<String>>> realNameAuth(@Field("user_name") String userName,
                                                @Field("cert_no") String identitNumber,
                                                @Field("mobile") String mobile,
                                                @Field("auth_code") String auth_code,
                                                @Field("verify_id") String verify_id);

        /**
         * Parameterless POST. No form or multipart annotation is present, so Retrofit sends an
         * empty request body.
         */
        @POST("app/user/userInfo")
        Observable<Response<UserInfoBean>> getUserInfo();

        /**
         * Payload is typed as a plain String, while most other write calls here use List<String>
         * or Object.
         */
        @POST("app/logout")
        Observable<Response<String>> userLogout();

        @Multipart
        @POST("app/user/realApply")
        Observable<Response<BaseBean>> submitData(
                @Part List<MultipartBody.Part> map);


        /**
         * 我的课程
         */
        @Multipart
        @POST("app/course/myCourse")
        Observable<Response<List<MyCourseBean>>> getMyCourseList(@Part List<MultipartBody.Part> map);


        /**
         * Form-encoded overload of the multipart getMyCourseList. Both hit app/course/myCourse and
         * decode the same list type; Java picks this one when a single String is passed.
         */
        @FormUrlEncoded
        @POST("app/course/myCourse")
        Observable<Response<List<MyCourseBean>>> getMyCourseList(@Field("is_hidden") String is_hidden);

        // 提交最近播放历史记录
        @Multipart
        @POST("app/course/updateHistory")
        Observable<Response<Object>> historyCourse(
                @Part List<MultipartBody.Part> map);

        /**
         * 获取省份城市
         */

        @FormUrlEncoded
        @POST("app/area/provinceList")
        Observable<Response<List<ProvinceBean>>> getProvinceList(@Field("school") String school);

        /**
         * The Java argument province_id goes out under the field name shop_area, and the reply
         * decodes into the same ProvinceBean list type as getProvinceList.
         */
        @FormUrlEncoded
        @POST("app/school/getArea")
        Observable<Response<List<ProvinceBean>>> getCityList(@Field("shop_area") String province_id);

        /**
         * 财务中心
         */
        @FormUrlEncoded
        @POST("app/user/certList")
        Observable<Response<PageBean<List<CertificateListBean>>>> getMyCertificateList(
                @Field("page") String page,
                @Field("pagesize") String pagesize);

        /**
         * Sends a single id field; the payload is one CertificateBean rather than a PageBean.
         */
        @FormUrlEncoded
        @POST("app/user/certDetail")
        Observable<Response<CertificateBean>> getCertificateDetail(@Field("id") String id);

        /**
         * Balance and income come from separate parameterless calls, and each returns a single
         * bean.
         */
        @POST("app/user/getUserBalance")
        Observable<Response<BalanceBean>> getMyBalance();

        @POST("app/user/earnings")
        Observable<Response<IncomeBean>> getMyIncome();

        /**
         * Argument order is pagesize then page, the reverse of getMyCertificateList. Both are
         * Strings, so swapping them compiles and simply asks for a different page size and page
         * number.
         */
        @FormUrlEncoded
        @POST("app/user/myIncome")
        Observable<Response<PageBean<List<BillBean>>>> getMyBillList(
                @Field("pagesize") String pagesize,
                @Field("page") String page);

        /**
         * Returns the whole card list unpaged, with no filter fields.
         */
        @POST("app/user/cardList")
        Observable<Response<List<CardBean>>> getCardList();

        /**
         * Also takes pagesize before page, but the reply is a single WithdrawRecordBean rather
         * than a PageBean wrapper.
         */
        @FormUrlEncoded
        @POST("app/user/getWithdrawRecord")
        Observable<Response<WithdrawRecordBean>> getRecordList(@Field("pagesize") String pagesize,
                                                       @Field("page") String page);

        /**
         * The three String arguments go out as open_bank, card and account_name in that order; the
         * payload is decoded as a bare Integer.
         */
        @FormUrlEncoded
        @POST("app/user/cardAdd")
        Observable<Response<Integer>> addBankCard(@Field("open_bank") String open_bank,
                                          @Field("card") String card,
                                          @Field("account_name") String account_name);


        /**
         * 题库
         */
        @FormUrlEncoded
        @POST("app/exam/collectKnowledge")
        Observable<Response<QuestionFavoriteBean>> getQuestionFavorite(
                @Field("category_id") String category_id);

        /**
         * Like getQuestionFavorite, getWrongQuestionBook and getQuestionHomeBaseInfo, this sends
         * only category_id; the four differ only in path and payload type.
         */
        @FormUrlEncoded
        @POST("app/exam/knowledge/lists")
        Observable<Response<List<KnowledgeParentBean>>> getQuestionKnowledgeList(
                @Field("category_id") String category_id);

        @FormUrlEncoded
        @POST("app/exam/wrongKnowledge")
        Observable<Response<WrongQuestionBookBean>> getWrongQuestionBook(
                @Field("category_id") String category_id);

        @FormUrlEncoded
        @POST("app/exam/index")
        Observable<Response<QuestionHomeBaseInfoBean>> getQuestionHomeBaseInfo(
                @Field("category_id") String category_id);


        /**
         * Paged favourites filtered by category and knowledge point. The order is category_id,
         * knowledge_id, pagesize, page, and getWrongQuestionList repeats it exactly.
         */
        @FormUrlEncoded
        @POST("app/exam/collectList")
        Observable<Response<PageBean<List<QuestionFavoriteListBean>>>> getQuestionFavoriteList(
                @Field("category_id") String category_id,
                @Field("knowledge_id") String knowledge_id,
                @Field("pagesize") String pagesize,
                @Field("page") String page);


        /**
         * Same four fields in the same order as getQuestionFavoriteList, sent to
         * app/exam/wrongList and decoded into pages of WrongQuestionListBean.
         */
        @FormUrlEncoded
        @POST("app/exam/wrongList")
        Observable<Response<PageBean<List<WrongQuestionListBean>>>> getWrongQuestionList(
                @Field("category_id") String category_id,
                @Field("knowledge_id") String knowledge_id,
                @Field("pagesize") String pagesize,
                @Field("page") String page);

        /**
         * Keyed by stem_id, the same field that getShareQuestionDetail and submitQuestionFeedBack
         * send.
         */
        @FormUrlEncoded
        @POST("app/exam/questionDetails")
        Observable<Response<QuestionDetailBean>> getQuestionDetail(@Field("stem_id") String stem_id);

        /**
         * 课程模块
         */
        @FormUrlEncoded
        @POST("app/course/calendar")
        Observable<Response<List<CourseCalendarBean>>> getCalendarData(@Field("start_time") String start_time,
                                                               @Field("end_time") String end_time,
                                                               @Field("is_hidden") String is_hidden);

        /**
         * Overload without is_hidden. The request differs from the three-argument form only in
         * that the field is absent, and Java chooses between them by argument count.
         */
        @FormUrlEncoded
        @POST("app/course/calendar")
        Observable<Response<List<CourseCalendarBean>>> getCalendarData(@Field("start_time") String start_time,
                                                               @Field("end_time") String end_time);


        /**
         * 图片上传
         */
        @Multipart
        @POST("upload")
        Observable<Response<UploadPictureBean>> sendFile(@Part MultipartBody.Part file);

        /**
         * 考试模块相关的接口
         */
        @FormUrlEncoded
        @POST("app/exam/getPaper")
        Observable<Response<List<ExaminationPaperBean>>> getCourseExamList(@Field("course_id") String course_id,
                                                                   @Field("type") String type);

        //首页考试列表获取试卷
        @FormUrlEncoded
        @POST("app/exam/getPaper")
        Observable<Response<List<ExaminationPaperBean>>> getExaminationPaperList(@Field("category_id") String category_id,
                                                                         @Field("type") String type,
                                                                         @Field("paper_attribute") String paper_attribute);


        /**
         * Three ids select the questions. Retrofit omits a null course_id or record_id from the
         * form instead of sending it empty.
         */
        @FormUrlEncoded
        @POST("app/exam/getPaperQuestion")
        Observable<Response<List<AnswerBean>>> getQuestionList(@Field("course_id") String course_id,
                                                       @Field("paper_id") String paper_id,
                                                       @Field("record_id") String record_id);

        /**
         * app/exam/handPapers backs three methods. This one sends only record_id and decodes a
         * SubmitPaperBean. getAnswerReport sends the same field but decodes an AnswerReportBean.
         * handPaper adds paper_id and event_id and takes an untyped reply.
         */
        @FormUrlEncoded
        @POST("app/exam/handPapers")
        Observable<Response<SubmitPaperBean>> submitPaper(@Field("record_id") String record_id);

        /**
         * Returns an AnswerSheetBean from app/exam/answerSheet, keyed only by record_id.
         */
        @FormUrlEncoded
        @POST("app/exam/answerSheet")
        Observable<Response<AnswerSheetBean>> getRelevantCourse(@Field("record_id") String record_id);

        /**
         * 提交答案
         */
        @Multipart
        @POST("app/exam/submitAnswers")
        Observable<Response<Integer>> submitAnswers(
                @Part List<MultipartBody.Part> map);

        /**
         * Shares path and field with submitPaper, so the bytes sent are identical; only the reply
         * type chosen here differs.
         */
        @FormUrlEncoded
        @POST("app/exam/handPapers")
        Observable<Response<AnswerReportBean>> getAnswerReport(@Field("record_id") String record_id);

        //提交试卷
        @FormUrlEncoded
        @POST("app/exam/handPapers")
        Observable<Response<Object>> handPaper(@Field("record_id") String record_id,
                                          @Field("paper_id") String paper_id,
                                          @Field("event_id") String event_id);
        /**
         * 一起学分课
         */
        @FormUrlEncoded
        @POST("app/course/creditCourse")
        Observable<Response<PageBean<List<CourseInfoBean>>>> getCreditCourseList(
                @Field("is_credit") String is_credit,
                @Field("page") String page,
                @Field("pagesize") String pagesize);

        /**
         * Sends course_id alone and decodes a single CreditCertificateBean.
         */
        @FormUrlEncoded
        @POST("app/user/generateCertificate")
        Observable<Response<CreditCertificateBean>> getCreditCertificate(@Field("course_id") String course_id);


        /**
         * 资讯模块
         */
        @FormUrlEncoded
        @POST("app/news/getNewsList")
        Observable<Response<PageBean<List<NewsBean>>>> getNewsList(@Field("category_id") String category_id,
                                                           @Field("page_size") String page_size,
                                                           @Field("page") String page);

        /**
         * This four-argument overload adds show_site. Both getNewsList forms send page_size with
         * an underscore, unlike the pagesize field most other paged calls send.
         */
        @FormUrlEncoded
        @POST("app/news/getNewsList")
        Observable<Response<PageBean<List<NewsBean>>>> getNewsList(@Field("category_id") String category_id,
                                                           @Field("show_site") String show_site,
                                                           @Field("page_size") String page_size,
                                                           @Field("page") String page);

        /**
         * 商城
         */
        @FormUrlEncoded
        @POST("app/goods/goodsList")
        Observable<Response<PageBean<List<GoodsListBean>>>> getGoodsList(@Field("goods_type") String goods_type,
                                                                 @Field("page") String page,
                                                                 @Field("pagesize") String pagesize);


        /**
         * page comes before pagesize here; getGoodsList puts goods_type first, then page and
         * pagesize.
         */
        @FormUrlEncoded
        @POST("app/goods/physicalExpress")
        Observable<Response<PageBean<List<ExpressListBean>>>> getExpressList(@Field("page") String page,
                                                                     @Field("pagesize") String pagesize);

        /**
         * Sends both id and goods_type as form fields and decodes one GoodsDetailBean.
         */
        @FormUrlEncoded
        @POST("app/goods/goodsDetails")
        Observable<Response<GoodsDetailBean>> getGoodsDetails(@Field("id") String id,
                                                      @Field("goods_type") String goods_type);

        /**
         * app/course/lists backs three methods. This multipart one decodes a CourseResultBean.
         * getCourseListNew sends the same multipart shape but decodes a PageBean of
         * CourseInfoBean. getTwoTwoFollowStudy sends fixed form fields instead.
         */
        @Multipart
        @POST("app/course/lists")
        Observable<Response<CourseResultBean>> getCourseList(@Part List<MultipartBody.Part> map);

        /**
         * Only the payload type separates this from getCourseList, so the caller picks the one
         * whose wrapper matches the reply it expects.
         */
        @Multipart
        @POST("app/course/lists")
        Observable<Response<PageBean<List<CourseInfoBean>>>> getCourseListNew(@Part List<MultipartBody.Part> map);

        /**
         * Form-encoded variant of app/course/lists with the fields type, pagesize, page and
         * is_follow_group, in that argument order.
         */
        @FormUrlEncoded
        @POST("app/course/lists")
        Observable<Response<CourseResultBean>> getTwoTwoFollowStudy(@Field("type") String type,
                                                            @Field("pagesize") String pagesize,
                                                            @Field("page") String page,
                                                            @Field("is_follow_group") String is_follow_group);

        /**
         * type and course_id come first, then pagesize before page. A null course_id is dropped
         * from the form.
         */
        @FormUrlEncoded
        @POST("app/coupon/lists")
        Observable<Response<PageBean<List<CourseCouponBean>>>> getCourseCouponList(
                @Field("type") String type,
                @Field("course_id") String course_id,
                @Field("pagesize") String pagesize,
                @Field("page") String page);


        /**
         * Each map entry becomes one form field, with the key as the name and the value converted
         * to a string. Retrofit throws on a null map, null key or null value, so callers must
         * leave unset entries out rather than putting null.
         */
        @FormUrlEncoded
        @POST("app/coupon/acquired")
        Observable<Response<List<CouponBean>>> getCouponList(@FieldMap Map<String, Object> parameters);

        /**
         * Argument order here is type, page, pagesize, which differs from getCourseCouponList.
         */
        @FormUrlEncoded
        @POST("app/coupon/getPast")
        Observable<Response<PageBean<List<CouponBean>>>> getCouponUsedList(@Field("type") String type,
                                                                   @Field("page") String page,
                                                                   @Field("pagesize") String pagesize);

        /**
         * The Java parameter course_id goes out as the field id; getCourseCatalogue renames it the
         * same way.
         */
        @FormUrlEncoded
        @POST("app/course/details")
        Observable<Response<CourseInfoBean>> getCourseDetails(
                @Field("id") String course_id);

        /**
         * Decodes a ShareQuestionInfoBean for a stem_id, whereas getShareCode returns a bare
         * String for a course_id.
         */
        @FormUrlEncoded
        @POST("app/exam/questionShare")
        Observable<Response<ShareQuestionInfoBean>> getShareQuestionDetail(@Field("stem_id") String stem_id);

        @FormUrlEncoded
        @POST("app/course/shareCourse")
        Observable<Response<String>> getShareCode(@Field("course_id") String course_id);

        /**
         * The field is named categoryid with no underscore, while submitQuestionFeedBack sends
         * category_id; each name is sent exactly as written.
         */
        @FormUrlEncoded
        @POST("app/user/feedback")
        Observable<Response<FeedBackResultBean>> submitFeedBack(@Field("categoryid") String categoryid,
                                                        @Field("contact") String contact,
                                                        @Field("content") String content);

        @FormUrlEncoded
        @POST("app/exam/feedback")
        Observable<Response<Object>> submitQuestionFeedBack(@Field("category_id") String category_id,
                                                    @Field("stem_id") String stem_id,
                                                    @Field("describe") String describe);

        @FormUrlEncoded
        @POST("app/course/chapters")
        Observable<Response<List<CourseCatalogueBean>>> getCourseCatalogue(
                @Field("id") String course_id);

        /**
         * pagesize precedes page. The whole reply, paging included, decodes into a
         * CourseCommentResultBean rather than a PageBean.
         */
        @FormUrlEncoded
        @POST("app/course/commentList")
        Observable<Response<CourseCommentResultBean>> getCourseCommentList(@Field("course_id") String course_id,
                                                                   @Field("pagesize") String pagesize,
                                                                   @Field("page") String page);

        /**
         * Three form fields; the payload is decoded as a list of strings.
         */
        @FormUrlEncoded
        @POST("app/course/comment")
        Observable<Response<List<String>>> setCourseComment(@Field("course_id") String course_id,
                                                    @Field("title") String title,
                                                    @Field("content") String content);

        /**
         * 活动广告位
         */

        @POST("app/recommend/firstPoster")
        Observable<Response<ActivityAdvertisementBean>> getActivityAdvertisement();

        /**
         * 首页置顶及广告列表
         */

        @FormUrlEncoded
        @POST("app/recommend/lists")
        Observable<Response<PageBean<List<HomeTopBannerBean>>>> getTopBanner(
                @Field("field") String field,
                @Field("pagesize") String pagesize,
                @Field("page") String page);

        /**
         * Same path, fields and return type as getTopBanner, so both produce identical requests
         * for identical arguments; only the values the caller passes make them differ.
         */
        @FormUrlEncoded
        @POST("app/recommend/lists")
        Observable<Response<PageBean<List<HomeTopBannerBean>>>> getAdvertisement(
                @Field("field") String field,
                @Field("pagesize") String pagesize,
                @Field("page") String page);

        /**
         * 群课相关接口
         */

        @POST("app/group/myGroup")
        Observable<Response<List<PinTuanCourseBean>>> getMyPinTuanList();

        /**
         * Sends both ids; a null group_id is left out of the form rather than sent empty.
         */
        @FormUrlEncoded
        @POST("app/group/lists")
        Observable<Response<List<PinTuanListBean>>> getPinTuanList(@Field("course_id") String course_id,
                                                           @Field("group_id") String group_id);

        /**
         * The five String arguments are channel, remark_cus, pay_type, course_id and group_com_id,
         * in that order, and swapping any two still compiles. The payload is a bare String.
         */
        @FormUrlEncoded
        @POST("app/group/groupWork")
        Observable<Response<String>> createOrder(@Field("channel") String channel,
                                         @Field("remark_cus") String remark_cus,
                                         @Field("pay_type") String pay_type,
                                         @Field("course_id") String course_id,
                                         @Field("group_com_id") String group_com_id);

        @FormUrlEncoded
        @POST("app/group/groupOrderPay")
        Observable<Response<OrderPayBean>> getPinTuanPayInfo(@FieldMap Map<String, Object> parameters);

        /**
         * Sends id and group_id together and decodes a single GroupDetailsBean.
         */
        @FormUrlEncoded
        @POST("app/group/details")
        Observable<Response<GroupDetailsBean>> getGroupDetails(@Field("id") String id,
                                                       @Field("group_id") String group_id);

        /**
         * 视频点播
         */
        @FormUrlEncoded
        @POST("app/course/getPlayerToken")
        Observable<Response<BaiJiaYunToken>> getBaiJiaYunToken(@Field("room_id") String room_id);

        /**
         * 微信支付相关接口
         */
        @FormUrlEncoded
        @POST("app/order/placeOrder")
        Observable<Response<OrderPayBean>> getWeChatPayInfo(@FieldMap Map<String, Object> parameters);

        /**
         * 支付宝支付相关接口
         */
        @FormUrlEncoded
        @POST("app/order/placeOrder")
        Observable<Response<OrderPayBean>> getAliPayInfo(@FieldMap Map<String, Object> parameters);

        /**
         * Sends only course_id; the reply is decoded as a list of strings.
         */
        @FormUrlEncoded
        @POST("app/course/joinCourse")
        Observable<Response<List<String>>> payFreeCourse(@Field("course_id") String course_id);

        /**
         * 其他
         */
        @FormUrlEncoded
        @POST("app/coupon/cdkey")
        Observable<Response<Object>> exchangeCoupon(@Field("cdkey") String cdkey);

        /**
         * 主板块
         */
        @POST("app/user/userment")
        Observable<Response<ProtocolBean>> getUserAgreement();

        /**
         * The two agreement texts come from separate parameterless paths but decode into the same
         * ProtocolBean type.
         */
        @POST("app/user/ysxy")
        Observable<Response<ProtocolBean>> getPrivacyAgreement();

        @POST("app/user/distributionRecommend")
        Observable<Response<FenXiaoInfoBean>> getFenXiaoIntro();

        @POST("app/user/getWithdrawRule")
        Observable<Response<WithdrawRuleBean>> getTiXianRule();

        @POST("app/user/feedbackCategory")
        Observable<Response<List<FeedBackTypeBean>>> getFeedBackType();

        /**
         * Returns an unpaged notice list, while getNoticeByType below pages by type.
         */
        @POST("app/user/notice")
        Observable<Response<List<NoticeBean>>> getNotice();

        /**
         * Argument order is type, pagesize, page.
         */
        @FormUrlEncoded
        @POST("app/user/noticeList")
        Observable<Response<PageBean<List<NoticeListBean>>>> getNoticeByType(@Field("type") String type,
                                                                     @Field("pagesize") String pagesize,
                                                                     @Field("page") String page);

        /**
         * Parameterless; the payload is decoded as a bare Integer.
         */
        @POST("app/user/noticeUnread")
        Observable<Response<Integer>> getUnReadNotice();

        /**
         * status filters the orders, and pagesize precedes page; the reply is one OrderResultBean,
         * not a PageBean.
         */
        @FormUrlEncoded
        @POST("app/user/myOrderList")
        Observable<Response<OrderResultBean>> getOrderList(@Field("status") String status,
                                                   @Field("pagesize") String pagesize,
                                                   @Field("page") String page);

        /**
         * Parameterless POST returning an AliLoginToken. Of the two calls below, one sends
         * auth_code and the other sends access_token with mobile and code.
         */
        @POST("login/getAliCodeGetSign")
        Observable<Response<AliLoginToken>> getAliLoginToken();

        @FormUrlEncoded
        @POST("login/getAliToken")
        Observable<Response<AliLoginInfoBean>> getAliLoginInfo(@Field("auth_code") String authCode);

        @FormUrlEncoded
        @POST("login/loginByAliBindPhone")
        Observable<Response<AliBindBean>> loginByAliBindPhone(@Field("access_token") String accessToken,
                                                      @Field("mobile") String mobile,
                                                      @Field("code") String code);

        /**
         * Sends a single field named loginToken, camel-cased exactly as written, unlike the
         * snake_case names most other calls use.
         */
        @FormUrlEncoded
        @POST("login/oneClickLogin")
        Observable<Response<PhoneLoginBean>> getJVerificationLoginInfo(@Field("loginToken") String loginToken);

        /**
         * Parameterless POST with an untyped payload.
         */
        @POST("login/updateLastLoginTime")
        Observable<Response<Object>> updateLastLoginTime();

        /**
         * Only the keys the caller puts in the map are sent. A key left out of the map leaves that
         * field out of the request entirely.
         */
        @FormUrlEncoded
        @POST("app/user/editInfo")
        Observable<Response<BaseBean>> modifyUserInfo(@FieldMap Map<String, Object> parameters);

        /**
         * 院校信息
         */
        @FormUrlEncoded
        @POST("app/school/schoolNoticeList")
        Observable<Response<PageBean<List<SchoolInterfixBean>>>> getSchoolInterfix(@Field("school_id") String school_id,
                                                                           @Field("pagesize") String pagesize,
                                                                           @Field("page") String page);

        /**
         * Uses school_id, pagesize, page, the same order as getSchoolInterfix and getSchoolScore.
         */
        @FormUrlEncoded
        @POST("app/school/videoList")
        Observable<Response<PageBean<List<SchoolVideoBean>>>> getSchoolVideo(@Field("school_id") String school_id,
                                                                     @Field("pagesize") String pagesize,
                                                                     @Field("page") String page);

        @FormUrlEncoded
        @POST("app/school/scoreList")
        Observable<Response<PageBean<List<SchoolScoreBean>>>> getSchoolScore(@Field("school_id") String school_id,
                                                                     @Field("pagesize") String pagesize,
                                                                     @Field("page") String page);

        /**
         * App升级
         */
        @FormUrlEncoded
        @POST("app/getProd")
        Observable<Response<VersionBean>> getVersionInfo(@Field("system") String system);


        //记录击发学习行为
        @FormUrlEncoded
        @POST("app/user/learnRecord")
        Observable<Response<Object>> learnRecord(@Field("course_id") String course_id,//课程id
                                         @Field("chapter_id") String chapter_id,//章节id
                                         @Field("lesson_id") String chapter_id_child,//视频id
                                         @Field("watch_time") String finishedTime,//  观看时长,秒数
                                         @Field("status") String status //  1-开始,2-结束
        );

        /**
         * 分享的页面 根据用户id//根据用户id获取用户详情
         */

        @FormUrlEncoded
        @POST("app/user/getUserInfo")
        Observable<Response<TeacherInfoBean>> getTeacherInfo(@Field("user_id") String user_id);

        //修改课程排列 -- 置顶
        @FormUrlEncoded
        @POST("app/course/placement")
        Observable<Response<Object>> lessonToTop(@Field("id") String id);

        /**
         * Multipart request whose reply is an unpaged list of PayCourseListBean.
         */
        @Multipart
        @POST("app/order/orderCourse")
        Observable<Response<List<PayCourseListBean>>> getPayCourseList(@Part List<MultipartBody.Part> map);

        //地址模块
        @POST("app/address/index")
        Observable<Response<BaseBean<List<AddressBean>>>> getAddressList();//获取地址列表

        /**
         * Ten String fields in a fixed order. Because all are Strings, a swapped argument such as
         * province_id for city_id compiles and is sent under the wrong name.
         */
        @FormUrlEncoded
        @POST("app/address/addAddress")
        Observable<Response<Object>> saveAddress(@Field("name") String name,//   收件人
                                         @Field("mobile") String mobile,//   手机号
                                         @Field("province_text") String province_text,//   省份文字
                                         @Field("city_text") String city_text,//   城市文字
                                         @Field("area_text") String area_text,//   区县文字
                                         @Field("address_details") String address_details,//  详细地址
                                         @Field("province_id") String province_id,//     省份id
                                         @Field("city_id") String city_id,//   城市id
                                         @Field("area_id") String area_id,//     区县id
                                         @Field("is_default") String is_default//   是否默认 2否 1是
        );//保存地址

        /**
         * Same ten fields and order as saveAddress, with the address id added as the first
         * argument.
         */
        @FormUrlEncoded
        @POST("app/address/updateAddress")
        Observable<Response<Object>> editAddress(@Field("id") String id, //地址id
                                         @Field("name") String name,//   收件人
                                         @Field("mobile") String mobile,//   手机号
                                         @Field("province_text") String province_text,//   省份文字
                                         @Field("city_text") String city_text,//   城市文字
                                         @Field("area_text") String area_text,//   区县文字
                                         @Field("address_details") String address_details,//  详细地址
                                         @Field("province_id") String province_id,//     省份id
                                         @Field("city_id") String city_id,//   城市id
                                         @Field("area_id") String area_id,//     区县id
                                         @Field("is_default") String is_default//   是否默认 2否 1是
        );//编辑地址

        /**
         * Only the address id is sent; the reply is untyped.
         */
        @FormUrlEncoded
        @POST("app/address/delAddress")
        Observable<Response<Object>> deleteAddress(@Field("id") String id//地址id
        );//删除地址

        /**
         * Returns a single AddressBean that is not wrapped in BaseBean, unlike getAddressList.
         */
        @POST("app/address/getDefaultAddress")
        Observable<Response<AddressBean>> getDefaultAddress();

        /**
         * 考研助手
         */
        @POST("common/getSignInRule")
        Observable<Response<BaseBean<String>>> getSignRule();

        //每日福利任务列表
        @POST("app/research/index")
        Observable<Response<BaseBean<List<EveryDayWelfareTaskBean>>>> getTaskList();

        //签到任务
        @POST("app/research/checkIn")
        Observable<Response<Object>> checkIn();

        //签到天数信息
        @POST("app/research/checkInfo")
        Observable<Response<SignDaysBean>> getSignList();

        //  实名认证接口
        @FormUrlEncoded
        @POST("app/user/zfbRealName")
        Observable<Response<CheckRealNameAuthBean>> checkRealNameAuth(@Field("mobile") String mobile,
                                                              @Field("user_name") String userName,
                                                              @Field("cert_no") String identitNumber);

        //获取会员到期时间，考试时间
        @POST("app/common/getCountDownDays")
        Observable<Response<BaseBean<List<OverplusDayBean>>>> getExamCountdown();


        //全部会员卡列表
        @POST("app/goods/memberGoods")
        Observable<Response<BaseBean<List<MemberCardBean>>>> getMemberCardList();


        /**
         * Multipart order creation returning a CreateMemberOrderBean. wakeUpPay takes an order_id
         * and returns an OrderPayBean.
         */
        @Multipart
        @POST("app/order/createMemberOrder")
        Observable<Response<CreateMemberOrderBean>> createMemberOrder(
                @Part List<MultipartBody.Part> map);

        @FormUrlEncoded
        @POST("app/order/memberOrderPay")
        Observable<Response<OrderPayBean>> wakeUpPay(@Field("order_id") String order_id);


        /**
         * Untyped reply. The request is built from a map, so the fields sent are exactly the
         * entries the caller supplies.
         */
        @FormUrlEncoded
        @POST("app/goods/goodsConvert")
        Observable<Response<Object>> exchangeGoodsOrCoupon(@FieldMap Map<String, Object> parameters);


        /**
         * Sends only id; the reply is untyped.
         */
        @FormUrlEncoded
        @POST("app/coupon/memberCoupon")
        Observable<Response<Object>> memberCoupon(@Field("id") String id);

        /**
         * Sends only event_id; the reply is untyped.
         */
        @FormUrlEncoded
        @POST("app/research/completionEvent")
        Observable<Response<Object>> completionEvent(@Field("event_id") String event_id);

        //----------------------------------------每日任务  end

        // 最近学习
        @POST("app/course/getRecentlyLesson")
        Observable<Response<RecentWatchRecordBean>> getRecentWatchRecord();

        //近期
        @Multipart
        @POST("app/course/recentLive")
        Observable<Response<List<RecentLiveBean>>> getRecentLive(@Part List<MultipartBody.Part> map);

        // 我的分享
        @POST("app/course/shareStatistics")
        Observable<Response<MyShareRecordBean>> getMyShareRecord();

        /**
         * 学习社区
         */

        //获取资料列表
        @FormUrlEncoded
        @POST("app/document/pubDocument")
        Observable<Response<PageBean<List<DocumentBean>>>> getDocumentList(@FieldMap Map<String, Object> parameters
        );

        /**
         * Same map-based shape and payload type as getDocumentList, posted to
         * app/document/myDocument.
         */
        @FormUrlEncoded
        @POST("app/document/myDocument")
        Observable<Response<PageBean<List<DocumentBean>>>> getMyDocumentList(@FieldMap Map<String, Object> parameters
        );

        // 发票申请
        @POST("app/receipt/invoiceNeed")
        Observable<Response<InvoiceNeedBean>> getOpenInvoiceNotice();

        //历史发票列表
        @FormUrlEncoded
        @POST("app/receipt/historyInvoice")
        Observable<Response<PageBean<List<HistoryInvoiceListBean>>>> getInvoiceHistoryList(
                @Field("page") String page,
                @Field("pagesize") String pagesize
        );

        // 课程消费记录列表
        @FormUrlEncoded
        @POST("app/receipt/order")
        Observable<Response<PageBean<List<ConsumptionListBean>>>> getCourseConsumptionList(
                @Field("page") String page,
                @Field("pagesize") String pagesize
        );

        // 会员消费记录列表
        @FormUrlEncoded
        @POST("app/receipt/member")
        Observable<Response<PageBean<List<ConsumptionListBean>>>> getVipConsumptionList(
                @Field("page") String page,
                @Field("pagesize") String pagesize
        );

        /**
         * Fetches one receipt by id, unlike the paged lists around it.
         */
        @FormUrlEncoded
        @POST("app/receipt/detail")
        Observable<Response<ReceiptDetailBean>> getReceiptDetail(
                @Field("id") String id
        );

        /**
         * page precedes pagesize, as in the other receipt and invoice lists.
         */
        @FormUrlEncoded
        @POST("app/receipt/index")
        Observable<Response<PageBean<List<ReceiptListBean>>>> getMyReceiptList(
                @Field("page") String page,
                @Field("pagesize") String pagesize
        );

        @POST("app/receipt/createInvoice")
        Observable<Response<Object>> createInvoice(
                @Body InvoiceBean invoiceBean
        );


        /**
         * 选择意向大学相关接口
         */

        @POST("app/user/getMySchool")
        Observable<Response<MySchoolBean>> getMySchoolInfo();

        /**
         * Multipart write; every part is built by the caller, and the reply is untyped.
         */
        @Multipart
        @POST("app/user/mySchool")
        Observable<Response<Object>> addSchoolAuth(
                @Part List<MultipartBody.Part> map
        );

        @POST("app/school/userFouceList")
        Observable<Response<List<SchoolInfoBean>>> getSchoolCollect();

        /**
         * Sends only the id field; the reply is untyped.
         */
        @FormUrlEncoded
        @POST("app/user/untieMySchool")
        Observable<Response<Object>> deleteSchool(
                @Field("id") String id
        );

        /**
         * Multipart paged query; filter values go as separate parts built by the caller.
         */
        @Multipart
        @POST("app/school/index")
        Observable<Response<PageBean<List<MainSchoolBean>>>> getSchoolList(
                @Part List<MultipartBody.Part> map
        );

        /**
         * getSpecialtyList and getPropertyList both return PropertyBean lists, from different
         * parameterless paths.
         */
        @POST("app/school/schoolZy")
        Observable<Response<List<PropertyBean>>> getSpecialtyList();

        /**
         * Multipart paged search that decodes pages of SearchSchoolBean.
         */
        @Multipart
        @POST("app/school/mySchoolSearch")
        Observable<Response<PageBean<List<SearchSchoolBean>>>> getMySchoolList(
                @Part List<MultipartBody.Part> map
        );

        /**
         * Sends school_id and type; the payload is decoded as a list of untyped objects.
         */
        @FormUrlEncoded
        @POST("app/school/becomeStudent")
        Observable<Response<List<Object>>> signUpSchool(@Field("school_id") String school_id,
                                                @Field("type") String type);

        @POST("app/school/schoolType")
        Observable<Response<List<PropertyBean>>> getPropertyList();

        /**
         * Sends school_id and status as given; the reply is a list of untyped objects.
         */
        @FormUrlEncoded
        @POST("app/school/userFouceStatus")
        Observable<Response<List<Object>>> changeFollowedStatus(@Field("school_id") String school_id,
                                                        @Field("status") String status);

        @FormUrlEncoded
        @POST("app/school/schoolInfo")
        Observable<Response<SchoolInfoBean>> getSchoolInfo(@Field("school_id") String school_id);

        /**
         * Keyed by school_id like getSchoolInfo, but decodes a SchoolEnrollBean.
         */
        @FormUrlEncoded
        @POST("app/school/isStudent")
        Observable<Response<SchoolEnrollBean>> isSchoolEnroll(@Field("school_id") String school_id);

        /**
         * 模考大赛相关接口
         */
        @FormUrlEncoded
        @POST("app/event/details")
        Observable<Response<MockExamDetailBean>> getMockExamDetail(@Field("id") String id);

        /**
         * Enrolment sends only event_id; examPause adds record_id.
         */
        @FormUrlEncoded
        @POST("app/event/apply")
        Observable<Response<Object>> mockExamEnroll(@Field("event_id") String event_id);

        @FormUrlEncoded
        @POST("app/event/suspend")
        Observable<Response<Object>> examPause(@Field("event_id") String event_id,
                                       @Field("record_id") String record_id);

        //排行榜
        @FormUrlEncoded
        @POST("app/event/rankingList")
        Observable<Response<MockExamRankBean>> getMockExamRank(@Field("event_id") String event_id,
                                                       @Field("pagesize") String pagesize,
                                                       @Field("page") String page);

        /**
         * 链宝相关接口
         */
        @FormUrlEncoded
        @POST("app/reduction/courseList")
        Observable<Response<LianBaoBean>> getLianBaoCourseList(
                @Field("id") String id,
                @Field("course_id") String course_id
        );

        /**
         * Pays an existing order by order_id and returns the same OrderPayBean type as wakeUpPay
         * and the map-based pay-info calls.
         */
        @FormUrlEncoded
        @POST("app/order/orderPay")
        Observable<Response<OrderPayBean>> payLianBao(@Field("order_id") String order_id);//订单--支付

        @POST("app/order/createOrder")
        Observable<Response<LianBaoOrderInfoBean>> getLianBaoPayInfo(@Body LianBaoPayReq body);

        /**
         * Sends order_id and order_type; the payload is a raw BaseBean.
         */
        @FormUrlEncoded
        @POST("app/order/cancelOrder")
        Observable<Response<BaseBean>> payFail(@Field("order_id") String order_id,
                                       @Field("order_type") String order_type);//订单--支付失败

        /**
         * Multipart request returning an unpaged CouponBean list, the same payload type as
         * getCouponList.
         */
        @Multipart
        @POST("app/reduction/couponList")
        Observable<Response<List<CouponBean>>> getLianBaoCouponList(
                @Part List<MultipartBody.Part> map);

        //获取包含课程信息
        @FormUrlEncoded
        @POST("app/course/courses")
        Observable<Response<List<ContainCourseBean>>> getContainCourse(@Field("course_id") String course_id);

        /**
         * Sends only the coupon id; the reply is untyped.
         */
        @FormUrlEncoded
        @POST("app/coupon/receive")
        Observable<Response<Object>> receiveCourseCoupon(@Field("id") String id
        );

        //资产中心
        @FormUrlEncoded
        @POST("app/user/withdraw")
        Observable<Response<Object>> withdraw(@Field("amount") String amount,
                                      @Field("account") String account);

        /**
         * Sends only the amount, whereas withdraw also sends an account; this one decodes a
         * WithdrawByAliBean.
         */
        @FormUrlEncoded
        @POST("app/user/withdrawByAli")
        Observable<Response<WithdrawByAliBean>> withdrawByAli(@Field("amount") String amount);
    }
}
