/*
 * Declares every server call as a Retrofit interface method; the proxy built in change() and
 * cached in Holder turns each call into an HTTP request once the returned Observable is
 * subscribed. Arguments go out through PartConverter: use case Bodies and maps fall through to
 * Gson as JSON, while File, List of File and number parts get their own encodings. Replies come
 * back through the same converter, which hands them to Gson to fill the declared envelope and its
 * generic data type. Use cases reach the API only through getInstance(), so after change() swaps
 * Holder.instance later requests use the new host, while Observables already built keep the proxy
 * that made them. Transport failures and non-2xx statuses reach onError; a reply the server marks
 * as failed still arrives through onNext with its code.
 */
package mvp.usecase.net;

import com.google.gson.Gson;

import java.io.File;
import java.lang.reflect.Type;
import java.net.URLConnection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import mvp.model.bean.attend.Audit2Wrapper;
import mvp.model.bean.attend.KQMain;
import mvp.model.bean.attend.KQRankWrapper;
import mvp.model.bean.attend.KQSign;
import mvp.model.bean.attend.ZanShangWrapper;
import mvp.model.bean.category.Ask;
import mvp.model.bean.category.CategorySearch;
import mvp.model.bean.category.Classification;
import mvp.model.bean.category.Live;
import mvp.model.bean.category.MeetingDetails;
import mvp.model.bean.category.MeetingWrapper;
import mvp.model.bean.category.MicroClassDetailsBeanWR;
import mvp.model.bean.category.PayRWR;
import mvp.model.bean.category.PfileWrapper;
import mvp.model.bean.category.Report;
import mvp.model.bean.category.WKMe2Wrapper;
import mvp.model.bean.category.WeikeChnMainWrapper;
import mvp.model.bean.category.WeikeChnWrapper;
import mvp.model.bean.category.WeikeLstWrapper;
import mvp.model.bean.category.WeikeMe;
import mvp.model.bean.category.WeikeMeLiked;
import mvp.model.bean.chatter.Chatter;
import mvp.model.bean.chatter.ChatterComment;
import mvp.model.bean.chatter.ChatterHotWrapper;
import mvp.model.bean.chatter.ChatterTopic;
import mvp.model.bean.chatter.CreditWrapper;
import mvp.model.bean.chatter.TopicWrapper;
import mvp.model.bean.comment.CommentWrapper;
import mvp.model.bean.home.BoxWrapper;
import mvp.model.bean.home.ExWrapper;
import mvp.model.bean.home.GameBox;
import mvp.model.bean.home.MainData;
import mvp.model.bean.home.SysNote;
import mvp.model.bean.home.UpMess;
import mvp.model.bean.live.LiveListResult;
import mvp.model.bean.live.LiveLivingDetailsBean;
import mvp.model.bean.live.LiveRecordDetailsBean;
import mvp.model.bean.live.LiveUserSigAndToken;
import mvp.model.bean.news.NewsFavWrapper;
import mvp.model.bean.news.NewsFeedInfo;
import mvp.model.bean.news.NewsFeedListWrapper;
import mvp.model.bean.news.NewsInfo;
import mvp.model.bean.news.NewsListItemBean;
import mvp.model.bean.news.NewsMainWrapper;
import mvp.model.bean.news.NewsRecommendWrapper;
import mvp.model.bean.news.NewsTongshi;
import mvp.model.bean.performance.AssessmentListWrapper;
import mvp.model.bean.performance.AssessorLoadWrapper;
import mvp.model.bean.performance.ChengJi;
import mvp.model.bean.performance.ChengJiao;
import mvp.model.bean.performance.DashBoardData;
import mvp.model.bean.performance.DealEntityWrapper;
import mvp.model.bean.performance.DealPayEntityWrapper;
import mvp.model.bean.performance.EvaluationEntityWR;
import mvp.model.bean.performance.GoalsCatalogGroup;
import mvp.model.bean.performance.HuiKuan;
import mvp.model.bean.performance.KaoHeData;
import mvp.model.bean.performance.MubiaoDetail;
import mvp.model.bean.performance.MubiaoWR;
import mvp.model.bean.performance.PerfProgressEntity;
import mvp.model.bean.performance.PerfUsrWrapper;
import mvp.model.bean.performance.Performance;
import mvp.model.bean.performance.PingGu;
import mvp.model.bean.performance.ReasonBS;
import mvp.model.bean.performance.XiaShu;
import mvp.model.bean.performance.ZhiBiao;
import mvp.model.bean.shop.ChongWrapper;
import mvp.model.bean.shop.DoneBean;
import mvp.model.bean.shop.DuiH;
import mvp.model.bean.shop.DuiHuanWrapper;
import mvp.model.bean.shop.FenLeiWrapper;
import mvp.model.bean.shop.Honor;
import mvp.model.bean.shop.HonorRank;
import mvp.model.bean.shop.PayMain;
import mvp.model.bean.shop.PayResult;
import mvp.model.bean.shop.RcmdBean;
import mvp.model.bean.shop.ShopBean;
import mvp.model.bean.task.ReportDetail;
import mvp.model.bean.task.ReportList;
import mvp.model.bean.task.TaskDetail;
import mvp.model.bean.task.TaskDetail2;
import mvp.model.bean.task.TaskMain;
import mvp.model.bean.task.TaskPrgogress;
import mvp.model.bean.user.Address;
import mvp.model.bean.user.DepartmentFamilyInfo;
import mvp.model.bean.user.NewTagsWrapper;
import mvp.model.bean.user.Power;
import mvp.model.bean.user.Store;
import mvp.model.bean.user.TJiFenWrapper;
import mvp.model.bean.user.UserDetail;
import mvp.model.bean.user.UserInfo;

