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

import i.a.b0;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import n.MultipartBody;

import q.z.Body;
import q.z.Field;
import q.z.FieldMap;
import q.z.FormUrlEncoded;
import q.z.Multipart;
import q.z.POST;
import q.z.Part;

public class ApiInterface {
    ApiInterface() {}

    public interface Api {
        @FormUrlEncoded
        @POST("login")
        b0<Response<LoginBean>> login(@Field("method") String method,
                                      @Field("device") String device,
                                      @Field("mobile") String mobile,
                                      @Field("password") String password,
                                      @Field("verificationCode") String verificationCode);

        @FormUrlEncoded
        @POST("login/send")
        b0<Response<List<String>>> getPhoneCode(@Field("event") String method,
                                                @Field("mobile") String device);

        @FormUrlEncoded
        @POST("app/user/avatar")
        b0<Response<List<String>>> modifyAvater(@Field("avatar") String avatar);

        @FormUrlEncoded
        @POST("app/user/avatar")
        b0<Response<List<String>>> modifyMeFragmentHeader(@Field("background") String avatar);

        @FormUrlEncoded
        @POST("common/changePassword")
        b0<Response<List<String>>> modifyPassWord(@Field("password") String avatar);

        @FormUrlEncoded
        @POST("app/user/zfbRealName")
        b0<Response<CheckRealNameAuthBean>> checkIdentificationAuth(@Field("user_name") String userName,
                                                                    @Field("cert_no") String identitNumber);

        @FormUrlEncoded
        @POST("app/user/realName")
        b0<Response<List<String>>> saveIdentificationAuth(@Field("user_name") String userName,
                                                          @Field("cert_no") String identitNumber,
                                                          @Field("auth_code") String auth_code,
                                                          @Field("verify_id") String verify_id);

        @FormUrlEncoded
        @POST("app/user/zfbRealNameResult")
        b0<Response<List<String>>> realNameAuth(@Field("user_name") String userName,
                                                @Field("cert_no") String identitNumber,
                                                @Field("mobile") String mobile,
                                                @Field("auth_code") String auth_code,
                                                @Field("verify_id") String verify_id);

        @POST("app/user/userInfo")
        b0<Response<UserInfoBean>> getUserInfo();

        @POST("app/logout")
        b0<Response<String>> userLogout();

        @Multipart
        @POST("app/user/realApply")
        b0<Response<BaseBean>> submitData(
                @Part ArrayList<MultipartBody.Part> map);


        /**
         * 我的课程
         */
        @Multipart
        @POST("app/course/myCourse")
        b0<Response<List<MyCourseBean>>> getMyCourseList(@Part ArrayList<MultipartBody.Part> map);


        @FormUrlEncoded
        @POST("app/course/myCourse")
        b0<Response<List<MyCourseBean>>> getMyCourseList(@Field("is_hidden") String is_hidden);

        // 提交最近播放历史记录
        @Multipart
        @POST("app/course/updateHistory")
        b0<Response<Object>> historyCourse(
                @Part ArrayList<MultipartBody.Part> map);

        /**
         * 获取省份城市
         */

        @FormUrlEncoded
        @POST("app/area/provinceList")
        b0<Response<List<ProvinceBean>>> getProvinceList(@Field("school") String school);

        @FormUrlEncoded
        @POST("app/school/getArea")
        b0<Response<List<ProvinceBean>>> getCityList(@Field("shop_area") String province_id);

        /**
         * 财务中心
         */
        @FormUrlEncoded
        @POST("app/user/certList")
        b0<Response<PageBean<List<CertificateListBean>>>> getMyCertificateList(
                @Field("page") String page,
                @Field("pagesize") String pagesize);

        @FormUrlEncoded
        @POST("app/user/certDetail")
        b0<Response<CertificateBean>> getCertificateDetail(@Field("id") String id);

        @POST("app/user/getUserBalance")
        b0<Response<BalanceBean>> getMyBalance();

        @POST("app/user/earnings")
        b0<Response<IncomeBean>> getMyIncome();

        @FormUrlEncoded
        @POST("app/user/myIncome")
        b0<Response<PageBean<List<BillBean>>>> getMyBillList(
                @Field("pagesize") String pagesize,
                @Field("page") String page);

        @POST("app/user/cardList")
        b0<Response<List<CardBean>>> getCardList();

