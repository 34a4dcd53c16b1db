/*
 * Lazily builds one Api object holding three Retrofit services, each bound to its own base URL
 * passed through serverUrl. All three are created together on the first getInstance call.
 */
package com.app.data.repository.remote

import com.app.util.Const.serverUrl

class Api {

    companion object {
        private var _api: Api? = null
        fun getInstance(): Api {
            if (_api == null) _api = Api()
            return _api!!
        }
    }

    val apiInterface = RetrofitService.createService(ApiInterface::class.java,serverUrl("http://service.example:8090/smcs/"))
    val apiSalsaInterface = RetrofitService.createService(SalsaInterface::class.java, serverUrl("https://portal.example/smcs/"))
    val apiGrowthSalsaInterface = RetrofitService.createService(GrowthInterface::class.java, serverUrl("https://portal.example/growth_api/api/Master/"))
}