import mvp.usecase.domain.ask.AskAnswerLU;
import mvp.usecase.domain.ask.AskAnswerU;
import mvp.usecase.domain.ask.AskComDelU;
import mvp.usecase.domain.ask.AskDetailU;
import mvp.usecase.domain.ask.AskInviteU;
import mvp.usecase.domain.ask.AskListU;
import mvp.usecase.domain.ask.AskPubU;
import mvp.usecase.domain.ask.AskRePraiseU;
import mvp.usecase.domain.ask.CaiNaU;
import mvp.usecase.domain.attend.KQApplyU;
import mvp.usecase.domain.attend.KQMianU;
import mvp.usecase.domain.attend.KQPraiseU;
import mvp.usecase.domain.attend.KQRankLU;
import mvp.usecase.domain.attend.KQRepairU;
import mvp.usecase.domain.attend.KQRewardLU;
import mvp.usecase.domain.attend.KQShangU;
import mvp.usecase.domain.category.CategoryCommentU;
import mvp.usecase.domain.category.CategoryDetailU;
import mvp.usecase.domain.category.CategoryListU;
import mvp.usecase.domain.category.CategorySearchU;
import mvp.usecase.domain.category.CategoryU;
import mvp.usecase.domain.category.ClassificationU;
import mvp.usecase.domain.category.DelMClassTagU;
import mvp.usecase.domain.category.DelMClassU;
import mvp.usecase.domain.category.EnrollU;
import mvp.usecase.domain.category.GetMClassCHnListMainU;
import mvp.usecase.domain.category.GetMClassCHnListU;
import mvp.usecase.domain.category.GetMClassInfoU;
import mvp.usecase.domain.category.GetMClassListU;
import mvp.usecase.domain.category.GetMyMClassListU1;
import mvp.usecase.domain.category.GetMyMClassListU2;
import mvp.usecase.domain.category.PDFU;
import mvp.usecase.domain.category.PayRConfirmU;
import mvp.usecase.domain.category.PayRFuheU;
import mvp.usecase.domain.category.PayRLU;
import mvp.usecase.domain.category.WKAddTagU;
import mvp.usecase.domain.category.WKGetTagLU;
import mvp.usecase.domain.category.WKMeU;
import mvp.usecase.domain.category.WKPublishU;
import mvp.usecase.domain.category.WKSearchU;
import mvp.usecase.domain.category.WKSetClassU;
import mvp.usecase.domain.category.WKSetTagU;
import mvp.usecase.domain.category.WKUserOPU;
import mvp.usecase.domain.chatter.ChatterCommentLU;
import mvp.usecase.domain.chatter.ChatterCommentU;
import mvp.usecase.domain.chatter.ChatterDelU;
import mvp.usecase.domain.chatter.ChatterDetailU;
import mvp.usecase.domain.chatter.ChatterListU;
import mvp.usecase.domain.chatter.ChatterPraiseU;
import mvp.usecase.domain.chatter.ChatterPubU;
import mvp.usecase.domain.chatter.CheckTopicU;
import mvp.usecase.domain.chatter.GetPubTopicU2;
import mvp.usecase.domain.chatter.TopicPubU;
import mvp.usecase.domain.game.ChestAchieveU;
import mvp.usecase.domain.game.ChestOpenU;
import mvp.usecase.domain.game.ChestRecordU;
import mvp.usecase.domain.game.ConsumeGoodU;
import mvp.usecase.domain.game.GameListU;
import mvp.usecase.domain.game.ShareInfoU;
import mvp.usecase.domain.game.TopNewsU;
import mvp.usecase.domain.live.GetCollectionLiveInfoU;
import mvp.usecase.domain.live.GetLiveInfoU;
import mvp.usecase.domain.live.GetLiveListU;
import mvp.usecase.domain.live.GetLiveRoomTimeInfoU;
import mvp.usecase.domain.live.GetLiveUserSigAndTokenU;
import mvp.usecase.domain.live.GetRecordLiveInfoU;
import mvp.usecase.domain.live.LiveSendUserAliveU;
import mvp.usecase.domain.live.SaveLiveTalkInfoU;
import mvp.usecase.domain.live.SetLiveCollectionStatusU;
import mvp.usecase.domain.live.UserEnterLiveRoomU;
import mvp.usecase.domain.live.UserLeaveLiveRoomU;
import mvp.usecase.domain.main.CheckUpdataU;
import mvp.usecase.domain.main.DoActU;
import mvp.usecase.domain.main.LoginU;
import mvp.usecase.domain.main.MarkU;
import mvp.usecase.domain.main.UpdMessU;
import mvp.usecase.domain.meet.AddRemoveMemberU;
import mvp.usecase.domain.meet.ClearMeetingU;
import mvp.usecase.domain.meet.CloseMeetingU;
import mvp.usecase.domain.meet.DetailMeetingU;
import mvp.usecase.domain.meet.EnterMeetingU;
import mvp.usecase.domain.meet.InviteMeetingU;
import mvp.usecase.domain.meet.LeaveMeetingU;
import mvp.usecase.domain.meet.MeetRoomStateToogleU;
import mvp.usecase.domain.meet.MeetingDocAddU;
import mvp.usecase.domain.meet.MeetingDocDelU;
import mvp.usecase.domain.meet.MettingListU;
import mvp.usecase.domain.meet.NotifyMeetingU;
import mvp.usecase.domain.meet.OpenMeetingU;
import mvp.usecase.domain.news.NewsFavStateToogleU;
import mvp.usecase.domain.news.NewsRecommendCloseU;
import mvp.usecase.domain.news.NewsSearchU;
import mvp.usecase.domain.news.NewsStateToogleU;
import mvp.usecase.domain.news.NewsSubmitTimeU;
import mvp.usecase.domain.other.ApplyCompanyAddU;
import mvp.usecase.domain.other.CommentDU;
import mvp.usecase.domain.other.GetOtherU2;
import mvp.usecase.domain.other.RegusrGuestU;
import mvp.usecase.domain.other.SendSmsGuestU;
import mvp.usecase.domain.pan.AddFolderU;
import mvp.usecase.domain.pan.ChangeDirNameU;
import mvp.usecase.domain.pan.ChangeFileNameU;
import mvp.usecase.domain.pan.CheckFileU;
import mvp.usecase.domain.pan.DeleteFileU;
import mvp.usecase.domain.pan.DeleteMultU;
import mvp.usecase.domain.pan.GetMultDataU;
import mvp.usecase.domain.pan.GetMultDataU2;
import mvp.usecase.domain.pan.GetMyFilesU;
import mvp.usecase.domain.pan.ReadPointU;
import mvp.usecase.domain.performance.AddDealPlanU;
import mvp.usecase.domain.performance.AddPayPlanU;
import mvp.usecase.domain.performance.AddPerfGoalU;
import mvp.usecase.domain.performance.AddPerfPlanU;
import mvp.usecase.domain.performance.ArguePerfResultU;
import mvp.usecase.domain.performance.CmtPerfPlanU;
import mvp.usecase.domain.performance.DelDealPlanU;
import mvp.usecase.domain.performance.DelPayPlanU;
import mvp.usecase.domain.performance.DelPerfGoalU;
import mvp.usecase.domain.performance.DelPerfPlanU;
import mvp.usecase.domain.performance.DspDealPlanU;
import mvp.usecase.domain.performance.DspPayPlanU;
import mvp.usecase.domain.performance.DspPerActU;
import mvp.usecase.domain.performance.DspPerPlanU;
import mvp.usecase.domain.performance.DspPerfGoalU;
import mvp.usecase.domain.performance.DspShenPiResultU;
import mvp.usecase.domain.performance.GetDealPayU;
import mvp.usecase.domain.performance.GetDealU;
import mvp.usecase.domain.performance.GetPerfMetricU;
import mvp.usecase.domain.performance.GetSubordinateU;
import mvp.usecase.domain.performance.GoalsCatalogU;
import mvp.usecase.domain.performance.HomePerformanceU;
import mvp.usecase.domain.performance.LstDealClientU;
import mvp.usecase.domain.performance.LstPerfActU;
import mvp.usecase.domain.performance.LstPerfGoalU;
import mvp.usecase.domain.performance.LstPerfPlanU;
import mvp.usecase.domain.performance.LstPerfUsrU;
import mvp.usecase.domain.performance.MorePerformanceU;
import mvp.usecase.domain.performance.PrgPerfResultU;
import mvp.usecase.domain.performance.SetDealPlanU;
import mvp.usecase.domain.performance.SetPayPlanU;
import mvp.usecase.domain.performance.SetPerfActU;
import mvp.usecase.domain.performance.SetPerfGoalU;
import mvp.usecase.domain.performance.SetPerfPlanU;
import mvp.usecase.domain.performance.StatDealU;
import mvp.usecase.domain.performance.StatPerfDptU;
import mvp.usecase.domain.performance.StatPerfUsrU;
import mvp.usecase.domain.performance.SyncPerfGoalU;
import mvp.usecase.domain.performance.WhyPerfActU;
import mvp.usecase.domain.setting.BindU;
import mvp.usecase.domain.setting.ChangePasswordU;
import mvp.usecase.domain.setting.CloudU;
import mvp.usecase.domain.setting.DaDianU;
import mvp.usecase.domain.setting.DelAddressU;
import mvp.usecase.domain.setting.DptFamilyU;
import mvp.usecase.domain.setting.GetAddress2U;
import mvp.usecase.domain.setting.GetAddressU;
import mvp.usecase.domain.setting.GetCreditRU;
import mvp.usecase.domain.setting.GetProgressU;
import mvp.usecase.domain.setting.GetProgressU2;
import mvp.usecase.domain.setting.PerfLineU;
import mvp.usecase.domain.setting.ProfileU;
import mvp.usecase.domain.setting.SetAddressU;
import mvp.usecase.domain.setting.SetProgressU;
import mvp.usecase.domain.setting.ShopU;
import mvp.usecase.domain.setting.StoreLU;
import mvp.usecase.domain.setting.SwitchU;
import mvp.usecase.domain.setting.TokenLockU;
import mvp.usecase.domain.setting.TokenPushU;
import mvp.usecase.domain.setting.UserFeedbackU;
import mvp.usecase.domain.setting.VerifyCU;
import mvp.usecase.domain.shop.ExsGoodsU;
import mvp.usecase.domain.shop.GetChongU;
import mvp.usecase.domain.shop.GetCreditU;
import mvp.usecase.domain.shop.GetExchgsU;
import mvp.usecase.domain.shop.GetGoodDetailU;
import mvp.usecase.domain.shop.GetGoodsU;
import mvp.usecase.domain.shop.GetJifenLU;
import mvp.usecase.domain.shop.GetOrderU;
import mvp.usecase.domain.shop.GetRcmdU;
import mvp.usecase.domain.shop.HonorDetailU;
import mvp.usecase.domain.shop.HonorListU;
import mvp.usecase.domain.shop.HonorOPU;
import mvp.usecase.domain.shop.HonorRankU;
import mvp.usecase.domain.shop.PayMoneyU;
import mvp.usecase.domain.shop.PayPollU;
import mvp.usecase.domain.shop.SetOrderU;
import mvp.usecase.domain.tag.TagAddU;
import mvp.usecase.domain.tag.TagDelU;
import mvp.usecase.domain.tag.TagInfoU;
import mvp.usecase.domain.tag.TagListU;
import mvp.usecase.domain.tag.TagSeenU;
import mvp.usecase.domain.tag.TagZanU;
import mvp.usecase.domain.task.CmpNoteU;
import mvp.usecase.domain.task.DelApdU;
import mvp.usecase.domain.task.DelNoteU;
import mvp.usecase.domain.task.GetNoteU;
import mvp.usecase.domain.task.NoteBody;
import mvp.usecase.domain.task.PrgNoteU;
import mvp.usecase.domain.task.ReportCommentU;
import mvp.usecase.domain.task.ReportCreateU;
import mvp.usecase.domain.task.ReportDeleteU;
import mvp.usecase.domain.task.ReportDetailU;
import mvp.usecase.domain.task.ReportDotU;
import mvp.usecase.domain.task.TaskDetailU;
import mvp.usecase.domain.task.TaskListDateU;
import mvp.usecase.domain.task.TaskListSumU;
import mvp.usecase.domain.task.TaskListU;
import mvp.usecase.domain.task.TaskMainU;
import mvp.usecase.domain.task.TipNoteU;
import mvp.usecase.domain.task.UpdNoteU;
import mvp.usecase.domain.time.AddReportU;
import mvp.usecase.domain.time.AddTimeU;
import mvp.usecase.domain.time.ChangeReportU;
import mvp.usecase.domain.time.ChangeTimeU;
import mvp.usecase.domain.time.DeleteReportU;
import mvp.usecase.domain.time.DeleteTimeU;
import mvp.usecase.domain.time.DspReportU;
import mvp.usecase.domain.time.GetReportU;
import mvp.usecase.domain.time.GetTimesU;
import mvp.usecase.domain.ting.AddRecordU;
import mvp.usecase.domain.ting.GetSchoolU;

import retrofit.RestAdapter;
import retrofit.converter.ConversionException;
import retrofit.converter.Converter;
import retrofit.converter.GsonConverter;
import retrofit.http.Body;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.Multipart;
import retrofit.http.POST;
import retrofit.http.Part;
import retrofit.mime.MultipartTypedOutput;
import retrofit.mime.TypedFile;
import retrofit.mime.TypedInput;
import retrofit.mime.TypedOutput;
import retrofit.mime.TypedString;

import rx.Observable;

/**
 * The server API, one Retrofit 1.9 method for each call the use cases make, on Net.Http_Host.
 * Every reply is an envelope: BaseNetEntity carries errcode, errmsg and the data parsed into
 * the declared type; BaseNetEntity3 (calls whose callers read no data) and BaseNetEntity4 (code
 * instead of errcode) carry only the result.
 * <p>
 * Paths are named after the use case that makes the call: /package/name, e.g. /main/login for
 * main.LoginU. Requests:
 * <ul>
 * <li>a use case Body (or map) is sent as a JSON body (@Body), keyed by its SerializedName
 * values;</li>
 * <li>plain arguments are sent form encoded (@Field);</li>
 * <li>calls with a file are multipart (@Part); see PartConverter for files and numbers;</li>
 * <li>calls without arguments are GET.</li>
 * </ul>
 */