        @FormUrlEncoded
        @POST("app/user/getWithdrawRecord")
        b0<Response<WithdrawRecordBean>> getRecordList(@Field("pagesize") String pagesize,
                                                       @Field("page") String page);

        @FormUrlEncoded
        @POST("app/user/cardAdd")
        b0<Response<Integer>> addBankCard(@Field("open_bank") String open_bank,
                                          @Field("card") String card,
                                          @Field("account_name") String account_name);


        /**
         * 题库
         */
        @FormUrlEncoded
        @POST("app/exam/collectKnowledge")
        b0<Response<QuestionFavoriteBean>> getQuestionFavorite(
                @Field("category_id") String category_id);

        @FormUrlEncoded
        @POST("app/exam/knowledge/lists")
        b0<Response<List<KnowledgeParentBean>>> getQuestionKnowledgeList(
                @Field("category_id") String category_id);

        @FormUrlEncoded
        @POST("app/exam/wrongKnowledge")
        b0<Response<WrongQuestionBookBean>> getWrongQuestionBook(
                @Field("category_id") String category_id);

        @FormUrlEncoded
        @POST("app/exam/index")
        b0<Response<QuestionHomeBaseInfoBean>> getQuestionHomeBaseInfo(
                @Field("category_id") String category_id);


        @FormUrlEncoded
        @POST("app/exam/collectList")
        b0<Response<PageBean<List<QuestionFavoriteListBean>>>> getQuestionFavoriteList(
                @Field("category_id") String category_id,
                @Field("knowledge_id") String knowledge_id,
                @Field("pagesize") String pagesize,
                @Field("page") String page);


        @FormUrlEncoded
        @POST("app/exam/wrongList")
        b0<Response<PageBean<List<WrongQuestionListBean>>>> getWrongQuestionList(
                @Field("category_id") String category_id,
                @Field("knowledge_id") String knowledge_id,
                @Field("pagesize") String pagesize,
                @Field("page") String page);

        @FormUrlEncoded
        @POST("app/exam/questionDetails")
        b0<Response<QuestionDetailBean>> getQuestionDetail(@Field("stem_id") String stem_id);

        /**
         * 课程模块
         */
        @FormUrlEncoded
        @POST("app/course/calendar")
        b0<Response<List<CourseCalendarBean>>> getCalendarData(@Field("start_time") String start_time,
                                                               @Field("end_time") String end_time,
                                                               @Field("is_hidden") String is_hidden);

        @FormUrlEncoded
        @POST("app/course/calendar")
        b0<Response<List<CourseCalendarBean>>> getCalendarData(@Field("start_time") String start_time,
                                                               @Field("end_time") String end_time);


        /**
         * 图片上传
         */
        @Multipart
        @POST("upload")
        b0<Response<UploadPictureBean>> sendFile(@Part MultipartBody.Part file);

        /**
         * 考试模块相关的接口
         */
        @FormUrlEncoded
        @POST("app/exam/getPaper")
        b0<Response<List<ExaminationPaperBean>>> getCourseExamList(@Field("course_id") String course_id,
                                                                   @Field("type") String type);

        //首页考试列表获取试卷
        @FormUrlEncoded
        @POST("app/exam/getPaper")
        b0<Response<List<ExaminationPaperBean>>> getExaminationPaperList(@Field("category_id") String category_id,
                                                                         @Field("type") String type,
                                                                         @Field("paper_attribute") String paper_attribute);


        @FormUrlEncoded
        @POST("app/exam/getPaperQuestion")
        b0<Response<List<AnswerBean>>> getQuestionList(@Field("course_id") String course_id,
                                                       @Field("paper_id") String paper_id,
                                                       @Field("record_id") String record_id);

        @FormUrlEncoded
        @POST("app/exam/handPapers")
        b0<Response<SubmitPaperBean>> submitPaper(@Field("record_id") String record_id);

        @FormUrlEncoded
        @POST("app/exam/answerSheet")
        b0<Response<AnswerSheetBean>> getRelevantCourse(@Field("record_id") String record_id);

        /**
         * 提交答案
         */
        @Multipart
        @POST("app/exam/submitAnswers")
        b0<Response<Integer>> submitAnswers(
                @Part ArrayList<MultipartBody.Part> map);

        @FormUrlEncoded
        @POST("app/exam/handPapers")
        b0<Response<AnswerReportBean>> getAnswerReport(@Field("record_id") String record_id);

