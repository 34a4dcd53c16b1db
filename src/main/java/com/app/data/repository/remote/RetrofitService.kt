/*
 * Builds Retrofit service proxies for an interface and a base URL. All of them share one
 * OkHttpClient with 60-second connect and read timeouts, and each call builds a fresh Retrofit
 * that converts bodies with Gson.
 */
package com.app.data.repository.remote

import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class RetrofitService {
    companion object {
        // Logs nothing: the requests and answers carry one-time passwords and profile data.
        private val interceptor = HttpLoggingInterceptor()
                .setLevel(HttpLoggingInterceptor.Level.NONE)

        // One client shared by every service created here
        private val okHttpClient =
                OkHttpClient.Builder()
                        .addInterceptor(interceptor)
                        .connectTimeout(60, TimeUnit.SECONDS)
                        .readTimeout(60, TimeUnit.SECONDS)
                        .build()

        /**
         * Retrofit rejects a base URL that does not end in a slash, so strServiceURL must keep its
         * trailing slash.
         */
        fun <S> createService(serviceClass: Class<S>, strServiceURL: String): S {
            val retrofit = Retrofit.Builder()
                    .baseUrl(strServiceURL)
                    .client(okHttpClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()

            // Returns a proxy whose suspend methods become HTTP calls described by the interface's
            // annotations.
            return retrofit.create(serviceClass)
        }
    }
}