public interface RestRepository {

    /**
     * Returns the API on the current Net.Http_Host, building it on first use.
     */
    static RestRepository getInstance() {
        // The first call finds no instance and builds one on the current host; later calls return
        // the cached proxy until change() replaces it.
        if (Holder.instance == null) {
            change();
        }
        // Use cases such as ShopU call this inside buildUseCaseObservable, so the host is looked
        // up again for every new request rather than captured once.
        return Holder.instance;
    }

    /**
     * Rebuilds the API on Net.Http_Host; Net.changeCloud calls it after switching the host.
     */
    static void change() {
        Holder.instance = new RestAdapter.Builder()
                .setEndpoint(Net.Http_Host)
                .setConverter(new PartConverter(new Gson()))
                .build()
                .create(RestRepository.class);
    }

    // ---- ask

    @POST("/ask/answer")
    Observable<BaseNetEntity3> askAnswer(@Body AskAnswerU.Body body);

    /**
     * data is a JSON array; Gson fills one Ask per element, and a null or absent data leaves the
     * field null rather than an empty list.
     */
    @POST("/ask/answer_l")
    Observable<BaseNetEntity<List<Ask>>> getAskAnswers(@Body AskAnswerLU.Body body);

    /**
     * BaseNetEntity3 declares only errcode and errmsg, so Gson skips any data the server adds.
     */
    @POST("/ask/cai_na")
    Observable<BaseNetEntity3> caiNa(@Body CaiNaU.Body body);

    /**
     * BSubscriber3 reads this reply type: it calls onResponseSuccess only when errcode equals
     * Net.SUCCESS, otherwise it routes the code to onErrorCode.
     */
    @POST("/ask/com_del")
    Observable<BaseNetEntity3> askComDel(@Body AskComDelU.Body body);

    /**
     * The reply shape lives in AskDetailU's nested Response, next to the request Body it answers.
     */
    @POST("/ask/detail")
    Observable<BaseNetEntity<AskDetailU.Response>> getAskDetail(@Body AskDetailU.Body body);

    /**
     * Object data is parsed into Gson's generic types: maps for objects, lists for arrays, String,
     * Boolean and Double for numbers.
     */
    @POST("/ask/invite")
    Observable<BaseNetEntity<Object>> inviteAsk(@Body AskInviteU.Body body);

    /**
     * Same element type as getAskAnswers, so one Ask bean has to fit both replies.
     */
    @POST("/ask/list")
    Observable<BaseNetEntity<List<Ask>>> getAskList(@Body AskListU.Body body);

    /**
     * Untyped data: an id sent back as 15 is read as the Double 15.0, so a caller needing an int
     * must convert it.
     */
    @POST("/ask/pub")
    Observable<BaseNetEntity<Object>> askPub(@Body AskPubU.Body body);

    /**
     * Only the outcome comes back; no data field is parsed.
     */
    @POST("/ask/re_praise")
    Observable<BaseNetEntity3> askRePraise(@Body AskRePraiseU.Body body);

    // ---- attend

    @POST("/attend/kq_apply")
    Observable<BaseNetEntity<Object>> applys(@Body KQApplyU.Body body);

    /**
     * Body keys come from the SerializedName values in KQMianU.Body; the reply data fills KQMain.
     */
    @POST("/attend/kq_mian")
    Observable<BaseNetEntity<KQMain>> kqMain(@Body KQMianU.Body body);

    /**
     * Untyped data; callers acting on the result read errcode from the envelope.
     */
    @POST("/attend/kq_praise")
    Observable<BaseNetEntity<Object>> setPraise(@Body KQPraiseU.Body body);

    /**
     * A wrapper bean, so paging fields and the rank list arrive together as one JSON object.
     */
    @POST("/attend/kq_rank_l")
    Observable<BaseNetEntity<KQRankWrapper>> rankList(@Body KQRankLU.Body body);

    /**
     * Sent as a JSON Body; the untyped data is parsed but not typed.
     */
    @POST("/attend/kq_repair")
    Observable<BaseNetEntity<Object>> repair(@Body KQRepairU.Body body);

    /**
     * The reward list arrives inside ZanShangWrapper rather than as a bare array.
     */
    @POST("/attend/kq_reward_l")
    Observable<BaseNetEntity<ZanShangWrapper>> awardList(@Body KQRewardLU.Body body);

    /**
     * Same untyped envelope as setPraise, with a different Body.
     */
    @POST("/attend/kq_shang")
    Observable<BaseNetEntity<Object>> setReward(@Body KQShangU.Body body);

    /**
     * The String parts go as plain text parts. lat and lon are boxed to Double and PartConverter
     * writes them with Double.toString, so 31.2304 is sent as 31.2304. file takes the List branch:
     * three photos become one part holding three nested file parts.
     */
    @Multipart
    @POST("/attend/kq_sign")
    Observable<BaseNetEntity<KQSign>> sign(
            @Part("uid") String uid,
            @Part("type") String type,
            @Part("mode") String mode,
            @Part("lat") double lat,
            @Part("lon") double lon,
            @Part("wifi") String wifi,
            @Part("address") String address,
            @Part("company") String company,
            @Part("reason") String reason,
            @Part("file") List<File> file);

    // ---- category

    @POST("/category/category")
    Observable<BaseNetEntity<List<Live>>> category(@Body CategoryU.Body body);

    /**
     * The comment reply uses CategoryCommentU's nested Response type.
     */
    @POST("/category/category_comment")
    Observable<BaseNetEntity<CategoryCommentU.Response>> categoryComment(
            @Body CategoryCommentU.Body body);

    /**
     * Detail data uses CategoryDetailU's nested Response, kept beside its request Body.
     */
    @POST("/category/category_detail")
    Observable<BaseNetEntity<CategoryDetailU.Response>> categoryDetail(
            @Body CategoryDetailU.Body body);

    /**
     * The items come back untyped (maps); each list presenter reads them as its own bean.
     */
    @POST("/category/category_list")
    Observable<BaseNetEntity<Object>> categoryList(@Body CategoryListU.Body body);

    /**
     * data is an array; each element fills one CategorySearch.
     */
    @POST("/category/category_search")
    Observable<BaseNetEntity<List<CategorySearch>>> categorySearch(@Body CategorySearchU.Body body);

    /**
     * A JSON array of Classification beans; a JSON object in its place fails conversion and
     * reaches onError.
     */
    @POST("/category/classification")
    Observable<BaseNetEntity<List<Classification>>> classification(@Body ClassificationU.Body body);

    /**
     * Reply typed by DelMClassU's own nested Response.
     */
    @POST("/category/del_m_class")
    Observable<BaseNetEntity<DelMClassU.Response>> delMClass(@Body DelMClassU.Body body);

    /**
     * DelMClassTagU.Response is also the reply type of pubphoto, pubvoice, pubmclass, set_mclass
     * and user_op, so changing its fields changes how all six replies are read.
     */
    @POST("/category/del_m_class_tag")
    Observable<BaseNetEntity<DelMClassTagU.Response>> delMClassTag(@Body DelMClassTagU.Body body);

    /**
     * Enrolment returns an untyped envelope; only errcode and errmsg are read by type.
     */
    @POST("/category/enroll")
    Observable<BaseNetEntity<Object>> enroll(@Body EnrollU.Body body);

    /**
     * WeikeChnWrapper is also the reply of classSearch, so channel lists and search results share
     * one bean.
     */
    @POST("/category/get_m_class_c_hn_list")
    Observable<BaseNetEntity<WeikeChnWrapper>> getMClassChnList(@Body GetMClassCHnListU.Body body);

    /**
     * Main channel data fills WeikeChnMainWrapper, whose nested TagListBean is reused by
     * wkGetTagL.
     */
    @POST("/category/get_m_class_c_hn_list_main")
    Observable<BaseNetEntity<WeikeChnMainWrapper>> getMClassChnMain(
            @Body GetMClassCHnListMainU.Body body);

    /**
     * Detail data fills MicroClassDetailsBeanWR.
     */
    @POST("/category/get_m_class_info")
    Observable<BaseNetEntity<MicroClassDetailsBeanWR>> getMClassInfo(
            @Body GetMClassInfoU.Body body);

    /**
     * The list and its surrounding fields arrive as one WeikeLstWrapper object.
     */
    @POST("/category/get_m_class_list")
    Observable<BaseNetEntity<WeikeLstWrapper>> getMClassList(@Body GetMClassListU.Body body);

    /**
     * list1 and list2 differ in path and reply bean: list1 fills WeikeMe.
     */
    @POST("/category/get_my_m_class_list1")
    Observable<BaseNetEntity<WeikeMe>> getMyMClassList1(@Body GetMyMClassListU1.Body body);

    /**
     * list2 fills WeikeMeLiked instead of WeikeMe.
     */
    @POST("/category/get_my_m_class_list2")
    Observable<BaseNetEntity<WeikeMeLiked>> getMyMClassList2(@Body GetMyMClassListU2.Body body);

    /**
     * Confirmation returns only the outcome envelope.
     */
    @POST("/category/pay_r_confirm")
    Observable<BaseNetEntity3> confirmPayRoll(@Body PayRConfirmU.Body body);

    /**
     * Same outcome-only reply as confirmPayRoll, on a different path and Body.
     */
    @POST("/category/pay_r_fuhe")
    Observable<BaseNetEntity3> fuhePayRoll(@Body PayRFuheU.Body body);

    /**
     * The list arrives wrapped in PayRWR.
     */
    @POST("/category/pay_rl")
    Observable<BaseNetEntity<PayRWR>> getPayRollList(@Body PayRLU.Body body);

    /**
     * Sent as a JSON Body like other Body calls, not as multipart; the reply holds only the
     * outcome.
     */
    @POST("/category/pdf")
    Observable<BaseNetEntity3> pdfUpload(@Body PDFU.Body body);

    /**
     * The new tag's reply uses WKAddTagU's nested Response.
     */
    @POST("/category/wk_add_tag")
    Observable<BaseNetEntity<WKAddTagU.Response>> add_mclasstag(@Body WKAddTagU.Body body);