        //提交试卷
        @FormUrlEncoded
        @POST("app/exam/handPapers")
        b0<Response<Object>> handPaper(@Field("record_id") String record_id,
                                          @Field("paper_id") String paper_id,
                                          @Field("event_id") String event_id);
        /**
         * 一起学分课
         */
        @FormUrlEncoded
        @POST("app/course/creditCourse")
        b0<Response<PageBean<List<CourseInfoBean>>>> getCreditCourseList(
                @Field("is_credit") String is_credit,
                @Field("page") String page,
                @Field("pagesize") String pagesize);

        @FormUrlEncoded
        @POST("app/user/generateCertificate")
        b0<Response<CreditCertificateBean>> getCreditCertificatePre(@Field("course_id") String course_id);


        /**
         * 资讯模块
         */
        @FormUrlEncoded
        @POST("app/news/getNewsList")
        b0<Response<PageBean<List<NewsBean>>>> getNewsList(@Field("category_id") String category_id,
                                                           @Field("page_size") String page_size,
                                                           @Field("page") String page);

        @FormUrlEncoded
        @POST("app/news/getNewsList")
        b0<Response<PageBean<List<NewsBean>>>> getNewsList(@Field("category_id") String category_id,
                                                           @Field("show_site") String show_site,
                                                           @Field("page_size") String page_size,
                                                           @Field("page") String page);

        /**
         * 商城
         */
        @FormUrlEncoded
        @POST("app/goods/goodsList")
        b0<Response<PageBean<List<GoodsListBean>>>> getGoodsList(@Field("goods_type") String goods_type,
                                                                 @Field("page") String page,
                                                                 @Field("pagesize") String pagesize);


        @FormUrlEncoded
        @POST("app/goods/physicalExpress")
        b0<Response<PageBean<List<ExpressListBean>>>> getExpressList(@Field("page") String page,
                                                                     @Field("pagesize") String pagesize);

        @FormUrlEncoded
        @POST("app/goods/goodsDetails")
        b0<Response<GoodsDetailBean>> getGoodsDetails(@Field("id") String id,
                                                      @Field("goods_type") String goods_type);

        @Multipart
        @POST("app/course/lists")
        b0<Response<CourseResultBean>> getCourseList(@Part ArrayList<MultipartBody.Part> map);

        @Multipart
        @POST("app/course/lists")
        b0<Response<PageBean<List<CourseInfoBean>>>> getCourseListNew(@Part ArrayList<MultipartBody.Part> map);

        @FormUrlEncoded
        @POST("app/course/lists")
        b0<Response<CourseResultBean>> getTwoTwoFollowStudy(@Field("type") String type,
                                                            @Field("pagesize") String pagesize,
                                                            @Field("page") String page,
                                                            @Field("is_follow_group") String is_follow_group);

        @FormUrlEncoded
        @POST("app/coupon/lists")
        b0<Response<PageBean<List<CourseCouponBean>>>> getCourseCouponList(
                @Field("type") String type,
                @Field("course_id") String course_id,
                @Field("pagesize") String pagesize,
                @Field("page") String page);


        @FormUrlEncoded
        @POST("app/coupon/acquired")
        b0<Response<List<CouponBean>>> getCouponList(@FieldMap Map<String, Object> parameters);

        @FormUrlEncoded
        @POST("app/coupon/getPast")
        b0<Response<PageBean<List<CouponBean>>>> getCouponUsedList(@Field("type") String type,
                                                                   @Field("page") String page,
                                                                   @Field("pagesize") String pagesize);

        @FormUrlEncoded
        @POST("app/course/details")
        b0<Response<CourseInfoBean>> getCourseDetails(
                @Field("id") String course_id);

        @FormUrlEncoded
        @POST("app/exam/questionShare")
        b0<Response<ShareQuestionInfoBean>> getShareQuestionDetail(@Field("stem_id") String stem_id);

        @FormUrlEncoded
        @POST("app/course/shareCourse")
        b0<Response<String>> getShareCode(@Field("course_id") String course_id);

        @FormUrlEncoded
        @POST("app/user/feedback")
        b0<Response<FeedBackResultBean>> submitFeedBack(@Field("categoryid") String categoryid,
                                                        @Field("contact") String contact,
                                                        @Field("content") String content);

