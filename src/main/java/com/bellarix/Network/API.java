/*
 * Declares the Retrofit endpoints the app calls, and each method takes its address through @Url.
 * An absolute URL replaces the client's base URL, while a relative one is resolved against it.
 * Most calls return a raw ResponseBody that the caller parses itself. getBalanceModel returns a
 * model, and the DID add and delete calls send a model as the body; those need a client with a
 * Gson converter, such as RetrofitBuilder or RetrofitClient2. An implementation comes from getApi
 * or getApiBase on the client classes, and each returned Call can be executed or enqueued only
 * once.
 */
package com.bellarix.Network;

import com.bellarix.Models.DidNumberBuyRequestModel;
import com.bellarix.Models.DidNumberDeleteRequestModel;
import com.bellarix.Models.balanceDetailsModel;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface API {

    @FormUrlEncoded
    @POST
    Call<ResponseBody> hello(@Url() String url,
                             @Field("os") String os,
                             @Field("dv") String dv);

    @POST
    Call<ResponseBody> loginAPI(@Url String url);

    @POST
    Call<ResponseBody> profileData(@Url String url,
                                   @Query("l") String l,
                                   @Query("p") String p,
                                   @Query("cl") String cl);

    @POST
    Call<ResponseBody> planData(@Url String url, @Query("m") String m);


    @GET
    Call<ResponseBody> testAPI(@Url String url);

    @FormUrlEncoded
    @POST
    Call<ResponseBody> authorizeInfo(@Url String url,
                                     @Field("un") String un,
                                     @Field("up") String up);


    @POST
    Call<ResponseBody> dnsList(@Url String url);

    @POST
    Call<ResponseBody> getHistoryModel(@Url String url, @Query("cm") String cm);

    @GET
    Call<ResponseBody> getBaseData(@Url String url);

    /**
     * The reply is turned into balanceDetailsModel by the client's converter, so this works only
     * on a client with a Gson converter; getBalance takes the same query and returns the raw body.
     */
    @POST
    Call<balanceDetailsModel> getBalanceModel(@Url String url, @Query("l") String l, @Query("p") String p, @Query("n") String n);

    @GET
    Call<ResponseBody> rateList(
            @Url String url,
            @Query("l") String l,
            @Query("p") String p,
            @Query("cc") String cc
    );


    /**
     * All seven values travel in the form body. l and p use the same names that balance and
     * deleteAccount send as query parameters.
     */
    @FormUrlEncoded
    @POST
    Call<ResponseBody> sendNotificationData(@Url String url,
                                            @Field("l") String l,
                                            @Field("p") String p,
                                            @Field("dt") String dt,
                                            @Field("dmt") String dmt,
                                            @Field("pp") String pp,
                                            @Field("dbn") String dbn,
                                            @Field("r") String r);

    @GET
    Call<ResponseBody> getAuth(@Url String url);

    @POST
    Call<ResponseBody> balance(
            @Url String url,
            @Query("l") String l,
            @Query("p") String p
    );

    @POST
    Call<ResponseBody> deleteAccount(@Url String url,
                                     @Query("l") String l,
                                     @Query("p") String p
    );


    @GET
    Call<ResponseBody> contactListFamily(@Url String url);

    @GET
    Call<ResponseBody> contactAddFamily(@Url String url);

    @GET
    Call<ResponseBody> contactIsFamily(@Url String url);

    @POST
    Call<ResponseBody> getBalance(@Url String url,
                                  @Query("l") String l,
                                  @Query("p") String p,
                                  @Query("n") String n);

    /**
     * The credentials travel in the form body, so they stay out of the URL.
     */
    @FormUrlEncoded
    @POST
    Call<ResponseBody> callbackRequest(@Url String url,
                                       @Query("source") String source,
                                       @Query("dest") String dest,
                                       @Field("login") String login,
                                       @Field("password") String password,
                                       @Query("format") String format
    );


    @POST
    Call<ResponseBody> resetPassword(@Url String url, @Query("em") String em);


    /**
     * amount is sent as a plain string with no number format enforced here, so the caller decides
     * how it is written.
     */
    @FormUrlEncoded
    @POST
    Call<ResponseBody> transfer(@Url String url,
                                @Field("amount") String amount,
                                @Field("targetLogin") String targetLogin);

    @FormUrlEncoded
    @POST
    Call<ResponseBody> charge(@Url String url,
                              @Field("pin") String pin);

    @GET
    Call<ResponseBody> currencyChange(@Url String url);


    @GET
    Call<ResponseBody> didDisplayGetInfo(@Url String url);

    /**
     * Retrofit keeps any query already present in the given URL and appends callerId after it.
     */
    @GET
    Call<ResponseBody> didDisplaySetInfo(@Url String url,
                                         @Query("callerId") String callerId);




    /**
     * source and destination go in the form body, while callbackRequest sends its source and dest
     * in the query string.
     */
    @FormUrlEncoded
    @POST
    Call<ResponseBody> callbackConnect(@Url String url, @Field("source") String source, @Field("destination") String destination);



    @POST
    Call<ResponseBody> contactUpdload(@Url String url,
                                      @Query("l") String l,
                                      @Query("p") String p,
                                      @Query("cl") String cl,
                                      @Query("sm") String sm,
                                      @Query("rp") String rp

    );



    /**
     * The version is split into three strings; for example, 3.1.7 is sent as
     * major_ver=3&minor_ver=1&build_ver=7.
     */
    @GET
    Call<ResponseBody> versionApp(@Url String url, @Query("os") String os,
                                  @Query("major_ver") String major_ver,
                                  @Query("minor_ver") String minor_ver,
                                  @Query("build_ver") String build_ver);

    @POST
    Call<ResponseBody> presenceStatus(@Url String url, @Query("m") String m,
                                      @Query("pm") String pm);

    /**
     * em is marked encoded = true, so Retrofit inserts it unchanged and the caller must
     * percent-encode it. For example, a plus sign in an address must arrive as %2B, because form
     * decoding reads a bare plus as a space.
     */
    @POST
    Call<ResponseBody> registerEmail(@Url String url,
                                     @Query("os") String os,
                                     @Query("un") String un,
                                     @Query(encoded = true, value = "em") String em,
                                     @Query("up") String up,
                                     @Query("cn") String cn,
                                     @Query("fn") String fn,
                                     @Query("ln") String ln,
                                     @Query("code") String code);


    @POST
    Call<ResponseBody> register(@Url String url,
                                @Query("os") String os,
                                @Query("udid") String udid,
                                @Query("cc") String cc,
                                @Query("pn") String pn,
                                @Query("cn") String cn,
                                @Query("code") String code,
                                @Query("osvn") String osvn,
                                @Query("d") String d
    );

    /**
     * Takes the same eight query parameters as register; the two differ only in the URL the caller
     * passes.
     */
    @POST
    Call<ResponseBody> registerOTP(@Url String url,
                                @Query("os") String os,
                                @Query("udid") String udid,
                                @Query("cc") String cc,
                                @Query("pn") String pn,
                                @Query("cn") String cn,
                                @Query("code") String code,
                                @Query("osvn") String osvn,
                                @Query("d") String d
    );




    @POST
    Call<ResponseBody> DIDNumbersList(@Url String url, @Query("dm") String dm);

    @POST
    Call<ResponseBody> DIDNumbersAddNumber(@Url String url, @Body DidNumberBuyRequestModel buyRequestModel);

    @POST
    Call<ResponseBody> DIDNumbersDeleteNumber(@Url String url, @Body DidNumberDeleteRequestModel deleteRequestModel);

    @FormUrlEncoded
    @POST
    Call<ResponseBody> DIDNumbersGetCountries(@Url String url, @Field("cm") String cm);

    @FormUrlEncoded
    @POST
    Call<ResponseBody>  DIDNumbersGetArea(@Url String url, @Field("countryId") String countryId);
}