    /**
     * Reuses the nested TagListBean as element type, so tags from this list and from
     * getMClassChnMain share one bean.
     */
    @POST("/category/wk_get_tag_l")
    Observable<BaseNetEntity<List<WeikeChnMainWrapper.ResultBean.TagListBean>>> wkGetTagL(
            @Body WKGetTagLU.Body body);

    /**
     * Reply bean is WKMe2Wrapper.
     */
    @POST("/category/wk_me")
    Observable<BaseNetEntity<WKMe2Wrapper>> get_op_list(@Body WKMeU.Body body);

    /**
     * index is an int part, boxed to Integer and sent as its decimal text (index 2 goes as 2);
     * size stays a String part; file becomes one file part whose content type is guessed from its
     * name.
     */
    @Multipart
    @POST("/category/wk_pub_img/pubphoto")
    Observable<BaseNetEntity<DelMClassTagU.Response>> pubphoto(
            @Part("uid") String uid,
            @Part("mcid") String mcid,
            @Part("index") int index,
            @Part("size") String size,
            @Part("file") File file);

    /**
     * One file per call, with uid and mcid as text parts; a name whose extension the platform
     * cannot map is sent as application/octet-stream.
     */
    @Multipart
    @POST("/category/wk_pub_img/pubvoice")
    Observable<BaseNetEntity<DelMClassTagU.Response>> pubvoice(
            @Part("uid") String uid,
            @Part("mcid") String mcid,
            @Part("file") File file);

    /**
     * Publishes through a JSON Body; reply shares DelMClassTagU.Response.
     */
    @POST("/category/wk_publish")
    Observable<BaseNetEntity<DelMClassTagU.Response>> pubmclass(@Body WKPublishU.Body body);

    /**
     * Search results are read into the same WeikeChnWrapper as channel lists.
     */
    @POST("/category/wk_search")
    Observable<BaseNetEntity<WeikeChnWrapper>> classSearch(@Body WKSearchU.Body body);

    /**
     * JSON Body; reply again typed by DelMClassTagU.Response.
     */
    @POST("/category/wk_set_class")
    Observable<BaseNetEntity<DelMClassTagU.Response>> set_mclass(@Body WKSetClassU.Body body);

    /**
     * Tag setting returns an untyped envelope.
     */
    @POST("/category/wk_set_tag")
    Observable<BaseNetEntity<Object>> set_mclasstag(@Body WKSetTagU.Body body);

    /**
     * The user operation reply shares DelMClassTagU.Response.
     */
    @POST("/category/wk_user_op")
    Observable<BaseNetEntity<DelMClassTagU.Response>> user_op(@Body WKUserOPU.Body body);

    // ---- chatter

    @POST("/chatter/check_topic")
    Observable<BaseNetEntity<CheckTopicU.Response>> checkTopic(@Body CheckTopicU.Body body);

    /**
     * Commenting returns only the outcome.
     */
    @POST("/chatter/comment")
    Observable<BaseNetEntity3> chatterComment(@Body ChatterCommentU.Body body);

    /**
     * CommentWrapper is generic; here its items are ChatterComment beans.
     */
    @POST("/chatter/comment_l")
    Observable<BaseNetEntity<CommentWrapper<ChatterComment>>> getChatterComments(
            @Body ChatterCommentLU.Body body);

    /**
     * Deletion returns only errcode and errmsg.
     */
    @POST("/chatter/del")
    Observable<BaseNetEntity3> chatterDel(@Body ChatterDelU.Body body);

    /**
     * data is one Chatter object, the same bean as in the list replies.
     */
    @POST("/chatter/detail")
    Observable<BaseNetEntity<Chatter>> getChatterDetail(@Body ChatterDetailU.Body body);

    /**
     * Topics arrive wrapped in TopicWrapper.
     */
    @POST("/chatter/get_pub_topic2")
    Observable<BaseNetEntity<TopicWrapper>> getPubTopic(@Body GetPubTopicU2.Body body);

    /**
     * uid is sent as uid=value in an application/x-www-form-urlencoded body, URL-encoded by
     * Retrofit.
     */
    @FormUrlEncoded
    @POST("/chatter/hot")
    Observable<BaseNetEntity<ChatterHotWrapper>> getChatterHot(@Field("uid") String uid);

    /**
     * Form encoded like getChatterHot, but data is a bare array of Chatter.
     */
    @FormUrlEncoded
    @POST("/chatter/hot_list")
    Observable<BaseNetEntity<List<Chatter>>> getHotList(@Field("uid") String uid);

    /**
     * Same element type as getHotList, requested with a JSON Body instead of a form field.
     */
    @POST("/chatter/list")
    Observable<BaseNetEntity<List<Chatter>>> getChatterList(@Body ChatterListU.Body body);

    /**
     * page is written as decimal text, so page 2 goes as page=2 next to uid and qid.
     */
    @FormUrlEncoded
    @POST("/chatter/person")
    Observable<BaseNetEntity<CreditWrapper>> getCreditPerson(
            @Field("uid") String uid,
            @Field("qid") String qid,
            @Field("page") int page);

    /**
     * Praise returns only the outcome.
     */
    @POST("/chatter/praise")
    Observable<BaseNetEntity3> chatterPraise(@Body ChatterPraiseU.Body body);

    /**
     * The publish reply uses ChatterPubU's nested Response.
     */
    @POST("/chatter/pub")
    Observable<BaseNetEntity<ChatterPubU.Response>> chatterPub(@Body ChatterPubU.Body body);

    /**
     * type and index are ints, each boxed and sent as its decimal text; file is a single file
     * part.
     */
    @Multipart
    @POST("/chatter/pub_con")
    Observable<BaseNetEntity3> chatterPubCon(
            @Part("uid") String uid,
            @Part("qid") String qid,
            @Part("type") int type,
            @Part("index") int index,
            @Part("file") File file);

    /**
     * key is sent as a form field beside uid; the reply is an array of ChatterTopic.
     */
    @FormUrlEncoded
    @POST("/chatter/topic")
    Observable<BaseNetEntity<List<ChatterTopic>>> getTopicList(
            @Field("uid") String uid,
            @Field("key") String key);

    /**
     * Publishing a topic returns TopicPubU's nested Response.
     */
    @POST("/chatter/topic_pub")
    Observable<BaseNetEntity<TopicPubU.Response>> publishTopic(@Body TopicPubU.Body body);

    // ---- game

    @POST("/game/chest_achieve")
    Observable<BaseNetEntity<Object>> chestAchieve(@Body ChestAchieveU.Body body);

    /**
     * data is an array of GameBox.ContainBean.
     */
    @POST("/game/chest_open")
    Observable<BaseNetEntity<List<GameBox.ContainBean>>> chestOpen(@Body ChestOpenU.Body body);

    /**
     * Records arrive wrapped in ExWrapper.
     */
    @POST("/game/chest_record")
    Observable<BaseNetEntity<ExWrapper>> chestRecord(@Body ChestRecordU.Body body);

    /**
     * String data: a JSON string or number is read as text, while a JSON object in its place fails
     * conversion.
     */
    @POST("/game/consume_good")
    Observable<BaseNetEntity<String>> consumeGood(@Body ConsumeGoodU.Body body);

    /**
     * The game list arrives inside BoxWrapper.
     */
    @POST("/game/list")
    Observable<BaseNetEntity<BoxWrapper>> gameList(@Body GameListU.Body body);

    /**
     * Same element type as chestOpen, so one bean serves both replies.
     */
    @POST("/game/share_info")
    Observable<BaseNetEntity<List<GameBox.ContainBean>>> shareInfo(@Body ShareInfoU.Body body);

    /**
     * Untyped envelope; only the result fields are typed.
     */
    @POST("/game/top_news")
    Observable<BaseNetEntity<Object>> topNews(@Body TopNewsU.Body body);

    // ---- live

    @POST("/live/get_collection_live_info/get_collection_live_info")
    Observable<BaseNetEntity<LiveLivingDetailsBean>> getCollectionLiveInfo(
            @Body GetCollectionLiveInfoU.Body body);

    /**
     * Takes the same GetCollectionLiveInfoU.Body as the call above but fills LiveRecordDetailsBean
     * instead of LiveLivingDetailsBean.
     */
    @POST("/live/get_collection_live_info/get_collection_record_info")
    Observable<BaseNetEntity<LiveRecordDetailsBean>> getCollectionRecordInfo(
            @Body GetCollectionLiveInfoU.Body body);

    /**
     * Shares LiveLivingDetailsBean with getCollectionLiveInfo.
     */
    @POST("/live/get_live_info")
    Observable<BaseNetEntity<LiveLivingDetailsBean>> getLiveInfo(@Body GetLiveInfoU.Body body);

    /**
     * The list and its surrounding fields arrive as one LiveListResult.
     */
    @POST("/live/get_live_list")
    Observable<BaseNetEntity<LiveListResult>> getLiveList(@Body GetLiveListU.Body body);

    /**
     * Reply uses GetLiveRoomTimeInfoU's nested Response.
     */
    @POST("/live/get_live_room_time_info")
    Observable<BaseNetEntity<GetLiveRoomTimeInfoU.Response>> getLiveRoomTimeInfo(
            @Body GetLiveRoomTimeInfoU.Body body);

    /**
     * data fills LiveUserSigAndToken.
     */
    @POST("/live/get_live_user_sig_and_token")
    Observable<BaseNetEntity<LiveUserSigAndToken>> getLiveUserSigAndToken(
            @Body GetLiveUserSigAndTokenU.Body body);

    /**
     * Shares LiveRecordDetailsBean with getCollectionRecordInfo.
     */
    @POST("/live/get_record_live_info")
    Observable<BaseNetEntity<LiveRecordDetailsBean>> getRecordLiveInfo(
            @Body GetRecordLiveInfoU.Body body);

    /**
     * Saving talk info returns only the outcome.
     */
    @POST("/live/save_live_talk_info")
    Observable<BaseNetEntity3> saveLiveTalkInfo(@Body SaveLiveTalkInfoU.Body body);