        @FormUrlEncoded
        @POST("app/exam/feedback")
        b0<Response<Object>> submitQuestionFeedBack(@Field("category_id") String category_id,
                                                    @Field("stem_id") String stem_id,
                                                    @Field("describe") String describe);

        @FormUrlEncoded
        @POST("app/course/chapters")
        b0<Response<List<CourseCatalogueBean>>> getCourseCatalogue(
                @Field("id") String course_id);

        @FormUrlEncoded
        @POST("app/course/commentList")
        b0<Response<CourseCommentResultBean>> getCourseCommentList(@Field("course_id") String course_id,
                                                                   @Field("pagesize") String pagesize,
                                                                   @Field("page") String page);

        @FormUrlEncoded
        @POST("app/course/comment")
        b0<Response<List<String>>> setCourseComment(@Field("course_id") String course_id,
                                                    @Field("title") String title,
                                                    @Field("content") String content);

        /**
         * 活动广告位
         */

        @POST("app/recommend/firstPoster")
        b0<Response<ActivityAdvertisementBean>> getActivityAdvertisement();

        /**
         * 首页置顶及广告列表
         */

        @FormUrlEncoded
        @POST("app/recommend/lists")
        b0<Response<PageBean<List<HomeTopBannerBean>>>> getTopBanner(
                @Field("field") String field,
                @Field("pagesize") String pagesize,
                @Field("page") String page);

        @FormUrlEncoded
        @POST("app/recommend/lists")
        b0<Response<PageBean<List<HomeTopBannerBean>>>> getAdvertisement(
                @Field("field") String field,
                @Field("pagesize") String pagesize,
                @Field("page") String page);

        /**
         * 群课相关接口
         */

        @POST("app/group/myGroup")
        b0<Response<List<PinTuanCourseBean>>> getMyPinTuanList();

        @FormUrlEncoded
        @POST("app/group/lists")
        b0<Response<List<PinTuanListBean>>> getPinTuanList(@Field("course_id") String course_id,
                                                           @Field("group_id") String group_id);

        @FormUrlEncoded
        @POST("app/group/groupWork")
        b0<Response<String>> createOrder(@Field("channel") String channel,
                                         @Field("remark_cus") String remark_cus,
                                         @Field("pay_type") String pay_type,
                                         @Field("course_id") String course_id,
                                         @Field("group_com_id") String group_com_id);

        @FormUrlEncoded
        @POST("app/group/groupOrderPay")
        b0<Response<OrderPayBean>> getPinTuanPayInfo(@FieldMap Map<String, Object> parameters);

        @FormUrlEncoded
        @POST("app/group/details")
        b0<Response<GroupDetailsBean>> getGroupDetails(@Field("id") String id,
                                                       @Field("group_id") String group_id);

        /**
         * 视频点播
         */
        @FormUrlEncoded
        @POST("app/course/getPlayerToken")
        b0<Response<BaiJiaYunToken>> getBaiJiaYunToken(@Field("room_id") String room_id);

        /**
         * 微信支付相关接口
         */
        @FormUrlEncoded
        @POST("app/order/placeOrder")
        b0<Response<OrderPayBean>> getWeChatPayInfo(@FieldMap Map<String, Object> parameters);

        /**
         * 支付宝支付相关接口
         */
        @FormUrlEncoded
        @POST("app/order/placeOrder")
        b0<Response<OrderPayBean>> getAliPayInfo(@FieldMap Map<String, Object> parameters);

        @FormUrlEncoded
        @POST("app/course/joinCourse")
        b0<Response<List<String>>> payFreeCourse(@Field("course_id") String course_id);

        /**
         * 其他
         */
        @FormUrlEncoded
        @POST("app/coupon/cdkey")
        b0<Response<Object>> exchangeCoupon(@Field("cdkey") String cdkey);

        /**
         * 主板块
         */
        @POST("app/user/userment")
        b0<Response<ProtocolBean>> getUserAgreement();

        @POST("app/user/ysxy")
        b0<Response<ProtocolBean>> getPrivacyAgreement();

        @POST("app/user/distributionRecommend")
        b0<Response<FenXiaoInfoBean>> getFenXiaoIntro();

        @POST("app/user/getWithdrawRule")
        b0<Response<WithdrawRuleBean>> getTiXianRule();

        @POST("app/user/feedbackCategory")
        b0<Response<List<FeedBackTypeBean>>> getFeedBackType();

        @POST("app/user/notice")
        b0<Response<List<NoticeBean>>> getNotice();

