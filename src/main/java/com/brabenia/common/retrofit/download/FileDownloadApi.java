/*
 * Retrofit endpoints that fetch a file from a full URL as a streamed body, so the caller can write
 * it to disk without holding it all in memory.
 */
package com.brabenia.common.retrofit.download;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface FileDownloadApi {

    /**
     * The identity Accept-Encoding asks the server for an uncompressed body, so its length matches
     * the file's bytes.
     */
    @Streaming // 使用@Streaming注解，避免整个ResponseBody一次性读入内存
    @GET
    @Headers("Accept-Encoding: identity")
    Call<ResponseBody> downloadFile(@Url String fileUrl);


    /**
     * Same URL-based download with extra query parameters; Retrofit leaves any parameter passed as
     * null out of the query string.
     */
    @Streaming
    @GET
    Call<ResponseBody> downLoadFile(@Url String url,
                                    @retrofit2.http.Query("is_income") String is_income,
                                    @retrofit2.http.Query("account_book_id") String account_book_id,
                                    @Query("name") String account_book_name,
                                    @Query("start_date") String start_date,
                                    @Query("end_date") String end_date);


}