    /**
     * Outcome only; nothing but errcode and errmsg is parsed.
     */
    @POST("/live/send_user_alive")
    Observable<BaseNetEntity3> liveSendUserAlive(@Body LiveSendUserAliveU.Body body);

    /**
     * Collection status change returns only the outcome.
     */
    @POST("/live/set_live_collection_status")
    Observable<BaseNetEntity3> setCollection(@Body SetLiveCollectionStatusU.Body body);

    /**
     * Entering a room returns only errcode and errmsg.
     */
    @POST("/live/user_enter_live_room")
    Observable<BaseNetEntity3> userEnterLiveRoom(@Body UserEnterLiveRoomU.Body body);

    /**
     * Same outcome-only reply as userEnterLiveRoom.
     */
    @POST("/live/user_leave_live_room")
    Observable<BaseNetEntity3> userLeaveLiveRoom(@Body UserLeaveLiveRoomU.Body body);

    // ---- main

    @POST("/main/check_updata")
    Observable<BaseNetEntity<MainData>> checkUpdata(@Body CheckUpdataU.Body body);

    /**
     * data is itself an envelope: the outer errcode belongs to the call and data.getErrcode() to
     * the nested result.
     */
    @POST("/main/do_act")
    Observable<BaseNetEntity<BaseNetEntity3>> doAct(@Body DoActU.Body body);

    /**
     * page is sent as decimal text beside uid; data stays untyped.
     */
    @FormUrlEncoded
    @POST("/main/feed")
    Observable<BaseNetEntity<Object>> feed(@Field("uid") String uid, @Field("page") int page);

    /**
     * ts is a long written as its decimal digits, e.g. ts=123456789012.
     */
    @FormUrlEncoded
    @POST("/main/feed2")
    Observable<BaseNetEntity<Object>> feed2(@Field("uid") String uid, @Field("ts") long ts);

    /**
     * GET with no arguments, so no body is sent; data is an array of SysNote.
     */
    @GET("/main/home_note")
    Observable<BaseNetEntity<List<SysNote>>> getSysNote();

    /**
     * Login fills UserInfo from data.
     */
    @POST("/main/login")
    Observable<BaseNetEntity<UserInfo>> login(@Body LoginU.Body body);

    /**
     * Marking returns only the outcome.
     */
    @POST("/main/mark")
    Observable<BaseNetEntity3> mark(@Body MarkU.Body body);

    /**
     * One form field; the untyped data is left to the caller.
     */
    @FormUrlEncoded
    @POST("/main/search_history")
    Observable<BaseNetEntity<Object>> searchhot(@Field("uid") String uid);

    /**
     * data is an array of UpMess.
     */
    @POST("/main/upd_mess")
    Observable<BaseNetEntity<List<UpMess>>> updMess(@Body UpdMessU.Body body);

    /**
     * Form encoded; the reply bean UserDetail is also used by getOtherUserInfo.
     */
    @FormUrlEncoded
    @POST("/main/user_detail")
    Observable<BaseNetEntity<UserDetail>> getUserDetail(@Field("uid") String uid);

    // ---- meet

    @POST("/meet/add_remove_member")
    Observable<BaseNetEntity<Object>> addRemoveMember(@Body AddRemoveMemberU.Body body);

    /**
     * Clearing returns only the outcome.
     */
    @POST("/meet/clear_meeting")
    Observable<BaseNetEntity3> clearMeet(@Body ClearMeetingU.Body body);

    /**
     * Closing returns an untyped envelope.
     */
    @POST("/meet/close_meeting")
    Observable<BaseNetEntity<Object>> closeMeet(@Body CloseMeetingU.Body body);

    /**
     * Detail data fills MeetingDetails.
     */
    @POST("/meet/detail_meeting")
    Observable<BaseNetEntity<MeetingDetails>> viewMeeting(@Body DetailMeetingU.Body body);

    /**
     * Entering returns only errcode and errmsg.
     */
    @POST("/meet/enter_meeting")
    Observable<BaseNetEntity3> enterMeet(@Body EnterMeetingU.Body body);

    /**
     * Invitation returns an untyped envelope.
     */
    @POST("/meet/invite_meeting")
    Observable<BaseNetEntity<Object>> inviteMeet(@Body InviteMeetingU.Body body);

    /**
     * Leaving returns only the outcome, like enterMeet.
     */
    @POST("/meet/leave_meeting")
    Observable<BaseNetEntity3> leaveMeet(@Body LeaveMeetingU.Body body);

    /**
     * Sends the document as a JSON Body, not multipart; reply uses MeetingDocAddU's nested
     * Response.
     */
    @POST("/meet/meeting_doc_add")
    Observable<BaseNetEntity<MeetingDocAddU.Response>> meetingListUpload(
            @Body MeetingDocAddU.Body body);

    /**
     * Document deletion returns an untyped envelope.
     */
    @POST("/meet/meeting_doc_del")
    Observable<BaseNetEntity<Object>> meetingListDelete(@Body MeetingDocDelU.Body body);

    /**
     * Meetings arrive wrapped in MeetingWrapper.
     */
    @POST("/meet/metting_list")
    Observable<BaseNetEntity<MeetingWrapper>> mettingList(@Body MettingListU.Body body);

    /**
     * Notification returns only the outcome.
     */
    @POST("/meet/notify_meeting")
    Observable<BaseNetEntity3> notifyMember(@Body NotifyMeetingU.Body body);

    /**
     * The opened meeting's reply uses OpenMeetingU's nested Response.
     */
    @POST("/meet/open_meeting")
    Observable<BaseNetEntity<OpenMeetingU.Response>> openMeet(@Body OpenMeetingU.Body body);

    /**
     * Room state change returns only errcode and errmsg.
     */
    @POST("/meet/room_state_toogle")
    Observable<BaseNetEntity3> set_room_status(@Body MeetRoomStateToogleU.Body body);

    // ---- news

    @FormUrlEncoded
    @POST("/news/browsed_tongshi")
    Observable<BaseNetEntity<NewsTongshi>> browse_user_list(
            @Field("uid") String uid,
            @Field("id") String id,
            @Field("p") int p);

    /**
     * p is sent as decimal text, so p=1 asks for the first page.
     */
    @FormUrlEncoded
    @POST("/news/fav_l")
    Observable<BaseNetEntity<NewsFavWrapper>> newsFavL(@Field("uid") String uid, @Field("p") int p);

    /**
     * Toggle reply uses NewsFavStateToogleU's nested Response.
     */
    @POST("/news/fav_state_toogle")
    Observable<BaseNetEntity<NewsFavStateToogleU.Response>> fav_status_toogle(
            @Body NewsFavStateToogleU.Body body);

    /**
     * id is an int here, sent as decimal text, while news_info sends id as a String.
     */
    @FormUrlEncoded
    @POST("/news/feed_info")
    Observable<BaseNetEntity<NewsFeedInfo>> newsFeedInfo(
            @Field("uid") String uid,
            @Field("id") int id);

    /**
     * follow_status is a String field sent as given.
     */
    @FormUrlEncoded
    @POST("/news/feed_list")
    Observable<BaseNetEntity<NewsFeedListWrapper>> feed_list(
            @Field("uid") String uid,
            @Field("follow_status") String follow_status);

    /**
     * uid and id are form fields; data fills NewsInfo.
     */
    @FormUrlEncoded
    @POST("/news/info/news_info")
    Observable<BaseNetEntity<NewsInfo>> news_info(@Field("uid") String uid, @Field("id") String id);

    /**
     * Same arguments and reply bean as news_info on its own path.
     */
    @FormUrlEncoded
    @POST("/news/info/news_search_info")
    Observable<BaseNetEntity<NewsInfo>> news_search_info(
            @Field("uid") String uid,
            @Field("id") String id);

    /**
     * Only uid is sent; the index arrives inside NewsMainWrapper.
     */
    @FormUrlEncoded
    @POST("/news/main_index")
    Observable<BaseNetEntity<NewsMainWrapper>> news_index(@Field("uid") String uid);

    /**
     * Five form fields: type, feed_id and ts_type go as int text and ts as long text beside uid.
     */
    @FormUrlEncoded
    @POST("/news/main_list")
    Observable<BaseNetEntity<List<NewsListItemBean>>> newsList(
            @Field("uid") String uid,
            @Field("type") int type,
            @Field("feed_id") int feed_id,
            @Field("ts") long ts,
            @Field("ts_type") int ts_type);

    /**
     * Only uid is sent; data fills NewsRecommendWrapper.
     */
    @FormUrlEncoded
    @POST("/news/recommend")
    Observable<BaseNetEntity<NewsRecommendWrapper>> feed_recommend_list(@Field("uid") String uid);

    /**
     * Closing a recommendation returns only the outcome.
     */
    @POST("/news/recommend_close")
    Observable<BaseNetEntity3> feed_recommend_close(@Body NewsRecommendCloseU.Body body);

    /**
     * keyword is URL-encoded into the form body, so a space is sent as + and non-ASCII text as
     * percent-escapes.
     */
    @FormUrlEncoded
    @POST("/news/search")
    Observable<BaseNetEntity<NewsSearchU.Response>> newsSearch(
            @Field("uid") String uid,
            @Field("keyword") String keyword);

    /**
     * Follow toggle reply uses NewsStateToogleU's nested Response.
     */
    @POST("/news/state_toogle")
    Observable<BaseNetEntity<NewsStateToogleU.Response>> follow_status_toogle(
            @Body NewsStateToogleU.Body body);

    /**
     * Read time goes as a JSON Body; the reply is untyped.
     */
    @POST("/news/submit_time")
    Observable<BaseNetEntity<Object>> submit_read_time(@Body NewsSubmitTimeU.Body body);

    /**
     * id is an int and p the page, both sent as decimal text.
     */
    @FormUrlEncoded
    @POST("/news/tongshi")
    Observable<BaseNetEntity<NewsTongshi>> follow_colleague_list(
            @Field("uid") String uid,
            @Field("id") int id,
            @Field("p") int p);