        @FormUrlEncoded
        @POST("app/user/noticeList")
        b0<Response<PageBean<List<NoticeListBean>>>> getNoticeByType(@Field("type") String type,
                                                                     @Field("pagesize") String pagesize,
                                                                     @Field("page") String page);

        @POST("app/user/noticeUnread")
        b0<Response<Integer>> getUnReadNotice();

        @FormUrlEncoded
        @POST("app/user/myOrderList")
        b0<Response<OrderResultBean>> getOrderList(@Field("status") String status,
                                                   @Field("pagesize") String pagesize,
                                                   @Field("page") String page);

        @POST("login/getAliCodeGetSign")
        b0<Response<AliLoginToken>> getAliLoginToken();

        @FormUrlEncoded
        @POST("login/getAliToken")
        b0<Response<AliLoginInfoBean>> getAliLoginInfo(@Field("auth_code") String authCode);

        @FormUrlEncoded
        @POST("login/loginByAliBindPhone")
        b0<Response<AliBindBean>> loginByAliBindPhone(@Field("access_token") String accessToken,
                                                      @Field("mobile") String mobile,
                                                      @Field("code") String code);

        @FormUrlEncoded
        @POST("login/oneClickLogin")
        b0<Response<PhoneLoginBean>> getJVerificationLoginInfo(@Field("loginToken") String loginToken);

        @POST("login/updateLastLoginTime")
        b0<Response<Object>> updateLastLoginTime();

        @FormUrlEncoded
        @POST("app/user/editInfo")
        b0<Response<BaseBean>> modifyUserInfo(@FieldMap Map<String, Object> parameters);

        /**
         * 院校信息
         */
        @FormUrlEncoded
        @POST("app/school/schoolNoticeList")
        b0<Response<PageBean<List<SchoolInterfixBean>>>> getSchoolInterfix(@Field("school_id") String school_id,
                                                                           @Field("pagesize") String pagesize,
                                                                           @Field("page") String page);

        @FormUrlEncoded
        @POST("app/school/videoList")
        b0<Response<PageBean<List<SchoolVideoBean>>>> getSchoolVideo(@Field("school_id") String school_id,
                                                                     @Field("pagesize") String pagesize,
                                                                     @Field("page") String page);

        @FormUrlEncoded
        @POST("app/school/scoreList")
        b0<Response<PageBean<List<SchoolScoreBean>>>> getSchoolScore(@Field("school_id") String school_id,
                                                                     @Field("pagesize") String pagesize,
                                                                     @Field("page") String page);

        /**
         * App升级
         */
        @FormUrlEncoded
        @POST("app/getProd")
        b0<Response<VersionBean>> getVersionInfo(@Field("system") String system);