    // ---- other

    @POST("/other/apply_company_add")
    Observable<BaseNetEntity3> apply_company_add(@Body ApplyCompanyAddU.Body body);

    /**
     * Deletes a comment through a JSON Body; the reply is untyped.
     */
    @POST("/other/comment_d")
    Observable<BaseNetEntity<Object>> deleteCategoryComment(@Body CommentDU.Body body);

    /**
     * Reads another user into the same UserDetail bean as getUserDetail.
     */
    @POST("/other/get_other2")
    Observable<BaseNetEntity<UserDetail>> getOtherUserInfo(@Body GetOtherU2.Body body);

    /**
     * Guest registration reply uses RegusrGuestU's nested Response.
     */
    @POST("/other/regusr_guest")
    Observable<BaseNetEntity<RegusrGuestU.Response>> regusr_guest(@Body RegusrGuestU.Body body);

    /**
     * Sending the code returns only the outcome.
     */
    @POST("/other/send_sms_guest")
    Observable<BaseNetEntity3> sendsms_guest(@Body SendSmsGuestU.Body body);

    // ---- pan

    @POST("/pan/add_folder")
    Observable<BaseNetEntity<Object>> addFolder(@Body AddFolderU.Body body);

    /**
     * Renaming a folder returns an untyped envelope.
     */
    @POST("/pan/change_dir_name")
    Observable<BaseNetEntity<Object>> changeDirName(@Body ChangeDirNameU.Body body);

    /**
     * Renaming a file returns an untyped envelope, like changeDirName.
     */
    @POST("/pan/change_file_name")
    Observable<BaseNetEntity<Object>> changeFileName(@Body ChangeFileNameU.Body body);

    /**
     * Untyped reply; numbers in it are read as Double.
     */
    @POST("/pan/check_file")
    Observable<BaseNetEntity<Object>> checkFile(@Body CheckFileU.Body body);

    /**
     * Deletion returns an untyped envelope.
     */
    @POST("/pan/delete_file")
    Observable<BaseNetEntity<Object>> deleteFile(@Body DeleteFileU.Body body);

    /**
     * Untyped reply, on a Body of its own.
     */
    @POST("/pan/delete_mult")
    Observable<BaseNetEntity<Object>> deleteMult(@Body DeleteMultU.Body body);

    /**
     * Data left untyped: objects come back as maps and arrays as lists.
     */
    @POST("/pan/get_mult_data")
    Observable<BaseNetEntity<Object>> getMultData(@Body GetMultDataU.Body body);

    /**
     * Same untyped reply shape as getMultData, with GetMultDataU2's Body.
     */
    @POST("/pan/get_mult_data2")
    Observable<BaseNetEntity<Object>> getMultData2(@Body GetMultDataU2.Body body);

    /**
     * Files arrive wrapped in PfileWrapper.
     */
    @POST("/pan/get_my_files")
    Observable<BaseNetEntity<PfileWrapper>> getMyFiles(@Body GetMyFilesU.Body body);

    /**
     * Untyped envelope.
     */
    @POST("/pan/read_point")
    Observable<BaseNetEntity<Object>> readPoint(@Body ReadPointU.Body body);

    // ---- performance

    @POST("/performance/add_deal_plan")
    Observable<BaseNetEntity<AddDealPlanU.Response>> addDealPlan(@Body AddDealPlanU.Body body);

    /**
     * Reply uses AddPayPlanU's nested Response.
     */
    @POST("/performance/add_pay_plan")
    Observable<BaseNetEntity<AddPayPlanU.Response>> addPayPlan(@Body AddPayPlanU.Body body);

    /**
     * Reply uses AddPerfGoalU's nested Response.
     */
    @POST("/performance/add_perf_goal")
    Observable<BaseNetEntity<AddPerfGoalU.Response>> addPerfGoal(@Body AddPerfGoalU.Body body);

    /**
     * Reply uses AddPerfPlanU's nested Response.
     */
    @POST("/performance/add_perf_plan")
    Observable<BaseNetEntity<AddPerfPlanU.Response>> addPerfPlan(@Body AddPerfPlanU.Body body);

    /**
     * Outcome only.
     */
    @POST("/performance/argue_perf_result")
    Observable<BaseNetEntity3> arguePerfResult(@Body ArguePerfResultU.Body body);

    /**
     * Untyped envelope.
     */
    @POST("/performance/cmt_perf_plan")
    Observable<BaseNetEntity<Object>> cmtPerfPlan(@Body CmtPerfPlanU.Body body);

    /**
     * Deletion returns only errcode and errmsg.
     */
    @POST("/performance/del_deal_plan")
    Observable<BaseNetEntity3> delDealPlan(@Body DelDealPlanU.Body body);

    /**
     * Outcome only, like delDealPlan.
     */
    @POST("/performance/del_pay_plan")
    Observable<BaseNetEntity3> delPayPlan(@Body DelPayPlanU.Body body);

    /**
     * Outcome only.
     */
    @POST("/performance/del_perf_goal")
    Observable<BaseNetEntity3> delPerfGoal(@Body DelPerfGoalU.Body body);

    /**
     * Outcome only.
     */
    @POST("/performance/del_perf_plan")
    Observable<BaseNetEntity3> delPerfPlan(@Body DelPerfPlanU.Body body);

    /**
     * data fills ChengJiao.
     */
    @POST("/performance/dsp_deal_plan")
    Observable<BaseNetEntity<ChengJiao>> dspDealPlan(@Body DspDealPlanU.Body body);

    /**
     * data fills HuiKuan.
     */
    @POST("/performance/dsp_pay_plan")
    Observable<BaseNetEntity<HuiKuan>> dspPayPlan(@Body DspPayPlanU.Body body);

    /**
     * data fills PingGu.
     */
    @POST("/performance/dsp_per_act")
    Observable<BaseNetEntity<PingGu>> dspPerAct(@Body DspPerActU.Body body);

    /**
     * data fills KaoHeData.
     */
    @POST("/performance/dsp_per_plan")
    Observable<BaseNetEntity<KaoHeData>> dspPerfPlan(@Body DspPerPlanU.Body body);

    /**
     * data fills MubiaoDetail.
     */
    @POST("/performance/dsp_perf_goal")
    Observable<BaseNetEntity<MubiaoDetail>> dspPerfGoal(@Body DspPerfGoalU.Body body);

    /**
     * data fills ChengJi.
     */
    @POST("/performance/dsp_shen_pi_result")
    Observable<BaseNetEntity<ChengJi>> dspShenPiResult(@Body DspShenPiResultU.Body body);

    /**
     * Deals arrive wrapped in DealEntityWrapper.
     */
    @POST("/performance/get_deal")
    Observable<BaseNetEntity<DealEntityWrapper>> getDeal(@Body GetDealU.Body body);

    /**
     * Payments arrive wrapped in DealPayEntityWrapper.
     */
    @POST("/performance/get_deal_pay")
    Observable<BaseNetEntity<DealPayEntityWrapper>> getDealPay(@Body GetDealPayU.Body body);

    /**
     * data fills ZhiBiao.
     */
    @POST("/performance/get_perf_metric")
    Observable<BaseNetEntity<ZhiBiao>> getPerfMetric(@Body GetPerfMetricU.Body body);

    /**
     * data is an array with one XiaShu per element.
     */
    @POST("/performance/get_subordinate")
    Observable<BaseNetEntity<List<XiaShu>>> getSubordinate(@Body GetSubordinateU.Body body);

    /**
     * The catalog tree fills GoalsCatalogGroup.
     */
    @POST("/performance/goals_catalog")
    Observable<BaseNetEntity<GoalsCatalogGroup>> treePerfGoal(@Body GoalsCatalogU.Body body);

    /**
     * data fills Performance, whose nested MonthBeanX is morePerformance's reply.
     */
    @POST("/performance/home_performance")
    Observable<BaseNetEntity<Performance>> homePerformance(@Body HomePerformanceU.Body body);

    /**
     * data is a JSON array of plain strings; numbers in it are read as their text.
     */
    @POST("/performance/lst_deal_client")
    Observable<BaseNetEntity<List<String>>> lstDealClient(@Body LstDealClientU.Body body);

    /**
     * Results arrive wrapped in AssessmentListWrapper.
     */
    @POST("/performance/lst_perf_act")
    Observable<BaseNetEntity<AssessmentListWrapper>> lstPerfAct(@Body LstPerfActU.Body body);

    /**
     * Goals arrive wrapped in MubiaoWR.
     */
    @POST("/performance/lst_perf_goal")
    Observable<BaseNetEntity<MubiaoWR>> lstPerfGoal(@Body LstPerfGoalU.Body body);

    /**
     * Plans arrive wrapped in EvaluationEntityWR.
     */
    @POST("/performance/lst_perf_plan")
    Observable<BaseNetEntity<EvaluationEntityWR>> lstPerfPlan(@Body LstPerfPlanU.Body body);

    /**
     * Users arrive wrapped in PerfUsrWrapper.
     */
    @POST("/performance/lst_perf_usr")
    Observable<BaseNetEntity<PerfUsrWrapper>> lstPerfUsr(@Body LstPerfUsrU.Body body);

    /**
     * data fills Performance.MonthBeanX, the nested month bean of homePerformance.
     */
    @POST("/performance/more_performance")
    Observable<BaseNetEntity<Performance.MonthBeanX>> morePerformance(
            @Body MorePerformanceU.Body body);

    /**
     * data fills PerfProgressEntity.
     */
    @POST("/performance/prg_perf_result")
    Observable<BaseNetEntity<PerfProgressEntity>> prgPerfResult(@Body PrgPerfResultU.Body body);

    /**
     * Outcome only.
     */
    @POST("/performance/set_deal_plan")
    Observable<BaseNetEntity3> setDealPlan(@Body SetDealPlanU.Body body);

    /**
     * Outcome only.
     */
    @POST("/performance/set_pay_plan")
    Observable<BaseNetEntity3> setPayPlan(@Body SetPayPlanU.Body body);

    /**
     * Outcome only.
     */
    @POST("/performance/set_perf_act")
    Observable<BaseNetEntity3> setPerfAct(@Body SetPerfActU.Body body);

    /**
     * Outcome only.
     */
    @POST("/performance/set_perf_goal")
    Observable<BaseNetEntity3> setPerfGoal(@Body SetPerfGoalU.Body body);

    /**
     * Outcome only.
     */
    @POST("/performance/set_perf_plan")
    Observable<BaseNetEntity3> setPerfPlan(@Body SetPerfPlanU.Body body);

    /**
     * data fills DashBoardData.
     */
    @POST("/performance/stat_deal")
    Observable<BaseNetEntity<DashBoardData>> statDeal(@Body StatDealU.Body body);

    /**
     * Gson fills a LinkedHashMap in the order the JSON object lists its keys, so the server's
     * order is kept when iterating; each value must be an integer.
     */
    @POST("/performance/stat_perf_dpt")
    Observable<BaseNetEntity<LinkedHashMap<String, Integer>>> statPerfDpt(
            @Body StatPerfDptU.Body body);

    /**
     * Same ordered map as statPerfDpt: {"a":3,"b":1} iterates a then b.
     */
    @POST("/performance/stat_perf_usr")
    Observable<BaseNetEntity<LinkedHashMap<String, Integer>>> statPerfUsr(
            @Body StatPerfUsrU.Body body);

    @POST("/performance/sync_perf_goal")
    Observable<BaseNetEntity<Object>> syncPerfGoal(@Body SyncPerfGoalU.Body body);

    @POST("/performance/why_perf_act")
    Observable<BaseNetEntity<List<ReasonBS>>> whyPerfAct(@Body WhyPerfActU.Body body);

    // ---- setting

    @POST("/setting/bind")
    Observable<BaseNetEntity4> bind(@Body BindU.Body body);

    /**
     * Reply uses ChangePasswordU's nested Response.
     */
    @POST("/setting/change_password")
    Observable<BaseNetEntity<ChangePasswordU.Response>> changePassword(
            @Body ChangePasswordU.Body body);

    /**
     * Sends code as the only form field; no uid is sent.
     */
    @FormUrlEncoded
    @POST("/setting/cloud")
    Observable<BaseNetEntity<CloudU.Response>> getCloudLogin(@Field("code") String code);

    /**
     * Untyped envelope.
     */
    @POST("/setting/da_dian")
    Observable<BaseNetEntity<Object>> dadian(@Body DaDianU.Body body);

    /**
     * Untyped envelope.
     */
    @POST("/setting/del_address")
    Observable<BaseNetEntity<Object>> delAddress(@Body DelAddressU.Body body);

    /**
     * data fills DepartmentFamilyInfo.
     */
    @POST("/setting/dpt_family")
    Observable<BaseNetEntity<DepartmentFamilyInfo>> viewdpt(@Body DptFamilyU.Body body);

    /**
     * GET with no arguments; data stays untyped.
     */
    @GET("/setting/floatin")
    Observable<BaseNetEntity<Object>> floatin();

    /**
     * Address data left untyped here; get_address2 returns the same kind of data as a List of
     * Address.
     */
    @POST("/setting/get_address")
    Observable<BaseNetEntity<Object>> getAddress(@Body GetAddressU.Body body);

    /**
     * data is an array with one Address per element.
     */
    @POST("/setting/get_address2")
    Observable<BaseNetEntity<List<Address>>> getAddress2(@Body GetAddress2U.Body body);

    /**
     * data fills Power.
     */
    @POST("/setting/get_credit_r")
    Observable<BaseNetEntity<Power>> getCreditRadar(@Body GetCreditRU.Body body);

    /**
     * Same Audit2Wrapper reply as getProgress2.
     */
    @POST("/setting/get_progress")
    Observable<BaseNetEntity<Audit2Wrapper>> getProgress(@Body GetProgressU.Body body);

    /**
     * Same reply bean as getProgress, with GetProgressU2's Body.
     */
    @POST("/setting/get_progress2")
    Observable<BaseNetEntity<Audit2Wrapper>> getProgress2(@Body GetProgressU2.Body body);

    /**
     * data fills AssessorLoadWrapper.
     */
    @POST("/setting/perf_line")
    Observable<BaseNetEntity<AssessorLoadWrapper>> perfLine(@Body PerfLineU.Body body);

    /**
     * Outcome only.
     */
    @POST("/setting/profile")
    Observable<BaseNetEntity3> profile(@Body ProfileU.Body body);

    /**
     * Reply uses SetAddressU's nested Response.
     */
    @POST("/setting/set_address")
    Observable<BaseNetEntity<SetAddressU.Response>> setAddress(@Body SetAddressU.Body body);

    /**
     * uid goes as a text part and file as one file part whose content type is guessed from its
     * name, e.g. head.png as image/png.
     */
    @Multipart
    @POST("/setting/set_head")
    Observable<BaseNetEntity3> setHead(@Part("uid") String uid, @Part("file") File file);

    /**
     * Outcome only.
     */
    @POST("/setting/set_progress")
    Observable<BaseNetEntity3> setProgress(@Body SetProgressU.Body body);

    /**
     * ShopU's Body becomes {"uid": ...}; data fills ShopBean.
     */
    @POST("/setting/shop")
    Observable<BaseNetEntity<ShopBean>> shop(@Body ShopU.Body body);

    /**
     * StoreLU's Body sends uid, page_no and item_per_page; data is an array of Store.
     */
    @POST("/setting/store_l")
    Observable<BaseNetEntity<List<Store>>> getStoreList(@Body StoreLU.Body body);

    /**
     * Outcome only.
     */
    @POST("/setting/switch")
    Observable<BaseNetEntity3> switchs(@Body SwitchU.Body body);

    /**
     * Untyped envelope.
     */
    @POST("/setting/token_lock")
    Observable<BaseNetEntity<Object>> tokenLock(@Body TokenLockU.Body body);

    /**
     * Untyped envelope.
     */
    @POST("/setting/token_push")
    Observable<BaseNetEntity<Object>> tokenPush(@Body TokenPushU.Body body);

    /**
     * Untyped envelope.
     */
    @POST("/setting/user_feedback")
    Observable<BaseNetEntity<Object>> sendFeedback(@Body UserFeedbackU.Body body);

    /**
     * Untyped envelope; callers read errcode to learn whether the code matched.
     */
    @POST("/setting/verify_c")
    Observable<BaseNetEntity<Object>> verifySmsCode(@Body VerifyCU.Body body);

    // ---- shop

    @POST("/shop/exs_goods")
    Observable<BaseNetEntity<ExsGoodsU.Response>> exsGoods2(@Body ExsGoodsU.Body body);

    /**
     * data fills ChongWrapper.
     */
    @POST("/shop/get_chong")
    Observable<BaseNetEntity<ChongWrapper>> getChong(@Body GetChongU.Body body);

    /**
     * Reply uses GetCreditU's nested Response.
     */
    @POST("/shop/get_credit")
    Observable<BaseNetEntity<GetCreditU.Response>> getCredit4Goods(@Body GetCreditU.Body body);

    /**
     * data fills DuiHuanWrapper.
     */
    @POST("/shop/get_exchgs")
    Observable<BaseNetEntity<DuiHuanWrapper>> getExchgs2(@Body GetExchgsU.Body body);

    /**
     * Shares FenLeiWrapper with getGood.
     */
    @POST("/shop/get_good_detail")
    Observable<BaseNetEntity<FenLeiWrapper>> getGoodDetail(@Body GetGoodDetailU.Body body);

    /**
     * Same reply bean as getGoodDetail on a different path.
     */
    @POST("/shop/get_goods")
    Observable<BaseNetEntity<FenLeiWrapper>> getGood(@Body GetGoodsU.Body body);

    /**
     * data fills TJiFenWrapper.
     */
    @POST("/shop/get_jifen_l")
    Observable<BaseNetEntity<TJiFenWrapper>> getGoods(@Body GetJifenLU.Body body);

    /**
     * data fills DuiH.
     */
    @POST("/shop/get_order")
    Observable<BaseNetEntity<DuiH>> getOrder(@Body GetOrderU.Body body);

    /**
     * data is an array of RcmdBean.
     */
    @POST("/shop/get_rcmd")
    Observable<BaseNetEntity<List<RcmdBean>>> getRcmd(@Body GetRcmdU.Body body);

    /**
     * data fills DoneBean.
     */
    @POST("/shop/honor_detail")
    Observable<BaseNetEntity<DoneBean>> getHonorD(@Body HonorDetailU.Body body);

    /**
     * data fills Honor.
     */
    @POST("/shop/honor_list")
    Observable<BaseNetEntity<Honor>> getHonorL(@Body HonorListU.Body body);

    /**
     * Untyped envelope.
     */
    @POST("/shop/honor_op")
    Observable<BaseNetEntity<Object>> getHonorOP(@Body HonorOPU.Body body);

    /**
     * data fills HonorRank.
     */
    @POST("/shop/honor_rank")
    Observable<BaseNetEntity<HonorRank>> getHonorR(@Body HonorRankU.Body body);

    /**
     * PayMoneyU's Body carries only uid; data fills PayMain.
     */
    @POST("/shop/pay_money")
    Observable<BaseNetEntity<PayMain>> payMoney(@Body PayMoneyU.Body body);

    /**
     * data fills PayResult.
     */
    @POST("/shop/pay_poll")
    Observable<BaseNetEntity<PayResult>> payResult(@Body PayPollU.Body body);

    /**
     * Outcome only.
     */
    @POST("/shop/set_order")
    Observable<BaseNetEntity3> setOrder(@Body SetOrderU.Body body);

    // ---- tag

    @POST("/tag/add")
    Observable<BaseNetEntity3> addlabel(@Body TagAddU.Body body);

    /**
     * Outcome only, like addlabel.
     */
    @POST("/tag/del")
    Observable<BaseNetEntity3> dellabel(@Body TagDelU.Body body);