        //记录击发学习行为
        @FormUrlEncoded
        @POST("app/user/learnRecord")
        b0<Response<Object>> learnRecord(@Field("course_id") String course_id,//课程id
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
        b0<Response<TeacherInfoBean>> getTeacherInfo(@Field("user_id") String user_id);

        //修改课程排列 -- 置顶
        @FormUrlEncoded
        @POST("app/course/placement")
        b0<Response<Object>> lessonToTop(@Field("id") String id);

        @Multipart
        @POST("app/order/orderCourse")
        b0<Response<List<PayCourseListBean>>> getPayCourseList(@Part ArrayList<MultipartBody.Part> map);

        //地址模块
        @POST("app/address/index")
        b0<Response<BaseBean<List<AddressBean>>>> getAddressList();//获取地址列表

        @FormUrlEncoded
        @POST("app/address/addAddress")
        b0<Response<Object>> saveAddress(@Field("name") String name,//   收件人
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

        @FormUrlEncoded
        @POST("app/address/updateAddress")
        b0<Response<Object>> editAddress(@Field("id") String id, //地址id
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

        @FormUrlEncoded
        @POST("app/address/delAddress")
        b0<Response<Object>> deleteAddress(@Field("id") String id//地址id
        );//删除地址

        @POST("app/address/getDefaultAddress")
        b0<Response<AddressBean>> getDefaultAddress();

        /**
         * 考研助手
         */
        @POST("common/getSignInRule")
        b0<Response<BaseBean<String>>> getSignRule();

        //每日福利任务列表
        @POST("app/research/index")
        b0<Response<BaseBean<List<EveryDayWelfareTaskBean>>>> getTaskList();

        //签到任务
        @POST("app/research/checkIn")
        b0<Response<Object>> checkIn();

        //签到天数信息
        @POST("app/research/checkInfo")
        b0<Response<SignDaysBean>> getSignList();

        //  实名认证接口
        @FormUrlEncoded
        @POST("app/user/zfbRealName")
        b0<Response<CheckRealNameAuthBean>> checkRealNameAuth(@Field("mobile") String mobile,
                                                              @Field("user_name") String userName,
                                                              @Field("cert_no") String identitNumber);

        //获取会员到期时间，考试时间
        @POST("app/common/getCountDownDays")
        b0<Response<BaseBean<List<OverplusDayBean>>>> getExamCountdown();


        //全部会员卡列表
        @POST("app/goods/memberGoods")
        b0<Response<BaseBean<List<MemberCardBean>>>> getMemberCardList();


        @Multipart
        @POST("app/order/createMemberOrder")
        b0<Response<CreateMemberOrderBean>> createMemberOrder(
                @Part ArrayList<MultipartBody.Part> map);

        @FormUrlEncoded
        @POST("app/order/memberOrderPay")
        b0<Response<OrderPayBean>> wakeUpPay(@Field("order_id") String order_id);


        @FormUrlEncoded
        @POST("app/goods/goodsConvert")
        b0<Response<Object>> exchangeGoodsOrCoupon(@FieldMap Map<String, Object> parameters);


        @FormUrlEncoded
        @POST("app/coupon/memberCoupon")
        b0<Response<Object>> memberCoupon(@Field("id") String id);

        @FormUrlEncoded
        @POST("app/research/completionEvent")
        b0<Response<Object>> completionEvent(@Field("event_id") String event_id);

        //----------------------------------------每日任务  end

        // 最近学习
        @POST("app/course/getRecentlyLesson")
        b0<Response<RecentWatchRecordBean>> getRecentWatchRecord();

        //近期
        @Multipart
        @POST("app/course/recentLive")
        b0<Response<List<RecentLiveBean>>> getRecentLive(@Part ArrayList<MultipartBody.Part> map);

        // 我的分享
        @POST("app/course/shareStatistics")
        b0<Response<MyShareRecordBean>> getMyShareRecord();

        /**
         * 学习社区
         */

        //获取资料列表
        @FormUrlEncoded
        @POST("app/document/pubDocument")
        b0<Response<PageBean<List<DocumentBean>>>> getDocumentList(@FieldMap Map<String, Object> parameters
        );

        @FormUrlEncoded
        @POST("app/document/myDocument")
        b0<Response<PageBean<List<DocumentBean>>>> getMyDocumentList(@FieldMap Map<String, Object> parameters
        );

        // 发票申请
        @POST("app/receipt/invoiceNeed")
        b0<Response<InvoiceNeedBean>> getOpenInvoiceNotice();

        //历史发票列表
        @FormUrlEncoded
        @POST("app/receipt/historyInvoice")
        b0<Response<PageBean<List<HistoryInvoiceListBean>>>> getInvoiceHistoryList(
                @Field("page") String page,
                @Field("pagesize") String pagesize
        );

        // 课程消费记录列表
        @FormUrlEncoded
        @POST("app/receipt/order")
        b0<Response<PageBean<List<ConsumptionListBean>>>> getCourseConsumptionList(
                @Field("page") String page,
                @Field("pagesize") String pagesize
        );

        // 会员消费记录列表
        @FormUrlEncoded
        @POST("app/receipt/member")
        b0<Response<PageBean<List<ConsumptionListBean>>>> getVipConsumptionList(
                @Field("page") String page,
                @Field("pagesize") String pagesize
        );

        @FormUrlEncoded
        @POST("app/receipt/detail")
        b0<Response<ReceiptDetailBean>> getReceiptDetail(
                @Field("id") String id
        );

        @FormUrlEncoded
        @POST("app/receipt/index")
        b0<Response<PageBean<List<ReceiptListBean>>>> getMyReceiptList(
                @Field("page") String page,
                @Field("pagesize") String pagesize
        );

        @POST("app/receipt/createInvoice")
        b0<Response<Object>> createInvoice(
                @Body InvoiceBean invoiceBean
        );


        /**
         * 选择意向大学相关接口
         */

        @POST("app/user/getMySchool")
        b0<Response<MySchoolBean>> getMySchoolInfo();

        @Multipart
        @POST("app/user/mySchool")
        b0<Response<Object>> addSchoolAuth(
                @Part ArrayList<MultipartBody.Part> map
        );

        @POST("app/school/userFouceList")
        b0<Response<List<SchoolInfoBean>>> getSchoolCollect();

        @FormUrlEncoded
        @POST("app/user/untieMySchool")
        b0<Response<Object>> deleteSchool(
                @Field("id") String id
        );

        @Multipart
        @POST("app/school/index")
        b0<Response<PageBean<List<MainSchoolBean>>>> getSchoolList(
                @Part ArrayList<MultipartBody.Part> map
        );

        @POST("app/school/schoolZy")
        b0<Response<List<PropertyBean>>> getSpecialtyList();

        @Multipart
        @POST("app/school/mySchoolSearch")
        b0<Response<PageBean<List<SearchSchoolBean>>>> getMySchoolList(
                @Part ArrayList<MultipartBody.Part> map
        );

        @FormUrlEncoded
        @POST("app/school/becomeStudent")
        b0<Response<List<Object>>> signUpSchool(@Field("school_id") String school_id,
                                                @Field("type") String type);

        @POST("app/school/schoolType")
        b0<Response<List<PropertyBean>>> getPropertyList();

        @FormUrlEncoded
        @POST("app/school/userFouceStatus")
        b0<Response<List<Object>>> changeFollowedStatus(@Field("school_id") String school_id,
                                                        @Field("status") String status);

        @FormUrlEncoded
        @POST("app/school/schoolInfo")
        b0<Response<SchoolInfoBean>> getSchoolInfo(@Field("school_id") String school_id);

        @FormUrlEncoded
        @POST("app/school/isStudent")
        b0<Response<SchoolEnrollBean>> isSchoolEnroll(@Field("school_id") String school_id);

        /**
         * 模考大赛相关接口
         */
        @FormUrlEncoded
        @POST("app/event/details")
        b0<Response<MockExamDetailBean>> getMockExamDetail(@Field("id") String id);

        @FormUrlEncoded
        @POST("app/event/apply")
        b0<Response<Object>> mockExamEnroll(@Field("event_id") String event_id);

        @FormUrlEncoded
        @POST("app/event/suspend")
        b0<Response<Object>> examPause(@Field("event_id") String event_id,
                                       @Field("record_id") String record_id);

        //排行榜
        @FormUrlEncoded
        @POST("app/event/rankingList")
        b0<Response<MockExamRankBean>> getMockExamRank(@Field("event_id") String event_id,
                                                       @Field("pagesize") String pagesize,
                                                       @Field("page") String page);

        /**
         * 链宝相关接口
         */
        @FormUrlEncoded
        @POST("app/reduction/courseList")
        b0<Response<LianBaoBean>> getLianBaoCourseList(
                @Field("id") String id,
                @Field("course_id") String course_id
        );

        @FormUrlEncoded
        @POST("app/order/orderPay")
        b0<Response<OrderPayBean>> payLianBao(@Field("order_id") String order_id);//订单--支付

        @POST("app/order/createOrder")
        b0<Response<LianBaoOrderInfoBean>> getLianBaoPayInfo(@Body LianBaoPayReq body);

        @FormUrlEncoded
        @POST("app/order/cancelOrder")
        b0<Response<BaseBean>> payFail(@Field("order_id") String order_id,
                                       @Field("order_type") String order_type);//订单--支付失败

        @Multipart
        @POST("app/reduction/couponList")
        b0<Response<List<CouponBean>>> getLianBaoCouponList(
                @Part ArrayList<MultipartBody.Part> map);

        //获取包含课程信息
        @FormUrlEncoded
        @POST("app/course/courses")
        b0<Response<List<ContainCourseBean>>> getContainCourse(@Field("course_id") String course_id);

        @FormUrlEncoded
        @POST("app/coupon/receive")
        b0<Response<Object>> receiveCourseCoupon(@Field("id") String id
        );

        //资产中心
        @FormUrlEncoded
        @POST("app/user/withdraw")
        b0<Response<Object>> withdraw(@Field("amount") String amount,
                                      @Field("account") String account);

        @FormUrlEncoded
        @POST("app/user/withdrawByAli")
        b0<Response<WithdrawByAliBean>> withdrawByAli(@Field("amount") String amount);
    }
}