    /**
     * Shares NewTagsWrapper with getlabellist.
     */
    @POST("/tag/info")
    Observable<BaseNetEntity<NewTagsWrapper>> getlabelinfolist(@Body TagInfoU.Body body);

    /**
     * Same reply bean as getlabelinfolist.
     */
    @POST("/tag/list")
    Observable<BaseNetEntity<NewTagsWrapper>> getlabellist(@Body TagListU.Body body);

    /**
     * Outcome only.
     */
    @POST("/tag/seen")
    Observable<BaseNetEntity3> seenlabel(@Body TagSeenU.Body body);

    /**
     * Outcome only.
     */
    @POST("/tag/zan")
    Observable<BaseNetEntity3> followlabel(@Body TagZanU.Body body);

    // ---- task

    @Multipart
    @POST("/task/add_append")
    Observable<BaseNetEntity3> addAppend(
            @Part("uid") String uid,
            @Part("type") String type,
            @Part("sid") String sid,
            @Part("ext") String ext,
            @Part("name") String name,
            @Part("file") File file);

    /**
     * NoteBody is shared with setNote; this call alone reads a reply, NoteBody.Response.
     */
    @POST("/task/add_note")
    Observable<BaseNetEntity<NoteBody.Response>> addNote(@Body NoteBody body);

    /**
     * Outcome only.
     */
    @POST("/task/cmp_note")
    Observable<BaseNetEntity3> cmpNote(@Body CmpNoteU.Body body);

    /**
     * Outcome only.
     */
    @POST("/task/del_apd")
    Observable<BaseNetEntity3> delAppend(@Body DelApdU.Body body);

    /**
     * Outcome only.
     */
    @POST("/task/del_note")
    Observable<BaseNetEntity3> delNote(@Body DelNoteU.Body body);

    /**
     * data fills TaskDetail2.
     */
    @POST("/task/detail")
    Observable<BaseNetEntity<TaskDetail2>> taskDetail(@Body TaskDetailU.Body body);

    /**
     * data is an array of TaskDetail, as in taskListMe and taskListSum.
     */
    @POST("/task/get_note")
    Observable<BaseNetEntity<List<TaskDetail>>> getNote(@Body GetNoteU.Body body);

    /**
     * Same element type as getNote.
     */
    @POST("/task/list")
    Observable<BaseNetEntity<List<TaskDetail>>> taskListMe(@Body TaskListU.Body body);

    /**
     * Untyped envelope.
     */
    @POST("/task/list_date")
    Observable<BaseNetEntity<Object>> taskListDate(@Body TaskListDateU.Body body);

    /**
     * Same element type as getNote.
     */
    @POST("/task/list_sum")
    Observable<BaseNetEntity<List<TaskDetail>>> taskListSum(@Body TaskListSumU.Body body);

    /**
     * TaskMainU's Body carries uid; data fills TaskMain.
     */
    @POST("/task/main")
    Observable<BaseNetEntity<TaskMain>> taskMain(@Body TaskMainU.Body body);

    /**
     * data is an array of TaskPrgogress.
     */
    @POST("/task/prg_note")
    Observable<BaseNetEntity<List<TaskPrgogress>>> prgNote(@Body PrgNoteU.Body body);

    /**
     * Outcome only.
     */
    @POST("/task/report_comment")
    Observable<BaseNetEntity3> commentReport(@Body ReportCommentU.Body body);

    /**
     * data is a JSON object of string values; a number is read as its text, so 12 becomes "12".
     */
    @POST("/task/report_create")
    Observable<BaseNetEntity<Map<String, String>>> createReport(@Body ReportCreateU.Body body);

    /**
     * Outcome only.
     */
    @POST("/task/report_delete")
    Observable<BaseNetEntity3> deleteReport(@Body ReportDeleteU.Body body);

    /**
     * data fills ReportDetail.
     */
    @POST("/task/report_detail")
    Observable<BaseNetEntity<ReportDetail>> getReportDetail(@Body ReportDetailU.Body body);

    /**
     * Outcome only.
     */
    @POST("/task/report_dot")
    Observable<BaseNetEntity3> dotReport(@Body ReportDotU.Body body);

    /**
     * The map goes to Gson as a JSON object; values are written by their runtime type, so Integer
     * 2 goes as 2 and String "2" as "2".
     */
    @POST("/task/report_list")
    Observable<BaseNetEntity<ReportList>> getReportList(@Body Map<String, Object> body);

    /**
     * Same NoteBody as addNote, but only the outcome comes back.
     */
    @POST("/task/set_note")
    Observable<BaseNetEntity3> setNote(@Body NoteBody body);

    /**
     * Untyped envelope.
     */
    @POST("/task/tip_note")
    Observable<BaseNetEntity<Object>> tipNote(@Body TipNoteU.Body body);

    /**
     * Outcome only.
     */
    @POST("/task/upd_note")
    Observable<BaseNetEntity3> updNote(@Body UpdNoteU.Body body);

    // ---- time

    @POST("/time/add_report")
    Observable<BaseNetEntity<AddReportU.Response>> addReport(@Body AddReportU.Body body);

    /**
     * Reply uses AddTimeU's nested Response.
     */
    @POST("/time/add_time")
    Observable<BaseNetEntity<AddTimeU.Response>> addTime(@Body AddTimeU.Body body);

    /**
     * Untyped envelope.
     */
    @POST("/time/change_report")
    Observable<BaseNetEntity<Object>> changeReport(@Body ChangeReportU.Body body);

    /**
     * Outcome only.
     */
    @POST("/time/change_time")
    Observable<BaseNetEntity3> changeTime(@Body ChangeTimeU.Body body);

    /**
     * Untyped envelope.
     */
    @POST("/time/delete_report")
    Observable<BaseNetEntity<Object>> delReport(@Body DeleteReportU.Body body);

    /**
     * Untyped envelope.
     */
    @POST("/time/delete_time")
    Observable<BaseNetEntity<Object>> deleteTime(@Body DeleteTimeU.Body body);

    /**
     * DspReportU's Body carries uid; data is an array of Report.
     */
    @POST("/time/dsp_report")
    Observable<BaseNetEntity<List<Report>>> dspReport(@Body DspReportU.Body body);

    /**
     * Untyped envelope.
     */
    @POST("/time/get_report")
    Observable<BaseNetEntity<Object>> getReport(@Body GetReportU.Body body);

    /**
     * Untyped envelope.
     */
    @POST("/time/get_times")
    Observable<BaseNetEntity<Object>> getTimes(@Body GetTimesU.Body body);

    // ---- ting

    @POST("/ting/add_record")
    Observable<BaseNetEntity3> addRecord(@Body AddRecordU.Body body);

    /**
     * data is a JSON object of string values; Gson reads numeric values as text.
     */
    @POST("/ting/get_school")
    Observable<BaseNetEntity<Map<String, String>>> getSchool(@Body GetSchoolU.Body body);

    /**
     * Holds the API built by change().
     */
    final class Holder {
        /**
         * Interface fields are implicitly static final, so the replaceable reference lives in this
         * nested class; it is null until the first getInstance or change.
         */
        static RestRepository instance;

        /**
         * Private constructor: Holder is only a static slot and is never instantiated.
         */
        private Holder() {
        }
    }

    /**
     * Gson for bodies and replies. Multipart values that Retrofit does not send by itself are
     * converted here: a File becomes a file part; a List of Files one part holding a nested
     * multipart body with a "file" part per file, as RFC 2388 sends several files for one field
     * (an empty list sends an empty part); a number its plain text.
     */
    final class PartConverter implements Converter {

        /**
         * Gson handles every read and the JSON fallback; this class only intercepts File, List of
         * File and Number.
         */
        private final GsonConverter gsonConverter;

        /**
         * Package-private, so only code in mvp.usecase.net can build one; change() does so with a
         * default Gson.
         */
        PartConverter(Gson gson) {
            gsonConverter = new GsonConverter(gson);
        }

        @Override
        public Object fromBody(TypedInput body, Type type) throws ConversionException {
            // Retrofit passes the full generic return type, e.g. BaseNetEntity<List<Ask>>, so Gson
            // fills data with the right element type; malformed JSON or a mismatched shape throws
            // ConversionException and reaches onError.
            return gsonConverter.fromBody(body, type);
        }

        @Override
        public TypedOutput toBody(Object object) {
            // A single File becomes a file part; photo.jpg is sent as image/jpeg.
            if (object instanceof File) {
                return typedFile((File) object);
            }
            // isFileList is checked before casting; a List of Strings fails it and is sent by Gson
            // as a JSON array.
            if (object instanceof List && isFileList((List<?>) object)) {
                List<?> files = (List<?>) object;
                // Reached for an empty list too, because isFileList returns true when there is
                // nothing to check.
                if (files.isEmpty()) {
                    return new TypedString("");
                }
                // Three photos yield one outer part whose body holds three sub-parts named file,
                // each with its own content type.
                MultipartTypedOutput parts = new MultipartTypedOutput();
                // Each cast holds because isFileList already checked every element.
                for (Object file : files) {
                    parts.addPart("file", typedFile((File) file));
                }
                return parts;
            }
            // Boxed primitives land here: Integer 2 as "2", Double 31.2304 as "31.2304", Long as
            // its decimal digits.
            if (object instanceof Number) {
                return new TypedString(object.toString());
            }
            // Use case Bodies and Maps end here and go out as JSON with content type
            // application/json.
            return gsonConverter.toBody(object);
        }

        /**
         * Returns true for an empty list; a null element fails instanceof, so one null makes the
         * whole list non-File.
         */
        private static boolean isFileList(List<?> list) {
            for (Object item : list) {
                if (!(item instanceof File)) {
                    return false;
                }
            }
            return true;
        }

        private static TypedFile typedFile(File file) {
            // The guess looks only at the name's extension; an extension the platform cannot map
            // returns null.
            String mimeType = URLConnection.guessContentTypeFromName(file.getName());
            // An unknown type falls back to application/octet-stream, so every file part still
            // carries a content type.
            return new TypedFile(mimeType == null ? "application/octet-stream" : mimeType, file);
        }
    }
}
